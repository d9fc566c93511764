package com.taobao.selvodor.business.out;

import mtopsdk.mtop.domain.IMTOPDataObject;

/** The seven-day report of the older diabetes main page (DiabetesInfoResponseOutData). */
public class DiabetesReportOutData implements IMTOPDataObject {
}
