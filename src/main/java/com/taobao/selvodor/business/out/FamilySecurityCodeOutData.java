/*
 * Holds the SMS code string returned in an MTOP response.
 */
package com.taobao.selvodor.business.out;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class FamilySecurityCodeOutData  implements IMTOPDataObject {

    public String smsCode;

}
