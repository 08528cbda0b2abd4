package com.zalrenix.lalifa.ui.home;

import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrenix.base.manager.UiManager;
import com.zalrenix.base.util.GsonUtil;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.api.UserApi;
import com.zalrenix.lalifa.base.BaseActivity;
import com.zalrenix.lalifa.model.NewsResponse;
import com.zalrenix.lalifa.ui.home.mode.UserInfoBean;
import com.zalrenix.lalifa.ui.rongyun.fragment.PutongConverList;
import com.zalrenix.lalifa.weight.MyTitleView;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import java.util.HashMap;
import java.util.Map;

public class PuTongChatActivity extends BaseActivity {

    /**
     * Holds the peer's id. It is used as the unique_id in the profile request, as the conversation
     * targetId and as the message target, and it stays "" until onInitView reads the extra.
     */
    private String ryId = "";

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.icon_iv)
    ImageView iconIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.vip_iv)
    ImageView vipIv;
    @BindView(R.id.lv_tv)
    TextView lvTv;
    @BindView(R.id.year_tv)
    TextView yearTv;
    @BindView(R.id.gender_iv)
    ImageView genderIv;
    @BindView(R.id.gender_tv)
    TextView genderTv;
    @BindView(R.id.love_tv)
    TextView loveTv;
    @BindView(R.id.label_tv)
    TextView labelTv;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.send_tv)
    TextView sendTv;
    @BindView(R.id.back_chat_ll)
    LinearLayout backChatLl;
    @BindView(R.id.add_iv)
    ImageView addIv;
    @BindView(R.id.container)
    FrameLayout container;
    /**
     * Keeps the last payload delivered to handleMsg, for both the 4001 and the 4002 path.
     */
    NewsResponse<String> result;
    /**
     * Stays null until a 3068 reply maps to a bean, so clicks that need a uid test it first.
     */
    UserInfoBean userInfoBean;

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        // Code 4001 only hides the progress and stores the payload. Code 4002 also dispatches on
        // arg1, which is matched against 3068, the code getData() passes to UserApi.postMethod.
        switch (msg.what) {
            case 4001:
                hideProgress();
                try {
                    result = (NewsResponse<String>) msg.obj;

                } catch (Exception e) {

                    e.printStackTrace();
                }
                break;
            case 4002:
                hideProgress();
                result = (NewsResponse<String>) msg.obj;
                switch (msg.arg1) {

                    case 3068:     //获取个人信息

                        // The unchecked cast assumes getDataObject() is a map. If map2Bean yields
                        // null, nothing is posted and the title stays blank.
                        userInfoBean = GsonUtil.map2Bean((Map<String, Object>) result.getDataObject(), UserInfoBean.class);
                        if (userInfoBean != null) {
                            mRxManager.post("info", userInfoBean);
                            topTitle.setTitle(userInfoBean.getNickname());

                        }

                        break;

                }
                break;
        }
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // getStringExtra returns null when the extra is missing, and that null replaces the ""
        // default.
        ryId = getIntent().getStringExtra("id");
        // The title starts empty and is filled in with the nickname once the profile arrives.
        topTitle.setTitle("");
        topTitle.setBgColor(9, this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                finish();
            }
        });
        topTitle.setRightBackGround(R.drawable.chat_jubao);


        // The cast assumes iv_right sits in a RelativeLayout. Width and height here are raw
        // pixels, so the icon's size differs across screen densities.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) topTitle.iv_right.getLayoutParams();

        params.width = 60;
        params.height = 60;

        topTitle.iv_right.setLayoutParams(params);
        topTitle.setRightBtnListener(new MyTitleView.RightBtnListener() {
            @Override
            public void onRightBtnClick() {
                // userInfoBean is set only after the 3068 response arrives; a tap before then
                // does nothing.
                if (userInfoBean == null) {
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("uid", userInfoBean.getUid());
                UiManager.switcher(mContext, map, JubaoTypeActivity.class);
            }
        });

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Fragment fragment = new PutongConverList();

        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(Conversation.ConversationType.PRIVATE.getName().toLowerCase())
                .appendQueryParameter("targetId", ryId).build();
        ((PutongConverList) fragment).setUri(uri);
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        // replace removes any fragment already in the container, so a second call does not stack
        // two conversation lists.
        fragmentTransaction.replace(R.id.container, fragment);
        fragmentTransaction.commit();
        // The request runs only after the title and fragment are set up; its reply arrives later
        // through handler and handleMsg.
        getData();

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_chat_putong;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }


    @OnClick({R.id.back_chat_ll, R.id.send_tv, R.id.add_iv})
    public void onViewClicked(View view) {
        // All three bound views share this method and are told apart by id.
        switch (view.getId()) {

            case R.id.send_tv:
                // The check tests the untrimmed text, while send() trims before sending.
                if (com.zalrenix.base.util.StringUtil.isNullOrEmpty(etInput.getText().toString())) {
                    return;

                }
                send();
                break;
            case R.id.back_chat_ll:
                finish();
                break;

            case R.id.add_iv:
                Map<String, Object> map = new HashMap<>();
                // Like the report button, this needs userInfoBean loaded; an earlier tap does
                // nothing.
                if (userInfoBean == null) {
                    return;
                }
                map.put("uid", userInfoBean.getUid());
                UiManager.switcher(mContext, map, AddFriendActivity.class);

                break;

        }
    }

    /**
     * 获取个人信息
     */
    private void getData() {
        // The body is a raw map with a single key, unique_id, holding the peer id.
        Map map = new HashMap();
        map.put("unique_id", ryId);

        // The reply is sent to handler, where the 3068 passed here is matched in handleMsg.
        UserApi.postMethod(handler, mContext, 3068, 3068, map, "http://www.app-host.example/api/userinfo/uniqueid", (BaseActivity) mContext);
    }

    /**
     * 发送文本消息
     */
    private void send() {
        String textContent = etInput.getText().toString().trim();
        Conversation.ConversationType conversationType;
        conversationType = Conversation.ConversationType.PRIVATE;
        TextMessage textMessage = TextMessage.obtain(textContent);

        // Aims the message at the private conversation with ryId, the same target the fragment's
        // URI names.
        io.rong.imlib.model.Message message = io.rong.imlib.model.Message.obtain(ryId, conversationType, textMessage);

        // Null is passed for the two middle arguments, and the result only comes back through the
        // callback.
        RongIMClient.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(io.rong.imlib.model.Message message) {

            }

            @Override
            public void onSuccess(io.rong.imlib.model.Message message) {
                // The input is cleared only after a successful send. onAttached and onError do
                // nothing, so after a failed send the text stays in place.
                etInput.setText("");
            }

            @Override
            public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {

            }
        });

    }
}
