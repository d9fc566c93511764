/*
 * Gathers the shared codes and limits used across the app: service open state, home module ids,
 * family relative ids and their Chinese display names, service types, measurement statuses,
 * weather results, PM thresholds, counts and vaccine states. Being an interface, each field here
 * is implicitly public, static and final, so the values are compile-time constants with no state
 * of their own.
 */
package com.taobao.selvodor.utils;

public interface Constants {

    public static final int DEFAULT_DIVIDER_THICKNESS_DIPS = 1;

    public static final int SERVICE_NOT_OPENED = 0;
    public static final int SERVICE_OPENED = 1;

    /**
     * Module ids run as ints from 0 here to ID_PRE_PREGNANT at 8 below; ADD_FAMILY_ICON_INDEX at
     * 100 lies outside that range, so it cannot collide with a real module id.
     */
    public static final int ID_WEATHER = 0;
    public static final int ID_SPORT_MANAGE = 1;

    /**
     * Relative ids are two-digit strings, so they are compared with equals rather than ==;
     * ID_INVALID is the string "-1", separate from the int INVALIDE_ID.
     */
    public static final String ID_ME = "00";
    public static final String ID_DAD = "01";
    public static final String ID_MUM = "02";
    public static final String ID_PATERNAL_GRANDPA = "03";
    public static final String ID_PATERNAL_GRANDMA = "04";
    public static final String ID_MATERNAL_GRANDPA = "05";
    public static final String ID_MATERNAL_GRANDMA = "06";
    public static final String ID_HUSBAND = "07";
    public static final String ID_WIFE = "08";
    public static final String ID_FATHER_OF_WIFE = "09";
    public static final String ID_MOTHER_OF_WIFE = "10";
    public static final String ID_FATHER_OF_HUSBAND = "11";
    public static final String ID_MOTHER_OF_HUSBAND = "12";
    public static final String ID_INVALID = "-1";

    public static final int ID_BLOOD_SUGER = 2; // 血糖
    public static final int ID_FAMILY_DOCTOR = 3; // 家庭医生
    public static final int ID_DRUG_ADMIN = 4; // 药品说明书
    public static final int ID_CHILD_VICCINE = 5; // 儿童疫苗
    public static final int ID_BLOOD_PRESSURE = 6; // 血压
    public static final int ID_WEIGHT = 7; // 体重
    public static final int ID_PRE_PREGNANT = 8;   // 孕前
    public static final int ADD_FAMILY_ICON_INDEX = 100; // 添加成员暂用 100
    
    public static final int INVALIDE_ID = -1;

    public static final int SERVER_RETURN_ITEM_COUNT = 4;

    public static final int JUMP_TYPE_ADD_FAMILY = 0;
    public static final int JUMP_TYPE_CLICK_BUTTON = 1;
    public static final int JUMP_TYPE_INVALID = -1;

    public static final int HEAD_PORTRAIT_WIDTH_DP = 51;

    /**
     * Service types start at 1 and are numbered apart from the module ids, so
     * SERVICE_TYPE_DIABETES (1) and ID_BLOOD_SUGER (2) are not interchangeable.
     */
    public static final int SERVICE_TYPE_DIABETES = 1;
    public static final int SERVICE_TYPE_BLOOD_PRESSURE = 2;
    public static final int SERVICE_TYPE_CHILD = 3;
    public static final int SERVICE_TYPE_PREGNANT = 4;
    public static final int SERVICE_TYPE_WEIGHT = 5;
    public static final int SERVICE_TYPE_STEP_COUNT = 6;

    /**
     * Measured statuses go from 0 (low) to 2 (high); NEVER_MEASURED takes 3 so it stays apart from
     * any real reading.
     */
    public static final int MEASURE_STATUS_LOW = 0;
    public static final int MEASURE_STATUS_NORMAL = 1;
    public static final int MEASURE_STATUS_HIGH = 2;
    public static final int NEVER_MEASURED = 3;

    public static final String RELATIONNAME_WAIPO = "外婆";
    public static final String RELATIONNAME_POPO = "婆婆";
    public static final String RELATIONNAME_NAINAI = "奶奶";
    public static final String RELATIONNAME_WAIGONG = "外公";
    public static final String RELATIONNAME_GONGGONG = "公公";
    public static final String RELATIONNAME_YEYE = "爷爷";
    public static final String RELATIONNAME_YUEMU = "岳母";
    public static final String RELATIONNAME_YUEFU = "岳父";
    public static final String RELATIONNAME_LAOPO = "老婆";
    public static final String RELATIONNAME_LAOGONG = "老公";
    public static final String RELATIONNAME_MAMA = "妈妈";
    public static final String RELATIONNAME_BABA = "爸爸";

    /**
     * Equals the number of relative ids listed above, "00" through "12", which is 13.
     */
    public static final int MAX_RELATIVE_COUNT = 13;

    public static final int GET_WEATHER_INFO_ERROR = 0;
    public static final int NORMAL_WEATHER = 2;
    public static final int EXTREME_WEATHER = 1;
    public static final int NO_SEVEN_DAYS_DATA = 2;

    /**
     * The unknown-coordinate marker is the string "-1", so a match needs equals on the string, not
     * a numeric test.
     */
    public static final String INVALID_LATITUE_VALUE = "-1";
    public static final String INVALID_LONGITUDE_VALUE = "-1";

    public static final int NO_NEED_SHOW_ADVERTISE = 0;

    public static final int FAMILY_DOCOTR_COUNT_MULTI = 2;
    public static final int FAMILY_DOCOTR_COUNT_ONE  = 1;
    public static final int BABY_COUNT_2 = 2;
    public static final int BABY_COUNT_1 = 1;
    public static final int BABY_COUNT_ONE = 1;
    public static final int BABY_COUNT_0 = 0;
    public static final int RELATIVE_COUNT_2 = 2;
    public static final int RELATIVE_COUNT_1 = 1;

    /**
     * PM thresholds rise in order: 50, 150, 200, 500.
     */
    public static final int PM_VALUE_GOOD = 50;
    public static final int PM_VALUE_FINE = 150;
    public static final int PM_VALUE_NOT_GOOG = 200;
    public static final int PM_VALUE_BAD = 500;

    public static final int VICCINE_STATUS_1 = 1; // 未打
    public static final int VICCINE_STATUS_2 = 2; // 逾期未打
}
