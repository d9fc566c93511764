/*
 * Converts the program's region tree into the address library's divisions and installs it,
 * returning early when the library already has area data.
 */
package com.taobao.selvodor.address;

import com.taobao.selvodor.GlobalConfig;
import com.taobao.selvodor.storage.DialogDataInstance;
import com.tmall.wireless.address.bean.Division;
import com.tmall.wireless.address.core.AddressEditPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the program's region tables to the address library, once, before any address use.
 */
public class AddressInitializer {

    /**
     * Synchronized together with the early check, so concurrent first calls convert and set the
     * data only once.
     */
    public static synchronized void ensureInit() {
        if (AddressEditPresenter.hasAreaData()) {
            return;
        }
        List<DialogDataInstance.Region> regions =
                DialogDataInstance.getInstance(GlobalConfig.getApplication()).getRegions();
        AddressEditPresenter.setAreaData(toDivisions(regions));
    }

    private static List<Division> toDivisions(List<DialogDataInstance.Region> regions) {
        List<Division> divisions = new ArrayList<>();
        if (regions == null) {
            return divisions;
        }
        for (DialogDataInstance.Region region : regions) {
            Division division = new Division(region.code, region.name, region.zip);
            // Recurses into the region's cities when it has them and into its districts otherwise,
            // so a province's cities carry their districts as children; a null list ends that
            // branch with no children.
            division.children.addAll(toDivisions(region.cities != null ? region.cities : region.districts));
            divisions.add(division);
        }
        return divisions;
    }
}
