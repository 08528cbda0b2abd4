package com.zalrenix.base.control;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void show(String msg, Context context) {
        if (context == null || msg == null) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
