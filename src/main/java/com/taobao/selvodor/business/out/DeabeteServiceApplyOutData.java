/*
 * Has no fields, so a reply of this type exposes no data.
 */
package com.taobao.selvodor.business.out;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class DeabeteServiceApplyOutData implements IMTOPDataObject {
}
