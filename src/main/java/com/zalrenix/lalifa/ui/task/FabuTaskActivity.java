/*
 * Screen for publishing a task. The user enters a title, a reward and requirements, picks an
 * expiry time and a task time from date pickers, chooses an address on a separate location screen,
 * and may toggle a pin-to-top flag. The chosen location arrives as a SearchBean through the
 * "location" RxManager subscription registered in onInitView. Tapping the submit view validates
 * each input in turn, and send() then posts them as a map with this activity's handler. handleMsg
 * reacts to request code 3027 by showing the server message, posting on the "task" event and
 * closing the screen.
 */
package com.zalrenix.lalifa.ui.task;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.zalrenix.base.manager.UiManager;
import com.zalrenix.base.util.StringUtil;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.api.UserApi;
import com.zalrenix.lalifa.base.BaseActivity;
import com.zalrenix.lalifa.map.LocSelActivity;
import com.zalrenix.lalifa.map.mode.SearchBean;
import com.zalrenix.lalifa.model.NewsResponse;
import com.zalrenix.lalifa.utils.DataFormatUtil;
import com.zalrenix.lalifa.utils.PreferencesManager;
import com.zalrenix.lalifa.weight.MyTitleView;

import io.reactivex.functions.Consumer;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class FabuTaskActivity extends BaseActivity {


    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.input_ed1)
    EditText inputEd1;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.input_ed2)
    EditText inputEd2;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.input_ed3)
    EditText inputEd3;
    @BindView(R.id.sure_tv)
    TextView sureTv;
    @BindView(R.id.sel_iv)
    ImageView selIv;
    @BindView(R.id.sel_ll)
    LinearLayout selLl;
    @BindView(R.id.time_tv1)
    TextView timeTv1;

    private int type = 0;
    private int postType = 0;
    /**
     * Expiry time in yyyy-MM-dd HH:mm:ss form, set by the time_tv picker. Empty means not yet
     * chosen and blocks submission.
     */
    private String time = "";
    /**
     * Task time in the same form, set by the time_tv1 picker and sent as order_at. Empty blocks
     * submission too.
     */
    private String time1 = "";

    private String lat = PreferencesManager.getInstance().getString("lat", "");
    private String lng = PreferencesManager.getInstance().getString("lon", "");
    private String city = PreferencesManager.getInstance().getString("city", "");

    /**
     * Pin-to-top flag sent as is_top. It only ever holds 0 or 1 and is flipped by the sel_ll row.
     */
    private int isTop = 0;

    /**
     * Location picked on LocSelActivity. It stays null until the "location" event arrives, and
     * send() needs it to be set.
     */
    private SearchBean searchBean;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_fabu_task;
    }

    /**
     * Last server reply cast from a handler message.
     */
    NewsResponse<String> result;

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        // Both handled codes hide the progress indicator first. 4001 only shows the reply's
        // message, and its cast sits inside try, so an obj of another type is printed rather than
        // thrown.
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
                // 3027 is the code send() passes to postMethod, so this branch handles the
                // task-save reply. It shows the message, posts "cg" on the "task" event for any
                // subscribers, then finishes.
                switch (msg.arg1) {
                    case 3027:
                        showMessage(result.getMsg());
                        mRxManager.post("task", "cg");
                        finish();
                        break;

                }
                break;
        }
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        type = getIntent().getIntExtra("type", 0);
        topTitle.setTitle("发布任务");
        topTitle.setBgColor(2, this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                finish();
            }
        });

        // Subscribes for the chosen location. The address view shows the content followed by the
        // title, and the same bean later supplies the coordinates and address fields in send().
        mRxManager.on("location", new Consumer<SearchBean>() {
            @Override
            public void accept(SearchBean locationBean) throws Exception {
                searchBean = locationBean;
                addressTv.setText(locationBean.getContent() + locationBean.getTitle());
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Single handler for the two time views, the pin-to-top row, the address view and the submit
     * view, dispatched by view id.
     */
    @OnClick({R.id.time_tv, R.id.time_tv1, R.id.address_tv, R.id.sel_ll, R.id.sure_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.time_tv: {
                hintKbTwo();
                // Picker for the expiry time. The type array hides year and seconds, leaving
                // month, day, hour and minute, and the range start is set to the current moment.
                TimePickerView pvTime2 = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Stores the full timestamp with seconds for the request but displays it
                        // without seconds. Calendar.MONTH is zero-based, so a March pick logs 2.
                        time = DataFormatUtil.dateToString(date, "yyyy-MM-dd HH:mm:ss");
                        timeTv.setText(DataFormatUtil.dateToString(date, "yyyy-MM-dd HH:mm"));
                        Calendar currentDate = Calendar.getInstance();
                        currentDate.setTime(date);
                        currentDate.get(Calendar.YEAR);
                        int month = currentDate.get(Calendar.MONTH);
                        int day = currentDate.get(Calendar.DAY_OF_MONTH);
                        Log.d("aaa", month + "---getMonth");
                        Log.d("aaa", day + "---getDay");
                    }
                })
                        .setType(new boolean[]{false, true, true, true, true, false})
                        .setCancelText("取消")
                        .setSubmitText("确定")
                        .setContentSize(15)
                        .setTitleSize(17)
                        .setOutSideCancelable(true)
                        .setSubmitColor(getResources().getColor(R.color.txt_333333))
                        .setCancelColor(getResources().getColor(R.color.txt_666666))
                        .setLineSpacingMultiplier(2f)
                        .setRangDate(Calendar.getInstance(), null)
                        .setLabel(null, "月", "日", "时", "分", null)
                        .isCenterLabel(true)
                        .build();
                pvTime2.show();
            }
            break;
            case R.id.time_tv1: {
                hintKbTwo();
                // Same picker configuration as the expiry picker, but the result goes to time1 and
                // timeTv1.
                TimePickerView pvTime2 = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        time1 = DataFormatUtil.dateToString(date, "yyyy-MM-dd HH:mm:ss");
                        timeTv1.setText(DataFormatUtil.dateToString(date, "yyyy-MM-dd HH:mm"));
                        Calendar currentDate = Calendar.getInstance();
                        currentDate.setTime(date);
                        currentDate.get(Calendar.YEAR);
                        int month = currentDate.get(Calendar.MONTH);
                        int day = currentDate.get(Calendar.DAY_OF_MONTH);
                        Log.d("aaa", month + "---getMonth");
                        Log.d("aaa", day + "---getDay");
                    }
                })
                        .setType(new boolean[]{false, true, true, true, true, false})
                        .setCancelText("取消")
                        .setSubmitText("确定")
                        .setContentSize(15)
                        .setTitleSize(17)
                        .setOutSideCancelable(true)
                        .setSubmitColor(getResources().getColor(R.color.txt_333333))
                        .setCancelColor(getResources().getColor(R.color.txt_666666))
                        .setLineSpacingMultiplier(2f)
                        .setRangDate(Calendar.getInstance(), null)
                        .setLabel(null, "月", "日", "时", "分", null)
                        .isCenterLabel(true)
                        .build();
                pvTime2.show();
            }
            break;
            case R.id.sel_ll:
                // Toggles between 0 and 1 and swaps the check image to match, so the icon always
                // reflects the value that will be sent.
                if (isTop == 0) {
                    isTop = 1;
                    selIv.setImageResource(R.drawable.sel_yes);
                } else {
                    isTop = 0;
                    selIv.setImageResource(R.drawable.sel_no);
                }
                break;
            case R.id.address_tv:
                // No result is read here. The address text and searchBean are filled by the
                // "location" subscription.
                UiManager.switcher(mContext, LocSelActivity.class);

                break;
            case R.id.sure_tv:
                // Checks run in this order. The first empty value shows its prompt and breaks out,
                // so each tap shows one prompt, and send() runs only when all six inputs are
                // filled.
                if (StringUtil.isNullOrEmpty(inputEd1.getText().toString())) {
                    showMessage("请输入任务标题");
                    break;
                }
                if (StringUtil.isNullOrEmpty(time)) {
                    showMessage("请选择任务有效期：");
                    break;
                }
                if (StringUtil.isNullOrEmpty(inputEd2.getText().toString())) {
                    showMessage("请输入任务奖励");
                    break;
                }
                if (StringUtil.isNullOrEmpty(time1)) {
                    showMessage("请选择任务时间");
                    break;
                }
                // The address is checked through the text view, which the "location" subscription
                // fills.
                if (StringUtil.isNullOrEmpty(addressTv.getText().toString())) {
                    showMessage("请选择任务地址");
                    break;
                }
                if (StringUtil.isNullOrEmpty(inputEd3.getText().toString())) {
                    showMessage("请输入任务要求");
                    break;
                }
                send();

                break;
        }
    }

    /**
     * Builds the form map from the trimmed texts, both timestamps, the 0/1 top flag and six fields
     * taken from searchBean. It then submits it, passing 3027 twice, which handleMsg matches on
     * arg1.
     */
    private void send() {
        Map<String, Object> map = new HashMap<>();
        map.put("order_at", time1);
        map.put("expired_at", time);
        map.put("content", inputEd1.getText().toString().trim());
        map.put("price", inputEd2.getText().toString().trim());
        map.put("remark", inputEd3.getText().toString().trim());
        map.put("is_top", isTop);

        // Coordinates come from the picked SearchBean, not from the lat and lng read from
        // preferences at construction.
        map.put("lng", searchBean.getLon());
        map.put("lat", searchBean.getLat());
        map.put("location", searchBean.getSheng());
        map.put("location_city", searchBean.getCity());

        map.put("address", searchBean.getTitle());
        map.put("street", searchBean.getContent());
        UserApi.postMethod(handler, mContext, 3027, 3027, map, "http://www.app-server.example/api/task/save", (BaseActivity) mContext);
    }
}
