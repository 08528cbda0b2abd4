package com.zalrenix.lalifa.ui.common.choosePop;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.lxj.xpopup.core.BottomPopupView;
import com.zalrenix.base.manager.UiManager;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.ui.home.FabutieziActivity;
import com.zalrenix.lalifa.ui.home.mode.DongtaiBean;

import java.util.HashMap;
import java.util.Map;

import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * Bottom sheet of a post's share button: 转发 opens FabutieziActivity as a forward (type 4) of the post.
 */
public class SharePop extends BottomPopupView {
    private FragmentActivity mContext;
    private DongtaiBean bean;

    public SharePop(FragmentActivity mContext, DongtaiBean bean) {
        super(mContext);
        this.mContext = mContext;
        this.bean = bean;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_share;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
    }

    @OnClick({R.id.zhuanfa_tv, R.id.cancel_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.zhuanfa_tv:
                Map<String, Object> map = new HashMap<>();
                map.put("type", 4);
                map.put("id", bean.getArticle_id());
                UiManager.switcher(mContext, map, FabutieziActivity.class);
                dismiss();
                break;
            case R.id.cancel_tv:
                dismiss();
                break;
        }
    }
}
