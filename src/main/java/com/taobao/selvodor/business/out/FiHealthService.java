/*
 * Holds one health service row of the home card as reply data. Getters read the private fields,
 * some texts are public fields, and the copy constructor builds a second row with the same values.
 * Every field is an int or a String, so a copy shares nothing that can change under it.
 */
package com.taobao.selvodor.business.out;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * One health service row of a member on the older home card (type 0 weather ... 8
 * pre-pregnancy, status 0 not opened, 1 one record, 2 more) with the texts it shows; the
 * weather reply fills situations, currentTemperature, airQuality and aqiValue.
 */
public class FiHealthService implements IMTOPDataObject {
    private int type;
    private int status;
    private int babyCount;
    private String typeName;
    private String desc1;
    private String desc2;
    private String date;
    private String bloodSugarCount;
    private String level;
    private String doctorname;
    private String professional;
    private String signCount;
    private String drugcount;
    private String city;
    private String temperature;
    /**
     * airquality and airQuality (below) are separate fields whose names differ only in case:
     * getAirquality returns this one and getAirQuality the other, so a caller must pick the getter
     * matching the field that was filled.
     */
    private String airquality;
    private String buttonValue;
    private String buttonAction;
    private String babyId;
    private String airQuality;
    /**
     * measureValue, currentTemperature and aqiValue have no getters, so callers read these public
     * fields directly; situations has a getter as well.
     */
    public String measureValue;
    public String situations;
    public String currentTemperature;
    public int aqiValue;

    public FiHealthService() {
    }

    /**
     * Copies each of the 24 fields one by one. A field added to the class must also be added here,
     * or copies will hold its default (null or 0). A null argument throws NullPointerException on
     * the first read.
     */
    public FiHealthService(FiHealthService other) {
        type = other.type;
        status = other.status;
        babyCount = other.babyCount;
        typeName = other.typeName;
        desc1 = other.desc1;
        desc2 = other.desc2;
        date = other.date;
        bloodSugarCount = other.bloodSugarCount;
        level = other.level;
        doctorname = other.doctorname;
        professional = other.professional;
        signCount = other.signCount;
        drugcount = other.drugcount;
        city = other.city;
        situations = other.situations;
        temperature = other.temperature;
        airquality = other.airquality;
        buttonValue = other.buttonValue;
        buttonAction = other.buttonAction;
        babyId = other.babyId;
        airQuality = other.airQuality;
        measureValue = other.measureValue;
        currentTemperature = other.currentTemperature;
        aqiValue = other.aqiValue;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Returns the int as parsed, so a reply without a baby count yields 0.
     */
    public int getBabyCountInt() {
        return babyCount;
    }

    public String getAirQuality() {
        return airQuality;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getDesc1() {
        return desc1;
    }

    public String getDesc2() {
        return desc2;
    }

    public String getDate() {
        return date;
    }

    public String getBloodSugarCount() {
        return bloodSugarCount;
    }

    public String getLevel() {
        return level;
    }

    public String getDoctorname() {
        return doctorname;
    }

    public String getProfessional() {
        return professional;
    }

    public String getSignCount() {
        return signCount;
    }

    public String getDrugcount() {
        return drugcount;
    }

    public String getCity() {
        return city;
    }

    public String getSituations() {
        return situations;
    }

    public String getTemperature() {
        return temperature;
    }

    public String getAirquality() {
        return airquality;
    }

    public String getButtonValue() {
        return buttonValue;
    }

    public String getButtonAction() {
        return buttonAction;
    }

    public String getBabyId() {
        return babyId;
    }

    @Override
    public String toString() {
        // Prints only type, status and typeName. For example, a row with type 3, status 1 and no
        // name prints "FiHealthService{type=3, status=1, typeName=null}".
        return "FiHealthService{type=" + type + ", status=" + status + ", typeName=" + typeName + "}";
    }
}
