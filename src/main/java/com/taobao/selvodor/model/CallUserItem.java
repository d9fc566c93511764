package com.taobao.selvodor.model;

import android.text.TextUtils;

/**
 * A person who can answer the doctor's call: name, phone number and user id.
 */
public class CallUserItem implements BottomSelectDialogItem {
    private String name;
    private String phoneNumber;
    private String userId;

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String getDialogItemText() {
        return TextUtils.isEmpty(phoneNumber) ? name : name + "  " + phoneNumber;
    }
}
