/*
 * Exposes the diagnose date, diagnose names, the doctor with title, the hospital and department,
 * and the url, through getters only.
 */
package com.taobao.selvodor.business.out;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * One diagnose record and the link to its full page.
 */
public class DiagnoseRecordsInfoOutData implements IMTOPDataObject {
    private String diagnoseDate;
    /**
     * A single string even when it names several diagnoses; nothing here splits it.
     */
    private String diagnoseNames;
    private String doctorName;
    private String doctorTitle;
    private String hospitalName;
    private String departName;
    /**
     * Returned as is by getUrl, null if never set.
     */
    private String url;

    public String getDiagnoseDate() {
        return diagnoseDate;
    }

    public String getDiagnoseNames() {
        return diagnoseNames;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getDoctorTitle() {
        return doctorTitle;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getDepartName() {
        return departName;
    }

    public String getUrl() {
        return url;
    }
}
