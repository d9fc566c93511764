/*
 * Stand-in for the tracking SDK's control types (com.taobao.statistic; the SDK is not published).
 */
package com.taobao.statistic;

public enum CT {
    Button
}
