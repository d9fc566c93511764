package com.taobao.selvodor.business.out;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

/** The catalogue of health services. */
public class HealthServiceListOutData implements IMTOPDataObject {
    public List<HealthServiceData> measureList;
}
