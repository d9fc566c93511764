/*
 * Groups the profile into read-only strings and two ints: identity and region, clinic history
 * (clinic date, diabetes type, symptom, treatment, hypoglyciRate and hypoglyciTimes, other
 * disease, gestation and operation flags) and the three meal times.
 */
package com.taobao.selvodor.business.out;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * A relative's whole diabetes profile (getPersonDetailArchive): archive, history and habits; coded fields are dictionary keys, regionCode is "code;name".
 */
public class DiabetesInfoOutData implements IMTOPDataObject {
    private String userName;
    private String birthDate;
    private String gender;
    /**
     * Holds code and name in one string joined by ';', so a caller splits it; for example "X;Y"
     * splits into code X and name Y.
     */
    private String regionCode;
    private String clinicDate;
    private String workStrength;
    private String diabetesType;
    private String symptom;
    private String treatMethod;
    /**
     * hypoglyciRate and hypoglyciTimes are strings too, so they must be parsed before any
     * arithmetic.
     */
    private String hypoglyciRate;
    private String hypoglyciTimes;
    private String otherDisease;
    private String gestationFlag;
    private String operationFlag;
    /**
     * The three meal times are kept as strings; their format is not checked here.
     */
    private String breakfastTime;
    private String lunchTime;
    private String dinnerTime;
    /**
     * Unlike the strings, these ints cannot be null and default to 0 when never set.
     */
    private int height;
    private int weight;

    public String getUserName() {
        return userName;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getGender() {
        return gender;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public String getClinicDate() {
        return clinicDate;
    }

    public String getWorkStrength() {
        return workStrength;
    }

    public String getDiabetesType() {
        return diabetesType;
    }

    public String getSymptom() {
        return symptom;
    }

    public String getTreatMethod() {
        return treatMethod;
    }

    public String getHypoglyciRate() {
        return hypoglyciRate;
    }

    public String getHypoglyciTimes() {
        return hypoglyciTimes;
    }

    public String getOtherDisease() {
        return otherDisease;
    }

    public String getGestationFlag() {
        return gestationFlag;
    }

    public String getOperationFlag() {
        return operationFlag;
    }

    public String getBreakfastTime() {
        return breakfastTime;
    }

    public String getLunchTime() {
        return lunchTime;
    }

    public String getDinnerTime() {
        return dinnerTime;
    }

    public int getHeight() {
        return height;
    }

    public int getWeight() {
        return weight;
    }
}
