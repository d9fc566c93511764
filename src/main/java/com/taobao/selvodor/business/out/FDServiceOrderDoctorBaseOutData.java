/*
 * Holds a smaller doctor record than FDDoctorInfo: picture link, name, department, nickname and
 * original avatar, without ids, title or hospital.
 */
package com.taobao.selvodor.business.out;

/**
 * The doctor of an order row.
 */
public class FDServiceOrderDoctorBaseOutData {
    /**
     * Two picture fields exist, docPicUrl and avatorOriginal, each returned unchanged.
     */
    private String docPicUrl;
    private String doctorName;
    private String departName;
    private String nickName;
    private String avatorOriginal;

    public String getDocPicUrl() {
        return docPicUrl;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getDepartName() {
        return departName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatorOriginal() {
        return avatorOriginal;
    }
}
