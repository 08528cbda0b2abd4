/*
 * Requests the about text when the view is set up. When the matching reply reaches handleMsg, it
 * shows that text as HTML in the layout's web view.
 */
package com.zalrenix.lalifa.ui.mine;

import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.zalrenix.base.util.GsonUtil;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.api.UserApi;
import com.zalrenix.lalifa.base.BaseActivity;
import com.zalrenix.lalifa.model.NewsResponse;
import com.zalrenix.lalifa.model.ParamsTopBean;

import java.util.Map;

/**
 * About us: the server's about_us text.
 */
public class AoutUsActivity extends BaseActivity {

    @Override
    protected int getLayoutResource() {
        return R.layout.common_activity_webview;
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        // msg.obj is cast before what is checked, so every message reaching this method must carry
        // a NewsResponse.
        NewsResponse result = (NewsResponse) msg.obj;
        // A 4001 reply only shows its message text. The page loads only for 4002 with arg1 3085,
        // the same number the request in onInitView passes.
        if (msg.what == 4001) {
            showMessage(result.getMsg());
        } else if (msg.what == 4002 && msg.arg1 == 3085) {
            ParamsTopBean bean = GsonUtil.map2Bean((Map<String, Object>) result.getDataObject(), ParamsTopBean.class);
            // If parsing yields null or about_us is null, nothing loads and the web view keeps its
            // previous content.
            if (bean != null && bean.getAbout_us() != null) {
                ((WebView) findViewById(R.id.webview)).loadDataWithBaseURL(null, bean.getAbout_us(), "text/html", "utf-8", null);
            }
        }
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        ((TextView) findViewById(R.id.title)).setText("关于我们");
        findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        UserApi.getMethod(handler, mContext, 3085, 3085, null, "https://www.app-server.example/api/about", this);
    }
}
