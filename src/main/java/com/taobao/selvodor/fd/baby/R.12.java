package com.taobao.selvodor.fd.baby;

public final class R {

    public static final class dimen {
        public static final int jk_width_248=0x7f090372;
        public static final int jk_width_26=0x7f090373;
        public static final int jk_width_290=0x7f090374;
        public static final int jk_width_630=0x7f090375;
        public static final int jk_width_70=0x7f090376;
        public static final int jk_width_80=0x7f090377;
        public static final int letters_item_fontsize=0x7f090378;
        public static final int letters_item_little_fontsize=0x7f090379;
        public static final int login_auto_login_margin_left=0x7f09037c;
        public static final int login_auto_login_margin_top=0x7f09037d;
        public static final int login_auto_text_padding_left=0x7f09037e;
        public static final int login_bg_logo_margin_top=0x7f09037f;

        public static final int login_code_height=0x7f090380;
        public static final int login_code_width=0x7f090381;
        public static final int login_item_btn_margin_top=0x7f090382;
        public static final int login_item_height=0x7f090383;
        public static final int login_item_str_margin_left=0x7f090384;
        public static final int login_refresh_code_height=0x7f090385;
        public static final int login_refresh_code_width=0x7f090386;
        public static final int margin_padding=0x7f090387;
        public static final int menu_height=0x7f090388;
        public static final int mini_add_card_margin_left=0x7f090389;
        public static final int mini_element_default_height=0x7f09038a;
        public static final int mini_margin_10=0x7f09038b;
        public static final int mini_margin_12=0x7f09038c;
        public static final int mini_margin_13=0x7f09038d;
        public static final int mini_margin_14=0x7f09038e;
        public static final int mini_margin_6=0x7f09038f;


        public static final int mini_margin_bottom=0x7f090390;
        public static final int mini_margin_default=0x7f090391;
        public static final int mini_margin_left=0x7f090392;
        public static final int mini_margin_right=0x7f090393;
        public static final int mini_margin_top=0x7f090394;
        public static final int mini_text_size_14=0x7f090395;
        public static final int mini_text_size_large=0x7f090396;
        public static final int mini_text_size_link=0x7f090397;
        public static final int mini_text_size_medium=0x7f090398;
        public static final int mini_text_size_small=0x7f090399;
        public static final int mini_text_size_x_large=0x7f09039a;
        public static final int mini_text_size_x_small=0x7f09039b;
        public static final int mini_text_size_xx_large=0x7f09039c;
        public static final int mini_title_height=0x7f09039d;
        public static final int mini_win_default_height=0x7f09039e;
        public static final int mini_win_default_width=0x7f09039f;
        public static final int mini_window_width=0x7f0903a0;

        public static final int msp_dimen_40=0x7f0903a1;
        public static final int msp_dimen_64=0x7f0903a2;
        public static final int msp_dimen_input_40=0x7f0903a3;
        public static final int msp_dimen_input_43=0x7f0903a4;
        public static final int msp_font_medium=0x7f0903a5;
        public static final int msp_margin_bottom=0x7f0903a6;
        public static final int msp_margin_default=0x7f0903a7;
        public static final int msp_margin_left=0x7f0903a8;
        public static final int msp_margin_right=0x7f0903a9;
        public static final int msp_margin_top=0x7f0903aa;
        public static final int mui_actionbar_height=0x7f0903ab;
        public static final int mui_f10=0x7f0903ac;
        public static final int mui_f10_dp=0x7f0903ad;
        public static final int mui_f11=0x7f0903ae;


        public static final int mui_f11_dp=0x7f0903af;
        public static final int mui_f12=0x7f0903b0;
        public static final int mui_f12_dp=0x7f0903b1;
        public static final int mui_f13=0x7f0903b2;
        public static final int mui_f13_dp=0x7f0903b3;
        public static final int mui_f14=0x7f0903b4;
        public static final int mui_f14_dp=0x7f0903b5;
        public static final int mui_f15=0x7f0903b6;
        public static final int mui_f15_dp=0x7f0903b7;
        public static final int mui_f16=0x7f0903b8;
        public static final int mui_f16_dp=0x7f0903b9;
        public static final int mui_f17=0x7f0903ba;
        public static final int mui_f17_dp=0x7f0903bb;
        public static final int mui_f18=0x7f0903bc;
        public static final int mui_f18_dp=0x7f0903bd;
        public static final int mui_f20=0x7f0903be;
        public static final int mui_f24=0x7f0903bf;
        public static final int mui_f9=0x7f0903c0;
        public static final int mui_f9_dp=0x7f0903c1;
        public static final int mui_m0=0x7f0903c2;
        public static final int mui_m01=0x7f0903c3;
        public static final int mui_m1=0x7f0903c4;
        public static final int mui_m2=0x7f0903c5;


        public static final int mui_m3=0x7f0903c6;
        public static final int mui_m_padding=0x7f0903c7;
        public static final int mui_page_padding=0x7f0903c8;
        public static final int mui_scroll_tab_arrow_width=0x7f0903c9;
        public static final int mui_scroll_tab_bar_height=0x7f0903ca;
        public static final int mui_scroll_tab_base_cursor_width=0x7f0903cb;
        public static final int mui_scroll_tab_text_margin=0x7f0903cc;
        public static final int mui_scroll_tab_text_padding=0x7f0903cd;
        public static final int mui_tab_btn_height=0x7f0903ce;
        public static final int network_error_logo_bottom_margin=0x7f0903cf;
        public static final int network_error_logo_hori_margin=0x7f0903d0;
        public static final int pop_up_win_width_2=0x7f0903e4;
        public static final int pop_up_win_width_3=0x7f0903e5;


        public static final int single_pix=0x7f0903f7;


        public static final int smallscreen_tm_largeFontSize=0x7f09004c;


        public static final int smallscreen_tm_superHugeFontSize=0x7f09004d;


        public static final int smallscreen_tm_superLargeFontSize=0x7f09004e;
        public static final int smallscreen_tm_superLargePlusFontSize=0x7f09004f;
        public static final int standard_width0=0x7f09001a;
        public static final int standard_width1=0x7f09001b;
        public static final int standard_width10=0x7f09001c;
        public static final int standard_width11=0x7f09001d;
        public static final int standard_width12=0x7f09001e;
        public static final int standard_width13=0x7f09001f;
        public static final int standard_width14=0x7f090020;
        public static final int standard_width15=0x7f090021;
        public static final int standard_width16=0x7f090022;


        public static final int standard_width17=0x7f090023;


        public static final int standard_width18=0x7f090024;
        public static final int standard_width19=0x7f090025;
        public static final int standard_width2=0x7f090026;
        public static final int standard_width20=0x7f090027;
        public static final int standard_width21=0x7f090028;
        public static final int standard_width22=0x7f090029;
        public static final int standard_width23=0x7f09002a;
        public static final int standard_width24=0x7f09002b;
        public static final int standard_width25=0x7f09002c;
        public static final int standard_width26=0x7f09002d;
        public static final int standard_width27=0x7f09002e;


        public static final int standard_width28=0x7f09002f;


        public static final int standard_width29=0x7f090030;
        public static final int standard_width3=0x7f090031;
        public static final int standard_width30=0x7f090032;
        public static final int standard_width31=0x7f090033;
        public static final int standard_width32=0x7f090034;


        public static final int standard_width33=0x7f090035;


        public static final int standard_width34=0x7f090036;
        public static final int standard_width35=0x7f090037;
        public static final int standard_width36=0x7f090038;
        public static final int standard_width4=0x7f090039;
        public static final int standard_width5=0x7f09003a;
        public static final int standard_width6=0x7f09003b;


        public static final int standard_width7=0x7f09003c;
        public static final int standard_width8=0x7f09003d;
        public static final int standard_width9=0x7f09003e;
        public static final int standard_width_one_dp=0x7f0903f8;
        public static final int standard_width_one_px=0x7f0903f9;
        public static final int tab_bar_shadow_mask_height=0x7f0903fa;
        public static final int tab_btn_height=0x7f0903fb;
        public static final int tab_indicator_height=0x7f0903fc;


        public static final int tab_indicator_width=0x7f0903fd;
        public static final int tab_marsk_height=0x7f0903fe;
        public static final int text_icon_width=0x7f09040c;
        public static final int text_top_margin=0x7f09040d;
        public static final int title_bar_icon_height=0x7f09040e;
        public static final int title_bar_icon_margin_right=0x7f09040f;
        public static final int title_bar_icon_separate=0x7f090410;
        public static final int title_bar_icon_width=0x7f090411;
        public static final int tm_btn_large_min_height=0x7f090419;
        public static final int tm_btn_large_min_width=0x7f09041a;
        public static final int tm_btn_min_height=0x7f09041b;
        public static final int tm_btn_min_width=0x7f09041c;
        public static final int tm_btn_small_min_height=0x7f09041d;
        public static final int tm_btn_small_min_width=0x7f09041e;
        public static final int tm_element_spacing_large=0x7f090426;
        public static final int tm_element_spacing_medium_small=0x7f090427;
        public static final int tm_element_spacing_normal=0x7f090428;
        public static final int tm_element_spacing_small=0x7f090429;
        public static final int tm_element_spacing_xlarge=0x7f09042a;
        public static final int tm_fun_float_height=0x7f09042e;
        public static final int tm_item_margin=0x7f09043f;
        public static final int tm_list_item_height=0x7f090440;
        public static final int tm_margin_10dp=0x7f090441;
        public static final int tm_nav_action_bar_height=0x7f090442;
        public static final int tm_nav_action_icon_font=0x7f090443;
        public static final int tm_nav_bottom_bar_height=0x7f090444;
        public static final int tm_nav_close_icon_size=0x7f090445;
        public static final int tm_nav_navigation_bar_height=0x7f090446;
        public static final int tm_nav_navigation_icon_font=0x7f090447;
        public static final int tm_rate_default_lineMargin=0x7f09044e;
        public static final int tm_rate_shopicon_height=0x7f09044f;
        public static final int tm_rate_subtitle_width=0x7f090450;
        public static final int tm_rate_title_text_size=0x7f090451;


        public static final int tm_text_size_large=0x7f090466;
        public static final int tm_text_size_normal=0x7f090467;
        public static final int tm_text_size_small=0x7f090468;
        public static final int tm_text_size_xsmall=0x7f090469;
        public static final int tmall_header_footer_top_bottom_padding=0x7f09046a;
        public static final int uik_choice_height=0x7f09046b;
        public static final int uik_choice_padding=0x7f09046c;
        public static final int uik_choice_text_size=0x7f09046d;
        public static final int uik_choice_width=0x7f09046e;


        public static final int uik_divider_height=0x7f09046f;
        public static final int uik_errorButtonHeight=0x7f090470;
        public static final int uik_errorButtonMargin=0x7f090471;
        public static final int uik_errorButtonRadius=0x7f090472;
        public static final int uik_errorButtonStroke=0x7f090473;
        public static final int uik_errorButtonTextSize=0x7f090474;
        public static final int uik_errorButtonWidth=0x7f090475;
        public static final int uik_errorIconFontSize=0x7f090476;
        public static final int uik_errorIconMarginBottom=0x7f090477;
        public static final int uik_errorIconMarginTop=0x7f090478;
        public static final int uik_errorIconSize=0x7f090479;
        public static final int uik_errorSubTitleHeight=0x7f09047a;
        public static final int uik_errorSubTitleSzie=0x7f09047b;
        public static final int uik_errorTextMarginBottom=0x7f09047c;
        public static final int uik_errorTitleHeight=0x7f09047d;
        public static final int uik_errorTitleSize=0x7f09047e;
        public static final int uik_progressBarMarginBottom=0x7f09047f;
        public static final int uik_progressBarMarginTop=0x7f090480;
        public static final int uik_progressSize=0x7f090481;
        public static final int uik_progressTextSize=0x7f090482;
        public static final int uik_ringSize=0x7f090483;
        public static final int uik_ringWidth=0x7f090484;
        public static final int uikit_TS_0=0x7f090485;
        public static final int uikit_TS_1=0x7f090486;
        public static final int uikit_TS_2=0x7f090487;
        public static final int uikit_TS_3=0x7f090488;
        public static final int uikit_TS_4=0x7f090489;
        public static final int uikit_TS_5=0x7f09048a;
        public static final int uikit_TS_6=0x7f09048b;
        public static final int uikit_TS_7=0x7f09048c;
        public static final int vi_180=0x7f09048d;
    }

    public static final class color {
        public static final int A_orange=0x7f0e0000;
        public static final int B_A=0x7f0e0001;
        public static final int B_black=0x7f0e0002;
        public static final int B_black_50=0x7f0e0003;
        public static final int B_black_85=0x7f0e0004;
        public static final int C1=0x7f0e0005;
        public static final int C_B=0x7f0e0006;
        public static final int C_MY=0x7f0e0007;
        public static final int C_white=0x7f0e0008;
        public static final int D=0x7f0e0009;
        public static final int D_black_light_1=0x7f0e000a;
        public static final int DialogTextColor=0x7f0e000b;
        public static final int E=0x7f0e000c;
        public static final int E_black_light_3=0x7f0e000d;
        public static final int F_black_light_4=0x7f0e000e;
        public static final int G=0x7f0e000f;
        public static final int G_black_light_5=0x7f0e0010;
        public static final int H_orange_light_1=0x7f0e0011;
        public static final int K_black_light_6=0x7f0e0012;
        public static final int T=0x7f0e005f;
        public static final int TextColorBlack=0x7f0e0060;
        public static final int TextColorGray=0x7f0e0061;
        public static final int a=0x7f0e0062;
        public static final int abc_list_selector_disabled=0x7f0e0063;
        public static final int abc_list_selector_enabled=0x7f0e0064;
        public static final int abc_search_url_text_holo=0x7f0e04b7;
        public static final int abc_search_url_text_normal=0x7f0e0065;
        public static final int abc_search_url_text_pressed=0x7f0e0066;
        public static final int abc_search_url_text_selected=0x7f0e0067;
        public static final int abc_subtitle_color=0x7f0e0068;
        public static final int abc_title_color=0x7f0e0069;
        public static final int actionBarBgColor=0x7f0e006a;
        public static final int actionBarIconColor=0x7f0e006b;
        public static final int actionbar_press_color=0x7f0e006c;
        public static final int actionbar_title=0x7f0e006d;
        public static final int actionbar_transparent=0x7f0e006e;
        public static final int selvodor_bg_gray=0x7f0e006f;
        public static final int selvodor_bg_white=0x7f0e0070;
        public static final int selvodor_black=0x7f0e0071;
        public static final int selvodor_common_bg_color_eeeeee=0x7f0e0072;
        public static final int selvodor_discount=0x7f0e0073;
        public static final int selvodor_divider_e4e4e4=0x7f0e0074;
        public static final int selvodor_divider_f1f0f6=0x7f0e0075;
        public static final int selvodor_divider_line=0x7f0e0076;
        public static final int selvodor_drugstore_error_bg=0x7f0e0077;
        public static final int selvodor_gridview_divider=0x7f0e0078;
        public static final int selvodor_home_title_fa4c3d=0x7f0e007a;
        public static final int selvodor_loading_bg_dark=0x7f0e007b;
        public static final int selvodor_loading_four=0x7f0e007c;
        public static final int selvodor_loading_one=0x7f0e007d;
        public static final int selvodor_loading_tree=0x7f0e007e;
        public static final int selvodor_loading_two=0x7f0e007f;
        public static final int selvodor_transparent=0x7f0e0080;
        public static final int selvodor_ui_border_button_textcolor=0x7f0e04b8;
        public static final int selvodor_ui_color_00b4a4=0x7f0e0081;
        public static final int selvodor_ui_color_00caab=0x7f0e0082;
        public static final int selvodor_ui_color_23c2aa=0x7f0e0083;
        public static final int selvodor_ui_color_272636=0x7f0e0084;
        public static final int selvodor_ui_color_4a4a4a=0x7f0e0085;
        public static final int selvodor_ui_color_55555=0x7f0e0086;
        public static final int selvodor_ui_color_555555=0x7f0e0087;
        public static final int selvodor_ui_color_979797=0x7f0e0088;
        public static final int selvodor_ui_color_999999=0x7f0e0089;
        public static final int selvodor_ui_color_blue_00C0F4=0x7f0e008a;
        public static final int selvodor_ui_color_blue_00b8ff=0x7f0e008b;
        public static final int selvodor_ui_color_blue_20aade=0x7f0e008c;
        public static final int selvodor_ui_color_blue_4ec8f8=0x7f0e008d;
        public static final int selvodor_ui_color_cccccc=0x7f0e008e;
        public static final int selvodor_ui_color_e8e8e8=0x7f0e008f;
        public static final int selvodor_ui_color_eceaea=0x7f0e0090;
        public static final int selvodor_ui_color_f7f7f7=0x7f0e0091;
        public static final int selvodor_ui_color_f8f8f8=0x7f0e0092;
        public static final int selvodor_ui_color_f9f9f9=0x7f0e0093;
        public static final int selvodor_ui_color_ffffff=0x7f0e0094;
        public static final int selvodor_ui_color_gray_333333=0x7f0e0095;
        public static final int selvodor_ui_color_gray_666666=0x7f0e0096;
        public static final int selvodor_ui_color_gray_8f8f8=0x7f0e0097;
        public static final int selvodor_ui_color_gray_999999=0x7f0e0098;
        public static final int alijk_ui_color_gray_9b9b9b=0x7f0e0099;
        public static final int selvodor_ui_color_gray_aaaaaa=0x7f0e009a;
        public static final int selvodor_ui_color_gray_bbbbbb=0x7f0e009b;
        public static final int selvodor_ui_color_gray_cccccc=0x7f0e009c;
        public static final int selvodor_ui_color_gray_d8d8d8=0x7f0e009d;
        public static final int selvodor_ui_color_gray_dddddd=0x7f0e009e;
        public static final int selvodor_ui_color_gray_e6e6e6=0x7f0e009f;
        public static final int selvodor_ui_color_gray_e8e8e8=0x7f0e00a0;
        public static final int selvodor_ui_color_gray_eeeeee=0x7f0e00a1;
        public static final int selvodor_ui_color_gray_efeeec=0x7f0e00a2;
        public static final int selvodor_ui_color_gray_f4f4f4=0x7f0e00a3;
        public static final int selvodor_ui_color_gray_f8f8f8=0x7f0e00a4;
        public static final int selvodor_ui_color_green_00b4a4=0x7f0e00a5;
        public static final int selvodor_ui_color_green_00bda0=0x7f0e00a6;
        public static final int selvodor_ui_color_green_00caab=0x7f0e00a7;
        public static final int selvodor_ui_color_green_00d2c2=0x7f0e00a8;
        public static final int selvodor_ui_color_green_56da4c=0x7f0e00a9;
        public static final int selvodor_ui_color_green_62BF40=0x7f0e00aa;
        public static final int selvodor_ui_color_green_76c950=0x7f0e00ab;
        public static final int selvodor_ui_color_green_e0fffb=0x7f0e00ac;
        public static final int selvodor_ui_color_green_effffd=0x7f0e00ad;
        public static final int selvodor_ui_color_main=0x7f0e00ae;
        public static final int selvodor_ui_color_purple_f182aa=0x7f0e00af;
        public static final int selvodor_ui_color_purple_fcf1f6=0x7f0e00b0;
        public static final int selvodor_ui_color_red_00b8ff=0x7f0e00b1;
        public static final int selvodor_ui_color_red_00caab=0x7f0e00b2;
        public static final int selvodor_ui_color_red_FDF2F6=0x7f0e00b3;


        public static final int selvodor_ui_color_red_d84040=0x7f0e00b4;
        public static final int selvodor_ui_color_red_e36088=0x7f0e00b5;
        public static final int selvodor_ui_color_red_f182aa=0x7f0e00b6;
        public static final int selvodor_ui_color_red_f3304b=0x7f0e00b7;
        public static final int selvodor_ui_color_red_fcb240=0x7f0e00b8;
        public static final int selvodor_ui_color_transparent=0x7f0e00b9;
        public static final int selvodor_ui_color_violet_c88ce5=0x7f0e00ba;
        public static final int selvodor_ui_color_white=0x7f0e00bb;


        public static final int selvodor_ui_color_white_ffffff=0x7f0e00bc;
        public static final int selvodor_ui_color_yellow_ee9000=0x7f0e00bd;
        public static final int selvodor_ui_color_yellow_f5a000=0x7f0e00be;
        public static final int selvodor_ui_color_yellow_fcb240=0x7f0e00bf;
        public static final int selvodor_ui_color_yellow_fef5e5=0x7f0e00c0;
        public static final int selvodor_ui_dialog_btn_textcolor=0x7f0e04b9;
        public static final int selvodor_ui_gray_b3b3b3=0x7f0e00c1;
        public static final int selvodor_ui_gray_e6e6e6=0x7f0e00c2;
        public static final int selvodor_ui_green_btn_text_color_selector=0x7f0e04ba;
        public static final int selvodor_ui_normal_green_textcolor=0x7f0e04bb;
        public static final int selvodor_ui_normal_orange_textcolor=0x7f0e04bc;
        public static final int selvodor_ui_text_green_white_selector=0x7f0e04bd;
        public static final int aliwx_at_msg_mark_all_read_text_color=0x7f0e04be;
        public static final int aliwx_bg_color_white=0x7f0e00c3;


        public static final int aliwx_black=0x7f0e00c4;


        public static final int aliwx_chatting_detail_sysmsg_color=0x7f0e00c6;


        public static final int aliwx_circle_color=0x7f0e00ca;


        public static final int aliwx_color_blue=0x7f0e00cb;


        public static final int aliwx_color_blue_dark=0x7f0e00cc;


        public static final int aliwx_color_blue_dark_with_alpha=0x7f0e00cd;


        public static final int aliwx_color_blue_light=0x7f0e00ce;


        public static final int aliwx_color_gray_01=0x7f0e00cf;


        public static final int aliwx_color_gray_02=0x7f0e00d0;


        public static final int aliwx_color_gray_03=0x7f0e00d1;


        public static final int aliwx_color_gray_04=0x7f0e00d2;


        public static final int aliwx_color_white=0x7f0e00d9;


        public static final int aliwx_column_bg_color_pressed=0x7f0e00da;


        public static final int aliwx_common_alpha_black=0x7f0e00db;


        public static final int aliwx_common_bg_blue_color=0x7f0e00dc;


        public static final int aliwx_common_bg_color=0x7f0e00dd;


        public static final int aliwx_common_bg_white_color=0x7f0e00de;


        public static final int aliwx_common_button_disable_text_color=0x7f0e00df;


        public static final int aliwx_common_color_blue=0x7f0e00e0;


        public static final int aliwx_common_line_color=0x7f0e00e1;


        public static final int aliwx_common_text_color=0x7f0e00e2;


        public static final int aliwx_common_text_color2=0x7f0e00e3;


        public static final int aliwx_common_text_color3=0x7f0e00e4;


        public static final int aliwx_common_text_color4=0x7f0e00e5;


        public static final int aliwx_common_text_color_blue=0x7f0e00e6;


        public static final int aliwx_contacts_tab_color=0x7f0e00e7;


        public static final int aliwx_conversation_pressed_bg_color=0x7f0e00e8;


        public static final int aliwx_conversation_unpressed_bg_color=0x7f0e00e9;


        public static final int aliwx_cv_content_color=0x7f0e00ea;


        public static final int aliwx_default_image_color=0x7f0e00eb;


        public static final int aliwx_default_indicator_fill_color=0x7f0e00ec;


        public static final int aliwx_default_indicator_page_color=0x7f0e00ed;


        public static final int aliwx_default_indicator_stroke_color=0x7f0e00ee;


        public static final int aliwx_divider_color=0x7f0e00ef;


        public static final int aliwx_first_grade_color=0x7f0e00f0;


        public static final int aliwx_grey_btn_default=0x7f0e00f1;


        public static final int aliwx_halftransparent=0x7f0e00f2;


        public static final int aliwx_holo_orange_light=0x7f0e00f3;


        public static final int aliwx_maintab_background=0x7f0e00f6;


        public static final int aliwx_multi_image_line=0x7f0e00f7;


        public static final int aliwx_multi_image_title_bg=0x7f0e00f8;


        public static final int aliwx_net_none_bg_color=0x7f0e00f9;


        public static final int aliwx_net_none_text_color=0x7f0e00fa;


        public static final int aliwx_order_grey_color=0x7f0e00fb;


        public static final int aliwx_order_price_color=0x7f0e00fc;


        public static final int aliwx_record_bottom_text_color=0x7f0e00fd;


        public static final int aliwx_record_color=0x7f0e00fe;


        public static final int aliwx_refresh_head_color=0x7f0e00ff;


        public static final int aliwx_right_sliding_text_color=0x7f0e0100;


        public static final int aliwx_rim_color=0x7f0e0101;


        public static final int aliwx_second_grade_color=0x7f0e0102;


        public static final int aliwx_self_help_menu_text_color=0x7f0e0103;


        public static final int aliwx_setting_bg_nor=0x7f0e0104;


        public static final int aliwx_setting_bg_p=0x7f0e0105;


        public static final int aliwx_setting_grey_bg_nor=0x7f0e0106;


        public static final int aliwx_setting_line_color=0x7f0e0107;


        public static final int aliwx_share_form_color=0x7f0e0108;


        public static final int aliwx_tab_normal_color=0x7f0e0109;

    }

}
