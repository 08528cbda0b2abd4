/*
 * Center popup that changes the account's bound phone number in two verified steps: a code is sent
 * to the currently bound number, another to the new number the user types, and then both codes and
 * the new number are submitted together. Clicks arrive in onViewClicked, which checks the inputs
 * and calls getsms or change. These post through UserApi with the shared handler, whose replies
 * come back as messages carrying the request code in arg1. The result field and the two countdown
 * helpers are shared between these steps, and the countdowns must be created in onCreate before a
 * send click starts them.
 */
package com.zalrenix.lalifa.ui.common.choosePop;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.zalrenix.base.control.DailogShowUtil;
import com.zalrenix.base.control.ToastUtil;
import com.zalrenix.base.util.StringUtil;
import com.zalrenix.base.widget.TimeCountTextViewUtil;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.api.UserApi;
import com.zalrenix.lalifa.base.BaseActivity;
import com.zalrenix.lalifa.model.NewsResponse;
import com.zalrenix.lalifa.utils.PreferencesManager;
import com.zalrenix.lalifa.weight.baserx.RxManager;

import java.util.HashMap;

/**
 * 修改绑定手机号Pop
 */
public class ChangePhonePop extends CenterPopupView {


    @BindView(R.id.close_iv)
    ImageView closeIv;
    @BindView(R.id.old_phone_tv)
    TextView oldPhoneTv;
    @BindView(R.id.code_ed)
    EditText codeEd;
    @BindView(R.id.sen_tv)
    TextView senTv;
    @BindView(R.id.phone_ed)
    EditText phoneEd;
    @BindView(R.id.code_ed2)
    EditText codeEd2;
    @BindView(R.id.sen_tv2)
    TextView senTv2;
    @BindView(R.id.sure_tv)
    TextView sureTv;
    private Activity mContext;
    private String phone;

    /**
     * phone is the currently bound number; it is shown in oldPhoneTv and is where the first code
     * is sent. mContext must be a BaseActivity because getsms and change cast it to one.
     */
    public ChangePhonePop(Activity mContext, String phone) {
        super(mContext);
        this.mContext = mContext;
        this.phone = phone;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must come first: every field used below and in onViewClicked stays null until
        // ButterKnife.bind fills it from the layout.
        ButterKnife.bind(this);

        oldPhoneTv.setText("已绑定手机号："+phone);

        // Each send button has its own TimeCountTextViewUtil, so the old-number and new-number
        // countdowns run independently; getsms starts them and onDismiss ends them.
        timeCountUtil=new TimeCountTextViewUtil(senTv, 60000, 1000, mContext, 0,0);
        timeCountUtil1=new TimeCountTextViewUtil(senTv2, 60000, 1000, mContext, 0,0);

    }


    @Override
    protected int getMaxWidth() {
        // Caps the popup at 85% of the window width; for example, a 1080 px wide window gives 918.
        return (int) (XPopupUtils.getWindowWidth(mContext) * .85f);
    }

    @OnClick({R.id.close_iv, R.id.sen_tv, R.id.sen_tv2, R.id.sure_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_iv:
                this.dismiss();

                break;
            case R.id.sen_tv:
                // The first code always goes to the number passed to the constructor, not to
                // anything typed, so only that value is checked here.
                if (StringUtil.isNullOrEmpty(phone)) {
                    ToastUtil.show("手机号不能为空", mContext);

                } else {
                    getsms(1);
                }


                break;
            case R.id.sen_tv2:
                if (StringUtil.isNullOrEmpty(phoneEd.getText().toString())) {
                    ToastUtil.show("手机号不能为空", mContext);

                } else {
                    getsms(2);
                }
                break;
            // The three fields are checked in this order and only the first empty one is reported;
            // change runs only when all three have text. Nothing here checks the format of the new
            // number.
            case R.id.sure_tv:
                if (StringUtil.isNullOrEmpty(codeEd.getText().toString())) {
                    ToastUtil.show("验证码不能为空", mContext);

                } else if (StringUtil.isNullOrEmpty(codeEd2.getText().toString())) {
                    ToastUtil.show("验证码不能为空", mContext);

                }else if (StringUtil.isNullOrEmpty(phoneEd.getText().toString())) {
                    ToastUtil.show("手机号不能为空", mContext);

                } else {
                    change();
                }


                break;
        }
    }

    public void hideProgress() {
        try {
            // Any exception from closing the progress dialog is swallowed, so the handler still
            // goes on to show its toast.
            DailogShowUtil.dialogDissmiss();
        } catch (Exception ignored) {

        }
    }


    /**
     * Holds the last response cast from a handler message; both branches overwrite it.
     */
    NewsResponse<String> result;

    @SuppressLint("HandlerLeak")
    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {


                case 4001:
                    hideProgress();
                    // Only this branch guards the cast and the getMsg call, so an unexpected obj
                    // here just prints a stack trace.
                    try {
                        result = (NewsResponse<String>) msg.obj;
                        ToastUtil.show(result.getMsg(), mContext);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 4002:
                    hideProgress();
                    result = (NewsResponse<String>) msg.obj;
                    // arg1 区分请求：2000 发送验证码，3055 修改手机号
                    switch (msg.arg1) {
                        case 2000:

                            ToastUtil.show("验证码已发送", mContext);


                            break;
                        case 3055:
                            ToastUtil.show(result.getMsg(), mContext);
                            // The new number is read from phoneEd when the reply arrives, so it is
                            // whatever the field holds then. It is saved under "phone" before "cg"
                            // is posted under the "safe" tag through rxManager and the popup
                            // closes.
                            PreferencesManager.getInstance().putString("phone", phoneEd.getText().toString());
                            
                            rxManager.post("safe","cg");

                            dismiss();
                            break;

                        default:
                            break;
                    }

                    break;
                default:
                    break;
            }
        }
    };

    private TimeCountTextViewUtil timeCountUtil;
    private TimeCountTextViewUtil timeCountUtil1;
    private RxManager rxManager=new RxManager();

    /**
     * type 1 sends to the bound number and starts the first countdown; any other value sends to
     * the typed new number and starts the second. The countdown starts before the request is made,
     * whatever its outcome. Both kinds use request code 2000, so the handler's 2000 case shows the
     * same toast for either.
     */
    private void getsms(int type) {
        HashMap<String, Object> params = new HashMap<>();
        if (type == 1) {
            params.put("phone", phone);
            timeCountUtil.start();

        } else {
            params.put("phone", phoneEd.getText().toString());
            timeCountUtil1.start();

        }

        UserApi.postMethod(handler, mContext, 2000, 2000, params, "https://www.app-server.example/api/captcha/send",
                (BaseActivity) mContext);
    }

    /**
     * Sends the code for the old number as captcha, and the new number with its own code as
     * new_phone and new_captcha; the old number itself is not sent. Code 3055 routes the reply to
     * the 3055 case in the handler.
     */
    private void change() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("captcha",codeEd.getText().toString());
        params.put("new_phone",phoneEd.getText().toString());
        params.put("new_captcha",codeEd2.getText().toString());
        UserApi.postMethod(handler, mContext, 3055, 3055, params, "https://www.app-server.example/api/phone/change",
                (BaseActivity) mContext);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        if (timeCountUtil != null) {
            timeCountUtil.onFinish();
            timeCountUtil.cancel();
        }

        if (timeCountUtil1 != null) {
            timeCountUtil1.onFinish();
            timeCountUtil1.cancel();
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_change_phone;
    }
}
