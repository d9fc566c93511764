package com.taobao.selvodor.eventBus;

/**
 * A member's family or health data changed. The type is the poster's code for what changed (3 a
 * member removed, 6 a member added, ...); -1 when the poster gives none.
 */
public class FamilyInfoEvent {

    public String memberId;
    public String sendTime;
    public int mEventType = -1;

    public FamilyInfoEvent(int eventType) {
        mEventType = eventType;
    }

    public FamilyInfoEvent(String memberId) {
        this.memberId = memberId;
    }

    public FamilyInfoEvent(String memberId, int eventType) {
        this.memberId = memberId;
        mEventType = eventType;
    }

    public FamilyInfoEvent(String memberId, String sendTime, int eventType) {
        this.memberId = memberId;
        this.sendTime = sendTime;
        mEventType = eventType;
    }

    public String getMemberId() {
        return memberId;
    }

    public int getmEventType() {
        return mEventType;
    }
}
