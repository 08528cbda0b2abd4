/*
 * Shows a full-width centered popup for a 4-character room PIN. onCreate binds the views, stores
 * each completed PIN in code, and shows the pay button only when type is nonzero. Confirm checks
 * the stored code, then closes the popup and posts the code under "pass_code". Pay posts
 * "pay_live_room" with "cg" and closes. Close and exit only dismiss. The popup's RxManager is
 * cleared when it is dismissed.
 */
package com.zalrenix.lalifa.ui.common.choosePop;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.zalrenix.base.control.ToastUtil;
import com.zalrenix.base.util.StringUtil;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.model.NewsResponse;
import com.zalrenix.lalifa.weight.baserx.RxManager;

import io.reactivex.annotations.NonNull;

public class InputPassPop extends CenterPopupView {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.close_iv)
    ImageView closeIv;
    @BindView(R.id.inputcode_editlinear)
    PinEntryEditText inputcodeEditlinear;
    @BindView(R.id.sure_tv)
    TextView sureTv;
    @BindView(R.id.exit_tv)
    TextView exitTv;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.pay)
    TextView tvPay;
    @SuppressLint("HandlerLeak")
    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 4002) {
                NewsResponse resp = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case 3075:

                        break;
                }
            }
        }
    };
    private int mType;
    private Activity activity;
    private RxManager rxManager = new RxManager();
    /**
     * Written only by the PIN listener, so it is null until a PIN is completed and afterwards
     * holds the last completed entry.
     */
    private String code;
    private String liveType = "0";


    public InputPassPop(@NonNull Activity activity, int type) {
        super(activity);
        this.activity = activity;
        this.mType = type;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must come first, because the listener and visibility calls below use bound
        // fields.
        ButterKnife.bind(this);
        inputcodeEditlinear.setOnPinEnteredListener(new PinEntryEditText.OnPinEnteredListener() {
            @Override
            public void onPinEntered(CharSequence str) {
                // The PIN box reports here when an entry is completed, and the entry is converted
                // to a String for the length check on confirm.
                code = str.toString();
            }
        });
        // Type 0 hides the pay button; any other value shows it.
        if (mType==0){
            tvPay.setVisibility(View.GONE);
        }else
            tvPay.setVisibility(View.VISIBLE);

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_input_pass;
    }

    @Override
    protected int getMaxWidth() {
        // A factor of 1 lets the popup use the whole window width: a 1080-pixel window gives 1080.
        return (int) (XPopupUtils.getWindowWidth(activity) * 1f);
    }


    @OnClick({R.id.close_iv, R.id.sure_tv, R.id.exit_tv ,R.id.pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_iv:
                dismiss();
                break;
            case R.id.sure_tv:
                // A null, empty or wrong-length code toasts and keeps the popup open: "123" fails,
                // while "1234" passes.
                if (StringUtil.isNullOrEmpty(code) || code.length() != 4) {
                    ToastUtil.show("请输入房间密码", activity);
                    return;
                }
                dismiss();
                // The popup is dismissed before the code is posted, whereas pay below posts first
                // and then dismisses.
                rxManager.post("pass_code", code);
                break;
            case R.id.exit_tv:
                dismiss();
                break;
            case R.id.pay:
                rxManager.post("pay_live_room", "cg");
                dismiss();
                break;
        }
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Clears this popup's RxManager after each dismissal, whichever button caused it.
        rxManager.clear();
    }
}
