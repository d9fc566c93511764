/*
 * Holds three string fields: sessionId, userOptionStatus and from.
 */
package com.taobao.selvodor.business.out;

public class FDAdvisoryPhotoDOData {
    public String sessionId;// long
    public String userOptionStatus;// Boolean
    public String from;
}
