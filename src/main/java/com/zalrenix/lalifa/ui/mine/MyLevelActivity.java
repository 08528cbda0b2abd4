/*
 * Shows the user's level screen. onInitView sends a single level-info request with empty
 * parameters. When the reply arrives with request code 3057, handleMsg maps its data into a
 * LevelBean and hands it to setView. setView fills a header with level, experience and experience
 * still needed. It then fills five daily task rows, shown as a one-of-one count, and four
 * achievement rows, shown as finished or not, each with its "+" experience reward.
 */
package com.zalrenix.lalifa.ui.mine;

import android.os.Bundle;
import android.os.Message;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrenix.base.util.GsonUtil;
import com.zalrenix.base.util.StringUtil;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.api.UserApi;
import com.zalrenix.lalifa.base.BaseActivity;
import com.zalrenix.lalifa.model.NewsResponse;
import com.zalrenix.lalifa.ui.mine.mode.AchieveBean;
import com.zalrenix.lalifa.ui.mine.mode.DayBean;
import com.zalrenix.lalifa.ui.mine.mode.LevelBean;
import com.zalrenix.lalifa.ui.mine.mode.LevelInBean;
import com.zalrenix.lalifa.utils.NumberUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 等级
 */

public class MyLevelActivity extends BaseActivity {
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.level_num_tv)
    TextView levelNumTv;
    @BindView(R.id.jingyan_tv)
    TextView jingyanTv;
    @BindView(R.id.next_jingyan_tv)
    TextView nextJingyanTv;
    @BindView(R.id.day_tv1)
    TextView dayTv1;
    @BindView(R.id.day_jingyan_tv1)
    TextView dayJingyanTv1;
    @BindView(R.id.day_tv2)
    TextView dayTv2;
    @BindView(R.id.day_jingyan_tv2)
    TextView dayJingyanTv2;
    @BindView(R.id.day_tv3)
    TextView dayTv3;
    @BindView(R.id.day_jingyan_tv3)
    TextView dayJingyanTv3;
    @BindView(R.id.day_tv4)
    TextView dayTv4;
    @BindView(R.id.day_jingyan_tv4)
    TextView dayJingyanTv4;
    @BindView(R.id.day_tv5)
    TextView dayTv5;
    @BindView(R.id.day_jingyan_tv5)
    TextView dayJingyanTv5;
    @BindView(R.id.chengjiu_tv1)
    TextView chengjiuTv1;
    @BindView(R.id.chengjiu_jingyan_tv1)
    TextView chengjiuJingyanTv1;
    @BindView(R.id.chengjiu_tv2)
    TextView chengjiuTv2;
    @BindView(R.id.chengjiu_jingyan_tv2)
    TextView chengjiuJingyanTv2;
    @BindView(R.id.chengjiu_tv3)
    TextView chengjiuTv3;
    @BindView(R.id.chengjiu_jingyan_tv3)
    TextView chengjiuJingyanTv3;
    @BindView(R.id.chengjiu_tv4)
    TextView chengjiuTv4;
    @BindView(R.id.chengjiu_jingyan_tv4)
    TextView chengjiuJingyanTv4;

    private LevelBean levelBean;

    NewsResponse<String> result;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_my_level;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            // Error branch: it shows the server message. A failed cast or a null response is
            // caught and only printed.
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
                // This cast is unguarded, so a successful message must carry a NewsResponse.
                result = (NewsResponse<String>) msg.obj;
                switch (msg.arg1) {
                    case 3057:
                        // The data object must be a map for map2Bean. A null bean leaves every
                        // view as the layout set it.
                        LevelBean levelBean = GsonUtil.map2Bean((Map<String, Object>) result.getDataObject(), LevelBean.class);
                        if (levelBean != null) {
                            setView(levelBean);
                        }
                        break;
                }
                break;
        }
    }

    private void setView(LevelBean levelBean) {
        // setView requires getLevel() to be non-null, because the three header lines read it
        // without a check. Each number is turned into a string and passed through
        // NumberUtil.moneyNoZero.
        levelNumTv.setText(StringUtil.isNullOrEmpty("" + levelBean.getLevel().getLevel()) ? "" : NumberUtil.moneyNoZero(levelBean.getLevel().getLevel() + ""));
        jingyanTv.setText(StringUtil.isNullOrEmpty("" + levelBean.getLevel().getExp()) ? "" : NumberUtil.moneyNoZero(levelBean.getLevel().getExp() + ""));
        // The remaining experience is wrapped in the sentence 距离下一等级还有…经验.
        nextJingyanTv.setText(StringUtil.isNullOrEmpty("" + levelBean.getLevel().getNext_need()) ? "" : "距离下一等级还有" + NumberUtil.moneyNoZero(levelBean.getLevel().getNext_need() + "") + "经验");
        // The daily section is skipped when absent. Each row is updated only when its own bean
        // exists, so missing tasks keep their layout text.
        DayBean dayBean = levelBean.getDay();
        if (dayBean != null) {
            LevelInBean levelInBean1 = dayBean.getLogin();
            LevelInBean levelInBean2 = dayBean.getGive_gift();
            LevelInBean levelInBean3 = dayBean.getForwarding();
            LevelInBean levelInBean4 = dayBean.getTask_publish();
            LevelInBean levelInBean5 = dayBean.getFive_minute_watch();
            if (levelInBean1 != null) {
                // Each daily task counts as done at most once, so the row reads "(1/1)" when
                // finished and "(0/1)" otherwise.
                if (levelInBean1.isIs_finish()) {
                    dayTv1.setText("(1/1)");
                } else {
                    dayTv1.setText("(0/1)");
                }
                // The reward is shown as "+" followed by the moneyNoZero form of getExp().
                dayJingyanTv1.setText(StringUtil.isNullOrEmpty(levelInBean1.getExp() + "") ? "" : "+" + NumberUtil.moneyNoZero(levelInBean1.getExp() + ""));
            }
            if (levelInBean2 != null) {
                if (levelInBean2.isIs_finish()) {
                    dayTv2.setText("(1/1)");
                } else {
                    dayTv2.setText("(0/1)");
                }
                dayJingyanTv2.setText(StringUtil.isNullOrEmpty(levelInBean2.getExp() + "") ? "" : "+" + NumberUtil.moneyNoZero(levelInBean2.getExp() + ""));
            }
            if (levelInBean3 != null) {
                if (levelInBean3.isIs_finish()) {
                    dayTv3.setText("(1/1)");
                } else {
                    dayTv3.setText("(0/1)");
                }
                dayJingyanTv3.setText(StringUtil.isNullOrEmpty(levelInBean3.getExp() + "") ? "" : "+" + NumberUtil.moneyNoZero(levelInBean3.getExp() + ""));
            }
            if (levelInBean4 != null) {
                if (levelInBean4.isIs_finish()) {
                    dayTv4.setText("(1/1)");
                } else {
                    dayTv4.setText("(0/1)");
                }
                dayJingyanTv4.setText(StringUtil.isNullOrEmpty(levelInBean4.getExp() + "") ? "" : "+" + NumberUtil.moneyNoZero(levelInBean4.getExp() + ""));
            }
            if (levelInBean5 != null) {
                if (levelInBean5.isIs_finish()) {
                    dayTv5.setText("(1/1)");
                } else {
                    dayTv5.setText("(0/1)");
                }
                dayJingyanTv5.setText(StringUtil.isNullOrEmpty(levelInBean5.getExp() + "") ? "" : "+" + NumberUtil.moneyNoZero(levelInBean5.getExp() + ""));
            }
        }
        // Achievements follow the same null-per-row pattern as the daily tasks. They show (已完成) or
        // (未完成) instead of a count.
        AchieveBean achieveBean = levelBean.getAchieve();
        if (achieveBean != null) {
            LevelInBean levelInBean1 = achieveBean.getBuy_vip();
            LevelInBean levelInBean2 = achieveBean.getReal_check();
            LevelInBean levelInBean3 = achieveBean.getTen_friends();
            LevelInBean levelInBean4 = achieveBean.getSet_info();
            if (levelInBean1 != null) {
                if (levelInBean1.isIs_finish()) {
                    chengjiuTv1.setText("(已完成)");
                } else {
                    chengjiuTv1.setText("(未完成)");
                }
                chengjiuJingyanTv1.setText(StringUtil.isNullOrEmpty(levelInBean1.getExp() + "") ? "" : "+" + NumberUtil.moneyNoZero(levelInBean1.getExp() + ""));
            }
            if (levelInBean2 != null) {
                if (levelInBean2.isIs_finish()) {
                    chengjiuTv2.setText("(已完成)");
                } else {
                    chengjiuTv2.setText("(未完成)");
                }
                chengjiuJingyanTv2.setText(StringUtil.isNullOrEmpty(levelInBean2.getExp() + "") ? "" : "+" + NumberUtil.moneyNoZero(levelInBean2.getExp() + ""));
            }
            if (levelInBean3 != null) {
                if (levelInBean3.isIs_finish()) {
                    chengjiuTv3.setText("(已完成)");
                } else {
                    chengjiuTv3.setText("(未完成)");
                }
                chengjiuJingyanTv3.setText(StringUtil.isNullOrEmpty(levelInBean3.getExp() + "") ? "" : "+" + NumberUtil.moneyNoZero(levelInBean3.getExp() + ""));
            }
            if (levelInBean4 != null) {
                if (levelInBean4.isIs_finish()) {
                    chengjiuTv4.setText("(已完成)");
                } else {
                    chengjiuTv4.setText("(未完成)");
                }
                chengjiuJingyanTv4.setText(StringUtil.isNullOrEmpty(levelInBean4.getExp() + "") ? "" : "+" + NumberUtil.moneyNoZero(levelInBean4.getExp() + ""));
            }
        }
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // The level data is loaded once, when the view is set up. The screen has no refresh path.
        getData();
    }

    @OnClick(R.id.back_iv)
    public void onViewClicked() {
        finish();
    }

    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        // The request carries no parameters. Its reply is matched in handleMsg by request code
        // 3057.
        UserApi.postMethod(handler, mContext, 3057, 3057, map, "http://api.example/api/level/info", (BaseActivity) mContext);
    }
}
