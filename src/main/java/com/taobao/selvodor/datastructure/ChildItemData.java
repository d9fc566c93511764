/*
 * Holds one service row of the family page as reply data and shows it to the page through
 * FamilyHealthManageContract.ListItem. The four overridden getters (type, name, status, link) are
 * what the contract sees. The remaining texts are read through plain getters.
 */
package com.taobao.selvodor.datastructure;

import com.taobao.selvodor.contract.FamilyHealthManageContract;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * One health service row under a member on the family page: its type ("0" weather ... "8"
 * pre-pregnancy), status ("0" not opened, "1" one record, "2"/"3" more) and the texts it shows.
 */
public class ChildItemData implements FamilyHealthManageContract.ListItem, IMTOPDataObject {
    /**
     * Every field is a String, counts and codes included, so checks compare text; for example,
     * type is "0", not 0.
     */
    private String type;
    private String typeName;
    private String status;
    private String actionUrl;
    private String babyId;
    /**
     * babyCount is a string here, unlike the int of the same name in FiHealthService, so a caller
     * needing a number must parse it.
     */
    private String babyCount;
    private String buttonAction;
    private String buttonValue;
    private String desc1;
    private String desc2;
    private String date;
    private String drugCount;
    private String bloodSugarCount;
    private String level;
    private String doctorName;
    private String professional;
    private String signCount;
    /**
     * city, situations, temperature and airquality carry the weather row's texts; here only the
     * lower-case airquality exists.
     */
    private String city;
    private String situations;
    private String temperature;
    private String airquality;
    /**
     * measureValue has no getter, so callers read this public field directly.
     */
    public String measureValue;

    @Override
    public String getType() {
        return type;
    }

    @Override
    public String getTypeName() {
        return typeName;
    }

    @Override
    public String getStatus() {
        return status;
    }

    /**
     * Returns the link exactly as received; a row without one gives null.
     */
    @Override
    public String getActionUrl() {
        return actionUrl;
    }

    public String getBabyId() {
        return babyId;
    }

    public String getBabyCount() {
        return babyCount;
    }

    public String getButtonAction() {
        return buttonAction;
    }

    public String getButtonValue() {
        return buttonValue;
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

    public String getDrugCount() {
        return drugCount;
    }

    public String getBloodSugarCount() {
        return bloodSugarCount;
    }

    public String getLevel() {
        return level;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getProfessional() {
        return professional;
    }

    public String getSignCount() {
        return signCount;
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
}
