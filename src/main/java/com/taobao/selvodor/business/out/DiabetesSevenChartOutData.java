/*
 * Holds one chart point in public string fields; even bloodSugerValue is a string and needs
 * parsing.
 */
package com.taobao.selvodor.business.out;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class DiabetesSevenChartOutData implements IMTOPDataObject {
    public String status;
    public String measureTime;
    public String bloodSugerType;
    public String bloodSugerValue;
}
