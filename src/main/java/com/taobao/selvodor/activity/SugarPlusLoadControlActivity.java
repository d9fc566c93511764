/*
 * Drives one import of blood-sugar readings from a Bluetooth meter: the screen checks the Android
 * version and Bluetooth, starts a device scan on a background thread, uploads what it reads and
 * then opens the result screen. Scan callbacks never touch views themselves; they post to
 * ControlHandler, which runs on the main thread and performs the UI change, the upload or the
 * failure dialog. The upload reply arrives through onSuccess or onError, and a successful reply is
 * grouped by date in parseData before jumpToResultActivity hands it on. currentState (0 idle, 1
 * started, 2 reading data) decides what the button and the back key do, and changeUI is the only
 * method that assigns it.
 */
package com.taobao.selvodor.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telnovan.diebetes.DiebetesPlusStatus;
import com.telnovan.diebetes.DiebetesServiceExceptionCode;
import com.telnovan.diebetes.Status;
import com.alibaba.fastjson.JSON;
import com.taobao.selvodor.base.DdtBaseActivity;
import com.taobao.selvodor.business.SugarPlusBusiness;
import com.taobao.selvodor.business.in.SugerPlusUploadInData;
import com.taobao.selvodor.business.out.SugarPlusOutData;
import com.taobao.selvodor.business.out.SugarPlusRecord;
import com.taobao.selvodor.event.BloodSugarDataImportEvent;
import com.taobao.selvodor.fd.diabetes.R;
import com.taobao.selvodor.sugarplus.SugarPlusModel;
import com.taobao.selvodor.sugarplus.SugarPlusReceiveListener;
import com.taobao.selvodor.sugarplus.SugarPlusServiceInstance;
import com.taobao.selvodor.utils.BtLoadedInfo;
import com.taobao.selvodor.utils.MessageUtils;
import com.taobao.selvodor.view.DiabetesDialog;
import com.taobao.selvodor.view.DiabetesProgressBar;
import com.taobao.diandian.util.TaoLog;
import com.taobao.ecoupon.network.IRemoteBusinessRequestListener;
import com.taobao.ecoupon.network.business.RemoteBusiness;
import com.taobao.mobile.dipei.util.ActivityJumpUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * 血糖血脂读取界面
 */
public class SugarPlusLoadControlActivity extends DdtBaseActivity implements IRemoteBusinessRequestListener{
	public static final String TAG = "SugarPlusLoadControlActivity";

	/**
	 * API level 19; devices below it get the unsupported dialog and are never asked to enable
	 * Bluetooth.
	 */
	public static final int SUPPORT_SDK_MIN_VERSION = 19;                                    //支持读取数据的最小版本号

	/**
	 * Message codes handled by ControlHandler; arg1 of UPDATE_STATE carries the target state and
	 * obj of UPDATE_RECORDS carries a BtLoadedInfo.
	 */
	public static final int UPDATE_STATE = 1;
	public static final int POP_FAILED_INFO = 2;
	public static final int UPDATE_RECORDS = 3;
	public static final int UPDATE_PROMPT_TEXT = 4;
	public static final int ENABLING_BT_CHECKING = 5;

	/**
	 * The rotating prompt advances every 2000 ms once an import starts, and the Bluetooth check
	 * runs 4000 ms after enable() is requested.
	 */
	public static final int UPDATE_PROMPT_TEXT_WAIT_TIME_MS = 2000;
	public static final int WAITING_BT_ENABLE_TIME_MS = 4000;

	/**
	 * Rows for the result screen: date header records interleaved with value records, appended by
	 * parseData.
	 */
	private ArrayList<SugarPlusRecord> mData = new ArrayList<SugarPlusRecord>();

	/**
	 * Filled from the bundle_memberUserId extra; sent with the upload, with the import event and
	 * to the result screen.
	 */
	private String memberUserId = "";                                                        //成员id

	private BluetoothAdapter bluetoothAdapter;                                                      //蓝牙模块
	private IntentFilter blurtoothFilter;
	/**
	 * Created on the main thread in onCreate, so every message it handles runs there; changeUI
	 * needs it to exist.
	 */
	private ControlHandler controlHandler;                                                   //操作处理器
	private ControlBUttonListener listener;
	private SugarPlusBusiness business;

	/**
	 * 0 = idle, 1 = import started, 2 = device reading data; read by the button listener and
	 * onBackPressed.
	 */
	private int currentState = 0;                                                            //界面当前状态
	/**
	 * Number of records returned by the upload, null entries included; zero suppresses the import
	 * event.
	 */
	private int recordsCount = 0;
	/**
	 * Set once the Bluetooth state receiver is registered, so onDestroy unregisters only what was
	 * registered.
	 */
	private boolean registeredReceiver = false;
	/**
	 * True after the user discards an import from the button; POP_FAILED_INFO then shows nothing,
	 * and changeUI(1) clears it on the next start.
	 */
	private boolean btClosed;
	/**
	 * Keeps the enable-failed dialog from showing twice when both the delayed check and a
	 * STATE_OFF broadcast report failure; also set when Bluetooth comes on so a later STATE_OFF
	 * stays quiet.
	 */
	private boolean btEnbaleFailedDialogShown = false;

	/**
	 * Dialogs are built on first use and reused on later shows.
	 */
	private DiabetesDialog importFailDialog;
	private AlertDialog btEnableFailedDialog;
	private AlertDialog btNotEnabledDialog;
	private DiabetesProgressBar progressBar;
	private Button controlButton;                                                            //控制按钮
	private TextView promptTextView;                                                         //界面提示文本
	private RelativeLayout btEnablingLayout;

	/**
	 * Grows by one on each prompt tick and is never reset; the text shown is picked modulo the
	 * prompt count.
	 */
	private int promptIdIndex;
	/**
	 * Starts at the minimum so a failed parse in checkSdkVersion counts as supported.
	 */
	private int sdkVersion = SUPPORT_SDK_MIN_VERSION;
	private int[] promptStringId = new int[]{R.string.selvodor_diabetes_plus_prompt1,
			R.string.selvodor_diabetes_plus_prompt2,
			R.string.selvodor_diabetes_plus_prompt3,
			R.string.selvodor_diabetes_plus_prompt4,
			R.string.selvodor_diabetes_plus_prompt5};

	private final int PROMPT_STRING_LEN = promptStringId.length;

	/**
	 * 控制handler
	 */
	private class ControlHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case UPDATE_STATE:                                                                                          //更新界面状态
					changeUI(msg.arg1);
					break;
				case UPDATE_RECORDS:                                                                                        //上传数据
					// Builds the upload from the scanned JSON and device id; the reply comes back
					// through onSuccess or onError. Nothing is sent once onDestroy has released
					// business.
					BtLoadedInfo info = (BtLoadedInfo) msg.obj;
					if (info != null && business != null) {
						SugerPlusUploadInData inData = new SugerPlusUploadInData();
						inData.bloodSugarList = info.jsonStr;
						inData.deviceCode = info.deviceId;
						inData.memberId = memberUserId;

						TaoLog.Logi(TAG, "Try to upload Data memberUserId: " + memberUserId);
						TaoLog.Logi(TAG, "Try to upload Data bloodSugarList: " + inData.bloodSugarList);

						business.uploadRecords(inData);
					}
					break;
				case POP_FAILED_INFO:                                                                                       //弹出读取失败信息
					// An error arriving after the user discarded the import is dropped without
					// touching the screen.
					if (!btClosed) {
						// A failure while Bluetooth is off gets the Bluetooth-specific dialog
						// instead of the generic import-failure one.
						if (bluetoothAdapter != null && !bluetoothAdapter.isEnabled()) {
							showBtNotEnabled();
						} else {
							if (!isFinishing()) {
								if (importFailDialog == null) {
									importFailDialog = new DiabetesDialog(SugarPlusLoadControlActivity.this, false);
									importFailDialog.initView(R.layout.selvodor_sugar_plus_load_fail_dialog);

									importFailDialog.getView().findViewById(R.id.selvodor_import_fail_i_know).setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											importFailDialog.dismiss();
										}
									});
								}

								importFailDialog.show();
							}
						}

						// Either way the screen returns to idle, which also stops the prompt
						// rotation.
						changeUI(0);
					}
					break;

				case UPDATE_PROMPT_TEXT:                                                                                    //更新提示语
					// Example: the first tick moves the index to 1 and shows the second prompt;
					// after three ticks the fourth shows, and at the fifth tick 5 % 5 wraps to the
					// first.
					promptIdIndex++;
					promptTextView.setText(promptStringId[promptIdIndex % PROMPT_STRING_LEN]);

					// Re-posts itself, so the rotation continues until changeUI(0), finish or
					// onDestroy removes the pending UPDATE_PROMPT_TEXT message.
					Message message = Message.obtain();
					message.what = UPDATE_PROMPT_TEXT;
					controlHandler.sendMessageDelayed(message, UPDATE_PROMPT_TEXT_WAIT_TIME_MS);
					break;

				case ENABLING_BT_CHECKING:
					TaoLog.Logi(TAG, "ENABLING_BT_CHECKING");
					// Runs 4000 ms after enable() was requested unless STATE_ON cancelled it; if
					// Bluetooth is still off the touch-blocking mask is hidden and the failure
					// dialog shown, unless a STATE_OFF broadcast already showed it.
					if (bluetoothAdapter != null && !bluetoothAdapter.isEnabled()) {
						btEnablingLayout.setVisibility(View.GONE);
						if (!btEnbaleFailedDialogShown) {
							showBtEnbaleFailedDialog();
						}
					}
					break;
			}
		}
	}

	/**
	 * 控制按钮监听器
	 */
	private class ControlBUttonListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			// From idle the button starts a scan; while started or reading it asks whether to
			// discard.
			if (currentState == 0) {                                                                                            //开始
				startLoadBloodSugarRecord();
			} else if ((currentState == 2) || (currentState == 1)) {                                                            //放弃导入
				if (!isFinishing()) {
					MessageUtils.showDialog(SugarPlusLoadControlActivity.this, "",
							getString(R.string.selvodor_diabetes_plus_discard_importing),
							R.string.selvodor_diabetes_plus_discard,
							R.string.selvodor_diabetes_plus_not_discard,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
									changeUI(0);

									MessageUtils.showToast(R.string.selvodor_diabetes_plus_discarded);
									// Discarding closes the device service but keeps the user on
									// this screen, unlike the back-key path, which also finishes.
									SugarPlusServiceInstance.getInstance().close();

									// Set after changeUI(0) so that a later POP_FAILED_INFO is
									// ignored for this import.
									btClosed = true;
								}
							},
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									//什么都不做
								}
							});
				}
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.selvodor_sugar_plus_loading_activity);

		/* 初始化蓝牙模块 */
		Intent data = getIntent();
		// getDefaultAdapter returns null on devices without Bluetooth; then, or without a
		// launching intent, the screen finishes at once.
		bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

		if (data != null && bluetoothAdapter != null) {
			memberUserId = data.getStringExtra("bundle_memberUserId");

			//初始化
			controlHandler = new ControlHandler();

			showActionBar(getResources().getString(R.string.selvodor_diabetes_load_title));
			setOptionMenuEnabled(null, false);

			View rootView = findViewById(android.R.id.content);
			rootView.setBackgroundResource(R.color.C_white);
			progressBar = (DiabetesProgressBar)findViewById(R.id.selvodor_loading_daibetes_plus_bar);
			controlButton = (Button) findViewById(R.id.selvodor_import_button);
			listener = new ControlBUttonListener();
			controlButton.setOnClickListener(listener);

			promptTextView = (TextView) findViewById(R.id.selvodor_prompt_text);

			btEnablingLayout = (RelativeLayout) findViewById(R.id.mask_layout);
			TextView enablingTextView = (TextView)findViewById(R.id.start_date);
			enablingTextView.setText(getResources().getString(R.string.selvodor_diabetes_plus_bt_enabling));

			// The mask consumes every touch, so nothing beneath it can be tapped while Bluetooth
			// is being enabled.
			btEnablingLayout.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View view, MotionEvent event) {
					return true;
				}
			});

			//初始化UI状态
			changeUI(0);

			//初始化Business
			business = new SugarPlusBusiness();
			business.setRemoteBusinessRequestListener(this);

			PackageManager pm = this.getPackageManager();
			// A result of 0 is PackageManager.PERMISSION_GRANTED; both results are only logged.
			boolean adapterPermission = pm.checkPermission("android.permission.BLUETOOTH", getPackageName()) == 0;
			boolean pemrsionAdapterAdmin = pm.checkPermission("android.permission.BLUETOOTH_ADMIN", getPackageName()) == 0;

			// The handler and views are set up before changeUI(0) above, which uses both;
			// checkSdkVersion must run before checkBluetoothState because the latter reads
			// sdkVersion.
			TaoLog.Logi(TAG, "adapter Permission: " + adapterPermission);
			TaoLog.Logi(TAG, "adapter Permission: " + pemrsionAdapterAdmin);

			//检查SDK版本号
			checkSdkVersion();

			//检查蓝牙状态
            checkBluetoothState();
		} else {
			finish();
		}
	}

    /**
     * On supported versions with Bluetooth off, asks the user to enable it; confirming registers
     * the state receiver, calls enable(), shows the mask and schedules ENABLING_BT_CHECKING, and
     * the broadcast cancels that check when Bluetooth comes on.
     */
    private void checkBluetoothState() {
        if (sdkVersion >= SUPPORT_SDK_MIN_VERSION) {
            TaoLog.Logi(TAG, "Bluetooth state is " + bluetoothAdapter.getState());
            TaoLog.Logi(TAG, "Bluetooth state is " + bluetoothAdapter.isEnabled());
            if (!bluetoothAdapter.isEnabled()) {
                if (!isFinishing()) {
                    MessageUtils.showDialog(this, "", getString(R.string.selvodor_diabetes_plus_bt_need_enabled),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                    // Registered only here, so the receiver exists only after the
                                    // user agreed to enable Bluetooth.
                                    blurtoothFilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
                                    SugarPlusLoadControlActivity.this.registerReceiver(stateChangeReceiver, blurtoothFilter);
                                    registeredReceiver = true;
                                    bluetoothAdapter.enable();
                                    btEnablingLayout.setVisibility(View.VISIBLE);

                                    Message msg = Message.obtain();
                                    msg.what = ENABLING_BT_CHECKING;
                                    controlHandler.sendMessageDelayed(msg, WAITING_BT_ENABLE_TIME_MS);
                                }
                            }, R.string.selvodor_diabetes_plus_bt_enable, true);
                }
            }
        }
    }

    @Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroy() {
		TaoLog.Logd(TAG, "onDestroy");

		// Detaches this screen as upload listener and drops business, which the UPDATE_RECORDS
		// case checks before uploading.
		super.onDestroy();
		if (business != null) {
			business.setRemoteBusinessRequestListener(null);
			business = null;
		}

		if (registeredReceiver) {
			unregisterReceiver(stateChangeReceiver);
		}

		// Pending prompt ticks and Bluetooth checks are dropped so none runs after destruction.
		if (controlHandler != null) {
			controlHandler.removeCallbacksAndMessages(null);
		}

		SugarPlusServiceInstance.getInstance().onDestroy();
	}


	@Override
	public void finish() {
		// Clearing pending messages here keeps delayed prompt ticks or checks from firing between
		// finish and onDestroy.
		super.finish();
		TaoLog.Logd(TAG, "finish()");

		if (controlHandler != null) {
			controlHandler.removeCallbacksAndMessages(null);
		}
	}

	@Override
	public void onBackPressed() {
		// Back leaves directly only when idle; during an import it asks for confirmation, and
		// discarding closes the service and finishes.
		if (currentState == 0) {
			super.onBackPressed();
		} else {
			if (!isFinishing()) {
				MessageUtils.showDialog(SugarPlusLoadControlActivity.this, "",
						getString(R.string.selvodor_diabetes_plus_discard_importing),
						R.string.selvodor_diabetes_plus_discard,
						R.string.selvodor_diabetes_plus_not_discard,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								changeUI(0);

								MessageUtils.showToast(R.string.selvodor_diabetes_plus_discarded);
								SugarPlusServiceInstance.getInstance().close();

								finish();
							}
						},
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								//什么都不做
							}
						});
			}
		}
	}

	/**
	 * 修改按钮状态
	 * @param state 界面状态
	 */
	public void changeUI(int state) {
		TaoLog.Logd(TAG, "changeUI state: " + state);
		// Any state other than 0, 1 or 2 is recorded but changes no view.
		currentState = state;

		//根据不同情况设置按钮不同状态
		if (state == 0) {
			TaoLog.Logd(TAG, "Reset UI");
			// Stops the prompt rotation that state 1 started.
			controlHandler.removeMessages(UPDATE_PROMPT_TEXT);

			promptTextView.setText(R.string.selvodor_diabetes_plus_prompt_text);
			controlButton.setText(getResources().getString(R.string.selvodor_diabetes_plus_import_not_start));
			controlButton.setTextColor(getResources().getColor(R.color.selvodor_ui_color_white_ffffff));
			controlButton.setBackgroundResource(R.drawable.selvodor_dp_import_not_start_button_bg);

			progressBar.setSpinSate(0);
		} else if (state == 1) {
			controlButton.setText(getResources().getString(R.string.selvodor_diabetes_plus_cancel_importing));
			controlButton.setTextColor(getResources().getColor(R.color.selvodor_ui_color_00b4a4));
			controlButton.setBackgroundResource(R.drawable.selvodor_dp_import_importing_button_bg);

			progressBar.setSpinSate(1);

			// Starts the self-repeating prompt rotation; state 2 leaves it running and changes
			// only the button and progress bar.
			Message msg = Message.obtain();
			msg.what = UPDATE_PROMPT_TEXT;
			controlHandler.sendMessageDelayed(msg, UPDATE_PROMPT_TEXT_WAIT_TIME_MS);

			// Clears a discard flag left from an earlier import so failures of this one are shown.
			btClosed = false;
		} else if (state == 2) {
			controlButton.setText(getResources().getString(R.string.selvodor_diabetes_plus_cancel_importing));
			controlButton.setTextColor(getResources().getColor(R.color.selvodor_ui_color_00b4a4));
			controlButton.setBackgroundResource(R.drawable.selvodor_dp_import_importing_button_bg);

			progressBar.setSpinSate(2);
		}
	}

	@Override
	public void onError(RemoteBusiness remoteBusiness, Object requestContext, int requestType, MtopResponse mtopResponse) {
		TaoLog.Logi(TAG, "Mtop onError : " + mtopResponse);

		// handleSidError belongs to the base screen; only when it returns false is the network
		// dialog shown and the screen reset to idle.
		if (!handleSidError(mtopResponse)) {
			if (!isFinishing()) {
				//回到初始状态
				AlertDialog netErrorDialog = MessageUtils.createDialog(this, "",
						getString(R.string.selvodor_diabetes_plus_network_error),
						R.string.selvodor_diabetes_i_know,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}, 0, null);
				netErrorDialog.show();

				changeUI(0);
			}
		}
	}

	@Override
	public void onSuccess(RemoteBusiness remoteBusiness, Object requestContext, int requestType, Object object) {
		TaoLog.Logi(TAG, "Mtop onSuccess: requestCode: " + requestType);

		switch (requestType) {
			case SugarPlusBusiness.UPLOAD_GET_RECORD:                                                                                                      //上传血糖血脂结果
				if (object != null) {
					SugarPlusOutData outData = (SugarPlusOutData) object;
					// Stores history through the service before the reply's records are parsed.
					SugarPlusServiceInstance.getInstance().saveHistory(getApplication());

					parseData(outData.getResult());

					//有档案且成功获取到数据
					if (recordsCount != 0 && memberUserId != null) {
						EventBus.getDefault().post(new BloodSugarDataImportEvent(65329, memberUserId));
					}

					// Opens the result screen with the parsed rows; this screen then finishes.
					jumpToResultActivity(false);
				}
				break;
			default:
				break;
		}
	}

	/**
	 * 跳转到结果界面
	 * @param emptyData 是否清空数据
	 */
	private void jumpToResultActivity(boolean emptyData) {
		// Used by the empty-scan path so no rows reach the result screen; recordsCount is left as
		// it was.
		if (emptyData) {
			mData = new ArrayList<SugarPlusRecord>();
		}

		Bundle bundle = new Bundle();

		bundle.putString("bundle_memberUserId", memberUserId);
		bundle.putInt("extra_record_count", recordsCount);
		bundle.putParcelableArrayList("extra_record_list", mData);

		// The result screen is started by class name through ActivityJumpUtil, then this screen
		// finishes.
		ActivityJumpUtil.getInstance().switchPanel(this, "com.taobao.selvodor.activity.SugarPlusLoadResultActivity", bundle);

		finish();
	}

	/**
	 * 解析数据并更新
	 * @param dataList 上传后返回的记录
	 */
	private void parseData(List<SugarPlusRecord> dataList) {
		// Example: records dated A, A, B yield header A, record, record, header B, record, with
		// recordsCount 3; a header is added only when the date differs from the last non-null one,
		// so A, B, A gives three headers.
		TaoLog.Logd(TAG, "Parse data: " + dataList);
		SugarPlusRecord record;
		String lastDate = "";

		// A null list sets mData to null and leaves recordsCount unchanged.
		if (dataList == null) {
			mData = null;
		} else {
			recordsCount = dataList.size();

			for (int i = 0; i < dataList.size(); i++) {
				record = dataList.get(i);

				if (record != null) {
					//解析日期
					if (record.measureDate != null && !lastDate.equals(record.measureDate)) {
						SugarPlusRecord dateRecord = new SugarPlusRecord(0, record.measureDate);
						TaoLog.Logi(TAG, "Date record: " + dateRecord);
						mData.add(dateRecord);
						lastDate = record.measureDate;
					}

					//解析数据
					record.type = 1;
					TaoLog.Logi(TAG, "Value record: " + record);
					mData.add(record);
				}
			}
		}
	}

	/***
	 * 显示开启蓝牙错误dialog
	 */
	private void showBtEnbaleFailedDialog() {
		// Built once; later calls only re-show it, and the shown flag is set only when the dialog
		// actually appears.
		if (btEnableFailedDialog == null) {
			btEnableFailedDialog = MessageUtils.createDialog(this, "",
					getString(R.string.selvodor_diabetes_plus_bt_enable_failed),
					R.string.selvodor_diabetes_i_know,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}, 0, null);
		}

		if (!isFinishing()) {
			btEnableFailedDialog.show();
            btEnbaleFailedDialogShown = true;
		}
	}

	/**
	 * 提示蓝牙没打开
	 */
	private void showBtNotEnabled() {
		// Shown from POP_FAILED_INFO when a scan fails while Bluetooth is off.
		if (btNotEnabledDialog == null) {
			btNotEnabledDialog = MessageUtils.createDialog(this, "",
					getString(R.string.selvodor_diabetes_plus_bt_disabled_when_loading),
					R.string.selvodor_diabetes_i_know,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}, 0, null);
		}

		if (!isFinishing()) {
			btNotEnabledDialog.show();
		}
	}

	/**
	 * 检查SDK版本
	 */
	private void checkSdkVersion() {
		// Build.VERSION.SDK is a string; if it fails to parse, the minimum is kept and the device
		// is treated as supported.
		sdkVersion = SUPPORT_SDK_MIN_VERSION;
		try {
			sdkVersion = Integer.valueOf(Build.VERSION.SDK);
		} catch (NumberFormatException e) {
			TaoLog.Loge(TAG, e.toString());
		}

		TaoLog.Logi(TAG, "Android SDk version : " + sdkVersion);

		Dialog sdkErrorDialog;
		// Below API 19 a dialog is shown whose button finishes the screen.
		if (sdkVersion < SUPPORT_SDK_MIN_VERSION) {
			sdkErrorDialog =
					MessageUtils.createDialog(this, "", getString(R.string.selvodor_diabetes_plus_sdk_not_support),
							R.string.selvodor_diabetes_i_know,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();

									finish();
								}
							}, 0, null);

			if (!isFinishing()) {
				sdkErrorDialog.show();
			}
		}
	}

	/**
	 * 开始加载血糖记录，读取成功后尝试上传
	 */
	private void startLoadBloodSugarRecord () {
		//监听读取数据的回调
		final SugarPlusReceiveListener listener = new SugarPlusReceiveListener() {
			@Override
			public void onError(DiebetesServiceExceptionCode code, String msg) {
				// SCANNING_ALREADY_STARTED is ignored, so a repeated start leaves the running
				// import alone; any other code goes to POP_FAILED_INFO, which resets the screen.
				if (code != DiebetesServiceExceptionCode.SCANNING_ALREADY_STARTED) {
					TaoLog.Loge(TAG, "SDk's onError Load suger record exception code: " + code);
					Message message = Message.obtain();
					message.what = POP_FAILED_INFO;
					message.obj = code;
					controlHandler.sendMessage(message);
				}
			}

			@Override
			public void onProgress(Status oldStatus, Status nowStatus) {

				//判断进入读取状态的时机
				TaoLog.Logi(TAG, "SDk's onProgress oldStatus: "  + oldStatus + ", nowStatus: " + nowStatus);

				// Only the transition into READING_DATA moves the screen to state 2, so further
				// progress reports while reading send nothing more.
				if (oldStatus != null && nowStatus != null) {
					DiebetesPlusStatus oldDiebetesPlusStatus = oldStatus.getDiebetesPlusStatus();
					DiebetesPlusStatus nowDiebetesPlusStatus = nowStatus.getDiebetesPlusStatus();

					if (nowDiebetesPlusStatus == DiebetesPlusStatus.READING_DATA  && oldDiebetesPlusStatus != DiebetesPlusStatus.READING_DATA) {
						Message message2 = Message.obtain();
						message2.what = UPDATE_STATE;
						message2.arg1 = 2;
						controlHandler.sendMessage(message2);
					}
				}
			}

			@Override
			public void onSuccess(List<SugarPlusModel> sugarPlusModels, String deviceId) {
				// A non-empty read is serialized with fastjson and handed to the handler, which
				// uploads it with the device id.
				if (sugarPlusModels != null && sugarPlusModels.size() > 0) {
					String jsonStr = JSON.toJSONString(sugarPlusModels);
					TaoLog.Logi(TAG, "SDK's onSuccess Load result: " + jsonStr);

					BtLoadedInfo info = new BtLoadedInfo(jsonStr, deviceId);
					Message msg = Message.obtain();
					msg.what = UPDATE_RECORDS;
					msg.obj = info;
					controlHandler.sendMessage(msg);
				} else {
					// An empty or null read skips the upload and opens the result screen with an
					// empty list, on the main thread like the other paths.
					controlHandler.post(new Runnable() {
						@Override
						public void run() {
							jumpToResultActivity(true);
						}
					});
				}
			}
		};

		//开启新的名称为SugarPlusLoadingThread的线程读取血糖血脂记录
		final Thread loadThread = new Thread(new Runnable() {
			@Override
			public void run() {
				TaoLog.Logi(TAG, "Try to load");
				// scanDevice runs on this named background thread, and its results reach the
				// screen only through the listener above.
				SugarPlusServiceInstance.getInstance().scanDevice(listener, memberUserId, getApplication());
			}
		}, "SugarPlusLoadingThread");

		loadThread.start();
		// The UI moves to state 1 right after the thread starts; state 2 follows later from
		// onProgress.
		changeUI(1);
	}

	/**
	 * 广播接收器，监听蓝牙状态变化
	 */
	private BroadcastReceiver stateChangeReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			TaoLog.Logi(TAG, "stateChangeReceiver intent: " + intent);

			if (intent != null) {
				String action = intent.getAction();
				if (action != null) {
					//蓝牙状态改变
					if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action) && !isFinishing()) {
						// A missing state extra counts as STATE_OFF.
						int btState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF);

						if (btState == BluetoothAdapter.STATE_ON) {
                            btEnablingLayout.setVisibility(View.GONE);
							Toast.makeText(SugarPlusLoadControlActivity.this,
                                    SugarPlusLoadControlActivity.this.getApplicationContext()
                                    .getResources().getString(R.string.selvodor_diabetes_plus_bt_enabled),
                                    Toast.LENGTH_SHORT).show();
                            // Cancels the pending 4000 ms check and marks failure as reported, so
                            // neither that check nor a later STATE_OFF shows the failure dialog.
                            controlHandler.removeMessages(ENABLING_BT_CHECKING);
                            btEnbaleFailedDialogShown = true;
							TaoLog.Logi(TAG, "Bt is enabled");
						} else if (btState == BluetoothAdapter.STATE_OFF) {
                            // Intermediate states such as turning on or off change nothing here.
                            btEnablingLayout.setVisibility(View.GONE);
                            if (!btEnbaleFailedDialogShown) {
                                showBtEnbaleFailedDialog();
                            }
							TaoLog.Logi(TAG, "Bt is disabled");
						}
					}
				}
			}
		}
	};
}
