/*
 * Shows a confirmation dialog whose title, text, button labels and mode come from the fragment's
 * arguments. onCreate copies the arguments into fields, onCreateView binds the views, and
 * onInitView writes the texts and applies the mode. Mode 1 leaves only the right button and
 * ignores the back key. Each button calls its listener if one was set, then dismisses the dialog.
 */
package com.zalrenix.lalifa.ui.common.choosePop;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalrenix.base.util.StringUtil;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.base.BaseDialogFragment;

/**
 * 公用操作确认对话框
 */
public class OperationDialogFragment extends BaseDialogFragment {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.btn_right)
    TextView btnRight;
    @BindView(R.id.line)
    TextView line;

    /**
     * Binding in onCreateView returns this, and onDestroyView releases it.
     */
    Unbinder unbinder;

    private String title;
    private String content;
    private String leftBtn;
    private String rightBtn;

    /**
     * Stays -1 only when no arguments are given; with arguments that lack "type", getInt returns
     * 0. Both values give the normal two-button layout.
     */
    private int jumpType = -1;// 1 只保留确定按钮并屏蔽返回键

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle =getArguments();
        if(bundle != null){
            title = bundle.getString("title");
            content = bundle.getString("content");
            leftBtn = bundle.getString("leftBtn");
            rightBtn = bundle.getString("rightBtn");
            jumpType = bundle.getInt("type");
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_fragment_operation;
    }

    @Override
    protected void onInitView() {
        tvTitle.setText(title);
        tvContent.setText(content);
        // A null or empty label falls back to the default text.
        btnLeft.setText(!StringUtil.isNullOrEmpty(leftBtn) ? leftBtn : "再想想");
        btnRight.setText(!StringUtil.isNullOrEmpty(rightBtn) ? rightBtn : "确定");

        if (jumpType == 1) {
            btnLeft.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            // With the left button and divider hidden, only the right button gets the bordered
            // drawable.
            btnRight.setBackground(mContext.getResources().getDrawable(R.drawable.shape_crile_bian_main));

            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {

                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Returning true consumes the back key so it cannot close the dialog; all
                    // other keys pass through.
                    if (keyCode == KeyEvent.KEYCODE_BACK)
                        return true;
                    else
                        return false;
                }
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void handleMsg(Message msg) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.btn_left, R.id.btn_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                // Both listeners are optional, and either button dismisses the dialog even when
                // none is set.
                if (mOnOperationCancelListen != null) {
                    mOnOperationCancelListen.setOperationCancel();
                }
                dismiss();
                break;
            case R.id.btn_right:
                if (mOnOperationConfirmListen != null) {
                    mOnOperationConfirmListen.setOperationConfirm();
                }
                dismiss();
                break;
        }
    }

    public interface OnOperationConfirmListen {
        void setOperationConfirm();
    }

    public interface OnOperationCancelListen {
        void setOperationCancel();
    }

    private OnOperationConfirmListen mOnOperationConfirmListen;

    /**
     * The listener is read at click time, so one set after the dialog is shown still applies.
     */
    public void setOnOperationConfirmListen(OnOperationConfirmListen onOperationConfirmListen) {
        mOnOperationConfirmListen = onOperationConfirmListen;
    }

    private OnOperationCancelListen mOnOperationCancelListen;

    public void setOnOperationCancelListen(OnOperationCancelListen onOperationCancelListen) {
        mOnOperationCancelListen = onOperationCancelListen;
    }

}
