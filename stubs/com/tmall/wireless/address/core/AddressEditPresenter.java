/*
 * Stand-in for the outside address library (com.tmall.wireless.address): edits the area of the
 * view's address over the region tree the program hands in with setAreaData (its
 * AddressInitializer does, from its own region tables).
 */
package com.tmall.wireless.address.core;

import com.tmall.wireless.address.bean.AddressInfo;
import com.tmall.wireless.address.bean.District;
import com.tmall.wireless.address.bean.Division;

import java.util.Collections;
import java.util.List;

public class AddressEditPresenter {

    /** Told when the region tree is ready; it is handed in before any presenter is made. */
    public interface AreaDataPrepareListener {
        void onAreaDataPrepared();
    }

    private static List<Division> sProvinces = Collections.emptyList();

    private final AddressEditView mView;
    private String mDivisionCode;

    public static void setAreaData(List<Division> provinces) {
        sProvinces = provinces;
    }

    public static boolean hasAreaData() {
        return !sProvinces.isEmpty();
    }

    /** The flag of the library's address editor has no use for the area picking done here. */
    public AddressEditPresenter(AddressEditView view, boolean flag) {
        mView = view;
    }

    public void setAreaDataPrepareListener(AreaDataPrepareListener listener) {
        if (listener != null) {
            listener.onAreaDataPrepared();
        }
    }

    public void setDivisionCode(String divisionCode) {
        mDivisionCode = divisionCode;
    }

    public List<Division> provinces() {
        return sProvinces;
    }

    /** The area of the current division code, or null when it names no known division. */
    public District currentDistrict() {
        if (mDivisionCode == null) {
            return null;
        }
        for (Division province : sProvinces) {
            if (mDivisionCode.equals(province.divisionCode)) {
                return new District(province, null, null);
            }
            for (Division city : province.children) {
                if (mDivisionCode.equals(city.divisionCode)) {
                    return new District(province, city, null);
                }
                for (Division area : city.children) {
                    if (mDivisionCode.equals(area.divisionCode)) {
                        return new District(province, city, area);
                    }
                }
            }
        }
        return null;
    }

    /** Takes the picked area as the division of the edited address. */
    public void select(District district) {
        mDivisionCode = district.division() != null ? district.division().divisionCode : null;
        AddressInfo address = mView.editingAddress();
        if (address != null) {
            address.divisionCode = mDivisionCode;
        }
    }
}
