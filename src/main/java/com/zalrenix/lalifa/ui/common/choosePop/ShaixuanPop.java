/*
 * Shows a bottom sheet of profile filters and returns the chosen values through an event bus. Five
 * single-choice grids (sex, preference, role, relationship status, interest) are built in
 * onCreate. Each grid is preselected from the bean passed to the constructor and writes its chosen
 * id into a matching typeN field, while the age fields and city label are filled from the same
 * bean. Tapping the city row opens a city picker, and a "city" bus event rewrites the label.
 * Confirming checks the ages, copies every value into the bean, posts it under an event name
 * picked by the constructor's type, and dismisses the sheet, which then clears rxManager.
 */
package com.zalrenix.lalifa.ui.common.choosePop;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;
import com.zalrenix.base.control.ToastUtil;
import com.zalrenix.base.manager.UiManager;
import com.zalrenix.base.util.StringUtil;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.adapter.SelectableAdapter;
import com.zalrenix.lalifa.adapter.VVholder;
import com.zalrenix.lalifa.model.NewsResponse;
import com.zalrenix.lalifa.ui.home.OpenCityActivity;
import com.zalrenix.lalifa.ui.home.mode.ShaixuanBean;
import com.zalrenix.lalifa.ui.home.mode.TuijianShaixuanBean;
import com.zalrenix.lalifa.weight.baserx.RxManager;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The bean reference is shared with the caller and changed in place on confirm. The ButterKnife
 * fields below are null until onCreate binds them.
 */
public class ShaixuanPop extends BottomPopupView {

    private Activity activity;
    /**
     * Each adapter backs one grid and is built in iniAdapter in SINGLE select mode. Both clicks
     * and preselection go through its doSelect.
     */
    private SelectableAdapter<ShaixuanBean> adapter1;
    private SelectableAdapter<ShaixuanBean> adapter2;
    private SelectableAdapter<ShaixuanBean> adapter3;
    private SelectableAdapter<ShaixuanBean> adapter4;
    private SelectableAdapter<ShaixuanBean> adapter5;
    @BindView(R.id.recycler1)
    RecyclerView recycler1;
    @BindView(R.id.recycler2)
    RecyclerView recycler2;
    @BindView(R.id.recycler3)
    RecyclerView recycler3;
    @BindView(R.id.recycler4)
    RecyclerView recycler4;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.address_ll)
    LinearLayout addressLl;
    @BindView(R.id.sure_tv)
    TextView sureTv;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.min_age_ed)
    EditText minAgeEd;
    @BindView(R.id.max_age_ed)
    EditText maxAgeEd;
    @BindView(R.id.recycler5)
    RecyclerView recycler5;
    @BindView(R.id.scroll)
    ScrollView scroll;
    @SuppressLint("HandlerLeak")
    protected Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 4002:
                    NewsResponse bb = (NewsResponse) msg.obj;
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Option lists, one per grid. Each starts with the id "-1" entry, and the remaining ids count
     * up from "0" in display order; list5's ids reach "10".
     */
    private List<ShaixuanBean> list1 = new ArrayList<>();
    private List<ShaixuanBean> list2 = new ArrayList<>();
    private List<ShaixuanBean> list3 = new ArrayList<>();
    private List<ShaixuanBean> list4 = new ArrayList<>();
    private List<ShaixuanBean> list5 = new ArrayList<>();
    /**
     * Holds both the incoming "city" subscription and the outgoing filter post; onDismiss calls
     * clear on it.
     */
    private RxManager rxManager = new RxManager();
    /**
     * Selected id of each grid, kept as the string the bean stores. Each stays empty until its
     * grid records a selection, so confirming with nothing picked writes an empty string, not
     * "-1".
     */
    private String type1 = "", type2 = "", type3 = "", type4 = "",  type5 = "";
    /**
     * May be null. In that case no grid is preselected, the city shows the all-areas placeholder,
     * and a new bean is made on confirm.
     */
    private TuijianShaixuanBean tuijianShaixuanBean;
    /**
     * Chooses the event key on confirm. The values 0, 1 and 2 map to three different keys; any
     * other value posts nothing, though the sheet still closes.
     */
    private int mType;

    /**
     * Only stores its arguments. The views are not bound yet, so all setup waits for onCreate.
     */
    public ShaixuanPop(@NonNull Activity context, int type, TuijianShaixuanBean sx) {
        super(context);
        this.activity = context;
        this.mType = type;
        this.tuijianShaixuanBean = sx;
    }

    protected void onCreate() {
        super.onCreate();
        // Binding must come before iniAdapter, which uses the recycler, EditText and label fields
        // that this call fills.
        ButterKnife.bind(this);
        iniAdapter();

        // Any "city" string posted on this manager replaces the label text. The confirm step later
        // reads that label back as the chosen city.
        rxManager.on("city", new Consumer<String>() {
            @Override
            public void accept(String city) throws Exception {
                addressTv.setText(city);
            }
        });
    }

    /**
     * Builds all five grids in the same pattern. It fills the option list and creates an adapter
     * whose render marks the selected cell and records its id. It then lays the grid out five per
     * row and preselects the entry whose id equals the bean's stored value. It ends by filling the
     * city label and the age fields.
     */
    private void iniAdapter() {
        //性别
        list1.add(new ShaixuanBean("-1", "不限"));
        list1.add(new ShaixuanBean("0", "男"));
        list1.add(new ShaixuanBean("1", "女"));

        adapter1 = new SelectableAdapter<ShaixuanBean>(activity, list1, R.layout.item_sel_sx, SelectableAdapter.ESelectMode.SINGLE) {
            @Override
            public void setViewData(VVholder holder, ShaixuanBean shaixuanSex, int pos) {
                TextView content = holder.getView(R.id.content_tv);

                content.setText(shaixuanSex.getName());
                // Rendering also records the id, so a preselection made through doSelect reaches
                // type1 when the cell is drawn, without any click.
                if (isSelected(pos)) {
                    type1 = shaixuanSex.getId();
                    content.setBackgroundResource(R.drawable.shape_shaixun_yes);
                    content.setTextColor(mContext.getResources().getColor(R.color.white));
                } else {
                    content.setBackgroundResource(R.drawable.shape_shaixun_no);
                    content.setTextColor(mContext.getResources().getColor(R.color.txt_666666));
                }
            }

            @Override
            public void setListener(VVholder holder, View parentView) {
                holder.setOnclickListener(R.id.content_tv);
            }

            @Override
            public void onClickBack(View v, int p, VVholder holder) {
                // doSelect updates the adapter's selection. The id is also stored here, so type1
                // is current even before the grid redraws.
                doSelect(list1.get(p));

                type1 = list1.get(p).getId();
            }
        };
        // Five columns with spacing 20. The three sex options fit one row, while longer lists
        // wrap; for example, list3's nine entries take two rows (5 + 4).
        recycler1.setLayoutManager(new GridLayoutManager(activity, 5));
        recycler1.addItemDecoration(new GridSpacingItemDecoration(5, 20, false));
        recycler1.setAdapter(adapter1);

        // Preselects by exact string match on id. A stored sex of "1" matches index 2, the third
        // entry. A value that matches no id, or an empty value, leaves the grid unselected and
        // type1 empty.
        if (tuijianShaixuanBean != null) {
            if (!StringUtil.isNullOrEmpty(tuijianShaixuanBean.getSex())) {
                for (int i = 0; i < list1.size(); i++) {
                    if (list1.get(i).getId().equals(tuijianShaixuanBean.getSex())) {

                        adapter1.doSelect(list1.get(i));
                        break;
                    }
                }
            }
        }

        //喜欢类型
        list2.add(new ShaixuanBean("-1", "不限"));
        list2.add(new ShaixuanBean("0", "异性恋"));
        list2.add(new ShaixuanBean("1", "Les"));
        list2.add(new ShaixuanBean("2", "Gay"));
        list2.add(new ShaixuanBean("3", "泛性恋"));
        list2.add(new ShaixuanBean("4", "双性恋"));
        adapter2 = new SelectableAdapter<ShaixuanBean>(activity, list2, R.layout.item_sel_sx, SelectableAdapter.ESelectMode.SINGLE) {
            @Override
            public void setViewData(VVholder holder, ShaixuanBean shaixuanSex, int pos) {
                TextView content = holder.getView(R.id.content_tv);

                content.setText(shaixuanSex.getName());
                if (isSelected(pos)) {
                    type2 = shaixuanSex.getId();
                    content.setBackgroundResource(R.drawable.shape_shaixun_yes);
                    content.setTextColor(mContext.getResources().getColor(R.color.white));
                } else {
                    content.setBackgroundResource(R.drawable.shape_shaixun_no);
                    content.setTextColor(mContext.getResources().getColor(R.color.txt_666666));
                }
            }

            @Override
            public void setListener(VVholder holder, View parentView) {
                holder.setOnclickListener(R.id.content_tv);
            }

            @Override
            public void onClickBack(View v, int p, VVholder holder) {
                doSelect(list2.get(p));

                type2 = list2.get(p).getId();
            }
        };
        recycler2.setLayoutManager(new GridLayoutManager(activity, 5));
        recycler2.addItemDecoration(new GridSpacingItemDecoration(5, 20, false));
        recycler2.setAdapter(adapter2);
        // Same preselection as the sex grid, keyed on the stored preference; the loop stops at the
        // first id that matches.
        if (tuijianShaixuanBean != null) {
            if (!StringUtil.isNullOrEmpty(tuijianShaixuanBean.getSex_preference())) {
                for (int i = 0; i < list2.size(); i++) {
                    if (list2.get(i).getId().equals(tuijianShaixuanBean.getSex_preference())) {

                        adapter2.doSelect(list2.get(i));
                        break;
                    }
                }
            }
        }

        //性角色
        list3.add(new ShaixuanBean("-1", "不限"));
        list3.add(new ShaixuanBean("0", "无兴趣"));
        list3.add(new ShaixuanBean("1", "Sado"));
        list3.add(new ShaixuanBean("2", "Maso"));
        list3.add(new ShaixuanBean("3", "Switch"));
        list3.add(new ShaixuanBean("4", "DOM"));
        list3.add(new ShaixuanBean("5", "SUB"));
        list3.add(new ShaixuanBean("6", "NTR"));
        list3.add(new ShaixuanBean("7", "未知"));
        adapter3 = new SelectableAdapter<ShaixuanBean>(activity, list3, R.layout.item_sel_sx, SelectableAdapter.ESelectMode.SINGLE) {
            @Override
            public void setViewData(VVholder holder, ShaixuanBean shaixuanSex, int pos) {
                TextView content = holder.getView(R.id.content_tv);

                content.setText(shaixuanSex.getName());
                if (isSelected(pos)) {
                    type3 = shaixuanSex.getId();
                    content.setBackgroundResource(R.drawable.shape_shaixun_yes);
                    content.setTextColor(mContext.getResources().getColor(R.color.white));
                } else {
                    content.setBackgroundResource(R.drawable.shape_shaixun_no);
                    content.setTextColor(mContext.getResources().getColor(R.color.txt_666666));
                }
            }

            @Override
            public void setListener(VVholder holder, View parentView) {
                holder.setOnclickListener(R.id.content_tv);
            }

            @Override
            public void onClickBack(View v, int p, VVholder holder) {
                doSelect(list3.get(p));

                type3 = list3.get(p).getId();
            }
        };
        recycler3.setLayoutManager(new GridLayoutManager(activity, 5));
        recycler3.addItemDecoration(new GridSpacingItemDecoration(5, 20, false));
        recycler3.setAdapter(adapter3);
        // Keyed on the stored role. An id outside "-1" to "7" selects nothing.
        if (tuijianShaixuanBean != null) {
            if (!StringUtil.isNullOrEmpty(tuijianShaixuanBean.getSex_role())) {
                for (int i = 0; i < list3.size(); i++) {
                    if (list3.get(i).getId().equals(tuijianShaixuanBean.getSex_role())) {

                        adapter3.doSelect(list3.get(i));
                        break;
                    }
                }
            }
        }

        //情感状态
        list4.add(new ShaixuanBean("-1", "不限"));
        list4.add(new ShaixuanBean("0", "未知"));
        list4.add(new ShaixuanBean("1", "单身"));
        list4.add(new ShaixuanBean("2", "恋爱中"));
        list4.add(new ShaixuanBean("3", "已婚"));
        adapter4 = new SelectableAdapter<ShaixuanBean>(activity, list4, R.layout.item_sel_sx, SelectableAdapter.ESelectMode.SINGLE) {
            @Override
            public void setViewData(VVholder holder, ShaixuanBean shaixuanSex, int pos) {
                TextView content = holder.getView(R.id.content_tv);

                content.setText(shaixuanSex.getName());
                if (isSelected(pos)) {
                    type4 = shaixuanSex.getId();
                    content.setBackgroundResource(R.drawable.shape_shaixun_yes);
                    content.setTextColor(mContext.getResources().getColor(R.color.white));
                } else {
                    content.setBackgroundResource(R.drawable.shape_shaixun_no);
                    content.setTextColor(mContext.getResources().getColor(R.color.txt_666666));
                }
            }

            @Override
            public void setListener(VVholder holder, View parentView) {
                holder.setOnclickListener(R.id.content_tv);
            }

            @Override
            public void onClickBack(View v, int p, VVholder holder) {
                doSelect(list4.get(p));

                type4 = list4.get(p).getId();
            }
        };
        recycler4.setLayoutManager(new GridLayoutManager(activity, 5));
        recycler4.addItemDecoration(new GridSpacingItemDecoration(5, 20, false));
        recycler4.setAdapter(adapter4);
        // Keyed on the stored relationship status. The valid ids run from "-1" to "3".
        if (tuijianShaixuanBean != null) {
            if (!StringUtil.isNullOrEmpty(tuijianShaixuanBean.getRelationship_status())) {
                for (int i = 0; i < list4.size(); i++) {
                    if (list4.get(i).getId().equals(tuijianShaixuanBean.getRelationship_status())) {

                        adapter4.doSelect(list4.get(i));
                        break;
                    }
                }
            }
        }

        //性兴趣
        list5.add(new ShaixuanBean("-1", "不限"));
        list5.add(new ShaixuanBean("0", "无兴趣"));
        list5.add(new ShaixuanBean("1", "萝莉控"));
        list5.add(new ShaixuanBean("2", "丝袜控"));
        list5.add(new ShaixuanBean("3", "大长腿"));
        list5.add(new ShaixuanBean("4", "大凶器"));
        list5.add(new ShaixuanBean("5", "蜜桃臀"));
        list5.add(new ShaixuanBean("6", "肌肉控"));
        list5.add(new ShaixuanBean("7", "打桩机"));
        list5.add(new ShaixuanBean("8", "大叔控"));
        list5.add(new ShaixuanBean("9", "暖男控"));
        list5.add(new ShaixuanBean("10", "调教师"));
        adapter5 = new SelectableAdapter<ShaixuanBean>(activity, list5, R.layout.item_sel_sx, SelectableAdapter.ESelectMode.SINGLE) {
            @Override
            public void setViewData(VVholder holder, ShaixuanBean shaixuanSex, int pos) {
                TextView content = holder.getView(R.id.content_tv);

                content.setText(shaixuanSex.getName());
                if (isSelected(pos)) {
                    type5 = shaixuanSex.getId();
                    content.setBackgroundResource(R.drawable.shape_shaixun_yes);
                    content.setTextColor(mContext.getResources().getColor(R.color.white));
                } else {
                    content.setBackgroundResource(R.drawable.shape_shaixun_no);
                    content.setTextColor(mContext.getResources().getColor(R.color.txt_666666));
                }
            }

            @Override
            public void setListener(VVholder holder, View parentView) {
                holder.setOnclickListener(R.id.content_tv);
            }

            @Override
            public void onClickBack(View v, int p, VVholder holder) {
                doSelect(list5.get(p));
            }
        };
        // list5 has twelve entries, so at five columns it spans three rows (5 + 5 + 2).
        recycler5.setLayoutManager(new GridLayoutManager(activity, 5));
        recycler5.addItemDecoration(new GridSpacingItemDecoration(5, 20, false));
        recycler5.setAdapter(adapter5);

        // Keyed on the stored interest. The comparison is on strings, so "10" matches only the
        // last entry and never "1".
        if (tuijianShaixuanBean != null) {
            if (!StringUtil.isNullOrEmpty(tuijianShaixuanBean.getSex_interest())) {
                for (int i = 0; i < list5.size(); i++) {
                    if (list5.get(i).getId().equals(tuijianShaixuanBean.getSex_interest())) {

                        adapter5.doSelect(list5.get(i));
                        break;
                    }
                }
            }
        }

        // The placeholder label stands for "no city". Confirm turns it back into an empty string,
        // so an empty stored city round-trips as empty. Empty ages clear both fields.
        if (tuijianShaixuanBean != null) {
            //地区
            if (!StringUtil.isNullOrEmpty(tuijianShaixuanBean.getCity())) {
                addressTv.setText(tuijianShaixuanBean.getCity());
            } else {
                addressTv.setText("全部地区");
            }

            //最小年龄
            if (!StringUtil.isNullOrEmpty(tuijianShaixuanBean.getMin_age())) {
                minAgeEd.setText(tuijianShaixuanBean.getMin_age());
            } else {
                minAgeEd.setText("");
            }

            //最大年龄
            if (!StringUtil.isNullOrEmpty(tuijianShaixuanBean.getMax_age())) {
                maxAgeEd.setText(tuijianShaixuanBean.getMax_age());
            } else {
                maxAgeEd.setText("");
            }

        } else {
            addressTv.setText("全部地区");

        }
    }

    /**
     * Both rows reach this method through the binding class's click listeners, and the view id
     * picks the branch.
     */
    @OnClick({R.id.address_ll, R.id.sure_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.address_ll:
                // Opens the city picker with type 3 in the extras map. No result is read here; the
                // label changes only through the "city" subscription.
                Map<String, Object> map = new HashMap<>();
                map.put("type", 3);
                UiManager.switcher(activity, map, OpenCityActivity.class);
                break;
            case R.id.sure_tv:
                // Trimmed so that a field holding only spaces counts as empty in the checks below.
                String minAge = minAgeEd.getText().toString().trim();
                String maxAge = maxAgeEd.getText().toString().trim();
                String cityName = addressTv.getText().toString().trim();

                // The order is compared only when both ages are given; either one may be left
                // empty. For example, min 30 and max 20 shows the toast and keeps the sheet open.
                // The fields take digits only, and ages of any length are compared.
                if (!StringUtil.isNullOrEmpty(minAge) && !StringUtil.isNullOrEmpty(maxAge)) {
                    if (new BigInteger(minAge).compareTo(new BigInteger(maxAge)) > 0) {
                        ToastUtil.show("最小年龄应该小于最大年龄", activity);
                        return;
                    }
                }

                // This writes into the bean passed to the constructor rather than into a copy, so
                // whoever posted it sees the change in place. If the sheet was created with a null
                // bean, a new one is made here.
                if (tuijianShaixuanBean == null) {
                    tuijianShaixuanBean = new TuijianShaixuanBean();
                }
                // Every group is written, with unselected ones written as empty strings, so
                // earlier filter values are overwritten rather than merged.
                tuijianShaixuanBean.setSex(type1);
                tuijianShaixuanBean.setSex_preference(type2);
                tuijianShaixuanBean.setSex_role(type3);
                tuijianShaixuanBean.setRelationship_status(type4);
                tuijianShaixuanBean.setSex_interest(type5);
                tuijianShaixuanBean.setMin_age(minAge);
                tuijianShaixuanBean.setMax_age(maxAge);
                // Maps the placeholder back to empty. Any other label text, such as a city from
                // the "city" event, is stored as it is.
                if (!cityName.equals("全部地区")) {
                    tuijianShaixuanBean.setCity(cityName);
                } else {
                    tuijianShaixuanBean.setCity("");
                }

                // The same bean is posted under a different key for each caller screen. There is
                // no default branch, so an unknown type only dismisses.
                switch (mType) {
                    case 0:
                        rxManager.post("tuijian_shaixuan", tuijianShaixuanBean);
                        break;
                    case 1:
                        rxManager.post("dongtai_shaixuan", tuijianShaixuanBean);
                        break;
                    case 2:
                        rxManager.post("person_shaixuan", tuijianShaixuanBean);
                        break;
                }

                // The post above runs before dismiss, and so before onDismiss clears rxManager.
                dismiss();
                break;
        }
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Calls clear on the manager that holds the "city" subscription made in onCreate, after
        // the base dismissal handling.
        rxManager.clear();
    }

    @Override
    protected int getMaxHeight() {
        // Caps the sheet at three quarters of the window height. For example, a 1920 px window
        // gives 1440 px, and the cast truncates any fractional part.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .75f);
    }

    @Override
    protected int getImplLayoutId() {
        // The layout whose views ButterKnife binds in onCreate. It must contain every id that the
        // binding class looks up.
        return R.layout.pop_shaixuan;
    }
}
