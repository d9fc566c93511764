/*
 * Shows the device page in a fragment container and a device bar whose clicks the page handles
 * through IDeviceFragment. startConnect checks Bluetooth, marks a connection in progress and scans
 * the meter on a worker thread. The listener's results are posted back to the main thread, where
 * upload sends the readings through SugarPlusBusiness. The server's reply comes back through this
 * activity's IRemoteBusinessRequestListener methods, and the outcome ends in reportSuccess or
 * reportFailed, which clear the in-progress flag and the loading view and tell the page. The id
 * stored by bindDevice goes with each upload as the device code.
 */
package com.taobao.selvodor.activity;

import android.bluetooth.BluetoothAdapter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.taobao.diandian.util.TaoLog;
import com.taobao.ecoupon.network.IRemoteBusinessRequestListener;
import com.taobao.ecoupon.network.business.RemoteBusiness;
import com.taobao.selvodor.base.DdtBaseActivity;
import com.taobao.selvodor.business.SugarPlusBusiness;
import com.taobao.selvodor.business.in.SugerPlusUploadInData;
import com.taobao.selvodor.business.out.SugarPlusOutData;
import com.taobao.selvodor.device.IDeviceContainer;
import com.taobao.selvodor.device.IDeviceFragment;
import com.taobao.selvodor.event.BloodSugarDataImportEvent;
import com.taobao.selvodor.fd.diabetes.R;
import com.taobao.selvodor.fragment.DiabetesTabFragment;
import com.taobao.selvodor.sugarplus.SugarPlusModel;
import com.taobao.selvodor.sugarplus.SugarPlusReceiveListener;
import com.taobao.selvodor.sugarplus.SugarPlusServiceInstance;
import com.taobao.selvodor.utils.MessageUtils;
import com.telnovan.diebetes.DiebetesServiceExceptionCode;
import com.telnovan.diebetes.Status;

import java.util.List;

import de.greenrobot.event.EventBus;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * Hosts a device category's page (DiabetesTabFragment for blood sugar) with the intent's extras as
 * its arguments, and its device bar. Connecting reads the bound glucose meter through
 * SugarPlusServiceInstance and the meter SDK, uploads the new readings and reports to the page.
 */
public class DeviceContainerActivity extends DdtBaseActivity implements IDeviceContainer, IRemoteBusinessRequestListener {
    /**
     * The tag lets getDeviceFragment find the page again after recreation, when onCreate adds no
     * new one.
     */
    private static final String FRAGMENT_TAG = "device_fragment";

    /**
     * Main-looper handler that carries scan callbacks back from the worker thread; onDestroy
     * empties it.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private View mDeviceBar;
    private String mMemberUserId;
    private String mDeviceId;
    private SugarPlusBusiness mUploadBusiness;
    /**
     * True from the start of a scan until reportSuccess or reportFailed; a startConnect call in
     * between is ignored.
     */
    private boolean mConnecting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selvodor_device_container);
        // Member whose readings are scanned and uploaded; null when the extra is absent.
        mMemberUserId = getIntent().getStringExtra("bundle_memberUserId");
        mDeviceBar = findViewById(R.id.device_bar);
        mDeviceBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment = getDeviceFragment();
                if (fragment instanceof IDeviceFragment) {
                    ((IDeviceFragment) fragment).onDeviceViewClick(v);
                }
            }
        });
        // Only on a fresh start: after recreation the fragment manager restores the tagged page,
        // and adding again would give a second one.
        if (savedInstanceState == null) {
            DiabetesTabFragment fragment = new DiabetesTabFragment();
            // Copies the extras into a new bundle for the page's arguments; with no extras the
            // page gets an empty bundle instead of null.
            fragment.setArguments(getIntent().getExtras() == null ? new Bundle() : new Bundle(getIntent().getExtras()));
            getSupportFragmentManager().beginTransaction().add(R.id.device_fragment_container, fragment, FRAGMENT_TAG).commit();
        }
    }

    private Fragment getDeviceFragment() {
        return getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
    }

    @Override
    public void bindDevice(String deviceId, String model, String mac) {
        TaoLog.Logi(TAG, "bindDevice " + deviceId + " " + model + " " + mac);
        mDeviceId = deviceId;
    }

    @Override
    public void startConnect() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // No adapter (no Bluetooth hardware) or Bluetooth switched off fails at once with a toast.
        // This check comes before the in-progress check, so it applies even while a scan is
        // running.
        if (adapter == null || !adapter.isEnabled()) {
            MessageUtils.showToast(getString(R.string.selvodor_diabetes_plus_bt_need_enabled));
            reportFailed();
            return;
        }
        if (mConnecting) {
            return;
        }
        mConnecting = true;
        showLoading();
        // Each callback re-posts to mHandler, so upload, the toast and reportFailed run on the
        // main thread whichever thread the scan calls from.
        final SugarPlusReceiveListener listener = new SugarPlusReceiveListener() {
            @Override
            public void onSuccess(final List<SugarPlusModel> result, final String deviceSn) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        upload(result);
                    }
                });
            }

            @Override
            public void onError(DiebetesServiceExceptionCode errorCode, final String errorMessage) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        MessageUtils.showToast(errorMessage);
                        reportFailed();
                    }
                });
            }

            @Override
            public void onProgress(Status oldStatus, Status nowStatus) {
            }
        };
        // The scan runs on its own named thread; its results come back only through the listener
        // above.
        new Thread(new Runnable() {
            @Override
            public void run() {
                SugarPlusServiceInstance.getInstance().scanDevice(listener, mMemberUserId, getApplicationContext());
            }
        }, "DeviceContainerConnect").start();
    }

    private void upload(List<SugarPlusModel> readings) {
        // A scan result that arrives while the screen is finishing is dropped, and the page is not
        // told.
        if (isFinishing()) {
            return;
        }
        // No readings still counts as success, with count 0 and no server call.
        if (readings == null || readings.isEmpty()) {
            reportSuccess(0);
            return;
        }
        // Created once and reused; this activity is its listener until onDestroy detaches it.
        if (mUploadBusiness == null) {
            mUploadBusiness = new SugarPlusBusiness();
            mUploadBusiness.setRemoteBusinessRequestListener(this);
        }
        SugerPlusUploadInData inData = new SugerPlusUploadInData();
        inData.memberId = mMemberUserId;
        inData.deviceCode = mDeviceId;
        // The whole readings list goes as one fastjson JSON string.
        inData.bloodSugarList = JSON.toJSONString(readings);
        mUploadBusiness.uploadRecords(inData);
    }

    /**
     * count is the number of records the server returned, or 0 when there was nothing to upload.
     */
    private void reportSuccess(int count) {
        mConnecting = false;
        dismissLoading();
        Fragment fragment = getDeviceFragment();
        if (fragment instanceof IDeviceFragment) {
            ((IDeviceFragment) fragment).onDataUploadSuccess(count);
        }
    }

    private void reportFailed() {
        mConnecting = false;
        dismissLoading();
        Fragment fragment = getDeviceFragment();
        if (fragment instanceof IDeviceFragment) {
            ((IDeviceFragment) fragment).onDataUploadFailed();
        }
    }

    @Override
    public void onSuccess(RemoteBusiness business, Object context, int requestType, Object data) {
        // Only the upload request type is handled on success.
        if (requestType == SugarPlusBusiness.UPLOAD_GET_RECORD) {
            // Upload success calls saveHistory on the scan service before the page is told.
            SugarPlusServiceInstance.getInstance().saveHistory(getApplication());
            SugarPlusOutData out = (SugarPlusOutData) data;
            // A null reply or a null result list counts as 0; e.g. a result list of 3 records
            // gives a count of 3.
            int count = out == null || out.getResult() == null ? 0 : out.getResult().size();
            if (count > 0) {
                // An import event for this member goes on the event bus only when at least one
                // record came back.
                EventBus.getDefault().post(new BloodSugarDataImportEvent(65330, mMemberUserId));
            }
            reportSuccess(count);
        }
    }

    @Override
    public void onError(RemoteBusiness business, Object context, int requestType, MtopResponse response) {
        // handleSidError gets the response first; only when it returns false is the server's
        // message shown as a toast. Either way the page is told the upload failed.
        if (!handleSidError(response)) {
            MessageUtils.showToast(response.getRetMsg());
        }
        reportFailed();
    }

    @Override
    public void showDeviceBar() {
        mDeviceBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidDeviceBar() {
        mDeviceBar.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops scan callbacks still queued, so neither upload nor reportFailed runs after the
        // screen is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        if (mUploadBusiness != null) {
            // The listener is detached before destroy, so an upload reply still on its way reaches
            // no listener.
            mUploadBusiness.setRemoteBusinessRequestListener(null);
            mUploadBusiness.destroy();
        }
    }
}
