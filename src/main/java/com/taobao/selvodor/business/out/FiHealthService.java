package com.taobao.selvodor.business.out;

import mtopsdk.mtop.domain.IMTOPDataObject;

/** The weather where the user is: situation, temperature and air quality (text and index). */
public class FiHealthService implements IMTOPDataObject {
    public String situations;
    public String currentTemperature;
    public int aqiValue;
    private String airQuality;

    public String getAirQuality() {
        return airQuality;
    }
}
