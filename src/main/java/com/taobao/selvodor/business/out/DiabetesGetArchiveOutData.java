/*
 * Holds the archive as read-only values: identity (name, gender, birth date, id type and number),
 * region, work strength, diabetes type and body size.
 */
package com.taobao.selvodor.business.out;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * A member's archive as getPersonArchive and getUserArchive return it; regionCode is the division code.
 */
public class DiabetesGetArchiveOutData implements IMTOPDataObject {
    private String userId;
    /**
     * regionName sits in its own field, so the code and its name come from two getters.
     */
    private String regionCode;
    private String regionName;
    private String userName;
    /**
     * Gender and birth date are strings, so no format is enforced here.
     */
    private String gender;
    private String birthDate;
    private String workStrength;
    private String diabetesType;
    private String idType;
    private String idNo;
    /**
     * Height and weight are ints that default to 0 when never set, so a zero may mean the value is
     * absent.
     */
    private int height;
    private int weight;

    public String getUserId() {
        return userId;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getUserName() {
        return userName;
    }

    public String getGender() {
        return gender;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getWorkStrength() {
        return workStrength;
    }

    public String getDiabetesType() {
        return diabetesType;
    }

    public String getIdType() {
        return idType;
    }

    public String getIdNo() {
        return idNo;
    }

    public int getHeight() {
        return height;
    }

    public int getWeight() {
        return weight;
    }
}
