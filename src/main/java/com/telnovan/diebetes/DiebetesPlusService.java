/*
 * Finds a glucometer hub over Bluetooth LE, connects to it, checks its model string, and then
 * drives a byte-by-byte request and reply exchange that fills one shared DiebetesPlus instance
 * with readings. init must succeed before scan; scan starts the LE scan and blocks on the
 * instance's scanReady condition while scanDevice connects and a pooled task reads the model
 * number. Scan, GATT callbacks and the pooled tasks coordinate through the instance's lock and its
 * scanReady, readPropertyCondition and datasReady conditions, and through an error code that the
 * waiting side turns into an exception. Every opened GATT is queued so that the next scan closes
 * it.
 */
package com.telnovan.diebetes;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.telnovan.diebetes_plus_sdk.BuildConfig;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Owns one DiebetesPlus instance that every scan returns and that every GATT callback writes into
 * through the field, so replacing it with setDiebetesPlus redirects later callbacks as well.
 */
public class DiebetesPlusService {
	/**
	 * Logged by init as the SDK version marker.
	 */
	public static final String TIME_STAMP_TAG="0811/21/49";

	
	/**
	 * Set by init and null until then; close uses null here to skip all Bluetooth work.
	 */
	private android.bluetooth.BluetoothAdapter bluetoothAdapter;
	private BluetoothManager bluetoothManager;
	
	

	/**
	 * Admission counter for the model-check task: the task runs only when it raises the count from
	 * 0. close resets it to 0.
	 */
	private AtomicInteger scanStarted = new AtomicInteger(0);
	private AtomicInteger discoveryStarted = new AtomicInteger(0);
	/**
	 * When true, scanDevice closes each new GATT at once instead of handing it to the instance;
	 * init resets it to false.
	 */
	private AtomicBoolean tryCloseBlueTooth=new AtomicBoolean(false);
	/**
	 * Single worker with a bounded queue of 100, so model checks and delayed writes run one at a
	 * time in submission order. With the default policy, a submit to a full queue throws
	 * RejectedExecutionException.
	 */
	private ThreadPoolExecutor mPool = new ThreadPoolExecutor(1,1,20L, TimeUnit.SECONDS,
	        new ArrayBlockingQueue<Runnable>(100));
	
	private Context context;
	/**
	 * Holds either a ScanCallback or a legacy LeScanCallback, chosen once by apiIsNewer in init;
	 * every start and stop call casts it according to apiIsNewer at that moment.
	 */
	private Object tangLeScanCallBack; 
	private DiebetesPlus diebetesPlus=new DiebetesPlus(this);
	/**
	 * Every GATT opened while tryCloseBlueTooth is false is offered here; offer returns false
	 * without blocking once 100 are held, and that GATT is then not tracked.
	 */
	public ArrayBlockingQueue<BluetoothGatt> connectedQueues=new ArrayBlockingQueue<BluetoothGatt>(100);
	/**
	 * True from the moment scanning starts until a matching device is found or scan exits; a
	 * second scan that sees it true throws SCANNING_ALREADY_STARTED.
	 */
	private boolean isScan=false;
	/**
	 * Replaced with an empty builder at each scan, filled by the notification handler, and written
	 * out by writeLog.
	 */
	private StringBuilder logStringBuild;
	
	/**
	 * 初始化糖加服务
	 * 
	 * <pre>
	 * 该方法主要做了
	 *     1 判断蓝牙适配器是否存在
	 *     2 判断蓝牙是否开启
	 *     3 初始化扫描回调
	 *     
	 *    蓝牙适配器:
	 *     1 检测不通过: 
	 *     设备上无蓝牙适配器,抛出 SERVICE_NOT_SUPPORT_BLUETOOTH
	 *     2 检测不通过:
	 *     检测到BluetoothAdapter.isEnabled()为false,抛出 BLUE_TOOTH_NOT_OPEN
	 * </pre>
	 * 
	 * @param context
	 *            应用程序上下文
	 * @throws DiebetesPlusException
	 *             异常
	 */
	@SuppressLint("NewApi") public synchronized void init(Context context) throws DiebetesPlusException {
		// Each check below throws before context is stored, so a failed init leaves scan reporting
		// NOT_INIT.
		Log.i("version", "diemetes plus sdk version is:"+TIME_STAMP_TAG);
		bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
		bluetoothAdapter = bluetoothManager.getAdapter();
		
		if (bluetoothAdapter == null) {
			throw new DiebetesPlusException(DiebetesServiceExceptionCode.SERVICE_NOT_SUPPORT_BLUETOOTH,
					"找不到设备");
		}
		if (!bluetoothAdapter.isEnabled()) {
			throw new DiebetesPlusException(DiebetesServiceExceptionCode.BLUE_TOOTH_NOT_OPEN,
					"蓝牙设备未打开");
		}
		
		// Storing context only after both checks pass is what scan's null check relies on.
		this.context = context;
		tryCloseBlueTooth.set(false);
	    // Built only on the first successful init, so the callback type stays the one chosen then.
	    if (tangLeScanCallBack == null) {
			if (apiIsNewer()) {
				tangLeScanCallBack = new ScanCallback() {
					
					@Override
					public void onScanResult(int callbackType, ScanResult result) {
						super.onScanResult(callbackType, result);
						// Every result goes to scanDevice, which does the name filtering.
						scanDevice(result.getDevice());
					}
				};
			} else {
				
				tangLeScanCallBack = new BluetoothAdapter.LeScanCallback() {
					
					@Override
					public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
						scanDevice(device);
					}
				};
			}
		}
	    
	}
	
	
	
	
	
	
	public DiebetesPlus getDiebetesPlus() {
		return diebetesPlus;
	}






	/**
	 * Callbacks read the field at call time, so a replacement takes effect for the connection
	 * already open.
	 */
	public void setDiebetesPlus(DiebetesPlus diebetesPlus) {
		this.diebetesPlus = diebetesPlus;
	}

	






	










	










	/**
	 * Standard Model Number String characteristic, read from the Device Information service below.
	 */
	private static final String UUID_KEY_MOUDLE_NUMBER_READ = "00002a24-0000-1000-8000-00805f9b34fb";
	private static final String UUID_KEY_MOUDLE_NUMBER_SERVICE = "0000180a-0000-1000-8000-00805f9b34fb";
	/**
	 * 扫描糖加+设备
	 * 
	 * <pre>
	 * 该方法最多等待40秒左右,没有发现设备则响应超时
	 * 扫描到指定设备，或者超时,或者异常退出完成
	 * 
	 *    连接设备:
	 *     1 检测不通过:
	 *     如果设备多，可能设备响应超时，建议重新扫描。
	 *    
	 *    返回的 DiebetesPlus 为本服务持有的同一个实例。
	 * </pre>
	 * 
	 * @throws DiebetesPlusException
	 *             异常
	 *         
	 */
	@SuppressLint("NewApi") public DiebetesPlus scan() throws DiebetesPlusException {
		if (this.context==null) {
			throw new DiebetesPlusException(DiebetesServiceExceptionCode.NOT_INIT, "请先调用初始化方法");
		}
		// Rejects scanning while the instance reports it is closing.
		if (diebetesPlus.isClosing.get()) {
			throw new DiebetesPlusException(DiebetesServiceExceptionCode.IS_CLOSING, "DiebetesPlus实例正在关闭");
		}
		// Closes every GATT left by earlier scans before a new connection can be made.
		closeOldConnectedDevices();
		logStringBuild=new StringBuilder();
		try {
			// The lock is held across the wait below; await releases it so the model-check task
			// and close() can acquire it and signal.
			diebetesPlus.lock.lock();
			if (isScan) {
				throw new DiebetesPlusException(DiebetesServiceExceptionCode.SCANNING_ALREADY_STARTED,"扫描已经启动,请等待扫描完毕");
			}
			if (!apiIsNewer()) {
				bluetoothAdapter.startLeScan((BluetoothAdapter.LeScanCallback)tangLeScanCallBack);
			}else {
			// If the newer scanner throws, falls back to the legacy call only when the stored
			// callback is a legacy one, that is, when init ran while the scanner was unavailable.
			try {
				bluetoothAdapter.getBluetoothLeScanner().startScan((ScanCallback)tangLeScanCallBack);
			} catch (Exception e) {
				if (!(tangLeScanCallBack instanceof BluetoothAdapter.LeScanCallback)) {
					throw new DiebetesPlusException(DiebetesServiceExceptionCode.UNEXPECTED_EXCEPTION,"启动蓝牙扫描失败",e);
				}
				bluetoothAdapter.startLeScan((BluetoothAdapter.LeScanCallback)tangLeScanCallBack);
			}
			}
			// Set only after scanning has started; the checks that follow throw through finally,
			// which stops the scan again.
			isScan=true;
			if (diebetesPlus.getIsReading().get()) {
				throw new DiebetesPlusException(DiebetesServiceExceptionCode.IS_ALREADY_READING,"上一次的DiebetesPlus实例正在读取中,无法重新scan,请close()后再调用");
			}
			if (diebetesPlus.getGatt()!=null) {
				throw new DiebetesPlusException(DiebetesServiceExceptionCode.SCANNING_ALREADY_STARTED,"请释放实例DiebetesPlus的蓝牙连接的资源");
			}
			Log.i("scan","discovering is started:");
			
			// Returns false after 40 seconds with no signal. Signals come from a passing model
			// check, from any failure the task records, and from close().
			boolean result=diebetesPlus.scanReady.await(40, TimeUnit.SECONDS);
			if (!result) {
				throw new DiebetesPlusException(DiebetesServiceExceptionCode.SCAN_INTERUPTTED,"扫描时间过长为找到糖+设备,退出");
			}
			isScan=false;
	        try {
	        	if (!apiIsNewer()) {
	        		bluetoothAdapter.stopLeScan((BluetoothAdapter.LeScanCallback)tangLeScanCallBack);
				}else {
					bluetoothAdapter.getBluetoothLeScanner().stopScan((ScanCallback)tangLeScanCallBack);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// A wake-up with no GATT means close() signalled before any device matched.
			if (diebetesPlus.getGatt()==null) {
				close();
				throw new DiebetesPlusException(DiebetesServiceExceptionCode.DIEBETES_PLUS_NOT_FOUND,"未找到糖+设备");
			}
			 // An error code recorded by the model-check task becomes the thrown exception, after
			 // the connection and the scan are shut down.
			 if (diebetesPlus.getExceptionCode()!=null) {
				 diebetesPlus.close();
				 close();
				 throw new DiebetesPlusException(diebetesPlus.getExceptionCode(), diebetesPlus.getErrorMessage());
			}	
		} catch (InterruptedException e) {
			diebetesPlus.close();
			close();
			Log.e("scan", "scan() 时间过长,被打断,建议重新尝试",e);
			throw new DiebetesPlusException(DiebetesServiceExceptionCode.SCAN_INTERUPTTED,"等待scanning设备时间过长",e);
		} 
		finally {
			diebetesPlus.lock.unlock();
			close();
			isScan=false;
			try {
				if (!apiIsNewer()) {
					bluetoothAdapter.stopLeScan((BluetoothAdapter.LeScanCallback)tangLeScanCallBack);
				}else {
					bluetoothAdapter.getBluetoothLeScanner().stopScan((ScanCallback)tangLeScanCallBack);
				}
			}catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Reached only after a signal with a GATT set and no error code recorded.
		return diebetesPlus;
	}
	
	/**
	 * poll does not block and returns null once the queue is empty, which ends the loop; each GATT
	 * taken is closed.
	 */
	public void closeOldConnectedDevices(){
		while (true) {
			BluetoothGatt gatt = connectedQueues.poll();
			if (gatt==null) {
				return;
			}else {
				Log.i("scan","Have found a gatt that need to be closed");
				gatt.close();
			}
		}
		
	}
	/**
	 * Passes the previous and new status to the listener, then records the new one as previous.
	 * Without a listener, or when the listener throws, the previous status is left unchanged;
	 * listener exceptions are logged and swallowed.
	 */
	private void onProgress(final DiebetesPlus diebetesPlus,final Status newStatus) {
		
		try {
				if (diebetesPlus.getListener()!=null) {
		    		diebetesPlus.getListener().onProgress(diebetesPlus.getPreStatus(),newStatus);
					diebetesPlus.setPreStatus(newStatus);
				}
		} catch (Exception e) {
			Log.e("onProgress", "糖+回调进度监控函数出现异常",e);
		}
		
	}
	/**
	 * Notifies only when there is no previous status or its kind differs, so repeated polling
	 * codes produce one POLLING_DIEBETES_DEVICE update rather than one per poll.
	 */
	private void listenerCheckAndCall(final DiebetesPlus diebetesPlus,DiebetesPlusStatus diebetesPlusStatus) {
		if (diebetesPlus.getPreStatus()!=null&&diebetesPlus.getPreStatus().getDiebetesPlusStatus()!=diebetesPlusStatus) {
			final Status newStatus=new Status(diebetesPlusStatus);
			onProgress(diebetesPlus, newStatus);
		}else if (diebetesPlus.getPreStatus()==null) {
			final Status newStatus=new Status(diebetesPlusStatus);
			onProgress(diebetesPlus, newStatus);
		}
	}
	/**
	 * Writes nothing unless logging is enabled in the build and this scan's log has content.
	 */
	public void writeLog(){
		if (!BuildConfig.LOG_ABLE) {
			return;
		}
		if (logStringBuild==null||logStringBuild.length()<=0) {
			return;
		}
		File f = new File(Environment.getExternalStorageDirectory(), "TangLOGs");
		if (!f.exists()) {
			f.mkdirs();
		}
		// The name has one-second resolution, and FileOutputStream truncates an existing file, so
		// a second write within the same second replaces the first.
		File mFile=new File(f, new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(new Date())+".txt");
		FileOutputStream out=null;
		try {
			out=new FileOutputStream(mFile);
			out.write(logStringBuild.toString().getBytes());
			Log.w("log", mFile.getAbsolutePath());
		} catch (FileNotFoundException e) {
			
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (out!=null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	
	/**
	 * Resetting the counter lets a later model-check task run even if an earlier one never
	 * finished.
	 */
	@SuppressLint("NewApi") public void close() {
		scanStarted.set(0);
		if (bluetoothAdapter!=null) {
		
		diebetesPlus.lock.lock();
    	try { 
    		// Wakes a thread blocked in scan; with no GATT set, that scan then throws
    		// DIEBETES_PLUS_NOT_FOUND.
    		diebetesPlus.scanReady.signal();
		} finally {
			diebetesPlus.lock.unlock();
		} 
        try {
			if (!apiIsNewer()) {
				bluetoothAdapter.stopLeScan((BluetoothAdapter.LeScanCallback)tangLeScanCallBack);
			}else {
				bluetoothAdapter.getBluetoothLeScanner().stopScan((ScanCallback)tangLeScanCallBack);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
    	}
	}
	/**
	 * Sends devices found by classic discovery through the same name filter as LE results.
	 */
	private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // When discovery finds a device
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                // Get the BluetoothDevice object from the Intent
                BluetoothDevice device = (BluetoothDevice) intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                scanDevice(device);
            }
        }
    };
	@SuppressLint("NewApi") private void scanDevice(final BluetoothDevice device) {
		// Requires a non-empty name containing both "glucometer" and "mate" in any case, e.g.
		// "Glucometer-Mate 01" passes but "Mate 01" does not.
		if (!TextUtils.isEmpty(device.getName())&&device.getName().toLowerCase().contains("glucometer")&&device.getName().toLowerCase().contains("mate")) {
			// Stops the scan at the first match; any match delivered before the stop takes effect
			// still opens its own connection.
			isScan=false;
			try {
				if (!apiIsNewer()) {
					bluetoothAdapter.stopLeScan((BluetoothAdapter.LeScanCallback)tangLeScanCallBack);
				}else {
					bluetoothAdapter.getBluetoothLeScanner().stopScan((ScanCallback)tangLeScanCallBack);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// autoConnect false makes this a direct connection attempt; the callback below drives
			// everything that follows.
			BluetoothGatt gatt = device.connectGatt(context, false, new BluetoothGattCallback() {
					
					@Override
					public void onServicesDiscovered(final BluetoothGatt gatt, int status) {
						Log.i("scan","提交了scan的任务,threadName"+":"+Thread.currentThread().getId()+":"+Thread.currentThread().getName());
						mPool.submit(new Runnable() {

							public void run() {
								// A task that finds the counter already above 0 undoes its
								// increment and leaves: e.g. the first task moves it 0 to 1 and
								// runs, while a second moves it 1 to 2, steps back to 1 and
								// returns.
								if (scanStarted.getAndIncrement()!=0) {
									scanStarted.decrementAndGet();
									return;
								}
								try {
									
								// Holding this lock is required to signal scanReady; the scan
								// thread gives it up while awaiting.
								diebetesPlus.lock.lock();
								// Each early return below records READ_ATTR_EXCEPTION and signals,
								// so scan throws instead of waiting out its 40 seconds.
								final BluetoothGattService modelService = gatt.getService(UUID.fromString(UUID_KEY_MOUDLE_NUMBER_SERVICE));
								if (modelService==null) {
									diebetesPlus.setExceptionCode(DiebetesServiceExceptionCode.READ_ATTR_EXCEPTION);
									diebetesPlus.setErrorMessage("获取糖+设备硬件信息(UUID_KEY_MOUDLE_NUMBER_READ)异常(无法取值),建议重新尝试");
									diebetesPlus.scanReady.signal();
									return;
								}
								
								BluetoothGattCharacteristic modelStringCharacteristic = modelService.getCharacteristic(UUID.fromString(UUID_KEY_MOUDLE_NUMBER_READ));
								if (modelStringCharacteristic==null) {
									diebetesPlus.setExceptionCode(DiebetesServiceExceptionCode.READ_ATTR_EXCEPTION);
									diebetesPlus.setErrorMessage("获取糖+设备硬件信息(UUID_KEY_MOUDLE_NUMBER_READ)异常(无法取值),建议重新尝试");
									diebetesPlus.scanReady.signal();
									return;
								}
						    	// onCharacteristicRead signals readPropertyCondition when the
						    	// value arrives. The await result is not checked, so an unanswered
						    	// read falls through to the null-value check after five seconds.
						    	gatt.readCharacteristic(modelStringCharacteristic);
						    	diebetesPlus.readPropertyLock.lock();
						    	try {
									diebetesPlus.readPropertyCondition.await(5,TimeUnit.SECONDS);
								} catch (InterruptedException e) {
					    			diebetesPlus.setExceptionCode(DiebetesServiceExceptionCode.READ_ATTR_EXCEPTION);
									diebetesPlus.setErrorMessage("获取糖+设备硬件信息(UUID_KEY_MOUDLE_NUMBER_READ)异常(无法取值),建议重新尝试");
									diebetesPlus.scanReady.signal();
									return;
								}
						    	finally{
						    		diebetesPlus.readPropertyLock.unlock();
						    	}
								byte[] modelName=modelStringCharacteristic.getValue();
								if (modelName==null) {
									diebetesPlus.setExceptionCode(DiebetesServiceExceptionCode.READ_ATTR_EXCEPTION);
									diebetesPlus.setErrorMessage("获取糖+设备硬件信息(UUID_KEY_MOUDLE_NUMBER_READ)异常(设备名称为null),建议重新尝试");
									diebetesPlus.scanReady.signal();
									return;
								}
								String modelStr = new String(modelName);
								// Reads the single character after the prefix as the version: "GLU
								// Mate V2.0" gives index at '2' and version 2, which signals
								// success. Version 1 does not signal, so scan waits until its
								// timeout. A non-digit throws NumberFormatException, and a prefix
								// at the very end throws StringIndexOutOfBoundsException; both
								// leave run through the finally block.
								if (modelStr.contains(GLU_MATE_V2_NAME)) {
									int index = modelStr.indexOf(GLU_MATE_V2_NAME);
									index+=GLU_MATE_V2_NAME.length();
									int version=Integer.parseInt(modelStr.substring(index, index+1));
									if (version>=2) {
										diebetesPlus.scanReady.signal();
									}
								}else {
									// Builds with ForAli set record no error and send no signal
									// here, so scan waits for its timeout.
									if (!BuildConfig.ForAli) {
										diebetesPlus.setExceptionCode(DiebetesServiceExceptionCode.READ_ATTR_EXCEPTION);
										diebetesPlus.setErrorMessage("1.0tang");
										diebetesPlus.scanReady.signal();
									}
								}
								return;
								} finally{
									diebetesPlus.lock.unlock();
									// Decrementing after unlock returns the counter to 0 so the
									// next discovery can run.
									scanStarted.decrementAndGet();
								}
							}
						});
					}
					
					@Override
					public void onCharacteristicRead(BluetoothGatt gatt,
							BluetoothGattCharacteristic charac, int status) {
						// The lock is taken before signalling so the model-check task's await sees
						// the wake-up.
						diebetesPlus.readPropertyLock.lock();
						super.onCharacteristicRead(gatt, charac, status);
						try {
							diebetesPlus.readPropertyCondition.signalAll();
						} finally{
							diebetesPlus.readPropertyLock.unlock();
						}
					}
					
					@Override
					public void onCharacteristicChanged(final BluetoothGatt gatt,
							final BluetoothGattCharacteristic charac) {
						// Single-byte values are status codes answered with single-byte writes;
						// longer values are text lines. Every branch writes to the instance's
						// write characteristic.
						final byte[] data = charac.getValue();
						final BluetoothGattCharacteristic writeCharacteristic=diebetesPlus.getWriteCharacteristic();
						if (data == null) {
							Log.e("unexpected", "onCharacteristicChanged data is null");
							return;
						}
						
						try {
							// Held so the datasReady signals below are allowed and callbacks do
							// not interleave their updates to the instance.
							diebetesPlus.lock.lock();
							if (data.length==1) {
								logStringBuild.append("读取"+data[0]+"\n");
								switch (data[0]) {
									
									// Ends the exchange by signalling datasReady with no error
									// code recorded.
									case 0x04:{
											Log.w("status", "正常完成通讯,结束");
											diebetesPlus.datasReady.signal();
											return;
									}
									case 0x06:{
										Log.w("status", "开始轮询血糖仪");
										listenerCheckAndCall(diebetesPlus,
												DiebetesPlusStatus.POLLING_DIEBETES_DEVICE);
										
										writeCharacteristic.setValue(new byte[]{0x05});
										logStringBuild.append("写入05"+"\n");
										gatt.writeCharacteristic(writeCharacteristic);
										
										return;
									}
									// Only reports progress; nothing is written back.
									case 0x15:{
										listenerCheckAndCall(diebetesPlus,
												DiebetesPlusStatus.FINISH_COMMUNICATION);
										return;
									}
									// Always reports INITIAL_STATUS through onProgress directly,
									// skipping the change check, and answers with 0x07.
									case 0x20:{
										final Status status=new Status(DiebetesPlusStatus.INITIAL_STATUS);
										writeCharacteristic.setValue(new byte[]{0x07});
										logStringBuild.append("写入07"+"\n");
										onProgress(diebetesPlus,status);	
										Log.w("status", "空闲");
										gatt.writeCharacteristic(writeCharacteristic);
										return;
									}
									// Same reply as the code above but sent after 1.5 seconds
									// through delayWrite, which sets the pace of repeated polling.
									case 0x21:{
										Log.w("status", "正在轮询血糖仪");
										listenerCheckAndCall(diebetesPlus,
												DiebetesPlusStatus.POLLING_DIEBETES_DEVICE);
										writeCharacteristic.setValue(new byte[]{0x05});
										logStringBuild.append("写入05"+"\n");
										delayWrite(gatt, writeCharacteristic);
										
										return;
									}
									case 0x22:{
										Log.w("status", "正在与血糖仪通讯");
										listenerCheckAndCall(diebetesPlus,
												DiebetesPlusStatus.COMMUNICATING);
										writeCharacteristic.setValue(new byte[]{0x05});
										logStringBuild.append("写入05"+"\n");
										delayWrite(gatt, writeCharacteristic);
										
										
										return;
									}
									// Answers with 0x02, unlike the other polling states.
									case 0x23:{
										Log.w("status", "与血糖仪通讯完成");
										listenerCheckAndCall(diebetesPlus,
												DiebetesPlusStatus.FINISH_COMMUNICATION);
										writeCharacteristic.setValue(new byte[]{0x02});
										logStringBuild.append("写入02"+"\n");
										gatt.writeCharacteristic(writeCharacteristic);
										
										
										
										return;
									}
									// Records the error and wakes the reader; no reply is written.
									case 0x24:{
										Log.w("status", "未检测到血糖仪");
										
										listenerCheckAndCall(diebetesPlus,
												DiebetesPlusStatus.GlUCOSE_METER_NOT_CONNECTED);
										diebetesPlus.setExceptionCode(DiebetesServiceExceptionCode.GLUMETER_NOT_FOUNT);
										diebetesPlus.setErrorMessage("未找到血糖仪");
										diebetesPlus.datasReady.signal();
										return;
									}
									case 0x25:{
										Log.w("status", "糖+与血糖仪通讯失败");
										listenerCheckAndCall(diebetesPlus,
												DiebetesPlusStatus.COMMUNICATE_FAILED);
										diebetesPlus.setExceptionCode(DiebetesServiceExceptionCode.DIEBETES_PLUS_GLUMETER_CONNECT_FAILED);
										diebetesPlus.setErrorMessage("糖+与血糖仪通讯失败");
										diebetesPlus.datasReady.signal();
										return;
									}
									// Any other single byte ends the exchange with
									// UNEXPECTED_EXCEPTION.
									default:
										diebetesPlus.setExceptionCode(DiebetesServiceExceptionCode.UNEXPECTED_EXCEPTION);
										diebetesPlus.setErrorMessage("与糖+通讯出现未知异常,请尝试重试");
										diebetesPlus.datasReady.signal();
										return;
									}
								
							}
							else if (data.length>1) {
								byte[] toArray = charac.getValue();
								String responseMessage=new String(toArray);
								logStringBuild.append("读取"+responseMessage+"\n");
								Log.w("responseMessage", "responseMessage:"+responseMessage);
								if (responseMessage.contains("DEV_")) {
									String model=responseMessage.replace("\r\n", "");
									// Builds without ForAli accept any model line; ForAli builds
									// accept only the two exact names after the trailing CRLF is
									// removed.
									if (model.equals("DEV_BAYER")||model.equals("DEV_ROCHE")||!BuildConfig.ForAli) {
										Log.w("status", "糖+开始传输数据");
										Log.w("type", "型号:"+responseMessage);
										writeCharacteristic.setValue(new byte[]{0x06});
										logStringBuild.append("写入06"+"\n");
										gatt.writeCharacteristic(writeCharacteristic);
									}else {
										//目前是拜耳和罗氏型号
										diebetesPlus.setExceptionCode(DiebetesServiceExceptionCode.NOT_SUPPORTED_GLUMETER);
										diebetesPlus.setErrorMessage("不支持的血糖仪型号,目前只支持拜耳和罗氏型号");
										diebetesPlus.datasReady.signal();
										return;
									}
									
								}else if (responseMessage.startsWith("sn.")) {
									Log.w("status", "获取到血糖仪的sn号:"+responseMessage); 
									writeCharacteristic.setValue(new byte[]{0x06});
									logStringBuild.append("写入06"+"\n");
									// Removes every "sn." and right-pads with zeros to 12
									// characters: "sn.12345" gives "123450000000". The result is
									// appended to the stored sn, so several sn lines concatenate.
									String strSn = responseMessage.replace("sn.", "");
									
									int strsize = strSn.length();
									if (strsize<12) {
										for (int i = 0; i < 12-strsize; i++) {
											strSn+="0";
										}
									}
									diebetesPlus.setSn(diebetesPlus.getSn()+strSn);
									Log.i("sn","now sn is:"+diebetesPlus.getSn());
									gatt.writeCharacteristic(writeCharacteristic);
								}else if (responseMessage.startsWith("rn")) {
									Log.w("status", "总条数为:"+responseMessage.replace("rn.", ""));
									diebetesPlus.setCount(Integer.valueOf(responseMessage.replace("rn.", "").trim()));
									writeCharacteristic.setValue(new byte[]{0x06});
									logStringBuild.append("写入06"+"\n");
									gatt.writeCharacteristic(writeCharacteristic);
								}else {
									writeCharacteristic.setValue(new byte[]{0x06});
									// With count 0 the counter is not advanced, because of the
									// short-circuit. With count 3, the first two lines take it to
									// 1 and 2 and are acknowledged; the third reaches 3 and takes
									// the finishing branch. Lines not starting with "r." are
									// acknowledged but not stored.
									if (diebetesPlus.getCount()==0||diebetesPlus.countNum.incrementAndGet()!=diebetesPlus.getCount()) {
										gatt.writeCharacteristic(writeCharacteristic);
										if (responseMessage.startsWith("r.")) {
											diebetesPlus.addData(new DiebetesPlusData(responseMessage));
											onProgress(diebetesPlus,readingUpdateStatus(DiebetesPlusStatus.READING_DATA));
										}
									}else {
										writeCharacteristic.setValue(new byte[]{0x06});
										logStringBuild.append("写入06"+"\n");
										gatt.writeCharacteristic(writeCharacteristic);
										onProgress(diebetesPlus,readingUpdateStatus(DiebetesPlusStatus.READING_FINISHED));
										diebetesPlus.addData(new DiebetesPlusData(responseMessage));
									}
								}
								return;
							}else {
								return;
							}
							
						} catch (Exception e) {
							e.printStackTrace();
							diebetesPlus.setExceptionCode(DiebetesServiceExceptionCode.READ_ERROR);
							diebetesPlus.setErrorMessage("读取失败");
							diebetesPlus.datasReady.signal();
						}
						finally{
							diebetesPlus.lock.unlock();
						}
						
					}
					// Sleeps on the single pool thread, so queued tasks wait behind it; an
					// interrupt skips the write.
					private void delayWrite(final BluetoothGatt gatt,final BluetoothGattCharacteristic writeCharacteristic){
						mPool.submit(new Runnable() {

							public void run() {
								try {
									Thread.sleep(1500);
									gatt.writeCharacteristic(writeCharacteristic);
								} catch (InterruptedException e) {	
								}
								
							}
						});
					}
					
					
					
					@Override
					public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
						// Connecting starts service discovery, which leads to
						// onServicesDiscovered.
						if (newState == BluetoothProfile.STATE_CONNECTED) {
							diebetesPlus.isConnected=true;
							gatt.discoverServices();
						}else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
							diebetesPlus.isConnected=false;
							// A disconnect matters only while reading; it records
							// BLUE_TOOTH_DISCONNECTED and wakes the reader under the lock.
							if (diebetesPlus!=null&&diebetesPlus.getIsReading().get()) {
								diebetesPlus.setExceptionCode(DiebetesServiceExceptionCode.BLUE_TOOTH_DISCONNECTED);
								diebetesPlus.setErrorMessage("读取过程中蓝牙设备被断开");
								diebetesPlus.lock.lock();
								try {
									diebetesPlus.datasReady.signal();
									
								} finally{
									diebetesPlus.lock.unlock();
								}
							}
						}
					}
				});
			// When closing was requested, the new connection is closed at once and never given to
			// the instance.
			if (tryCloseBlueTooth.get()) {
				try {
					try {
						gatt.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
				} catch (Throwable e1) {
				}
			}else {
				// Queued so the next scan's closeOldConnectedDevices closes it, and set on the
				// instance so scan can see a device was found.
				connectedQueues.offer(gatt);
				diebetesPlus.setGatt(gatt);
			}
			
		}else {
			Log.i("scan", "已经发现了一个设备,但是不是糖+:"+device.getName());
		}
	}
	/*
	 * whether the BluetoothLeScanner api is available on this device
	 * @return
	 */
	@SuppressLint("NewApi")
	private boolean apiIsNewer(){
		// Reflection returns false on platforms without getBluetoothLeScanner; where it exists,
		// that call returns null while Bluetooth is off, which also gives false.
		Method getBluetoothScannerMethod;
		try {
			getBluetoothScannerMethod = bluetoothAdapter.getClass().getMethod("getBluetoothLeScanner");
		} catch (NoSuchMethodException e) {
			return false;
		}
		boolean b=(getBluetoothScannerMethod!=null&&bluetoothAdapter.getBluetoothLeScanner()!=null);
		if (b) {
			return true;
		}else {
			return false;
		}
	}
	/**
	 * Searched for in the model string; the character right after it is read as the version.
	 */
	private static final String GLU_MATE_V2_NAME="GLU Mate V";









	/**
	 * Returns the live flag, so callers can set it directly to make scanDevice close new
	 * connections.
	 */
	public AtomicBoolean getTryCloseBlueTooth() {
		return tryCloseBlueTooth;
	}




	/**
	 * current is the number of lines counted so far. total is carried over from the previous
	 * status and replaced by count when count is non-zero: with count 0 and a previous total of 5,
	 * total stays 5.
	 */
	private Status readingUpdateStatus(DiebetesPlusStatus s) {
		Status status=new Status(s);
		status.setCurrent(diebetesPlus.countNum.get());
		if (diebetesPlus.getPreStatus()!=null) {
			status.setTotal(diebetesPlus.getPreStatus().getTotal());
		}
		if (diebetesPlus.getCount()!=0) {
			status.setTotal(diebetesPlus.getCount());
		}
		return status;
		
	}




	/**
	 * Replaces the flag object itself; init still resets whichever object is in place to false.
	 */
	public void setTryCloseBlueTooth(AtomicBoolean tryCloseBlueTooth) {
		this.tryCloseBlueTooth = tryCloseBlueTooth;
	} 
	
	
	
}
