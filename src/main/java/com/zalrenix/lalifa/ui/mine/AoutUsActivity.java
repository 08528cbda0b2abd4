package com.zalrenix.lalifa.ui.mine;

import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.zalrenix.base.util.GsonUtil;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.api.UserApi;
import com.zalrenix.lalifa.base.BaseActivity;
import com.zalrenix.lalifa.model.NewsResponse;
import com.zalrenix.lalifa.model.ParamsTopBean;

import java.util.Map;

/**
 * 关于我们: the about_us text of /api/about.
 */
public class AoutUsActivity extends BaseActivity {
    @Override
    protected int getLayoutResource() {
        return R.layout.activity_about;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        UserApi.getMethod(handler, mContext, 3085, 3085, null, "https://www.app-server.example/api/about", this);
    }

    @Override
    protected void handleMsg(Message msg) {
        NewsResponse result = (NewsResponse) msg.obj;
        if (msg.what == 4001) {
            showMessage(result.getMsg());
        } else if (msg.what == 4002 && msg.arg1 == 3085) {
            ParamsTopBean bean = GsonUtil.map2Bean((Map) result.getDataObject(), ParamsTopBean.class);
            if (bean != null) ((TextView) findViewById(R.id.content_tv)).setText(bean.getAbout_us());
        }
    }
}
