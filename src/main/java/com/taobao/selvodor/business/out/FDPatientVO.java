/*
 * Pairs a user id with a patient id, both kept as strings.
 */
package com.taobao.selvodor.business.out;

/**
 * 就诊人
 */
public class FDPatientVO{
    public String userId;
    public String patientId;
}
