package com.taobao.selvodor.business.out;

import mtopsdk.mtop.domain.IMTOPDataObject;

/** One health service of the catalogue: its type, name, a line about it and the link that opens it. */
public class HealthServiceData implements IMTOPDataObject {
    public int measureType;
    public String measureName;
    public String measureDesc;
    public String actionUrl;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HealthServiceData)) return false;
        HealthServiceData that = (HealthServiceData) o;
        return measureType == that.measureType && eq(measureName, that.measureName)
                && eq(measureDesc, that.measureDesc) && eq(actionUrl, that.actionUrl);
    }

    private static boolean eq(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    @Override
    public int hashCode() {
        return measureType * 31 + (measureName == null ? 0 : measureName.hashCode());
    }
}
