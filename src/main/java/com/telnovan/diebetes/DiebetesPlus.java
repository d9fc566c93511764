/*
 * Runs one read session with a Bluetooth LE blood-glucose device over a BluetoothGatt. readData
 * reads the serial characteristic, turns on notifications for the data characteristic, writes a
 * one-byte command, and then blocks on datasReady. While it waits, it relies on addData,
 * setPreStatus, setExceptionCode and setErrorMessage to be called and on datasReady to be
 * signalled under lock; close also signals it. After a successful read, readingStatus is 1, so
 * later calls return the same list without contacting the device until close resets the shared
 * state. Progress goes to an optional Listener, and preStatus holds the last reported status.
 */
package com.telnovan.diebetes;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.util.Log;

import com.telnovan.diebetes_plus_sdk.BuildConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import static com.telnovan.diebetes.DiebetesServiceExceptionCode.IS_ALREADY_READING;
import static com.telnovan.diebetes.DiebetesServiceExceptionCode.READING_INTERUPTTED;
import static com.telnovan.diebetes.DiebetesServiceExceptionCode.READ_DATA_TOO_LONG;
import static com.telnovan.diebetes.DiebetesServiceExceptionCode.READ_ERROR;
import static com.telnovan.diebetes.DiebetesServiceExceptionCode.UNEXPECTED_EXCEPTION;

public class DiebetesPlus {
    /**
     * Service and characteristic UUIDs used by readData; the data and write ones are parsed on
     * each call.
     */
    private static final String UUID_KEY_DATA = "82d669f4-3b55-4b00-9241-7cb2c33b13b6";
    private static final String UUID_KEY_SERVICE = "6ed025d2-622e-4b18-a14c-12999af2e0a0";
    private static final String UUID_KEY_WRITE = "b22e4c83-3fe0-4ba4-be15-cafeb00fda79";
    public static final UUID DIEBETES_PLUS_SN_UUID = UUID.fromString("186bb418-5351-48b5-bf6d-2167639bc867");

    /**
     * Filled by addData and returned by readData; close swaps in a new list, so a list returned
     * earlier keeps its records.
     */
    private List<DiebetesPlusData> datas = new ArrayList<>();

    /**
     * datasReady and scanReady are bound to this lock, so any await or signal on them must hold
     * it.
     */
    public final Lock lock = new ReentrantLock();

    /**
     * readData holds this lock from the serial read request until the await, so a signal cannot
     * arrive before the wait has started.
     */
    public final Lock readPropertyLock = new ReentrantLock();
    public final Condition readPropertyCondition = readPropertyLock.newCondition();
    /**
     * Once set to 1, readData skips the device exchange and returns the cached list; only close
     * puts it back to 0.
     */
    private volatile int readingStatus =0;//0:未读取;1:已读取

    public final Condition datasReady = lock.newCondition();
    public final Condition scanReady = lock.newCondition();
    private int count;
    private String sn;
    private DiebetesServiceExceptionCode exceptionCode = null;
    private String errorMessage = null;
    /**
     * getAndSet(true) returns the old value, so a second concurrent readData sees true and is
     * rejected.
     */
    private AtomicBoolean isReading = new AtomicBoolean(false);
    private BluetoothGatt gatt;// 蓝牙连接对象
    private BluetoothGattCharacteristic writeCharacteristic;
    private DiebetesPlusService diebetesPlusService;

    public AtomicInteger countNum = new AtomicInteger(0);
    /**
     * Seconds readData waits on datasReady before giving up, 120 by default.
     */
    private int MAX_WAIT_TIME = 120;
    /**
     * readData succeeds only if this holds READING_FINISHED when it wakes.
     */
    private Status preStatus;
    private Listener listener;

    /**
     * Stops a second close from running its reset while one is in progress.
     */
    public AtomicBoolean isClosing = new AtomicBoolean(false);

    public volatile boolean isConnected = false;

    /**
     * With no gatt, readData throws READ_ERROR until setGatt supplies one.
     */
    public DiebetesPlus(DiebetesPlusService diebetesPlusService){
        this.diebetesPlusService = diebetesPlusService;
    }

    public DiebetesPlus(BluetoothGatt gatt, DiebetesPlusService diebetesPlusService) {
        this.gatt = gatt;
        this.diebetesPlusService = diebetesPlusService;
    }

    /**
     * Two lowercase hex digits per byte, with negative bytes taken as unsigned, so {0x0A, (byte)
     * 0xFF} gives "0aff"; null gives "-".
     */
    private static String bytesToHex(byte[] in) {
        if(in == null) {
            return "-";
        }else {
            final StringBuilder builder = new StringBuilder();
            for (byte b : in) {
                builder.append(String.format("%02x", b));
            }
            return builder.toString();
        }
    }

    /**
     * Blocks the caller for up to 5 seconds for the serial plus MAX_WAIT_TIME for the records, so
     * it must not run on a thread that has to deliver those callbacks.
     */
    public List<DiebetesPlusData> readData( ) throws DiebetesPlusException {
        if(gatt ==null){
            throw new DiebetesPlusException(READ_ERROR,"读取异常,连接为空,重新scan获取DiebetesPlus实例");
        }

        // Checked before taking lock, so a concurrent call fails at once instead of queueing.
        if(isReading.getAndSet(true)){
            throw new DiebetesPlusException(IS_ALREADY_READING,"已经正在读取中,请close后重试");
        }
        lock.lock();
        try {
            switch (readingStatus){
                case 0:
                    BluetoothGattService service = gatt.getService(UUID.fromString(UUID_KEY_SERVICE));
                    if(service == null ){
                        throw new DiebetesPlusException(READ_ERROR,"读取血糖仪过程中出现异常,血糖仪6ed025d2-622e-4b18-a14c-12999af2e0a0无法获取数据");
                    }

                    readPropertyLock.lock();
                    try {
                        BluetoothGattCharacteristic characteristic = service.getCharacteristic(DIEBETES_PLUS_SN_UUID);
                        gatt.readCharacteristic(characteristic);
                        // On timeout the serial becomes "-"; otherwise it is the hex of the
                        // characteristic's current value.
                        if(! readPropertyCondition.await(5, TimeUnit.SECONDS)) {
                            sn = "-";
                        }else{
                            sn ="" + bytesToHex(characteristic.getValue());
                        }
                    } finally {
                        readPropertyLock.unlock();
                    }

                    BluetoothGattCharacteristic characteristicData = service.getCharacteristic(UUID.fromString(UUID_KEY_DATA));
                    // Without notifications the device's records would not reach this client, and
                    // datasReady would only end by timeout or close.
                    gatt.setCharacteristicNotification(characteristicData, true);
                    characteristicData.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);

                    //发送读取命令
                    writeCharacteristic = service.getCharacteristic(UUID.fromString(UUID_KEY_WRITE));
                    if (writeCharacteristic != null) {
                        byte[] bytes = { 5 };
                        writeCharacteristic.setValue(bytes);
                        gatt.writeCharacteristic(writeCharacteristic);
                    }

                    // await releases lock while waiting, which lets whoever collects records take
                    // lock and signal; false means MAX_WAIT_TIME ran out.
                    boolean datasAwaitResult = datasReady.await(MAX_WAIT_TIME, TimeUnit.SECONDS);
                    // A recorded error is checked before the timeout result, so the device's own
                    // error code takes priority over READ_DATA_TOO_LONG.
                    if (exceptionCode != null) {
                        Log.e("readData()","读取数据出现异常:"+ exceptionCode.toString()  );
                        throw new DiebetesPlusException(exceptionCode, errorMessage);
                    }
                    if(!datasAwaitResult){ //超时
                        throw new DiebetesPlusException(READ_DATA_TOO_LONG,"读取时间过久,打断读取,重新尝试scan获取新的DiebetesPlus");
                    }

                    if (exceptionCode != null) {
                        throw new DiebetesPlusException(exceptionCode, errorMessage);
                    }

                    // A wake-up that did not follow a READING_FINISHED status, for example a
                    // signal while preStatus is still null, is reported as interrupted.
                    if(preStatus == null || preStatus.getDiebetesPlusStatus() != DiebetesPlusStatus.READING_FINISHED){
                        throw new DiebetesPlusException(READING_INTERUPTTED,"读取被打断");
                    }
                    readingStatus =1;
                    break;
                default:
                    break;
            }
        } catch (InterruptedException e) {
            throw new DiebetesPlusException(READ_ERROR,"读取时间过久,打断读取,重新尝试scan获取新的DiebetesPlus");
        }catch (DiebetesPlusException de){
            throw de;
        }catch (Exception e) {
            throw new DiebetesPlusException(UNEXPECTED_EXCEPTION,"未知系统异常",e);
        } finally {
            lock.unlock();
            isReading.set(false);
        }

        // Reached only without an exception; this includes the cached path, so each successful
        // call reports DONE once.
        doneStatusOnProgress();
        Log.w("log", ""+BuildConfig.LOG_ABLE);
        diebetesPlusService.writeLog();
        return datas;
    }

    /**
     * Builds a DONE status that carries the last current and total counts, so the listener sees
     * final progress numbers.
     */
    private void doneStatusOnProgress() {
        Status status = new Status(DiebetesPlusStatus.DONE);
        if (preStatus != null) {
            status.setCurrent(preStatus.getCurrent());
            status.setTotal(preStatus.getTotal());
        }
        onProgress(this, status);
    }

    /**
     * Passes the previous and new status to the listener; preStatus advances only when a listener
     * is set, and listener exceptions are logged so they cannot fail readData.
     */
    private void onProgress(DiebetesPlus instance, Status status) {
        try {
            if(instance.getListener() != null) {
                instance.getListener().onProgress(instance.getPreStatus(), status);
                instance.setPreStatus(status);
            }
        } catch (Exception e) {
            Log.e("onProgress","糖+回调进度监控函数出现异常",e);
        }
    }


    /**
     * Same effect as setListener.
     */
    public void onProgress(Listener l) {
        this.listener = l;
    }

    /**
     * closeOldConnectedDevices runs before the isClosing check, so it is called even on a repeated
     * close.
     */
    public void close() {
        diebetesPlusService.closeOldConnectedDevices();

        if(isClosing.getAndSet(true)){
            Log.i("close","is already closing!");
        }else{
            try {
                if (gatt != null) {
                    gatt.close();
                }
                diebetesPlusService.getTryCloseBlueTooth().set(true);

                try {
                    lock.lock();
                    // Wakes a readData blocked on datasReady; it then fails unless it sees
                    // READING_FINISHED.
                    datasReady.signalAll();
                } finally {
                    lock.unlock();
                }

                // Returns the instance to its unread state, so readData can run again after
                // setGatt.
                sn=null;
                datas = new ArrayList<>();
                errorMessage = null;
                exceptionCode = null;
                listener = null;
                preStatus = null;
                writeCharacteristic = null;
                readingStatus=0;
                isReading.set(false);
                gatt = null;
                countNum.set(0);
            } finally {
                // Cleared in finally, so a later close works even if this reset threw.
                isClosing.set(false);
            }
        }
    }

    public BluetoothGatt getGatt() {
        return gatt;
    }

    /**
     * Closes the previous connection before replacing it, so two GATT handles are never held at
     * once.
     */
    public synchronized void setGatt(BluetoothGatt gatt) {
        if(this.gatt != null){
            this.gatt.close();
        }
        this.gatt = gatt;
    }

    public BluetoothGattCharacteristic getWriteCharacteristic() {
        return writeCharacteristic;
    }

    public void setWriteCharacteristic(BluetoothGattCharacteristic writeCharacteristic) {
        this.writeCharacteristic = writeCharacteristic;
    }

    public void addData(DiebetesPlusData diebetesPlusData) {
        datas.add(diebetesPlusData);
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public DiebetesServiceExceptionCode getExceptionCode() {
        return exceptionCode;
    }

    public void setExceptionCode(DiebetesServiceExceptionCode exceptionCode) {
        this.exceptionCode = exceptionCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setPreStatus(Status status) {
        this.preStatus = status;
    }

    public Status getPreStatus() {
        return preStatus;
    }

    public Listener getListener() {
        return listener;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public AtomicBoolean getIsReading() {
        return isReading;
    }

    /**
     * Replaces the guard object itself; a readData already running keeps using the old one in its
     * finally.
     */
    public void setIsReading(AtomicBoolean isReading) {
        this.isReading = isReading;
    }

    public int getMAX_WAIT_TIME() {
        return MAX_WAIT_TIME;
    }

    public void setMAX_WAIT_TIME(int MAX_WAIT_TIME) {
        this.MAX_WAIT_TIME = MAX_WAIT_TIME;
    }
}
