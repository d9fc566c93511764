package com.taobao.selvodor.eventBus;

/**
 * Something about a family member changed: type 0 their data or configs (the default), 2 their
 * blood sugar, 3 the member was removed, 4 a baby changed, 6 a member was added (with the free
 * call time it brought).
 */
public class FamilyInfoEvent {
    public String memberId;
    public String sendTime;
    public int mEventType;

    public FamilyInfoEvent(String memberId) {
        this(memberId, 0);
    }

    public FamilyInfoEvent(int type) {
        this(null, type);
    }

    public FamilyInfoEvent(String memberId, int type) {
        this(memberId, null, type);
    }

    public FamilyInfoEvent(String memberId, String sendTime, int type) {
        this.memberId = memberId;
        this.sendTime = sendTime;
        this.mEventType = type;
    }

    public String getMemberId() {
        return memberId;
    }

    public int getmEventType() {
        return mEventType;
    }
}
