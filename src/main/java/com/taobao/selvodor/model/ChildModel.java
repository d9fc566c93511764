package com.taobao.selvodor.model;

/**
 * One dictionary entry: the code that is stored and sent, and the name that is shown.
 */
public class ChildModel {
    private String code;
    private String name;

    public ChildModel(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
