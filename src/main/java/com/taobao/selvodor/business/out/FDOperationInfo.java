package com.taobao.selvodor.business.out;

/**
 * An operation the server allows on an order (the detail does not read it).
 */
public class FDOperationInfo {
}
