package com.taobao.selvodor.event;

/** A doctor was signed for a member. */
public class SignedDoctorEvent {
    public String memberId;

    public SignedDoctorEvent(String memberId) {
        this.memberId = memberId;
    }
}
