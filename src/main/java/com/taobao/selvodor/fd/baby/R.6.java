package com.taobao.selvodor.fd.baby;

public final class R {
    public static final class layout {
        public static final int abc_action_bar_decor=0x7f030000;
        public static final int abc_action_bar_decor_include=0x7f030001;
        public static final int abc_action_bar_decor_overlay=0x7f030002;
        public static final int abc_action_bar_home=0x7f030003;
        public static final int abc_action_bar_tab=0x7f030004;
        public static final int abc_action_bar_tabbar=0x7f030005;
        public static final int abc_action_bar_title_item=0x7f030006;
        public static final int abc_action_bar_view_list_nav_layout=0x7f030007;
        public static final int abc_action_menu_item_layout=0x7f030008;
        public static final int abc_action_menu_layout=0x7f030009;
        public static final int abc_action_mode_bar=0x7f03000a;
        public static final int abc_action_mode_close_item=0x7f03000b;
        public static final int abc_activity_chooser_view=0x7f03000c;
        public static final int abc_activity_chooser_view_include=0x7f03000d;
        public static final int abc_activity_chooser_view_list_item=0x7f03000e;
        public static final int abc_expanded_menu_layout=0x7f03000f;
        public static final int abc_list_menu_item_checkbox=0x7f030010;
        public static final int abc_list_menu_item_icon=0x7f030011;
        public static final int abc_list_menu_item_layout=0x7f030012;
        public static final int abc_list_menu_item_radio=0x7f030013;
        public static final int abc_list_menu_item_tip=0x7f030014;
        public static final int abc_list_menu_item_tip_nonum=0x7f030015;
        public static final int abc_popup_menu_item_layout=0x7f030016;
        public static final int abc_search_dropdown_item_icons_2line=0x7f030017;
        public static final int abc_search_view=0x7f030018;
        public static final int activity_baby_info=0x34030000;
        public static final int activity_float_view=0x7f03001a;
        public static final int activity_main=0x7f03001b;
        public static final int activity_muitest=0x7f03001c;
        public static final int adapter_hospital_info_item=0x7f030020;
        public static final int adapter_select_title_item=0x7f030021;
        public static final int adapter_textview_item=0x7f030022;
        public static final int ali_user_register=0x7f030023;
        public static final int ali_user_register_region=0x7f030024;
        public static final int selvodor_action_bar_green=0x7f030025;
        public static final int selvodor_action_bar_green_new=0x7f030026;
        public static final int selvodor_action_bar_white=0x7f030027;
        public static final int selvodor_action_bar_white_new=0x7f030028;
        public static final int selvodor_address_dialog=0x7f03002e;
        public static final int selvodor_base_act_view=0x7f03002f;
        public static final int selvodor_base_frg=0x7f030030;
        public static final int selvodor_base_frg_view=0x7f030031;
        public static final int selvodor_chatting_tip=0x7f030033;
        public static final int selvodor_error_page=0x7f030036;
        public static final int selvodor_fd_common_family_doctor_portal=0x7f030038;
        public static final int selvodor_fd_common_family_doctor_portal_tab=0x7f030039;
        public static final int selvodor_fd_common_portal_family_doctor_fragment=0x7f03003a;
        public static final int selvodor_fd_common_portal_service_group=0x7f03003b;
        public static final int selvodor_fd_common_portal_service_item=0x7f03003c;
        public static final int selvodor_fd_common_portal_signed_doctors_fragment=0x7f03003d;
        public static final int selvodor_fd_common_singed_doctor_expired_line=0x7f03003e;
        public static final int selvodor_fd_common_singed_doctors_item=0x7f03003f;
        public static final int selvodor_fd_common_thanks_doctor_activity=0x7f030040;
        public static final int selvodor_fd_common_thanks_doctor_amount_activity=0x7f030041;
        public static final int selvodor_fd_common_thanks_doctor_finish_activity=0x7f030042;
        public static final int selvodor_fd_common_thanks_doctor_item=0x7f030043;
        public static final int selvodor_fd_doc_list_item=0x7f030044;
        public static final int selvodor_green_actionbar=0x7f030046;
        public static final int selvodor_msg_enter=0x7f03004d;
        public static final int selvodor_nologin_error_page=0x7f03004e;
        public static final int selvodor_ui_bottom_select_dialog=0x7f030055;
        public static final int selvodor_ui_config_dialog=0x7f030056;
        public static final int selvodor_ui_config_dialog_item=0x7f030057;
        public static final int selvodor_ui_line_divider=0x7f030058;
        public static final int selvodor_ui_line_vertical_divider=0x7f030059;
        public static final int selvodor_ui_select_item=0x7f03005a;
        public static final int selvodor_ui_select_popup_window=0x7f03005b;
        public static final int selvodor_ui_select_view=0x7f03005c;
        public static final int selvodor_white_actionbar=0x7f030061;
        public static final int alipayuser_login_fragment=0x7f030062;
        public static final int aliuser_layout_dot=0x7f030063;
        public static final int aliuser_webview=0x7f030064;
        public static final int aliuser_windvane=0x7f030065;
        public static final int aliwx_activity_at_msg_list=0x7f030066;
        public static final int aliwx_activity_send_at_msg_detail=0x7f030067;
        public static final int aliwx_activity_videoplayer=0x7f030068;
        public static final int aliwx_alert_dialog=0x7f030069;
        public static final int aliwx_at_message_receive_item=0x7f03006a;
        public static final int aliwx_at_message_receive_item_title=0x7f03006b;
        public static final int aliwx_at_message_send_item=0x7f03006c;
        public static final int aliwx_audio_flipper_from=0x7f03006d;
        public static final int aliwx_audio_flipper_to=0x7f03006e;
        public static final int aliwx_chatting=0x7f03006f;
        public static final int aliwx_chatting_bottom_selfhelp_menu_layout=0x7f030070;
        public static final int aliwx_chatting_detail=0x7f030071;
        public static final int aliwx_chatting_detail_audio_unread=0x7f030072;
        public static final int aliwx_chatting_detail_custom_msg=0x7f030073;
        public static final int aliwx_chatting_detail_download_image_progress=0x7f030074;
        public static final int aliwx_chatting_detail_download_video_init=0x7f030075;
        public static final int aliwx_chatting_detail_download_video_progress=0x7f030076;
        public static final int aliwx_chatting_detail_feedback_view=0x7f030077;
        public static final int aliwx_chatting_detail_first_new_msg_notify=0x7f030078;
        public static final int aliwx_chatting_detail_from=0x7f030079;
        public static final int aliwx_chatting_detail_gif=0x7f03007b;
        public static final int aliwx_chatting_detail_grid=0x7f03007c;
        public static final int aliwx_chatting_detail_item=0x7f03007f;
        public static final int aliwx_chatting_detail_item_focus_item=0x7f030080;
        public static final int aliwx_chatting_detail_item_leftname=0x7f030081;
        public static final int aliwx_chatting_detail_item_sendstate=0x7f030082;
        public static final int aliwx_chatting_detail_item_time=0x7f030083;
        public static final int aliwx_chatting_detail_item_video_size_stub=0x7f030084;
        public static final int aliwx_chatting_detail_left_from=0x7f030085;
        public static final int aliwx_chatting_detail_left_name=0x7f030086;
        public static final int aliwx_chatting_detail_left_right_head=0x7f030087;
        public static final int aliwx_chatting_detail_list=0x7f030088;
        public static final int aliwx_chatting_detail_msg_unread_count=0x7f030089;
        public static final int aliwx_chatting_detail_phrase_list=0x7f03008a;
        public static final int aliwx_chatting_detail_play_video_btn=0x7f03008b;
        public static final int aliwx_chatting_detail_receive_state=0x7f03008c;
        public static final int aliwx_chatting_detail_send_state=0x7f03008d;
        public static final int aliwx_chatting_detail_show_gif_progress=0x7f03008e;
        public static final int aliwx_chatting_detail_smily=0x7f03008f;
        public static final int aliwx_chatting_detail_smily_radio=0x7f030090;
        public static final int aliwx_chatting_detail_upload_video_progress=0x7f030091;
        public static final int aliwx_chatting_expand_view_pager_layout=0x7f030093;
        public static final int aliwx_check_code=0x7f030094;
        public static final int aliwx_cloud_chat_pwd_dialog=0x7f030095;
        public static final int aliwx_cloud_pwd_settting_hint=0x7f030096;
        public static final int aliwx_common_popup_bg=0x7f030097;
        public static final int aliwx_common_simple_title=0x7f030098;
        public static final int aliwx_contacts_header_layout=0x7f030099;
        public static final int aliwx_contacts_layout=0x7f03009a;
        public static final int aliwx_conversation_custom_view_item=0x7f03009b;
        public static final int aliwx_custom_item_without_head=0x7f03009c;
        public static final int aliwx_default_chatting_title=0x7f03009d;
        public static final int aliwx_empty_head_imageview=0x7f03009e;
        public static final int aliwx_enlarge_enhanced_text=0x7f03009f;
        public static final int aliwx_enlarge_enhanced_text_activity=0x7f0300a0;
        public static final int aliwx_enter_chatting_room_layout=0x7f0300a1;
        public static final int aliwx_fast_send_photo_popup_window=0x7f0300a2;
        public static final int aliwx_fast_send_photo_popup_window_cover=0x7f0300a3;
        public static final int aliwx_feedback=0x7f0300a4;
        public static final int aliwx_feedback_edit_view=0x7f0300a5;
        public static final int aliwx_fragment_at_msg_list=0x7f0300a6;
        public static final int aliwx_fragment_contacts=0x7f0300a7;
        public static final int aliwx_fragment_send_at_message_detail=0x7f0300a8;
        public static final int aliwx_gif_smily_item=0x7f0300a9;
        public static final int aliwx_gif_smily_show_layout=0x7f0300aa;
        public static final int aliwx_image_detail_fragment=0x7f0300ab;
        public static final int aliwx_image_view=0x7f0300ac;
        public static final int aliwx_imageview=0x7f0300ad;
        public static final int aliwx_imageviewer=0x7f0300ae;
        public static final int aliwx_list_dialog_item=0x7f0300af;
        public static final int aliwx_list_dialog_layout=0x7f0300b0;
        public static final int aliwx_member_item=0x7f0300b1;
        public static final int aliwx_message=0x7f0300b2;
        public static final int aliwx_message_item=0x7f0300b3;
        public static final int aliwx_message_layout=0x7f0300b4;
        public static final int aliwx_multi_image_player=0x7f0300b5;
        public static final int aliwx_multi_pick_album=0x7f0300b6;
        public static final int aliwx_multi_pick_album_item=0x7f0300b7;
        public static final int aliwx_multi_pick_gallery=0x7f0300b8;
        public static final int aliwx_multi_pick_gallery_item=0x7f0300b9;
        public static final int aliwx_pull_down_refresh_toast=0x7f0300ba;
        public static final int aliwx_pull_to_refresh_header=0x7f0300bb;
        public static final int aliwx_pull_to_refresh_header_1=0x7f0300bc;
        public static final int aliwx_record_dialog=0x7f0300bd;
        public static final int aliwx_reply_bar_select=0x7f0300be;
        public static final int aliwx_search_text=0x7f0300bf;
        public static final int aliwx_select_dialog=0x7f0300c0;
        public static final int aliwx_select_dialog_item=0x7f0300c1;
        public static final int aliwx_select_dialog_multichoice=0x7f0300c2;
        public static final int aliwx_select_dialog_singlechoice=0x7f0300c3;
        public static final int aliwx_self_help_menu_click_progress_layout=0x7f0300c4;
        public static final int aliwx_self_menu=0x7f0300c5;
        public static final int aliwx_send_at_msg_detail_contact_item=0x7f0300c6;
        public static final int aliwx_sliding_tab_receive=0x7f0300c8;
        public static final int aliwx_sliding_tab_send=0x7f0300c9;
        public static final int aliwx_smiley_detail_layout=0x7f0300ca;
        public static final int aliwx_smiley_indicator_item=0x7f0300cb;
        public static final int aliwx_smiley_layout=0x7f0300cc;
        public static final int aliwx_smily_delete_button=0x7f0300cd;
        public static final int aliwx_smily_item=0x7f0300ce;
        public static final int aliwx_template_audio_item=0x7f0300cf;
        public static final int aliwx_template_cloud_auto_reply_item=0x7f0300d0;
        public static final int aliwx_template_custom_item=0x7f0300d1;
        public static final int aliwx_template_flex_grid_item=0x7f0300d2;
        public static final int aliwx_template_flow_item=0x7f0300d3;
        public static final int aliwx_template_horizontal_item=0x7f0300d4;
        public static final int aliwx_template_image_text_item=0x7f0300d5;
        public static final int aliwx_template_text_item=0x7f0300d6;
        public static final int aliwx_template_vertical_item=0x7f0300d7;
        public static final int aliwx_template_webview_item=0x7f0300d8;
        public static final int aliwx_title_bar_shadow=0x7f0300d9;
        public static final int aliwx_title_self_state=0x7f0300da;
        public static final int aliwx_tooltip_chatwindow=0x7f0300db;
        public static final int aliwx_tooltip_chatwindow_2=0x7f0300dc;
        public static final int aliwx_tooltip_chatwindow_rec_funbar=0x7f0300dd;
        public static final int aliwx_tooltip_chatwindow_rec_text=0x7f0300de;
        public static final int aliwx_tooltip_head=0x7f0300df;
        public static final int aliwx_tooltip_popwindows=0x7f0300e0;
        public static final int aliwx_tribe_member_item=0x7f0300e1;
        public static final int aliwx_tribe_member_layout=0x7f0300e2;
        public static final int ap_abs_table_layout=0x7f0300e6;
        public static final int ap_checkcode_sender_horizontal_view=0x7f0300e7;
        public static final int artc_doctor_item=0x7f0300e8;
        public static final int au_checkcode_geter_layout=0x7f0300ea;
        public static final int au_inputbox=0x7f0300eb;
        public static final int au_pwdinputbox=0x7f0300ec;
        public static final int au_title_bar=0x7f0300ed;
        public static final int autocompletetextview=0x7f0300ee;
        public static final int btn_icon_radio=0x7f0300ef;
        public static final int calendarsdk_month_view=0x7f0300f0;
        public static final int calendarsdk_scene_calendar_fragment=0x7f0300f1;
        public static final int calendarsdk_scene_editor_fragment=0x7f0300f2;
        public static final int chatting_selfhelp_menu_bar=0x7f0300f3;
        public static final int chatting_selfhelp_sub_menu_item=0x7f0300f4;
        public static final int chatting_selfhelp_sub_menu_list=0x7f0300f5;
        public static final int checkbox_with_link_text=0x7f0300f6;
        public static final int common_edittext_layout=0x7f0300f7;
        public static final int contact_list_head=0x7f0300f8;
        public static final int coupon_list_item=0x7f0300fa;
        public static final int ddt_activity_browser=0x7f0300fb;
        public static final int ddt_alert_dialog=0x7f030106;
        public static final int ddt_app_progress_dialog=0x7f030108;
        /**
         * 提示条
         */
        public static final int ddt_banner_view=0x7f030109;
        public static final int ddt_browser_dialog_activity=0x7f03010a;
        public static final int ddt_comment_time_choose_dialog=0x7f03010c;
        public static final int ddt_head_search_show_history_item=0x7f030110;
        public static final int ddt_loading_have_bg=0x7f030118;
        public static final int ddt_loading_mask_layout=0x7f030119;
        public static final int ddt_my_tabhost_main=0x7f03011a;
        public static final int ddt_my_tabhost_tab=0x7f03011b;
        public static final int ddt_network_error_page=0x7f03011d;
        public static final int ddt_nocoupon_error_page=0x7f03011e;
        public static final int ddt_order_nologin_error_page=0x7f030120;
        public static final int ddt_refresh_button=0x7f030124;
        public static final int ddt_search_actionbar=0x7f030126;
        public static final int ddt_slide_tab_custom_title=0x7f030127;
        public static final int ddt_tb_dialog_frame=0x7f03012e;
        public static final int ddt_tb_dialog_item=0x7f03012f;
        public static final int ddt_tb_dialog_list_item_single_choice=0x7f030130;
        public static final int ddt_title_bar_with_refresh=0x7f030131;
        public static final int dialog=0x7f03018e;
        public static final int edittext=0x7f03018f;
        public static final int error_textview=0x7f030190;
        public static final int fd_act_doc_list=0x7f030191;
        public static final int fd_act_input_code=0x7f030192;
        public static final int fd_act_service_info=0x7f030193;
        public static final int fd_activity_childcare_detail=0x3403003d;
        public static final int fd_activity_childcare_detail_item0=0x3403003e;
        public static final int fd_activity_childcare_detail_item1=0x3403003f;
        public static final int fd_activity_childcare_knowledge=0x34030040;
        public static final int fd_activity_childcare_vaccine_list=0x34030041;
        public static final int fd_activity_doctor_advice=0x7f030196;
        public static final int fd_activity_doctor_advice_item=0x7f030197;
        public static final int fd_activity_phonecall=0x7f030198;
        public static final int fd_activity_search_hospital=0x7f030199;
        public static final int fd_activity_select_hospital=0x7f03019a;
        public static final int fd_activity_selectfydoc=0x7f03019b;
        public static final int fd_adapter_hospital_info_item=0x7f03019c;
        public static final int fd_adapter_interrogation_record=0x7f03019d;
        public static final int fd_adapter_textview_item=0x7f03019e;
        public static final int fd_apply_no_doctor_actionbar=0x7f03019f;
        public static final int fd_blood_sugar_doctor_item=0x7f0301a0;
        public static final int fd_child_list=0x34030053;
        public static final int fd_child_list_item=0x34030054;
        public static final int fd_childgrowknowledge_item=0x34030055;
        public static final int fd_childgrowknowledge_list_item=0x34030056;
        public static final int fd_childphysical_item=0x34030057;
        public static final int fd_childvaccine_detail_item=0x34030058;
        public static final int fd_childvaccine_list_item0=0x34030059;
        public static final int fd_childvaccine_list_item1=0x3403005a;
        public static final int fd_childvaccine_list_item2=0x3403005b;
        public static final int fd_comment_area_choose_dialog=0x7f0301a1;
        public static final int fd_comment_option_choose_dialog=0x7f0301a2;
        public static final int fd_comment_time_choose_dialog=0x7f0301a3;
        public static final int fd_current_week_visit_fragment=0x7f0301a4;
        public static final int fd_department_header_view=0x7f0301a5;
        public static final int fd_department_item=0x7f0301a6;
        public static final int fd_diatetes_guide=0x7f0301a7;
        public static final int fd_doctor_service_view=0x7f0301a8;
        public static final int fd_doctor_visit_page=0x7f0301a9;
        public static final int fd_drugkit_alarm_setting_layout=0x7f0301aa;
        public static final int fd_drugkit_item_layout=0x7f0301ab;
        public static final int fd_drugkit_list_layout=0x7f0301ac;
        public static final int fd_family_doctor=0x7f0301ad;
        public static final int fd_family_doctor_main_activity=0x7f0301ae;
        public static final int fd_family_information_body=0x7f0301af;
        public static final int fd_family_service=0x7f0301b0;
        public static final int fd_frg_doc_list=0x7f0301b2;
        public static final int fd_im_title=0x7f0301b3;
        public static final int fd_measure_time_choose_dialog=0x7f0301b4;
        public static final int fd_medassistant_item=0x7f0301b5;
        public static final int fd_medassistant_title_item=0x7f0301b6;
        public static final int fd_medassistent=0x7f0301b7;
        public static final int fd_no_data_error_page=0x7f0301b9;
        public static final int fd_popwindow_select_area=0x7f0301ba;
        public static final int fd_select_family_doctor=0x7f0301bb;
        public static final int fd_select_family_doctor_item=0x7f0301bc;
        public static final int fd_select_fydocinfo_actionbar=0x7f0301bd;
        public static final int fd_select_hospital_lever=0x7f0301be;
        public static final int fd_selectfamilydoctor_headview=0x7f0301bf;
        public static final int fd_selectfydoctor_information=0x7f0301c0;
        public static final int fd_service_agreement=0x7f0301c1;
        public static final int fd_service_agreement_actionbar=0x7f0301c2;
        public static final int fd_service_item=0x7f0301c3;
        public static final int fd_service_procotol=0x7f0301c4;
        public static final int fd_service_procotol_heardview=0x7f0301c5;
        public static final int fd_service_procotol_message_content=0x7f0301c6;
        public static final int fd_service_procotol_textview=0x7f0301c7;
        public static final int fd_service_protocal_actionbar=0x7f0301c8;
        public static final int fd_serviceprotocol_item=0x7f0301c9;
        public static final int fd_symptoms_item=0x7f0301ca;
        public static final int fd_transparent_layout=0x7f0301cb;
        public static final int fd_vaccine_details_item=0x3403006f;
        public static final int fd_vaccine_info_item=0x34030070;
        public static final int fd_vaccine_title_heard=0x34030071;
        public static final int fd_visit_doctor_item=0x7f0301cc;
        public static final int fd_visit_time_relate_item=0x7f0301cd;
        public static final int fd_week_visit_fragment_actionbar=0x7f0301ce;
    }


    public static final class menu {
        public static final int selvodor_base_msg_menu=0x7f100000;
        public static final int ddt_add;
        public static final int ddt_browser_menu=0x7f100001;
        public static final int ddt_delete_menu=0x7f100002;
        public static final int fd_search_memu=0x7f100003;
        public static final int menu_webview=0x7f100006;
        public static final int menu_webview_test=0x7f100007;
        public static final int menu_webview_test_setting=0x7f100008;
        public static final int tm_base_actionbar_menu=0x7f10000b;
        public static final int tm_rate_menu_order_comment=0x7f100010;

        static {
            ddt_add=0x34090000;
        }
    }


    public static final class raw {
        public static final int alipay_hw_buildmodle=0x7f070000;
        public static final int aliwx_itemmatch=0x7f070001;
        public static final int aliwx_play_completed=0x7f070002;
        public static final int aliwx_sent=0x7f070003;
        public static final int msp=0x7f070004;
        public static final int shakesound=0x7f070005;
        public static final int tm_cat_svg=0x7f070006;
        public static final int wangwangsent=0x7f070008;
    }


    public static final class string {
        /**
         *  添加宝宝信息
         */
        public static final int add_baby_info;
        public static final int browser_init_url;
        public static final int ddt_fd_child_add;
        public static final int ddt_fd_child_born;
        public static final int ddt_fd_child_calculate;
        public static final int ddt_fd_child_care;
        public static final int ddt_fd_child_health;
        public static final int ddt_fd_child_knowledge;
        public static final int ddt_fd_child_must;
        public static final int ddt_fd_child_next_health;
        public static final int ddt_fd_child_next_vacc;
        public static final int ddt_fd_child_vacc;
        public static final int dialog_message_confirm_cancel;
        public static final int dialog_message_remove_baby;
        public static final int empty_info;
        public static final int fd_babytitle;
        public static final int fd_cost;
        public static final int fd_free;
        public static final int fd_lookall;
        public static final int fd_no_data;
        public static final int fd_packup;
        public static final int fd_vaccinedetaile;
        public static final int jk_babyinfo_selected;
        public static final int jk_babyinfo_unselected;
        /**
         *  修改宝宝信息
         */
        public static final int modify_baby_info;
        /**
         *  推荐extra
         */
        public static final int recommend_extra_title;
        /**
         *  删除宝宝信息
         */
        public static final int remove_baby_info;
        /**
         *  保存宝宝信息
         */
        public static final int save_baby_info;
        /**
         *  网络请求错误
         */
        public static final int toast_message_network_error;
        public static final int toast_message_old_baby;
        /**
         *  解析宝宝生日错误
         */
        public static final int toast_message_parse_birthday_error;
        /**
         *  上传宝宝信息错误
         */
        public static final int toast_message_upload_data_error;

        static {
            add_baby_info=0x34070002;
            browser_init_url=0x7f0c0255;
            ddt_fd_child_add=0x7f0c02de;
            ddt_fd_child_born=0x7f0c02e0;
            ddt_fd_child_calculate=0x7f0c02e1;
            ddt_fd_child_care=0x7f0c02e2;
            ddt_fd_child_health=0x7f0c02e3;
            ddt_fd_child_knowledge=0x7f0c02e4;
            ddt_fd_child_must=0x7f0c02e5;
            ddt_fd_child_next_health=0x7f0c02e6;
            ddt_fd_child_next_vacc=0x7f0c02e7;
            ddt_fd_child_vacc=0x7f0c02e8;
            dialog_message_confirm_cancel=0x340700f8;
            dialog_message_remove_baby=0x340700f9;
            empty_info=0x34070160;
            fd_babytitle=0x7f0c04d2;
            fd_cost=0x7f0c04f7;
            fd_free=0x7f0c0549;
            fd_lookall=0x7f0c056b;
            fd_no_data=0x7f0c0584;
            fd_packup=0x7f0c0592;
            fd_vaccinedetaile=0x7f0c05e1;
            jk_babyinfo_selected=0x7f0c06f1;
            jk_babyinfo_unselected=0x7f0c06f2;
            modify_baby_info=0x3407018f;
            recommend_extra_title=0x7f0c08a5;
            remove_baby_info=0x34070191;
            save_baby_info=0x34070193;
            toast_message_network_error=0x7f0c0c6e;
            toast_message_old_baby=0x34070196;
            toast_message_parse_birthday_error=0x34070197;
            toast_message_upload_data_error=0x34070198;
        }
    }
}
