/*
 * Sets up a title bar whose back button finishes the screen, then writes the title, address and
 * "lat,lon" extras into three TextViews. A missing lat or lon extra is concatenated as the text
 * null, as in "null,120.1".
 */
package com.zalrenix.lalifa.map;

import android.view.View;
import android.widget.TextView;

import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.base.BaseActivity;
import com.zalrenix.lalifa.weight.MyTitleView;

/** Shows a place: its name, address and coordinates (extras title, address, lat, lon). */
public class MapsActivity extends BaseActivity {
    @Override
    protected int getLayoutResource() {
        return R.layout.activity_maps;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        MyTitleView topTitle = findViewById(R.id.top_title);
        topTitle.setTitle("任务地点");
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                finish();
            }
        });
        ((TextView) findViewById(R.id.title_tv)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.address_tv)).setText(getIntent().getStringExtra("address"));
        ((TextView) findViewById(R.id.latlon_tv)).setText(getIntent().getStringExtra("lat") + "," + getIntent().getStringExtra("lon"));
    }
}
