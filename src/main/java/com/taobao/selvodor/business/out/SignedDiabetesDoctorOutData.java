/*
 * One signed doctor of the diabetes page; the doctor id is a long and expiryDate is an int.
 */
package com.taobao.selvodor.business.out;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class SignedDiabetesDoctorOutData implements IMTOPDataObject {
    public String photoUrl;
    public String doctorName;
    public String doctorTitle;
    public String nickName;
    public int expiryDate;
    public long doctorId;
    public String departmentId;
}
