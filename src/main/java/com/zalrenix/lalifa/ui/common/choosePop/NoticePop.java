/*
 * Shows a centered confirmation dialog whose title, message, button labels and cancel-button
 * visibility are chosen by an integer type code. onCreate binds the views and fills them for codes
 * 1 to 15; any other code keeps the layout's defaults. Confirming posts the string "cg" under a
 * key built from the code and then closes the dialog, while close and cancel only dismiss it.
 * onDismiss clears the RxManager afterwards.
 */
package com.zalrenix.lalifa.ui.common.choosePop;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.weight.baserx.RxManager;

public class NoticePop extends CenterPopupView {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.close_iv)
    ImageView closeIv;
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.sure_tv)
    TextView sureTv;
    /**
     * Type code that selects the texts, and also the suffix of the event key posted on confirm.
     */
    private int mType;
    private Activity mContext;
    private RxManager rxManager = new RxManager();
    /**
     * Set only by the three-argument constructor and read only for type 3.
     */
    private String payMoney;


    public NoticePop(Activity context, int type) {
        super(context);
        mContext = context;
        mType = type;
    }

    public NoticePop(Activity context, int type, String payMoney) {
        super(context);
        mContext = context;
        mType = type;
        this.payMoney = payMoney;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_notice;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        // Must run before the switch, since every case writes to the bound views.
        ButterKnife.bind(this);
        switch (mType) {
            // Cases 1, 2 and 4 leave cancelTv's visibility as the layout sets it.
            case 1:
                contentTv.setText("性别一但选定，无法修改");

                break;
            case 2:
                contentTv.setText("您的昵称已被占用请更换昵称");
                sureTv.setText("更换");


                break;
            case 3:
                cancelTv.setVisibility(View.VISIBLE);
                contentTv.setText("观看此房间直播需要支付" + payMoney + "M币是否进入房间");
                sureTv.setText("进入");
                cancelTv.setText("退出");


                break;

            case 4:

                contentTv.setText("您当前不是会员只能发布这个视频的前十秒");
                sureTv.setText("确定");

                break;

            case 5://删除聊天记录
                cancelTv.setVisibility(View.VISIBLE);
                contentTv.setText("是否要删除聊天记录？");
                sureTv.setText("确定");
                cancelTv.setText("取消");


                break;
            case 6:
                cancelTv.setVisibility(View.VISIBLE);
                contentTv.setText("是否要删除该好友？");
                sureTv.setText("确定");
                cancelTv.setText("取消");


                break;

            // Types 7 and 8 share the same texts but post under different keys, notice7 and
            // notice8.
            case 7: //接收
            case 8://接收
                cancelTv.setVisibility(View.VISIBLE);
                titleTv.setText("确认接收此任务");

                contentTv.setText("若违约或没有完成会受到相对的M币的处罚");
                sureTv.setText("确定");
                cancelTv.setText("取消");


                break;

            case 9://关闭直播间
                cancelTv.setVisibility(View.VISIBLE);
                titleTv.setText("关闭直播间");

                contentTv.setText("是否关闭直播间");
                sureTv.setText("关闭");
                cancelTv.setText("取消");


                break;

            case 10://退出直播间
                cancelTv.setVisibility(View.VISIBLE);
                titleTv.setText("退出直播间");

                contentTv.setText("是否暂时退出直播间\n若半小时不能回到直播间将自动关闭");
                sureTv.setText("退出");
                cancelTv.setText("取消");


                break;
            case 11:
                // Cases 11 to 13 hide the cancel button, which leaves the confirm button as the
                // only action.
                cancelTv.setVisibility(View.GONE);
                titleTv.setText("提示");
                contentTv.setText("你还没有完善个人信息，请完善");
                sureTv.setText("好的");


                break;
            case 12:      //直播暂停
                cancelTv.setVisibility(View.GONE);
                titleTv.setText("直播暂停");
                contentTv.setText("主播有事暂时离开，是否返回");
                sureTv.setText("返回");
                break;
            case 13:      //直播结束
                cancelTv.setVisibility(View.GONE);
                titleTv.setText("直播已结束");
                contentTv.setText("主播已下线，是否退出");
                sureTv.setText("退出");
                break;

            case 14:
                cancelTv.setVisibility(View.VISIBLE);
                titleTv.setText("提示");
                contentTv.setText("您还没有绑定微信,是否前往绑定?");
                sureTv.setText("确定");
                cancelTv.setText("取消");


                break;
            case 15:
                cancelTv.setVisibility(View.VISIBLE);
                titleTv.setText("提示");
                contentTv.setText("您还没有绑定支付宝,是否前往绑定?");
                sureTv.setText("确定");
                cancelTv.setText("取消");


                break;

            default:
                break;
        }

    }


    @Override
    protected int getMaxWidth() {
        // Width is 85% of the window width; for example, a 1080 px wide window gives 918 px.
        return (int) (XPopupUtils.getWindowWidth(mContext) * 0.85f);
    }


    @OnClick({R.id.close_iv, R.id.sure_tv, R.id.cancel_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_iv:
                dismiss();
                break;

            // Cancel behaves like close: it dismisses the dialog without posting anything.
            case R.id.cancel_tv:
                dismiss();
                break;
            case R.id.sure_tv:

                // Example: with type 9, confirming posts "cg" under "notice9" before the dialog
                // closes.
                rxManager.post("notice" + mType, "cg");
                dismiss();

                break;
            default:
                break;

        }

    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        rxManager.clear();
    }


}
