/*
 * Holds fixed values for family member handling: two-digit relation codes paired with localized
 * relation names, the code for the user themself, activation status values and function page type
 * codes. The three name tables are filled from string resources through
 * GlobalConfig.getApplication() when the class is first initialized, so the application must be
 * reachable before any field here is first read. The names then stay as they were resolved at that
 * moment. RELATIONNAME2CODE, RELATIONCODE2NAME and RELATIONNAMELIST are kept in step only by hand.
 */
package com.taobao.selvodor.constants;

import com.taobao.selvodor.GlobalConfig;
import com.taobao.selvodor.fd.relatives.R;

import java.util.ArrayList;
import java.util.HashMap;

public class FamilyHealthManageConst {
    /**
     * Hard-coded names; the tables below read string resources instead, so looking one of these up
     * in RELATIONNAME2CODE finds a code only if the resolved resource text is identical to it.
     */
    public final static String RELATIONNAME_BABA             = "爸爸";
    public final static String RELATIONNAME_POPO             = "\u5a46\u5a46";
    public final static String RELATIONNAME_MAMA             = "\u5988\u5988";
    public final static String RELATIONNAME_YEYE             = "\u7237\u7237";
    public final static String RELATIONNAME_NAINAI           = "\u5976\u5976";
    public final static String RELATIONNAME_WAIGONG          = "\u5916\u516c";
    public final static String RELATIONNAME_WAIPO            = "\u5916\u5a46";
    public final static String RELATIONNAME_LAOGONG          = "\u8001\u516c";
    public final static String RELATIONNAME_LAOPO            = "\u8001\u5a46";
    public final static String RELATIONNAME_YUEFU            = "\u5cb3\u7236";
    public final static String RELATIONNAME_YUEMU            = "\u5cb3\u6bcd";
    public final static String RELATIONNAME_GONGGONG         = "\u516c\u516c";


    /**
     * Name-to-code lookup built by an anonymous HashMap subclass whose initializer block calls put
     * once per relation. Keys are resolved resource text, so if two resources resolved to the same
     * text, the later put would overwrite the earlier and one code could no longer be reached by
     * name. Final fixes only the reference; entries can still be changed by any caller, and such a
     * change is seen by every user of the map.
     */
    public final static HashMap<String, String> RELATIONNAME2CODE = new HashMap<String, String>() {
        {
            put(GlobalConfig.getApplication().getString(R.string.selvodor_fd_relatives_relationname_baba), "01");
            put(GlobalConfig.getApplication().getString(R.string.selvodor_fd_relatives_relationname_mama), "02");
            put(GlobalConfig.getApplication().getString(R.string.selvodor_fd_relatives_relationname_yeye), "03");
            put(GlobalConfig.getApplication().getString(R.string.selvodor_fd_relatives_relationname_nainai), "04");
            put(GlobalConfig.getApplication().getString(R.string.selvodor_fd_relatives_relationname_waigong), "05");
            put(GlobalConfig.getApplication().getString(R.string.selvodor_fd_relatives_relationname_waipo),   "06");
            put(GlobalConfig.getApplication().getString(R.string.selvodor_fd_relatives_relationname_laogong), "07");
            put(GlobalConfig.getApplication().getString(R.string.selvodor_fd_relatives_relationname_laopo),   "08");
            put(GlobalConfig.getApplication().getString(R.string.selvodor_fd_relatives_relationname_yuefu),   "09");
            put(GlobalConfig.getApplication().getString(R.string.selvodor_fd_relatives_relationname_yuemu),   "10");
            put(GlobalConfig.getApplication().getString(R.string.selvodor_fd_relatives_relationname_gonggong), "11");
            // POPO gets the last code, 12, even though its name constant is declared second above.
            put(GlobalConfig.getApplication().getString(R.string.selvodor_fd_relatives_relationname_popo), "12");
        }
    };

    /**
     * Inverse of RELATIONNAME2CODE. A code added to one must be added to the other with the same
     * resource. Get on a code that is absent, such as MERELATIONCODE "00", returns null.
     */
    public final static HashMap<String, String> RELATIONCODE2NAME = new HashMap<String, String>() {
        {
            put("01" ,GlobalConfig.getApplication().getString(R.string.selvodor_fd_relatives_relationname_baba));
            put("02" ,GlobalConfig.getApplication().getString(R.string.selvodor_fd_relatives_relationname_mama));
            put("03" ,GlobalConfig.getApplication().getString(R.string.selvodor_fd_relatives_relationname_yeye));
            put("04" ,GlobalConfig.getApplication().getString(R.string.selvodor_fd_relatives_relationname_nainai));
            put("05" ,GlobalConfig.getApplication().getString(R.string.selvodor_fd_relatives_relationname_waigong));
            put("06" ,GlobalConfig.getApplication().getString(R.string.selvodor_fd_relatives_relationname_waipo));
            put("07" ,GlobalConfig.getApplication().getString(R.string.selvodor_fd_relatives_relationname_laogong));
            put("08" ,GlobalConfig.getApplication().getString(R.string.selvodor_fd_relatives_relationname_laopo));
            put("09" ,GlobalConfig.getApplication().getString(R.string.selvodor_fd_relatives_relationname_yuefu));
            put("10" ,GlobalConfig.getApplication().getString(R.string.selvodor_fd_relatives_relationname_yuemu));
            put("11" ,GlobalConfig.getApplication().getString(R.string.selvodor_fd_relatives_relationname_gonggong));
            put("12" ,GlobalConfig.getApplication().getString(R.string.selvodor_fd_relatives_relationname_popo));
        }
    };

    /**
     * Names in code order: index i holds the name for code i + 1 written as two digits. For
     * example, index 0 matches "01" (BABA) and index 11 matches "12" (POPO), not the order of the
     * name constants above.
     */
    public final static ArrayList<String>       RELATIONNAMELIST = new ArrayList<String>() {
        {
            add(GlobalConfig.getApplication().getString(R.string.selvodor_fd_relatives_relationname_baba));
            add(GlobalConfig.getApplication().getString(R.string.selvodor_fd_relatives_relationname_mama));
            add(GlobalConfig.getApplication().getString(R.string.selvodor_fd_relatives_relationname_yeye));
            add(GlobalConfig.getApplication().getString(R.string.selvodor_fd_relatives_relationname_nainai));
            add(GlobalConfig.getApplication().getString(R.string.selvodor_fd_relatives_relationname_waigong));
            add(GlobalConfig.getApplication().getString(R.string.selvodor_fd_relatives_relationname_waipo));
            add(GlobalConfig.getApplication().getString(R.string.selvodor_fd_relatives_relationname_laogong));
            add(GlobalConfig.getApplication().getString(R.string.selvodor_fd_relatives_relationname_laopo));
            add(GlobalConfig.getApplication().getString(R.string.selvodor_fd_relatives_relationname_yuefu));
            add(GlobalConfig.getApplication().getString(R.string.selvodor_fd_relatives_relationname_yuemu));
            add(GlobalConfig.getApplication().getString(R.string.selvodor_fd_relatives_relationname_gonggong));
            add(GlobalConfig.getApplication().getString(R.string.selvodor_fd_relatives_relationname_popo));
        }
    };

    // Relation code of the user themself
    public final static String MERELATIONCODE                          = "00";

    // Activation status values
    public final static String STATUS_ACTIVE_NORMAL                    = "1";

    public final static String STATUS_ACTIVE_EXTRA                     = "2";

    public final static String STATUS_NOACTIVE                         = "0";

    public final static String STATUS_ACTIVE_MORE                      = "3";

    // Function page types
    public final static String TYPE_CLIMATE                            = "0";
    /**
     * Type values "0" to "8" overlap the status values, for example "1" here and
     * STATUS_ACTIVE_NORMAL, so a bare value cannot tell which set it came from.
     */
    public final static String TYPE_SPORT                              = "1";
    public final static String TYPE_DIATEBE                            = "2";
    public final static String TYPE_FAMILYDOC                          = "3";
    public final static String TYPE_MEDMANAGE                          = "4";
    public final static String TYPE_VACCINE                            = "5";
    public final static String TYPE_BLOOD_PRESSURE                     = "6";
    public final static String TYPE_WEIGHT                             = "7";
    public final static String TYPE_PRE_PRAGNANT                       = "8";
}
