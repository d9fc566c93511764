package com.taobao.selvodor.fd.baby;

public final class R {

    public static final class color{
        public static final int aliwx_tab_text_color=0x7f0e04bf;

        public static final int aliwx_taobao_item_text_color=0x7f0e010a;

        public static final int aliwx_taobao_item_text_color2=0x7f0e010b;

        public static final int aliwx_text_color_at_notify=0x7f0e010c;

        public static final int aliwx_text_color_at_unread=0x7f0e010d;

        public static final int aliwx_text_color_black=0x7f0e010e;

        public static final int aliwx_text_color_blue=0x7f0e010f;

        public static final int aliwx_text_color_gray=0x7f0e0110;

        public static final int aliwx_text_color_link=0x7f0e0111;

        public static final int aliwx_third_grade_color=0x7f0e0112;

        public static final int aliwx_third_text_color=0x7f0e0113;

        public static final int aliwx_time_text_background=0x7f0e0114;

        public static final int aliwx_title_bar_shadow_color=0x7f0e0115;

        public static final int aliwx_top_conversation_pressed_bg_color=0x7f0e0116;

        public static final int aliwx_top_grade_color=0x7f0e0117;

        public static final int aliwx_transparent_bg_gray_color=0x7f0e0118;

        public static final int aliwx_white=0x7f0e0119;

        public static final int aliwx_white_btn_text_color=0x7f0e011a;

        public static final int aliwx_wq_common_button_disable_color=0x7f0e011b;

        public static final int aliwx_wq_common_green_button_color=0x7f0e011c;

        public static final int aliwx_wq_common_green_button_press_color=0x7f0e011d;

        public static final int aliwx_wq_common_grey_button_color=0x7f0e011e;

        public static final int aliwx_wq_common_grey_button_press_color=0x7f0e011f;

        public static final int aliwx_wxtribe_title_color=0x7f0e0120;

        public static final int app_titlebar_bg_color=0x7f0e0121;

        public static final int artc_bg_80black=0x7f0e0122;

        public static final int backgroudColor=0x7f0e0123;

        public static final int background=0x7f0e0124;

        public static final int backgroundCatColor=0x7f0e0125;

        public static final int background_gray=0x7f0e0126;

        public static final int bg_child_cell=0x7f0e0127;

        public static final int bg_default=0x7f0e0128;

        public static final int bg_default2=0x7f0e0129;

        public static final int bg_default_string=0x7f0e012a;

        public static final int bg_gray=0x7f0e012b;

        public static final int bg_red=0x7f0e012c;

        public static final int bg_white=0x7f0e012d;

        public static final int bggrayoneself=0x7f0e012e;

        public static final int black=0x7f0e012f;

        public static final int blue=0x7f0e0130;

        public static final int blue1=0x7f0e0131;

        public static final int blue2=0x7f0e0132;

        public static final int blue_1a=0x7f0e0133;

        public static final int blue_1cbfa6=0x7f0e0134;

        public static final int blue_44=0x7f0e0135;

        public static final int blue_44c0da=0x7f0e0136;

        public static final int blue_45=0x7f0e0137;

        public static final int blue_m=0x7f0e0138;

        public static final int blue_number=0x7f0e0139;

        public static final int brightBlue=0x7f0e013a;

        public static final int button_disable=0x7f0e013b;

        public static final int colorActionBar=0x7f0e013c;

        public static final int colorBlack=0x7f0e013d;

        public static final int colorBlue=0x7f0e013e;

        public static final int colorDarkBlue=0x7f0e013f;

        public static final int colorDeepViolet=0x7f0e0140;

        public static final int colorEnableFalse=0x7f0e0141;

        public static final int colorGray=0x7f0e0142;

        public static final int colorGreen=0x7f0e0143;

        public static final int colorLightBlue=0x7f0e0144;

        public static final int colorLightGray=0x7f0e0145;

        public static final int colorOrange=0x7f0e0146;

        public static final int colorRed=0x7f0e0147;

        public static final int colorTaobao=0x7f0e0148;

        public static final int colorViolet=0x7f0e0149;

        public static final int colorWhite=0x7f0e014a;

        public static final int color_dddddd=0x7f0e014b;

        public static final int color_gray_369=0x7f0e014c;

        public static final int colorccc=0x7f0e014e;

        public static final int common_background_color=0x7f0e014f;

        public static final int common_background_color_gray=0x7f0e0150;

        public static final int contacts_clipwathcer_image_border=0x7f0e0151;

        public static final int contacts_convenient_bg=0x7f0e0152;

        public static final int contacts_select=0x7f0e0153;

        public static final int cuw_dialog_title=0x7f0e0154;

        public static final int dark_grey=0x7f0e0155;

        public static final int ddt_1a_text=0x7f0e0158;

        public static final int ddt_33_text=0x7f0e0159;

        public static final int ddt_38_bg=0x7f0e015a;

        public static final int ddt_4122_text=0x7f0e015b;

        public static final int ddt_66_text=0x7f0e015c;

        public static final int ddt_90_1a=0x7f0e015d;

        public static final int ddt_999999_text=0x7f0e015e;

        public static final int ddt_99_text=0x7f0e015f;

        public static final int ddt_alpha=0x7f0e0160;

        public static final int ddt_bb_text=0x7f0e0161;

        public static final int ddt_bg_dish_menu_category=0x7f0e0162;

        public static final int ddt_black_3=0x7f0e0163;

        public static final int ddt_block=0x7f0e0164;

        public static final int ddt_block_10=0x7f0e0165;

        public static final int ddt_block_20=0x7f0e0166;

        public static final int ddt_block_30=0x7f0e0167;

        public static final int ddt_block_40=0x7f0e0168;

        public static final int ddt_block_45=0x7f0e0169;

        public static final int ddt_block_4A=0x7f0e016a;

        public static final int ddt_block_4A6A=0x7f0e016b;

        public static final int ddt_block_50=0x7f0e016c;

        public static final int ddt_block_60=0x7f0e016d;

        public static final int ddt_block_70=0x7f0e016e;

        public static final int ddt_block_85=0x7f0e016f;

        public static final int ddt_block_location=0x7f0e0170;

        public static final int ddt_button_red=0x7f0e0171;

        public static final int ddt_card_text=0x7f0e0172;

        public static final int ddt_card_title=0x7f0e0173;

        public static final int ddt_chihuo_head_line=0x7f0e0174;

        public static final int ddt_color_80=0x7f0e0175;

        public static final int ddt_color_ba=0x7f0e0176;

        public static final int ddt_comment_nick_color=0x7f0e0177;

        public static final int ddt_comment_yellow=0x7f0e0178;

        public static final int ddt_dcd8d5_line=0x7f0e0179;

        public static final int ddt_desred=0x7f0e017a;

        public static final int ddt_discount_text_color=0x7f0e017b;

        public static final int ddt_dish_delivery_time_normal=0x7f0e017c;

        public static final int ddt_dish_delivery_time_notice=0x7f0e017d;

        public static final int ddt_ee3f23_text=0x7f0e017e;

        public static final int ddt_f8f2ef=0x7f0e017f;

        public static final int ddt_foot_bar=0x7f0e0180;

        public static final int ddt_func_header=0x7f0e0181;

        public static final int ddt_gray=0x7f0e0182;

        public static final int ddt_gray_10=0x7f0e0183;

        public static final int ddt_gray_2=0x7f0e0184;

        public static final int ddt_gray_a5=0x7f0e0185;

        public static final int ddt_gray_comment_time=0x7f0e0186;

        public static final int ddt_gray_d8=0x7f0e0187;

        public static final int ddt_gray_d9=0x7f0e0188;

        public static final int ddt_gray_dd=0x7f0e0189;

        public static final int ddt_gray_location=0x7f0e018a;

        public static final int ddt_green=0x7f0e018b;

        public static final int ddt_green_light=0x7f0e018c;

        public static final int ddt_home_line=0x7f0e018d;

        public static final int ddt_hongbao_yellow=0x7f0e018e;

        public static final int ddt_if_delete=0x7f0e018f;

        public static final int ddt_if_delete_pressed=0x7f0e0190;

        public static final int ddt_if_ic_ding=0x7f0e0191;

        public static final int ddt_if_ic_hui=0x7f0e0192;

        public static final int ddt_if_ic_ka=0x7f0e0193;

        public static final int ddt_if_ic_quan=0x7f0e0194;

        public static final int ddt_if_ic_wai=0x7f0e0195;

        public static final int ddt_if_message_activity=0x7f0e0196;

        public static final int ddt_if_message_quan=0x7f0e0197;

        public static final int ddt_if_message_reserve=0x7f0e0198;

        public static final int ddt_if_message_takeout=0x7f0e0199;

        public static final int ddt_if_my_bao_paysuccess=0x7f0e019a;

        public static final int ddt_if_my_blue=0x7f0e019b;

        public static final int ddt_if_my_dingdan=0x7f0e019c;

        public static final int ddt_if_my_duihuan=0x7f0e019d;

        public static final int ddt_if_my_fanka=0x7f0e019e;

        public static final int ddt_if_my_pingjia=0x7f0e019f;

        public static final int ddt_if_my_quan=0x7f0e01a0;

        public static final int ddt_if_my_red=0x7f0e01a1;

        public static final int ddt_if_my_yellow=0x7f0e01a2;

        public static final int ddt_if_quan_more=0x7f0e01a3;

        public static final int ddt_if_wm_kf=0x7f0e01a4;

        public static final int ddt_if_wm_ts=0x7f0e01a5;

        public static final int ddt_index_bg=0x7f0e01a6;

        public static final int ddt_invoid_ling=0x7f0e01a7;

        public static final int ddt_light_gray=0x7f0e01a8;

        public static final int ddt_lightgray_location=0x7f0e01a9;

        public static final int ddt_line=0x7f0e01aa;

        public static final int ddt_line_bottombar=0x7f0e01ab;

        public static final int ddt_line_one=0x7f0e01ac;

        public static final int ddt_line_two=0x7f0e01ad;

        public static final int ddt_loading_four=0x7f0e01ae;

        public static final int ddt_loading_one=0x7f0e01af;

        public static final int ddt_loading_tree=0x7f0e01b0;

        public static final int ddt_loading_two=0x7f0e01b1;

        public static final int ddt_maidan_org=0x7f0e01b2;

        public static final int ddt_main=0x7f0e01b3;

        public static final int ddt_main_green=0x7f0e01b4;

        public static final int ddt_menu_title=0x7f0e01b5;

        public static final int ddt_menu_title_gray=0x7f0e01b6;

        public static final int ddt_money_red=0x7f0e01b7;

        public static final int ddt_my_order_dc=0x7f0e01b8;

        public static final int ddt_my_order_wm=0x7f0e01b9;

        public static final int ddt_my_rubbler_button=0x7f0e01ba;

        public static final int ddt_my_rubbler_button_pressed=0x7f0e01bb;

        public static final int ddt_my_rubbler_hd=0x7f0e01bc;

        public static final int ddt_my_tip_bg=0x7f0e01bd;

        public static final int ddt_near_tab_text=0x7f0e04c2;

        public static final int ddt_order_manfan_bg_gray=0x7f0e01be;

        public static final int ddt_order_manfan_tx=0x7f0e01bf;

        public static final int ddt_org=0x7f0e01c0;

        public static final int ddt_org_ff8542=0x7f0e01c1;

        public static final int ddt_org_hint=0x7f0e01c2;

        public static final int ddt_org_hint_90=0x7f0e01c3;

        public static final int ddt_pay_bill_red_color=0x7f0e01c4;

        public static final int ddt_paysuccess_promotion_bg=0x7f0e01c5;

        public static final int ddt_paysuccess_promotion_num=0x7f0e01c6;

        public static final int ddt_red=0x7f0e01c7;

        public static final int ddt_red_address=0x7f0e01c8;

        public static final int ddt_red_shop=0x7f0e01c9;

        public static final int ddt_refund_bg=0x7f0e01ca;

        public static final int ddt_refund_tel=0x7f0e01cb;

        public static final int ddt_refund_txt=0x7f0e01cc;

        public static final int ddt_reserve_80=0x7f0e01cd;

        public static final int ddt_reserve_head_text_common=0x7f0e01ce;

        public static final int ddt_reserve_head_text_common_red=0x7f0e01cf;

        public static final int ddt_reserve_second_text=0x7f0e01d0;

        public static final int ddt_reserve_time_text_color=0x7f0e01d1;

        public static final int ddt_shop_detail_title=0x7f0e01d2;

        public static final int ddt_tab_default=0x7f0e01d3;

        public static final int ddt_takeout_yellow=0x7f0e01d4;

        public static final int ddt_trading_state=0x7f0e01d5;

        public static final int ddt_transparent=0x7f0e01d6;

        public static final int ddt_waimai_order_cancel_red_color=0x7f0e01d7;

        public static final int ddt_waimai_order_red_color=0x7f0e01d8;

        public static final int ddt_waimai_spread=0x7f0e01d9;

        public static final int ddt_white=0x7f0e01da;

        public static final int ddt_white_20=0x7f0e01db;

        public static final int ddt_white_50=0x7f0e01dc;

        public static final int ddt_white_70=0x7f0e01dd;

        public static final int ddt_white_80=0x7f0e01de;

        public static final int ddt_white_90=0x7f0e01df;

        public static final int ddt_yellow_bg=0x7f0e01e0;

        public static final int ddt_yellow_bg2=0x7f0e01e1;

        public static final int ddt_yellow_text=0x7f0e01e2;

        public static final int ddt_yellow_text2=0x7f0e01e3;

        public static final int default_circle_indicator_fill_color=0x7f0e01e4;

        public static final int default_circle_indicator_page_color=0x7f0e01e5;

        public static final int default_circle_indicator_stroke_color=0x7f0e01e6;

        public static final int default_img_bg=0x7f0e01e7;

        public static final int default_line_indicator_selected_color=0x7f0e01e8;

        public static final int default_line_indicator_unselected_color=0x7f0e01e9;

        public static final int default_title_indicator_footer_color=0x7f0e01ea;

        public static final int default_title_indicator_selected_color=0x7f0e01eb;

        public static final int default_title_indicator_text_color=0x7f0e01ec;

        public static final int default_underline_indicator_selected_color=0x7f0e01ed;

        public static final int dialog_text_color=0x7f0e025a;

        public static final int divide_line_color=0x7f0e025b;

        public static final int divider=0x7f0e025c;

        public static final int divider_e8=0x7f0e025d;

        public static final int divine_line=0x7f0e025e;

        public static final int dm_detach_black_333333=0x7f0e025f;

        public static final int dm_device_bg_gray_f5f5f5=0x7f0e0260;

        public static final int dot_gray=0x7f0e0261;

        public static final int dot_orange=0x7f0e0262;

        public static final int drop_down_list_divider=0x7f0e0263;

        public static final int fd_1cbfa6=0x7f0e0265;

        public static final int fd_44c0da=0x7f0e0266;

        public static final int fd_515151=0x7f0e0267;

        public static final int fd_applying_bg=0x7f0e0269;

        public static final int fd_applying_red=0x7f0e026a;

        public static final int fd_bbbbbb=0x7f0e026b;

        public static final int fd_bg=0x7f0e026c;

        public static final int fd_bg_gray=0x7f0e026d;

        public static final int fd_bg_phonecall=0x7f0e026e;

        public static final int fd_bgactionbar_gray=0x7f0e026f;

        public static final int fd_bggray=0x7f0e0270;

        public static final int fd_blue=0x7f0e0271;

        public static final int fd_blue_green=0x7f0e0272;

        public static final int fd_blue_status=0x7f0e0273;

        public static final int fd_blue_time=0x7f0e0274;

        public static final int fd_blue_time_bg=0x7f0e0275;

        public static final int fd_bluegray=0x7f0e0276;

        public static final int fd_brown_grey=0x7f0e0277;

        public static final int fd_brownishGrey=0x7f0e0278;

        public static final int fd_content_gray=0x7f0e0279;

        public static final int fd_dark_gray=0x7f0e027a;

        public static final int fd_darkhesi_gray=0x7f0e027b;

        public static final int fd_dot_bg=0x7f0e027c;

        public static final int fd_font_black=0x7f0e027d;

        public static final int fd_font_browngray=0x3404001a;

        public static final int fd_font_mango=0x3404001b;

        public static final int fd_font_tomato=0x7f0e0280;

        public static final int fd_font_whitethree=0x7f0e0281;

        public static final int fd_font_wramgray=0x3404001c;

        public static final int fd_front_red=0x7f0e0283;

        public static final int fd_gray=0x7f0e0284;

        public static final int fd_green=0x7f0e0285;

        public static final int fd_green2=0x7f0e0286;

        public static final int fd_light_gray=0x7f0e0287;

        public static final int fd_light_green=0x7f0e0288;

        public static final int fd_light_red=0x7f0e0289;

        public static final int fd_lightc_gray=0x7f0e028a;

        public static final int fd_lighte_gray=0x7f0e028b;

        public static final int fd_line_gray=0x7f0e028c;

        public static final int fd_linee_gray=0x7f0e028d;

        public static final int fd_listview_divider_gray=0x7f0e028e;

        public static final int fd_login_bg=0x7f0e028f;

        public static final int fd_login_customer=0x7f0e0290;

        public static final int fd_orangePink=0x7f0e0291;

        public static final int fd_originpink=0x3404001d;

        public static final int fd_pro_gray=0x7f0e0293;

        public static final int fd_red_mess=0x7f0e0294;

        public static final int fd_red_mess_bg=0x7f0e0295;

        public static final int fd_red_status=0x7f0e0296;

        public static final int fd_red_time=0x7f0e0297;

        public static final int fd_red_time_bg=0x7f0e0298;

        public static final int fd_ring_dark_green=0x7f0e0299;

        public static final int fd_ring_light_green=0x7f0e029a;

        public static final int fd_t_333333=0x7f0e029b;

        public static final int fd_t_666666=0x7f0e029c;

        public static final int fd_t_999999=0x7f0e029d;

        public static final int fd_tb_login_bg=0x7f0e029e;

        public static final int fd_tealish=0x7f0e029f;

        public static final int fd_tealish_transparent=0x7f0e02a0;

        public static final int fd_text_blue=0x7f0e02a1;

        public static final int fd_title_black=0x7f0e02a2;

        public static final int fd_vaccine_front_green=0x7f0e02a3;

        public static final int fd_vaccinelight_green=0x7f0e02a4;

        public static final int fd_viewpage_title_bg=0x7f0e02a5;

        public static final int fd_white=0x7f0e02a6;

        public static final int fd_white_tree=0x7f0e02a7;

        public static final int fd_whiteseven=0x3404001f;

        public static final int fd_whitetwo=0x7f0e02a9;

        public static final int fill_bg_blue=0x7f0e02aa;

        public static final int fill_bg_blue2=0x7f0e02ab;

        public static final int fill_bg_orange=0x7f0e02ac;

        public static final int flash_orange=0x7f0e02ad;

        public static final int flybird_dark_transparent=0x7f0e02ae;

        public static final int flybird_fullscreen_bg=0x7f0e02af;

        public static final int flybird_mask_dialog_bg=0x7f0e02b0;

        public static final int font_lightgray=0x7f0e02b1;

        public static final int french_grey=0x7f0e02b2;

        public static final int fresh_blue=0x7f0e02b3;

        public static final int friend_list_line=0x7f0e02b4;

        public static final int friend_name=0x7f0e02b5;

        public static final int global_background=0x7f0e02b9;

        public static final int global_background_health=0x7f0e02ba;

        public static final int global_background_yidiegu=0x7f0e02bb;

        public static final int gray=0x7f0e02bc;

        public static final int gray7e=0x7f0e02bd;

        public static final int gray_back=0x7f0e02be;

        public static final int gray_light=0x7f0e02bf;

        public static final int green=0x7f0e02c0;

        public static final int green_color=0x7f0e02c1;

        public static final int half_transparent=0x7f0e02c2;

        public static final int input_check_code_matched_btn_color=0x7f0e04c4;

        public static final int input_matched_btn_color=0x7f0e04c5;

        public static final int itemwhite=0x7f0e02c4;

        public static final int jk_42bed8=0x7f0e02c5;

        public static final int jk_background=0x7f0e02c6;

        public static final int jk_beige=0x7f0e02c7;

        public static final int jk_bg_gray=0x7f0e02c8;

        public static final int jk_bg_phonecall=0x7f0e02c9;

        public static final int jk_bg_title=0x7f0e02ca;

        public static final int jk_black_051b28=0x7f0e02cb;

        public static final int jk_block_50=0x7f0e02cc;

        public static final int jk_block_gray=0x7f0e02cd;

        public static final int jk_blue_44=0x7f0e02ce;

        public static final int jk_btn_gray=0x7f0e02cf;

        public static final int jk_btn_gray_press=0x7f0e02d0;

        public static final int jk_buy_btn_color=0x7f0e02d1;

        public static final int jk_call_title=0x7f0e02d2;

        public static final int jk_call_txt_color=0x7f0e02d3;

        public static final int jk_cat_bg_1=0x7f0e02d4;

        public static final int jk_cat_bg_2=0x7f0e02d5;

        public static final int jk_cat_bg_3=0x7f0e02d6;

        public static final int jk_dark_sky_blue=0x7f0e02d7;

        public static final int jk_default_bg=0x7f0e02d8;

        public static final int jk_divider=0x7f0e02d9;

        public static final int jk_divider_color=0x7f0e02da;

        public static final int jk_divider_dddddd=0x7f0e02db;

        public static final int jk_divider_e5=0x7f0e02dc;

        public static final int jk_divider_eeeeee=0x7f0e02dd;

        public static final int jk_front_black=0x7f0e02de;

        public static final int jk_front_gray=0x7f0e02df;

        public static final int jk_gray_fb=0x7f0e02e0;

        public static final int jk_gray_light=0x7f0e02e1;

        public static final int jk_gray_logo=0x7f0e02e2;

        public static final int jk_green=0x7f0e02e3;

        public static final int jk_green_bg=0x7f0e02e4;

        public static final int jk_green_bg2=0x7f0e02e5;

        public static final int jk_green_bg6=0x7f0e02e6;

        public static final int jk_grey_edit=0x7f0e02e7;

        public static final int jk_header_cat_tc_color=0x7f0e02e8;

        public static final int jk_health_green=0x7f0e02e9;

        public static final int jk_icon_color_for_graybg=0x7f0e02ea;

        public static final int jk_icon_color_for_whitebg=0x7f0e02eb;

        public static final int jk_line_gray=0x7f0e02ec;

        public static final int jk_main=0x7f0e02ed;

        public static final int jk_main_blue=0x7f0e02ee;

        public static final int jk_main_bottom_tab_line=0x7f0e02ef;

        public static final int jk_my_address=0x7f0e02f0;

        public static final int jk_my_doctor=0x7f0e02f1;

        public static final int jk_my_lightgray=0x7f0e02f2;

        public static final int jk_my_order=0x7f0e02f3;

        public static final int jk_my_visit_order=0x7f0e02f4;

        public static final int jk_orange=0x7f0e02f5;

        public static final int jk_order_tab_normal=0x7f0e02f6;

        public static final int jk_orgen=0x7f0e02f7;

        public static final int jk_origin=0x7f0e02f8;

        public static final int jk_persion_nodata=0x7f0e02f9;

        public static final int jk_press_gray=0x7f0e02fa;

        public static final int jk_press_title=0x7f0e02fb;

        public static final int jk_red=0x7f0e02fc;

        public static final int jk_red_ff3b30=0x7f0e02fd;

        public static final int jk_storeaddress=0x7f0e02fe;

        public static final int jk_sunny_yellow=0x7f0e02ff;

        public static final int jk_t_333333=0x7f0e0300;

        public static final int jk_t_666666=0x7f0e0301;

        public static final int jk_t_999999=0x7f0e0302;

        public static final int jk_tc_black=0x7f0e0303;

        public static final int jk_tc_gray_1=0x7f0e0304;

        public static final int jk_tc_gray_2=0x7f0e0305;

        public static final int jk_tc_gray_3=0x7f0e0306;

        public static final int jk_tc_green=0x7f0e0307;

        public static final int jk_tc_green_66=0x7f0e0308;

        public static final int jk_tc_green_plus_home_btn=0x7f0e0309;

        public static final int jk_tc_orange=0x7f0e030a;

        public static final int jk_tc_rad=0x7f0e030b;

        public static final int jk_tc_white=0x7f0e030c;

        public static final int jk_tc_white_80=0x7f0e030d;

        public static final int jk_text_grey=0x7f0e030e;

        public static final int jk_title_blue=0x7f0e030f;

        public static final int jk_vi_898b8c=0x7f0e0310;

        public static final int jk_vi_D9D9D9=0x7f0e0311;

        public static final int jk_vi_b6b6b6=0x7f0e0312;

        public static final int jk_vi_dce368=0x7f0e0313;

        public static final int jk_vi_f7f7f7=0x7f0e0314;

        public static final int jk_vi_order_gray=0x7f0e0315;

        public static final int jk_vi_red_fb3e00=0x7f0e0316;

        public static final int jk_vomit=0x7f0e0317;

        public static final int jk_white=0x7f0e0318;

        public static final int jk_white_20=0x7f0e0319;

        public static final int keyboard_bg=0x7f0e031a;

        public static final int keyboard_key_normal_bg=0x7f0e031b;

        public static final int keyboard_key_pressed_bg=0x7f0e031c;

        public static final int light_transparent=0x7f0e031d;

        public static final int lightgrey=0x7f0e031e;

        public static final int line_grey=0x7f0e031f;

        public static final int linkcolor=0x7f0e0320;

        public static final int list_line_color=0x7f0e0321;

        public static final int list_select_color=0x7f0e0322;

        public static final int list_select_color2=0x7f0e0323;

        public static final int list_select_color915=0x7f0e0324;

        public static final int list_text_gray=0x7f0e0325;

        public static final int loading_subtitle_color=0x7f0e0326;

        public static final int loading_title_color=0x7f0e0327;

        public static final int loginTextColor=0x7f0e0328;

        public static final int login_button_text_color=0x7f0e04c6;

        public static final int main_gray=0x7f0e0329;

        public static final int maindark_content=0x7f0e032a;

        public static final int mask_half_transparent_gray=0x7f0e032b;

        public static final int mass_texting_black=0x7f0e032c;

        public static final int mass_texting_grey=0x7f0e032d;
    }
}
