package com.taobao.selvodor.business.out;

/**
 * A signed doctor and the service: its name, type and the days left before it expires.
 */
public class FdSignedDoctorInfo {
    public String doctorId;
    public String nickName;
    public String departmentId;
    public String serviceName;
    public String doctorName;
    public String doctorTitle;
    public String hospitalName;
    public String departmentName;
    public String headPhotoUrl;
    public int serviceLeftDays;
    public int serviceType;
    public int doctorAdvice;
}
