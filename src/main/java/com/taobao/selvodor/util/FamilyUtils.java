package com.taobao.selvodor.util;

import com.taobao.selvodor.GlobalConfig;

/**
 * Family helpers.
 */
public class FamilyUtils {

    /**
     * The default picture of a relation, as a link to the drawable: fathers (and fathers-in-law)
     * share one, as do mothers, grandmothers and grandfathers; anyone else gets the husband's.
     */
    public static String getDefaultPhone(String relationName) {
        String name;
        if ("爸爸".equals(relationName) || "公公".equals(relationName) || "岳父".equals(relationName)) {
            name = "default_avatar_baba";
        } else if ("妈妈".equals(relationName) || "岳母".equals(relationName) || "婆婆".equals(relationName)) {
            name = "default_avatar_mama";
        } else if ("老婆".equals(relationName)) {
            name = "default_avatar_laopo";
        } else if ("奶奶".equals(relationName) || "外婆".equals(relationName)) {
            name = "default_avatar_nainai";
        } else if ("爷爷".equals(relationName) || "外公".equals(relationName)) {
            name = "default_avatar_yeye";
        } else {
            name = "default_avatar_laogong";
        }
        return "android.resource://" + GlobalConfig.getApplication().getPackageName() + "/drawable/" + name;
    }
}
