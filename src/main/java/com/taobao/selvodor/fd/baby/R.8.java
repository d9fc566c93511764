package com.taobao.selvodor.fd.baby;

public final class R {

    public static final class drawable {

        public static final int aliuser_sub_button_sub_darkbg=0x7f020126;

        public static final int aliuser_subsub_btn_color=0x7f020127;

        public static final int aliuser_table_arrow=0x7f020128;

        public static final int aliuser_table_bottom_press=0x7f020129;

        public static final int aliuser_table_bottom_selector=0x7f02012a;

        public static final int aliuser_table_center_press=0x7f02012b;

        public static final int aliuser_table_center_selector=0x7f02012c;

        public static final int aliuser_table_item_bottom_normal=0x7f02012d;

        public static final int aliuser_table_item_bottom_normal_selector=0x7f02012e;

        public static final int aliuser_table_item_press=0x7f02012f;

        public static final int aliuser_table_item_sticky=0x7f020130;

        public static final int aliuser_table_item_top_center=0x7f020131;

        public static final int aliuser_table_item_top_center_selector=0x7f020132;

        public static final int aliuser_table_normal=0x7f020133;

        public static final int aliuser_table_normal_press=0x7f020134;

        public static final int aliuser_table_normal_selector=0x7f020135;

        public static final int aliuser_table_sticky_selector=0x7f020136;

        public static final int aliuser_table_top_press=0x7f020137;

        public static final int aliuser_table_top_selector=0x7f020138;

        public static final int aliuser_title_back_bar_btn_selector=0x7f020139;

        public static final int aliuser_title_back_down=0x7f02013a;

        public static final int aliuser_title_back_normal=0x7f02013b;

        public static final int aliuser_title_bar_btn_bg=0x7f02013c;

        public static final int aliuser_title_bar_btn_bg_press=0x7f02013d;

        public static final int aliuser_title_bar_btn_selector=0x7f02013e;

        public static final int aliuser_title_progree_bar=0x7f02013f;

        public static final int aliuser_title_progree_bar_bg=0x7f020140;

        public static final int aliwx_alert_dialog_item_bg=0x7f020141;

        public static final int aliwx_arrow=0x7f020142;

        public static final int aliwx_as6=0x7f020143;

        public static final int aliwx_at6=0x7f020144;

        public static final int aliwx_audio_unread=0x7f020145;

        public static final int aliwx_bg_photo_window=0x7f020146;

        public static final int aliwx_bg_photo_window_normal=0x7f020147;

        public static final int aliwx_bg_photo_window_pressed=0x7f020148;

        public static final int aliwx_bg_source=0x7f020149;

        public static final int aliwx_blue_button_bg_nor=0x7f02014a;

        public static final int aliwx_blue_button_bg_p=0x7f02014b;

        public static final int aliwx_btn_add=0x7f02014c;

        public static final int aliwx_btn_disable=0x7f02014d;

        public static final int aliwx_btn_search_bar=0x7f02014e;

        public static final int aliwx_btn_text_color=0x7f02014f;

        public static final int aliwx_center_audio_backgroud_from=0x7f020150;

        public static final int aliwx_chat_tribe_profile=0x7f020151;

        public static final int aliwx_chatfrom_play_01=0x7f020152;

        public static final int aliwx_chatfrom_play_02=0x7f020153;

        public static final int aliwx_chatfrom_play_03=0x7f020154;

        public static final int aliwx_chatfrom_play_r01=0x7f020155;

        public static final int aliwx_chatfrom_play_r02=0x7f020156;

        public static final int aliwx_chatfrom_play_r03=0x7f020157;

        public static final int aliwx_chatto_voice_playing_f1=0x7f020158;

        public static final int aliwx_chatto_voice_playing_f2=0x7f020159;

        public static final int aliwx_chatto_voice_playing_f3=0x7f02015a;

        public static final int aliwx_cloud_msg_forget_password=0x7f02015b;

        public static final int aliwx_cloud_msg_forget_password_normal=0x7f02015c;

        public static final int aliwx_cloud_msg_forget_password_press=0x7f02015d;

        public static final int aliwx_column_first_grade_color=0x7f02015e;

        public static final int aliwx_column_second_grade_color=0x7f02015f;

        public static final int aliwx_column_third_grade_color=0x7f020160;

        public static final int aliwx_comment_l=0x7f020161;

        public static final int aliwx_comment_l_bg=0x7f020162;

        public static final int aliwx_comment_l_green=0x7f020163;

        public static final int aliwx_comment_l_green_bg=0x7f020164;

        public static final int aliwx_comment_l_green_press=0x7f020165;

        public static final int aliwx_comment_l_nested=0x7f020166;

        public static final int aliwx_comment_l_orange=0x7f020167;

        public static final int aliwx_comment_l_orange_bg=0x7f020168;

        public static final int aliwx_comment_l_orange_press=0x7f020169;

        public static final int aliwx_comment_l_press=0x7f02016a;

        public static final int aliwx_comment_middle_n=0x7f02016b;

        public static final int aliwx_comment_middle_p=0x7f02016c;

        public static final int aliwx_comment_r=0x7f02016d;

        public static final int aliwx_comment_r_bg=0x7f02016e;

        public static final int aliwx_comment_r_green=0x7f02016f;

        public static final int aliwx_comment_r_green_bg=0x7f020170;

        public static final int aliwx_comment_r_green_press=0x7f020171;

        public static final int aliwx_comment_r_nested=0x7f020172;

        public static final int aliwx_comment_r_orange=0x7f020173;

        public static final int aliwx_comment_r_orange_bg=0x7f020174;

        public static final int aliwx_comment_r_orange_press=0x7f020175;

        public static final int aliwx_comment_r_press=0x7f020176;

        public static final int aliwx_common_back_btn_bg=0x7f020177;

        public static final int aliwx_common_back_btn_bg_white=0x7f020178;

        public static final int aliwx_common_back_btn_normal=0x7f020179;

        public static final int aliwx_common_back_btn_pressed=0x7f02017a;

        public static final int aliwx_common_back_btn_white_normal=0x7f02017b;

        public static final int aliwx_common_back_btn_white_pressed=0x7f02017c;

        public static final int aliwx_common_blue_btn_bg=0x7f02017d;

        public static final int aliwx_common_blue_oval_bg=0x7f02017e;

        public static final int aliwx_common_check_bg=0x7f02017f;

        public static final int aliwx_common_checkbox_normal=0x7f020180;

        public static final int aliwx_common_checkbox_normal_new=0x7f020181;

        public static final int aliwx_common_checkbox_pressed=0x7f020182;

        public static final int aliwx_common_checkbox_pressed_new=0x7f020183;

        public static final int aliwx_common_dialog_content_bg=0x7f020184;

        public static final int aliwx_common_dialog_white_bg=0x7f020185;

        public static final int aliwx_common_double_line=0x7f020186;

        public static final int aliwx_common_green_btn_bg=0x7f020187;

        public static final int aliwx_common_grey_btn_bg=0x7f020188;

        public static final int aliwx_common_grey_btn_textcolor=0x7f020189;

        public static final int aliwx_common_white_btn_bg=0x7f02018a;

        public static final int aliwx_commont_title_btn_text=0x7f02018b;

        public static final int aliwx_contacts_search_btn_bg=0x7f02018c;

        public static final int aliwx_contacts_search_btn_text_bg=0x7f02018d;

        public static final int aliwx_cover_avatar=0x7f02018e;

        public static final int aliwx_default_black_bg=0x7f02018f;

        public static final int aliwx_default_gallery_image=0x7f020190;

        public static final int aliwx_default_photo=0x7f020191;

        public static final int aliwx_default_photo_right=0x7f020192;

        public static final int aliwx_dialog_content_bg=0x7f020193;

        public static final int aliwx_divider=0x7f020194;

        public static final int aliwx_download_original_button=0x7f020195;

        public static final int aliwx_download_video_fail=0x7f020196;

        public static final int aliwx_editor_more_normal=0x7f020197;

        public static final int aliwx_editor_more_pressed=0x7f020198;

        public static final int aliwx_empty_head=0x7f020199;

        public static final int aliwx_emptystate_fail_image=0x7f02019a;

        public static final int aliwx_fail_photo_left=0x7f02019b;

        public static final int aliwx_fail_photo_right=0x7f02019c;

        public static final int aliwx_friend_item_bg=0x7f02019d;

        public static final int aliwx_friends_search_icon=0x7f02019e;

        public static final int aliwx_friends_search_icon_pressed=0x7f02019f;

        public static final int aliwx_g001=0x7f0201a0;

        public static final int aliwx_g002=0x7f0201a1;

        public static final int aliwx_g003=0x7f0201a2;

        public static final int aliwx_g004=0x7f0201a3;

        public static final int aliwx_g005=0x7f0201a4;

        public static final int aliwx_g006=0x7f0201a5;

        public static final int aliwx_g007=0x7f0201a6;

        public static final int aliwx_g008=0x7f0201a7;

        public static final int aliwx_g009=0x7f0201a8;

        public static final int aliwx_g010=0x7f0201a9;

        public static final int aliwx_g011=0x7f0201aa;

        public static final int aliwx_g012=0x7f0201ab;

        public static final int aliwx_g013=0x7f0201ac;

        public static final int aliwx_g014=0x7f0201ad;

        public static final int aliwx_g015=0x7f0201ae;

        public static final int aliwx_g016=0x7f0201af;

        public static final int aliwx_g017=0x7f0201b0;

        public static final int aliwx_g018=0x7f0201b1;

        public static final int aliwx_g019=0x7f0201b2;

        public static final int aliwx_g020=0x7f0201b3;

        public static final int aliwx_g021=0x7f0201b4;

        public static final int aliwx_goto_chat_list_bottom_bg=0x7f0201b5;

        public static final int aliwx_goto_chat_list_bottom_icon=0x7f0201b6;

        public static final int aliwx_gray_button_bg_nor=0x7f0201b7;

        public static final int aliwx_gray_button_bg_p=0x7f0201b8;

        public static final int aliwx_green_button_bg_nor=0x7f0201b9;

        public static final int aliwx_green_button_bg_p=0x7f0201ba;

        public static final int aliwx_head_bg_0=0x7f0201bb;

        public static final int aliwx_head_default=0x7f0201bc;

        public static final int aliwx_hold_to_speak_icon_voice=0x7f0201bd;

        public static final int aliwx_hold_to_speak_icon_voice2=0x7f0201be;

        public static final int aliwx_hold_to_speak_icon_voice3=0x7f0201bf;

        public static final int aliwx_hold_to_speak_icon_voice4=0x7f0201c0;

        public static final int aliwx_horizontal_divider_line=0x7f0201c1;

        public static final int aliwx_ic_pulltorefresh_arrow=0x7f0201c2;

        public static final int aliwx_icon_rec_tab_select=0x7f0201c3;

        public static final int aliwx_icon_rec_tab_unselect=0x7f0201c4;

        public static final int aliwx_icon_send_tab_select=0x7f0201c5;

        public static final int aliwx_icon_send_tab_unselect=0x7f0201c6;

        public static final int aliwx_icon_write=0x7f0201c7;

        public static final int aliwx_image_download_fail_view=0x7f0201c8;

        public static final int aliwx_image_viewer_bg=0x7f0201c9;

        public static final int aliwx_imageviewer_btn_bg_d=0x7f0201ca;

        public static final int aliwx_imageviewer_btn_bg_n=0x7f0201cb;

        public static final int aliwx_img_loading=0x7f0201cc;

        public static final int aliwx_input_status_image=0x7f0201cd;

        public static final int aliwx_input_text_bg=0x7f0201ce;

        public static final int aliwx_loading_progress=0x7f0201cf;

        public static final int aliwx_location_msg_bg=0x7f0201d0;

        public static final int aliwx_menu_del_msg=0x7f0201d1;

        public static final int aliwx_msg_unsent=0x7f0201d2;

        public static final int aliwx_my_progress=0x7f0201d3;

        public static final int aliwx_new_red_bg=0x7f0201d4;

        public static final int aliwx_news_background=0x7f0201d5;

        public static final int aliwx_no_network_icn=0x7f0201d6;

        public static final int aliwx_notification_bg=0x7f0201d7;

        public static final int aliwx_photo_group_offline=0x7f0201d8;

        public static final int aliwx_photo_group_online=0x7f0201d9;

        public static final int aliwx_photo_self_offline=0x7f0201da;

        public static final int aliwx_photo_self_online=0x7f0201db;

        public static final int aliwx_pic_more_bg=0x7f0201dc;

        public static final int aliwx_picture_select=0x7f0201dd;

        public static final int aliwx_picture_select_titlebar=0x7f0201de;

        public static final int aliwx_picture_unselect=0x7f0201df;

        public static final int aliwx_picture_unselect_titlebar=0x7f0201e0;

        public static final int aliwx_player_playbtn=0x7f0201e1;

        public static final int aliwx_player_replaybtn=0x7f0201e2;

        public static final int aliwx_pub_bg_emple=0x7f0201e4;

        public static final int aliwx_pub_btn_white_nor=0x7f0201e5;

        public static final int aliwx_receive_tab_icon=0x7f0201e6;

        public static final int aliwx_record_bg=0x7f0201e7;

        public static final int aliwx_record_btn_bg=0x7f0201e8;

        public static final int aliwx_record_btn_green_bg=0x7f0201e9;

        public static final int aliwx_record_btn_orange_bg=0x7f0201ea;

        public static final int aliwx_record_delete=0x7f0201eb;

        public static final int aliwx_record_dialog_bg1=0x7f0201ec;

        public static final int aliwx_record_dialog_bg2=0x7f0201ed;

        public static final int aliwx_record_not_send=0x7f0201ee;

        public static final int aliwx_recordbutton_normal_bg=0x7f0201ef;

        public static final int aliwx_recordbutton_normal_bg_green=0x7f0201f0;

        public static final int aliwx_recordbutton_normal_bg_orange=0x7f0201f1;

        public static final int aliwx_recordbutton_pressed_bg=0x7f0201f2;

        public static final int aliwx_recordbutton_pressed_bg_green=0x7f0201f3;

        public static final int aliwx_recordbutton_pressed_bg_orange=0x7f0201f4;

        public static final int aliwx_refresh_toast_bg=0x7f0201f5;

        public static final int aliwx_refresh_toast_failed=0x7f0201f6;

        public static final int aliwx_refresh_toast_suc=0x7f0201f7;

        public static final int aliwx_reply_bar_album=0x7f0201f8;

        public static final int aliwx_reply_bar_camera=0x7f0201f9;

        public static final int aliwx_reply_bar_close_normal=0x7f0201fa;

        public static final int aliwx_reply_bar_close_pressed=0x7f0201fb;

        public static final int aliwx_reply_bar_expand=0x7f0201fc;

        public static final int aliwx_reply_bar_expand_checked=0x7f0201fd;

        public static final int aliwx_reply_bar_expand_normal=0x7f0201fe;

        public static final int aliwx_reply_bar_expand_pressed=0x7f0201ff;

        public static final int aliwx_reply_bar_expand_unchecked=0x7f020200;

        public static final int aliwx_reply_bar_face_bg=0x7f020201;

        public static final int aliwx_reply_bar_face_normal=0x7f020202;

        public static final int aliwx_reply_bar_face_pressed=0x7f020203;

        public static final int aliwx_reply_bar_face_view_bg=0x7f020204;

        public static final int aliwx_reply_bar_hide_menu=0x7f020205;

        public static final int aliwx_reply_bar_hide_menu_normal=0x7f020206;

        public static final int aliwx_reply_bar_hide_menu_pressed=0x7f020207;

        public static final int aliwx_reply_bar_keyboard_bg=0x7f020208;

        public static final int aliwx_reply_bar_record_bg=0x7f020209;

        public static final int aliwx_reply_bar_record_normal=0x7f02020a;

        public static final int aliwx_reply_bar_record_pressed=0x7f02020b;

        public static final int aliwx_reply_bar_record_view_bg=0x7f02020c;

        public static final int aliwx_reply_bar_shortvideo=0x7f02020d;

        public static final int aliwx_reply_bar_shortvideo_new=0x7f02020e;

        public static final int aliwx_reply_bar_show_menu=0x7f02020f;

        public static final int aliwx_reply_bar_show_menu_normal=0x7f020210;

        public static final int aliwx_reply_bar_show_menu_pressed=0x7f020211;

        public static final int aliwx_reply_bar_text_normal=0x7f020212;

        public static final int aliwx_reply_bar_text_pressed=0x7f020213;

        public static final int aliwx_room_head_default=0x7f020215;

        public static final int aliwx_s001=0x7f020216;

        public static final int aliwx_s002=0x7f020217;

        public static final int aliwx_s003=0x7f020218;

        public static final int aliwx_s004=0x7f020219;

        public static final int aliwx_s005=0x7f02021a;

        public static final int aliwx_s006=0x7f02021b;

        public static final int aliwx_s007=0x7f02021c;

        public static final int aliwx_s008=0x7f02021d;

        public static final int aliwx_s009=0x7f02021e;

        public static final int aliwx_s010=0x7f02021f;

        public static final int aliwx_s011=0x7f020220;

        public static final int aliwx_s012=0x7f020221;

        public static final int aliwx_s013=0x7f020222;

        public static final int aliwx_s014=0x7f020223;

        public static final int aliwx_s015=0x7f020224;

        public static final int aliwx_s016=0x7f020225;

        public static final int aliwx_s017=0x7f020226;

        public static final int aliwx_s018=0x7f020227;

        public static final int aliwx_s019=0x7f020228;

        public static final int aliwx_s020=0x7f020229;

        public static final int aliwx_s021=0x7f02022a;

        public static final int aliwx_s022=0x7f02022b;

        public static final int aliwx_s023=0x7f02022c;

        public static final int aliwx_s024=0x7f02022d;

        public static final int aliwx_s025=0x7f02022e;

        public static final int aliwx_s026=0x7f02022f;

        public static final int aliwx_s027=0x7f020230;

        public static final int aliwx_s028=0x7f020231;

        public static final int aliwx_s029=0x7f020232;

        public static final int aliwx_s030=0x7f020233;

        public static final int aliwx_s031=0x7f020234;

        public static final int aliwx_s032=0x7f020235;

        public static final int aliwx_s033=0x7f020236;

        public static final int aliwx_s034=0x7f020237;

        public static final int aliwx_s035=0x7f020238;

        public static final int aliwx_s036=0x7f020239;

        public static final int aliwx_s037=0x7f02023a;

        public static final int aliwx_s038=0x7f02023b;

        public static final int aliwx_s039=0x7f02023c;

        public static final int aliwx_s040=0x7f02023d;

        public static final int aliwx_s041=0x7f02023e;

        public static final int aliwx_s042=0x7f02023f;

        public static final int aliwx_s043=0x7f020240;

        public static final int aliwx_s044=0x7f020241;

        public static final int aliwx_s045=0x7f020242;

        public static final int aliwx_s046=0x7f020243;

        public static final int aliwx_s047=0x7f020244;

        public static final int aliwx_s048=0x7f020245;

        public static final int aliwx_s049=0x7f020246;

        public static final int aliwx_s050=0x7f020247;

        public static final int aliwx_s051=0x7f020248;

        public static final int aliwx_s052=0x7f020249;

        public static final int aliwx_s053=0x7f02024a;

        public static final int aliwx_s054=0x7f02024b;

        public static final int aliwx_s055=0x7f02024c;

        public static final int aliwx_s056=0x7f02024d;

        public static final int aliwx_s057=0x7f02024e;

        public static final int aliwx_s058=0x7f02024f;

        public static final int aliwx_s059=0x7f020250;

        public static final int aliwx_s060=0x7f020251;

        public static final int aliwx_s061=0x7f020252;

        public static final int aliwx_s062=0x7f020253;

        public static final int aliwx_s063=0x7f020254;

        public static final int aliwx_s064=0x7f020255;

        public static final int aliwx_s065=0x7f020256;

        public static final int aliwx_s066=0x7f020257;

        public static final int aliwx_s067=0x7f020258;

        public static final int aliwx_s068=0x7f020259;

        public static final int aliwx_s069=0x7f02025a;

        public static final int aliwx_s070=0x7f02025b;

        public static final int aliwx_s071=0x7f02025c;

        public static final int aliwx_s072=0x7f02025d;

        public static final int aliwx_s073=0x7f02025e;

        public static final int aliwx_s074=0x7f02025f;

        public static final int aliwx_s075=0x7f020260;

        public static final int aliwx_s076=0x7f020261;

        public static final int aliwx_s077=0x7f020262;

        public static final int aliwx_s078=0x7f020263;

        public static final int aliwx_s079=0x7f020264;

        public static final int aliwx_s080=0x7f020265;

        public static final int aliwx_s081=0x7f020266;

        public static final int aliwx_s082=0x7f020267;

        public static final int aliwx_s083=0x7f020268;

        public static final int aliwx_s084=0x7f020269;

        public static final int aliwx_s085=0x7f02026a;

        public static final int aliwx_s086=0x7f02026b;

        public static final int aliwx_s087=0x7f02026c;

        public static final int aliwx_s088=0x7f02026d;

        public static final int aliwx_s089=0x7f02026e;

        public static final int aliwx_s090=0x7f02026f;

        public static final int aliwx_s091=0x7f020270;

        public static final int aliwx_s092=0x7f020271;

        public static final int aliwx_s093=0x7f020272;

        public static final int aliwx_s094=0x7f020273;

        public static final int aliwx_s095=0x7f020274;

        public static final int aliwx_s096=0x7f020275;

        public static final int aliwx_s097=0x7f020276;

        public static final int aliwx_s098=0x7f020277;

        public static final int aliwx_s099=0x7f020278;

        public static final int aliwx_search_icon=0x7f020279;

        public static final int aliwx_search_icon_delete_bg=0x7f02027a;

        public static final int aliwx_search_icon_delete_normal=0x7f02027b;

        public static final int aliwx_search_icon_delete_pressed=0x7f02027c;

        public static final int aliwx_search_text_bg=0x7f02027d;

        public static final int aliwx_selected=0x7f02027e;

        public static final int aliwx_self_help_menu_icon=0x7f02027f;

        public static final int aliwx_self_help_menu_pop_bg=0x7f020280;

        public static final int aliwx_send_original_btn_off=0x7f020281;

        public static final int aliwx_send_original_btn_on=0x7f020282;

        public static final int aliwx_send_tab_icon=0x7f020283;

        public static final int aliwx_shanchu_dw=0x7f020284;

        public static final int aliwx_shanchu_nm=0x7f020285;

        public static final int aliwx_smily_delete_bg=0x7f020286;

        public static final int aliwx_smily_tab_bg=0x7f020287;

        public static final int aliwx_smily_tab_normal=0x7f020288;

        public static final int aliwx_smily_tab_selected=0x7f020289;

        public static final int aliwx_smily_text_color=0x7f02028a;

        public static final int aliwx_sysmsg_item_bg=0x7f02028b;

        public static final int aliwx_sysmsgbg=0x7f02028c;

        public static final int aliwx_time_text_view_border=0x7f02028d;

        public static final int aliwx_title_loading_normal=0x7f02028e;

        public static final int aliwx_tooltip_button=0x7f02028f;

        public static final int aliwx_tooltip_button_first=0x7f020290;

        public static final int aliwx_tooltip_button_first_checked=0x7f020291;

        public static final int aliwx_tooltip_button_last=0x7f020292;

        public static final int aliwx_tooltip_button_last_checked=0x7f020293;

        public static final int aliwx_tooltip_button_middle=0x7f020294;

        public static final int aliwx_tooltip_button_middle_checked=0x7f020295;

        public static final int aliwx_tooltip_button_middle_with_right=0x7f020296;

        public static final int aliwx_tooltip_icon_f=0x7f020297;

        public static final int aliwx_tooltip_icon_nf=0x7f020298;

        public static final int aliwx_tooltip_listview_divider=0x7f020299;

        public static final int aliwx_tooltip_triangle=0x7f02029a;

        public static final int aliwx_top_delete_bg=0x7f02029b;

        public static final int aliwx_top_delete_normal=0x7f02029c;

        public static final int aliwx_top_delete_pressed=0x7f02029d;

        public static final int aliwx_topbar_at_icon_new=0x7f02029e;

        public static final int aliwx_topbar_icon_download_bg=0x7f02029f;

    }

}
