/*
 * Same bottom comment dialog as InputDialog, but its events carry the "_hui" suffix. show focuses
 * the text box and opens the keyboard after 500 ms. Send redirects a logged-out user to login and
 * toasts on empty text. Otherwise it posts the text under "add_comment_lv1_hui" for type 0 or
 * "add_comment_lv2_hui" for type 1 and closes. Every dismiss posts "close_comment_hui" with "0"
 * and then clears the RxManager, so listeners of this variant hear of each close.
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

public class InputDialog1 extends Dialog {

    public Context mContext;
    public View mRootView;
    @BindView(R.id.input_ed)
    EditText inputEd;
    @BindView(R.id.send_tv)
    TextView sendTv;
    private RxManager rxManager = new RxManager();
    private int mType;
    private String hint;

    public InputDialog1(@NonNull Context context, int type, String hint) {
        super(context, R.style.style_dialog1);
        // init uses neither mType nor hint, so assigning them afterwards is enough for show and
        // onViewClicked.
        init(context);
        mType = type;
        this.hint = hint;
    }

    public void init(final Context mContext){
        this.mContext = mContext;
        mRootView = LayoutInflater.from(mContext).inflate(R.layout.popup_comment_pl, null);
        setContentView(mRootView);
        // Bound after setContentView so input_ed and send_tv can be found in the inflated
        // popup_comment_pl.
        ButterKnife.bind(this);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // A full width plus BOTTOM gravity pins the dialog as a strip across the bottom of the
        // screen.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM);
    }

    public void show() {
        super.show();
        // The passed hint applies only for type 1; type 0 keeps the hint from the layout.
        if (mType==1){
            inputEd.setHint(hint);
        }
        inputEd.setFocusable(true);
        inputEd.setFocusableInTouchMode(true);
        inputEd.requestFocus();
        // The keyboard is shown after a 500 ms delay from a Timer thread once the window is up;
        // flag 1 is InputMethodManager.SHOW_IMPLICIT.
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
        // For types outside 0 and 1 nothing is posted, but dismiss below still runs.
        switch (mType) {
            case 0:

                rxManager.post("add_comment_lv1_hui", inputEd.getText().toString());
                break;
            case 1:
                rxManager.post("add_comment_lv2_hui", inputEd.getText().toString());
                break;
        }
        dismiss();
    }

    /**
     * Overrides Dialog.dismiss, so the close event follows any send and fires however the dialog
     * is closed through dismiss.
     */
    public void dismiss() {
        super.dismiss();
        Log.d("dismiss", "------------close_comment");
        rxManager.post("close_comment_hui", "0");
        rxManager.clear();
    }

}
