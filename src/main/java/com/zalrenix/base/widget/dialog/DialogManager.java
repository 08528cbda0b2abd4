/*
 * Builds and shows the app's modal dialogs through static calls. The three show methods share one
 * SweetAlertDialog slot, so each call first dismisses whatever the slot still shows and then fills
 * it with a new warning, error or progress dialog. The dlg and input methods instead build a fresh
 * P2pAlertDialog on every call and report button presses by posting a Message to the caller's
 * Handler. In that Message, what and arg1 pass through unchanged, arg2 usually marks the button (1
 * for positive, 0 for negative), and obj carries the caller's object or the typed text. Several
 * variants can finish a given Activity instead of posting.
 */
package com.zalrenix.base.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zalrenix.base.R;
import com.zalrenix.base.control.ToastUtil;
import com.zalrenix.base.util.StringUtil;

public class DialogManager {

    public final static String alert = "提示";
    public final static String confirm = "确定";
    /**
     * Unlike confirm, this label is not final, so assigning it changes the negative button of
     * dlgTwoBtnCancelInput and inputButton.
     */
    public static String cancel = "取消";
    /**
     * Only the dialog from the most recent show call is kept here; any earlier dialog that is
     * still showing is dismissed when the next one is shown.
     */
    private static SweetAlertDialog mDialog;

    /**
     * Only the confirm button gets the caller's listener. The cancel label is a literal, so
     * changing the static cancel field does not affect this dialog.
     */
    public static void showWarningDialog(Context ctx, String title, String content, SweetAlertDialog.OnSweetClickListener onClickListener) {
        // The old dialog is dismissed before the field is overwritten by the next line.
        if (mDialog != null) {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
            mDialog = null;
        }
        mDialog = new SweetAlertDialog(ctx, SweetAlertDialog.WARNING_TYPE);
        // The setters can be chained because each returns the dialog.
        mDialog.setTitleText(title).setContentText(content).setConfirmText(confirm).setCancelText("取消").setConfirmClickListener(onClickListener);
        mDialog.show();
    }

    /**
     * Uses the same slot handling as the warning dialog but sets only a confirm button, which runs
     * the given listener.
     */
    public static void showErrorDialog(Context ctx, String title, String content, SweetAlertDialog.OnSweetClickListener onClickListener) {
        if (mDialog != null) {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
            mDialog = null;
        }
        mDialog = new SweetAlertDialog(ctx, SweetAlertDialog.ERROR_TYPE);
        mDialog.setConfirmText(confirm).setTitleText(title).setContentText(content).setConfirmClickListener(onClickListener);
        mDialog.show();
    }

    /**
     * Replaces the shared slot with a progress dialog tinted with the colorPrimary resource.
     * Because it is cancelable, the user may close it, and a later show call then finds it not
     * showing and only drops the reference.
     */
    public static void showProgressDialog(Context ctx, String title, int process) {
        if (mDialog != null) {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
            mDialog = null;
        }
        mDialog = new SweetAlertDialog(ctx, SweetAlertDialog.PROGRESS_TYPE);
        mDialog.getProgressHelper().setBarColor(ctx.getResources().getColor(R.color.colorPrimary));
        mDialog.setTitleText(title);
        mDialog.setCancelable(true);
        // The process value is handed to the library's progress helper unchanged; no range check
        // is done here.
        mDialog.getProgressHelper().setProgress(process);
        mDialog.show();
    }

    /**
     * Each button either finishes activity when blnFinish is true or posts a Message. Activity is
     * only dereferenced when blnFinish is true, and handler only when it is false, so the unused
     * one may be null.
     */
    public static void dlgOneBtn(Context mContext, String strContent, String strTitle, Object object,
                                 final int what, final int arg1, final Handler handler, final int flag,
                                 boolean cancelable, final boolean blnFinish, final Activity activity,
                                 String msgConfirm, String msgCancel) {
        final P2pAlertDialog dialog = new P2pAlertDialog(mContext);
        dialog.builder().setTitle(strTitle);
        dialog.setCancelable(cancelable);
        dialog.setCancelBtn(false);
        dialog.setMsg(strContent);
        dialog.setPositiveButton(msgConfirm, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (blnFinish) {
                    activity.finish();
                } else {
                    // obtainMessage takes a pooled Message whose target is this Handler, so
                    // sendToTarget queues it there. For example, what=3 and arg1=7 arrive as
                    // msg.what 3, msg.arg1 7 and msg.arg2 1.
                    handler.obtainMessage(what, arg1, 1, object).sendToTarget();
                }
                dialog.dismiss();
            }
        }).setNegativeButton(msgCancel, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (blnFinish) {
                    activity.finish();
                } else {
                    handler.obtainMessage(what, arg1, 0, object).sendToTarget();
                    dialog.dismiss();
                }
                dialog.dismiss();
            }
        }).show();
    }


    /**
     * Unlike dlgOneBtn, the positive button always posts arg2 1, even when blnFinish is true, so
     * handler must be non-null in every case. Only the negative button may finish the activity.
     */
    public static void dlgTwoBtn(Context mContext, String strContent, String strTitle, Object object,
                                 final int what, final int arg1, final Handler handler, final int flag,
                                 boolean cancelable, final boolean blnFinish, final Activity activity,
                                 String msgConfirm, String msgCancel) {
        final P2pAlertDialog dialog = new P2pAlertDialog(mContext);
        dialog.builder().setTitle(strTitle);
        dialog.setCancelable(cancelable);
        dialog.setMsg(strContent);
        dialog.setPositiveButton(msgConfirm, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                handler.obtainMessage(what, arg1, 1, object).sendToTarget();
                dialog.dismiss();
            }
        }).setNegativeButton(msgCancel, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (blnFinish) {
                    activity.finish();
                } else {
                    handler.obtainMessage(what, arg1, 0, object).sendToTarget();
                    dialog.dismiss();
                }
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Both buttons use the static confirm and cancel labels, post arg2 1 or 0, and then dismiss.
     * Neither button finishes an Activity here.
     */
    public static void dlgTwoBtnCancelInput(final Context mContext, final String strContent, String strTitle, Object object,
                                            final int what, final int arg1, final Handler handler,
                                            boolean cancelable, final boolean blnFinish, final Activity activity) {
        final P2pAlertDialog dialog = new P2pAlertDialog(mContext);
        dialog.builder().setTitle(strTitle);
        dialog.setCancelable(cancelable);
        dialog.setMsg(strContent);
        dialog.setPositiveButton(confirm, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                handler.obtainMessage(what, arg1, 1, object).sendToTarget();
                dialog.dismiss();
            }
        }).setNegativeButton(cancel, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                handler.obtainMessage(what, arg1, 0, object).sendToTarget();
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Passes strContent to setEdt and also reuses it as the toast shown when confirm is pressed
     * with empty input. On success the typed text is posted as a String in obj, with arg2 set to
     * flag rather than 1.
     */
    public static void inputButton(final Context mContext, final String strContent, String strTitle, Object object,
                                   final int what, final int arg1, final Handler handler, final int flag,
                                   boolean cancelable, final boolean blnFinish, final Activity activity) {
        final P2pAlertDialog dialog = new P2pAlertDialog(mContext);
        dialog.builder().setTitle(strTitle);
        dialog.setCancelable(cancelable);
        dialog.setEdt(strContent);
        dialog.setInput(true);

        dialog.setPositiveButton(confirm, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The empty-input branch shows a toast and leaves the dialog open so the user can
                // retry. Only non-empty text closes it.
                if (StringUtil.isNullOrEmpty(dialog.getEdt())) {
                    ToastUtil.show(strContent, mContext);
                } else {
                    handler.obtainMessage(what, arg1, flag, dialog.getEdt().toString()).sendToTarget();
                    dialog.dismiss();
                }
            }
        }).setNegativeButton(cancel, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Cancel posts nothing to the handler; it only closes the dialog, first finishing
                // activity when blnFinish is set.
                if (blnFinish) {
                    activity.finish();
                }
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Works like inputButton but takes caller-supplied button labels and a fixed arg2 of 1 for
     * positive and 0 for negative.
     */
    public static void inputButtonAdd(final Context mContext, final String strContent, String strTitle,
                                      String positive, String negtive, Object object,
                                      final int what, final int arg1, final Handler handler,
                                      boolean cancelable, final boolean blnFinish, final Activity activity) {
        final P2pAlertDialog dialog = new P2pAlertDialog(mContext);
        dialog.builder().setTitle(strTitle);
        dialog.setCancelable(cancelable);
        dialog.setEdt(strContent);
        dialog.setInput(true);

        dialog.setPositiveButton(positive, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (StringUtil.isNullOrEmpty(dialog.getEdt())) {
                    ToastUtil.show(strContent, mContext);
                } else {
                    handler.obtainMessage(what, arg1, 1, dialog.getEdt().toString()).sendToTarget();
                    dialog.dismiss();
                }
            }
        }).setNegativeButton(negtive, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Cancel also posts the field's current text, so the handler receives whatever was
                // typed, possibly nothing, and must check arg2 to tell the two buttons apart.
                handler.obtainMessage(what, arg1, 0, dialog.getEdt().toString()).sendToTarget();
                dialog.dismiss();
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Shows a message line above an input field. strContent becomes the message and doubles as the
     * empty-input toast, strEdtHint goes to setEdt, and strEdtContent goes to setEdtContent. The
     * negative label comes before the positive one in the parameter list.
     */
    public static void inputButtonHasHint(final Context mContext, String strTitle, final String strContent, String strEdtHint, String strEdtContent,
                                          String negtive, String positive,
                                          Object object, final int what, final int arg1, final Handler handler, final int flag,
                                          boolean cancelable, final boolean blnFinish, final Activity activity) {
        final P2pAlertDialog dialog = new P2pAlertDialog(mContext);
        dialog.builder().setTitle(strTitle);
        dialog.setCancelable(cancelable);
        dialog.setMsg(strContent);
        dialog.setEdt(strEdtHint);
        dialog.setEdtContent(strEdtContent);
        dialog.setInputHint(true);

        dialog.setPositiveButton(positive, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (StringUtil.isNullOrEmpty(dialog.getEdt())) {
                    ToastUtil.show(strContent, mContext);
                } else {
                    // As in inputButton, confirmed text goes out with arg2 equal to flag.
                    handler.obtainMessage(what, arg1, flag, dialog.getEdt().toString()).sendToTarget();
                    dialog.dismiss();
                }
            }
        }).setNegativeButton(negtive, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Cancel posts nothing; the activity is finished only when blnFinish is true.
                if (blnFinish) {
                    activity.finish();
                }
                dialog.dismiss();
            }
        }).show();
    }
}
