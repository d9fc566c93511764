package com.taobao.selvodor.fd;

// Style and string resource identifier constants.
public final class R {

	public static final class string {

		public static final int abc_action_bar_home_description = 2131492988;

		public static final int abc_action_bar_up_description = 2131492989;

		public static final int abc_action_menu_overflow_description = 2131492990;

		public static final int abc_action_mode_done = 2131492991;

		public static final int abc_activity_chooser_view_see_all = 2131492992;

		public static final int abc_activitychooserview_choose_application = 2131492993;

		public static final int abc_searchview_description_clear = 2131492994;

		public static final int abc_searchview_description_query = 2131492995;

		public static final int abc_searchview_description_search = 2131492996;

		public static final int abc_searchview_description_submit = 2131492997;

		public static final int abc_searchview_description_voice = 2131492998;

		public static final int abc_shareactionprovider_share_with = 2131492999;

		public static final int abc_shareactionprovider_share_with_application = 2131493000;

		public static final int accountFlag = 2131493001;

		public static final int account_label_alipay = 2131493002;

		public static final int account_label_taobao = 2131493003;

		public static final int action_maprules = 2131493004;

		public static final int action_settings = 2131493005;

		public static final int actionbar_activity_not_found = 2131493006;

		public static final int actiontype_maprules = 2131493007;

		public static final int addcart = 2131493008;

		public static final int address = 2131493009;

		public static final int agree_agreement = 2131493010;

		public static final int agreement = 2131493011;

		public static final int album_handle_camera = 2131493012;

		public static final int album_handle_photo = 2131493013;

		public static final int selvodor__login_error_text = 2131493014;

		public static final int selvodor_address_picker_cancel_btn = 2131493015;

		public static final int selvodor_address_picker_submit_btn = 2131493016;

		public static final int selvodor_address_user_delivery_address = 2131493017;

		public static final int selvodor_advertise_jump = 2131493018;

		public static final int selvodor_app_name = 2131493019;

		public static final int selvodor_code_service_invalid_hint = 2131493020;

		public static final int selvodor_code_service_sample_text = 2131493021;

		public static final int selvodor_code_service_title_text = 2131493022;

		public static final int selvodor_common_empty_tip = 2131493023;

		public static final int selvodor_common_error_tip = 2131493024;

		public static final int selvodor_common_error_title = 2131493025;

		public static final int selvodor_common_neterror_title = 2131493026;

		public static final int selvodor_common_nodata_title = 2131493027;

		public static final int selvodor_doctor_list_not_ready = 2131493028;

		public static final int selvodor_dr_if_attention_cancel_alert = 2131493029;

		public static final int selvodor_dr_if_attention_selected_alert = 2131493030;

		public static final int selvodor_dr_if_babyinfo_selected = 2131493031;

		public static final int selvodor_dr_if_babyinfo_unselected = 2131493032;

		public static final int selvodor_dr_if_carry_phone = 2131493033;

		public static final int selvodor_dr_if_crown = 2131493034;

		public static final int selvodor_dr_if_dialog_close = 2131493035;

		public static final int selvodor_dr_if_label_selected = 2131493036;

		public static final int selvodor_dr_if_label_unselected = 2131493037;

		public static final int selvodor_dr_if_msg = 2131493038;

		public static final int selvodor_dr_if_phone = 2131493039;

		public static final int selvodor_empty_no_store_info = 2131493040;

		public static final int selvodor_family_no_send_call_time_text = 2131493041;

		public static final int selvodor_fd_activate_service_button_text = 2131493042;

		public static final int selvodor_fd_activate_service_select_doc_button = 2131493043;

		public static final int selvodor_fd_communitydoc_no_location = 2131493044;

		public static final int selvodor_fd_doc_list_empty_hint = 2131493045;

		public static final int selvodor_fd_doc_list_error_filter = 2131493046;

		public static final int selvodor_fd_doc_list_feature_icon = 2131493047;

		public static final int selvodor_fd_doc_list_feature_text = 2131493048;

		public static final int selvodor_fd_doc_list_page_title = 2131493049;

		public static final int selvodor_fd_doc_list_sign_count_after = 2131493050;

		public static final int selvodor_fd_doc_list_sign_count_pre = 2131493051;

		public static final int selvodor_fd_app_name = 872874028;

		public static final int selvodor_fd_chinese_coma = 872874029;

		public static final int selvodor_fd_confighealth_hint = 872874030;

		public static final int selvodor_diabetes_btn_device_bind = 872873987;

		public static final int selvodor_diabetes_btn_device_manager = 872873988;

		public static final int selvodor_diabetes_btn_manual_record = 872873989;

		public static final int selvodor_diabetes_call_select_phone = 872873990;

		public static final int selvodor_diabetes_card_title_chart = 872873991;

		public static final int selvodor_diabetes_card_title_doctor_advice = 872873992;

		public static final int selvodor_diabetes_card_title_health_report = 872873993;

		public static final int selvodor_diabetes_card_title_knowledge = 872873994;

		public static final int selvodor_diabetes_card_title_signed_doctor = 872873995;

		public static final int selvodor_diabetes_data_upload_no_data = 872873996;

		public static final int selvodor_diabetes_data_upload_success_msg = 872873997;

		public static final int selvodor_diabetes_i_know = 872873998;

		public static final int selvodor_diabetes_load_title = 872873999;

		public static final int selvodor_diabetes_no_value_info = 872874000;

		public static final int Diabetes_device_tip_content = 872873984;

		public static final int Diabetes_device_tip_title = 872873985;

		public static final int add_baby_info = 872873986;

		public static final int selvodor_diabetes_plus_bt_connecting = 872874001;

		public static final int selvodor_diabetes_plus_bt_disabled_when_loading = 872874002;

		public static final int selvodor_diabetes_plus_bt_enable = 872874003;

		public static final int selvodor_diabetes_plus_bt_enable_failed = 872874004;

		public static final int selvodor_diabetes_plus_bt_enabled = 872874005;

		public static final int selvodor_diabetes_plus_bt_enabling = 872874006;

		public static final int selvodor_diabetes_plus_bt_import_success = 872874007;

		public static final int selvodor_diabetes_plus_bt_need_enabled = 872874008;

		public static final int selvodor_diabetes_plus_cancel_importing = 872874009;

		public static final int selvodor_diabetes_plus_discard = 872874010;

		public static final int selvodor_diabetes_plus_discard_importing = 872874011;

		public static final int selvodor_diabetes_plus_discarded = 872874012;

		public static final int selvodor_diabetes_plus_import_not_start = 872874013;

		public static final int selvodor_diabetes_plus_import_result_title = 872874014;

		public static final int selvodor_diabetes_plus_importing = 872874015;

		public static final int selvodor_diabetes_plus_network_error = 872874016;

		public static final int selvodor_diabetes_plus_not_discard = 872874017;

		public static final int selvodor_diabetes_plus_progress_not_start_text = 872874018;

		public static final int selvodor_diabetes_plus_prompt1 = 872874019;

		public static final int selvodor_diabetes_plus_prompt2 = 872874020;

		public static final int selvodor_diabetes_plus_prompt3 = 872874021;

		public static final int selvodor_diabetes_plus_prompt4 = 872874022;

		public static final int selvodor_diabetes_plus_prompt5 = 872874023;

		public static final int selvodor_diabetes_plus_prompt_text = 872874024;

		public static final int selvodor_diabetes_plus_sdk_not_support = 872874025;

		public static final int selvodor_diabetes_plus_start_importing = 872874026;

		public static final int selvodor_diabetes_unit = 872874027;

		public static final int Purchase_Holder_Coupon_Detail = 2131492951;

		public static final int Purchase_Holder_Gift_Desc = 2131492952;

		public static final int Purchase_Holder_InstallationAddress_Title = 2131492953;

		public static final int Purchase_Holder_ShipDatePicker_Desc = 2131492954;

		public static final int Purchase_Holder_ShipDatePicker_FullTips = 2131492955;

		public static final int Purchase_Holder_ShipDatePicker_Tips = 2131492956;

		public static final int Purchase_Holder_ShipDatePicker_Title = 2131492957;

		public static final int Purchase_IconFont_Arrow = 2131492958;

		public static final int Purchase_IconFont_FanHui2 = 2131492959;

		public static final int Purchase_IconFont_XinXi = 2131492960;

		public static final int Purchase_IconFont_YiGuanZhu = 2131492961;

		public static final int Purchase_Page_Coupon_Close = 2131492962;

		public static final int Purchase_Page_Gift_Item_Extra = 2131492963;

		public static final int Purchase_Page_Gift_Title = 2131492964;

		public static final int Purchase_Page_InstallationAddress_Info = 2131492965;

		public static final int Purchase_Page_InstallationAddress_Item_Default = 2131492966;

		public static final int Purchase_Page_InstallationAddress_NoSupportTips = 2131492967;

		public static final int Purchase_Page_InstallationAddress_NoSupportTitle = 2131492968;

		public static final int Purchase_Page_InstallationAddress_OptionTitle = 2131492969;

		public static final int Purchase_Page_InstallationAddress_PartSupoortTips = 2131492970;

		public static final int Purchase_Page_InstallationAddress_SupportTips = 2131492971;

		public static final int Purchase_Page_InstallationAddress_SupportTitle = 2131492972;

		public static final int Purchase_Page_InstallationAddress_Tips = 2131492973;

		public static final int Purchase_Page_InstallationAddress_Title = 2131492974;

		public static final int Purchase_Page_Installment_Poundage = 2131492975;

		public static final int Purchase_Page_Installment_Price = 2131492976;

		public static final int Purchase_Page_ShipDatePicker_Cancel = 2131492977;

		public static final int Purchase_Page_ShipDatePicker_Confirm = 2131492978;

		public static final int Purchase_Page_ShipDatePicker_DateFirstTips = 2131492979;

		public static final int Purchase_Page_ShipDatePicker_DateFullTips = 2131492980;

		public static final int Purchase_Page_ShipDatePicker_DateTips = 2131492981;

		public static final int Purchase_Page_ShipDatePicker_DateTitle = 2131492982;

		public static final int Purchase_Page_ShipDatePicker_FullTips = 2131492983;

		public static final int Purchase_Page_ShipDatePicker_TimeFullTips = 2131492984;

		public static final int Purchase_Page_ShipDatePicker_TimeTips = 2131492985;

		public static final int Purchase_Page_ShipDatePicker_TimeTitle = 2131492986;

		public static final int Purchase_Page_ShipDatePicker_Title = 2131492987;
	}

	public static final class style {

		public static final int keyboard_abc_123_text_style = 2131427839;

		public static final int keyboard_abc_OK_text_style = 2131427840;

		public static final int keyboard_abc_key_container_style = 2131427841;

		public static final int keyboard_abc_key_style = 2131427842;

		public static final int keyboard_abc_text_style = 2131427843;

		public static final int keyboard_num_text_style = 2131427844;

		public static final int light_black_22px = 2131427845;

		public static final int lightbg_list_view = 2131427846;

		public static final int loading_dialog = 2131427847;

		public static final int loading_progressbar = 2131427848;

		public static final int loginAnimation = 2131427849;

		public static final int login_button_style = 2131427850;

		public static final int mainButtonStyle = 2131427851;

		public static final int meizu_activity_transparent_theme = 2131427852;

		public static final int mini_progressBar_webview = 2131427853;

		public static final int mini_safty_dialog = 2131427854;

		public static final int mini_title_text_style = 2131427855;

		public static final int mtopsdk_checkcode_bg = 2131427856;

		public static final int mtopsdk_checkcode_button_style = 2131427857;

		public static final int mtopsdk_checkcode_mainButtonStyle = 2131427858;

		public static final int mui_b0 = 2131427859;

		public static final int mui_b1 = 2131427860;

		public static final int mui_b2 = 2131427861;

		public static final int mui_b3 = 2131427862;

		public static final int mui_b4 = 2131427863;

		public static final int mui_b5 = 2131427864;

		public static final int mui_b6 = 2131427865;

		public static final int mui_b7 = 2131427866;

		public static final int mui_b8 = 2131427867;

		public static final int mui_btn_parent = 2131427868;

		public static final int mui_cl0 = 2131427869;

		public static final int mui_cl0_vertical = 2131427870;

		public static final int mui_cl1 = 2131427871;

		public static final int mui_cl1_vertical = 2131427872;

		public static final int mui_cl2 = 2131427873;

		public static final int mui_cl2_vertical = 2131427874;

		public static final int mui_cl3 = 2131427875;

		public static final int mui_cl3_vertical = 2131427876;

		public static final int mui_edittext = 2131427877;

		public static final int mui_f10_c0 = 2131427878;

		public static final int mui_f10_c1 = 2131427879;

		public static final int mui_f10_c2 = 2131427880;

		public static final int mui_f10_c3 = 2131427881;

		public static final int mui_f10_c4 = 2131427882;

		public static final int mui_f10_c5 = 2131427883;

		public static final int mui_f10_c6 = 2131427884;

		public static final int mui_f10_c7 = 2131427885;

		public static final int mui_f11_c0 = 2131427886;

		public static final int mui_f11_c1 = 2131427887;

		public static final int mui_f11_c2 = 2131427888;

		public static final int mui_f11_c3 = 2131427889;

		public static final int mui_f11_c4 = 2131427890;

		public static final int mui_f11_c5 = 2131427891;

		public static final int mui_f11_c6 = 2131427892;

		public static final int mui_f11_c7 = 2131427893;

		public static final int mui_f12_c0 = 2131427894;

		public static final int mui_f12_c1 = 2131427895;

		public static final int mui_f12_c2 = 2131427896;

		public static final int mui_f12_c3 = 2131427897;

		public static final int mui_f12_c4 = 2131427898;

		public static final int mui_f12_c5 = 2131427899;

		public static final int mui_f12_c6 = 2131427900;

		public static final int mui_f12_c7 = 2131427901;

		public static final int mui_f13_c0 = 2131427902;

		public static final int mui_f13_c1 = 2131427903;

		public static final int mui_f13_c2 = 2131427904;

		public static final int mui_f13_c3 = 2131427905;

		public static final int mui_f13_c4 = 2131427906;

		public static final int mui_f13_c5 = 2131427907;

		public static final int mui_f13_c6 = 2131427908;

		public static final int mui_f13_c7 = 2131427909;

		public static final int mui_f14_c0 = 2131427910;

		public static final int mui_f14_c1 = 2131427911;

		public static final int mui_f14_c2 = 2131427912;

		public static final int mui_f14_c3 = 2131427913;

		public static final int mui_f14_c4 = 2131427914;

		public static final int mui_f14_c5 = 2131427915;

		public static final int mui_f14_c6 = 2131427916;

		public static final int mui_f14_c7 = 2131427917;

		public static final int mui_f15_c0 = 2131427918;

		public static final int mui_f15_c1 = 2131427919;

		public static final int mui_f15_c2 = 2131427920;

		public static final int mui_f15_c3 = 2131427921;

		public static final int mui_f15_c4 = 2131427922;

		public static final int mui_f15_c5 = 2131427923;

		public static final int mui_f15_c6 = 2131427924;

		public static final int mui_f15_c7 = 2131427925;

		public static final int mui_f9_c0 = 2131427926;

		public static final int mui_f9_c1 = 2131427927;

		public static final int mui_f9_c2 = 2131427928;

		public static final int mui_f9_c3 = 2131427929;

		public static final int mui_f9_c4 = 2131427930;

		public static final int mui_f9_c5 = 2131427931;

		public static final int mui_f9_c6 = 2131427932;

		public static final int mui_f9_c7 = 2131427933;

		public static final int orange = 2131427934;

		public static final int order_focus_grey_style = 2131427935;

		public static final int order_focus_id_grey_style = 2131427936;

		public static final int order_focus_id_style = 2131427937;

		public static final int popup_in_out = 2131427938;

		public static final int protocolDialog = 2131427939;

		public static final int ptr_refresh_header_subtitle = 2131427940;

		public static final int ptr_refresh_header_title = 2131427941;

		public static final int purchase_ani_window_fade_in = 2131427942;

		public static final int radio = 2131427943;

		public static final int red = 2131427944;

		public static final int regist_switch_text_style = 2131427945;

		public static final int scan_qbar_progress = 2131427946;

		public static final int search_edit_style = 2131427947;

		public static final int shareFavDialog = 2131427948;

		public static final int small_french_grey = 2131427949;

		public static final int sms_tip_text_style = 2131427950;

		public static final int style0 = 2131427951;

		public static final int style1 = 2131427952;

		public static final int style_child = 872939541;

		public static final int styleservice0 = 2131427953;

		public static final int styleservice1 = 2131427954;

		public static final int subSubButtonStyle = 2131427955;

		public static final int tc_core_box = 2131427956;

		public static final int tc_dialogTheme = 2131427957;

		public static final int tc_fragment_left_txt = 2131427958;

		public static final int tc_fragment_right_txt = 2131427959;

		public static final int tc_input_base_order = 2131427960;

		public static final int tc_input_default = 2131427961;

		public static final int tc_my_order_price = 2131427962;

		public static final int tc_order_detail_text = 2131427963;

		public static final int tc_quan_img = 2131427964;

		public static final int tc_shop_info_title = 2131427965;

		public static final int tc_shop_title = 2131427966;

		public static final int tc_shop_txt = 2131427967;

		public static final int tc_text_black = 2131427968;

		public static final int text_16 = 2131427969;

		public static final int text_18 = 2131427970;

		public static final int text_20 = 2131427971;

		public static final int text_22 = 2131427972;

		public static final int text_24 = 2131427973;

		public static final int text_26 = 2131427974;

		public static final int text_28 = 2131427975;

		public static final int text_30 = 2131427976;

		public static final int text_34 = 2131427977;

		public static final int text_blue_16 = 2131427978;

		public static final int text_blue_18 = 2131427979;

		public static final int text_blue_20 = 2131427980;

		public static final int text_blue_22 = 2131427981;

		public static final int text_blue_24 = 2131427982;

		public static final int text_blue_26 = 2131427983;

		public static final int text_blue_28 = 2131427984;

		public static final int text_blue_30 = 2131427985;

		public static final int text_dark_blue_16 = 2131427986;

		public static final int text_dark_blue_18 = 2131427987;

		public static final int text_dark_blue_20 = 2131427988;

		public static final int text_dark_blue_22 = 2131427989;

		public static final int text_dark_blue_24 = 2131427990;

		public static final int text_dark_blue_26 = 2131427991;

		public static final int text_dark_blue_28 = 2131427992;

		public static final int text_dark_blue_30 = 2131427993;

		public static final int text_dark_gray_16 = 2131427994;

		public static final int text_dark_gray_18 = 2131427995;

		public static final int text_dark_gray_20 = 2131427996;

		public static final int text_dark_gray_22 = 2131427997;

		public static final int text_dark_gray_24 = 2131427998;

		public static final int text_dark_gray_26 = 2131427999;

		public static final int text_dark_gray_28 = 2131428000;

		public static final int text_dark_gray_30 = 2131428001;

		public static final int text_gray_16 = 2131428002;

		public static final int text_gray_18 = 2131428003;

		public static final int text_gray_20 = 2131428004;

		public static final int text_gray_22 = 2131428005;

		public static final int text_gray_24 = 2131428006;

		public static final int text_gray_26 = 2131428007;

		public static final int text_gray_28 = 2131428008;

		public static final int text_gray_30 = 2131428009;

		public static final int text_green_16 = 2131428010;

		public static final int text_green_18 = 2131428011;

		public static final int text_green_20 = 2131428012;

		public static final int text_green_22 = 2131428013;

		public static final int text_green_24 = 2131428014;

		public static final int text_green_26 = 2131428015;

		public static final int text_green_28 = 2131428016;

		public static final int text_green_30 = 2131428017;

		public static final int text_light_gray_16 = 2131428018;

		public static final int text_light_gray_18 = 2131428019;

		public static final int text_light_gray_20 = 2131428020;

		public static final int text_light_gray_22 = 2131428021;

		public static final int text_light_gray_24 = 2131428022;

		public static final int text_light_gray_26 = 2131428023;

		public static final int text_light_gray_28 = 2131428024;

		public static final int text_light_gray_30 = 2131428025;

		public static final int text_orange_16 = 2131428026;

		public static final int text_orange_18 = 2131428027;

		public static final int text_orange_20 = 2131428028;

		public static final int text_orange_22 = 2131428029;

		public static final int text_orange_24 = 2131428030;

		public static final int text_orange_26 = 2131428031;

		public static final int text_orange_28 = 2131428032;

		public static final int text_orange_30 = 2131428033;

		public static final int text_white_28 = 2131428034;

		public static final int titlebar_button_style = 2131428035;

		public static final int tm_FadeInAnimation = 2131428036;

		public static final int tm_ShareStyle = 2131428037;

		public static final int tm_fun_comment_ratingbar_style = 2131428038;

		public static final int tm_fun_top_bar_text_appearance = 2131428039;

		public static final int tm_loading_dialog_style = 2131428040;

		public static final int tm_nav_action_icon = 2131428041;

		public static final int tm_nav_navigation_icon = 2131428042;

		public static final int tm_order_bottom_btn_txt = 2131428043;

		public static final int tm_order_confirm_address_annoy = 2131428044;

		public static final int tm_order_confirm_address_details = 2131428045;

		public static final int tm_order_confirm_address_station_note = 2131428046;

		public static final int tm_order_confirm_address_txt = 2131428047;

		public static final int tm_order_confirm_item_container = 2131428048;

		public static final int tm_order_confirm_item_desc = 2131428049;

		public static final int tm_order_confirm_order_desc = 2131428050;

		public static final int tm_order_currency = 2131428051;

		public static final int tm_order_desc = 2131428052;

		public static final int tm_order_desc_txt = 2131428053;

		public static final int tm_order_list_item_title = 2131428054;

		public static final int tm_order_list_item_title_mbuy = 2131428055;

		public static final int tm_order_value_desc_txt = 2131428056;

		public static final int tm_orderlist_item_content = 2131428057;

		public static final int tm_orderlist_ratingbar_flat = 2131428058;

		public static final int tm_orderlist_ratingbar_large = 2131428059;

		public static final int tm_rate_item_content = 2131428060;

		public static final int tm_rate_ratingbar_flat = 2131428061;

		public static final int tm_rate_ratingbar_large = 2131428062;

		public static final int tm_shop_text_network_error_text = 2131428063;

		public static final int tm_smartbar_activity_theme = 2131428064;

		public static final int tm_text_network_error_text = 2131428065;

		public static final int tm_text_small = 2131428066;

		public static final int tm_transparent = 2131428067;

		public static final int top_status_bar = 2131428068;

		public static final int trade_focus_title_style = 2131428069;

		public static final int uik_imagesavechoice = 2131428070;

		public static final int uik_imagesavedialog = 2131428071;

		public static final int voucherDoUseDialogStyle = 2131428072;

		public static final int white14 = 2131428073;

		public static final int white15 = 2131428074;

		public static final int white16 = 2131428075;

		public static final int white18 = 2131428076;

		public static final int white_14 = 2131428077;

		public static final int white_16 = 2131428078;

		public static final int white_bold_14 = 2131428079;

		public static final int white_bold_16 = 2131428080;
	}
}
