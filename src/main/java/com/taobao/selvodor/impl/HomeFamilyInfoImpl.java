/*
 * Drives a home-screen card that lists health services and shows the local weather. bindObject
 * fills the list and finds the weather views. The weather is then fetched by location through
 * FamilyInfoBusiness, and its onSuccess and onError callbacks update those views. Two flags guard
 * the fetch: isUpdatingWeather blocks a second request while one is outstanding, and
 * canRefreshWeatherInfo lets a tap on the weather text retry only after a failure. Location
 * broadcasts, EventBus refresh events, clicks and binds all lead to tryToGetWeatherInfo, and every
 * registration made at construction is undone in onDestroy.
 */
package com.taobao.selvodor.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.conversation.YWMessage;
import com.taobao.selvodor.GlobalConfig;
import com.taobao.selvodor.adapter.HealthServiceListAdapter;
import com.taobao.selvodor.business.FamilyInfoBusiness;
import com.taobao.selvodor.business.HealthServiceInfo;
import com.taobao.selvodor.business.RelativesBusiness;
import com.taobao.selvodor.business.in.FiWeatherInfoInData;
import com.taobao.selvodor.business.out.FiHealthService;
import com.taobao.selvodor.business.out.HealthServiceData;
import com.taobao.selvodor.eventBus.FamilyInfoEvent;
import com.taobao.selvodor.eventBus.HomeFragmentEvent;
import com.taobao.selvodor.eventbuss.HomeFragmentRefreshEvent;
import com.taobao.selvodor.fd.relatives.R;
import com.taobao.selvodor.im.base.ImSimplePushListner;
import com.taobao.selvodor.im.helper.ConversationHelper;
import com.taobao.selvodor.im.unit.DdtMessageBody;
import com.taobao.selvodor.location.LocationManager;
import com.taobao.selvodor.model.DdtLocation;
import com.taobao.selvodor.reslocator.Util;
import com.taobao.selvodor.utHelper.UTHelper;
import com.taobao.selvodor.view.RotateImageView;
import com.taobao.selvodor.view.RoundRectBgView;
import com.taobao.selvodor.viewholder.FiViewHolder;
import com.taobao.diandian.util.TaoLog;
import com.taobao.ecoupon.network.IRemoteBusinessRequestListener;
import com.taobao.ecoupon.network.business.RemoteBusiness;
import com.taobao.mobile.dipei.login.LoginUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * Serves as the request listener for both business objects, so onSuccess and onError tell replies
 * apart by switching on requestType.
 */
public class HomeFamilyInfoImpl implements IRemoteBusinessRequestListener, View.OnClickListener {

    private static final String TAG = "Fi_HomeFamilyInfoImpl";
    private Context mContext;
    private ListView mListView;
    private HealthServiceListAdapter mAdapter;
    /**
     * Holds the measure list from the previous bind, which bindObject compares with equals to skip
     * unchanged data. It starts empty rather than null, so the first non-empty list never equals
     * it.
     */
    private List<HealthServiceData> mLastData = new ArrayList<HealthServiceData>();

    private RelativeLayout mMoreServiceLayout;
    private RoundRectBgView mAddServiceBgView;
    private TextView mWeatherInfoTv;
    private TextView mAqiValueTv;

    /**
     * Set only once bindObject has found the views; until then refresh events are ignored, so no
     * request starts without views to show its result.
     */
    private boolean initialed;

    private RotateImageView mRotateImageView;
    private FamilyInfoBusiness mBusiness;
    private RelativesBusiness mRelativesBusiness;
    /**
     * True from the moment a weather request is sent until stopLoadingWeather runs in onSuccess or
     * onError; tryToGetWeatherInfo sends nothing while it is set.
     */
    private boolean isUpdatingWeather = false;
    /**
     * Set only by updateWeatherShowFailed and cleared by every start or stop of loading; a tap on
     * the weather text retries only while it is true.
     */
    private boolean canRefreshWeatherInfo = false;

    private LayoutInflater mInflater;
    private LoginUtil mLoginUtil;

    /**
     * Last weather reply, kept so a rebind with unchanged data can redraw the text without a new
     * request.
     */
    private FiHealthService mLastWeatherInfo;

    /**
     * All registration happens here through onCreate, so each instance must be paired with one
     * onDestroy call.
     */
    public HomeFamilyInfoImpl(Context context,LayoutInflater inflater) {
        this.mContext = context;
        mInflater = inflater;
        onCreate();
    }

    public void onCreate() {
        // Re-login results requested by handleSidError come back through LoginHandleMessage.
        mLoginUtil = new LoginUtil(new LoginHandleMessage());
        mBusiness = new FamilyInfoBusiness();
        mBusiness.setRemoteBusinessRequestListener(this);
        mRelativesBusiness = new RelativesBusiness();
        mRelativesBusiness.setRemoteBusinessRequestListener(this);

        // Registers this object for the onEventMainThread handlers below, which EventBus finds by
        // name and parameter type.
        EventBus.getDefault().register(this);

        // Login and logout share one receiver, registered under two filters.
        LocalBroadcastManager.getInstance(GlobalConfig.getApplication()).registerReceiver(mLogInStatusChangedReceiver,
                new IntentFilter("com.taobao.alijk.logout"));
        LocalBroadcastManager.getInstance(GlobalConfig.getApplication()).registerReceiver(mLogInStatusChangedReceiver,
                new IntentFilter("com.taobao.alijk.login"));
        // This action string must match the one checked in mLocationReceiver, or location results
        // are never seen.
        LocalBroadcastManager.getInstance(GlobalConfig.getApplication()).registerReceiver(mLocationReceiver,
                new IntentFilter("LocationManager.ACTION_LOCATION"));

        ConversationHelper.getInstance().addP2PPushListener(mMessagePushListener);
    }

    public void onResume() {
    }

    /**
     * Detaches this object from mBusiness and from the broadcast, event and push sources
     * registered in onCreate.
     */
    public void onDestroy() {
        if (mBusiness != null) {
            mBusiness.setRemoteBusinessRequestListener(null);
        }
        LocalBroadcastManager.getInstance(GlobalConfig.getApplication()).unregisterReceiver(mLocationReceiver);
        LocalBroadcastManager.getInstance(GlobalConfig.getApplication()).unregisterReceiver(mLogInStatusChangedReceiver);
        LocalBroadcastManager.getInstance(GlobalConfig.getApplication()).unregisterReceiver(mLogInStatusChangedReceiver);
        EventBus.getDefault().unregister(this);
        if (mMessagePushListener != null) {
            ConversationHelper.getInstance().removeP2PPushListener(mMessagePushListener);
        }
    }

    /**
     * Rebinds only when convertView and a non-empty measureList are present and the list differs
     * from mLastData or isLast is true. Example: binding the same list twice with isLast false
     * does nothing the second time. With isLast true, the views are looked up again and the cached
     * weather is redrawn, or fetched if none is cached.
     */
    public void bindObject(View convertView, FiViewHolder viewHolder, Object object, boolean isLast) {
        // A non-HealthServiceInfo object throws ClassCastException here; a null object passes the
        // cast and is rejected by the check below.
        HealthServiceInfo serviceListOutData = (HealthServiceInfo) object;
        if (convertView != null && serviceListOutData != null && serviceListOutData.measureList != null && serviceListOutData.measureList.size() != 0 &&
                (mLastData == null || !mLastData.equals(serviceListOutData.measureList) || isLast)) {
            mListView = (ListView) convertView.findViewById(R.id.service_list);
            mAdapter = new HealthServiceListAdapter(mContext, serviceListOutData.measureList);
            mListView.setAdapter(mAdapter);
            mAdapter.setFixHeight(serviceListOutData.measureList, mListView);
            mAdapter.notifyDataSetChanged();

            mAddServiceBgView = (RoundRectBgView) convertView.findViewById(R.id.add_service_bg_color_view);
            mAddServiceBgView.setBgColor(mContext.getResources().getColor(R.color.selvodor_ui_color_gray_f8f8f8));

            mWeatherInfoTv = (TextView) convertView.findViewById(R.id.weather_detail);
            mRotateImageView = (RotateImageView)convertView.findViewById(R.id.weather_loading_icon);
            mAqiValueTv = (TextView) convertView.findViewById(R.id.pm_value);
            // The weather text doubles as a retry button, handled in onClick.
            mWeatherInfoTv.setOnClickListener(this);

            // This check must run before mLastData is overwritten below; assigning first would
            // make every bind look like an unchanged rebind.
            if (mLastData != null && mLastData.equals(serviceListOutData.measureList) && mLastWeatherInfo != null) {
                if (isLast) {//重绑定直接显示
                    setWeatherInfo(mLastWeatherInfo);
                }
            } else {
                // Reached when the list changed or no weather reply has been cached yet.
                tryToGetWeatherInfo();//初次绑定
            }
            mLastData = serviceListOutData.measureList;//赋值

            mMoreServiceLayout = (RelativeLayout) convertView.findViewById(R.id.add_more_service_layout);
            // A buttonFlag of 1 shows the add-more-service entry; any other value hides it.
            if (serviceListOutData.buttonFlag == 1) {
                mMoreServiceLayout.setVisibility(View.VISIBLE);
                mMoreServiceLayout.setOnClickListener(this);
            } else {
                mMoreServiceLayout.setVisibility(View.GONE);
            }
            initialed = true;
        }
    }

    /**
     * Turns the listed family event types into a request for the home fragment to reload; all
     * other types are ignored.
     */
    public void onEventMainThread(FamilyInfoEvent eventType) {
        if (eventType.getmEventType() == 2
                || eventType.getmEventType() == 3
                || eventType.getmEventType() == 7
                || eventType.getmEventType() == 8
                || eventType.getmEventType() == 9
                || eventType.getmEventType() == 10){
            EventBus.getDefault().post(new HomeFragmentEvent(HomeFragmentEvent.EventType.NotifyToRequest));
        }
    }

    public void onEventMainThread(HomeFragmentRefreshEvent eventType) {
        if (initialed) {
            tryToGetWeatherInfo();
        }
    }


    /**
     * Does nothing beyond clearing canRefreshWeatherInfo when no location is known yet; the
     * location broadcast calls back here once a fix arrives. Because the flag is cleared even when
     * nothing is sent, later taps stay inert until a failure sets it again.
     */
    public void tryToGetWeatherInfo() {
        canRefreshWeatherInfo = false;
        DdtLocation location = LocationManager.getInstance().getLbsLocation();
        TaoLog.Logd(TAG, "location: " + location);
        if (location != null) {
            FiWeatherInfoInData weatherInfoInData = new FiWeatherInfoInData();
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            // Coordinates travel as decimal strings from Double.toString, so a latitude of 30.25
            // is sent as "30.25".
            weatherInfoInData.setLatitude(Double.toString(latitude));
            weatherInfoInData.setLongitude(Double.toString(longitude));
            if (!isUpdatingWeather && mBusiness != null) {
                // startLoadingWeather resets isUpdatingWeather to false, so the flag must be set
                // after that call; swapping these lines would leave it false and allow overlapping
                // requests.
                startLoadingWeather();
                isUpdatingWeather = true;
                mBusiness.getWeatherInfo(weatherInfoInData);
            }
        }
    }

    /**
     * Hides the AQI text, shows the given tip in the weather text and enables tap-to-retry; views
     * not yet found by bindObject are skipped.
     */
    private void updateWeatherShowFailed(String tips) {
        canRefreshWeatherInfo = true;
        if (mAqiValueTv != null) {
            mAqiValueTv.setText("");
            mAqiValueTv.setVisibility(View.INVISIBLE);
        }
        if (mWeatherInfoTv != null) {
            mWeatherInfoTv.setText(tips);
        }
    }

    /**
     * Puts the views into the loading state; null checks skip any view that bindObject has not
     * found yet.
     */
    private void startLoadingWeather() {
        isUpdatingWeather = false;
        canRefreshWeatherInfo = false;
        if (mAqiValueTv != null) {
            mAqiValueTv.setText("");
            mAqiValueTv.setVisibility(View.INVISIBLE);
        }
        if (mRotateImageView != null) {
            mRotateImageView.startAnimation(12, 0x7fffffffL);
        }
        if (mWeatherInfoTv != null) {
            mWeatherInfoTv.setText(mContext.getString(R.string.selvodor_loading_weather_info));
        }
    }

    /**
     * Called first in both onSuccess and onError for the weather request, so the busy flag is
     * released on either outcome; the text is left for the caller to set.
     */
    private void stopLoadingWeather() {
        isUpdatingWeather = false;
        canRefreshWeatherInfo = false;
        if (mRotateImageView != null) {
            mRotateImageView.stopAnimation();
        }
    }


    /**
     * A successful fix with a stored location triggers a fetch unless one is in flight. A failed
     * broadcast, or success with no stored location, shows the locating-failed text and enables
     * retry.
     */
    private BroadcastReceiver mLocationReceiver = new BroadcastReceiver() {

        public void onReceive(Context context, Intent intent) {
            if (intent != null && "LocationManager.ACTION_LOCATION".equals(intent.getAction())) {
                // A missing extra counts as failure.
                boolean resultIsSuccess = intent.getBooleanExtra("LocationManager.ACTION_LOCATION.EXTRA.IS.SUCCESS", false);
                DdtLocation location = LocationManager.getInstance().getLbsLocation();
                if (resultIsSuccess && location != null) {
                    FiWeatherInfoInData weatherInfoInData = new FiWeatherInfoInData();
                    weatherInfoInData.setLatitude(Double.toString(location.getLatitude()));
                    weatherInfoInData.setLongitude(Double.toString(location.getLongitude()));
                    if (!isUpdatingWeather) {
                        tryToGetWeatherInfo();
                    }
                } else if (!resultIsSuccess) {
                    updateWeatherShowFailed(mContext.getResources().getString(R.string.selvodor_fi_locating_failed_weather_info));
                } else {
                    updateWeatherShowFailed(mContext.getResources().getString(R.string.selvodor_fi_locating_failed_weather_info));
                }
            }
        }
    };

    /**
     * Both login and logout lead to clearData; any other action is ignored.
     */
    private BroadcastReceiver mLogInStatusChangedReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction() != null
                    && ("com.taobao.alijk.login".equals(intent.getAction()) || "com.taobao.alijk.logout".equals(intent.getAction()))) {
                Log.d(TAG, "BroadcastReceiver:" + intent.getAction());
                clearData();
            }
        }
    };

    private void clearData() {
    }

    /**
     * The weather text retries only after a failure; the more-service entry records a click event
     * before opening the service list page.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.weather_detail) {
            if (canRefreshWeatherInfo) {
                tryToGetWeatherInfo();
            }
        } else if (id == R.id.add_more_service_layout) {
            //添加服务
            UTHelper.ctrlClicked("Page_Selvodor_Home", "HealthService_More_Button",new String[0]);
            Util.openSelvodor(mContext, "selvodor://page.selvodor/healthServiceList", false);
        }
    }

    private void onLoginSuccess() {
    }

    /**
     * Logs the arguments, then acts only on the weather request; errors for other request types
     * are logged and otherwise dropped.
     */
    public void onError(RemoteBusiness remoteBusiness, Object o, int requestType, MtopResponse info3) {
        TaoLog.Logd(TAG, "Error o: " + o);
        TaoLog.Logd(TAG, "Error requestType: " + requestType);
        TaoLog.Logd(TAG, "Error info3: " + info3);
        switch (requestType) {
            // 101 is the only request type handled. On an invalid session, a re-login is started;
            // the loading stops, so a later refresh asks again, but the text is not reset here.
            case FamilyInfoBusiness.GET_WEATHER_INFO_CODE:
                stopLoadingWeather();
                if (!handleSidError(info3)) {
                    updateWeatherShowFailed(mContext.getResources().getString(R.string.selvodor_fi_locating_failed_refresh));
                }
                break;
        }
    }

    /**
     * Returns true only for a non-null response whose session is invalid, after asking LoginUtil
     * to log in again with false; a null response counts as no session error.
     */
    public boolean handleSidError(MtopResponse info3) {
        boolean isSidError = false;
        if (info3 != null && info3.isSessionInvalid()) {
            mLoginUtil.reLogin(false);
            isSidError = true;
        }
        return isSidError;
    }

    /**
     * Counts a null response as a network error, as well as any response that flags itself as one.
     */
    public boolean ErrorNetCheck(MtopResponse info3) {
        boolean netError = false;
        if (info3 == null) {
            netError = true;
        } else if (info3.isNetworkError()) {
            netError = true;
        }
        return netError;
    }


    /**
     * For the weather request, a null payload only stops the loading; the cache and views are left
     * as they are.
     */
    public void onSuccess(RemoteBusiness remoteBusiness, Object o, int requestType, Object info3) {
        switch (requestType) {
            case FamilyInfoBusiness.GET_WEATHER_INFO_CODE: {
                stopLoadingWeather();
                if (info3 != null) {
                    // Assumes the weather request's payload is an FiHealthService; the reply is
                    // cached before drawing so a later rebind can reuse it.
                    FiHealthService fiHealthService = (FiHealthService) info3;
                    mLastWeatherInfo = fiHealthService;
                    setWeatherInfo(fiHealthService);
                }
            }
            break;
        }
    }

    /**
     * Returns silently until bindObject has found both text views. The weather line joins
     * situations, currentTemperature and a degree sign with no separator.
     */
    private void setWeatherInfo(FiHealthService info) {
        if (mWeatherInfoTv == null || mAqiValueTv == null) {
            return;
        }
        mWeatherInfoTv.setText(info.situations + info.currentTemperature + "°");
        mAqiValueTv.setVisibility(View.VISIBLE);
        // Each part gets a leading space and is dropped when absent: a null air quality drops the
        // first and a negative aqiValue the second. For example, quality "Good" with aqiValue 42
        // gives " Good 42".
        mAqiValueTv.setText((info.getAirQuality() != null ? " " + info.getAirQuality() : "") + (info.aqiValue >= 0 ? " " + info.aqiValue : ""));
        // Colour bands by aqiValue are up to 50, above 50 up to 150, above 150 up to 200, and
        // above 200, so a value of 120 takes the second colour. A negative value is hidden from
        // the text but still takes the first colour.
        if (info.aqiValue <= 50) {
            mAqiValueTv.setTextColor(mContext.getResources().getColor(R.color.selvodor_ui_color_00b4a4));
        } else if (info.aqiValue <= 150) {
            mAqiValueTv.setTextColor(mContext.getResources().getColor(R.color.selvodor_color_f5a000));
        } else if (info.aqiValue <= 200) {
            mAqiValueTv.setTextColor(mContext.getResources().getColor(R.color.selvodor_ui_color_purple_f182aa));
        } else {
            mAqiValueTv.setTextColor(mContext.getResources().getColor(R.color.selvodor_color_c08bdb));
        }
    }

    /**
     * Acts only while loginState reports true: message 1 calls onLoginSuccess, 0 and 3 are only
     * logged, and other codes are ignored. It returns true in every case, so the message always
     * counts as handled.
     */
    private class LoginHandleMessage implements Handler.Callback {

        public boolean handleMessage(Message msg) {
            if (mLoginUtil.loginState()) {
                switch (msg.what) {
                    case 1:
                        onLoginSuccess();
                        break;
                    case 0:
                    case 3:
                        TaoLog.Logd(TAG, "LoginHandleMessage login state:" + msg.what);
                        break;
                }
            } else {
                TaoLog.Logd(TAG, "LoginHandleMessage login state:" + mLoginUtil.loginState());
            }
            return true;
        }
    }

    /**
     * Forwards contact-based pushes to the base class unchanged. The tag-based variant asks the
     * home fragment for an immediate reload when the tag contains the portal plus-tab link, and
     * ignores empty tags.
     */
    private ImSimplePushListner mMessagePushListener = new ImSimplePushListner() {
        @Override
        public void onPushMessage(IYWContact iywContact, YWMessage ywMessage) {
            super.onPushMessage(iywContact, ywMessage);
        }

        public void onPushMessage(String uiTag, DdtMessageBody messageBody) {
            if (!TextUtils.isEmpty(uiTag) && uiTag.contains("selvodor://page.selvodor/portal?tabTag=plus")){
                EventBus.getDefault().post(new HomeFragmentEvent(HomeFragmentEvent.EventType.NotifyToRequestAtOnce));
            }
        }
    };
}
