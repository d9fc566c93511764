/*
 * Serializable data holder for the outcome of one glucose read: the device serial, a status,
 * records as string maps, finished and error flags, and any exception. It has no logic. Each field
 * starts as null, false or 0, and only its setter changes it.
 */
package com.telnovan.diebetes;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class DiebetesServiceReadResult implements Serializable {

    private String diemetesDeviceSn = null;//设备序列号
    private DiebetesPlusStatus status = null;
    private List<Map<String,String>> resultJson = null;
    /**
     * Set independently of isError, so a consumer has to check both flags.
     */
    private boolean isFinished = false;//是否完成读取
    private boolean isError = false;//是否异常
    private DiebetesPlusException diebetesPlusException  =null;
    /**
     * setReadingNum stores the given AtomicInteger itself, so increments made through another
     * reference to it show up here.
     */
    private AtomicInteger readingNum = null;

    /**
     * A plain int, so it stays at whatever count was set and does not follow later changes.
     */
    private int countNum = 0;


    public DiebetesPlusStatus getStatus() {
        return status;
    }

    public void setStatus(DiebetesPlusStatus status) {
        this.status = status;
    }

    public List<Map<String,String>> getResultJson() {
        return resultJson;
    }

    public void setResultJson(List<Map<String,String>> resultJson) {
        this.resultJson = resultJson;
    }

    public boolean isFinished() {
        return isFinished;
    }

    public void setFinished(boolean finished) {
        isFinished = finished;
    }

    public boolean isError() {
        return isError;
    }

    public void setError(boolean error) {
        isError = error;
    }

    public DiebetesPlusException getDiebetesPlusException() {
        return diebetesPlusException;
    }

    public void setDiebetesPlusException(DiebetesPlusException diebetesPlusException) {
        this.diebetesPlusException = diebetesPlusException;
    }

    public String getDiemetesDeviceSn() {
        return diemetesDeviceSn;
    }

    public void setDiemetesDeviceSn(String diemetesDeviceSn) {
        this.diemetesDeviceSn = diemetesDeviceSn;
    }

    public AtomicInteger getReadingNum() {
        return readingNum;
    }

    public void setReadingNum(AtomicInteger readingNum) {
        this.readingNum = readingNum;
    }

    public int getCountNum() {
        return countNum;
    }

    public void setCountNum(int countNum) {
        this.countNum = countNum;
    }

}
