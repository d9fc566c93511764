/*
 * Declares an empty class with no fields or methods, so an instance carries no data.
 */
package com.taobao.selvodor.business.out;

public class DiabetesAdviceOutData {

}
