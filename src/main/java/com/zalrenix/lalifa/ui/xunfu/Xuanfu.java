/*
 * Uses the activity_xuanfu layout. Its three ButterKnife-bound buttons share one click handler
 * that finishes the activity, so no button does anything the others don't.
 */
package com.zalrenix.lalifa.ui.xunfu;

import android.view.View;
import android.widget.Button;

import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.base.BaseActivity;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * A floating panel of three buttons; any of them closes it.
 */
public class Xuanfu extends BaseActivity {
    @BindView(R.id.btn1)
    Button btn1;
    @BindView(R.id.btn2)
    Button btn2;
    @BindView(R.id.btn3)
    Button btn3;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_xuanfu;
    }

    @OnClick({R.id.btn1, R.id.btn2, R.id.btn3})
    public void onViewClicked(View view) {
        finish();
    }
}
