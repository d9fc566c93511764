/*
 * Shows blood sugar statistics for a family member by fetching one analysis report and drawing two
 * charts from it: a trend line chart of recent measurements, switchable by meal-time tabs, and a
 * thirty-day status pie chart. onCreate reads the intent extras, creates the business object and
 * requests the report. onSuccess stores it in mOutData and hands off to loadData, which builds the
 * tabs and draws the charts. Tab clicks map the tab label back to a numeric type code to pick the
 * matching report. Failures and empty replies show one of two exception views, chosen by whether
 * the page was opened from the relatives flow.
 */
package com.taobao.selvodor.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.taobao.selvodor.adapter.GridRadioAdapter;
import com.taobao.selvodor.base.DdtBaseActivity;
import com.taobao.selvodor.business.DiabetesBusiness;
import com.taobao.selvodor.business.out.AnalysisReportOutData;
import com.taobao.selvodor.business.out.BloodModel;
import com.taobao.selvodor.business.out.BloodSugerModel;
import com.taobao.selvodor.business.out.FamilyInfoOutData;
import com.taobao.selvodor.business.out.ThirtyDayReport;
import com.taobao.selvodor.business.out.TrendReport;
import com.taobao.selvodor.event.MeasureHistoryChangeEvent;
import com.taobao.selvodor.fd.diabetes.R;
import com.taobao.selvodor.model.RadioItemModel;
import com.taobao.selvodor.reslocator.Util;
import com.taobao.selvodor.utHelper.UTHelper;
import com.taobao.selvodor.utils.CommonUtils;
import com.taobao.selvodor.view.IExceptionalView;
import com.taobao.selvodor.view.JKGridView;
import com.taobao.selvodor.view.JkExceptionView;
import com.taobao.selvodor.view.chart.JKCurveChart;
import com.taobao.selvodor.view.chart.JKPieChart;
import com.taobao.selvodor.view.chart.LineChartItem;
import com.taobao.selvodor.view.chart.PieChartItem;
import com.taobao.diandian.util.TaoLog;
import com.taobao.ecoupon.network.IRemoteBusinessRequestListener;
import com.taobao.ecoupon.network.business.RemoteBusiness;
import com.taobao.mobile.dipei.util.StringParseUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * 血糖统计结果Activity
 */
public class BloodSugarStatisticActivity extends DdtBaseActivity implements View.OnClickListener, IRemoteBusinessRequestListener, GridRadioAdapter.OnItemCheckedListener {
    //饼状图高度
    private static final int PIE_CHART_HEIGHT = 200;

    //血糖item对象列表
    private List<RadioItemModel> mItemList;
    //Gridview 适配器
    private GridRadioAdapter mAdapter;

    /**
     * Read from the extras only to be passed on unchanged to the trend page opened by onClick.
     */
    private FamilyInfoOutData mMember;
    //主界面布局对象
    private ScrollView mMainViewLayout;
    //空View 布局对象
    private LinearLayout mEmptyLayout;
    //GridView 布局对象
    private JKGridView mGridLayout;
    //折线图
    private JKCurveChart mLineChart;
    //饼
    private JKPieChart mPieChart;
    /**
     * Lazily created placeholder that takes the pie chart's slot when the thirty-day list is
     * empty; kept so later loads only toggle visibility.
     */
    private View emptyPieView;
    //请求业务接口类
    private DiabetesBusiness mFamilyDoctorBusiness;

    /**
     * The extras may overwrite these defaults with null when a key is absent, so null checks use
     * TextUtils.isEmpty.
     */
    private String mUserId = "";
    private String mMemberUserId = "";
    private String mFromWhere;
    private IExceptionalView diabetesManageEmptyView;
    private IExceptionalView noDataEmptyView;

    /**
     * Parallel to types: the label at index i stands for the report type code types_int[i]. For
     * example, index 0 "全  部" maps to -1 and index 7 "睡  前" maps to 0.
     */
    int[] types_int = {-1, 1, 2, 3, 4, 5, 6, 0};
    private TextView mTvTimePeriod;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bg_statistic);
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                mMemberUserId = bundle.getString("bundle_memberUserId");
                mUserId = bundle.getString("relatives_id");
                mFromWhere = bundle.getString("from_where");
                mMember = (FamilyInfoOutData) bundle.getSerializable("bundle_member");
            }
        }
        showActionBar(getString(R.string.fd_actionbar_title_bg_statistic));
        // Setup is skipped only when the page comes from the relatives flow with an empty
        // relatives_id. In that case the business object stays null, views are never bound and
        // requestData does nothing.
        if (TextUtils.isEmpty(mFromWhere) || !mFromWhere.equals("from_relatives") || !TextUtils.isEmpty(mUserId)) {
            mFamilyDoctorBusiness = new DiabetesBusiness();
            mFamilyDoctorBusiness.setRemoteBusinessRequestListener(this);

            TaoLog.Logd("BloodSugarStatisticActivity", "userId:" + mUserId);
            mItemList = new ArrayList<RadioItemModel>();
            initView();
            requestData();
        }
    }

    @Override
    public void onRefreshBtnClicked(View btnRefresh) {
        super.onRefreshBtnClicked(btnRefresh);
        TaoLog.Logd("BloodSugarStatisticActivity", "ON Refresh");
        requestData();
    }

    @Override
    public void retryRequest() {
        super.retryRequest();
        requestData();
    }

    private void requestData() {
        if (mFamilyDoctorBusiness != null) {
            showLoading();
            // In the relatives flow the relative's id goes along with the member id. Otherwise
            // null is passed as the first argument, so the request is made for the member alone.
            if (!TextUtils.isEmpty(mFromWhere) && mFromWhere.equals("from_relatives")) {
                mFamilyDoctorBusiness.getAnalysisReport(mUserId, mMemberUserId);
            } else {
                mFamilyDoctorBusiness.getAnalysisReport(null, mMemberUserId);
            }
        }
    }

    private void initView() {
        mMainViewLayout = (ScrollView) findViewById(R.id.statistic_layout);
        mEmptyLayout = (LinearLayout) findViewById(R.id.empty_layout);
        mGridLayout = (JKGridView) findViewById(R.id.layout_measure_time);
        mLineChart = (JKCurveChart) findViewById(R.id.line_Chart);
        mPieChart = (JKPieChart) findViewById(R.id.pie_Chart);
        mTvTimePeriod = (TextView) findViewById(R.id.tv_time_period);

        // Both title blocks reuse one layout, so the same child ids are looked up inside each
        // block separately.
        View topTitleView = findViewById(R.id.trend_title_block);
        View bottomTitleView = findViewById(R.id.statistic_title_block);
        TextView topTitle = (TextView) topTitleView.findViewById(R.id.diabetes_type_tv);
        topTitle.setText(getString(R.string.fd_bg_latest_seven_trend));
        topTitleView.findViewById(R.id.diabetes_more_tv).setVisibility(View.GONE);
        TextView bottomTitle = (TextView) bottomTitleView.findViewById(R.id.diabetes_type_tv);
        bottomTitle.setText(getString(R.string.fd_bg_latest_three_statistic));
        // Only the bottom title block's click is handled in onClick. The line chart's click
        // reaches onClick too but matches no branch.
        bottomTitleView.setOnClickListener(this);
        mLineChart.setOnClickListener(this);

        // The two empty views are built once here. onError and onSuccess then pick one with
        // setEmptyView depending on mFromWhere.
        this.setExcptionalViewContainer((ViewGroup) getTopView());
        noDataEmptyView = new JkExceptionView((ViewGroup) findViewById(R.id.error_container), JkExceptionView.ExceptionViewType.EMPTY)
                .setMessageText(getString(R.string.fd_relatives_nodata));
        diabetesManageEmptyView = new JkExceptionView((ViewGroup) findViewById(R.id.error_container), JkExceptionView.ExceptionViewType.EMPTY)
                .setMessageText(getResources().getString(R.string.fd_relatives_diabetes_manage));


    }


    /**
     * Must run only after mOutData is set, since it reads the seven-times and thirty-days reports
     * from it.
     */
    private void loadData() {

        final List<TrendReport> mTrendList = mOutData.getSevenTimesReport().getBloodSugarTypeList();
        if (CommonUtils.collectionIsEmpty(mTrendList)) {
            mMainViewLayout.setVisibility(View.GONE);
            mEmptyLayout.setVisibility(View.VISIBLE);

        } else {
            mMainViewLayout.setVisibility(View.VISIBLE);
            mEmptyLayout.setVisibility(View.GONE);

            initTabHost(mTrendList);
            // Chart setup is posted to each view's message queue instead of running inside the
            // network callback. The trend chart first shows the report at index 0, which matches
            // the first tab.
            mLineChart.post(new Runnable() {
                @Override
                public void run() {
                    initLineChart(mTrendList.get(0));
                }
            });
        }
        // The pie chart is only set up when a thirty-day report exists, so a missing one leaves
        // the pie area as it was.
        if (null != mOutData.getThirtyDaysReport()) {
            mPieChart.post(new Runnable() {
                @Override
                public void run() {
                    initPieChart(mOutData.getThirtyDaysReport());
                }
            });
        }
    }

    /**
     * Display labels indexed by type position. The doubled spaces in two labels matter because
     * getIntByType matches tab text against these strings exactly.
     */
    String[] types = new String[]{"全  部", "早餐前", "早餐后", "午餐前", "午餐后", "晚餐前", "晚餐后", "睡  前"};

    /**
     * 初始化Tab数据项
     */
    private void initTabHost(List<TrendReport> mTrendList) {
        // The tab text colors come from a colour state list resource.
        ColorStateList csl = getResources().getColorStateList(R.color.ddt_color_tab_text);
        //重新加载数据时清除旧的Tab项
        mItemList.clear();
        // Tab labels are taken from each report's type, so tab i names the type report i carries.
        for (int i = 0; i < mTrendList.size(); i++) {
            String sugarTimeText = getBloodSugarText(mTrendList.get(i).getBloodSugerType());
            mItemList.add(new RadioItemModel(sugarTimeText, false, true, csl));
        }

        // A new adapter is created on every load, so a refresh resets the tab selection state.
        mAdapter = new GridRadioAdapter(this, mItemList);
        mAdapter.setTextBlodSelected(true);
        mGridLayout.setAdapter(mAdapter);
        mAdapter.setOnItemCheckedListener(this);
    }

    /**
     * 根据血糖测量时间（早餐前，早餐后）获取对应文本标识
     *
     * @param sugarType
     * @return
     */
    private String getBloodSugarText(String sugarType) {
        String sugarTimeText = "";

        // Codes map as follows: -1 to types[0], 0 to the last entry, and 1..6 to the same index.
        // Anything 7 or above, or below -1, gets an empty label. For example, "3" gives types[3]
        // and "8" gives "".
        int sugarTimeType = StringParseUtil.parseInt(sugarType);
        if (sugarTimeType >= (types.length - 1) || sugarTimeType < -1) {
            return sugarTimeText;
        }
        switch (sugarTimeType) {
        case -1:
            sugarTimeText = types[0];
            break;
        case 0:
            sugarTimeText = types[types.length - 1];
            break;
        default:
            sugarTimeText = types[sugarTimeType];
            break;
        }

        return sugarTimeText;
    }

    private void initPieChart(ThirtyDayReport thirtyDayReport) {
        List<PieChartItem> pieList = new ArrayList<PieChartItem>();
        int totalCount = 0;
        List<BloodSugerModel> list = null;
        if (null != thirtyDayReport) {
            list = thirtyDayReport.getBloodSugarStatusList();
        }

        // Each status becomes one slice labelled "status N次". The summed counts are passed as the
        // chart's maximum. For example, counts 3, 5 and 2 give a maximum of 10.
        if (!CommonUtils.collectionIsEmpty(list)) {
            //防止先前展示空View
            hideEmptyPie();
            int size = list.size();
            for (int i = 0; i < size; i++) {
                BloodSugerModel model = list.get(i);
                PieChartItem item = new PieChartItem(model.getBloodSugerStatus() + " " + model.getTimes() + "次", model.getTimes(), model.getPercentage(), model.getColorByStatus());
                pieList.add(item);
                totalCount += model.getTimes();
            }
            mPieChart.setChartItemsListAndMaxValue(pieList, totalCount);
        } else {
            showEmptyPie(mPieChart);
        }
        // Dereferences thirtyDayReport unconditionally, so it relies on loadData calling this only
        // when the report is non-null.
        mTvTimePeriod.setText(thirtyDayReport.getStartDay() + " - " + thirtyDayReport.getEndDay());
    }

    /**
     * Undoes showEmptyPie so that data arriving after an empty result makes the real chart visible
     * again.
     */
    private void hideEmptyPie() {
        if (mPieChart != null) {
            mPieChart.setVisibility(View.VISIBLE);
        }
        if (emptyPieView != null) {
            emptyPieView.setVisibility(View.GONE);
        }
    }

    private void showEmptyPie(JKPieChart pieChart) {
        if (mPieChart != null) {
            ViewGroup parent = (ViewGroup) mPieChart.getParent();
            if (parent != null) {
                // Inserting at the chart's own index places the placeholder exactly where the
                // chart sits. The chart is then hidden rather than removed, so hideEmptyPie can
                // swap back.
                int position = parent.indexOfChild(mPieChart);
                if (emptyPieView == null) {
                    emptyPieView = createEmptyPieView();
                    parent.addView(emptyPieView, position);
                    // Looks up tv_time_period inside the inflated placeholder, not the activity's
                    // mTvTimePeriod, so the two period labels stay independent.
                    TextView mTvTime = (TextView) emptyPieView.findViewById(R.id.tv_time_period);
                    mTvTime.setText(getResources().getString(R.string.fd_relatives_30_days_none));
                }
                emptyPieView.setVisibility(View.VISIBLE);
                mPieChart.setVisibility(View.GONE);
            }
        }
    }


    private View createEmptyPieView() {
        // Inflated without a parent, so explicit layout params are set below to give it the pie
        // chart's height.
        View emptyPieView = LayoutInflater.from(this).inflate(R.layout.fd_statistics_empty, null);
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        // density is multiplied before truncating. Example: 2.75 gives 550 px; 3.0 gives 600 px.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (dm.density * PIE_CHART_HEIGHT));
        emptyPieView.setLayoutParams(layoutParams);
        return emptyPieView;
    }
    private void initLineChart(TrendReport trendReport) {
        List<LineChartItem> chartList = new ArrayList<LineChartItem>();
        // Reversal happens on a copy, so the report's own list keeps its order and later tab
        // switches reverse from the original each time.
        List<BloodModel> list = new ArrayList<BloodModel>(trendReport.getBloodSugarInfoList());
        if (!CommonUtils.collectionIsEmpty(list)) {
            //折线图需要反序填数据
            Collections.reverse(list);
            int size = list.size();
            for (int i = 0; i < size; i++) {
                BloodModel model = list.get(i);
                // Only values in (0, 50] are plotted. For example, 0 or 55.2 are dropped, so a
                // list with only such values yields an empty chart list.
                if (model.getBloodSugerValue() > 0 && model.getBloodSugerValue() <= 50) {
                    chartList.add(new LineChartItem(model.getBloodSugerValue(), model.getStatus()));
                }
            }
        } else {
            // With no data, three placeholder points at 0, 5 and 10 are drawn.
            for (int i = 0; i < 3; i++) {
                chartList.add(new LineChartItem(5 * i, "默认"));//无数据时折线图显示3个点的默认值
            }
        }
        mLineChart.showData(chartList);
    }

    @Override
    public void onError(RemoteBusiness remoteBusiness, Object requestContext, int requestType, MtopResponse mtopResponse) {
        dismissLoading();
        hideAllExceptionView();

        // A session-id error handled here ends processing. Otherwise a network failure gets the
        // network error view, and anything else shows the server message and then an empty view.
        if (!handleSidError(remoteBusiness, mtopResponse)) {
            if (ErrorNetCheck(mtopResponse)) {
                showNetErrorView();
            } else {
                if (!handleSidError(remoteBusiness, mtopResponse)) {
                    showError(mtopResponse.getRetMsg());

                    // Relatives get the diabetes-management message while other callers get the
                    // plain no-data message, the same choice onSuccess makes for bad data.
                    if (!TextUtils.isEmpty(mFromWhere) && mFromWhere.equals("from_relatives")) {
                        setEmptyView(diabetesManageEmptyView);
                        showEmptyView();
                    } else {
                        setEmptyView(noDataEmptyView);
                        showEmptyView();
                    }
                }
            }
        }


    }

    /**
     * The last successfully loaded report. onItemChecked reads it, which is sound because the tabs
     * only exist after loadData ran with it set.
     */
    private AnalysisReportOutData mOutData;

    @Override
    public void onSuccess(RemoteBusiness remoteBusiness, Object requestContext, int requestType, Object data) {

        dismissLoading();
        hideAllExceptionView();
        //分析报告请求
        if (requestType == DiabetesBusiness.TYPE_API_GET_ANALYSIS_CHART) {
            if (data != null && data instanceof AnalysisReportOutData) {
                mOutData = (AnalysisReportOutData) data;
                loadData();
            } else {
                if (!TextUtils.isEmpty(mFromWhere) && mFromWhere.equals("from_relatives")) {
                    setEmptyView(diabetesManageEmptyView);
                    showEmptyView();
                } else {
                    setEmptyView(noDataEmptyView);
                    showEmptyView();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {

        if (R.id.statistic_title_block == v.getId()) {
            // Reuses the incoming extras so the next page receives everything this one got, with
            // relatives_id and bundle_member overwritten by the current values.
            Bundle bundle = getIntent().getExtras();
            if (bundle == null) {
                bundle = new Bundle();
            }

            bundle.putString("relatives_id", mUserId);
            bundle.putSerializable("bundle_member", mMember);

            UTHelper.ctrlClicked(getPageName(), "SugarStatis_30DaysTotal_Button");
            StringBuffer url = new StringBuffer();
            url.append("selvodor://page.selvodor/bsTrend?");
            url.append("h_key=").append(2);
            url.append("&memberUserId=").append(mMemberUserId);
            Util.openSelvodor(this, url.toString(), false, bundle);
        }

    }

    @Override
    public void onItemChecked(RadioItemModel data, int position) {

        // The report is found by the tab's text, not by its position. The label is mapped to a
        // type code and then matched against each report's type string.
        int index = getIntByType(data.text);
        final List<TrendReport> mTrendList = mOutData.getSevenTimesReport().getBloodSugarTypeList();
        //参数控制在`0 -- types.length - 1`中
        if (position < types.length && position > -1) {
            String title = types[position];
            UTHelper.ctrlClicked(getPageName(), "SugarStatis_TimeTab_Button", "tabName=" + title);
        }

        initLineChart(getTrendReportByIndex(mTrendList, index));


    }

    /**
     * Compares the code in its decimal string form, so a report type written differently, such as
     * "03", does not match. Returns null when no report carries the code.
     */
    private TrendReport getTrendReportByIndex(List<TrendReport> mTrendList, int index) {
        for (TrendReport tr : mTrendList) {
            if (tr.getBloodSugerType().equals(String.valueOf(index))) {
                return tr;
            }
        }
        return null;
    }

    /**
     * An unknown label falls back to -1, the code for the "全  部" tab.
     */
    private int getIntByType(String sugerName) {
        for (int i = 0; i < types.length; i++) {
            if (types[i].equals(sugerName)) {
                return types_int[i];
            }
        }
        return -1;
    }

    /**
     * Reloads the report when a measurement-history change flagged as diabetes arrives. Other
     * changes are ignored.
     */
    public void onEventMainThread(MeasureHistoryChangeEvent event) {
        if (event.isDiabetes()) {
            requestData();
        }
    }

    @Override
    public void onDestroy() {
        // After destroy the field is nulled, so any later requestData call, for example from a
        // late event, does nothing.
        if (mFamilyDoctorBusiness != null) {
            mFamilyDoctorBusiness.destroy();
            mFamilyDoctorBusiness = null;
        }
        super.onDestroy();
    }

    /**
     * Used as the page name for the analytics click events in onClick and onItemChecked.
     */
    public String getPageName() {
        return "Page_Selvodor_SugarStatis";
    }

}
