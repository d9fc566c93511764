/*
 * Adds no fields, so this request carries only what DianApiInData holds.
 */
package com.taobao.selvodor.business.in;

import com.taobao.ecoupon.network.DianApiInData;

public class FdPersonInformationInData extends DianApiInData {
}
