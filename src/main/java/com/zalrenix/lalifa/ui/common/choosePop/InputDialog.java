/*
 * Shows a full-width dialog at the bottom of the screen for typing a comment. show focuses the
 * text box and opens the keyboard after a 500 ms delay. The send button first sends a logged-out
 * user to the login screen and toasts on empty text. Otherwise it posts the text under
 * "add_comment_lv1" for type 0 or "add_comment_lv2" for type 1, then closes the dialog. Every
 * dismiss posts "close_comment" with "0" and then clears the RxManager, so listeners hear of the
 * close whether or not anything was sent.
 */
package com.zalrenix.lalifa.ui.common.choosePop;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrenix.base.control.ToastUtil;
import com.zalrenix.base.manager.UiManager;
import com.zalrenix.base.util.StringUtil;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.ui.login.LoginActivity;
import com.zalrenix.lalifa.utils.UserUtil;
import com.zalrenix.lalifa.weight.baserx.RxManager;

import java.util.Timer;
import java.util.TimerTask;

public class InputDialog extends Dialog {

    public Context mContext;
    public View mRootView;
    @BindView(R.id.input_ed)
    EditText inputEd;
    @BindView(R.id.send_tv)
    TextView sendTv;
    private RxManager rxManager = new RxManager();
    private int mType;
    private String hint;

    public InputDialog(@NonNull Context context, int type, String hint) {
        super(context, R.style.style_dialog1);
        // init reads neither type nor hint, so it can run before they are assigned; show and
        // onViewClicked read them later.
        init(context);
        mType = type;
        this.hint = hint;
    }

    public void init(final Context mContext){
        this.mContext = mContext;
        mRootView = LayoutInflater.from(mContext).inflate(R.layout.popup_comment_pl, null);
        setContentView(mRootView);
        // Binding right after setContentView lets the ids in popup_comment_pl be found through the
        // dialog.
        ButterKnife.bind(this);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // A MATCH_PARENT width combined with BOTTOM gravity lays the dialog out as a full-width
        // strip along the screen's lower edge.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM);
    }

    public void show() {
        super.show();
        // Only type 1 replaces the layout's hint with the given text.
        if (mType==1){
            inputEd.setHint(hint);
        }
        inputEd.setFocusable(true);
        inputEd.setFocusableInTouchMode(true);
        inputEd.requestFocus();
        // The keyboard is requested 500 ms later on a Timer thread, after the dialog window has
        // had time to appear; the flag 1 is InputMethodManager.SHOW_IMPLICIT.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(inputEd, 1);
            }
        }, 500);
    }

    @OnClick(R.id.send_tv)
    public void onViewClicked() {
        if (!UserUtil.isLogin()) {
            UiManager.switcher(mContext, LoginActivity.class);
            return;
        }
        if (StringUtil.isNullOrEmpty(inputEd.getText().toString())){
            ToastUtil.show("请输入内容",mContext);
            return;
        }
        // A type other than 0 or 1 posts no comment but still closes the dialog.
        switch (mType) {
            case 0:

                rxManager.post("add_comment_lv1", inputEd.getText().toString());
                break;
            case 1:
                rxManager.post("add_comment_lv2", inputEd.getText().toString());
                break;
        }
        dismiss();
    }

    /**
     * Overrides Dialog.dismiss, so a successful send posts the add event first and then
     * "close_comment".
     */
    public void dismiss() {
        super.dismiss();
        Log.d("dismiss", "------------close_comment");
        rxManager.post("close_comment", "0");
        rxManager.clear();
    }

}
