package com.taobao.selvodor.fd.baby;

public final class R {
	public static final class string {

		public static final int define_roundedimageview = 2131493911;
		
		public static final int default_sales_price = 2131493909;
		public static final int default_account_name = 2131493905;
        public static final int default_region = 2131493908;

		public static final int ddt_full_amount = 2131493612;
		public static final int ddt_product_money = 2131493738;
		
		public static final int description = 2131493912;
		public static final int dialog_agree = 2131493950;
		public static final int dialog_message_update_newversion = 2131493952;
		public static final int dialog_title_update_progress = 2131493954;
		public static final int dialog_title = 2131493953;
		public static final int dialog_message_confirm_cancel = 872874232;
		public static final int dialog_message_remove_baby = 872874233;
		public static final int dialog_cancel = 2131493951;
		

		public static final int ddt_fd_child_next_vacc = 2131493607;
		public static final int ddt_fd_child_vacc = 2131493608;
		

		public static final int ddt_fd_diabetes_device_manage = 2131493609;
		public static final int ddt_fd_diabetes_doctor_suggestion = 2131493610;
		public static final int ddt_fd_diabetes_manual_record = 2131493611;
		
		public static final int ddt_sttore_tel = 2131493812;
		public static final int ddt_takeout_store_text_full = 2131493863;
		public static final int ddt_takeout_store_text_yuan = 2131493866;
		public static final int ddt_takeout_store_text_wan = 2131493865;
        public static final int ddt_takeout_store_text_carry = 2131493860;
		public static final int ddt_takeout_store_text_totle = 2131493864;
		public static final int ddt_takeout_confirm = 2131493834;

        public static final int ddt_hongbao_code_hint = 2131493628;
        public static final int ddt_my_doctor_info = 2131493697;

        public static final int dm_create_error_tip = 872874249;
        public static final int dm_device_unbind_fail = 872874279;
        public static final int dm_create_success_tip = 872874250;
        
        public static final int dm_title = 872874321;
        public static final int dm_gender = 872874282;
        public static final int dm_male = 872874298;
        public static final int dm_female = 872874281;
        public static final int dm_name = 872874299;
        public static final int dm_birthday = 872874242;
        public static final int dm_gender_info_all = 872874283;
        public static final int dm_area = 872874238;
        public static final int dm_area_blank = 872874239;
        public static final int dm_area_hint = 872874240;
        public static final int dm_area_info_all = 872874241;
        public static final int dm_name_info_all = 872874300;
        public static final int dm_birthday_info_all = 872874244;
        public static final int dm_height = 872874285;
        public static final int dm_height_blank = 872874286;
        public static final int dm_height_unit = 872874289;
        public static final int dm_height_hint = 872874287;
        public static final int dm_height_info_all = 872874288;
        public static final int dm_labor = 872874292;
        public static final int dm_labor_blank = 872874293;
        public static final int dm_labor_hint = 872874294;
        public static final int dm_labor_info_all = 872874295;
        public static final int dm_situation = 872874315;
        public static final int dm_no_symptom = 872874302;
        public static final int dm_symptom = 872874318;
        public static final int dm_pregnancy = 872874310;
        public static final int dm_operation_hospital = 872874304;
        public static final int dm_other_disease = 872874305;
        public static final int dm_no_symptom_hint = 872874303;
        public static final int dm_symptom_hint = 872874319;
        public static final int dm_please_select_hint = 872874306;
        public static final int dm_confirm_date = 872874247;
        public static final int dm_confirm_date_hint = 872874248;
        public static final int dm_please_select_hint_other = 872874308;
        public static final int dm_hypoglycemia_frequency = 872874290;
        public static final int dm_hypoglycemia_frequency_hint = 872874291;
        public static final int dm_please_select_hint_time = 872874309;
        public static final int dm_please_select_hint_gestation = 872874307;
        public static final int dm_treatment = 872874322;
        public static final int dm_treatment_hint = 872874323;

        
        public static final int dm_loading = 872874296;
        
        public static final int dm_device_action_undo = 872874255;
        public static final int dm_device_action_done = 872874254;
        
        public static final int dm_device_dialog_ok = 872874271;
        public static final int dm_device_dialog_msg = 872874270;
        public static final int dm_device_bind_success = 872874257;
        public static final int dm_device_unbind = 872874278;
        public static final int dm_device_title = 872874276;
        public static final int dm_device_code = 872874258;
        public static final int dm_device_type_title = 872874277;
        public static final int dm_device_detail_actionbar_title = 872874267;
        public static final int dm_device_detail_bind_date = 872874268;
        public static final int dm_device_detail_unbind_success = 872874269;
        public static final int dm_device_input_code_actionbar_title = 872874273;
        public static final int dm_device_input_code = 872874272;
        public static final int dm_device_input_code_hint = 872874274;
        
        public static final int dm_device_input_code_submit = 872874275;
        
        public static final int dm_device_desc_title = 872874264;
        public static final int dm_device_desc_zero = 872874266;
        public static final int dm_device_desc_one = 872874261;
        public static final int dm_device_desc_two = 872874265;
        public static final int dm_device_desc_three = 872874263;
        public static final int dm_device_desc_four = 872874260;
        public static final int dm_device_desc_five = 872874259;
        public static final int dm_device_desc_six = 872874262;
        
        public static final int dm_add_device = 872874234;
        
        public static final int dm_detach_tip = 872874253;
        public static final int dm_detach_confirm = 872874252;
        public static final int dm_detach_cancel = 872874251;
        public static final int dm_tip = 872874320;
        public static final int dm_confirm = 872874246;
        public static final int dm_scan_dialog_content = 872874313;
        public static final int dm_scan_dialog_back = 872874312;
        public static final int dm_scan_dialog_continue = 872874314;

        public static final int dm_habit = 872874284;
        public static final int dm_breakfast_time = 872874245;
        public static final int dm_lunch_time = 872874297;
        public static final int dm_dinner_time = 872874280;
        public static final int dm_sports_habit = 872874317;
        public static final int dm_smoke_habit = 872874316;

        public static final int dm_save = 872874311;
        
        public static final int dm_alert_msg = 872874237;
        public static final int dm_alert_confirm = 872874236;
        public static final int dm_alert_cancel = 872874235;
        
        public static final int dm_no = 872874301;
        
        public static final int ddt_scratch_end = 2131493782;
        public static final int ddt_scratch_next = 2131493785;
        
        
        
        public static final int ddt_scratch_hongbao = 2131493783;
        public static final int ddt_scratch_tip = 2131493788;
        public static final int ddt_scratch_my = 2131493784;
        public static final int ddt_scratch_num = 2131493786;
        public static final int ddt_scratch_start = 2131493787;
        
        public static final int ddt_hongbao_success_title = 2131493630;
        
        public static final int ddt_hongbao_code_confirm = 2131493627;
        

        public static final int ddt_mytaobao_url_keyword = 2131493706;
        public static final int ddt_order_url_keyword = 2131493719;
        public static final int ddt_hongbao_acquire = 2131493625;
        public static final int ddt_hongbao_acquiring = 2131493626;

        public static final int ddt_hongbao_has_acquired = 2131493629;
        public static final int ddt_refund_reason_hint = 2131493769;
        public static final int ddt_refund_reason_remark_hint = 2131493771;
        
        public static final int ddt_refund_status = 2131493772;
        public static final int ddt_refund_status_order_number = 2131493774;
        
        public static final int ddt_hongbao_use_declare2 = 2131493631;
        public static final int ddt_refund_status_tel_complaints = 2131493776;
        public static final int ddt_refund_status_1 = 2131493773;
        public static final int ddt_refund_status_remark = 2131493775;
        
        public static final int ddt_hb_detail_deadline = 2131493616;
        public static final int ddt_hb_detail_hongbao_from = 2131493617;
        public static final int ddt_hb_detail_use_guide = 2131493619;
        public static final int ddt_hb_detail_useDesc = 2131493618;
        
        
        public static final int ddt_takeout_store_text_carry_price = 2131493862;
        public static final int ddt_takeout_store_text_carry_free = 2131493861;
        
        public static final int ddt_takeout_submit_tips = 2131493870;
        public static final int ddt_takeout_order_total = 2131493851;
        public static final int ddt_takeout_delivery_dispatch = 2131493837;
        public static final int ddt_takeout_invoice_pre = 2131493842;

        
        
        public static final int ddt_takeout_select_all = 2131493857;
        public static final int ddt_takeout_business_license = 2131493822;
        public static final int ddt_takeout_jiangkang_license = 2131493843;

        
        
        
        public static final int ddt_takeout_comment_all_comment = 2131493828;
        public static final int ddt_takeout_comment_ontime = 2131493832;
        
        public static final int ddt_takeout_ask_refund = 2131493820;
        public static final int ddt_takeout_ask_refund_one = 2131493821;
        public static final int ddt_pay_success_realprice = 2131493722;
        public static final int ddt_takeout_store_title_comment = 2131493867;
        public static final int ddt_takeout_comment_content = 2131493829;
        public static final int ddt_takeout_comment_general_comment = 2131493830;

        
        public static final int ddt_takeout_select_time = 2131493858;
        public static final int ddt_takeout_customer_service = 2131493836;
        public static final int ddt_simple_success_confirm_takeout_order_thank = 2131493802;
        public static final int ddt_takeout_comment_not_ontime = 2131493831;
        
        public static final int ddt_takeout_addressicon = 2131493817;
        public static final int ddt_takeout_store_title_detail = 2131493868;
        public static final int ddt_takeout_delivery_self = 2131493838;
        
        public static final int ddt_takeout_invoice_hint = 2131493841;
        public static final int ddt_takeout_store_title_menu = 2131493869;
        public static final int ddt_takeout_jiankang_title = 2131493845;
        
        
        
        public static final int ddt_voucher_head_tips = 2131493885;
        
        public static final int ddt_takeout_store_qr = 2131493859;
        
        public static final int ddt_refund_reason = 2131493768;
        public static final int ddt_takeout_more_promotion = 2131493849;
        public static final int ddt_takeout_more_filter = 2131493848;
        
    	public static final int ddt_takeout_menu_total = 2131493847;
	    public static final int ddt_takeout_menu_detail = 2131493846;
    	public static final int ddt_takeout_jiangkang_license_info = 2131493844;
    	public static final int ddt_takeout_all_category = 2131493819;
    	
    	
    	public static final int ddt_wm_sender_time = 2131493904;
    	public static final int ddt_wm_sender_phone = 2131493903;
    	public static final int ddt_simple_show_comment = 2131493799;
    	public static final int ddt_simple_show_next_comment = 2131493800;
    	

    	public static final int ddt_wm_rating_speed_hint = 2131493901;
    	
    	public static final int ddt_takeout_cost = 2131493835;
    	public static final int ddt_takeout_discount = 2131493840;
    	
    	public static final int ddt_takeout_zhifu_pay = 2131493872;
    	
    	public static final int ddt_paybill_promotion_total_for_paybill = 2131493724;
    
    	public static final int ddt_takeout_promotion_rule = 2131493854;
    	public static final int ddt_waimai_shop_share_text = 2131493894;
    	public static final int ddt_waimai_shop_share_link = 2131493893;
    	
    	
    	public static final int ddt_takeout_carry_running = 2131493826;
    	public static final int ddt_takeout_carry_people = 2131493824;

    	public static final int ddt_takeout_carry_title = 2131493827;
    	
    	public static final int ddt_takeout_carry_link_hint = 2131493823;
    	
    	public static final int ddt_wm_comment_count = 2131493897;
    	
    	public static final int ddt_wm_comment_show_more = 2131493899;
    	
    	
    	public static final int ddt_wm_comment_rating_taste_hint = 2131493898;
    	
    	public static final int ddt_takeout_carry_phone = 2131493825;
    	
    	public static final int ddt_simple_success_welcome = 2131493803;
    	public static final int ddt_takeout_comment_without_comment = 2131493833;
    	
    	public static final int ddt_waiting = 2131493896;
    	public static final int ddt_paysuccess_rubbler_title_tip = 2131493735;
    	public static final int ddt_paysuccess_rubbler_num_tip = 2131493734;
    	public static final int ddt_paysuccess_promotion_tip = 2131493732;
    	public static final int ddt_paysuccess_rubbler_go_tip = 2131493733;
    	
    	public static final int ddt_paysuccess_comment = 2131493731;
    	public static final int ddt_paybill_voucher_title = 2131493728;
    	public static final int ddt_paybill_promotion_total = 2131493723;
    	public static final int ddt_promotion_msg_title = 2131493741;
    	public static final int ddt_paybill_voucher_rule_title = 2131493727;
    	public static final int ddt_paybill_voucher_rule = 2131493726;
    	public static final int ddt_paybill_voucher_default_price = 2131493725;
    	public static final int ddt_send_location = 2131493794;
    	public static final int ddt_to_alipay = 2131493874;
    	public static final int ddt_use_security_pay = 2131493884;
    	public static final int ddt_takeout_scan_store = 2131493855;

        

        public static final int default_spdy_change_error_msg = 2131493910;
        
    	public static final int ddt_mylist_no_voucher = 2131493702;
    	public static final int ddt_mylist_no_voucher_refunding = 2131493705;
    	public static final int ddt_mylist_no_voucher_exchange = 2131493703;
    	public static final int ddt_mylist_no_voucher_exchange_refunding = 2131493704;
    	public static final int ddt_mylist_my_favouable_info = 2131493699;
    	public static final int ddt_mylist_my_favouable_info_tips = 2131493700;
    	public static final int ddt_if_search_icontips = 2131493679;
    	public static final int ddt_quan_action_use = 2131493743;
    	public static final int ddt_quan_locking = 2131493750;
    	public static final int ddt_quan_cancel = 2131493746;
    	
    	public static final int ddt_quan_refund_dialog_msg = 2131493755;
    	public static final int ddt_quan_reserve = 2131493759;
    	public static final int ddt_quan_newstatus = 2131493751;
    	public static final int ddt_quan_refunding = 2131493758;
    	
    	public static final int ddt_quan_refunded = 2131493757;
    	public static final int ddt_quan_deal_time = 2131493747;
    	public static final int ddt_quan_alltime = 2131493744;
    	public static final int ddt_quan_apply_im = 2131493745;
    	
    	public static final int ddt_quan_expiring = 2131493749;
    	public static final int ddt_quan_unpay = 2131493760;
    	public static final int ddt_quan_expired = 2131493748;
    	public static final int ddt_quan_used = 2131493761;
    	
    	public static final int ddt_quan_refund_dialog_title = 2131493756;
    	public static final int ddt_quan_refund_dialog_confirm = 2131493754;
    	public static final int ddt_quan_refund_dialog_cancel = 2131493753;
    	
    	public static final int ddt_mylist_no_hongbao = 2131493701;
    	
    	public static final int ddt_product_sendfee = 2131493740;
    	public static final int ddt_waimai_tab_shop = 2131493895;
    	public static final int ddt_waimai_shop_not_exists = 2131493891;
    	public static final int ddt_waimai_shop_request_error = 2131493892;
    	public static final int ddt_shop_close = 2131493797;
    	public static final int ddt_shop_rest = 2131493798;
    	
    	public static final int ddt_paysuccess = 2131493730;
    	public static final int ddt_simple_success_comment = 2131493801;


        public static final int ddt_takeout_again = 2131493818;
        public static final int ddt_tab_quan = 2131493816;
        public static final int ddt_tab_exchange_quan = 2131493814;
        public static final int ddt_tab_hongbao = 2131493815;


        public static final int ddt_refund_apply = 2131493765;
        public static final int ddt_refund_price = 2131493767;
        public static final int ddt_refund_reason_remark = 2131493770;
        public static final int ddt_selected_the = 2131493792;

        public static final int ddt_overtime_order = 2131493720;
        public static final int ddt_reale_price = 2131493762;
        
        public static final int ddt_if_order_count = 2131493672;
        public static final int ddt_hb_common_error = 2131493615;
        
        public static final int ddt_get_self = 2131493613;
        public static final int ddt_takeout_delivery_self_get = 2131493839;
        
        public static final int ddt_have_arrived = 2131493614;
        
        public static final int ddt_record = 2131493763;
        public static final int ddt_order_common = 2131493717;
        
        public static final int ddt_order_append = 2131493716;

       

        public static final int ddt_quan_overtime = 2131493752;

        public static final int ddt_takeout_privilege_rule_url = 2131493852;
        public static final int ddt_waimai_item_orders = 2131493888;
        public static final int ddt_waimai_item_rest = 2131493889;
        public static final int ddt_waimai_item_book = 2131493887;

        public static final int ddt_hb_my_hongbao = 2131493620;
        public static final int ddt_hb_store_hongbao = 2131493621;
        public static final int ddt_hd_search_text_health = 2131493622;
        public static final int ddt_hd_search_text_hint = 2131493623;
        public static final int ddt_hd_search_text_yidiegu = 2131493624;
        public static final int ddt_if_address = 2131493632;
        public static final int ddt_if_address_location = 2131493633;
        public static final int ddt_if_address_select = 2131493634;
        public static final int ddt_if_attention_cancel_alert = 2131493635;
        public static final int ddt_if_attention_normal = 2131493636;
        public static final int ddt_if_attention_selected = 2131493637;
        public static final int ddt_if_attention_selected_alert = 2131493638;
        public static final int ddt_if_bus = 2131493639;
        public static final int ddt_if_cancel = 2131493640;
        public static final int ddt_if_carry_phone = 2131493641;
        public static final int ddt_if_cart = 2131493642;
        public static final int ddt_if_category_delete = 2131493643;
        public static final int ddt_if_dialog_close = 2131493644;
        public static final int ddt_if_drive = 2131493645;
        public static final int ddt_if_feedback = 2131493646;
        public static final int ddt_if_ic_ding = 2131493647;
        public static final int ddt_if_ic_ka = 2131493648;
        public static final int ddt_if_ic_quan = 2131493649;
        public static final int ddt_if_ic_rubbler = 2131493650;
        public static final int ddt_if_list_address = 2131493651;
        public static final int ddt_if_list_address2 = 2131493652;
        public static final int ddt_if_list_hongbao = 2131493653;
        public static final int ddt_if_list_hot = 2131493654;
        public static final int ddt_if_list_money = 2131493655;
        public static final int ddt_if_list_time = 2131493656;
        public static final int ddt_if_menu_notice = 2131493657;
        public static final int ddt_if_message_activity = 2131493658;
        public static final int ddt_if_message_quan = 2131493659;
        public static final int ddt_if_message_reserve = 2131493660;
        public static final int ddt_if_message_takeout = 2131493661;
        public static final int ddt_if_msg = 2131493662;
        public static final int ddt_if_my_card = 2131493663;
        public static final int ddt_if_my_duihuanquan = 2131493664;
        public static final int ddt_if_my_fanka = 2131493665;
        public static final int ddt_if_my_hongbao = 2131493666;
        public static final int ddt_if_my_order = 2131493667;
        public static final int ddt_if_my_recommend = 2131493668;
        public static final int ddt_if_my_tel = 2131493669;
        public static final int ddt_if_my_visit_order = 2131493670;
        public static final int ddt_if_notice = 2131493671;
        public static final int ddt_if_phone = 2131493673;
        public static final int ddt_if_phone2 = 2131493674;
        public static final int ddt_if_quan_more = 2131493675;
        public static final int ddt_if_right_arrow = 2131493676;
        public static final int ddt_if_scan = 2131493677;
        public static final int ddt_if_search = 2131493678;
        public static final int ddt_if_share = 2131493680;
        public static final int ddt_if_shop = 2131493681;
        public static final int ddt_if_speaker = 2131493682;
        public static final int ddt_if_speaker2 = 2131493683;
        public static final int ddt_if_success = 2131493684;
        public static final int ddt_if_talk = 2131493685;
        public static final int ddt_if_tips = 2131493686;
        public static final int ddt_if_walk = 2131493687;
        public static final int ddt_input_phone_hit = 2131493688;
        public static final int ddt_inquiry = 2131493689;
        public static final int ddt_jine_text = 2131493691;
        public static final int ddt_login = 2131493692;
        public static final int ddt_loginurl = 2131493693;
        public static final int ddt_message_box_tab_msg = 2131493694;
        public static final int ddt_message_box_title = 2131493695;
        public static final int ddt_message_empty_tips = 2131493696;
        public static final int ddt_myhongbao_title = 2131493698;
        public static final int ddt_nosub = 2131493707;
        public static final int ddt_not_selected = 2131493708;
        public static final int ddt_notice_errorupdate = 2131493709;
        public static final int ddt_notice_noupdate = 2131493710;
        public static final int ddt_notice_sdcard_noexist = 2131493711;
        public static final int ddt_notice_sdcard_undercapacity = 2131493712;
        public static final int ddt_notice_undercapacity = 2131493713;
        public static final int ddt_ok = 2131493714;
        public static final int ddt_online_payment = 2131493715;
        public static final int ddt_order_login_error_text = 2131493718;
        public static final int ddt_pay = 2131493721;
        public static final int ddt_payment_type = 2131493729;
        public static final int ddt_perorder_product_count = 2131493736;
        public static final int ddt_pop_support_title = 2131493737;
        public static final int ddt_product_returemoney = 2131493739;
        public static final int ddt_prompt_title = 2131493742;
        public static final int ddt_refresh = 2131493764;
        public static final int ddt_refund_close = 2131493766;
        public static final int ddt_refuse_order = 2131493777;
        public static final int ddt_reset = 2131493778;
        public static final int ddt_save = 2131493779;
        public static final int ddt_save_address = 2131493780;
        public static final int ddt_say_something = 2131493781;
        public static final int ddt_scratch_total = 2131493789;
        public static final int ddt_search_history = 2131493790;
        public static final int ddt_search_history_clear = 2131493791;
        public static final int ddt_self_take_hint = 2131493793;
        public static final int ddt_sendstate = 2131493795;
        public static final int ddt_share = 2131493796;
        public static final int ddt_space_Ensure = 2131493804;
        public static final int ddt_space_cancel = 2131493805;
        public static final int ddt_special_needs = 2131493806;
        public static final int ddt_spread = 2131493807;
        public static final int ddt_store_detail_comment = 2131493808;
        public static final int ddt_store_hongbao_available = 2131493809;
        public static final int ddt_store_info_hint = 2131493810;
        public static final int ddt_store_share_link = 2131493811;
        public static final int ddt_submission = 2131493813;
        public static final int ddt_takeout_no_inventory = 2131493850;
        public static final int ddt_takeout_promotion_full = 2131493853;
        public static final int ddt_takeout_scan_store_invite = 2131493856;
        public static final int ddt_takeout_submit_tips_2 = 2131493871;
        public static final int ddt_timeout_order = 2131493873;
        public static final int ddt_undefined = 2131493875;
        public static final int ddt_update_no_network = 2131493876;
        public static final int ddt_update_no_sdcard = 2131493877;
        public static final int ddt_update_no_sdcard_space = 2131493878;
        public static final int ddt_update_notification_downloading = 2131493879;
        public static final int ddt_update_notification_error = 2131493880;
        public static final int ddt_update_notification_fail = 2131493881;
        public static final int ddt_update_notification_finish = 2131493882;
        public static final int ddt_update_notification_start = 2131493883;
        public static final int ddt_voucher_password = 2131493886;
        public static final int ddt_wm_rating_service_hint = 2131493900;
        public static final int ddt_wm_rating_taste_hint = 2131493902;
        public static final int dm_birthday_hint = 872874243;
        public static final int dm_device_actionbar_title = 872874256;
        public static final int dm_type = 872874324;
        public static final int dm_type_blank = 872874325;

	}
}
