package com.taobao.selvodor.model;

/**
 * One entry of a dictionary category: the code that is stored and the name that is shown.
 */
public class ChildModel {
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
