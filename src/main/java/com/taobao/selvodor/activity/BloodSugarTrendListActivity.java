/*
 * Shows a member's blood sugar measurements grouped by day, for a date range that defaults to the
 * last 30 days and can be changed with two date pickers and a query button. onCreate wires the
 * views and the provider adapter, then fetches page 1 through BloodSugarAnalysisBusiness, which
 * reports back to onSuccess or onError on this activity. The query button, pull-to-refresh and the
 * error view's refresh button all reset mCurPage to 1 and copy the text view dates into mStartDate
 * and mEndDate; auto load-more requests mCurPage with the last queried dates. Loaded days are kept
 * in mBloodSugarTrendOutDataList and flattened by objectDecomposition into adapter rows: day
 * headers, measurements and unfold/pack-up rows. Tapping an unfold/pack-up row flips that day's
 * isAll flag and rebuilds the rows.
 */
package com.taobao.selvodor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.TMPullToRefreshListView;
import com.taobao.selvodor.adapter.ProviderAdapter;
import com.taobao.selvodor.adapter.provider.IItemBean;
import com.taobao.selvodor.adapter.provider.IViewProvider;
import com.taobao.selvodor.adapter.provider.impl.BloodSugarTrendProvider;
import com.taobao.selvodor.adapter.provider.impl.MeasureProvider;
import com.taobao.selvodor.adapter.provider.impl.UnfoldOrPackUpProvider;
import com.taobao.selvodor.base.DdtBaseActivity;
import com.taobao.selvodor.business.BloodSugarAnalysisBusiness;
import com.taobao.selvodor.business.out.BloodSugarTrendListOutData;
import com.taobao.selvodor.business.out.BloodSugarTrendOutData;
import com.taobao.selvodor.business.out.MeasureData;
import com.taobao.selvodor.fd.diabetes.R;
import com.taobao.selvodor.model.MoreModel;
import com.taobao.selvodor.utils.MessageUtils;
import com.taobao.selvodor.view.DateConfirmListener;
import com.taobao.selvodor.view.DatePickerDialog;
import com.taobao.ecoupon.network.IRemoteBusinessRequestListener;
import com.taobao.ecoupon.network.business.RemoteBusiness;
import com.tmall.wireless.ui.widget.TMListView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * 血糖测量趋势
 */
public class BloodSugarTrendListActivity extends DdtBaseActivity implements View.OnClickListener, IRemoteBusinessRequestListener,
        TMListView.loadMoreListener,AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener {

    private BloodSugarAnalysisBusiness mBloodSugarAnalysisBusiness;
    /**
     * Master list of loaded days; on page 1 it is replaced by the server's list, on later pages
     * appended to; the adapter rows are always rebuilt from it.
     */
    private List<BloodSugarTrendOutData> mBloodSugarTrendOutDataList = new ArrayList<BloodSugarTrendOutData>();
    /**
     * Next page to request; onSuccess increments it only after a non-null response, so a failed
     * load-more retries the same page.
     */
    private int mCurPage = 1;
    private int mPageSize = 10;
    /**
     * Stays empty, and mRelationUserId null, when the intent carries no extras.
     */
    private String mMemberUserId = "";
    private String mRelationUserId;
    private Button mBtnQuery;
    private TextView mTvStartDate;
    private TextView mTvEndDate;

    private TMPullToRefreshListView mTrendList;
    private SimpleDateFormat mSimpleDateFormat;
    /**
     * Last date dialog shown, kept so onDestroy can cancel it.
     */
    private DatePickerDialog dialog;
    /**
     * Dates used by the last request; load-more reuses them even if the text views were edited
     * since.
     */
    private String mStartDate;
    private String mEndDate;
    private ProviderAdapter mProviderAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selvodor_activity_blood_sugar_trend_list);

        showActionBar(getString(R.string.blood_sugar_title));
        // Must run before initView, which writes mStartDate and mEndDate into the text views.
        initStartAndEndDate();//初始化起始时间

        initView();
        setUpListener();

        showLoading();//显示loading

        // Runs after initView because it sets the adapter on mTrendList, which initView looks up.
        initProviders();

        Intent intent = getIntent();
        if(intent!=null){
            Bundle bundle = intent.getExtras();
            if(bundle!=null){
                // The member id is read through getIntent() and the relative id through the extras
                // bundle; both depend on the bundle being present.
                mMemberUserId = getIntent().getStringExtra("bundle_memberUserId");
                mRelationUserId = bundle.getString("relatives_id");
            }
        }

        mBloodSugarAnalysisBusiness = new BloodSugarAnalysisBusiness(this);
        mBloodSugarAnalysisBusiness.setRemoteBusinessRequestListener(this);
        mBloodSugarAnalysisBusiness.requestFindBloodSugerMeasureLog(mMemberUserId, mStartDate, mEndDate,
                                                                mCurPage, mPageSize,mRelationUserId);
    }

    private void initProviders(){
        List<Class<? extends IViewProvider>> providers = new ArrayList<Class<? extends IViewProvider>>();
        providers.add(BloodSugarTrendProvider.class);
        providers.add(MeasureProvider.class);
        providers.add(UnfoldOrPackUpProvider.class);
        mProviderAdapter = new ProviderAdapter(this, providers);
        mTrendList.setAdapter(mProviderAdapter);
    }

    private void initStartAndEndDate(){
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        // Subtracting 29 can give zero or a negative day; Calendar is lenient by default and rolls
        // into the previous month. For example, on the 10th the value is -19, which lands 29 days
        // earlier in the prior month, so start and end span 30 days inclusive.
        int mDay = c.get(Calendar.DAY_OF_MONTH) - 29;//默认的起始时间设置为结束日期前29天
        c.set(Calendar.DAY_OF_MONTH, mDay);
        Date dateStart = new Date(c.getTimeInMillis());
        mStartDate = mSimpleDateFormat.format(dateStart);

        Date dateEnd = new Date(System.currentTimeMillis());
        mEndDate = mSimpleDateFormat.format(dateEnd);
    }

    private void initView() {
        mBtnQuery = (Button) findViewById(R.id.query);
        mTvStartDate = (TextView) findViewById(R.id.start_date);
        mTvEndDate = (TextView) findViewById(R.id.end_date);

        mTrendList = (TMPullToRefreshListView) findViewById(R.id.trend_list);
        mTrendList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // Load more is triggered only by the list's own auto load-more callback (onLoadMore), not
        // by pre-loading during scroll.
        mTrendList.getRefreshableView().disablePreLoadOnScroll(true);
        mTrendList.getRefreshableView().enableAutoLoadMore(this,this);

        mTvEndDate.setText(mEndDate);
        mTvStartDate.setText(mStartDate);

        setExcptionalViewContainer((ViewGroup) getTopView());
    }

    private void setUpListener() {
        mTrendList.setOnItemClickListener(this);
        mTrendList.setOnRefreshListener(this);

        mBtnQuery.setOnClickListener(this);
        mTvStartDate.setOnClickListener(this);
        mTvEndDate.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
    	super.onDestroy();
        if(mBloodSugarAnalysisBusiness !=null){
            mBloodSugarAnalysisBusiness.destroy();
            mBloodSugarAnalysisBusiness = null;
        }
        if(dialog!=null){
            dialog.cancel();
            dialog = null;
        }
    }

    /**
     * 设置测试数据
     */
    private void setTestData(){

        BloodSugarTrendListOutData bloodSugarTrendListOutData = new BloodSugarTrendListOutData();

        bloodSugarTrendListOutData.setCurPage(mCurPage);
        bloodSugarTrendListOutData.setTotalNum(10);
        bloodSugarTrendListOutData.setUserId("11111");

        List<BloodSugarTrendOutData> bloodSugerList = new ArrayList<BloodSugarTrendOutData>();

        for(int i =0;i<7;i++){
            BloodSugarTrendOutData bloodSugarTrendOutData = new BloodSugarTrendOutData();
            bloodSugarTrendOutData.setMeasureDate("2016-01-26");
            bloodSugarTrendOutData.setIsAll(false);
            List<MeasureData> measureDatas = new ArrayList<MeasureData>();
            for(int j=0;j<10;j++){
                MeasureData measureData = new MeasureData();
                measureData.setStatus("正常");
                measureData.setBloodSugerStatus("午餐前");
                measureData.setBloodSugerValue("5.5mmol/L");
                measureData.setMeasureTime("17:00");
                measureDatas.add(measureData);
            }
            bloodSugarTrendOutData.setMeasureData(measureDatas);
            bloodSugerList.add(bloodSugarTrendOutData);
        }
        bloodSugarTrendListOutData.setBloodSugerList(bloodSugerList);

    }

    /**
     * 弹出日期选择对话框
     * @param textView 需要修改时间的控件
     * @param type 0 表示起始时间 1 表示结束时间
     * @return 日期选择对话框，控件时间为空时返回null
     */
    private DatePickerDialog showDateDialog(TextView textView,final int type) {
        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(this);
        // Returns null when the text view is empty, and callers only show a non-null dialog, so an
        // empty date field cannot be edited.
        if (TextUtils.isEmpty(textView.getText().toString())) {
            return null;
        } else {
            builder.setDate(textView.getText().toString());
            builder.setPositiveButton(new DateConfirmListener() {

                @Override
                public void onClick(DatePickerDialog dialog, int year, int month, int day) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }

                    StringBuilder stringBuilder = new StringBuilder();
                    // Builds an unpadded string such as "2016-1-5"; SimpleDateFormat parses
                    // single-digit fields against "yyyy-MM-dd", and compareDate reformats it to
                    // "2016-01-05" for display.
                    stringBuilder.append(year).append("-").append(month).append("-").append(day);

                    // The chosen date only reaches the text view after validation; no request is
                    // sent until the query button is pressed.
                    compareDate(textView,type,stringBuilder);//开始日期与结束日期的比较
                }
            });
            return builder.create();
        }
    }

    /**
     * 开始日期与结束日期进行比较
     * @param type  0 表示起始时间 1 表示结束时间
     * @param stringBuilder 当前选择的开始时间或者结束时间
     */
    private void compareDate(TextView textView,int type,StringBuilder stringBuilder) {
        try {
            if(type ==0){
                // A start date is rejected only when it is after the end date currently shown; an
                // equal date is accepted.
                Date date = mSimpleDateFormat.parse(stringBuilder.toString());//当前选择的开始日期
                Date endDate = mSimpleDateFormat.parse(mTvEndDate.getText().toString());//原先结束日期
                if(date.compareTo(endDate)>0){//开始时间大于结束时间
                    MessageUtils.showToast("开始时间应小于结束时间");
                    return;
                }else{
                    textView.setText(mSimpleDateFormat.format(date));
                }
            }else{
                Date date = mSimpleDateFormat.parse(stringBuilder.toString());//当前选择的结束日期
                Date startDate = mSimpleDateFormat.parse(mTvStartDate.getText().toString());//原先开始日期
                // Includes the current time while the parsed date is at midnight, so today is
                // accepted as an end date and only future days are rejected.
                Date nowDate = new Date(System.currentTimeMillis());
                if(date.compareTo(nowDate)>0){//结束日期大于当前日期
                    MessageUtils.showToast("结束时间应小于当前时间");
                    return;
                }else{
                    // Checked only after the future-date test, so a future date shows the "before
                    // now" message even if it is also before the start.
                    if(date.compareTo(startDate) < 0){//结束时间小于开始时间
                        MessageUtils.showToast("结束时间应大于开始时间");
                        return;
                    }else{
                        textView.setText(mSimpleDateFormat.format(date));
                    }
                }
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.query){
            showLoading();
            // A new query starts over from page 1 so onSuccess replaces the list instead of
            // appending to it.
            mCurPage = 1;
            mStartDate = mTvStartDate.getText().toString();
            mEndDate = mTvEndDate.getText().toString();

            mBloodSugarAnalysisBusiness.requestFindBloodSugerMeasureLog(mMemberUserId,mStartDate,mEndDate,mCurPage,mPageSize,mRelationUserId);

        }else if(v.getId() == R.id.start_date){
            dialog = showDateDialog(mTvStartDate, 0);
            if (dialog != null) {
                dialog.show();
            }
        }else if(v.getId() == R.id.end_date){
            dialog = showDateDialog(mTvEndDate, 1);
            if (dialog != null) {
                dialog.show();
            }
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        IItemBean iItemBean = mProviderAdapter.getItem(position);
        // Only rows whose provider is UnfoldOrPackUpProvider react to taps; those rows are cast to
        // MoreModel to read whether they unfold or pack up.
        if( (iItemBean!=null) && (iItemBean.getViewProviderClass()!=null) ){//点击更多需要切换item最后一条测量记录 或者收起测量记录
                String providerName = iItemBean.getViewProviderClass().getName();
                if(providerName!=null && providerName.equals(UnfoldOrPackUpProvider.class.getName())){
                    List<? extends IItemBean> iItemBeans = mProviderAdapter.getItemBeanList();
                    // Walks back from the tapped row to the nearest day header, which is the day
                    // this toggle row belongs to.
                    for(int i = position;i>=0;i--){
                        IItemBean itemBean = iItemBeans.get(i);
                        if(itemBean instanceof BloodSugarTrendOutData){
                            BloodSugarTrendOutData bloodSugarTrendOutData = (BloodSugarTrendOutData) itemBean;
                            // Type 1 means the day is collapsed and should expand; any other type
                            // collapses it.
                            if(((MoreModel) iItemBean).getType() == 1){//展开
                                bloodSugarTrendOutData.setIsAll(true);
                            }else{//收起
                                bloodSugarTrendOutData.setIsAll(false);
                            }
                            for(BloodSugarTrendOutData bloodSugarTrend:mBloodSugarTrendOutDataList){
                                // Copies the flag to the master-list entry with the same measure
                                // date, since the adapter rows are rebuilt from that list rather
                                // than from the tapped objects.
                                if(bloodSugarTrendOutData.getMeasureDate().equals(bloodSugarTrend.getMeasureDate())){
                                    bloodSugarTrend.setIsAll(bloodSugarTrendOutData.isAll());
                                    break;
                                }
                            }
                            break;
                        }
                    }

                    // Rebuilding the rows makes the day show either all measurements or only the
                    // first seven, with the matching toggle row.
                    mProviderAdapter.setItemBeanList(objectDecomposition(mBloodSugarTrendOutDataList));
                    mProviderAdapter.notifyDataSetChanged();
                }
        }
    }

    @Override
    public void onLoadMore() {
        // Uses mCurPage as advanced by the last successful load, so each call fetches the next
        // page.
        mBloodSugarAnalysisBusiness.requestFindBloodSugerMeasureLog(mMemberUserId, mStartDate, mEndDate,
                                 mCurPage, mPageSize,mRelationUserId);
    }

    @Override
    public void onRefreshBtnClicked(View view) {
        // Retry from the error view: reloads page 1 with the dates currently in the text views.
        showLoading();
        mCurPage = 1;
        mStartDate = mTvStartDate.getText().toString();
        mEndDate = mTvEndDate.getText().toString();
        mBloodSugarAnalysisBusiness.requestFindBloodSugerMeasureLog(mMemberUserId, mStartDate, mEndDate,
                                 mCurPage, mPageSize,mRelationUserId);
    }

    /**
     * Flattens days into adapter rows: each day header is followed by its measurements, and a day
     * with more than seven measurements also gets a MoreModel toggle row. For example, a day with
     * 10 measurements gives 9 rows when collapsed (header, seven measurements, type 1) and 12 when
     * expanded (header, ten measurements, type 2). A day with exactly seven breaks at the seventh
     * with type 0, so no toggle row is added; a day with fewer never reaches i == 6.
     */
    public List<IItemBean> objectDecomposition(List<BloodSugarTrendOutData> bloodSugerList){
        List<IItemBean> datas = new ArrayList<IItemBean>();
        for(BloodSugarTrendOutData bloodSugarTrendOutData :bloodSugerList){
            datas.add(bloodSugarTrendOutData);
            List<MeasureData> measureDataList = bloodSugarTrendOutData.getMeasureData();
            if(measureDataList!=null && measureDataList.size()>0){//有测量记录
                int type = 0;// 0:不显示  1:展开  2:收起
                int size = measureDataList.size();
                for(int i =0 ;i< size;i++){
                    MeasureData measureData = measureDataList.get(i);
                    datas.add(measureData);

                    // The seventh measurement (index 6) is the cut-off point for collapsed days.
                    if(i==6){
                        if(i == size -1){
                            type = 0;
                            break;
                        }
                        if(!bloodSugarTrendOutData.isAll()){
                            type = 1;
                            // Collapsed: stop after seven measurements and add an unfold row.
                            break;
                        }
                        // Expanded: keep adding the remaining measurements, then add a pack-up
                        // row.
                        type = 2;
                    }
                }

                if(type!=0){
                    MoreModel moreModel = new MoreModel();
                    moreModel.setType(type);
                  datas.add(moreModel);
                }
            }
        }
        return datas;
    }

    @Override
    public void onError(RemoteBusiness remoteBusiness, Object context, int requestType, MtopResponse mtopResponse) {
        dismissLoading();
        mTrendList.onRefreshComplete();
        // Network errors and other errors both show a full-screen view only when nothing has
        // loaded yet on page 1; otherwise the list keeps its data, load-more is marked failed and
        // the server message is shown.
        if(ErrorNetCheck(mtopResponse)){
            if(mCurPage==1 && mBloodSugarTrendOutDataList.size() == 0){//首次加载数据错误
                showNetErrorView();
            }else{
                mTrendList.getRefreshableView().loadMoreOnFail();
                showError(mtopResponse.getRetMsg());
            }
        }else if(!handleSidError(mtopResponse)) {
            if(mCurPage==1 && mBloodSugarTrendOutDataList.size() == 0){//首次加载数据错误
                showEmptyView();
            }else{
                mTrendList.getRefreshableView().loadMoreOnFail();
                showError(mtopResponse.getRetMsg());
            }
        }

    }

    @Override
    public void onSuccess(RemoteBusiness remoteBusiness, Object context, int requestType, Object data) {
        dismissLoading();
        mTrendList.onRefreshComplete();
        hideAllExceptionView();
        BloodSugarTrendListOutData bloodSugarTrendListOutData = (BloodSugarTrendListOutData) data;
        if(bloodSugarTrendListOutData == null){
            MessageUtils.showToast(getString(R.string.blood_sugar_empty));
        }else{

            if(mCurPage == 1) {
                mBloodSugarTrendOutDataList.clear();
                mBloodSugarTrendOutDataList = bloodSugarTrendListOutData.getBloodSugerList();
            }else {
                mBloodSugarTrendOutDataList.addAll(bloodSugarTrendListOutData.getBloodSugerList());
            }

            // More pages are expected only while fewer days than the total are loaded and the
            // count is a whole number of pages. With a total of 25 and a page size of 10: after
            // page 1, 10 < 25 and 10 % 10 == 0, so there are more; after page 3 the count is 25,
            // so loading stops. A short page such as 7 gives 17 % 10 != 0 and also stops.
            if(mBloodSugarTrendOutDataList.size()<bloodSugarTrendListOutData.getTotalNum() && mBloodSugarTrendOutDataList.size()%mPageSize==0){
                mTrendList.getRefreshableView().loadMoreOnSuccessWithMore();
            }else{
                mTrendList.getRefreshableView().loadMoreOnFinish(true);
            }

            mProviderAdapter.setItemBeanList(objectDecomposition(mBloodSugarTrendOutDataList));
            mProviderAdapter.notifyDataSetChanged();
            // Advanced only after a non-null response, so load-more asks for the page after the
            // one just shown.
            mCurPage++;
        }

    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        // Pull-to-refresh restarts at page 1 using the dates currently in the text views.
        showLoading();
        mCurPage = 1;
        mStartDate = mTvStartDate.getText().toString();
        mEndDate = mTvEndDate.getText().toString();
        mBloodSugarAnalysisBusiness.requestFindBloodSugerMeasureLog(mMemberUserId, mStartDate, mEndDate,
                mCurPage, mPageSize,mRelationUserId);
    }
}
