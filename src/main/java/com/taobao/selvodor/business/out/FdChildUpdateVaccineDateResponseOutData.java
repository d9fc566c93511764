package com.taobao.selvodor.business.out;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Reply of the vaccine date change; it carries nothing read.
 */
public class FdChildUpdateVaccineDateResponseOutData implements IMTOPDataObject {
}
