package com.taobao.selvodor.fd.diabetes;

/**
 * Styleable index constants and the int array tables that map attributes to
 * resource ids.
 */
public final class R {

    public static final class styleable {
        public static final int autoCompleteTextView_arrowVisiable = 2;
        public static final int autoCompleteTextView_autoInputHint = 3;
        public static final int autoCompleteTextView_autoInputHintColor = 4;
        public static final int autoCompleteTextView_inputcolor = 1;
        public static final int autoCompleteTextView_nameFlag = 0;
        public static final int autoCompleteTextView_useDefaultInputHint = 5;
        public static final int[] ActionBar = {
            0x7f010049, 0x7f01006f, 0x7f010082, 0x7f010083,
            0x7f010084, 0x7f010085, 0x7f010086, 0x7f010087,
            0x7f010088, 0x7f010089, 0x7f01008a, 0x7f01008b,
            0x7f01008c, 0x7f01008d, 0x7f01008e, 0x7f01008f,
            0x7f010090, 0x7f010091, 0x7f010092
        };
        /**
         * Attributes that can be used with a ActionBarLayout.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>{@link #ActionBarLayout_android_layout_gravity android:layout_gravity}</th><td/></tr>
         * </table>
         * @see #ActionBarLayout_android_layout_gravity
         */
        public static final int[] ActionBarLayout = {
            0x010100b3
        };
        public static final int[] ActionBarWindow = {
            0x7f010093, 0x7f010094, 0x7f010095
        };
        /**
         * Attributes that can be used with a ActionMenuItemView.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>{@link #ActionMenuItemView_android_minWidth android:minWidth}</th><td/></tr>
         * </table>
         * @see #ActionMenuItemView_android_minWidth
         */
        public static final int[] ActionMenuItemView = {
            0x0101013f
        };
        public static final int[] ActionMenuView = {};
        public static final int[] ActionMode = {
            0x7f010049, 0x7f010085, 0x7f010086, 0x7f01008a,
            0x7f01008c
        };
        public static final int[] ActionSheet = {
            0x7f010096, 0x7f010097, 0x7f010098, 0x7f010099,
            0x7f01009a, 0x7f01009b
        };
        public static final int[] ActivityChooserView = {
            0x7f01009c, 0x7f01009d
        };
        public static final int[] AutoScaleFeature = {
            0x7f01009e
        };
        public static final int[] Banner = {
            0x7f01007a, 0x7f01009f, 0x7f0100a0
        };
        public static final int[] Border = {
            0x7f01003b, 0x7f01003c, 0x7f010041, 0x7f010066
        };
        public static final int[] BounceScrollFeature = {
            0x7f0100a1
        };
        public static final int[] BrickLayout = {
            0x7f0100a2, 0x7f0100a3
        };
        public static final int[] CPDatePicker = {
            0x7f0100a4, 0x7f0100a5, 0x7f0100a6, 0x7f0100a7,
            0x7f0100a8, 0x7f0100a9
        };
        public static final int[] CellAnimatorFeature = {
            0x7f0100aa, 0x7f0100ab, 0x7f0100ac
        };
        public static final int[] ChattingSelfHelpMenuBar = {
            0x7f0100ad, 0x7f0100ae, 0x7f0100af, 0x7f0100b0,
            0x7f0100b1, 0x7f0100b2
        };
        public static final int[] CircleImageView = {
            0x7f0100b3, 0x7f0100b4, 0x7f0100b5, 0x7f0100b6,
            0x7f0100b7, 0x7f0100b8, 0x7f0100b9
        };
        public static final int[] CirclePageIndicator = {
            0x010100c4, 0x010100d4, 0x7f01003f, 0x7f010067,
            0x7f0100ba, 0x7f0100bb, 0x7f0100bc, 0x7f0100bd,
            0x7f0100be
        };
        public static final int[] ClickDrawableMaskFeature = {
            0x7f010070, 0x7f010071
        };
        public static final int[] ClickViewMaskFeature = {
            0x7f010070, 0x7f010071
        };
        public static final int[] CompatTextView = {
            0x7f0100bf
        };
        public static final int[] Detail_RoundCornerImageView = {
            0x7f0100c0, 0x7f0100c1, 0x7f0100c2
        };
        public static final int[] DetailCore_TBCircularProgress = {
            0x7f0100c3, 0x7f0100c4, 0x7f0100c5, 0x7f0100c6,
            0x7f0100c7, 0x7f0100c8, 0x7f0100c9, 0x7f0100ca
        };
        public static final int[] DetailExt_FeatureNameSpace = {
            0x7f0100cb, 0x7f0100cc, 0x7f0100cd, 0x7f0100ce,
            0x7f0100cf, 0x7f0100d0, 0x7f0100d1, 0x7f0100d2,
            0x7f0100d3, 0x7f0100d4, 0x7f0100d5, 0x7f0100d6,
            0x7f0100d7, 0x7f0100d8, 0x7f0100d9, 0x7f0100da,
            0x7f0100db, 0x7f0100dc
        };
        public static final int[] DetailExt_ImageLoadFeature = {
            0x7f0100dd, 0x7f0100de, 0x7f0100df, 0x7f0100e0,
            0x7f0100e1
        };
        public static final int[] DragSortListView = {
            0x7f0100e2, 0x7f0100e3, 0x7f0100e4, 0x7f0100e5,
            0x7f0100e6, 0x7f0100e7, 0x7f0100e8, 0x7f0100e9,
            0x7f0100ea, 0x7f0100eb, 0x7f0100ec, 0x7f0100ed,
            0x7f0100ee, 0x7f0100ef, 0x7f0100f0, 0x7f0100f1,
            0x7f0100f2, 0x7f0100f3
        };
        public static final int[] DrawerLayout = {
            0x7f0100f4
        };
        public static final int[] EllipsizableView = {
            0x7f0100f5, 0x7f0100f6
        };
        public static final int[] ExpandableTextView = {
            0x7f0100fd, 0x7f0100fe, 0x7f0100ff, 0x7f010100,
            0x7f010101
        };
        public static final int[] FeatureNameSpace = {
            0x7f010102, 0x7f010103, 0x7f010104, 0x7f010105,
            0x7f010106, 0x7f010107, 0x7f010108, 0x7f010109,
            0x7f01010a, 0x7f01010b, 0x7f01010c, 0x7f01010d,
            0x7f01010e, 0x7f01010f, 0x7f010110, 0x7f010111,
            0x7f010112, 0x7f010113
        };
        public static final int[] FlowLayout = {
            0x010100af
        };
        /**
         * Attributes that can be used with a FlowLayout_Layout.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>{@link #FlowLayout_Layout_android_layout_gravity android:layout_gravity}</th><td/></tr>
         * </table>
         * @see #FlowLayout_Layout_android_layout_gravity
         */
        public static final int[] FlowLayout_Layout = {
            0x010100b3
        };
        public static final int[] GalleryTheme = {
            0x0101004c
        };
        public static final int[] GifView = {
            0x7f01011e, 0x7f01011f
        };
        public static final int[] IconFont = {
            0x7f010120, 0x7f010121
        };
        public static final int[] ImageLoadFeature = {
            0x7f010072, 0x7f010076, 0x7f010122, 0x7f010123,
            0x7f010124, 0x7f010125
        };
        public static final int[] IndicatorView = {
            0x7f01007d, 0x7f01007e, 0x7f010126, 0x7f010127,
            0x7f010128, 0x7f010129, 0x7f01012a, 0x7f01012b
        };
        public static final int[] ItemLayout = {
            0x7f010072, 0x7f010076
        };
        public static final int[] JKLineChart = {
            0x7f01012c, 0x7f01012d, 0x7f01012e
        };
        public static final int[] JKPieChart = {
            0x7f01012f, 0x7f010130, 0x7f010131, 0x7f010132
        };
        public static final int[] LinePageIndicator = {
            0x010100d4, 0x7f01003f, 0x7f010061, 0x7f010067,
            0x7f01007f, 0x7f010133, 0x7f010134
        };
        public static final int[] LinearLayoutICS = {
            0x7f010089, 0x7f010135, 0x7f010136
        };
        public static final int[] LoopViewPager = {
            0x7f01007a
        };
        public static final int[] MImageView = {
            0x7f010137
        };
        /**
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>{@link #MenuGroup_android_enabled android:enabled}</th><td/></tr>
         * <tr><th>{@link #MenuGroup_android_id android:id}</th><td/></tr>
         * <tr><th>{@link #MenuGroup_android_visible android:visible}</th><td/></tr>
         * <tr><th>{@link #MenuGroup_android_menuCategory android:menuCategory}</th><td/></tr>
         * <tr><th>{@link #MenuGroup_android_orderInCategory android:orderInCategory}</th><td/></tr>
         * <tr><th>{@link #MenuGroup_android_checkableBehavior android:checkableBehavior}</th><td/></tr>
         * </table>
         * @see #MenuGroup_android_enabled
         * @see #MenuGroup_android_id
         * @see #MenuGroup_android_visible
         * @see #MenuGroup_android_menuCategory
         * @see #MenuGroup_android_orderInCategory
         * @see #MenuGroup_android_checkableBehavior
         */
        public static final int[] MenuGroup = {
            0x0101000e, 0x010100d0, 0x01010194, 0x010101de,
            0x010101df, 0x010101e0
        };
        public static final int[] MenuItem = {
            0x01010002, 0x0101000e, 0x010100d0, 0x01010106,
            0x01010194, 0x010101de, 0x010101df, 0x010101e1,
            0x010101e2, 0x010101e3, 0x010101e4, 0x010101e5,
            0x0101026f, 0x7f010138, 0x7f010139, 0x7f01013a,
            0x7f01013b, 0x7f01013c
        };
        public static final int[] MenuView = {
            0x010100ae, 0x0101012c, 0x0101012d, 0x0101012e,
            0x0101012f, 0x01010130, 0x01010131, 0x0101052f
        };
        public static final int[] MessageEnterView = {
            0x7f01013d, 0x7f01013e, 0x7f01013f
        };
        public static final int[] MultiDirectionSlidingDrawer = {
            0x7f010043, 0x7f010140, 0x7f010141, 0x7f010142,
            0x7f010143, 0x7f010144, 0x7f010145, 0x7f010146
        };
        public static final int[] PageScrollController = {
            0x7f01003a, 0x7f010047, 0x7f010048, 0x7f01004a,
            0x7f010053, 0x7f010054, 0x7f010063
        };
        public static final int[] PageScrollView = {
            0x7f01014a, 0x7f01014b, 0x7f01014c, 0x7f01014d
        };
        public static final int[] Panel = {
            0x7f01014e, 0x7f01014f, 0x7f010150, 0x7f010151,
            0x7f010152, 0x7f010153, 0x7f010154, 0x7f010155
        };
        public static final int[] ParallaxScrollFeature = {
            0x7f010156, 0x7f010157, 0x7f010158
        };
        public static final int[] PathView = {
            0x7f01007d, 0x7f01007e, 0x7f010159
        };
        public static final int[] PencilShapeFeature = {
            0x7f010078, 0x7f010079, 0x7f01015a
        };
        public static final int[] ProgressWheel = {
            0x7f01015b, 0x7f01015c, 0x7f01015d, 0x7f01015e,
            0x7f01015f, 0x7f010160, 0x7f010161, 0x7f010162,
            0x7f010163, 0x7f010164, 0x7f010165, 0x7f010166,
            0x7f010167, 0x7f010168, 0x7f010169, 0x7f01016a,
            0x7f01016b, 0x7f01016c, 0x7f01016d, 0x7f01016e
        };
        public static final int[] PtrClassicHeader = {
            0x7f01016f
        };
        public static final int[] PtrFrameLayout = {
            0x7f010170, 0x7f010171, 0x7f010172, 0x7f010173,
            0x7f010174, 0x7f010175, 0x7f010176, 0x7f010177
        };
        public static final int[] PullToRefresh = {
            0x7f010178, 0x7f010179, 0x7f01017a, 0x7f01017b,
            0x7f01017c, 0x7f01017d, 0x7f01017e, 0x7f01017f,
            0x7f010180, 0x7f010181, 0x7f010182, 0x7f010183,
            0x7f010184, 0x7f010185, 0x7f010186, 0x7f010187
        };
        public static final int[] RatingView = {
            0x7f0101a8, 0x7f0101a9, 0x7f0101aa
        };
        public static final int[] RatioFeature = {
            0x7f010075, 0x7f01007a
        };
        public static final int[] RatioImageView = {
            0x7f0101ab
        };
        public static final int[] RemoteView = {
            0x7f0101ac
        };
        public static final int[] RotateFeature = {
            0x7f0101ad, 0x7f0101ae, 0x7f0101af, 0x7f0101b0,
            0x7f0101b1
        };
        public static final int[] RotateTextView = {
            0x7f0101b2
        };
        public static final int[] RoundAngleImageView = {
            0x7f0101b3, 0x7f0101b4
        };
        public static final int[] RoundFeature = {
            0x7f010073, 0x7f010074, 0x7f010077, 0x7f01007b,
            0x7f0101b5
        };
        public static final int[] RoundImageView = {
            0x7f0101b6
        };
        public static final int[] RoundRectFeature = {
            0x7f010073, 0x7f010074, 0x7f010078, 0x7f010079,
            0x7f01007d, 0x7f01007e, 0x7f0101b7
        };
        public static final int[] RoundRectImageView = {
            0x7f0101b8, 0x7f0101b9, 0x7f0101ba, 0x7f0101bb
        };
        public static final int[] RoundedImageView = {
            0x0101011d, 0x7f0101bc, 0x7f0101bd, 0x7f0101be,
            0x7f0101bf, 0x7f0101c0, 0x7f0101c1, 0x7f0101c2,
            0x7f0101c3, 0x7f0101c4, 0x7f0101c5, 0x7f0101c6,
            0x7f0101c7
        };
        public static final int[] RulerView = {
            0x7f0101c8, 0x7f0101c9, 0x7f0101ca, 0x7f0101cb,
            0x7f0101cc, 0x7f0101cd, 0x7f0101ce, 0x7f0101cf
        };
        public static final int RulerView_intervalUnit = 1;
        public static final int[] SearchView = {
            0x0101011f, 0x01010220, 0x01010264, 0x7f0101d1,
            0x7f0101d2
        };
        /**
         * <p>This symbol is the offset where the {@link android.R.attr#imeOptions}
         * attribute's value can be found in the {@link #SearchView} array.
         * @attr name android:imeOptions
         */
        public static final int SearchView_android_imeOptions = 2;
        /**
         * <p>This symbol is the offset where the {@link android.R.attr#inputType}
         * attribute's value can be found in the {@link #SearchView} array.
         * @attr name android:inputType
         */
        public static final int SearchView_android_inputType = 1;
        /**
         * <p>This symbol is the offset where the {@link android.R.attr#maxWidth}
         * attribute's value can be found in the {@link #SearchView} array.
         * @attr name android:maxWidth
         */
        public static final int SearchView_android_maxWidth = 0;
        public static final int SearchView_iconifiedByDefault = 3;
        public static final int SearchView_queryHint = 4;
        public static final int[] ServicePresenter = {
            0x7f0101d5
        };
        public static final int ServicePresenter_text_size_unit = 0;
        public static final int[] SimpleTextView = {
            0x7f0101d6, 0x7f0101d7, 0x7f0101d8
        };
        public static final int SimpleTextView_bold = 1;
        public static final int SimpleTextView_linesNum = 2;
        public static final int SimpleTextView_simpleText = 0;
        public static final int[] Spinner = {
            0x010100af, 0x01010175, 0x01010176, 0x01010262,
            0x010102ac, 0x010102ad, 0x7f0101df, 0x7f0101e0,
            0x7f0101e1, 0x7f0101e2
        };
        /**
         * <p>This symbol is the offset where the {@link android.R.attr#dropDownHorizontalOffset}
         * attribute's value can be found in the {@link #Spinner} array.
         * @attr name android:dropDownHorizontalOffset
         */
        public static final int Spinner_android_dropDownHorizontalOffset = 4;
        /**
         * <p>This symbol is the offset where the {@link android.R.attr#dropDownSelector}
         * attribute's value can be found in the {@link #Spinner} array.
         * @attr name android:dropDownSelector
         */
        public static final int Spinner_android_dropDownSelector = 1;
        /**
         * <p>This symbol is the offset where the {@link android.R.attr#dropDownVerticalOffset}
         * attribute's value can be found in the {@link #Spinner} array.
         * @attr name android:dropDownVerticalOffset
         */
        public static final int Spinner_android_dropDownVerticalOffset = 5;
        /**
         * <p>This symbol is the offset where the {@link android.R.attr#dropDownWidth}
         * attribute's value can be found in the {@link #Spinner} array.
         * @attr name android:dropDownWidth
         */
        public static final int Spinner_android_dropDownWidth = 3;
        /**
         * <p>This symbol is the offset where the {@link android.R.attr#gravity}
         * attribute's value can be found in the {@link #Spinner} array.
         * @attr name android:gravity
         */
        public static final int Spinner_android_gravity = 0;
        /**
         * <p>This symbol is the offset where the {@link android.R.attr#popupBackground}
         * attribute's value can be found in the {@link #Spinner} array.
         * @attr name android:popupBackground
         */
        public static final int Spinner_android_popupBackground = 2;
        public static final int Spinner_disableChildrenWhenDisabled = 9;
        public static final int Spinner_popupPromptView = 8;
        public static final int Spinner_prompt = 6;
        public static final int Spinner_spinnerMode = 7;
        public static final int[] StickyScrollFeature = {
            0x7f01007b, 0x7f01007c
        };
        public static final int StickyScrollFeature_uik_shadowDrawable = 0;
        public static final int StickyScrollFeature_uik_shadowHeight = 1;
        public static final int TabIndicatorWidget_tabNum = 0;
        public static final int TabIndicatorWidget_widthPercentage = 1;
        public static final int TagFlowLayout_auto_select_effect = 0;
        public static final int TagFlowLayout_gravity = 2;
        public static final int TagFlowLayout_max_select = 1;
        public static final int[] TBCircularProgress = {
            0x7f0101e8, 0x7f0101e9, 0x7f0101ea, 0x7f0101eb,
            0x7f0101ec, 0x7f0101ed, 0x7f0101ee, 0x7f0101ef
        };
        public static final int TBCircularProgress_uik_progressAlpha = 6;
        public static final int TBCircularProgress_uik_progressBackground = 7;
        public static final int TBCircularProgress_uik_progressText = 3;
        public static final int TBCircularProgress_uik_progressTextColor = 5;
        public static final int TBCircularProgress_uik_progressTextSize = 4;
        public static final int TBCircularProgress_uik_ringColor = 0;
        public static final int TBCircularProgress_uik_ringSize = 2;
        public static final int TBCircularProgress_uik_ringWidth = 1;
        public static final int[] TBErrorView = {
            0x7f0101f0, 0x7f0101f1, 0x7f0101f2
        };
        public static final int TBErrorView_uik_errorIcon = 0;
        public static final int TBErrorView_uik_errorSubTitle = 2;
        public static final int TBErrorView_uik_errorTitle = 1;
        public static final int[] TBSearchView = {
            0x7f0101f3, 0x7f0101f4, 0x7f0101f5, 0x7f0101f6
        };
        public static final int TBSearchView_uik_editable = 1;
        public static final int TBSearchView_uik_hit = 3;
        public static final int TBSearchView_uik_showSearchButton = 0;
        public static final int TBSearchView_uik_text = 2;
        public static final int[] TLikeButton = {
            0x7f0101f7, 0x7f0101f8, 0x7f0101f9, 0x7f0101fa,
            0x7f0101fb, 0x7f0101fc
        };
        public static final int TLikeButton_uik_likeColor = 0;
        public static final int TLikeButton_uik_likeGap = 4;
        public static final int TLikeButton_uik_likeOff = 3;
        public static final int TLikeButton_uik_likeOn = 2;
        public static final int TLikeButton_uik_likeOriental = 5;
        public static final int TLikeButton_uik_liked = 1;
        public static final int[] TMBezelImageView = {
            0x7f0101fd, 0x7f0101fe, 0x7f0101ff
        };
        public static final int TMBezelImageView_borderDrawable = 1;
        public static final int TMBezelImageView_desaturateOnPress = 2;
        public static final int TMBezelImageView_maskDrawable = 0;
        public static final int[] TMCheckbox = {
            0x7f010200, 0x7f010201, 0x7f010202
        };
        public static final int TMCheckbox_button = 0;
        public static final int TMCheckbox_layout_height = 2;
        public static final int TMCheckbox_layout_width = 1;
        public static final int[] TMDashTextView = {
            0x7f010203, 0x7f010204, 0x7f010205
        };
        public static final int TMDashTextView_dtv_text = 0;
        public static final int TMDashTextView_dtv_textColor = 1;
        public static final int TMDashTextView_dtv_textSize = 2;
        public static final int[] TMEmptyView = {
            0x7f010206, 0x7f010207, 0x7f010208, 0x7f010209
        };
        public static final int TMEmptyView_actionBtnText = 2;
        public static final int TMEmptyView_desc = 0;
        public static final int TMEmptyView_iconFontText = 1;
        public static final int TMEmptyView_show_actionBtn = 3;
        public static final int[] TMFlexibleLoadingView = {
            0x7f01020a, 0x7f01020b, 0x7f01020c
        };
        public static final int TMFlexibleLoadingView_lv_autoMode = 2;
        public static final int TMFlexibleLoadingView_lv_bgColor = 0;
        public static final int TMFlexibleLoadingView_lv_type = 1;
        public static final int[] TMFlowLayout = {
            0x7f01020d, 0x7f01020e
        };
        public static final int TMFlowLayout_horizontal_spacing = 0;
        public static final int TMFlowLayout_vertical_spacing = 1;
        public static final int[] TMImageView = {
            0x7f01020f, 0x7f010210, 0x7f010211, 0x7f010212,
            0x7f010213, 0x7f010214
        };
        public static final int TMImageView_clickRetry = 2;
        public static final int TMImageView_disablePlaceHold = 0;
        public static final int TMImageView_fadeIn = 1;
        public static final int TMImageView_fadeInAllTime = 3;
        public static final int TMImageView_fadeInDuration = 5;
        public static final int TMImageView_retainBackgroundAfterLoadSuccess = 4;
        public static final int[] TMIndeterminateProgressBar = {
            0x7f010215, 0x7f010216, 0x7f010217, 0x7f010218,
            0x7f010219
        };
        public static final int TMIndeterminateProgressBar_duration = 0;
        public static final int TMIndeterminateProgressBar_fromDegree = 3;
        public static final int TMIndeterminateProgressBar_pivotX = 1;
        public static final int TMIndeterminateProgressBar_pivotY = 2;
        public static final int TMIndeterminateProgressBar_toDegree = 4;
        public static final int[] TMListView = {
            0x7f01021f
        };
        public static final int TMListView_smoothScroll = 0;
        public static final int TMRoundView_tmuik_borderColor = 7;
        public static final int TMRoundView_tmuik_borderInterval = 5;
        public static final int TMRoundView_tmuik_borderWidth = 4;
        public static final int TMRoundView_tmuik_leftBottomCorner = 1;
        public static final int TMRoundView_tmuik_leftTopCorner = 0;
        public static final int TMRoundView_tmuik_radius = 6;
        public static final int TMRoundView_tmuik_rightBottomCorner = 3;
        public static final int TMRoundView_tmuik_rightTopCorner = 2;
        public static final int TMRoundView_tmuik_roundType = 8;
        public static final int TMStaggeredGridView_tm_column_count = 0;
        public static final int TMStaggeredGridView_tm_column_count_landscape = 2;
        public static final int TMStaggeredGridView_tm_column_count_portrait = 1;
        public static final int TMStaggeredGridView_tm_grid_paddingBottom = 7;
        public static final int TMStaggeredGridView_tm_grid_paddingLeft = 4;
        public static final int TMStaggeredGridView_tm_grid_paddingRight = 5;
        public static final int TMStaggeredGridView_tm_grid_paddingTop = 6;
        public static final int TMStaggeredGridView_tm_item_margin = 3;
        public static final int Theme_actionDropDownStyle = 0;
        public static final int Theme_dropdownListPreferredItemHeight = 1;
        public static final int Theme_listChoiceBackgroundIndicator = 5;
        public static final int Theme_panelMenuListTheme = 4;
        public static final int Theme_panelMenuListWidth = 3;
        public static final int Theme_popupMenuStyle = 2;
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
        public static final int TPriceTextView_uik_dollar_ratio = 1;
        public static final int TPriceTextView_uik_price = 0;
        public static final int UnderlinePageIndicator_android_background = 0;
        public static final int UnderlinePageIndicator_fadesDelay = 3;
        public static final int UnderlinePageIndicator_fadeLength = 4;
        public static final int UnderlinePageIndicator_fades = 2;
        public static final int UnderlinePageIndicator_selectedColor = 1;
        public static final int UnderlinePageIndicator_subWidth = 5;
        public static final int UnreadNumberView_otherUnreadNumberText = 5;
        public static final int UnreadNumberView_pointBackground = 7;
        public static final int UnreadNumberView_pointRadius = 6;
        public static final int UnreadNumberView_showType = 8;
        public static final int UnreadNumberView_unreadNumberBackground = 4;
        public static final int UnreadNumberView_unreadNumberRadius = 3;
        public static final int UnreadNumberView_unreadNumberText = 0;
        public static final int UnreadNumberView_unreadNumberTextColor = 2;
        public static final int UnreadNumberView_unreadNumberTextSize = 1;
        public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;
        public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle = 1;
        public static final int ViewPagerIndicator_vpiLinePageIndicatorStyle = 2;
        public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 4;
        public static final int ViewPagerIndicator_vpiTabTextStyle = 5;
        public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 3;
        public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 6;
        public static final int WheelGallery_spacing = 2;
        public static final int WheelGallery_unselectedAlpha = 3;
        public static final int WheelGallery_wheelanimationDuration = 1;
        public static final int WheelGallery_wheelgravity = 0;
        public static final int aliwx_PullToRefresh_aliwx_ptrShowIndicator = 0;
        public static final int checkboxWithLinkText_checkBoxText = 0;
        public static final int checkboxWithLinkText_checked = 2;
        public static final int checkboxWithLinkText_enabled = 3;
        public static final int checkboxWithLinkText_linkText = 1;
        public static final int checkcode_sender_showInputBox = 0;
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
        public static final int labelInput_isPassword = 3;
        public static final int labelInput_labelName = 0;
        public static final int labelInput_maxInputLength = 4;
        public static final int labelInput_miniInputHint = 2;
        public static final int labelInput_rightIcon = 1;
        public static final int scrollTab_TextSize = 4;
        public static final int scrollTab_defaultColor = 0;
        public static final int scrollTab_expandAble = 2;
        public static final int scrollTab_focusColor = 1;
        public static final int scrollTab_focusedBg = 6;
        public static final int scrollTab_showArrow = 3;
        public static final int scrollTab_tabType = 5;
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
        public static final int View_android_focusable = 0;
        public static final int View_paddingEnd = 2;
        public static final int View_paddingStart = 1;
    };
};
