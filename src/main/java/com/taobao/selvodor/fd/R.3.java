package com.taobao.selvodor.fd;

public final class R {

    public static final class styleable {
        public static final int[] FunPageScrollController = new int[] { 2130772244, 2130772245, 2130772246,
                2130772247, 2130772248, 2130772249 };
        public static final int[] FunPageScrollView = new int[] { 2130772250, 2130772251, 2130772252, 2130772253 };
        public static final int[] GalleryTheme = new int[] { 16842828 };
        public static final int[] GifView = new int[] { 2130772254, 2130772255 };
        public static final int[] IconFont = new int[] { 2130772256, 2130772257 };
        public static final int[] ImageLoadFeature = new int[] { 2130772082, 2130772086, 2130772258, 2130772259,
                2130772260, 2130772261 };
        public static final int[] IndicatorView = new int[] { 2130772093, 2130772094, 2130772262, 2130772263,
                2130772264, 2130772265, 2130772266, 2130772267 };
        public static final int[] ItemLayout = new int[] { 2130772082, 2130772086 };
        public static final int[] JKLineChart = new int[] { 2130772268, 2130772269, 2130772270 };
        public static final int[] JKPieChart = new int[] { 2130772271, 2130772272, 2130772273, 2130772274 };
        public static final int[] LinePageIndicator = new int[] { 16842964, 2130772031, 2130772065, 2130772071,
                2130772095, 2130772275, 2130772276 };
        public static final int[] LinearLayoutICS = new int[] { 2130772105, 2130772277, 2130772278 };
        public static final int[] LoopViewPager = new int[] { 2130772090 };
        public static final int[] MImageView = new int[] { 2130772279 };
        public static final int[] MenuGroup = new int[] { 16842766, 16842960, 16843156, 16843230, 16843231,
                16843232 };
        public static final int[] MenuItem = new int[] { 16842754, 16842766, 16842960, 16843014, 16843156,
                16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130772280,
                2130772281, 2130772282, 2130772283, 2130772284 };
        public static final int[] MenuView = new int[] { 16842926, 16843052, 16843053, 16843054, 16843055,
                16843056, 16843057, 16844079 };
        public static final int[] MessageEnterView = new int[] { 2130772285, 2130772286, 2130772287 };
        public static final int[] MultiDirectionSlidingDrawer = new int[] { 2130772035, 2130772288, 2130772289,
                2130772290, 2130772291, 2130772292, 2130772293, 2130772294 };
        public static final int[] OrderEllipsizableView = new int[] { 2130772295, 2130772296 };
        public static final int[] OrderServicePresenter = new int[] { 2130772297 };
        public static final int[] PageScrollController = new int[] { 2130772026, 2130772039, 2130772040,
                2130772042, 2130772051, 2130772052, 2130772067 };
        public static final int[] PageScrollView = new int[] { 2130772298, 2130772299, 2130772300, 2130772301 };
        public static final int[] Panel = new int[] { 2130772302, 2130772303, 2130772304, 2130772305, 2130772306,
                2130772307, 2130772308, 2130772309 };
        public static final int[] ParallaxScrollFeature = new int[] { 2130772310, 2130772311, 2130772312 };
        public static final int[] PathView = new int[] { 2130772093, 2130772094, 2130772313 };
        public static final int[] PencilShapeFeature = new int[] { 2130772088, 2130772089, 2130772314 };
        public static final int[] ProgressWheel = new int[] { 2130772315, 2130772316, 2130772317, 2130772318,
                2130772319, 2130772320, 2130772321, 2130772322, 2130772323, 2130772324, 2130772325, 2130772326,
                2130772327, 2130772328, 2130772329, 2130772330, 2130772331, 2130772332, 2130772333, 2130772334 };
        public static final int[] PtrClassicHeader = new int[] { 2130772335 };
        public static final int[] PtrFrameLayout = new int[] { 2130772336, 2130772337, 2130772338, 2130772339,
                2130772340, 2130772341, 2130772342, 2130772343 };
        public static final int[] PullToRefresh = new int[] { 2130772344, 2130772345, 2130772346, 2130772347,
                2130772348, 2130772349, 2130772350, 2130772351, 2130772352, 2130772353, 2130772354, 2130772355,
                2130772356, 2130772357, 2130772358, 2130772359 };
        public static final int[] Rainbow = new int[] { 2130772360, 2130772361, 2130772362, 2130772363,
                2130772364, 2130772365, 2130772366, 2130772367, 2130772368, 2130772369, 2130772370, 2130772371,
                2130772372, 2130772373, 2130772374, 2130772375, 2130772376, 2130772377, 2130772378, 2130772379,
                2130772380, 2130772381, 2130772382, 2130772383, 2130772384, 2130772385, 2130772386, 2130772387,
                2130772388, 2130772389, 2130772390, 2130772391 };
        public static final int[] RatingView = new int[] { 2130772392, 2130772393, 2130772394 };
        public static final int[] RatioFeature = new int[] { 2130772085, 2130772090 };
        public static final int[] RatioImageView = new int[] { 2130772395 };
        public static final int[] RemoteView = new int[] { 2130772396 };
        public static final int[] RotateFeature = new int[] { 2130772397, 2130772398, 2130772399, 2130772400,
                2130772401 };
        public static final int[] RotateTextView = new int[] { 2130772402 };
        public static final int[] RoundAngleImageView = new int[] { 2130772403, 2130772404 };
        public static final int[] RoundFeature = new int[] { 2130772083, 2130772084, 2130772087, 2130772091,
                2130772405 };
        public static final int[] RoundImageView = new int[] { 2130772406 };
        public static final int[] RoundRectFeature = new int[] { 2130772083, 2130772084, 2130772088, 2130772089,
                2130772093, 2130772094, 2130772407 };
        public static final int[] RoundRectImageView = new int[] { 2130772408, 2130772409, 2130772410,
                2130772411 };
        public static final int[] RoundedImageView = new int[] { 16843037, 2130772412, 2130772413, 2130772414,
                2130772415, 2130772416, 2130772417, 2130772418, 2130772419, 2130772420, 2130772421, 2130772422,
                2130772423 };
        public static final int[] RulerView = new int[] { 2130772424, 2130772425, 2130772426, 2130772427,
                2130772428, 2130772429, 2130772430, 2130772431 };
        public static final int[] ScrollTab = new int[] { 2130772432 };
        public static final int[] SearchView = new int[] { 16843039, 16843296, 16843364, 2130772433,
                2130772434 };
        public static final int[] SelfHelpMenuItem = new int[] { 2130772435, 2130772436 };
        public static final int[] ServicePresenter = new int[] { 2130772437 };
        public static final int[] ShaderImageView = new int[] { 2130772066 };
        public static final int[] SimpleTextView = new int[] { 2130772438, 2130772439, 2130772440 };
        public static final int[] SlipButton = new int[] { 2130772441, 2130772442, 2130772443, 2130772444,
                2130772445, 2130772446 };
        public static final int[] Spinner = new int[] { 16842927, 16843125, 16843126, 16843362, 16843436,
                16843437, 2130772447, 2130772448, 2130772449, 2130772450 };
        public static final int[] StickyScrollFeature = new int[] { 2130772091, 2130772092 };
        public static final int[] SwipeBackLayout = new int[] { 2130772451, 2130772452, 2130772453, 2130772454,
                2130772455 };
        public static final int[] TBCircularProgress = new int[] { 2130772456, 2130772457, 2130772458,
                2130772459, 2130772460, 2130772461, 2130772462, 2130772463 };
        public static final int[] TBErrorView = new int[] { 2130772464, 2130772465, 2130772466 };
        public static final int[] TBSearchView = new int[] { 2130772467, 2130772468, 2130772469, 2130772470 };
        public static final int[] TLikeButton = new int[] { 2130772471, 2130772472, 2130772473, 2130772474,
                2130772475, 2130772476 };
        public static final int[] TMBezelImageView = new int[] { 2130772477, 2130772478, 2130772479 };
        public static final int[] TMCheckbox = new int[] { 2130772480, 2130772481, 2130772482 };
        public static final int[] TMDashTextView = new int[] { 2130772483, 2130772484, 2130772485 };
        public static final int[] TMEmptyView = new int[] { 2130772486, 2130772487, 2130772488, 2130772489 };
        public static final int[] TMFlexibleLoadingView = new int[] { 2130772490, 2130772491, 2130772492 };
        public static final int[] TMFlowLayout = new int[] { 2130772493, 2130772494 };
        public static final int[] TMImageView = new int[] { 2130772495, 2130772496, 2130772497, 2130772498,
                2130772499, 2130772500 };
        public static final int[] TMIndeterminateProgressBar = new int[] { 2130772501, 2130772502, 2130772503,
                2130772504, 2130772505 };
        public static final int[] TMIndicatorLayout = new int[] { 2130772506, 2130772507, 2130772508, 2130772509,
                2130772510 };
        public static final int[] TMListView = new int[] { 2130772511 };
        public static final int[] TMRoundView = new int[] { 2130772512, 2130772513, 2130772514, 2130772515,
                2130772516, 2130772517, 2130772518, 2130772519, 2130772520 };
        public static final int[] TMStaggeredGridView = new int[] { 2130772521, 2130772522, 2130772523,
                2130772524, 2130772525, 2130772526, 2130772527, 2130772528 };
        public static final int[] TPriceTextView = new int[] { 2130772529, 2130772530 };
        public static final int[] TabIndicatorWidget = new int[] { 2130772531, 2130772532 };
        public static final int[] TagFlowLayout = new int[] { 2130772533, 2130772534, 2130772535 };
        public static final int[] TextTab = new int[] { 2130772536, 2130772537, 2130772538, 2130772539 };
        public static final int[] Theme = new int[] { 2130772540, 2130772541, 2130772542, 2130772543, 2130772544,
                2130772545 };
        public static final int[] TitlePageIndicator = new int[] { 16842964, 2130772065, 2130772546, 2130772547,
                2130772548, 2130772549, 2130772550, 2130772551, 2130772552, 2130772553, 2130772554, 2130772555,
                2130772556, 2130772557, 2130772558 };
        public static final int[] UnderlinePageIndicator = new int[] { 16842964, 2130772065, 2130772559,
                2130772560, 2130772561, 2130772562 };
        public static final int[] UnreadNumberView = new int[] { 2130772563, 2130772564, 2130772565, 2130772566,
                2130772567, 2130772568, 2130772569, 2130772570, 2130772571 };
        public static final int[] View = new int[] { 16842970, 2130772572, 2130772573 };
        public static final int[] ViewPagerIndicator = new int[] { 2130772574, 2130772575, 2130772576,
                2130772577, 2130772578, 2130772579, 2130772580 };
        public static final int[] WheelGallery = new int[] { 2130772097, 2130772581, 2130772582, 2130772583 };
        public static final int[] XCircleImageView = new int[] { 2130772584, 2130772585 };
        public static final int[] aliwx_PullToRefresh = new int[] { 2130772586 };
        public static final int[] autoCompleteTextView = new int[] { 2130772587, 2130772588, 2130772589,
                2130772590, 2130772591, 2130772592 };
        public static final int[] checkboxWithLinkText = new int[] { 2130772593, 2130772594, 2130772595,
                2130772596 };
        public static final int[] checkcode_sender = new int[] { 2130772597 };
        public static final int[] genericInputBox = new int[] { 2130772598, 2130772599, 2130772600, 2130772601,
                2130772602, 2130772603, 2130772604, 2130772605, 2130772606, 2130772607, 2130772608, 2130772609,
                2130772610, 2130772611, 2130772612, 2130772613, 2130772614 };
        public static final int[] labelInput = new int[] { 2130772615, 2130772616, 2130772617, 2130772618,
                2130772619 };
        public static final int[] roundedimageview = new int[] { 2130772620, 2130772621, 2130772622 };
        public static final int[] scrollTab = new int[] { 2130772623, 2130772624, 2130772625, 2130772626,
                2130772627, 2130772628, 2130772629 };
        public static final int[] tableView = new int[] { 2130772630, 2130772631, 2130772632, 2130772633,
                2130772634, 2130772635, 2130772636, 2130772637, 2130772638, 2130772639, 2130772640, 2130772641,
                2130772642, 2130772643, 2130772644, 2130772645, 2130772646 };
        public static final int[] titleBar = new int[] { 2130772647, 2130772648, 2130772649, 2130772650,
                2130772651, 2130772652, 2130772653, 2130772654, 2130772655, 2130772656, 2130772657, 2130772658 };
    }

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
        public static final int Aliwx_DialogWindowTitle = 2131427348;
        public static final int Aliwx_Theme_Translucent = 2131427349;
        public static final int Aliwx_WXAnimation_Activity = 2131427350;
        public static final int AppBaseTheme = 2131427328;
        public static final int AppTheme = 2131427351;
        public static final int AppThemeCat = 2131427352;
        public static final int BaseDialog = 2131427353;
        public static final int BootomBaseDialog = 2131427354;
        public static final int Button_FullScreen = 2131427355;
        public static final int Button_HalfScreen = 2131427356;
        public static final int Button_HalfScreenGray = 2131427357;
        public static final int Button_MatchScreen = 2131427358;
        public static final int Button_Normal = 2131427359;
        public static final int Button_NormalGray = 2131427360;
        public static final int CategroyFooterText = 2131427361;
        public static final int CategroySetMax = 2131427362;
        public static final int CategroyText = 2131427363;
        public static final int CategroyTitleText = 2131427364;
        public static final int ChargeSetMax = 2131427365;
        public static final int CreatePostPageTheme = 2131427366;
        public static final int CustomActionBarStyle = 2131427367;
        public static final int CustomActionButtonOverflowStyle = 2131427368;
        public static final int CustomActionButtonStyle = 2131427369;
        public static final int DdtNoTitleBar = 2131427370;
        public static final int DdtTranslucent = 2131427371;
        public static final int DetailActivityTheme = 2131427375;
        public static final int Detail_Button_Normal = 2131427372;
        public static final int Detail_Button_NormalGray = 2131427373;
        public static final int Detail_TextView_SectionText = 2131427374;
        public static final int DialogActivityTheme = 2131427377;
        public static final int Dialog_anim = 2131427376;
        public static final int Divider_d = 2131427378;
        public static final int Divider_e = 2131427379;
        public static final int First_Guide_Transparent = 2131427380;
        public static final int Guide_Bottom_Gallery_Item_Description = 2131427381;
        public static final int Guide_Gallery_Item_Description = 2131427382;
        public static final int ImageButton_Normal = 2131427383;
        public static final int ImageButton_Square = 2131427384;
        public static final int ImageButton_TitleBarButton = 2131427385;
        public static final int ImageButton_Transparent = 2131427386;
        public static final int ImageViewerDialog = 2131427387;
        public static final int ImlabTheme = 2131427388;
        public static final int ImlabTheme_Crop = 2131427389;
        public static final int JkLayoutItem = 2131427390;
        public static final int JkTextItemLeft = 2131427391;
        public static final int JuActionBarStyle = 2131427392;
        public static final int LightOverflow = 2131427393;
        public static final int List_Normal = 2131427394;
        public static final int LoginDialogTheme = 2131427395;
        public static final int MUI_CheckBox = 2131427396;
        public static final int MUI_RadioButton = 2131427397;
        public static final int MeizuBarTheme = 2131427398;
        public static final int MiniAppPayTheme = 2131427399;
        public static final int MspAppBaseTheme = 2131427329;
        public static final int MspAppTheme = 2131427400;
        public static final int MspAppTranslucentBaseTheme = 2131427330;
        public static final int NativeDetailText = 2131427401;
        public static final int PopupAnimation = 2131427402;
        public static final int ProgressBarSmall = 2131427407;
        public static final int ProgressBar_Circle = 2131427403;
        public static final int ProgressBar_Horizontal = 2131427404;
        public static final int ProgressBar_Wave = 2131427405;
        public static final int ProgressBar_WaveLarge = 2131427406;
        public static final int ProgressDialog = 2131427408;
        public static final int Purchase_BaseDialog = 2131427409;
        public static final int QupaiTheme = 2131427410;
        public static final int QupaiTheme_Button = 2131427411;
        public static final int QupaiTheme_ImageButton = 2131427412;
        public static final int ShopTheme = 2131427413;
        public static final int ShortcutPopupAnimation = 2131427414;
        public static final int SsoDialog = 2131427415;
        public static final int SwipeBackLayout = 2131427416;
        public static final int TBDialog = 2131427417;
        public static final int TBDialog1 = 2131427418;
        public static final int TBDialog2 = 2131427419;
        public static final int TF_ActivityAnimation = 2131427420;
        public static final int TF_ActivityTheme = 2131427421;
        public static final int TMActionBarStyle = 2131427422;
        public static final int TMActionbarMenuTextStyle = 2131427423;
        public static final int TMActionbarTitleStyle = 2131427424;
        public static final int TMAdressEditItem = 2131427425;
        public static final int TMBtn = 2131427426;
        public static final int TMButtonStyle = 2131427427;
        public static final int TMCartWindowBottomEnterExitAnimation = 2131427428;
        public static final int TMCartWindowFadeInFadeOutAnimation = 2131427429;
        public static final int TMDetaiActionBarlBackBlack = 2131427430;
        public static final int TMDetailBackBlack = 2131427431;
        public static final int TMDetailManekiAnimation = 2131427432;
        public static final int TMDialogGriShortButton = 2131427433;
        public static final int TMDialogMessage = 2131427434;
        public static final int TMDialogRedShortButton = 2131427435;
        public static final int TMDialogWhiteShortButton = 2131427436;
        public static final int TMGriBtn = 2131427437;
        public static final int TMGriBtnShort = 2131427438;
        public static final int TMPopWindowAnimation = 2131427439;
        public static final int TMRedBtn = 2131427440;
        public static final int TMRedBtnShort = 2131427441;
        public static final int TMText = 2131427442;
        public static final int TMTextAppearance = 2131427446;
        public static final int TMText_Title = 2131427443;
        public static final int TMText_Title_AddressInput = 2131427444;
        public static final int TMText_Title_SingleLine = 2131427445;
        public static final int TMWhiteBtn = 2131427447;
        public static final int TMWhiteBtnShort = 2131427448;
        public static final int TaoskuPopupAnimation = 2131427449;
        public static final int TextAppearance_AppCompat_Base_CompactMenu_Dialog = 2131427452;
        public static final int TextAppearance_AppCompat_Base_SearchResult = 2131427453;
        public static final int TextAppearance_AppCompat_Base_SearchResult_Subtitle = 2131427454;
        public static final int TextAppearance_AppCompat_Base_SearchResult_Title = 2131427455;
        public static final int TextAppearance_AppCompat_Base_Widget_PopupMenu_Large = 2131427456;
        public static final int TextAppearance_AppCompat_Base_Widget_PopupMenu_Small = 2131427457;
        public static final int TextAppearance_AppCompat_Light_Base_SearchResult = 2131427458;
        public static final int TextAppearance_AppCompat_Light_Base_SearchResult_Subtitle = 2131427459;
        public static final int TextAppearance_AppCompat_Light_Base_SearchResult_Title = 2131427460;
        public static final int TextAppearance_AppCompat_Light_Base_Widget_PopupMenu_Large = 2131427461;
        public static final int TextAppearance_AppCompat_Light_Base_Widget_PopupMenu_Small = 2131427462;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2131427463;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 2131427464;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131427465;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131427466;
        public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 2131427467;
        public static final int TextAppearance_AppCompat_SearchResult_Title = 2131427468;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131427469;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131427470;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131427471;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 2131427472;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131427473;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131427474;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2131427475;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 2131427476;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 2131427477;
        public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Menu = 2131427478;
        public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Subtitle = 2131427479;
        public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Subtitle_Inverse = 2131427480;
        public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Title = 2131427481;
        public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Title_Inverse = 2131427482;
        public static final int TextAppearance_AppCompat_Widget_Base_ActionMode_Subtitle = 2131427483;
        public static final int TextAppearance_AppCompat_Widget_Base_ActionMode_Subtitle_Inverse = 2131427484;
        public static final int TextAppearance_AppCompat_Widget_Base_ActionMode_Title = 2131427485;
        public static final int TextAppearance_AppCompat_Widget_Base_ActionMode_Title_Inverse = 2131427486;
        public static final int TextAppearance_AppCompat_Widget_Base_DropDownItem = 2131427487;
        public static final int TextAppearance_AppCompat_Widget_DropDownItem = 2131427488;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131427489;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131427490;
        public static final int TextAppearance_TabPageIndicator = 2131427491;
        public static final int TextAppearance_Widget_AppCompat_Base_ExpandedMenu_Item = 2131427492;
        public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131427493;
        public static final int TextLarge = 2131427494;
        public static final int TextMedium = 2131427495;
        public static final int TextSmall = 2131427496;
        public static final int TextView_2D_ListTitle = 2131427497;
        public static final int TextView_3D_ListTitle = 2131427498;
        public static final int TextView_4F_ListTitle = 2131427499;
        public static final int TextView_5D_ListTitle = 2131427500;
        public static final int TextView_AreaTitle = 2131427501;
        public static final int TextView_BarTitle = 2131427502;
        public static final int TextView_CartPrice = 2131427503;
        public static final int TextView_HintText = 2131427504;
        public static final int TextView_JuPrice = 2131427505;
        public static final int TextView_NumberPriceDecimal = 2131427506;
        public static final int TextView_NumberPriceInteger = 2131427507;
        public static final int TextView_SectionText = 2131427508;
        public static final int TextView_SettingsItemAccessory = 2131427509;
        public static final int TextView_SettingsItemSubtitle = 2131427510;
    }
}
