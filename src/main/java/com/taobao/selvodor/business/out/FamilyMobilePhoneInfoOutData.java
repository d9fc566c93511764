/*
 * Carries one public boolean, result, filled from an MTOP response.
 */
package com.taobao.selvodor.business.out;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class FamilyMobilePhoneInfoOutData implements IMTOPDataObject {

    /** 当前用户是否可以修改信息 */
    public boolean result;

}
