/*
 * Starts another activity by class and plays the push_right_in / push_left_out animation pair.
 * Extras can be copied from a map, and the activity can be started for a result. The two Context
 * overloads animate only when the context is an Activity. The requestCode overloads take an
 * Activity directly, so they always animate, and the result comes back to that activity's
 * onActivityResult. Extras are written by putExtraData before the target class is set.
 */
package com.zalrenix.base.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zalrenix.base.R;

import java.io.Serializable;
import java.util.Map;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class UiManager {

	public static void switcher(Context context,Class<?> clazz){
		Intent intent = new Intent();
		intent.setClass(context, clazz);
		context.startActivity(intent);
		if(context instanceof Activity){
			((Activity)context).overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
		}
	}
	
	public static void switcher(Context context,Map<String,Object> map,Class<?> clazz){
		Intent intent = new Intent();
		UiManager.putExtraData(map, intent);
		intent.setClass(context, clazz);
		context.startActivity(intent);
		// overridePendingTransition has to follow startActivity to apply to this transition, and a
		// plain Context has no such method, hence the instanceof check.
		if(context instanceof Activity){
			((Activity)context).overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
		}
	}
	
    public static void switcher(Activity context,Class<?> clazz,int requestCode ){
    	Intent intent = new Intent();
	 	intent.setClass(context, clazz);
	 	context.startActivityForResult(intent,requestCode);
	 	context.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
	}
    
    public static void switcher(Activity context,Map<String,Object> map,Class<?> clazz,int requestCode ){
    	Intent intent = new Intent();
		UiManager.putExtraData(map, intent);
	 	intent.setClass(context, clazz);
	 	context.startActivityForResult(intent,requestCode);
	 	context.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
    	
    }

	// Copies each map entry as an extra, testing Integer, String, Double, Float, Long and Boolean
	// in turn. Any other non-null value is cast to Serializable, so it must implement it or a
	// ClassCastException is thrown. Null values match no branch and are skipped, and a null map
	// adds nothing.
	private static void putExtraData(Map<String, Object> map, Intent in) {
		if(map == null){
			return;
		}
		for (String key : map.keySet()) {
			Object value = map.get(key);
			if(value instanceof Integer){
				in.putExtra(key, (Integer)value);
			}else if(value instanceof String){
				in.putExtra(key, (String)value);
			}else if(value instanceof Double){
				in.putExtra(key, (Double)value);
			}else if(value instanceof Float){
				in.putExtra(key, (Float)value);
			}else if(value instanceof Long){
				in.putExtra(key, (Long)value);
			}else if(value instanceof Boolean){
				in.putExtra(key, (Boolean)value);
			}else if(value instanceof Object){
				in.putExtra(key, (Serializable)value);
			}
		}
	}
}
