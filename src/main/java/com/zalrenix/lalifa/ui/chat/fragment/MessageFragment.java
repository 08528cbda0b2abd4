package com.zalrenix.lalifa.ui.chat.fragment;

import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.zalrenix.base.manager.UiManager;
import com.zalrenix.base.util.GsonUtil;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.api.UserApi;
import com.zalrenix.lalifa.base.BaseActivity;
import com.zalrenix.lalifa.base.BaseFragment;
import com.zalrenix.lalifa.model.NewsResponse;
import com.zalrenix.lalifa.ui.chat.FachuzanActivity;
import com.zalrenix.lalifa.ui.chat.NewFriendActivity;
import com.zalrenix.lalifa.ui.chat.XitongActivity;
import com.zalrenix.lalifa.ui.chat.mode.UnreadNumBean;
import com.zalrenix.lalifa.utils.Urls;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

/**
 * The messages tab: entries for new friends, system notices, likes, comments and @s with their
 * unread counts, reloaded whenever one of those screens posts "unread".
 */
public class MessageFragment extends BaseFragment implements View.OnClickListener {

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_message;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        for (int id : new int[]{R.id.new_friend_rl, R.id.xitong_rl, R.id.zan_rl, R.id.comment_rl, R.id.at_rl}) {
            getView().findViewById(id).setOnClickListener(this);
        }
        mRxManager.on("unread", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                getUnread();
            }
        });
        getUnread();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) getUnread();
    }

    @Override
    public void onClick(View v) {
        Map<String, Object> map = new HashMap<>();
        switch (v.getId()) {
            case R.id.new_friend_rl:
                UiManager.switcher(mContext, NewFriendActivity.class);
                return;
            case R.id.xitong_rl:
                UiManager.switcher(mContext, XitongActivity.class);
                return;
            case R.id.zan_rl:
                map.put("type", 0);
                break;
            case R.id.comment_rl:
                map.put("type", 1);
                break;
            case R.id.at_rl:
                map.put("type", 2);
                break;
        }
        UiManager.switcher(mContext, map, FachuzanActivity.class);
    }

    private void getUnread() {
        UserApi.postMethod(handler, mContext, 3102, 3102, new HashMap(), Urls.GET_UNREAD_NUM, (BaseActivity) mContext);
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        if (msg.what == 4002 && msg.arg1 == 3102) {
            UnreadNumBean bean = GsonUtil.map2Bean((Map) ((NewsResponse) msg.obj).getDataObject(), UnreadNumBean.class);
            if (bean == null) return;
            setNum(R.id.new_friend_num_tv, bean.getNew_friends());
            setNum(R.id.xitong_num_tv, bean.getSystem());
            setNum(R.id.zan_num_tv, bean.getLike());
            setNum(R.id.comment_num_tv, bean.getComments());
            setNum(R.id.at_num_tv, bean.getAt());
        }
    }

    private void setNum(int id, int num) {
        TextView tv = getView().findViewById(id);
        tv.setText(num > 99 ? "99+" : String.valueOf(num));
        tv.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
    }
}
