/*
 * Mirrors the four Action annotation attributes as public fields.
 */
package com.taobao.selvodor.order;

public class OrderActionBean {
    public int[] action;
    public int[] style;
    public String serviceStatus;
    public String clientStatus;
}
