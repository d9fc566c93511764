package com.taobao.selvodor.business.out;

/**
 * One row of the child care page: its view type, its name (which part of the page) and the data
 * it shows.
 */
public class FdChildDetailData {

    private int type;
    private String typeName;
    private Object object;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
