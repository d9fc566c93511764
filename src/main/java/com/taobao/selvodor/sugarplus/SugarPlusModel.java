/*
 * Plain holder for one reading: its formatted measure time and its integer value.
 */
package com.taobao.selvodor.sugarplus;

public class SugarPlusModel {
    public String measureTime; //用户测量时间
    public int bloodSugerValue; //血糖值
}
