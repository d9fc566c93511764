/*
 * A plain mutable carrier: the poster fills only the fields its action needs through the setters,
 * and the receiver reads them back through the getters. Nothing is checked or derived here, so any
 * field left unset reads as null, or as 0 for reply.
 */
package com.taobao.selvodor.event;

/**
 * Posted by an order row's button (status "1" to "6" names the action) and received by the order
 * list, which sends the request for it.
 */
public class OrderEvent {
    /**
     * The action code the receiver branches on; it is text, so it compares as a string such as
     * "3", not as a number.
     */
    private String status;
    private String visitId;
    private String orderId;
    /**
     * Kept as the text it was given; nothing here parses or formats it.
     */
    private String price;
    private String outPayId;
    private String doctorId;
    private String departId;
    /**
     * Held apart from status: status names the button's action, while this carries the order's own
     * status string beside it.
     */
    private String orderStatus;
    private String doctorNick;
    private String doctorAvatar;
    private String doctorName;
    /**
     * A primitive, so an event whose poster never calls setReply carries 0, which cannot be told
     * from an explicit 0.
     */
    private int reply;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getVisitId() {
        return visitId;
    }

    public void setVisitId(String visitId) {
        this.visitId = visitId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOutPayId() {
        return outPayId;
    }

    public void setOutPayId(String outPayId) {
        this.outPayId = outPayId;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getDepartId() {
        return departId;
    }

    public void setDepartId(String departId) {
        this.departId = departId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getDoctorNick() {
        return doctorNick;
    }

    public void setDoctorNick(String doctorNick) {
        this.doctorNick = doctorNick;
    }

    public String getDoctorAvatar() {
        return doctorAvatar;
    }

    public void setDoctorAvatar(String doctorAvatar) {
        this.doctorAvatar = doctorAvatar;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public int getReply() {
        return reply;
    }

    public void setReply(int reply) {
        this.reply = reply;
    }
}
