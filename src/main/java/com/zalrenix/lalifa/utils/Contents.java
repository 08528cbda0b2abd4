/*
 * Shared static path strings, declared without initial values so they stay null until assigned,
 * plus a constant flag fixed at false.
 */
package com.zalrenix.lalifa.utils;

/**
* file 描述 ： 文件相关的一些常量
*/

public class Contents {


    /**
     * 根路径
     */
    public static String ROOT_PATH;


    public static String CENTER_FILE;

    public static String VIDEO;



    public static String FIRST;

    public static String CENTER_WEBVIEW;

    public static String TEMP_FILE_PATH;
    public static String TEMP_PIC_PATH;

    /**
     * 内存泄漏检测开关
     */
    public static final boolean IS_LEAK_CANARY_OPEN = false;




}
