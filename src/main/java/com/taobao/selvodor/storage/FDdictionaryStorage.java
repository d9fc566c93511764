package com.taobao.selvodor.storage;

import com.taobao.selvodor.GlobalConfig;
import com.taobao.selvodor.model.ChildModel;

import java.util.List;
import java.util.Map;

/**
 * The coded dictionaries (work_strength, diabetes_type, ...): for each type, its entries in order,
 * each a stored key (code) and a shown value (name). They are the dictionaries of the program's
 * data file that DialogDataInstance reads, so both stores agree.
 */
public class FDdictionaryStorage {
    private static FDdictionaryStorage sInstance;

    private final Map<String, List<ChildModel>> mDict;

    private FDdictionaryStorage(Map<String, List<ChildModel>> dict) {
        mDict = dict;
    }

    public static synchronized FDdictionaryStorage getInstance() {
        if (sInstance == null) {
            sInstance = new FDdictionaryStorage(
                    DialogDataInstance.getInstance(GlobalConfig.getApplication()).getDictDataMap());
        }
        return sInstance;
    }

    /** The names of a type's entries, in order; null for an unknown type. */
    public String[] getData(String type) {
        List<ChildModel> list = mDict.get(type);
        if (list == null) {
            return null;
        }
        String[] names = new String[list.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = list.get(i).getName();
        }
        return names;
    }

    /** The name shown for a key; null when the type or key is unknown. */
    public String queryValue(String type, String key) {
        List<ChildModel> list = mDict.get(type);
        if (list != null && key != null) {
            for (ChildModel m : list) {
                if (key.equals(m.getCode())) {
                    return m.getName();
                }
            }
        }
        return null;
    }

    /** The key stored for a name; null when the type or name is unknown. */
    public String queryKey(String type, String value) {
        List<ChildModel> list = mDict.get(type);
        if (list != null && value != null) {
            for (ChildModel m : list) {
                if (value.equals(m.getName())) {
                    return m.getCode();
                }
            }
        }
        return null;
    }

    /** The name of a code, as queryValue. */
    public String getName(String type, String code) {
        return queryValue(type, code);
    }
}
