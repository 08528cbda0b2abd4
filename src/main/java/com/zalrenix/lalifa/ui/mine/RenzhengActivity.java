/*
 * Shows the user's real-name verification status and opens PostRenzhengActivity to submit a record
 * or view the existing one. On start it fetches the record and subscribes to the "renzheng" event,
 * which PostRenzhengActivity posts after a successful save, and each event triggers another fetch.
 * The 3060 reply sets isRenzheng and the button text. A click passes isRenzheng as the type value
 * that PostRenzhengActivity uses to decide whether to load the existing record.
 */
package com.zalrenix.lalifa.ui.mine;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrenix.base.manager.UiManager;
import com.zalrenix.base.util.GsonUtil;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.api.UserApi;
import com.zalrenix.lalifa.base.BaseActivity;
import com.zalrenix.lalifa.model.NewsResponse;
import com.zalrenix.lalifa.ui.mine.mode.RenzhengBean;
import com.zalrenix.lalifa.weight.MyTitleView;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class RenzhengActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    NewsResponse<String> result;
    @BindView(R.id.des_tv)
    TextView desTv;
    /**
     * Set to 1 once a fetch returns a record and to 0 otherwise; it stays 0 until the first reply,
     * so an early click opens an empty form.
     */
    private int isRenzheng = 0;
    @BindView(R.id.sure_tv)
    TextView sureTv;

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case 4001:
                hideProgress();
                try {
                    // The response is stored but never shown on this screen.
                    result = (NewsResponse<String>) msg.obj;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 4002:
                hideProgress();
                result = (NewsResponse<String>) msg.obj;
                switch (msg.arg1) {
                    case 3060:
                        // Any non-null record sets isRenzheng to 1, including status 2, so a
                        // rejected record opens the form with type 1, where status 2 leaves it
                        // editable.
                        RenzhengBean bean = GsonUtil.map2Bean((Map<String, Object>) result.getDataObject(), RenzhengBean.class);
                        if (bean != null) {
                            isRenzheng = 1;
                            switch (bean.getStatus()) {
                                case 0:
                                    sureTv.setText("审核中");
                                    break;
                                case 1:
                                    sureTv.setText("已完成");
                                    break;
                                case 2:
                                    // Asks the user to resubmit after a failed review; statuses
                                    // other than 0, 1 and 2 keep the previous text.
                                    sureTv.setText("审核未通过,请重新提交");
                                    break;
                            }
                        } else {
                            isRenzheng = 0;
                        }
                        break;
                }
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_renzheng;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        topTitle.setTitle("实名认证");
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
        getData();
        // Registered after the first fetch; each event fetches again, and handleMsg updates the
        // button from the reply.
        mRxManager.on("renzheng", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                getData();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * The "type" key matches the extra that PostRenzhengActivity reads in onInitView.
     */
    @OnClick(R.id.sure_tv)
    public void onViewClicked() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", isRenzheng);
        UiManager.switcher(mContext, map, PostRenzhengActivity.class);
    }

    private void getData() {
        UserApi.getMethod(handler, mContext, 3060, 3060, null, "https://www.api-host.example/api/user/real/info", (BaseActivity) mContext);
    }
}
