package com.taobao.selvodor.business.out;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Reply of the health date change; it carries nothing read.
 */
public class FdChildUpdateHealthDateResponseOutData implements IMTOPDataObject {
}
