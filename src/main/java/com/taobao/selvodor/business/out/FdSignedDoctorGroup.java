/*
 * Public fields only: a member's id, phone and group name beside its doctor list.
 */
package com.taobao.selvodor.business.out;

import java.util.List;

/**
 * One member's signed doctors.
 */
public class FdSignedDoctorGroup {
    public List<FdSignedDoctorInfo> doctorInfos;
    public String userId;
    public String phoneNum;
    public String groupName;
}
