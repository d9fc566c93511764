package com.taobao.selvodor.business.out;

import mtopsdk.mtop.domain.IMTOPDataObject;

/** Reply to cancelling a link with an account user. */
public class RelationCancelOutData implements IMTOPDataObject {
}
