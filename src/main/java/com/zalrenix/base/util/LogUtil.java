/*
 * Small wrappers over Android output: showLog(String, String) logs at error level using its first
 * argument as the tag, and showToastMsg shows a short toast.
 */
package com.zalrenix.base.util;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class LogUtil {

	public static void showLog(String str,String err){
		Log.e(str, err);
	}
	public static void showLog(Class<?> cls,String err){
	}
	public static void showPrint(String err){
	}
	
	public static void showToastMsg(Context c,final String msg){
		Toast.makeText(c, msg, Toast.LENGTH_SHORT).show();
	}
}
