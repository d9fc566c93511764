package com.taobao.selvodor.storage;

import android.content.Context;

import com.google.gson.Gson;
import com.taobao.selvodor.model.ChildModel;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The data the pickers show, read once from the asset {@value #ASSET}: the dictionary categories
 * (code and name of each entry) and the region tables. Cities are keyed by province name,
 * districts by city name, zip codes and division codes by district name.
 */
public class DialogDataInstance {
    static final String ASSET = "dialog_data.json";

    private static DialogDataInstance sInstance;

    private final Map<String, List<ChildModel>> mDictDataMap;
    private final List<Region> mProvinces;
    private final String[] mProvinceData;
    private final Map<String, String[]> mCityDataMap = new HashMap<>();
    private final Map<String, String[]> mDistrictDataMap = new HashMap<>();
    private final Map<String, String> mZipCodeDataMap = new HashMap<>();

    /** A province, city or district as the data file holds it. */
    public static class Region {
        public String code;
        public String name;
        public String zip;
        public List<Region> cities;
        public List<Region> districts;
    }

    private static class Data {
        LinkedHashMap<String, List<ChildModel>> dict;
        List<Region> regions;
    }

    public static synchronized DialogDataInstance getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new DialogDataInstance(context.getApplicationContext());
        }
        return sInstance;
    }

    private DialogDataInstance(Context context) {
        Data data;
        try (Reader reader = new InputStreamReader(context.getAssets().open(ASSET), StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(reader, Data.class);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + ASSET, e);
        }
        mDictDataMap = data.dict;
        mProvinces = data.regions;
        mProvinceData = names(mProvinces);
        for (Region province : mProvinces) {
            mCityDataMap.put(province.name, names(province.cities));
            for (Region city : province.cities) {
                mDistrictDataMap.put(city.name, names(city.districts));
                for (Region district : city.districts) {
                    mZipCodeDataMap.put(district.name, district.zip);
                }
            }
        }
    }

    private static String[] names(List<Region> regions) {
        List<String> names = new ArrayList<>();
        for (Region region : regions) {
            names.add(region.name);
        }
        return names.toArray(new String[0]);
    }

    public Map<String, List<ChildModel>> getDictDataMap() {
        return mDictDataMap;
    }

    public String[] getProvinceData() {
        return mProvinceData;
    }

    public Map<String, String[]> getCityDataMap() {
        return mCityDataMap;
    }

    public Map<String, String[]> getDistrictDataMap() {
        return mDistrictDataMap;
    }

    public Map<String, String> getZipCodeDataMap() {
        return mZipCodeDataMap;
    }

    /** The province tree with the division codes, for the address library. */
    public List<Region> getRegions() {
        return mProvinces;
    }
}
