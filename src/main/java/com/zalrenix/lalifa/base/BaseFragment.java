/*
 * Base class for tab-page fragments. onAttach stores the host activity, onCreate creates the
 * RxManager and a handler bound to the main looper, onCreateView inflates the subclass layout, and
 * onViewCreated then calls onInitView once the view exists. onDestroy clears the RxManager before
 * the superclass tears down.
 */
package com.zalrenix.lalifa.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrenix.base.control.ToastUtil;
import com.zalrenix.lalifa.weight.baserx.RxManager;

/**
 * Every tab page: onCreateView inflates getLayoutResource() (subclasses bind it), onInitView()
 * runs once the view exists. Replies of UserApi come back through handler to handleMsg.
 */
public abstract class BaseFragment extends Fragment {
    protected Activity mContext;
    public Handler handler;
    protected RxManager mRxManager;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This cast fails with ClassCastException unless the host context is an Activity.
        mContext = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRxManager = new RxManager();
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // isAdded guards against messages that arrive after detach, so handleMsg runs on
                // the main thread only while the fragment has a host.
                if (isAdded()) handleMsg(msg);
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself; the container only resolves layout parameters.
        return inflater.inflate(getLayoutResource(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onInitView();
    }

    protected abstract int getLayoutResource();

    protected void onInitView() {
    }

    protected void handleMsg(Message msg) {
    }

    public void showMessage(String msg) {
        ToastUtil.show(msg, mContext);
    }

    public void showProgress(String msg) {
        // Does nothing when the host is not a BaseActivity; hideProgress below behaves the same
        // way.
        if (mContext instanceof BaseActivity) ((BaseActivity) mContext).showProgress(msg);
    }

    public void hideProgress() {
        if (mContext instanceof BaseActivity) ((BaseActivity) mContext).hideProgress();
    }

    @Override
    public void onDestroy() {
        mRxManager.clear();
        super.onDestroy();
    }
}
