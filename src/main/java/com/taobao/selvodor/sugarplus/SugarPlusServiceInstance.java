/*
 * Runs one blocking scan-and-read of a blood-sugar meter through DiebetesPlusService and reports
 * only the readings not yet recorded in a local log file. scanDevice stores the listener, context
 * and member id and resets the retry count, then doScan scans and reads, derives the log file name
 * from the device SN and member id, keys each reading as "time,value", and lets diff drop the keys
 * already in that file. The AtomicBoolean isScanStarted rejects overlapping scans until close()
 * clears it, and every scan that passes this guard ends in close(). saveHistory, called after a
 * read, writes that read's readings to the same file so that the next diff skips them.
 */
package com.taobao.selvodor.sugarplus;

import android.content.Context;
import android.text.TextUtils;

import com.telnovan.diebetes.DiebetesPlus;
import com.telnovan.diebetes.DiebetesPlusData;
import com.telnovan.diebetes.DiebetesPlusException;
import com.telnovan.diebetes.DiebetesPlusService;
import com.telnovan.diebetes.DiebetesServiceExceptionCode;
import com.telnovan.diebetes.Listener;
import com.telnovan.diebetes.Status;
import com.taobao.diandian.util.TaoLog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class SugarPlusServiceInstance {

    /**
     * Volatile because onDestroy may null it while a blocking scan is still running; the error
     * paths copy it into a local before the null check.
     */
    private volatile SugarPlusReceiveListener listener;
    private Context mContext;


    /**
     * Lowercased SN of the last device read, or null when the device reported none.
     */
    private String deviceSn;
    private ProgressListener progressListener;

    private String TAG = "diabetes";

    private DiebetesPlusService diebetesPlusService;
    /**
     * Created lazily by the synchronized getInstance, so all callers share one scan state.
     */
    private static SugarPlusServiceInstance single = null;
    /**
     * Raw readings of the last read, kept after the scan so saveHistory can write them.
     */
    private List<DiebetesPlusData> diebetesPlusDataList;

    /**
     * Rewritten in doScan only when the device SN is non-empty; otherwise the name from an earlier
     * scan (or "sugar.log") stays in use.
     */
    private String fileName = "sugar.log";

    /**
     * True from the moment a scan claims it in doScan until close() or onDestroy resets it.
     */
    private AtomicBoolean isScanStarted = new AtomicBoolean(false);

    private String mMemberUserId; //成员关系id
    /**
     * Incremented at the start of every doScan call, including the retry, and reset only by
     * scanDevice.
     */
    private int mRetryCount = 0; //重试次数

    private SugarPlusServiceInstance() {

    }

    /**
     * Synchronized so that concurrent first calls cannot create two instances.
     */
    public static synchronized SugarPlusServiceInstance getInstance() {
        if (single == null) {
            single = new SugarPlusServiceInstance();
        }
        return single;
    }

    /**
     * 本地文件存储已读取的数据，本次读取的数据与之差集
     *
     * @param map      本次读取的数据，key为"时间,值"
     * @param fileName 本地记录文件名
     * @return 本地文件中没有的数据
     */
    private List<SugarPlusModel> diff(HashMap<String, SugarPlusModel> map, String fileName, Context context) {
        // Starts empty, so if reading the file throws, the caller gets an empty list and no
        // reading counts as new.
        List<SugarPlusModel> listModel = new ArrayList<>();
        try {
            SugarPlusFileService fileService = new SugarPlusFileService(context);
            String allContent = fileService.read(fileName);

            // With no stored history, every reading in this read is new.
            if (TextUtils.isEmpty(allContent)) {
                listModel = mapToList(map);
            } else {
                // Each stored line is a "time,value" key as saveHistory writes it; matching keys
                // are removed from the caller's map, so the map itself is left holding only the
                // new readings.
                String[] ss = allContent.split("\n");
                for (int i = 0; i < ss.length; i++) {
                    String lineTemp = ss[i];
                    if (!TextUtils.isEmpty(lineTemp)) {
                        // saveHistory ends its lines with "\r\n", so splitting on "\n" leaves a
                        // trailing "\r" that would stop any key from matching.
                        lineTemp = lineTemp.replace("\r", "");
                        if (map.containsKey(lineTemp)) {
                            map.remove(lineTemp);
                        }
                    }
                }
                listModel = mapToList(map);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return listModel;
    }

    /**
     * Blocks the calling thread through both scan() and readData(), then reports to the listener;
     * on a Bluetooth disconnect it calls itself once more.
     */
    private void doScan() {
        // Counted before the guard, so a call that is rejected as already scanning still uses up a
        // retry.
        mRetryCount++;
        TaoLog.Logi(TAG, "scanDevice retryCount=" + mRetryCount);

        // getAndSet claims the scan atomically; a second caller returns without any listener
        // callback.
        if (isScanStarted.getAndSet(true)) {
            TaoLog.Logi(TAG, "SCANNING_IS_ALREADY");
        } else {
            // A fresh progress listener per scan, registered on the device before readData.
            progressListener = new ProgressListener();
            try {
                if (diebetesPlusService == null) {
                    diebetesPlusService = new DiebetesPlusService();
                    TaoLog.Logi(TAG, "new DiebetesPlusService");
                }

                // init runs on every scan, even when the service object is reused.
                diebetesPlusService.init(mContext);


                DiebetesPlus diebetesPlus = diebetesPlusService.scan(); //默认阻塞
                // On a scan timeout no callback is made; the finally block still closes the
                // service.
                if (diebetesPlus == null) {
                    return; //如果扫描到超时返回null
                }
                //设置扫描sdk内部超时时间
                diebetesPlus.setMAX_WAIT_TIME(300);

                //注意一定要先设置监听器，后readData，不然onProgress没有调用
                diebetesPlus.onProgress(progressListener);

                diebetesPlusDataList = diebetesPlus.readData(); //默认阻塞

                // Cleared first so a device without an SN never reports the previous device's SN.
                deviceSn = null;
                if (!TextUtils.isEmpty(diebetesPlus.getSn())) {
                    deviceSn = diebetesPlus.getSn().toLowerCase();
                    // Example: SN "ab12cd34ef56gh78" keeps its last 12 characters "cd34ef56gh78",
                    // giving "sugarcd34ef56gh78.log", or "sugarm1cd34ef56gh78.log" with member id
                    // "m1".
                    if (deviceSn.length() >= 12) {
                        String sugarPlusSn = deviceSn.substring(deviceSn.length() - 12, deviceSn.length()); //最后12位
                        if (TextUtils.isEmpty(mMemberUserId)) {
                            fileName = "sugar" + sugarPlusSn + ".log";
                        } else {
                            fileName = "sugar" + mMemberUserId + sugarPlusSn + ".log";
                        }
                    } else {
                        if (!TextUtils.isEmpty(mMemberUserId)) {
                            fileName = "sugar" + mMemberUserId + ".log";
                        } else {
                            fileName = "sugar.log";
                        }
                    }
                }
                TaoLog.Logi(TAG, "sugar fileName" + fileName);
                // An empty read is reported as success with a null list, not an empty one.
                if (diebetesPlusDataList == null || diebetesPlusDataList.size() == 0) {
                    if (listener != null) {
                        listener.onSuccess(null, deviceSn);
                    }
                    return; //若无新数据直接返回
                }
                /**
                 * 1、将读取的数据转为以"时间,值"为key的map
                 *
                 * 2、与本地文件对比，筛选出增量部分
                 */

                //step 1
                HashMap<String, SugarPlusModel> hashMap = new HashMap<String, SugarPlusModel>();
                // Two readings with the same time and value share one key, so they collapse into a
                // single model.
                for (DiebetesPlusData data : diebetesPlusDataList) {
                    SugarPlusModel model = new SugarPlusModel();
                    String time = getStringDate(data.getTime());
                    int value = data.getValue();

                    model.measureTime = time;
                    model.bloodSugerValue = value;
                    hashMap.put(time + "," + value, model);
                }

                //step2
                List<SugarPlusModel> listDiff = diff(hashMap, fileName, mContext);
                // listDiff holds only the readings whose "time,value" key is not in the log file.
                if (listener != null) {
                    listener.onSuccess(listDiff, deviceSn);
                }
            } catch (DiebetesPlusException e) {
                DiebetesServiceExceptionCode exceptionCode = e.getCode();
                TaoLog.Logi(TAG, "DiebetesPlusException: " + "exceptionCode" + exceptionCode + ",message=" + e.getMessage() + ",mRetryCount=" + mRetryCount);
                //BLUE_TOOTH_DISCONNECTED 若蓝牙连接抛出该异常，该异常不针对用户提示，直接重试；重试次数2次，不成功再提示用户
                if (mRetryCount < 2 && exceptionCode != null && exceptionCode == DiebetesServiceExceptionCode.BLUE_TOOTH_DISCONNECTED) {
                    TaoLog.Logi(TAG, "do retry");
                    //重试前先关闭连接
                    close();
                    //重新扫描
                    doScan();
                } else {
                    // Local copy so that onDestroy clearing the field cannot null it between the
                    // check and the call.
                    SugarPlusReceiveListener currentListener = listener;
                    if (currentListener != null) {
                        currentListener.onError(e.getCode(), e.getMessage());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Other exceptions are reported through onError without an exception code.
                TaoLog.Logi(TAG, "Exception: " + e.getMessage());
                // A null code here tells the listener that the failure did not come from the
                // device library.
                SugarPlusReceiveListener currentListener = listener;
                if (currentListener != null) {
                    currentListener.onError(null, e.getMessage());
                }

            } finally {
                TaoLog.Logi(TAG, "finally close");
                // Also runs after a nested retry has already closed, so close() can be called
                // twice for one scan.
                close();
            }

        }
    }

    /**
     * Runs the whole scan on the caller's thread and returns only after the listener has been
     * called or the scan was rejected.
     */
    public void scanDevice(SugarPlusReceiveListener listener, String memberUserId, Context context) {
        mRetryCount = 0; //重置重试次数
        this.listener = listener;
        mContext = context;
        mMemberUserId = memberUserId;
        //异常在doScan中统一Catch
        doScan();
    }

    /**
     * Order follows HashMap iteration, not measurement time.
     */
    private List<SugarPlusModel> mapToList(HashMap<String, SugarPlusModel> map) {
        List<SugarPlusModel> listModel = new ArrayList<SugarPlusModel>();
        Iterator<String> iterator = map.keySet().iterator();
        while (iterator.hasNext()) {
            Object key = iterator.next();
            SugarPlusModel sModel = map.get(key);
            listModel.add(sModel);
        }

        return listModel;
    }

    /**
     * Clears the guard before closing anything, so a later scan can start even if closing throws;
     * exceptions are logged and swallowed.
     */
    public void close() {
        TaoLog.Logi(TAG, "close()");
        isScanStarted.set(false);

        try {
            if (diebetesPlusService != null) {
                diebetesPlusService.close();
                TaoLog.Logi(TAG, "diebetesPlusService close()");

                // The device object is fetched from the service after the service itself has been
                // closed, and then closed too.
                DiebetesPlus diebetesPlus = diebetesPlusService.getDiebetesPlus();
                if (diebetesPlus != null) {
                    diebetesPlus.close();
                    TaoLog.Logi(TAG, "diebetesPlus close()");
                }
            }
        } catch (Exception e) {
            TaoLog.Logi(TAG, "close Exception: " + e.getMessage());
        }
    }

    /**
     * Writes every reading of the last read, not just the new ones, to the file named in the last
     * scan; does nothing if no read returned data.
     */
    public void saveHistory(Context context) {
        if (diebetesPlusDataList == null || diebetesPlusDataList.size() == 0) {
            return;
        }


        StringBuilder stringBuilder = new StringBuilder();

        // Each line has the same "yyyy-MM-dd HH:mm:ss,value" form as the keys built in doScan, so
        // diff can match it.
        for (int i = 0; i < diebetesPlusDataList.size(); i++) {
            DiebetesPlusData diebetesPlusData = diebetesPlusDataList.get(i);

            //每行格式：yyyy-MM-dd HH:mm:ss,值
            int sugarValue = diebetesPlusData.getValue();

            stringBuilder.append(getStringDate(diebetesPlusData.getTime()));
            stringBuilder.append(",");
            stringBuilder.append(sugarValue);
            stringBuilder.append("\r\n");

        }

        try {
            String content = stringBuilder.toString();

            SugarPlusFileService fileService = new SugarPlusFileService(context);
            fileService.save(fileName, content);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes every file in the app's files directory whose name contains "sugar", which removes
     * all stored history for every device and member.
     */
    public void testDeleteFile(Context context) {
        String filePath = "/data/data/" + context.getPackageName() + "/files";
        File files = new File(filePath);

        if (files != null) {
            if (files.exists() && files.isDirectory()) {
                File[] fs = files.listFiles();

                for (File item : fs) {
                    TaoLog.Logd(TAG, "item: " + item.getName());
                    if (item.getName().contains("sugar")) {
                        item.delete();
                    }
                }
            }
        }
    }

    /**
     * Empties each "sugar" file instead of deleting it; diff treats empty content as no history,
     * so every reading counts as new again.
     */
    public void testClearFile(Context context) {
        String filePath = "/data/data/" + context.getPackageName() + "/files";
        File files = new File(filePath);

        if (files != null) {
            if (files.exists() && files.isDirectory()) {
                File[] fs = files.listFiles();

                for (File item : fs) {
                    if (item.getName().contains("sugar")) {
                        String fileName = item.getName();

                        TaoLog.Logd(TAG, "fileName: " + fileName);

                        try {
                            String content = "";
                            SugarPlusFileService fileService = new SugarPlusFileService(context);
                            fileService.save(fileName, content);
                        } catch (Exception e) {
                            e.printStackTrace();
                            TaoLog.Logd(TAG, "fileName: " + e.getMessage());

                        }
                    }
                }
            }
        }
    }

    /**
     * A null date yields null, which makes the key "null,value"; a new formatter per call means no
     * SimpleDateFormat instance is shared between threads.
     */
    private String getStringDate(Date date) {
        if (date == null) {
            return null;
        }

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        String dateString = formatter.format(date);

        return dateString;
    }

    /**
     * Drops the listener and resets the guard but does not close the device; a scan still running
     * stays silent because its callbacks find the listener null.
     */
    public void onDestroy() {
        isScanStarted.set(false);

        if (listener != null) {
            listener = null;
        }

        if (progressListener != null) {
            progressListener = null;
        }
    }

    /**
     * Reads the outer listener field on every event, so progress stops once onDestroy clears that
     * field.
     */
    class ProgressListener implements Listener {

        @Override
        public void onProgress(Status oldStatus, Status nowStatus) {
            if (oldStatus != null && nowStatus != null) {
                TaoLog.Logi(TAG, "oldStatus= " + oldStatus.getDiebetesPlusStatus() + "nowStatus= " + nowStatus.getDiebetesPlusStatus());
            }

            if (listener != null) {
                listener.onProgress(oldStatus, nowStatus);
            }
        }
    }
}
