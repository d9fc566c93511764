package com.taobao.selvodor.business.out;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * One piece of doctor advice: the doctor, when ("yyyy-MM-dd HH:mm") and what was advised.
 */
public class DoctorAdviceOutData implements IMTOPDataObject {
    public String doctorName;
    public String adviceDate;
    public String adviceContent;
}
