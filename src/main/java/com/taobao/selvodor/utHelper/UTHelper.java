package com.taobao.selvodor.utHelper;

import com.taobao.statistic.CT;
import com.taobao.statistic.TBS;

/**
 * Click tracking of a page's controls, handed to the tracking SDK.
 */
public class UTHelper {

    public static void ctrlClicked(String page, String control, String... args) {
        StringBuilder name = new StringBuilder(control);
        if (args != null) {
            for (String arg : args) {
                name.append(',').append(arg);
            }
        }
        TBS.Adv.ctrlClicked(page, CT.Button, name.toString());
    }
}
