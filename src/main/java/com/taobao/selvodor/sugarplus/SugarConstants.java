/*
 * Declares an empty class with no fields or methods.
 */
package com.taobao.selvodor.sugarplus;

public class SugarConstants {
}
