/*
 * Shows a centered popup with a text box and two buttons, with views bound in onCreate before any
 * click can reach onClick. The left button hides the keyboard and closes the popup. The right
 * button hides the keyboard and posts the typed text under the "huifu" key through this popup's
 * own RxManager, or shows a toast if the box is empty. The RxManager is cleared when the popup is
 * dismissed.
 */
package com.zalrenix.lalifa.ui.common.choosePop;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.KeyboardUtils;
import com.lxj.xpopup.util.XPopupUtils;
import com.zalrenix.base.control.ToastUtil;
import com.zalrenix.base.util.StringUtil;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.model.NewsResponse;
import com.zalrenix.lalifa.weight.baserx.RxManager;

import io.reactivex.annotations.NonNull;

public class HuifuPop extends CenterPopupView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    EditText tvContent;
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.line)
    TextView line;
    @BindView(R.id.btn_right)
    TextView btnRight;
    @SuppressLint("HandlerLeak")
    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 4002) {
                NewsResponse resp = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case 3075:
                        ToastUtil.show(resp.getMsg(), activity);
                        dismiss();
                        break;
                }
            }
        }
    };
    private int mType;
    private Activity activity;
    /**
     * Used by the send button to post the text and cleared in onDismiss, so its lifetime matches
     * one showing of the popup.
     */
    private RxManager rxManager = new RxManager();
    private String url;

    public HuifuPop(@NonNull Activity activity, int type) {
        super(activity);
        this.activity = activity;
        this.mType = type;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Bound after super.onCreate so the views of pop_huifu exist when their ids are looked up.
        ButterKnife.bind(this);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_huifu;
    }

    @Override
    protected int getMaxWidth() {
        // Caps the width at three quarters of the window: a 1080-pixel window gives (int)(1080 *
        // 0.75) = 810.
        return (int) (XPopupUtils.getWindowWidth(activity) * 0.75f);
    }


    @OnClick({R.id.btn_left, R.id.btn_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                KeyboardUtils.hideSoftInput(HuifuPop.this);
                dismiss();
                break;
            case R.id.btn_right:
                // Only non-empty text is posted. The popup is not dismissed on this path, so it
                // stays open after sending.
                if (!StringUtil.isNullOrEmpty(tvContent.getText().toString())) {
                    KeyboardUtils.hideSoftInput(HuifuPop.this);
                    rxManager.post("huifu", tvContent.getText().toString());
                } else {
                    ToastUtil.show("请输入内容", activity);
                }


                break;
        }
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        rxManager.clear();
    }
}
