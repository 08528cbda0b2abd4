/*
 * Sends a friend request for the user id passed in the starting intent, using the typed message,
 * or a stock greeting when the field is empty. onInitView reads the id and sets up the title bar.
 * The confirm click calls addFriend, which posts the request. handleMsg handles the reply: it
 * shows the reply's message, or, for request code 3007, confirms the request, posts an "addfriend"
 * event and closes the screen.
 */
package com.zalrenix.lalifa.ui.home;

import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrenix.base.util.StringUtil;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.api.UserApi;
import com.zalrenix.lalifa.base.BaseActivity;
import com.zalrenix.lalifa.model.NewsResponse;
import com.zalrenix.lalifa.weight.MyTitleView;

import java.util.HashMap;
import java.util.Map;

/**
 * 申请好友
 */
public class AddFriendActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.input_ed)
    EditText inputEd;
    @BindView(R.id.sure_tv)
    TextView sureTv;

    private int uid;

    /**
     * Fallback message sent when the input field is empty.
     */
    private String content = "很高兴认识你，想和你成为朋友";

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case 4001:
                hideProgress();
                try {
                    // Wrapped so that a reply without a usable NewsResponse is only logged.
                    result = (NewsResponse<String>) msg.obj;
                    showMessage(result.getMsg());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                switch (msg.arg1) {
                }
                break;
            case 4002:
                hideProgress();
                result = (NewsResponse<String>) msg.obj;
                switch (msg.arg1) {
                    // Matches the request code that addFriend passes to postMethod.
                    case 3007:
                        showMessage("申请已提交");
                        mRxManager.post("addfriend", "cg");
                        finish();
                        break;
                }
                break;
        }
    }

    NewsResponse<String> result;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_add_friend;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // Defaults to 0 when the intent has no "uid" extra; the value is sent as is.
        uid = getIntent().getIntExtra("uid", 0);
        topTitle.setTitle("好友申请");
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
    }

    @OnClick(R.id.sure_tv)
    public void onViewClicked() {
        addFriend();
    }

    private void addFriend() {
        Map<String, Object> targetMap = new HashMap<>();
        targetMap.put("friends_uid", uid);
        // Blank input falls back to the stock greeting, so the request always carries content.
        if (StringUtil.isNullOrEmpty(inputEd.getText().toString())) {
            targetMap.put("content", content);
        } else {
            targetMap.put("content", inputEd.getText().toString());
        }
        UserApi.postMethod(handler, mContext, 3007, 3007, targetMap, "https://www.server.example/api/friends/apply", (BaseActivity) mContext);
    }
}
