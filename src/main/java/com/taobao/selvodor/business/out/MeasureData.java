/*
 * Serves one blood-sugar reading both as a reply object and as a list item drawn by
 * MeasureProvider. All fields are strings, and most have a getter and a setter, so code can fill a
 * row itself as well as read one from a reply.
 */
package com.taobao.selvodor.business.out;

import com.taobao.selvodor.adapter.provider.IItemBean;
import com.taobao.selvodor.adapter.provider.IViewProvider;
import com.taobao.selvodor.adapter.provider.impl.MeasureProvider;
import mtopsdk.mtop.domain.IMTOPDataObject;

public class MeasureData implements IMTOPDataObject, IItemBean {
    private String status;
    private String bloodSugerValue;
    private String measureTime;
    private String bloodSugerStatus;
    private String bloodSugerType;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getBloodSugerValue() {
        return bloodSugerValue;
    }

    public void setBloodSugerValue(String bloodSugerValue) {
        this.bloodSugerValue = bloodSugerValue;
    }

    public String getMeasureTime() {
        return measureTime;
    }

    public void setMeasureTime(String measureTime) {
        this.measureTime = measureTime;
    }

    /**
     * bloodSugerStatus has a setter but no getter here, so this class never reads it back.
     */
    public void setBloodSugerStatus(String bloodSugerStatus) {
        this.bloodSugerStatus = bloodSugerStatus;
    }

    /**
     * bloodSugerType has a getter but no setter, so only the reply can fill it.
     */
    public String getBloodSugerType() {
        return bloodSugerType;
    }

    /**
     * Every instance returns the same provider class, so all reading rows share one view type.
     */
    @Override
    public Class<? extends IViewProvider> getViewProviderClass() {
        return MeasureProvider.class;
    }
}
