/*
 * A bottom popup bound to one user id that offers three actions. The first opens JubaoTypeActivity
 * with the uid and closes the popup. The second posts the uid through UserApi.postMethod with
 * request code 3098, and the third only closes the popup. The constructor stores the Activity, the
 * uid and a boolean that onCreate uses to choose the label of pinbiTv. Server replies come back
 * through the handler: a 4001 reply shows the response message, and a 4002 reply with arg1 3098
 * shows the message, dismisses the popup and posts a "pinbi" event through the RxManager, which
 * onDismiss clears.
 */
package com.zalrenix.lalifa.ui.common.choosePop;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.BottomPopupView;
import com.zalrenix.base.control.ToastUtil;
import com.zalrenix.base.manager.UiManager;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.api.UserApi;
import com.zalrenix.lalifa.base.BaseActivity;
import com.zalrenix.lalifa.model.NewsResponse;
import com.zalrenix.lalifa.ui.home.JubaoTypeActivity;
import com.zalrenix.lalifa.weight.baserx.RxManager;

import io.reactivex.annotations.NonNull;

import java.util.HashMap;
import java.util.Map;

public class JuBaoPop extends BottomPopupView {
    @BindView(R.id.jubao_tv)
    TextView jubaoTv;
    @BindView(R.id.pinbi_tv)
    TextView pinbiTv;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.ll)
    LinearLayout ll;
    private Activity activity;
    private int uid;
    private RxManager rxManager = new RxManager();
    private boolean mType;

    /**
     * The Activity must also be a BaseActivity, because send() casts it to one; any other Activity
     * makes that cast throw ClassCastException when the 3098 action is tapped.
     */
    public JuBaoPop(@NonNull Activity context, int uid, boolean type) {
        super(context);
        activity = context;
        this.uid = uid;
        this.mType = type;
        Log.d("asdasdas", uid + "--------------");
    }

    @SuppressLint("HandlerLeak")
    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 4001:
                    try {
                        // A failure while reading the reply, such as msg.obj not being a
                        // NewsResponse, is caught and printed, and the popup stays open.
                        ToastUtil.show(((NewsResponse) msg.obj).getMsg(), activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 4002:
                    NewsResponse response = (NewsResponse) msg.obj;
                    // Only arg1 3098, the same code send() passes to UserApi.postMethod, is
                    // handled; any other code under 4002 is ignored.
                    switch (msg.arg1) {
                        case 3098:
                            ToastUtil.show(response.getMsg(), activity);
                            dismiss();
                            rxManager.post("pinbi", "cg");
                            break;
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must come before the label is set, since pinbiTv stays null until ButterKnife
        // fills it.
        ButterKnife.bind(this);
       if (mType){
           pinbiTv.setText("取消屏蔽");
       }else {
           pinbiTv.setText("屏蔽");
       }

    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        rxManager.clear();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_jubao;
    }

    private void send() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", uid);
        UserApi.postMethod(handler, activity, 3098, 3098, map, "https://www.app.example/api/user/shield", (BaseActivity) activity);
    }

    @OnClick({R.id.jubao_tv, R.id.pinbi_tv, R.id.cancel_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.jubao_tv:
                Map<String, Object> map = new HashMap<>();
                map.put("uid", uid);
                UiManager.switcher(activity, map, JubaoTypeActivity.class);
                // Dismissed right after the switch; the 3098 action instead leaves dismissal to
                // the handler on success.
                dismiss();
                break;
            case R.id.pinbi_tv:
                // Does not dismiss here: the popup closes only when a 4002/3098 reply arrives and
                // stays open after a 4001 reply.
                send();
                break;
            case R.id.cancel_tv:
                dismiss();
                break;
        }
    }
}
