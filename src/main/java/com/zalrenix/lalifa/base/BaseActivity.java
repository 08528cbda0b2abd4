package com.zalrenix.lalifa.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zalrenix.base.AppManager;
import com.zalrenix.base.control.ToastUtil;
import com.zalrenix.lalifa.api.UserApi;
import com.zalrenix.lalifa.utils.Urls;
import com.zalrenix.lalifa.weight.baserx.RxManager;

import java.io.File;
import java.util.List;

import cc.shinichi.library.ImagePreview;

import butterknife.ButterKnife;

/**
 * Every screen: shows getLayoutResource(), binds the views, then calls onInitView(). The views stay bound
 * after onDestroy, as the screens use them after calling it. Replies of
 * UserApi come back through handler to handleMsg.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Activity mContext;
    public Handler handler;
    protected RxManager mRxManager;
    protected int displayWidth;
    private ProgressDialog progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        AppManager.getAppManager().addActivity(this);
        mRxManager = new RxManager();
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (!isFinishing()) handleMsg(msg);
            }
        };
        displayWidth = getResources().getDisplayMetrics().widthPixels;
        setContentView(getLayoutResource());
        ButterKnife.bind(this);
        onInitView();
    }

    protected abstract int getLayoutResource();

    protected void onInitView() {
    }

    protected void handleMsg(Message msg) {
    }

    public void showMessage(String msg) {
        ToastUtil.show(msg, this);
    }

    public void showProgress(String msg) {
        if (progress == null) progress = new ProgressDialog(this);
        progress.setMessage(msg);
        if (!isFinishing()) progress.show();
    }

    public void hideProgress() {
        if (progress != null && progress.isShowing()) progress.dismiss();
    }

    public void hintKbTwo() {
        View focus = getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focus != null && imm != null) imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }

    public void setUploadFileImage(File file, String type) {
        showProgress("上传中");
        UserApi.uploadOneFile(this, Urls.UP_FILE, file, type, handler, this);
    }

    /** Full-screen preview of the images, from the one at index on. */
    public void startPreview(List<String> images, int index) {
        ImagePreview.getInstance().setContext(this).setIndex(index).setImageList(images)
                .setShowIndicator(true).setEnableClickClose(true).start();
    }

    public void imageShow(int index, List<String> images) {
        startPreview(images, index);
    }

    public void startPreview(String image) {
        startPreview(java.util.Collections.singletonList(image), 0);
    }

    @Override
    protected void onDestroy() {
        hideProgress();
        mRxManager.clear();
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }
}
