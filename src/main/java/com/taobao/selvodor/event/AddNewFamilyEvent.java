package com.taobao.selvodor.event;

/** A family member was added; sendTime is the free call time the new member brought. */
public class AddNewFamilyEvent {
    private final String sendTime;

    public AddNewFamilyEvent(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getSendTime() {
        return sendTime;
    }
}
