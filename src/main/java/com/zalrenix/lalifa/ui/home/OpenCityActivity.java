/*
 * Shows a city picker whose rows come from the bundled province.json asset: the names are parsed
 * with JSONArray and Gson, wrapped in CityBean, given pinyin by Util.getRegionPinYin and sorted by
 * first letter. A header above the list holds the saved current city and a four-column grid of
 * fixed hot cities, and a side letter bar jumps to the first row of each letter group. Any pick
 * posts the chosen name through mRxManager under an event key picked by the intent extra "type",
 * then closes the activity. initJsonData has to fill cityList before setDataAdapter builds the
 * letter index from it.
 */
package com.zalrenix.lalifa.ui.home;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;
import com.zalrenix.base.util.StringUtil;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.api.Util;
import com.zalrenix.lalifa.base.BaseActivity;
import com.zalrenix.lalifa.model.CityBean;
import com.zalrenix.lalifa.model.JsonBean;
import com.zalrenix.lalifa.model.NewsResponse;
import com.zalrenix.lalifa.model.StartBean;
import com.zalrenix.lalifa.ui.home.adapter.HotCityAdapter;
import com.zalrenix.lalifa.utils.PreferencesManager;
import com.zalrenix.lalifa.weight.MyLetterListView;
import com.zalrenix.lalifa.weight.MyTitleView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;

public class OpenCityActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.letter_list)
    MyLetterListView letterList;
    @BindView(R.id.rel_city)
    RelativeLayout relCity;


    /**
     * Holds the last response cast from a handler message; it is reassigned by each 4001 or 4002
     * message.
     */
    NewsResponse<String> result;

    /**
     * Eight fixed entries added in onInitView; they feed only the header grid, not the ListView.
     */
    private List<CityBean> hotList = new ArrayList<>();
    /**
     * Pinyin-enriched and sorted copy of cityList1; it backs ListAdapter, and click positions
     * index into it.
     */
    private List<CityBean> cityList = new ArrayList<>();
    private List<CityBean> cityList1 = new ArrayList<>();
    /**
     * Maps an uppercase letter to the index of the first city in that letter group; ListAdapter's
     * constructor replaces it, so it matches the list the adapter was built with.
     */
    private HashMap<String, Integer> alphaIndexer = new HashMap<>();
    /**
     * Sized to the whole list but filled only at the first index of each letter group, so every
     * other slot stays null.
     */
    private String[] sections;
    private OverlayThread overlayThread;
    private View header_;

    private ListAdapter cityAdapter;
    /**
     * Read from the intent extra "type" with a default of 0; values 1 to 5 pick the event key
     * posted on selection, and any other value makes every click do nothing.
     */
    private int type;
    private TextView addressName;
    private RecyclerView hotRecycle;
    private HotCityAdapter hotCityAdapter;
    private StartBean startBean;

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        // Only 4001 and 4002 are handled here; every message goes to super first. For 4001 the
        // cast and message display are wrapped so a bad payload is only logged.
        switch (msg.what) {
            case 4001:
                hideProgress();
                try {
                    result = (NewsResponse<String>) msg.obj;
                    showMessage(result.getMsg());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 4002:
                hideProgress();
                result = (NewsResponse<String>) msg.obj;
                int code = msg.arg1;
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_open_city;
    }


    @Override
    protected void onInitView() {
        super.onInitView();

        initJsonData();

        type = getIntent().getIntExtra("type", 0);
        // Type 1 gets its own title; every other type, including 0, gets the second title.
        if (type == 1) {
            topTitle.setTitle("选择地址");
        } else {
            topTitle.setTitle("城市选择");
            // Only type 4 shows a right-side text button; its image view is resized to wrap its
            // content, and tapping it posts a fixed value on "task_address" and closes.
            if (type == 4) {
                topTitle.setRightText("全国");
                topTitle.setRightSize(16);
                topTitle.setRightColor(R.color.txt_FF7519);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) topTitle.iv_right.getLayoutParams();
                params.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                topTitle.iv_right.setLayoutParams(params);
                topTitle.setRightBtnListener(new MyTitleView.RightBtnListener() {
                    @Override
                    public void onRightBtnClick() {
                        mRxManager.post("task_address", "全国");
                        finish();
                    }
                });
            }
        }
        hotList.add(new CityBean("北京市"));
        hotList.add(new CityBean("上海市"));
        hotList.add(new CityBean("广州市"));
        hotList.add(new CityBean("深圳市"));
        hotList.add(new CityBean("重庆市"));
        hotList.add(new CityBean("南京市"));
        hotList.add(new CityBean("武汉市"));
        hotList.add(new CityBean("杭州市"));

        topTitle.setBgColor(3, this);
        topTitle.setLeftButtonVisibility(0);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                finish();
            }
        });

        overlayThread = new OverlayThread();

        // Inflated with no parent, then added as the ListView header below, so it takes ListView
        // position 0 and pushes every city row down by one.
        header_ = LayoutInflater.from(this).inflate(R.layout.layout_open_city, null);
        hotRecycle = header_.findViewById(R.id.hot_recycle);

        addressName = header_.findViewById(R.id.address_tv);
        // The default is empty, so with no saved city the label is blank and its click handler
        // does nothing.
        addressName.setText(PreferencesManager.getInstance().getString("city", ""));
        hotRecycle.setLayoutManager(new GridLayoutManager(mContext, 4));
        // Spacing of 20 between the 4 columns, with no outer edge spacing.
        hotRecycle.addItemDecoration(new GridSpacingItemDecoration(4, 20, false));
        hotCityAdapter = new HotCityAdapter(mContext, hotList);
        hotRecycle.setAdapter(hotCityAdapter);

        hotCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Posts the tapped hot city's name under the key for the current type; a type
                // outside 1 to 5 leaves the activity open.
                switch (type) {
                    case 1:
                        mRxManager.post("dongtai", hotList.get(position).getName());
                        finish();
                        break;
                    case 2:
                        mRxManager.post("people", hotList.get(position).getName());
                        finish();
                        break;
                    case 3:
                        mRxManager.post("city", hotList.get(position).getName());
                        finish();
                        break;
                    // For type 4 a hot city goes out on "task_address_city", while the
                    // current-city label and list rows use "task_address".
                    case 4:
                        //发布任务
                        mRxManager.post("task_address_city", hotList.get(position).getName());
                        finish();
                        break;
                    case 5:
                        //发布贴子
                        mRxManager.post("add_tiezi", hotList.get(position).getName());
                        finish();
                        break;
                }


            }
        });

        // The header is added before setDataAdapter calls setAdapter, which older platform
        // versions require.
        listView.addHeaderView(header_);

        setListeners();

        // Must follow initJsonData and addHeaderView: the adapter indexes cityList once, when it
        // is built.
        setDataAdapter();


        addressName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts nothing while the label is empty.
                if (!StringUtil.isNullOrEmpty(addressName.getText().toString())) {
                    switch (type) {
                        case 1:
                            mRxManager.post("dongtai", addressName.getText().toString());
                            finish();
                            break;
                        case 2:
                            mRxManager.post("people", addressName.getText().toString());
                            finish();
                            break;
                        case 3:
                            mRxManager.post("city", addressName.getText().toString());
                            finish();
                            break;
                        case 4:
                            mRxManager.post("task_address", addressName.getText().toString());
                            finish();
                            break;
                        case 5:
                            mRxManager.post("add_tiezi", addressName.getText().toString());
                            finish();
                            break;
                    }
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Creating ListAdapter also rebuilds alphaIndexer and sections as a side effect, so the letter
     * bar works only after this runs.
     */
    private void setDataAdapter() {
        cityAdapter = new ListAdapter(this, cityList);
        listView.setAdapter(cityAdapter);
        cityAdapter.notifyDataSetChanged();
    }

    protected void setListeners() {
        letterList.setOnTouchingLetterChangedListener(new LetterListViewListener());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // Position 0 is the header, so it is ignored and city rows map to cityList index
                // position - 1; for example position 3 picks cityList.get(2).
                if (position != 0) {

                    switch (type) {
                        case 1:
                            mRxManager.post("dongtai", cityList.get(position - 1).getName());
                            finish();
                            break;
                        case 2:
                            mRxManager.post("people", cityList.get(position - 1).getName());
                            finish();
                            break;
                        case 3:
                            mRxManager.post("city", cityList.get(position - 1).getName());
                            finish();
                            break;
                        case 4:
                            mRxManager.post("task_address", cityList.get(position - 1).getName());
                            finish();
                            break;
                        case 5:
                            mRxManager.post("add_tiezi", cityList.get(position - 1).getName());
                            finish();
                            break;
                    }


                }
            }
        });

    }

    private class LetterListViewListener implements MyLetterListView.OnTouchingLetterChangedListener {

        @Override
        public void onTouchingLetterChanged(final String s) {
            // Logs before the null check, so a letter with no cities logs "null----------".
            Log.d("aaaa", alphaIndexer.get(s) + "----------");
            // Letters with no matching city do nothing.
            if (alphaIndexer == null || alphaIndexer.get(s) == null) {

            } else {
                int position = alphaIndexer.get(s);
                // Adds 1 for the header row: a letter whose first city is at index 5 selects
                // ListView position 6.
                listView.setSelection(position + 1);
                // Removing the pending callback first leaves at most one queued OverlayThread,
                // which runs 1500 ms after the last letter touch.
                handler.removeCallbacks(overlayThread);
                handler.postDelayed(overlayThread, 1500);
            }
        }

    }

    /**
     * Posted by the letter listener after each jump; its run method does no work.
     */
    private class OverlayThread implements Runnable {

        @Override
        public void run() {

        }

    }

    /**
     * Backs the ListView with CityBean rows and shows a letter heading above the first row of each
     * letter group.
     */
    public class ListAdapter extends BaseAdapter {

        private LayoutInflater inflater;
        private List<CityBean> list;
        final int VIEW_TYPE = 3;

        /**
         * Builds the letter index in one pass: a letter is recorded where it differs from the
         * previous row's letter. With sorted pinyin beijing, baoding, chengdu, B maps to 0 and C
         * maps to 2.
         */
        public ListAdapter(Context context, List<CityBean> list) {
            this.inflater = LayoutInflater.from(context);
            this.list = list;
            alphaIndexer = new HashMap<String, Integer>();
            sections = new String[list.size()];

            for (int i = 0; i < list.size(); i++) {
                // 当前汉语拼音首字母
                String currentStr = getAlpha(list.get(i).getPin_yin());
                // 上一个汉语拼音首字母，如果不存在为" "
                String previewStr = (i - 1) >= 0 ? getAlpha(list.get(i - 1).getPin_yin()) : " ";
                if (!previewStr.equals(currentStr)) {
                    // getAlpha already returns uppercase or a symbol, so toUpperCase leaves the
                    // key unchanged.
                    String name = getAlpha(list.get(i).getPin_yin()).toUpperCase();
                    alphaIndexer.put(name, i);
                    sections[i] = name;
                }
            }

        }

        public List<CityBean> getData() {
            return list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Returns 2, 1 or 0, all below VIEW_TYPE of 3, as the adapter rules require; getView
         * inflates the same layout for every type.
         */
        public int getItemViewType(int position) {
            return position == 0 ? 2 : position == 1 ? 1 : 0;
        }

        public int getViewTypeCount() {
            return VIEW_TYPE;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder viewHolder = null;
            // Rows are recycled through the tag, so every visible field is set again below rather
            // than only on inflation.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.city_item, null);
                viewHolder = new ViewHolder();
                viewHolder.hotName = (TextView) convertView.findViewById(R.id.hot_name);
                viewHolder.layCity = (LinearLayout) convertView.findViewById(R.id.lay_city);
                viewHolder.alpha = (TextView) convertView.findViewById(R.id.tv_alpha);
                viewHolder.name = (TextView) convertView.findViewById(R.id.city_name);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }


            viewHolder.hotName.setVisibility(View.GONE);
            viewHolder.layCity.setVisibility(View.VISIBLE);
            viewHolder.name.setText(list.get(position).getName());
            // 当前汉语拼音首字母
            String currentStr = getAlpha(list.get(position).getPin_yin());
            // 上一个汉语拼音首字母，如果不存在为" "
            String previewStr = (position - 1) >= 0 ? getAlpha(list.get(position - 1).getPin_yin()) : " ";
            // The first row always shows its heading, since getAlpha never returns the " " used as
            // the previous letter for position 0.
            if (!previewStr.equals(currentStr)) {
                viewHolder.alpha.setVisibility(View.VISIBLE);
                // Rows whose pinyin gives no letter fall into the "#" group, and that heading is
                // shown with a fixed label in place of "#".
                currentStr = currentStr.equals("#") ? "热门城市" : currentStr;
                viewHolder.alpha.setText(currentStr);
            } else {
                viewHolder.alpha.setVisibility(View.GONE);
            }


            return convertView;
        }

        private class TopViewHolder {
            TextView name;
            TextView alpha;
        }

        private class ViewHolder {
            TextView name;
            TextView alpha;
            LinearLayout layCity;
            TextView hotName;
        }

        private class ShViewHolder {
            EditText editText;
        }
    }


    // 根据拼音获得首字母
    private String getAlpha(String name) {

        // Maps pinyin to a one-character group key: null or blank gives "#", exactly "-" gives
        // "&", a leading ASCII letter gives it in uppercase, anything else gives "#". For example
        // " beijing" gives "B" and "123" gives "#".
        if (null == name) {
            return "#";
        }

        if (name.equals("-")) {
            return "&";
        }

        if (name.trim().length() == 0) {
            return "#";
        }
        // Trims first, so leading spaces do not hide the letter.
        char c = name.trim().substring(0, 1).charAt(0);
        // 正则表达式，判断首字母是否是英文字母
        Pattern pattern = Pattern.compile("^[A-Za-z]+$");
        if (pattern.matcher(c + "").matches()) {
            return ((c + "").toUpperCase());
        } else {
            return "#";
        }
    }

    // 按首字母（无则按拼音首字母）排序
    Comparator comparator = new Comparator<CityBean>() {
        @Override
        public int compare(CityBean o1, CityBean o2) {


            // Uses the capital when it is non-empty, otherwise the pinyin; one of them must be
            // non-empty, because substring(0, 1) throws on an empty string.
            String s1 = StringUtil.isNullOrEmpty(o1.getCapital()) ? o1.getPin_yin() : o1.getCapital();
            String s3 = StringUtil.isNullOrEmpty(o2.getCapital()) ? o2.getPin_yin() : o2.getCapital();

            String s2 = s1.substring(0, 1);
            String s4 = s3.substring(0, 1);
            // Compares only the first character, so cities with the same initial compare equal
            // and, because Collections.sort is stable, keep their order from the JSON file.
            int i = s2.compareTo(s4);

            if (i == 0) {
                return s2.compareTo(s4);
            } else {
                return i;
            }
        }
    };

    /**
     * Fills cityList1 with one CityBean per JSON entry's name, then cityList with the pinyin
     * versions, sorted in place.
     */
    private void initJsonData() {
        String JsonData = getJson(this, "province.json");//获取assets目录下的json文件数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        for (int i = 0; i < jsonBean.size(); i++) {
            cityList1.add(new CityBean(jsonBean.get(i).getName()));
        }
        //拼音
        cityList.addAll(Util.getRegionPinYin(cityList1));
        //排序
        Collections.sort(cityList, comparator);

    }

    /**
     * Reads the named asset line by line; if an IOException occurs, it returns whatever was read
     * before the failure, which may be empty.
     */
    public String getJson(Context context, String fileName) {

        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            // Lines are joined without separators, which JSON parsing tolerates.
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }


    /**
     * Converts each object of the top-level array with Gson; any exception stops the loop and
     * returns the entries parsed so far, so text that is not a JSON array gives an empty list.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }
}
