package com.taobao.selvodor.event;

import com.taobao.selvodor.business.out.FamilyInfoOutData;
import com.taobao.selvodor.business.out.SignedDiabetesDoctorOutData;

/** A phone call to a signed doctor was asked for on a member's page. */
public class MemberDiabetesCallEvent {
    public final FamilyInfoOutData member;
    public final SignedDiabetesDoctorOutData doctorData;

    public MemberDiabetesCallEvent(FamilyInfoOutData member, SignedDiabetesDoctorOutData doctorData) {
        this.member = member;
        this.doctorData = doctorData;
    }
}
