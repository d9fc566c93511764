package com.taobao.selvodor.fd.baby;

public final class R {

	public static final class styleable {
        public static final int[] ActionBar = {
            2130772041, 2130772079, 2130772098, 2130772099, 2130772100, 2130772101, 2130772102, 2130772103, 2130772104, 2130772105, 2130772106, 2130772107, 2130772108, 2130772109, 2130772110, 2130772111, 2130772112, 2130772113, 2130772114
        };
        public static final int[] ActionBarLayout = {
            16842931
        };
        public static final int[] ActionBarWindow = {
            2130772115, 2130772116, 2130772117
        };
        public static final int[] ActionMenuItemView = {
            16843071
        };
        public static final int[] ActionMenuView = new int[0];
        public static final int[] ActionMode = {
            2130772041, 2130772101, 2130772102, 2130772106, 2130772108
        };
        public static final int[] ActivityChooserView = {
            2130772124, 2130772125
        };
        public static final int[] AutoScaleFeature = {
            2130772126
        };
        public static final int[] Banner = {
            2130772090, 2130772127, 2130772128
        };
        public static final int[] Border = {
            2130772027, 2130772028, 2130772033, 2130772070
        };
        public static final int[] BounceScrollFeature = {
            2130772129
        };
        public static final int[] BrickLayout = {
            2130772130, 2130772131
        };
        public static final int[] CPDatePicker = {
            2130772132, 2130772133, 2130772134, 2130772135, 2130772136, 2130772137
        };
        public static final int[] CellAnimatorFeature = {
            2130772138, 2130772139, 2130772140
        };
        public static final int[] ChattingSelfHelpMenuBar = {
            2130772141, 2130772142, 2130772143, 2130772144, 2130772145, 2130772146
        };
        public static final int[] CircleImageView = {
            2130772147, 2130772148, 2130772149, 2130772150, 2130772151, 2130772152, 2130772153
        };
        public static final int[] CirclePageIndicator = {
            16842948, 16842964, 2130772031, 2130772071, 2130772154, 2130772155, 2130772156, 2130772157, 2130772158
        };
        public static final int[] ClickDrawableMaskFeature = {
            2130772080, 2130772081
        };
        public static final int[] ClickViewMaskFeature = {
            2130772080, 2130772081
        };
        public static final int[] CompatTextView = {
            2130772159
        };
        public static final int[] DragSortListView = {
            2130772194, 2130772195, 2130772196, 2130772197, 2130772198, 2130772199, 2130772200, 2130772201, 2130772202, 2130772203, 2130772204, 2130772205, 2130772206, 2130772207, 2130772208, 2130772209, 2130772210, 2130772211
        };
        public static final int[] ExpandableTextView = {
            2130772221, 2130772222, 2130772223, 2130772224, 2130772225
        };
        public static final int[] FeatureNameSpace = {
            2130772226, 2130772227, 2130772228, 2130772229, 2130772230, 2130772231, 2130772232, 2130772233, 2130772234, 2130772235, 2130772236, 2130772237, 2130772238, 2130772239, 2130772240, 2130772241, 2130772242, 2130772243
        };
        public static final int[] FlowLayout = {
            16842927
        };
        public static final int[] FlowLayout_Layout = {
            16842931
        };
        public static final int[] GalleryTheme = {
            16842828
        };
        public static final int[] GifView = {
            2130772254, 2130772255
        };
        public static final int[] IconFont = {
            2130772256, 2130772257
        };
        public static final int[] ImageLoadFeature = {
            2130772082, 2130772086, 2130772258, 2130772259, 2130772260, 2130772261
        };
        public static final int[] IndicatorView = {
            2130772093, 2130772094, 2130772262, 2130772263, 2130772264, 2130772265, 2130772266, 2130772267
        };
        public static final int[] ItemLayout = {
            2130772082, 2130772086
        };
        public static final int[] JKLineChart = {
            2130772268, 2130772269, 2130772270
        };
        public static final int[] JKPieChart = {
            2130772271, 2130772272, 2130772273, 2130772274
        };
        public static final int[] LinePageIndicator = {
            16842964, 2130772031, 2130772065, 2130772071, 2130772095, 2130772275, 2130772276
        };
        public static final int[] LinearLayoutICS = {
            2130772105, 2130772277, 2130772278
        };
        public static final int[] LoopViewPager = {
            2130772090
        };
        public static final int[] MImageView = {
            2130772279
        };
        public static final int[] MenuGroup = {
            16842766, 16842960, 16843156, 16843230, 16843231, 16843232
        };
        public static final int[] MenuItem = {
            16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130772280, 2130772281, 2130772282, 2130772283, 2130772284
        };
        public static final int[] MenuView = {
            16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 16844079
        };
        public static final int[] MessageEnterView = {
            2130772285, 2130772286, 2130772287
        };
        public static final int[] MultiDirectionSlidingDrawer = {
            2130772035, 2130772288, 2130772289, 2130772290, 2130772291, 2130772292, 2130772293, 2130772294
        };
        public static final int[] PageScrollController = {
            2130772026, 2130772039, 2130772040, 2130772042, 2130772051, 2130772052, 2130772067
        };
        public static final int[] PageScrollView = {
            2130772298, 2130772299, 2130772300, 2130772301
        };
        public static final int[] Panel = {
            2130772302, 2130772303, 2130772304, 2130772305, 2130772306, 2130772307, 2130772308, 2130772309
        };
        public static final int[] ParallaxScrollFeature = {
            2130772310, 2130772311, 2130772312
        };
        public static final int[] PathView = {
            2130772093, 2130772094, 2130772313
        };
        public static final int[] PencilShapeFeature = {
            2130772088, 2130772089, 2130772314
        };
        public static final int[] ProgressWheel = {
            2130772315, 2130772316, 2130772317, 2130772318, 2130772319, 2130772320, 2130772321, 2130772322, 2130772323, 2130772324, 2130772325, 2130772326, 2130772327, 2130772328, 2130772329, 2130772330, 2130772331, 2130772332, 2130772333, 2130772334
        };
        public static final int[] PtrClassicHeader = {
            2130772335
        };
        public static final int[] PtrFrameLayout = {
            2130772336, 2130772337, 2130772338, 2130772339, 2130772340, 2130772341, 2130772342, 2130772343
        };
        public static final int[] PullToRefresh = {
            2130772344, 2130772345, 2130772346, 2130772347, 2130772348, 2130772349, 2130772350, 2130772351, 2130772352, 2130772353, 2130772354, 2130772355, 2130772356, 2130772357, 2130772358, 2130772359
        };
        public static final int[] RatingView = {
            2130772392, 2130772393, 2130772394
        };
        public static final int[] RatioFeature = {
            2130772085, 2130772090
        };
        public static final int[] RatioImageView = {
            2130772395
        };
        public static final int[] RemoteView = {
            2130772396
        };
        public static final int[] RotateFeature = {
            2130772397, 2130772398, 2130772399, 2130772400, 2130772401
        };
        public static final int[] RotateTextView = {
            2130772402
        };
        public static final int[] RoundAngleImageView = {
            2130772403, 2130772404
        };
        public static final int[] RoundFeature = {
            2130772083, 2130772084, 2130772087, 2130772091, 2130772405
        };
        public static final int[] RoundImageView = {
            2130772406
        };
        public static final int[] RoundRectFeature = {
            2130772083, 2130772084, 2130772088, 2130772089, 2130772093, 2130772094, 2130772407
        };
        public static final int[] RoundRectImageView = {
            2130772408, 2130772409, 2130772410, 2130772411
        };
        public static final int[] RoundedImageView = {
            16843037, 2130772412, 2130772413, 2130772414, 2130772415, 2130772416, 2130772417, 2130772418, 2130772419, 2130772420, 2130772421, 2130772422, 2130772423
        };
        public static final int[] RulerView = {
            2130772424, 2130772425, 2130772426, 2130772427, 2130772428, 2130772429, 2130772430, 2130772431
        };
        public static final int[] SearchView = {
            16843039, 16843296, 16843364, 2130772433, 2130772434
        };
        public static final int[] SimpleTextView = {
            2130772438, 2130772439, 2130772440
        };
        public static final int[] Spinner = {
            16842927, 16843125, 16843126, 16843362, 16843436, 16843437, 2130772447, 2130772448, 2130772449, 2130772450
        };
        public static final int[] StickyScrollFeature = {
            2130772091, 2130772092
        };
        public static final int[] TBCircularProgress = {
            2130772456, 2130772457, 2130772458, 2130772459, 2130772460, 2130772461, 2130772462, 2130772463
        };
        public static final int[] TBErrorView = {
            2130772464, 2130772465, 2130772466
        };
        public static final int[] TBSearchView = {
            2130772467, 2130772468, 2130772469, 2130772470
        };
        public static final int[] TLikeButton = {
            2130772471, 2130772472, 2130772473, 2130772474, 2130772475, 2130772476
        };
        public static final int[] TMBezelImageView = {
            2130772477, 2130772478, 2130772479
        };
        public static final int[] TMCheckbox = {
            2130772480, 2130772481, 2130772482
        };
        public static final int[] TMDashTextView = {
            2130772483, 2130772484, 2130772485
        };
        public static final int TMEmptyView_actionBtnText = 2;
        public static final int TMEmptyView_desc = 0;
        public static final int TMEmptyView_iconFontText = 1;
        public static final int TMEmptyView_show_actionBtn = 3;
        public static final int[] TMEmptyView = {
            2130772486, 2130772487, 2130772488, 2130772489
        };
        public static final int TMFlexibleLoadingView_lv_autoMode = 2;
        public static final int TMFlexibleLoadingView_lv_bgColor = 0;
        public static final int TMFlexibleLoadingView_lv_type = 1;
        public static final int[] TMFlexibleLoadingView = {
            2130772490, 2130772491, 2130772492
        };
        public static final int TMFlowLayout_horizontal_spacing = 0;
        public static final int TMFlowLayout_vertical_spacing = 1;
        public static final int[] TMFlowLayout = {
            2130772493, 2130772494
        };
        public static final int TMImageView_clickRetry = 2;
        public static final int TMImageView_disablePlaceHold = 0;
        public static final int TMImageView_fadeIn = 1;
        public static final int TMImageView_fadeInAllTime = 3;
        public static final int TMImageView_fadeInDuration = 5;
        public static final int TMImageView_retainBackgroundAfterLoadSuccess = 4;
        public static final int[] TMImageView = {
            2130772495, 2130772496, 2130772497, 2130772498, 2130772499, 2130772500
        };
        public static final int TMIndeterminateProgressBar_duration = 0;
        public static final int TMIndeterminateProgressBar_fromDegree = 3;
        public static final int TMIndeterminateProgressBar_pivotX = 1;
        public static final int TMIndeterminateProgressBar_pivotY = 2;
        public static final int TMIndeterminateProgressBar_toDegree = 4;
        public static final int[] TMIndeterminateProgressBar = {
            2130772501, 2130772502, 2130772503, 2130772504, 2130772505
        };
        public static final int TMListView_smoothScroll = 0;
        public static final int[] TMListView = {
            2130772511
        };
        public static final int TMRoundView_tmuik_borderColor = 7;
        public static final int TMRoundView_tmuik_borderInterval = 5;
        public static final int TMRoundView_tmuik_borderWidth = 4;
        public static final int TMRoundView_tmuik_leftBottomCorner = 1;
        public static final int TMRoundView_tmuik_leftTopCorner = 0;
        public static final int TMRoundView_tmuik_radius = 6;
        public static final int TMRoundView_tmuik_rightBottomCorner = 3;
        public static final int TMRoundView_tmuik_rightTopCorner = 2;
        public static final int TMRoundView_tmuik_roundType = 8;
        public static final int[] TMRoundView = {
            2130772512, 2130772513, 2130772514, 2130772515, 2130772516, 2130772517, 2130772518, 2130772519, 2130772520
        };
        public static final int TMStaggeredGridView_tm_column_count = 0;
        public static final int TMStaggeredGridView_tm_column_count_landscape = 2;
        public static final int TMStaggeredGridView_tm_column_count_portrait = 1;
        public static final int TMStaggeredGridView_tm_grid_paddingBottom = 7;
        public static final int TMStaggeredGridView_tm_grid_paddingLeft = 4;
        public static final int TMStaggeredGridView_tm_grid_paddingRight = 5;
        public static final int TMStaggeredGridView_tm_grid_paddingTop = 6;
        public static final int TMStaggeredGridView_tm_item_margin = 3;
        public static final int[] TMStaggeredGridView = {
            2130772521, 2130772522, 2130772523, 2130772524, 2130772525, 2130772526, 2130772527, 2130772528
        };
        public static final int TPriceTextView_uik_dollar_ratio = 1;
        public static final int TPriceTextView_uik_price = 0;
        public static final int[] TPriceTextView = {
            2130772529, 2130772530
        };
        public static final int TabIndicatorWidget_tabNum = 0;
        public static final int TabIndicatorWidget_widthPercentage = 1;
        public static final int[] TabIndicatorWidget = {
            2130772531, 2130772532
        };
        public static final int TagFlowLayout_auto_select_effect = 0;
        public static final int TagFlowLayout_gravity = 2;
        public static final int TagFlowLayout_max_select = 1;
        public static final int[] TagFlowLayout = {
            2130772533, 2130772534, 2130772535
        };
        public static final int Theme_actionDropDownStyle = 0;
        public static final int Theme_dropdownListPreferredItemHeight = 1;
        public static final int Theme_listChoiceBackgroundIndicator = 5;
        public static final int Theme_panelMenuListTheme = 4;
        public static final int Theme_panelMenuListWidth = 3;
        public static final int Theme_popupMenuStyle = 2;
        public static final int[] Theme = {
            2130772540, 2130772541, 2130772542, 2130772543, 2130772544, 2130772545
        };
        public static final int TitlePageIndicator_android_background = 0;
        public static final int TitlePageIndicator_clipPadding = 2;
        public static final int TitlePageIndicator_footerColor = 3;
        public static final int TitlePageIndicator_footerIndicatorHeight = 7;
        public static final int TitlePageIndicator_footerIndicatorStyle = 5;
        public static final int TitlePageIndicator_footerIndicatorUnderlinePadding = 8;
        public static final int TitlePageIndicator_footerLineHeight = 4;
        public static final int TitlePageIndicator_footerPadding = 9;
        public static final int TitlePageIndicator_linePosition = 6;
        public static final int TitlePageIndicator_selectedBold = 10;
        public static final int TitlePageIndicator_selectedColor = 1;
        public static final int TitlePageIndicator_textColor = 11;
        public static final int TitlePageIndicator_textSize = 12;
        public static final int TitlePageIndicator_titlePadding = 13;
        public static final int TitlePageIndicator_topPadding = 14;
        public static final int[] TitlePageIndicator = {
            16842964, 2130772065, 2130772546, 2130772547, 2130772548, 2130772549, 2130772550, 2130772551, 2130772552, 2130772553, 2130772554, 2130772555, 2130772556, 2130772557, 2130772558
        };
        public static final int UnderlinePageIndicator_android_background = 0;
        public static final int UnderlinePageIndicator_fadeLength = 4;
        public static final int UnderlinePageIndicator_fades = 2;
        public static final int UnderlinePageIndicator_fadesDelay = 3;
        public static final int UnderlinePageIndicator_selectedColor = 1;
        public static final int UnderlinePageIndicator_subWidth = 5;
        public static final int[] UnderlinePageIndicator = {
            16842964, 2130772065, 2130772559, 2130772560, 2130772561, 2130772562
        };
        public static final int UnreadNumberView_otherUnreadNumberText = 5;
        public static final int UnreadNumberView_pointBackground = 7;
        public static final int UnreadNumberView_pointRadius = 6;
        public static final int UnreadNumberView_showType = 8;
        public static final int UnreadNumberView_unreadNumberBackground = 4;
        public static final int UnreadNumberView_unreadNumberRadius = 3;
        public static final int UnreadNumberView_unreadNumberText = 0;
        public static final int UnreadNumberView_unreadNumberTextColor = 2;
        public static final int UnreadNumberView_unreadNumberTextSize = 1;
        public static final int[] UnreadNumberView = {
            2130772563, 2130772564, 2130772565, 2130772566, 2130772567, 2130772568, 2130772569, 2130772570, 2130772571
        };
        public static final int View_android_focusable = 0;
        public static final int View_paddingEnd = 2;
        public static final int View_paddingStart = 1;
        public static final int[] View = {
            16842970, 2130772572, 2130772573
        };
        public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;
        public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle = 1;
        public static final int ViewPagerIndicator_vpiLinePageIndicatorStyle = 2;
        public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 4;
        public static final int ViewPagerIndicator_vpiTabTextStyle = 5;
        public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 3;
        public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 6;
        public static final int[] ViewPagerIndicator = {
            2130772574, 2130772575, 2130772576, 2130772577, 2130772578, 2130772579, 2130772580
        };
        public static final int WheelGallery_spacing = 2;
        public static final int WheelGallery_unselectedAlpha = 3;
        public static final int WheelGallery_wheelanimationDuration = 1;
        public static final int WheelGallery_wheelgravity = 0;
        public static final int[] WheelGallery = {
            2130772097, 2130772581, 2130772582, 2130772583
        };
        public static final int aliwx_PullToRefresh_aliwx_ptrShowIndicator = 0;
        public static final int[] aliwx_PullToRefresh = {
            2130772586
        };
        public static final int autoCompleteTextView_arrowVisiable = 2;
        public static final int autoCompleteTextView_autoInputHint = 3;
        public static final int autoCompleteTextView_autoInputHintColor = 4;
        public static final int autoCompleteTextView_inputcolor = 1;
        public static final int autoCompleteTextView_nameFlag = 0;
        public static final int autoCompleteTextView_useDefaultInputHint = 5;
        public static final int[] autoCompleteTextView = {
            2130772587, 2130772588, 2130772589, 2130772590, 2130772591, 2130772592
        };
        public static final int checkboxWithLinkText_checkBoxText = 0;
        public static final int checkboxWithLinkText_checked = 2;
        public static final int checkboxWithLinkText_enabled = 3;
        public static final int checkboxWithLinkText_linkText = 1;
        public static final int[] checkboxWithLinkText = {
            2130772593, 2130772594, 2130772595, 2130772596
        };
        public static final int checkcode_sender_showInputBox = 0;
        public static final int[] checkcode_sender = {
            2130772597
        };
        public static final int genericInputBox_bgGroup = 15;
        public static final int genericInputBox_bgType = 14;
        public static final int genericInputBox_contentDescription = 5;
        public static final int genericInputBox_inputHint = 4;
        public static final int genericInputBox_inputHintTextColor = 6;
        public static final int genericInputBox_inputName = 0;
        public static final int genericInputBox_inputNameTextSize = 1;
        public static final int genericInputBox_inputNameType = 16;
        public static final int genericInputBox_inputTextColor = 3;
        public static final int genericInputBox_inputTextSize = 2;
        public static final int genericInputBox_inputType = 10;
        public static final int genericInputBox_inputUnit = 11;
        public static final int genericInputBox_isAlipayMoney = 8;
        public static final int genericInputBox_isBold = 13;
        public static final int genericInputBox_maxLength = 7;
        public static final int genericInputBox_separateList = 12;
        public static final int genericInputBox_specialFuncImg = 9;
        public static final int[] genericInputBox = {
            2130772598, 2130772599, 2130772600, 2130772601, 2130772602, 2130772603, 2130772604, 2130772605, 2130772606, 2130772607, 2130772608, 2130772609, 2130772610, 2130772611, 2130772612, 2130772613, 2130772614
        };
        public static final int labelInput_isPassword = 3;
        public static final int labelInput_labelName = 0;
        public static final int labelInput_maxInputLength = 4;
        public static final int labelInput_miniInputHint = 2;
        public static final int labelInput_rightIcon = 1;
        public static final int[] labelInput = {
            2130772615, 2130772616, 2130772617, 2130772618, 2130772619
        };
        public static final int scrollTab_TextSize = 4;
        public static final int scrollTab_defaultColor = 0;
        public static final int scrollTab_expandAble = 2;
        public static final int scrollTab_focusColor = 1;
        public static final int scrollTab_focusedBg = 6;
        public static final int scrollTab_showArrow = 3;
        public static final int scrollTab_tabType = 5;
        public static final int[] scrollTab = {
            2130772623, 2130772624, 2130772625, 2130772626, 2130772627, 2130772628, 2130772629
        };
        public static final int tableView_arrow_type = 5;
        public static final int tableView_change_backgroud = 16;
        public static final int tableView_left_image = 9;
        public static final int tableView_left_imageHeight = 11;
        public static final int tableView_left_imageWidth = 10;
        public static final int tableView_left_largeSize = 12;
        public static final int tableView_left_text = 6;
        public static final int tableView_left_text_2 = 7;
        public static final int tableView_left_text_3 = 8;
        public static final int tableView_right_image = 14;
        public static final int tableView_right_text = 13;
        public static final int tableView_right_text_first = 3;
        public static final int tableView_show_arrow = 2;
        public static final int tableView_show_togglebutton = 15;
        public static final int tableView_sticky = 4;
        public static final int tableView_tableStyle = 1;
        public static final int tableView_tableType = 0;
        public static final int[] tableView = {
            2130772630, 2130772631, 2130772632, 2130772633, 2130772634, 2130772635, 2130772636, 2130772637, 2130772638, 2130772639, 2130772640, 2130772641, 2130772642, 2130772643, 2130772644, 2130772645, 2130772646
        };
        public static final int titleBar_genericButtonIcon = 2;
        public static final int titleBar_genericButtonText = 1;
        public static final int titleBar_isLoginPage = 10;
        public static final int titleBar_leftButtonIcon = 4;
        public static final int titleBar_leftText = 3;
        public static final int titleBar_rightButtonIcon = 6;
        public static final int titleBar_rightText = 5;
        public static final int titleBar_showBackButton = 9;
        public static final int titleBar_showBackButtonText = 11;
        public static final int titleBar_showGenericButton = 8;
        public static final int titleBar_showSwitch = 7;
        public static final int titleBar_titleText = 0;
        public static final int[] titleBar = {
            2130772647, 2130772648, 2130772649, 2130772650, 2130772651, 2130772652, 2130772653, 2130772654, 2130772655, 2130772656, 2130772657, 2130772658
        };

    };

	public static final class style {
        public static final int ActionBar = 2131427333;
        public static final int ActionBarButtonItem = 2131427334;
        public static final int ActionBarDownInAnimation = 2131427335;
        public static final int ActionBarHomeItem = 2131427336;
        public static final int ActionBarHomeLogo = 2131427337;
        public static final int ActionBarItem = 2131427338;
        public static final int ActionBarProgressBar = 2131427339;
        public static final int ActionBarTextStyle = 2131427340;
        public static final int ActionProgressBarItem = 2131427341;
        public static final int Aliwx_ChattingDetailStyle_default = 2131427342;
        public static final int Aliwx_ChattingDetailStyle_green = 2131427343;
        public static final int Aliwx_ChattingDetailStyle_orange = 2131427344;
        public static final int Aliwx_ContentOverlay = 2131427345;
        public static final int Aliwx_ContentOverlay_default = 2131427346;
        public static final int Aliwx_ConverationStyle_default = 2131427347;
    }
}
