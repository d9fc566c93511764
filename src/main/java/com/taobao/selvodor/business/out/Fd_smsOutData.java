package com.taobao.selvodor.business.out;

import mtopsdk.mtop.domain.IMTOPDataObject;

/** Reply to an SMS code request; the code itself goes only to the phone. */
public class Fd_smsOutData implements IMTOPDataObject {
}
