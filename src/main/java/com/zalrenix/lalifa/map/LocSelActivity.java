/*
 * onInitView wires the title bar, a location request, the result list and the search button. The
 * location callback and search share the five string fields sheng, city, qu, lat and lon. A search
 * made before the callback returns therefore uses the values loaded from PreferencesManager.
 * Tapping the single result row hands its SearchBean to mRxManager and finishes the activity.
 */
package com.zalrenix.lalifa.map;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.amap.api.location.AMapLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalrenix.base.util.StringUtil;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.base.BaseActivity;
import com.zalrenix.lalifa.map.adapter.LocSelAdapter;
import com.zalrenix.lalifa.map.mode.SearchBean;
import com.zalrenix.lalifa.utils.AmapLocationUtil;
import com.zalrenix.lalifa.utils.PreferencesManager;
import com.zalrenix.lalifa.weight.MyTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the place of a task: the typed name is placed at the device's position (located on opening;
 * until then the last one saved in the settings); a pick posts "location" and closes.
 */
public class LocSelActivity extends BaseActivity {
    private final List<SearchBean> list = new ArrayList<>();
    private LocSelAdapter adapter;
    private EditText searchEd;
    private final PreferencesManager p = PreferencesManager.getInstance();
    /**
     * These are read when the activity is constructed: sheng comes from the preference key "city"
     * and city from the key "location". Missing keys give empty strings.
     */
    private String sheng = p.getString("city", ""), city = p.getString("location", ""), qu = p.getString("qu", "");
    private String lat = p.getString("lat", ""), lon = p.getString("lon", "");

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_loc_sel;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        MyTitleView topTitle = findViewById(R.id.top_title);
        topTitle.setTitle("选择地址");
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                finish();
            }
        });
        // Kept final so the anonymous callback can reach it and destroy it after the first result.
        final AmapLocationUtil locating = new AmapLocationUtil(this);
        locating.setOnCallBackListener(new AmapLocationUtil.onCallBackListener() {
            @Override
            public void onCallBack(double longitude, double latitude, AMapLocation location, boolean isSucdess, String address) {
                if (isSucdess) {
                    // Only a successful fix replaces the saved values. The coordinates become
                    // strings by concatenation, so a latitude of 30.25 gives "30.25".
                    sheng = location.getProvince();
                    city = location.getCity();
                    qu = location.getDistrict();
                    lat = latitude + "";
                    lon = longitude + "";
                }
                // The client is destroyed after its first callback, whether that callback
                // succeeded or not.
                locating.destroyLocation();
            }
        });
        locating.initLocation();
        locating.startLocation();
        searchEd = findViewById(R.id.search_ed);
        RecyclerView recycler = findViewById(R.id.recycler);
        adapter = new LocSelAdapter(mContext, list);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                // list holds at most the one row that search added, so position indexes it
                // directly.
                mRxManager.post("location", list.get(position));
                finish();
            }
        });
        findViewById(R.id.search_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search(searchEd.getText().toString().trim());
            }
        });
    }

    private void search(String key) {
        // The caller trims key, so input made only of spaces reaches this check as an empty
        // string.
        if (StringUtil.isNullOrEmpty(key)) {
            showMessage("请输入地址");
            return;
        }
        SearchBean bean = new SearchBean();
        bean.setTitle(key);
        bean.setSheng(sheng);
        bean.setCity(city);
        // content joins province, city and district with no separator, so "A", "B" and "C" give
        // "ABC"; distance is fixed at "0".
        bean.setContent(sheng + city + qu);
        bean.setLat(lat);
        bean.setLon(lon);
        bean.setDistance("0");
        // Each search replaces the previous result, so the list never holds more than one row.
        list.clear();
        list.add(bean);
        adapter.notifyDataSetChanged();
    }
}
