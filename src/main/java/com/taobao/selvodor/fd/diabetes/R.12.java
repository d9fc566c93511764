package com.taobao.selvodor.fd.diabetes;

public final class R {
    
    public static final class dimen {
        public static final int fd_400=0x7f0902dc;
        public static final int fd_42=0x7f0902dd;
        public static final int fd_44=0x7f0902de;
        public static final int fd_448=0x7f0902df;
        public static final int fd_46=0x7f0902e0;
        public static final int fd_48=0x7f0902e1;
        public static final int fd_50=0x7f0902e2;
        public static final int fd_52=0x7f0902e3;
        public static final int fd_54=0x7f0902e4;
        public static final int fd_56=0x7f0902e5;
        public static final int fd_6=0x7f0902e6;
        public static final int fd_60=0x7f0902e7;
        public static final int fd_600=0x7f0902e8;
        public static final int fd_64=0x7f0902e9;
        public static final int fd_66=0x7f0902ea;
        public static final int fd_660=0x7f0902eb;
        public static final int fd_70=0x7f0902ec;
        public static final int fd_72=0x7f0902ed;
        public static final int fd_74=0x7f0902ee;
        public static final int fd_76=0x7f0902ef;
        public static final int fd_788=0x7f0902f0;
        public static final int fd_8=0x7f0902f1;
        public static final int fd_80=0x7f0902f2;
        public static final int fd_86=0x7f0902f3;
        public static final int fd_88=0x7f0902f4;
        public static final int fd_90=0x7f0902f5;
        public static final int fd_96=0x7f0902f6;
        public static final int fd_font_20=0x7f0902f7;
        public static final int fd_font_24=0x7f0902f8;
        public static final int fd_font_28=0x7f0902f9;
        public static final int fd_font_30=0x7f0902fa;
        public static final int fd_font_32=0x7f0902fb;
        public static final int fd_font_36=0x7f0902fc;
        public static final int font_size32=0x7f0902fd;
        public static final int getmore_footer_height=0x7f090300;
        public static final int getmore_footer_icon_height=0x7f090301;
        public static final int getmore_footer_text_marginleft=0x7f090302;
        public static final int half_pix=0x7f090303;
        public static final int header_footer_internal_padding=0x7f090304;
        public static final int header_footer_left_right_padding=0x7f090305;
        public static final int header_footer_max_width=0x7f090306;
        public static final int header_footer_top_bottom_padding=0x7f090307;
        public static final int indicator_corner_radius=0x7f090308;
        public static final int indicator_internal_padding=0x7f090309;
        public static final int indicator_right_padding=0x7f09030a;
        public static final int inner_mui_f24=0x7f09030b;
        public static final int inner_mui_m1=0x7f09030c;
        public static final int inner_mui_m14=0x7f09030d;
        public static final int inner_mui_m27=0x7f09030e;
        public static final int inner_mui_m32=0x7f09030f;
        public static final int inner_mui_m33=0x7f090310;
        public static final int item_left_icon_large=0x7f090311;
        public static final int item_left_icon_small=0x7f090312;
        public static final int jk_bottom_bar_height=0x7f090313;
        public static final int jk_drug_face=0x7f090314;
        public static final int jk_font_20=0x7f090315;
        public static final int jk_font_24=0x7f090316;
        public static final int jk_font_26=0x7f090317;
        public static final int jk_font_28=0x7f090318;
        public static final int jk_font_30=0x7f090319;
        public static final int jk_font_32=0x7f09031a;
        public static final int jk_font_34=0x7f09031b;
        public static final int jk_font_36=0x7f09031c;
        public static final int jk_font_40=0x7f09031d;
        public static final int jk_height_10=0x7f09031e;
        public static final int jk_height_100=0x7f09031f;
        public static final int jk_height_136=0x7f090320;
        public static final int jk_height_16=0x7f090321;
        public static final int jk_height_20=0x7f090322;
        public static final int jk_height_26=0x7f090323;
        public static final int jk_height_30=0x7f090324;
        public static final int jk_height_34=0x7f090325;
        public static final int jk_height_36=0x7f090326;
        public static final int jk_height_40=0x7f090327;
        public static final int jk_height_400=0x7f090328;
        public static final int jk_height_406=0x7f090329;
        public static final int jk_height_42=0x7f09032a;
        public static final int jk_height_48=0x7f09032b;
        public static final int jk_height_50=0x7f09032c;
        public static final int jk_height_52=0x7f09032d;
        public static final int jk_height_54=0x7f09032e;
        public static final int jk_height_66=0x7f09032f;
        public static final int jk_height_70=0x7f090330;
        public static final int jk_height_8=0x7f090331;
        public static final int jk_height_82=0x7f090332;
        public static final int jk_height_86=0x7f090333;
        public static final int jk_height_90=0x7f090334;
        public static final int jk_height_96=0x7f090335;
        public static final int jk_px_1=0x7f090336;
        public static final int jk_s_1=0x7f090337;
        public static final int jk_s_10=0x7f090338;
        public static final int jk_s_11=0x7f090339;
        public static final int jk_s_12=0x7f09033a;
        public static final int jk_s_14=0x7f09033b;
        public static final int jk_s_15=0x7f09033c;
        public static final int jk_s_16=0x7f09033d;
        public static final int jk_s_18=0x7f09033e;
        public static final int jk_s_2=0x7f09033f;
        public static final int jk_s_20=0x7f090340;
        public static final int jk_s_22=0x7f090341;
        public static final int jk_s_23=0x7f090342;
        public static final int jk_s_25=0x7f090343;
        public static final int jk_s_3=0x7f090344;
        public static final int jk_s_30=0x7f090345;
        public static final int jk_s_32=0x7f090346;
        public static final int jk_s_4=0x7f090347;
        public static final int jk_s_45=0x7f090348;
        public static final int jk_s_5=0x7f090349;
        public static final int jk_s_6=0x7f09034a;
        public static final int jk_s_8=0x7f09034b;
        public static final int jk_s_9=0x7f09034c;
        public static final int jk_space_10=0x7f09034d;
        public static final int jk_space_130=0x7f09034e;
        public static final int jk_space_150=0x7f09034f;
        public static final int jk_space_16=0x7f090350;
        public static final int jk_space_18=0x7f090351;
        public static final int jk_space_180=0x7f090352;
        public static final int jk_space_190=0x7f090353;
        public static final int jk_space_2=0x7f090354;
        public static final int jk_space_20=0x7f090355;
        public static final int jk_space_214=0x7f090356;
        public static final int jk_space_22=0x7f090357;
        public static final int jk_space_24=0x7f090358;
        public static final int jk_space_26=0x7f090359;
        public static final int jk_space_28=0x7f09035a;
        public static final int jk_space_30=0x7f09035b;
        public static final int jk_space_32=0x7f09035c;
        public static final int jk_space_34=0x7f09035d;
        public static final int jk_space_36=0x7f09035e;
        public static final int jk_space_38=0x7f09035f;
        public static final int jk_space_4=0x7f090360;
        public static final int jk_space_40=0x7f090361;
        public static final int jk_space_50=0x7f090362;
        public static final int jk_space_52=0x7f090363;
        public static final int jk_space_6=0x7f090364;
        public static final int jk_space_60=0x7f090365;
        public static final int jk_space_74=0x7f090366;
        public static final int jk_space_8=0x7f090367;
        public static final int jk_space_80=0x7f090368;
        public static final int jk_space_86=0x7f090369;
        public static final int jk_space_96=0x7f09036a;
        public static final int jk_title_height=0x7f09036b;
        public static final int jk_ts_1=0x7f09036c;
        public static final int jk_ts_14=0x7f09036d;
        public static final int jk_ts_16=0x7f09036e;
        public static final int jk_ts_18=0x7f09036f;
        public static final int jk_width_100=0x7f090370;
        public static final int jk_width_120=0x7f090371;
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
        public static final int purchase_font_10=0x7f0903e6;
        public static final int purchase_font_11=0x7f0903e7;
        public static final int purchase_font_12=0x7f0903e8;
        public static final int purchase_font_13=0x7f0903e9;
        public static final int purchase_font_14=0x7f0903ea;
        public static final int purchase_font_15=0x7f0903eb;
        public static final int purchase_font_16=0x7f0903ec;
        public static final int purchase_font_17=0x7f0903ed;
        public static final int purchase_font_18=0x7f0903ee;
        public static final int purchase_font_20=0x7f0903ef;
        public static final int purchase_font_21=0x7f0903f0;
        public static final int purchase_font_24=0x7f0903f1;
        public static final int purchase_font_9=0x7f0903f2;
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
        public static final int taodetail_core_external_circular_progress_marginbottom=0x7f0903ff;
        public static final int taodetail_core_external_circular_progress_margintop=0x7f090400;
        public static final int taodetail_core_external_circular_progress_ringsize=0x7f090401;
        public static final int taodetail_core_external_circular_progress_ringwidth=0x7f090402;
        public static final int taodetail_core_external_circular_progress_textsize=0x7f090403;
        public static final int taodetail_core_external_loading_mask_size=0x7f090404;
        public static final int taosku_hot_cart_font_size=0x7f090407;
        public static final int taosku_loading_mask_size=0x7f090408;
        public static final int taosku_normal_cart_font_size=0x7f090409;
        public static final int taosku_progress_font_size=0x7f09040a;
        public static final int taosku_sku_view_horizontal_margin=0x7f09040b;
        public static final int text_icon_width=0x7f09040c;
        public static final int text_top_margin=0x7f09040d;
        public static final int title_bar_icon_height=0x7f09040e;
        public static final int title_bar_icon_margin_right=0x7f09040f;
        public static final int title_bar_icon_separate=0x7f090410;
        public static final int title_bar_icon_width=0x7f090411;
        public static final int tm_addrss_edittext_height=0x7f090418;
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
        public static final int tm_order_image_width=0x7f090448;
        public static final int tm_order_list_item_height=0x7f090449;
        public static final int tm_orderlist_comment_title_text_size=0x7f09044a;
        public static final int tm_orderlist_detail_default_lineMargin=0x7f09044b;
        public static final int tm_orderlist_detail_shopicon_height=0x7f09044c;
        public static final int tm_orderlist_detail_subtitle_width=0x7f09044d;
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

        public static final int A_orange = 0x7f0e0000;

        public static final int B_A = 0x7f0e0001;

        public static final int B_black = 0x7f0e0002;

        public static final int B_black_50 = 0x7f0e0003;

        public static final int B_black_85 = 0x7f0e0004;

        public static final int C1 = 0x7f0e0005;

        public static final int C_B = 0x7f0e0006;

        public static final int C_MY = 0x7f0e0007;

        public static final int C_white = 0x7f0e0008;

        public static final int D = 0x7f0e0009;

        public static final int D_black_light_1 = 0x7f0e000a;

        public static final int DialogTextColor = 0x7f0e000b;

        public static final int E = 0x7f0e000c;

        public static final int E_black_light_3 = 0x7f0e000d;

        public static final int F_black_light_4 = 0x7f0e000e;

        public static final int G = 0x7f0e000f;

        public static final int G_black_light_5 = 0x7f0e0010;

        public static final int H_orange_light_1 = 0x7f0e0011;

        public static final int K_black_light_6 = 0x7f0e0012;

        public static final int PC_A_D = 0x7f0e0013;

        public static final int PC_B_D = 0x7f0e0014;

        public static final int PC_F_F = 0x7f0e0015;

        public static final int PC_F_G = 0x7f0e0016;

        public static final int PC_F_K = 0x7f0e0017;

        public static final int PC_F_L = 0x7f0e0018;

        public static final int PC_L_F = 0x7f0e0019;

        public static final int Purchase_Back_Bg_Normal = 0x7f0e001a;

        public static final int Purchase_Back_Bg_Selected = 0x7f0e001b;

        public static final int Purchase_Gift_Confirm_Button1 = 0x7f0e001c;

        public static final int Purchase_Gift_Confirm_Button2 = 0x7f0e001d;

        public static final int Purchase_Gift_Confirm_Button3 = 0x7f0e001e;

        public static final int Purchase_Gift_Confirm_Text1 = 0x7f0e001f;

        public static final int Purchase_Gift_Confirm_Text2 = 0x7f0e0020;

        public static final int Purchase_Gift_Header = 0x7f0e0021;

        public static final int Purchase_Gift_Header_Summary = 0x7f0e0022;

        public static final int Purchase_Gift_Header_View_Background = 0x7f0e0023;

        public static final int Purchase_Gift_Item = 0x7f0e0024;

        public static final int Purchase_Gift_Item_Extra = 0x7f0e0025;

        public static final int Purchase_Gift_Item_Price = 0x7f0e0026;

        public static final int Purchase_Gift_Item_Quantity = 0x7f0e0027;

        public static final int Purchase_Gift_Item_Title = 0x7f0e0028;

        public static final int Purchase_Gift_ListView_Bg = 0x7f0e0029;

        public static final int Purchase_Gift_ListView_Divider = 0x7f0e002a;

        public static final int Purchase_Gift_Relative_Layout2 = 0x7f0e002b;

        public static final int Purchase_Holder_Bg_Normal = 0x7f0e002c;

        public static final int Purchase_Holder_Bg_Selected = 0x7f0e002d;
    }
    
}
