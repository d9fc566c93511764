/*
 * Groups a member's diabetes page into public fields that callers read directly, with the report
 * as its own nested type.
 */
package com.taobao.selvodor.business.out;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

/** A member's diabetes page: archive flag, latest seven readings, signed doctors, report, advice, knowledge. */
public class MemberDiabetesPageOutData implements IMTOPDataObject {
    /**
     * Because the flag is an int, a reply without it leaves 0.
     */
    public int diabetesInitFlag;
    public List<DiabetesSevenChartOutData> bloodSugarList;
    public List<SignedDiabetesDoctorOutData> signDoctorList;
    public String signLinkUrl;
    public BloodSugarReport bloodSugarReport;
    public DoctorAdviceOutData doctorAdvice;
    public List<DiabetesKnowledgeOutData> diabetesKnowledgeList;

    /**
     * Static, so a report exists without an enclosing page; all five fields, its date and period
     * included, are strings.
     */
    public static class BloodSugarReport implements IMTOPDataObject {
        public String html5Url;
        public String reportId;
        public String reportTitle;
        public String reportDate;
        public String reportPeriod;
    }
}
