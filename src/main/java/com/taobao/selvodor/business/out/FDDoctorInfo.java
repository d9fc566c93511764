/*
 * Exposes the doctor's name, id, title and nickname, the hospital, the department with its id, and
 * two picture links, avatorOriginal and docPicUrl, all through getters.
 */
package com.taobao.selvodor.business.out;

/**
 * The doctor of an order's detail.
 */
public class FDDoctorInfo {
    private String doctorName;
    private String doctorId;
    private String departId;
    private String doctorTitle;
    private String departName;
    private String hospitalName;
    /**
     * A second picture field beside docPicUrl; both are returned as is.
     */
    private String avatorOriginal;
    private String nickName;
    private String docPicUrl;

    public String getDoctorName() {
        return doctorName;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public String getDepartId() {
        return departId;
    }

    public String getDoctorTitle() {
        return doctorTitle;
    }

    public String getDepartName() {
        return departName;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getAvatorOriginal() {
        return avatorOriginal;
    }

    public String getNickName() {
        return nickName;
    }

    public String getDocPicUrl() {
        return docPicUrl;
    }
}
