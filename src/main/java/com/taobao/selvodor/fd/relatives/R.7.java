package com.taobao.selvodor.fd.relatives;

/**
 * This file holds one section of the R class: the nested string resource identifiers.
 * The remaining members of the class are declared in other sections.
 */
public final class R {

	public static final class string {
		public static final int station_picker_url=0x7f0c08ff;

		public static final int station_picker_url_daily=0x7f0c0900;

		public static final int store_dish_my_order_extra_id=0x7f0c0901;

		public static final int store_dish_type=0x7f0c0902;

		public static final int store_info_extra_address=0x7f0c0903;

		public static final int store_info_extra_area=0x7f0c0904;

		public static final int store_info_extra_id=0x7f0c0905;

		public static final int store_info_extra_latitude=0x7f0c0906;

		public static final int store_info_extra_longitude=0x7f0c0907;

		public static final int store_info_extra_name=0x7f0c0908;

		public static final int store_my_order_dish_sum=0x7f0c0909;

		public static final int store_serve_type=0x7f0c090a;

		public static final int str_save_file_failed=0x7f0c090b;

		public static final int str_save_no_external_storage=0x7f0c090c;

		public static final int str_save_not_download=0x7f0c090d;

		public static final int str_save_path=0x7f0c090e;

		public static final int str_save_success=0x7f0c090f;

		public static final int sure_del_search=0x7f0c0911;

		public static final int symptoms_switch_tip=0x7f0c0912;

		public static final int system_error=0x7f0c0913;

		public static final int takeout_order_detail_extra_order=0x7f0c0914;

		public static final int takeout_order_list_extra_type=0x7f0c0915;

		public static final int takeout_savedecoupon_storage_name=0x7f0c0916;

		public static final int takeout_store_extra_bizid=0x7f0c0917;

		public static final int takeout_store_fragment_type=0x7f0c0918;

		public static final int takeout_store_order_delivery_mode=0x7f0c0919;

		public static final int takeout_store_order_from_pay_to_detail=0x7f0c091a;

		public static final int takeout_store_order_history_extra_shopid=0x7f0c091b;

		public static final int taobaoAccountHint=0x7f0c091c;

		public static final int taobaoLogin=0x7f0c091d;

		public static final int taobao_pro=0x7f0c091e;

		public static final int taobao_protocol=0x7f0c091f;

		public static final int taodetail_core_external_circular_progress_text=0x7f0c0922;

		public static final int taodetail_iconfont_more=0x7f0c0927;

		public static final int taodetail_iconfont_more_android=0x7f0c0928;

		public static final int taodetail_iconfont_present=0x7f0c0929;

		public static final int taodetail_iconfont_recharge=0x7f0c092a;

		public static final int taodetail_iconfont_round_check=0x7f0c092c;

		public static final int taodetail_iconfont_round_close=0x7f0c092d;

		public static final int taodetail_iconfont_shop=0x7f0c0931;

		public static final int taodetail_iconfont_tag=0x7f0c0932;

		public static final int taodetail_iconfont_tag_fill=0x7f0c0933;

		public static final int taodetail_iconfont_wifi=0x7f0c0934;

		public static final int taosku_content_description_button_close=0x7f0c0935;

		public static final int taosku_content_description_close=0x7f0c0936;

		public static final int taosku_content_description_minus_buynum=0x7f0c0937;

		public static final int taosku_content_description_pic=0x7f0c0938;

		public static final int taosku_content_description_plus_buynum=0x7f0c0939;

		public static final int taosku_content_description_skuimage=0x7f0c093a;

		public static final int taosku_iconfont_right=0x7f0c093b;

		public static final int taste=0x7f0c093c;

		public static final int tc_core_img=0x7f0c093d;

		public static final int tc_dialog_goto_url=0x7f0c093e;

		public static final int tc_loading_default_text=0x7f0c093f;

		public static final int tc_my_load_failed=0x7f0c0940;

		public static final int tc_my_loading=0x7f0c0941;

		public static final int tc_my_outofdate_time=0x7f0c0942;

		public static final int tc_my_use_time=0x7f0c0943;

		public static final int tc_no_order_detail=0x7f0c0944;

		public static final int tc_not_content=0x7f0c0945;

		public static final int tc_order_title=0x7f0c0946;

		public static final int tc_other_shop=0x7f0c0947;

		public static final int tc_quan_all=0x7f0c0948;

		public static final int tc_quan_code=0x7f0c0949;

		public static final int tc_quan_consume_cash_voucher_success=0x7f0c094a;

		public static final int tc_quan_convert_fail=0x7f0c094b;

		public static final int tc_quan_convert_menu=0x7f0c094c;

		public static final int tc_quan_convert_success=0x7f0c094d;

		public static final int tc_quan_copies=0x7f0c094e;

		public static final int tc_quan_doUser=0x7f0c094f;

		public static final int tc_quan_doconvert=0x7f0c0950;

		public static final int tc_quan_get_way=0x7f0c0951;

		public static final int tc_quan_list_convert_quan=0x7f0c0952;

		public static final int tc_quan_list_takeout_quan=0x7f0c0953;

		public static final int tc_quan_no_support_store=0x7f0c0954;

		public static final int tc_quan_not_use=0x7f0c0955;

		public static final int tc_quan_not_used=0x7f0c0956;

		public static final int tc_quan_price=0x7f0c0957;

		public static final int tc_quan_refundDesc=0x7f0c0958;

		public static final int tc_quan_refund_fail=0x7f0c0959;

		public static final int tc_quan_refund_success=0x7f0c095a;

		public static final int tc_quan_refunding=0x7f0c095b;

		public static final int tc_quan_refundscale=0x7f0c095c;

		public static final int tc_quan_remark=0x7f0c095d;

		public static final int tc_quan_sell_total=0x7f0c095e;

		public static final int tc_quan_server_seller=0x7f0c095f;

		public static final int tc_quan_should_know=0x7f0c0960;

		public static final int tc_quan_status=0x7f0c0961;

		public static final int tc_quan_type=0x7f0c0962;

		public static final int tc_quan_use=0x7f0c0963;

		public static final int tc_quan_use_condition=0x7f0c0964;

		public static final int tc_quan_use_hint=0x7f0c0965;

		public static final int tc_quan_valid=0x7f0c0966;

		public static final int tc_scratch_thanks=0x7f0c0967;

		public static final int tc_search_empty=0x7f0c0968;

		public static final int tc_select_sortnear=0x7f0c0969;

		public static final int tc_shop_count=0x7f0c096a;

		public static final int tc_shop_feedback=0x7f0c096b;

		public static final int tc_shop_img_description=0x7f0c096c;

		public static final int tc_shop_quan_free=0x7f0c096d;

		public static final int tc_shop_sub_layout=0x7f0c096e;

		public static final int tc_shop_support=0x7f0c096f;

		public static final int tc_wm_quan_usedialog_nostock=0x7f0c0970;

		public static final int tc_yuan=0x7f0c0971;

		public static final int tf_alibaba_url=0x7f0c0972;

		public static final int timeAfter=0x7f0c0973;

		public static final int title_activity_main=0x7f0c0974;

		public static final int title_channel=0x7f0c0977;

		public static final int title_hongbao_detail=0x7f0c0978;

		public static final int tm_address_content_descrption_selected_image=0x7f0c0979;

		public static final int tm_address_delete=0x7f0c097a;

		public static final int tm_address_delete_confirm=0x7f0c097b;

		public static final int tm_address_edit=0x7f0c097c;

		public static final int tm_address_err_town=0x7f0c097d;

		public static final int tm_address_modify=0x7f0c097e;

		public static final int tm_address_set_default_address=0x7f0c097f;

		public static final int tm_address_str_add=0x7f0c0980;

		public static final int tm_address_str_add_address=0x7f0c0981;

		public static final int tm_address_str_address_detail=0x7f0c0982;

		public static final int tm_address_str_area=0x7f0c0983;

		public static final int tm_address_str_default=0x7f0c0984;

		public static final int tm_address_str_edit_address=0x7f0c0985;

		public static final int tm_address_str_finish=0x7f0c0986;

		public static final int tm_address_str_manage=0x7f0c0987;

		public static final int tm_address_str_manage_address=0x7f0c0988;

		public static final int tm_address_str_phone_num=0x7f0c0989;

		public static final int tm_address_str_post=0x7f0c098a;

		public static final int tm_address_str_receiver_name=0x7f0c098b;

		public static final int tm_address_str_select_address=0x7f0c098c;

		public static final int tm_address_str_select_area=0x7f0c098d;

		public static final int tm_address_str_select_town=0x7f0c098e;

		public static final int tm_address_str_town=0x7f0c098f;

		public static final int tm_address_tip_town=0x7f0c0990;

		public static final int tm_address_warning=0x7f0c0991;

		public static final int tm_common_load_error_tips=0x7f0c09b3;

		public static final int tm_common_str_homepageframe=0x7f0c09b4;

		public static final int tm_loading_view_empty=0x7f0c0a0a;

		public static final int tm_loading_view_load_failed=0x7f0c0a0b;

		public static final int tm_loading_view_network_failed=0x7f0c0a0c;

		public static final int tm_loading_view_reload=0x7f0c0a0d;

		public static final int tm_market_cart=0x7f0c0a0e;

		public static final int tm_market_close=0x7f0c0a0f;

		public static final int tm_mbuy_call_alipay_sdk_failed=0x7f0c0a10;

		public static final int tm_mbuy_cancel_appoint=0x7f0c0a11;

		public static final int tm_mbuy_capacity_available=0x7f0c0a12;

		public static final int tm_mbuy_capacity_full_tip=0x7f0c0a13;

		public static final int tm_mbuy_close=0x7f0c0a14;

		public static final int tm_mbuy_confirm_appoint=0x7f0c0a15;

		public static final int tm_mbuy_delivery_method=0x7f0c0a16;

		public static final int tm_mbuy_delivery_time=0x7f0c0a17;

		public static final int tm_mbuy_dialog_yes=0x7f0c0a18;

		public static final int tm_mbuy_installment_period=0x7f0c0a19;

		public static final int tm_mbuy_maxest=0x7f0c0a1a;

		public static final int tm_mbuy_minest=0x7f0c0a1b;

		public static final int tm_mbuy_no_capacity=0x7f0c0a1c;

		public static final int tm_mbuy_no_capacity_desc=0x7f0c0a1d;

		public static final int tm_mbuy_no_capacity_today=0x7f0c0a1e;

		public static final int tm_mbuy_order_part_success=0x7f0c0a1f;

		public static final int tm_mbuy_order_pay_formatter=0x7f0c0a20;

		public static final int tm_mbuy_order_pay_with_weight_formatter=0x7f0c0a21;

		public static final int tm_mbuy_price_quantity_formatter=0x7f0c0a22;

		public static final int tm_mbuy_purchase_quantity=0x7f0c0a23;

		public static final int tm_mbuy_receiver_address=0x7f0c0a24;

		public static final int tm_mbuy_receiver_info=0x7f0c0a25;

		public static final int tm_mbuy_select_date=0x7f0c0a26;

		public static final int tm_mbuy_select_date_first=0x7f0c0a27;

		public static final int tm_mbuy_select_date_please=0x7f0c0a28;

		public static final int tm_mbuy_select_nothing=0x7f0c0a29;

		public static final int tm_mbuy_select_period_please=0x7f0c0a2a;

		public static final int tm_mbuy_select_time=0x7f0c0a2b;

		public static final int tm_mbuy_sum_price=0x7f0c0a2c;

		public static final int tm_mbuy_tmall_installment=0x7f0c0a2d;

		public static final int tm_mbuy_tmall_try_and_buy=0x7f0c0a2e;

		public static final int tm_mbuy_too_many=0x7f0c0a2f;

		public static final int tm_mbuy_yushou_cancel=0x7f0c0a30;

		public static final int tm_mbuy_yushou_confirm=0x7f0c0a31;

		public static final int tm_menu_scanner_history=0x7f0c0a59;

		public static final int tm_menu_scanner_main=0x7f0c0a5a;

		public static final int tm_menu_scanner_shopping_cart=0x7f0c0a5b;

		public static final int tm_netbus_network_err=0x7f0c0a5c;

		public static final int tm_order_str_default=0x7f0c0a5d;

		public static final int tm_orderlist_str_period_setting=0x7f0c0abe;

		public static final int tm_purchase_more=0x7f0c0ae6;

		public static final int tm_rate_already_got_enought_pics=0x7f0c0ae9;

		public static final int tm_rate_cant_find_selected_camera=0x7f0c0aea;

		public static final int tm_rate_cant_find_selected_photo=0x7f0c0aeb;

		public static final int tm_rate_comment=0x7f0c0aec;

		public static final int tm_rate_comment_added=0x7f0c0aed;

		public static final int tm_rate_comment_adding=0x7f0c0aee;

		public static final int tm_rate_comment_anonymously=0x7f0c0aef;

		public static final int tm_rate_comment_failed=0x7f0c0af0;

		public static final int tm_rate_comment_param_error=0x7f0c0af1;

		public static final int tm_rate_comment_succeed=0x7f0c0af2;

		public static final int tm_rate_commented=0x7f0c0af3;

		public static final int tm_rate_commit_added_comments=0x7f0c0af4;

		public static final int tm_rate_committing_ratings=0x7f0c0af5;

		public static final int tm_rate_default_5_star=0x7f0c0af6;

		public static final int tm_rate_formmater_words_count_allowed=0x7f0c0af7;

		public static final int tm_rate_get_comment_info_failed=0x7f0c0af8;

		public static final int tm_rate_getting_comment_info=0x7f0c0af9;

		public static final int tm_rate_input_something=0x7f0c0afa;

		public static final int tm_rate_item_rate=0x7f0c0afb;

		public static final int tm_rate_items_left_unrated=0x7f0c0afc;

		public static final int tm_rate_logistics_speed=0x7f0c0afd;

		public static final int tm_rate_order_add_comments=0x7f0c0afe;

		public static final int tm_rate_order_rate=0x7f0c0aff;

		public static final int tm_rate_product_fit_desc=0x7f0c0b00;

		public static final int tm_rate_query_detail_error=0x7f0c0b01;

		public static final int tm_rate_rate=0x7f0c0b02;

		public static final int tm_rate_rate_with_stars=0x7f0c0b03;

		public static final int tm_rate_str_album=0x7f0c0b04;

		public static final int tm_rate_str_attitude=0x7f0c0b05;

		public static final int tm_rate_str_camera=0x7f0c0b06;

		public static final int tm_rate_str_choose_picture=0x7f0c0b07;

		public static final int tm_rate_str_commit_rate=0x7f0c0b08;

		public static final int tm_rate_str_confirm=0x7f0c0b09;

		public static final int tm_rate_str_delivery_speed=0x7f0c0b0a;

		public static final int tm_rate_to_rate=0x7f0c0b0b;

		public static final int tm_rate_whether_commit_with_items_unrated=0x7f0c0b0c;

		public static final int tm_rate_whether_save_rating_content=0x7f0c0b0d;

		public static final int tm_str_about_us=0x7f0c0b56;

		public static final int tm_str_account_autologin=0x7f0c0b57;

		public static final int tm_str_account_checkcode_1=0x7f0c0b58;

		public static final int tm_str_account_checkcode_hint=0x7f0c0b59;

		public static final int tm_str_account_checkcode_null=0x7f0c0b5a;

		public static final int tm_str_account_checkcode_tips=0x7f0c0b5b;

		public static final int tm_str_account_login=0x7f0c0b5c;

		public static final int tm_str_account_login_1=0x7f0c0b5d;

		public static final int tm_str_account_login_progress=0x7f0c0b5e;

		public static final int tm_str_account_name_hint=0x7f0c0b5f;

		public static final int tm_str_account_name_passwd_null=0x7f0c0b60;

		public static final int tm_str_account_passwd_error=0x7f0c0b61;

		public static final int tm_str_account_passwd_hint=0x7f0c0b62;

		public static final int tm_str_account_password_1=0x7f0c0b63;

		public static final int tm_str_account_pick_history_account=0x7f0c0b64;

		public static final int tm_str_account_register=0x7f0c0b65;

		public static final int tm_str_account_title_actionbar=0x7f0c0b66;

		public static final int tm_str_add=0x7f0c0b67;

		public static final int tm_str_alarm_time=0x7f0c0b68;

		public static final int tm_str_alarm_time_out=0x7f0c0b69;

		public static final int tm_str_all=0x7f0c0b6a;

		public static final int tm_str_apk_has_provided=0x7f0c0b6b;

		public static final int tm_str_cancel=0x7f0c0b6c;

		public static final int tm_str_clear_cache_successful=0x7f0c0b6e;

		public static final int tm_str_click_to_login=0x7f0c0b70;

		public static final int tm_str_confirm=0x7f0c0b72;

		public static final int tm_str_delete=0x7f0c0b79;

		public static final int tm_str_detail_jhs_buy_end_time_format_1=0x7f0c0b7c;

		public static final int tm_str_detail_jhs_buy_end_time_format_2=0x7f0c0b7d;

		public static final int tm_str_doing_refresh_fm_channel=0x7f0c0b7f;

		public static final int tm_str_download=0x7f0c0b80;

		public static final int tm_str_empty_result_tip=0x7f0c0b83;

		public static final int tm_str_error=0x7f0c0b84;

		public static final int tm_str_exist=0x7f0c0b86;

		public static final int tm_str_exist_or_not=0x7f0c0b87;

		public static final int tm_str_failed_tip=0x7f0c0b88;

		public static final int tm_str_favorites=0x7f0c0b89;

		public static final int tm_str_feedback=0x7f0c0b8e;

		public static final int tm_str_feedback_chs_seperator=0x7f0c0b8f;

		public static final int tm_str_follow=0x7f0c0b91;

		public static final int tm_str_followed=0x7f0c0b92;

		public static final int tm_str_fun=0x7f0c0b93;

		public static final int tm_str_hotline=0x7f0c0b94;

		public static final int tm_str_in_loading=0x7f0c0b95;

		public static final int tm_str_install=0x7f0c0b96;

		public static final int tm_str_loading=0x7f0c0b9a;

		public static final int tm_str_main=0x7f0c0b9c;

		public static final int tm_str_mine=0x7f0c0b9d;

		public static final int tm_str_my_alarm=0x7f0c0b9e;

		public static final int tm_str_mycart=0x7f0c0b9f;

		public static final int tm_str_mygift=0x7f0c0ba0;

		public static final int tm_str_network_err=0x7f0c0ba1;

		public static final int tm_str_no_alarm=0x7f0c0ba2;

		public static final int tm_str_no_more=0x7f0c0ba3;

		public static final int tm_str_no_more_content=0x7f0c0ba4;

		public static final int tm_str_ok=0x7f0c0ba6;

		public static final int tm_str_order_comfirm_preorder_pay_date=0x7f0c0ba9;

		public static final int tm_str_order_confirm_address_title=0x7f0c0baa;

		public static final int tm_str_order_confirm_alipay_ids_no_match=0x7f0c0bab;

		public static final int tm_str_order_confirm_anony=0x7f0c0bac;

		public static final int tm_str_order_confirm_delivery_null=0x7f0c0bad;

		public static final int tm_str_order_confirm_dianzipinzheng_no_choose=0x7f0c0bae;

		public static final int tm_str_order_confirm_dianzipinzheng_title=0x7f0c0baf;

		public static final int tm_str_order_confirm_disexpandable_all=0x7f0c0bb0;

		public static final int tm_str_order_confirm_eticket_bless_null=0x7f0c0bb1;

		public static final int tm_str_order_confirm_eticket_info_null=0x7f0c0bb2;

		public static final int tm_str_order_confirm_eticket_nick_null=0x7f0c0bb3;

		public static final int tm_str_order_confirm_eticket_nick_too_long=0x7f0c0bb4;

		public static final int tm_str_order_confirm_eticket_phone_invaild=0x7f0c0bb5;

		public static final int tm_str_order_confirm_eticket_phone_null=0x7f0c0bb6;

		public static final int tm_str_order_confirm_expandable_all=0x7f0c0bb7;

		public static final int tm_str_order_confirm_fqg_info_cannot_select_insurance=0x7f0c0bb8;

		public static final int tm_str_order_confirm_fqg_info_null=0x7f0c0bb9;

		public static final int tm_str_order_confirm_get_order=0x7f0c0bba;

		public static final int tm_str_order_confirm_get_order_failed=0x7f0c0bbb;

		public static final int tm_str_order_confirm_gift_select_title=0x7f0c0bbc;

		public static final int tm_str_order_confirm_good_item_cycle_desc=0x7f0c0bbd;

		public static final int tm_str_order_confirm_good_item_desc=0x7f0c0bbe;

		public static final int tm_str_order_confirm_good_item_price=0x7f0c0bbf;

		public static final int tm_str_order_confirm_has_invalid_data=0x7f0c0bc0;

		public static final int tm_str_order_confirm_help_pay=0x7f0c0bc1;

		public static final int tm_str_order_confirm_ingore_invalid_data=0x7f0c0bc2;

		public static final int tm_str_order_confirm_item_current_discount=0x7f0c0bc3;

		public static final int tm_str_order_confirm_item_total_count=0x7f0c0bc4;

		public static final int tm_str_order_confirm_look_invalid_data=0x7f0c0bc5;

		public static final int tm_str_order_confirm_mail_coupon_desc=0x7f0c0bc6;

		public static final int tm_str_order_confirm_modify_order=0x7f0c0bc7;

		public static final int tm_str_order_confirm_modify_order_failed=0x7f0c0bc8;

		public static final int tm_str_order_confirm_no_alipay_ids=0x7f0c0bc9;

		public static final int tm_str_order_confirm_obtain_point_desc=0x7f0c0bca;

		public static final int tm_str_order_confirm_period_buy_line_desc=0x7f0c0bcb;

		public static final int tm_str_order_confirm_period_buy_phone=0x7f0c0bcc;

		public static final int tm_str_order_confirm_picker_delivery=0x7f0c0bcd;

		public static final int tm_str_order_confirm_picker_fqg=0x7f0c0bce;

		public static final int tm_str_order_confirm_picker_insurance=0x7f0c0bcf;

		public static final int tm_str_order_confirm_picker_invoice_type=0x7f0c0bd0;

		public static final int tm_str_order_confirm_picker_period_buy_type=0x7f0c0bd1;

		public static final int tm_str_order_confirm_picker_promotion=0x7f0c0bd2;

		public static final int tm_str_order_confirm_point_desc=0x7f0c0bd3;

		public static final int tm_str_order_confirm_point_desc_used=0x7f0c0bd4;

		public static final int tm_str_order_confirm_postage_free=0x7f0c0bd5;

		public static final int tm_str_order_confirm_preorder_pay_desc=0x7f0c0bd6;

		public static final int tm_str_order_confirm_submit_no_service_choose=0x7f0c0bd7;

		public static final int tm_str_order_confirm_submit_no_service_choose_tips=0x7f0c0bd8;

		public static final int tm_str_order_confirm_submit_order=0x7f0c0bd9;

		public static final int tm_str_order_confirm_submit_order_failed=0x7f0c0bda;

		public static final int tm_str_order_confirm_submit_pay_pattern=0x7f0c0bdb;

		public static final int tm_str_order_confirm_success_but_no_alipay=0x7f0c0bdc;

		public static final int tm_str_order_confirm_taobao_ids_no_match=0x7f0c0bdd;

		public static final int tm_str_order_confirm_terms_detail=0x7f0c0bde;

		public static final int tm_str_order_confirm_tips_detail=0x7f0c0bdf;

		public static final int tm_str_order_confirm_title=0x7f0c0be0;

		public static final int tm_str_order_confirm_validate_order_failed=0x7f0c0be1;

		public static final int tm_str_order_confirm_xshm_info_cannot_select_insurance=0x7f0c0be2;

		public static final int tm_str_order_detail=0x7f0c0be3;

		public static final int tm_str_order_pay_failed=0x7f0c0be4;

		public static final int tm_str_order_rebuild_order=0x7f0c0be5;

		public static final int tm_str_orderd_confirm_delivery_none=0x7f0c0be6;

		public static final int tm_str_orderd_confirm_no_delivery_address=0x7f0c0be7;

		public static final int tm_str_pay=0x7f0c0be8;

		public static final int tm_str_personal_center_empty_tip=0x7f0c0be9;

		public static final int tm_str_personal_center_loading_tip=0x7f0c0bea;

		public static final int tm_str_phone_not_support=0x7f0c0bed;

		public static final int tm_str_pls_login=0x7f0c0bee;

		public static final int tm_str_pls_wait=0x7f0c0bef;

		public static final int tm_str_pull_down_refresh_fm_channel=0x7f0c0c0a;

		public static final int tm_str_pull_down_to_see_more=0x7f0c0c0b;

		public static final int tm_str_pull_to_refresh=0x7f0c0c0d;

		public static final int tm_str_pull_up_to_see_more=0x7f0c0c0e;

		public static final int tm_str_reg_info=0x7f0c0c10;

		public static final int tm_str_reg_phonenum=0x7f0c0c11;

		public static final int tm_str_reg_send_msg=0x7f0c0c12;

		public static final int tm_str_reg_tmall=0x7f0c0c13;

		public static final int tm_str_release_refresh_fm_channel=0x7f0c0c14;

		public static final int tm_str_release_to_refresh=0x7f0c0c15;

		public static final int tm_str_release_to_see_more=0x7f0c0c16;

		public static final int tm_str_remind_to_pay_in_30_minutes=0x7f0c0c17;

		public static final int tm_str_reponse_emtpy=0x7f0c0c18;

		public static final int tm_str_reponse_parse_error=0x7f0c0c19;

		public static final int tm_str_response_parse_err_form_network=0x7f0c0c1a;

		public static final int tm_str_save=0x7f0c0c1b;

		public static final int tm_str_save_file_failed=0x7f0c0c1c;

		public static final int tm_str_sdcard_not_found=0x7f0c0c23;

		public static final int tm_str_search_load_more=0x7f0c0c26;

		public static final int tm_str_select=0x7f0c0c29;

		public static final int tm_str_select_area=0x7f0c0c2a;

		public static final int tm_str_select_operate=0x7f0c0c2b;

		public static final int tm_str_select_time=0x7f0c0c2c;

		public static final int tm_str_session_timeout_to_login=0x7f0c0c2d;

		public static final int tm_str_set_alarm_success=0x7f0c0c2e;

		public static final int tm_str_settings=0x7f0c0c2f;

	}
}
