/*
 * Groups shared int and string constants as interface fields, which Java makes implicitly public
 * static final, so callers read them without an instance. The ints mark link types, import and
 * progress-bar states, blood-sugar status bands, picker types and height bounds. The strings are a
 * category code, bundle extra keys, a preference name and source markers.
 */
package com.taobao.selvodor;

/**
 * 此常量类主要存储扫描糖尿病需要使用的常量
 */

public interface DiabetesConstant {
    /**
     * The two link types use 1 and -1, so neither collides with a zero default.
     */
    int LINK_TYPE_BLUETOOTH = 1;
    int LINK_TYPE_BLE = -1;

    //当前是否的扫描状态
    int IMPORTING = 2;
    int IMPORT_STATE_NOT_START = 0;

    // 进度条循环播放状态
    int PROGRESS_BAR_STATE_NOT_START = 0; // 没开始
    int PROGRESS_BAR_STATE_NEED_SPINNING = 1; // 开始转
    int PROGRESS_BAR_STATE_ACTION_SUCCESS = 2; // 动作成功，但没走完剩余的动画

    // 1代表小于最低正常值，2代表正常，3代表大于最高正常值
    int BLOOD_SUGER_STATUS_LOW = 1;
    int BLOOD_SUGER_STATUS_NORMAL = 2;
    int BLOOD_SUGER_STATUS_HEIGHT = 3;

    // 血糖类目类型
    String CATEGORY_TYPE_BLOOD_SUGAR = "100";

    //蓝牙链接状态的回调
    int BT_CONNECTING = 1;

    // 选择日期、选择列表类型的控件标记
    int TYPE_INVALID = -1;
    int TYPE_DATE = 0;
    int TYPE_VALUE = 1;

    /**
     * 保单信息
     */
    String APPLY_ID = "apply_id";
    /**
     * 关系人信息
     */
    String RELATIVES_ID = "relatives_id";
    // 任务类型
    String TYPE_SIGN_OR_CHANGE_DOCTOR = "type_sign_or_change_doctor";
    // 新手引导
    String GUIDE_PREFERENCE = "guide.preferences";
    // 身高最小值
    int BODY_HEIGHT_MIN = 50;
    // 身高最大值
    int BODY_HEIGHT_MAX = 250;
    // bundle传入的memmber
    String EXTRY_MEMBER = "bundle_member";

    // bundle传入的记录列表
    String EXTRA_RECORD_LIST = "extra_record_list";
    // bundle传入的记录条数
    String EXTRA_RECIRD_COUNT = "extra_record_count";
    // bundle传入的确定关系人ID
    String EXTRA_MEMBER_USER_ID = "extra_member_user_id";
    //是否试用或专属医生不支持签约
    String IS_TRIAL_AND_DOCTOR_NOT_SUPPORT = "isTrialAndDoctorNotSupport";

    //用来统计来源
    String FROM_WHERE = "from_where";

    String FROM_RELATIVES = "from_relatives";
}
