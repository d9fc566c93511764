package com.taobao.selvodor.event;

/** A device of a category was bound (status 65297) or removed (65298). */
public class DeviceChangeEvent {
    public static final int STATUS_BOUND = 65297;
    public static final int STATUS_REMOVED = 65298;

    public String categoryType;
    public int status;

    public DeviceChangeEvent(String categoryType, int status) {
        this.categoryType = categoryType;
        this.status = status;
    }
}
