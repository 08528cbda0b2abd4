/*
 * Shows a consent dialog with text about sensitive data the app may collect, two underlined links
 * and a confirm button. On creation it reads its arguments and posts a request for system
 * parameters; the success reply fills registerContent, which the rule link later passes to a web
 * content page. The confirm button calls the registered confirm listener, if any, and then
 * dismisses. When the type argument is 1, the back key also finishes the host activity.
 */
package com.zalrenix.lalifa.ui.common;

import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalrenix.base.manager.UiManager;
import com.zalrenix.base.util.GsonUtil;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.api.UserApi;
import com.zalrenix.lalifa.base.BaseActivity;
import com.zalrenix.lalifa.base.BaseDialogFragment;
import com.zalrenix.lalifa.model.NewsResponse;
import com.zalrenix.lalifa.model.ParamsBean;

import java.util.HashMap;
import java.util.Map;

public class ProtcalDialogFragment extends BaseDialogFragment {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.login_rule_btn)
    TextView loginRuleBtn;
    @BindView(R.id.login_privacy)
    TextView loginPrivacy;
    @BindView(R.id.btn_right)
    TextView btnRight;
    private Unbinder unbinder;

    private String title;
    private String content;
    private String leftBtn;
    private String rightBtn;
    private String registerContent;
    /**
     * -1 means no arguments were read; getInt returns 0 for a missing key, so a bundle without
     * "type" sets 0, and only 1 enables the back-key handling.
     */
    private int jumpType = -1;

    @Override
    protected int getLayoutResource() {
        return R.layout.common_dialog_fragment_protcal;
    }

    @Override
    protected void handleMsg(Message msg) {
        // On failure the progress indicator is hidden and any attached object is shown through its
        // toString.
        switch (msg.what) {
            /**操作失败**/
            case 4001:
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                break;
            case 4002:
                NewsResponse bean = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    // 8024 matches the id getParam sends, so only that reply updates
                    // registerContent.
                    case 8024:
                        // A failed parse leaves registerContent null.
                        ParamsBean mainBean = GsonUtil.getObject(GsonUtil.getJson(bean.getData()), ParamsBean.class);
                        if (mainBean != null) {
                            registerContent = mainBean.getUser_rule();
                        }

                        break;
                }
                break;

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional; without them every field keeps its default and jumpType stays
        // -1.
        Bundle argument = getArguments();
        if (argument != null) {
            title = argument.getString("title");
            content = argument.getString("content");
            leftBtn = argument.getString("leftBtn");
            rightBtn = argument.getString("rightBtn");
            jumpType = argument.getInt("type");
        }

        // The request goes out from onCreate, before any view exists; its reply handling only sets
        // registerContent, so it does not depend on the views being bound.
        getParam();

    }

    private void getParam() {
        // If mContext is not a BaseActivity, this cast throws ClassCastException.
        UserApi.postMethod(handler, mContext, 8024,
                8024, null, "http://www.app-host.example//app/syssysparam/list/json", (BaseActivity) mContext);
    }

    @Override
    protected void onInitView() {
        tvContent.setText("在此将向您说明：\n" +
                "      为了帮助您更好的使用本APP，我们可能会收集手机地理位置、存储权限、摄像头等敏感信息,您有权利拒绝或撤回授权；");
        loginRuleBtn.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        loginPrivacy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        // The key listener is installed only when type is 1; it finishes the host activity on back
        // and returns false, so the dialog still gets its own default handling of the key.
        if (jumpType == 1) {
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_BACK:
                            getActivity().finish();
                            break;
                    }
                    return false;
                }
            });
        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder kept here is the one onDestroyView releases; binding after
        // super.onCreateView means the base class supplies the inflated view.
        unbinder = ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind throws if it is called twice, so this relies on onDestroyView running once per
        // onCreateView.
        unbinder.unbind();
    }

    public interface OnOperationConfirmListen {
        void setOperationConfirm();
    }

    /**
     * Optional; when it is null, the confirm button just dismisses.
     */
    private OnOperationConfirmListen mOnOperationConfirmListen;

    public void setOnOperationConfirmListen(OnOperationConfirmListen operationConfirmListen) {
        mOnOperationConfirmListen = operationConfirmListen;
    }


    /**
     * The rule link opens the web page with registerContent, null until the parameters load. The
     * privacy case builds a map but opens nothing.
     */
    @OnClick({R.id.login_rule_btn, R.id.login_privacy, R.id.btn_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_rule_btn:
                Map<String, Object> map = new HashMap<>();
                map.put("title", "注册协议");
                map.put("content", registerContent);
                UiManager.switcher(mContext, map, WebviewContentActivity.class);
                break;
            case R.id.login_privacy:
                map = new HashMap<>();
                map.put("title", "隐私政策");
                break;
            case R.id.btn_right:
                if (mOnOperationConfirmListen != null) {
                    mOnOperationConfirmListen.setOperationConfirm();
                }
                dismiss();
                break;
        }

    }



    public interface OnOperationCancelListen {
        void setOperationCancel();
    }

    private OnOperationCancelListen mOnOperationCancelListen;

    public void setOnOperationCancelListen(OnOperationCancelListen operationCancelListen) {
        mOnOperationCancelListen = operationCancelListen;
    }
}
