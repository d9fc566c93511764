package com.taobao.selvodor.event;

/** Blood-sugar readings of a member changed (a record saved, an import); type tells the source. */
public class BloodSugarDataImportEvent {
    public final int type;
    public final String memberId;

    public BloodSugarDataImportEvent(int type, String memberId) {
        this.type = type;
        this.memberId = memberId;
    }
}
