/*
 * Shows a single task fetched by its id, and lets the viewer act on it according to the task's
 * status and whether the viewer created it. onInitView reads the id from the intent and calls
 * getData. Every request goes through UserApi.postMethod with this activity's handler, and
 * handleMsg matches msg.arg1 against the same codes the request methods pass. A fetched task is
 * stored in mTaskBean and rendered by setView, which first calls setUi to fix isMe and the action
 * button label. A click on the action button combines mTaskBean's status with isMe to pick a
 * request; each successful action refetches the task and posts a "task" event, except deletion,
 * which closes the screen.
 */
package com.zalrenix.lalifa.ui.task;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.zalrenix.base.control.Glides;
import com.zalrenix.base.manager.UiManager;
import com.zalrenix.base.util.DateUtil;
import com.zalrenix.base.util.GsonUtil;
import com.zalrenix.base.util.StringUtil;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.api.UserApi;
import com.zalrenix.lalifa.base.BaseActivity;
import com.zalrenix.lalifa.map.MapsActivity;
import com.zalrenix.lalifa.model.NewsResponse;
import com.zalrenix.lalifa.ui.common.choosePop.NoticePop;
import com.zalrenix.lalifa.ui.home.mode.UserInfoBean;
import com.zalrenix.lalifa.ui.login.LoginActivity;
import com.zalrenix.lalifa.ui.task.mode.TaskBean;
import com.zalrenix.lalifa.utils.NumberUtil;
import com.zalrenix.lalifa.utils.UserUtil;
import com.zalrenix.lalifa.weight.MyTitleView;
import com.zalrenix.lalifa.weight.countdownview.CountdownView;

import io.reactivex.functions.Consumer;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.HashMap;
import java.util.Map;

public class TaskDetaiActivity extends BaseActivity {
    /**
     * Task id from the "id" intent extra, 0 when the extra is absent; getData, collect and
     * acceptTask send this value as task_id.
     */
    private int id;
    /**
     * Last response taken from a handler message; replaced by every 4002 or 4001 message.
     */
    NewsResponse<String> result;
    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.icon_iv)
    ImageView iconIv;
    @BindView(R.id.vip_iv)
    ImageView vipIv;
    @BindView(R.id.vip_icon_iv)
    ImageView vipIconIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.lv_tv)
    TextView lvTv;
    @BindView(R.id.sex_ll)
    LinearLayout sexLl;
    @BindView(R.id.gender_tv)
    TextView genderTv;
    @BindView(R.id.year_tv)
    TextView yearTv;
    @BindView(R.id.year_tv1)
    TextView yearTv1;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.gender_iv)
    ImageView genderIv;
    @BindView(R.id.love_tv)
    TextView loveTv;
    @BindView(R.id.call_tv)
    TextView callTv;
    @BindView(R.id.accept_tv)
    TextView acceptTv;
    @BindView(R.id.money_tv)
    TextView moneyTv;
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.des_tv)
    TextView desTv;
    @BindView(R.id.countDownViewDay)
    CountdownView countDownViewDay;
    @BindView(R.id.location_tv)
    TextView locationTv;

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        // msg.what 4002 is handled as a reply that may carry data, and 4001 as one whose message
        // is only shown; any other value gets only the superclass handling.
        switch (msg.what) {
            case 4002:
                // hideProgress runs for every 4002 reply, whatever its request code.
                hideProgress();
                result = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case 3028:
                        // The data object is read as a Map and converted to a TaskBean; when the
                        // conversion yields null, the previous mTaskBean and the views stay as
                        // they were.
                        TaskBean mTaskBean = GsonUtil.map2Bean((Map) result.getDataObject(), TaskBean.class);
                        if (mTaskBean != null) {
                            // The field is set before setView so that later clicks read the fresh
                            // status and owner.
                            this.mTaskBean = mTaskBean;
                            setView(mTaskBean);
                        }
                        break;
                    // Action replies: the message is shown, getData refetches the task so the
                    // button label follows the new status, and a "task"/"cg" event is posted on
                    // mRxManager for its other subscribers.
                    case 3029:
                    case 3030:
                    case 3031:
                    case 3032:
                    case 3033:
                    case 3034:
                    case 3035:
                    case 3036:
                    case 3037:
                    case 3039:
                        showMessage(result.getMsg());
                        getData();
                        mRxManager.post("task", "cg");
                        break;
                    // Delete reply: there is no task left to show, so the screen finishes instead
                    // of refetching.
                    case 3038:
                        showMessage(result.getMsg());
                        finish();
                        mRxManager.post("task", "cg");
                        break;
                }
                break;
            case 4001:
                hideProgress();
                // The cast and getMsg sit inside a try block, so an unexpected msg.obj only prints
                // a stack trace instead of ending the handler with an exception.
                try {
                    result = (NewsResponse) msg.obj;
                    showMessage(result.getMsg());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * 1 when the loaded task reports is_collect, else 0; set in setView each time the task is
     * rendered.
     */
    private int isCollect = 0;//0 未收藏
    /**
     * 0 when the task's uid equals the logged-in user's id, 1 otherwise; set by setUi and read by
     * onViewClicked to choose between the owner's action and the taker's action.
     */
    private int isMe = 0;//0 自己

    /**
     * Renders a task: setUi first fixes ownership and the button label, then the poster's profile
     * when present, then the task's own fields, countdown, place and collect icon.
     */
    private void setView(TaskBean mTaskBean) {
        if (mTaskBean != null) {
            setUi(mTaskBean);
            // When the task has no user, all profile views keep their previous content.
            UserInfoBean user = mTaskBean.getUser();
            if (user != null) {
                // A missing avatar becomes an empty string, and the call is given default_header
                // as its placeholder.
                Glides.getInstance().loadCircle(mContext, !StringUtil.isNullOrEmpty(user.getAvatar()) ? user.getAvatar() : "", iconIv, R.drawable.default_header);
                nameTv.setText(!StringUtil.isNullOrEmpty(user.getNickname()) ? user.getNickname() : "");
                yearTv.setText(!StringUtil.isNullOrEmpty("" + user.getAge()) ? "" + user.getAge() : "0");
                if (!StringUtil.isNullOrEmpty("" + user.getSex())) {
                    // Sex 0 and 1 each set the icon, text color and pill background; any other
                    // value leaves those views unchanged.
                    switch (user.getSex()) {
                        case 0://男
                            genderTv.setText(!StringUtil.isNullOrEmpty("" + user.getAge()) ? "" + user.getAge() : "0");
                            genderIv.setImageResource(R.drawable.nan);
                            genderTv.setTextColor(getResources().getColor(R.color.txt_333333));
                            sexLl.setBackgroundResource(R.drawable.shape_blue30);
                            break;
                        case 1://女
                            genderTv.setText(!StringUtil.isNullOrEmpty("" + user.getAge()) ? "" + user.getAge() : "0");
                            genderIv.setImageResource(R.drawable.nv);
                            genderTv.setTextColor(getResources().getColor(R.color.white));
                            sexLl.setBackgroundResource(R.drawable.shape_huang30);
                            break;
                    }
                } else {
                    genderTv.setText(!StringUtil.isNullOrEmpty("" + user.getAge()) ? "" + user.getAge() : "0");
                    genderIv.setImageResource(R.drawable.nan);
                    genderTv.setTextColor(getResources().getColor(R.color.txt_333333));
                }

                // Preference codes 0 to 4 map to fixed labels; a code outside that range keeps the
                // previous text.
                if (!StringUtil.isNullOrEmpty("" + user.getSex_preference())) {
                    switch (user.getSex_preference()) {//性取向
                        case 0://异性
                            loveTv.setText("异性恋");
                            break;
                        case 1:
                            loveTv.setText("les");
                            break;
                        case 2://gay
                            loveTv.setText("gay");
                            break;
                        case 3://泛性恋
                            loveTv.setText("泛性恋");
                            break;
                        case 4://双性恋
                            loveTv.setText("双性恋");
                            break;
                    }
                } else {
                    loveTv.setText("异性恋");
                }

                // is_vip 1 shows both VIP images and vip_type 0, 1 or 2 picks the badge; is_vip 0
                // hides both images.
                if (!StringUtil.isNullOrEmpty("" + user.getIs_vip())) {
                    switch (user.getIs_vip()) {
                        case 0:
                            vipIv.setVisibility(View.GONE);
                            vipIconIv.setVisibility(View.GONE);
                            break;
                        case 1:
                            vipIv.setVisibility(View.VISIBLE);
                            vipIconIv.setVisibility(View.VISIBLE);
                            switch (user.getVip_type()) {
                                case 0:
                                    vipIv.setImageResource(R.drawable.vip_pu);
                                    break;
                                case 1:
                                    vipIv.setImageResource(R.drawable.ji_vip);
                                    break;
                                case 2:
                                    vipIv.setImageResource(R.drawable.vip_nian);
                                    break;
                            }
                            break;
                    }
                } else {
                    vipIv.setVisibility(View.GONE);
                    vipIconIv.setVisibility(View.GONE);
                }

                // Levels above StringUtil.level get level_bg2, others level_bg; with a threshold
                // of 10, level 12 uses level_bg2 and level 10 uses level_bg.
                if (!StringUtil.isNullOrEmpty("" + user.getLevel())) {
                    if (user.getLevel() > StringUtil.level) {
                        lvTv.setBackgroundResource(R.drawable.level_bg2);
                    } else {
                        lvTv.setBackgroundResource(R.drawable.level_bg);
                    }
                    lvTv.setVisibility(View.VISIBLE);
                    lvTv.setText(user.getLevel() + "");
                } else {
                    lvTv.setVisibility(View.GONE);
                }

                // yearTv gets the role label here, replacing the age text set above; codes 0 to 7
                // have labels, and any other code keeps the age.
                if (!StringUtil.isNullOrEmpty("" + user.getSex_role())) {
                    switch (user.getSex_role()) {//在线角色
                        case 0://无兴趣
                            yearTv.setText("无兴趣");
                            break;
                        case 1://攻
                            yearTv.setText("Sado");
                            break;
                        case 2://受
                            yearTv.setText("Maso");
                            break;
                        case 3://可攻可受
                            yearTv.setText("Switch");
                            break;
                        case 4://主
                            yearTv.setText("DOM");
                            break;
                        case 5://SUB
                            yearTv.setText("SUB");
                            break;
                        case 6:
                            yearTv.setText("NTR");
                            break;
                        case 7:
                            yearTv.setText("未知");
                            break;
                    }
                } else {
                    yearTv.setText("无兴趣");
                }

                // Interest codes 0 to 10 map to labels in yearTv1; any other code leaves its text
                // unchanged.
                if (!StringUtil.isNullOrEmpty("" + user.getSex_interest())) {
                    switch (user.getSex_interest()) {
                        case 0://无兴趣
                            yearTv1.setText("无兴趣");
                            break;
                        case 1://萝莉
                            yearTv1.setText("爱好:萝莉控");
                            break;
                        case 2:
                            yearTv1.setText("爱好:丝袜控");
                            break;
                        case 3:
                            yearTv1.setText("爱好:大长腿");
                            break;
                        case 4:
                            yearTv1.setText("爱好:大凶器");
                            break;
                        case 5:
                            yearTv1.setText("爱好:蜜桃臀");
                            break;
                        case 6:
                            yearTv1.setText("爱好:肌肉控");
                            break;
                        case 7:
                            yearTv1.setText("爱好:打桩机");
                            break;
                        case 8:
                            yearTv1.setText("爱好:大叔控");
                            break;
                        case 9:
                            yearTv1.setText("爱好:暖男控");
                            break;
                        case 10:
                            yearTv1.setText("爱好:调教师");
                            break;
                    }
                } else {
                    yearTv1.setText("无兴趣");
                }
            }

            // Distance is formatted by NumberUtil.moneyToKm and the creation time by
            // DateUtil.convertTimeToFormat; the two are then joined with two spaces, which stay
            // even when a part is empty.
            String location = "";
            if (!StringUtil.isNullOrEmpty("" + mTaskBean.getDistance())) {
                location = NumberUtil.moneyToKm(mTaskBean.getDistance());
            }
            String time = "";
            if (!StringUtil.isNullOrEmpty("" + mTaskBean.getCreated_at())) {
                time = DateUtil.convertTimeToFormat(mTaskBean.getCreated_at());
            }
            timeTv.setText(location + "  " + time);

            timeTv1.setText(!StringUtil.isNullOrEmpty("" + mTaskBean.getOrder_at()) ? mTaskBean.getOrder_at() : "");
            // The price gets the "M币" suffix, so a price of 50 shows "50M币".
            moneyTv.setText(!StringUtil.isNullOrEmpty("" + mTaskBean.getPrice()) ? mTaskBean.getPrice() + "M币" : "0M币");
            contentTv.setText(!StringUtil.isNullOrEmpty("" + mTaskBean.getContent()) ? mTaskBean.getContent() : "");
            desTv.setText(!StringUtil.isNullOrEmpty("" + mTaskBean.getRemark()) ? mTaskBean.getRemark() : "");
            // Time left is the expiry time in milliseconds minus now; a task expiring one hour
            // from now passes 3,600,000 to refreshTime, and an expired one passes zero or less.
            long time1 = DateUtil.getTimeLong(mTaskBean.getExpired_at());
            refreshTime(time1 - System.currentTimeMillis());
            String ss1 = "";
            String ss2 = "";
            // The place text is the location, then "——" and the street when each is non-empty;
            // location "A" with street "B" gives "A——B", and a street alone gives "——B".
            if (!StringUtil.isNullOrEmpty(mTaskBean.getLocation())) {
                ss1 = mTaskBean.getLocation();
            }
            if (!StringUtil.isNullOrEmpty(mTaskBean.getStreet())) {
                ss2 = "——" + mTaskBean.getStreet();
            }
            locationTv.setText(ss1 + ss2);
            // The collect icon and isCollect follow the server's is_collect flag on every render.
            if (mTaskBean.isIs_collect()) {
                isCollect = 1;
                collectIv.setImageResource(R.drawable.task_collect_yes);
            } else {
                isCollect = 0;
                collectIv.setImageResource(R.drawable.task_collect_no);
            }
        }
    }

    @BindView(R.id.time_tv1)
    TextView timeTv1;
    @BindView(R.id.time_ll)
    LinearLayout timeLl;
    @BindView(R.id.collect_iv)
    ImageView collectIv;
    @BindView(R.id.collect_tv)
    TextView collectTv;
    @BindView(R.id.collect_ll)
    LinearLayout collectLl;

    /**
     * canClick_1 becomes 1 on the user's own task, which stops the chat button from opening a
     * conversation; canClick_2 is set by setUi for each status.
     */
    private int canClick_1 = 0;
    private int canClick_2 = 0;


    @Override
    protected void onInitView() {
        super.onInitView();
        // Must run before getData, which sends this id.
        id = getIntent().getIntExtra("id", 0);
        topTitle.setTitle("任务详情");
       topTitle.setBgColor(3, this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                finish();
            }
        });
        // Accepts the task when a "notice7" event arrives; on an open task, a non-owner's click
        // shows a NoticePop instead of calling acceptTask directly.
        mRxManager.on("notice7", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                acceptTask();
            }
        });
        // Initial fetch; the views stay unfilled until the 3028 reply reaches handleMsg.
        getData();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_task_detail;
    }

    @OnClick({R.id.collect_ll, R.id.call_tv, R.id.accept_tv, R.id.location_tv})
    public void onViewClicked(View view) {
        // Collecting needs a login; without one, the login screen opens and no request is sent.
        if (view.getId() == R.id.collect_ll) {
            if (!UserUtil.isLogin()) {
                UiManager.switcher(mContext, LoginActivity.class);
                return;
            }
            collect();
        } else if (view.getId() == R.id.call_tv) {
            // Opens a private chat with the poster, keyed by the poster's unique_id, only when the
            // task is not the user's own and both the task and its user are loaded.
            if (canClick_1 == 0 && mTaskBean != null && mTaskBean.getUser() != null) {
                text("" + mTaskBean.getUser().getUnique_id(), mTaskBean.getUser().getNickname());
            }
        } else if (view.getId() == R.id.accept_tv) {
            if (mTaskBean == null) {
                return;
            }
            // The status is compared as a string, and an unlisted status does nothing. For
            // example, status 1 seen by a non-owner calls start_get, which sends request 3029; its
            // reply triggers a refetch, and setUi then relabels the button for the new status.
            switch ("" + mTaskBean.getStatus()) {
                case "-1":
                    del(mTaskBean.getTask_id());
                    break;
                case "0":
                    if (isMe == 0) {//自己的
                        cancel(mTaskBean.getTask_id());
                    } else {
                        // For a non-owner, the open task shows pop-up type 7; the acceptTask
                        // request itself is made by the "notice7" subscriber registered in
                        // onInitView.
                        new XPopup.Builder(mContext)
                                .hasStatusBarShadow(false)
                                .asCustom(new NoticePop(this, 7))
                                .show();
                    }
                    break;
                case "1":
                    if (isMe == 0) {//自己的
                        cancel(mTaskBean.getTask_id());
                    } else {
                        start_get(mTaskBean.getTask_id());
                    }
                    break;
                case "2":
                    if (isMe == 0) {//自己的
                        start(mTaskBean.getTask_id());
                    } else {
                        cancel_get(mTaskBean.getTask_id());
                    }
                    break;
                case "3":
                    // The owner at status 3 and a non-owner at status 4 have no request, so the
                    // button does nothing in those cases.
                    if (isMe == 0) {//自己的

                    } else {
                        sure_get(mTaskBean.getTask_id());
                    }
                    break;
                case "4":
                    if (isMe == 0) {//自己的
                        sure(mTaskBean.getTask_id());
                    } else {

                    }
                    break;
                // Statuses 5 and 6, like -1, only offer deletion.
                case "5":
                case "6":
                    del(mTaskBean.getTask_id());
                    break;
            }
        } else if (view.getId() == R.id.location_tv) {
            if (mTaskBean == null) {
                return;
            }
            // MapsActivity receives the task's coordinates, with the location as title and the
            // street as address.
            Map<String, Object> map = new HashMap<>();
            map.put("lat", mTaskBean.getLat());
            map.put("lon", mTaskBean.getLng());
            map.put("title", mTaskBean.getLocation());
            map.put("address", mTaskBean.getStreet());
            UiManager.switcher(mContext, map, MapsActivity.class);
        }
    }

    /**
     * times is the milliseconds left; a positive value starts the countdown, and anything else
     * stops it and shows all zeros. The end and day listeners have empty bodies.
     */
    public void refreshTime(final long times) {
        if (times > 0) {
            countDownViewDay.start(times);
            countDownViewDay.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                @Override
                public void onEnd(CountdownView cv) {
                }
            });
            countDownViewDay.setOnCountdownDayListener(new CountdownView.OnCountdownDayListener() {
                @Override
                public void onDay(int day) {
                }
            });
        } else {
            countDownViewDay.stop();
            countDownViewDay.allShowZero();
        }
    }

    /**
     * Task from the last successful fetch; it is null until then, so each click branch that reads
     * it checks for null first.
     */
    private TaskBean mTaskBean;

    /**
     * Fetch request with code 3028; its reply is the only one that updates mTaskBean.
     */
    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("task_id", id);
        UserApi.postMethod(handler, mContext, 3028,
                3028, map, "http://www.app-server.example/api/task/info", (BaseActivity) mContext);
    }

    /**
     * isCollect is not sent; the collect icon changes only when the 3037 reply triggers a refetch.
     */
    private void collect() {
        Map<String, Object> map = new HashMap<>();
        map.put("task_id", id);
        UserApi.postMethod(handler, mContext, 3037,
                3037, map, "http://www.app-server.example/api/task/collect", (BaseActivity) mContext);
    }

    /**
     * Request 3039 for the intent id; called from the "notice7" subscription.
     */
    private void acceptTask() {
        Map<String, Object> map = new HashMap<>();
        map.put("task_id", id);
        UserApi.postMethod(handler, mContext, 3039,
                3039, map, "http://www.app-server.example/api/task/get", (BaseActivity) mContext);
    }

    //0自己
    private void setUi(TaskBean mTaskBean) {
        // Ownership compares the task's uid with UserUtil.getUserId, and the owner's chat button
        // is greyed. For example, status 2 reads "确认开始" for the owner, whose click calls start,
        // and "未开始任务" for others, whose click calls cancel_get.
        if (mTaskBean.getUid() == UserUtil.getUserId()) {//自己
            isMe = 0;
            canClick_1 = 1;
            callTv.setBackgroundColor(getResources().getColor(R.color.txt_999999));
        } else {
            isMe = 1;
            canClick_1 = 0;
        }
        switch ("" + mTaskBean.getStatus()) {
            case "-1":
                acceptTv.setText("删除任务");
                canClick_2 = 0;
                break;
            case "0":
                if (isMe == 0) {//自己的
                    acceptTv.setText("取消任务");
                    canClick_2 = 0;
                } else {
                    acceptTv.setText("领取任务");
                    canClick_2 = 0;
                }
                break;
            case "1":
                if (isMe == 0) {//自己的
                    acceptTv.setText("取消任务");
                    canClick_2 = 0;
                } else {
                    acceptTv.setText("开始任务");
                    canClick_2 = 0;
                }
                break;
            case "2":
                if (isMe == 0) {//自己的
                    acceptTv.setText("确认开始");
                    canClick_2 = 0;
                } else {
                    acceptTv.setText("未开始任务");
                    canClick_2 = 0;
                }
                break;
            case "3":
                if (isMe == 0) {//自己
                    acceptTv.setText("待完成");
                    canClick_2 = 1;
                } else {
                    acceptTv.setText("任务完成");
                    canClick_2 = 0;
                }
                break;
            case "4":
                if (isMe == 0) {//自己
                    acceptTv.setText("确认完成");
                    canClick_2 = 0;
                } else {
                    acceptTv.setText("待确认完成");
                    canClick_2 = 0;
                }
                break;
            case "5":
            case "6":
                acceptTv.setText("删除任务");
                canClick_2 = 0;
                break;
        }
    }

    /**
     * Opens a RongIM private conversation with the given target id and title.
     */
    private void text(String ids, String name) {
        Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
        RongIM.getInstance().startConversation(mContext, conversationType, ids, name, null);
    }

    //取消执行
    private void cancel_start(int id) {
        // Sends request 3036 for the given task id; a reply with that code is handled like the
        // other action replies.
        Map<String, Object> map = new HashMap<>();
        map.put("task_id", id);
        UserApi.postMethod(handler, mContext, 3036,
                3036, map, "http://www.app-server.example/api/task/unexec", (BaseActivity) mContext);
    }

    //结束任务
    private void cancel(int id) {
        // Request 3033, used by the owner at status 0 or 1; the id parameter hides the field, so
        // the task_id passed by the caller is sent.
        Map<String, Object> map = new HashMap<>();
        map.put("task_id", id);
        UserApi.postMethod(handler, mContext, 3033,
                3033, map, "http://www.app-server.example/api/task/close", (BaseActivity) mContext);
    }

    //确认开始
    private void start(int id) {
        // Request 3030, sent when the owner clicks at status 2.
        Map<String, Object> map = new HashMap<>();
        map.put("task_id", id);

        UserApi.postMethod(handler, mContext, 3030,
                3030, map, "http://www.app-server.example/api/task/start/confirm", (BaseActivity) mContext);
    }

    //确认完成
    private void sure(int id) {
        // Request 3032, sent when the owner clicks at status 4.
        Map<String, Object> map = new HashMap<>();
        map.put("task_id", id);

        UserApi.postMethod(handler, mContext, 3032,
                3032, map, "http://www.app-server.example/api/task/complete/confirm", (BaseActivity) mContext);
    }

    //删除任务
    private void del(int id) {
        // Request 3038, sent for statuses -1, 5 and 6; its reply finishes the activity.
        Map<String, Object> map = new HashMap<>();
        map.put("task_id", id);

        UserApi.postMethod(handler, mContext, 3038,
                3038, map, "http://www.app-server.example/api/task/del", (BaseActivity) mContext);
    }

    //接任务取消开始
    private void cancel_get(int id) {
        // Request 3035, sent when a non-owner clicks at status 2.
        Map<String, Object> map = new HashMap<>();
        map.put("task_id", id);
        UserApi.postMethod(handler, mContext, 3035,
                3035, map, "http://www.app-server.example/api/task/unstart", (BaseActivity) mContext);
    }

    //接任务放弃
    private void cancel_start_get(int id) {
        // Sends request 3034 for the given task id; its reply is handled with the other action
        // replies.
        Map<String, Object> map = new HashMap<>();
        map.put("task_id", id);
        UserApi.postMethod(handler, mContext, 3034,
                3034, map, "http://www.app-server.example/api/task/giveup", (BaseActivity) mContext);
    }

    //接任务开始
    private void start_get(int id) {
        // Request 3029, sent when a non-owner clicks at status 1.
        Map<String, Object> map = new HashMap<>();
        map.put("task_id", id);

        UserApi.postMethod(handler, mContext, 3029,
                3029, map, "http://www.app-server.example/api/task/start", (BaseActivity) mContext);
    }

    //接任务完成
    private void sure_get(int id) {
        // Request 3031, sent when a non-owner clicks at status 3.
        Map<String, Object> map = new HashMap<>();
        map.put("task_id", id);

        UserApi.postMethod(handler, mContext, 3031,
                3031, map, "http://www.app-server.example/api/task/complete", (BaseActivity) mContext);
    }

}
