/*
 * Represents one day of blood-sugar readings as a list item: its date, its measurements and an
 * isAll flag. Through IItemBean, getViewProviderClass ties each instance to
 * BloodSugarTrendProvider as its view provider.
 */
package com.taobao.selvodor.business.out;

import com.taobao.selvodor.adapter.provider.IItemBean;
import com.taobao.selvodor.adapter.provider.IViewProvider;
import com.taobao.selvodor.adapter.provider.impl.BloodSugarTrendProvider;
import java.util.List;
import mtopsdk.mtop.domain.IMTOPDataObject;

public class BloodSugarTrendOutData implements IMTOPDataObject, IItemBean {
    private String measureDate;
    /**
     * Read by isAll() rather than a getIsAll getter; setIsAll writes it.
     */
    private boolean isAll;
    private List<MeasureData> measureData;

    public String getMeasureDate() {
        return measureDate;
    }

    public void setMeasureDate(String measureDate) {
        this.measureDate = measureDate;
    }

    public void setIsAll(boolean isAll) {
        this.isAll = isAll;
    }

    public List<MeasureData> getMeasureData() {
        return measureData;
    }

    public void setMeasureData(List<MeasureData> measureData) {
        this.measureData = measureData;
    }

    public boolean isAll() {
        return isAll;
    }

    /**
     * Returns the same class for every instance, so all days use one provider.
     */
    @Override
    public Class<? extends IViewProvider> getViewProviderClass() {
        return BloodSugarTrendProvider.class;
    }
}
