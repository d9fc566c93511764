/*
 * Gathers an order row's data: ids for the order, visit, payment, doctor, department and patient;
 * the service with its name, type and category; the appointment window, fee, status and tip; a
 * reply flag; and an ext object. getViewProviderClass links every row to FDServiceOrderProvider.
 */
package com.taobao.selvodor.business.out;

import com.taobao.selvodor.adapter.provider.IItemBean;
import com.taobao.selvodor.adapter.provider.IViewProvider;
import com.taobao.selvodor.impl.FDServiceOrderProvider;

/**
 * One row of the order list, shown by FDServiceOrderProvider.
 */
public class FDServiceOrderOutData implements IItemBean {
    /**
     * The only public field, readable and writable directly, while every other field has only a
     * getter.
     */
    public String serviceTypeName;
    private String visitId;
    private String orderId;
    private String serviceName;
    private String appointmentStarttime;
    private String appointmentEndtime;
    private String patientName;
    private String statusTip1;
    /**
     * The fee is a string, so it must be parsed before any arithmetic.
     */
    private String totalFee;
    private String status;
    private String outPayId;
    private String doctorId;
    private String deptId;
    private String patientId;
    private String categoryCode;
    /**
     * serviceType and isReply are ints, so they read 0 when never set.
     */
    private int serviceType;
    private int isReply;
    /**
     * May be null; getExt returns it without a check.
     */
    private FDServiceOrderExtOutData ext;

    public String getVisitId() {
        return visitId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getAppointmentStarttime() {
        return appointmentStarttime;
    }

    public String getAppointmentEndtime() {
        return appointmentEndtime;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getStatusTip1() {
        return statusTip1;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public String getStatus() {
        return status;
    }

    public String getOutPayId() {
        return outPayId;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public String getDeptId() {
        return deptId;
    }

    public String getPatientId() {
        return patientId;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public int getServiceType() {
        return serviceType;
    }

    public int getIsReply() {
        return isReply;
    }

    public FDServiceOrderExtOutData getExt() {
        return ext;
    }

    @Override
    public Class<? extends IViewProvider> getViewProviderClass() {
        return FDServiceOrderProvider.class;
    }
}
