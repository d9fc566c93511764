/*
 * Robolectric tests of DialogDataInstance, the region and dictionary data used by the pickers.
 * Provinces map to city arrays, cities to district arrays, districts to zip codes, and dictionary
 * types to lists of ChildModel. The first test walks every province down to its districts, so it
 * fails on a missing city or district list as well as on a missing zip code.
 */
package com.taobao.selvodor.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.taobao.selvodor.model.ChildModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class DialogDataInstanceTest {

    @Test
    public void everyDistrictIsReachedFromItsProvinceWithAZipCode() {
        // A singleton taken from the application context.
        DialogDataInstance data = DialogDataInstance.getInstance(RuntimeEnvironment.getApplication());
        String[] cities = data.getCityDataMap().get("浙江省");
        assertEquals("杭州市", cities[0]);
        // District lists are keyed by city name alone, not by province and city.
        String[] districts = data.getDistrictDataMap().get(cities[0]);
        assertEquals("西湖区", districts[1]);
        assertEquals("310013", data.getZipCodeDataMap().get(districts[1]));

        // Districts from all provinces go into one set, because the zip map is keyed by district
        // name; a name under two cities makes add() return false and fails the test.
        Set<String> seen = new HashSet<>();
        for (String province : data.getProvinceData()) {
            for (String city : data.getCityDataMap().get(province)) {
                for (String district : data.getDistrictDataMap().get(city)) {
                    assertTrue("district listed twice: " + district, seen.add(district));
                    assertNotNull(district, data.getZipCodeDataMap().get(district));
                }
            }
        }
        // Comparing the whole key set also catches zip codes for districts that no province
        // reaches.
        assertEquals("every zip code belongs to a reachable district", seen, data.getZipCodeDataMap().keySet());
    }

    @Test
    public void dictionaryEntriesHaveCodesAndNames() {
        List<ChildModel> types = DialogDataInstance.getInstance(RuntimeEnvironment.getApplication())
                .getDictDataMap().get("diabetes_type");
        // The list is read by position: entry 1 holds code "2" with the name 2型糖尿病.
        assertEquals("2", types.get(1).getCode());
        assertEquals("2型糖尿病", types.get(1).getName());
    }
}
