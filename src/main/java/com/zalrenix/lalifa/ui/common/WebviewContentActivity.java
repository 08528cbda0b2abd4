package com.zalrenix.lalifa.ui.common;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.base.BaseActivity;

/**
 * Shows a text page (title and content extras), such as the user agreement.
 */
public class WebviewContentActivity extends BaseActivity {

    @Override
    protected int getLayoutResource() {
        return R.layout.common_activity_webview;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));
        String content = getIntent().getStringExtra("content");
        ((WebView) findViewById(R.id.webview)).loadDataWithBaseURL(null, content == null ? "" : content, "text/html", "utf-8", null);
        findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
