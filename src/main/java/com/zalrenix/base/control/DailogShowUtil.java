package com.zalrenix.base.control;

import android.app.Activity;
import android.app.ProgressDialog;

public class DailogShowUtil {

    private static ProgressDialog dialog;

    public static void dialogShow(Activity activity) {
        dialogDissmiss();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        dialog = new ProgressDialog(activity);
        dialog.setMessage("加载中...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public static void dialogDissmiss() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                // The owning window is already gone.
            }
        }
        dialog = null;
    }
}
