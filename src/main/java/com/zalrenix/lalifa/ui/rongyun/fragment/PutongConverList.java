/*
 * Extends the RongCloud conversation screen with a profile header placed above the message list.
 * onCreateView lets the parent build its layout and then picks out the input extension and the
 * auto-refresh list by id. On the first onResume only, several things happen: the input bar is
 * switched to its container style, and the header layout is inflated, added to the list and
 * wrapped in a HeaderViewHolder. Then an RxManager subscription on "info" is opened, and each
 * non-null UserInfoBean it delivers is drawn into the header by setView. The subscription is
 * cleared in onDestroy, and a Handler toasts the message of responses posted with what 4001.
 */
package com.zalrenix.lalifa.ui.rongyun.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalrenix.base.control.Glides;
import com.zalrenix.base.control.ToastUtil;
import com.zalrenix.base.util.StringUtil;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.model.NewsResponse;
import com.zalrenix.lalifa.ui.home.mode.UserInfoBean;
import com.zalrenix.lalifa.weight.baserx.RxManager;

import io.reactivex.functions.Consumer;
import io.rong.imkit.InputBar;
import io.rong.imkit.RongExtension;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.widget.AutoRefreshListView;

public class PutongConverList extends ConversationFragment{

    /**
     * Assigned in setRongExtension on the first onResume and null before that; setView reads it
     * for every "info" event.
     */
    HeaderViewHolder headerViewHolder;
    Unbinder unbinder;
    /**
     * Holds the response from the latest 4001 or 4002 message; each new message overwrites it.
     */
    NewsResponse<String> result;

    @SuppressLint("HandlerLeak")
    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 4001://回调参数的id
                    try {
                        // Any exception from the cast or the toast is printed instead of
                        // propagating out of handleMessage.
                        result = (NewsResponse) msg.obj;
                        ToastUtil.show(result.getMsg(), getActivity());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                case 4002://回调参数的id
                    // This cast has no try block, so a message obj of another type throws out of
                    // handleMessage.
                    result = (NewsResponse) msg.obj;

                    int what = msg.arg1;

                    break;
                default:
                    break;
            }
        }
    };


    private RongExtension rongExtension;
    private AutoRefreshListView listView;
    /**
     * Holds the "info" subscription opened in onResume until onDestroy clears it.
     */
    private RxManager rxManager = new RxManager();

    /**
     * Stays 0 until the first onResume finishes its setup and is 1 afterwards. This means the
     * header and subscription are made once per instance, even though onResume runs on every
     * return to the screen.
     */
    private int isFirst = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent's layout must contain rc_extension and rc_list, because setRongExtension
        // dereferences both fields.
        View root = super.onCreateView(inflater,container,savedInstanceState);
        rongExtension = root.findViewById(R.id.rc_extension);
        listView = root.findViewById(R.id.rc_list);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirst==0) {
            // Runs before the subscription is opened, so headerViewHolder is already assigned when
            // the consumer is registered.
            setRongExtension();

            //开启接受推送消息
            rxManager.on("info", new Consumer<UserInfoBean>() {
                @Override
                public void accept(UserInfoBean userInfoBean) throws Exception {
                    Log.d("ASDASDASD","userInfoBean----"+userInfoBean);
                    // A null bean is ignored and the header keeps its previous content.
                    if (userInfoBean!=null){
                        Log.d("ASDASDASD","userInfoBean----");
                        setView(headerViewHolder,userInfoBean);
                    }
                }
            });
            isFirst = 1;
        }
    }

    private void setRongExtension() {
        rongExtension.setInputBarStyle(InputBar.Style.STYLE_CONTAINER);

        // Inflated without a parent because addHeaderView below attaches it to the list.
        View view = getLayoutInflater().inflate(R.layout.item_putong_chat_header, null);
        listView.addHeaderView(view);
        // The holder binds through the generated ViewBinding, which requires all eleven ids in
        // item_putong_chat_header.
        headerViewHolder = new HeaderViewHolder(view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding made on the fragment in onCreateView.
        unbinder.unbind();
    }

    /**
     * The "info" subscription lives as long as the fragment, as it is made once per instance.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        rxManager.clear();
    }

    /**
     * Each numeric field is tested through the text form value + "" and then mapped by a switch to
     * a label, image or visibility. A code outside a switch's cases leaves that view as it was
     * from the previous bean.
     */
    private void setView(HeaderViewHolder viewHolder,UserInfoBean userInfoBean){
        if (userInfoBean != null) {
            ImageView icon_iv = viewHolder.iconIv;
            ImageView gender_iv = viewHolder.genderIv;
            Glides.getInstance().loadCircle(getContext(), StringUtil.isNullOrEmpty(userInfoBean.getAvatar()) ? "" : userInfoBean.getAvatar(), icon_iv, R.drawable.default_header);
            viewHolder.nameTv.setText(StringUtil.isNullOrEmpty(userInfoBean.getNickname()) ? "" : userInfoBean.getNickname());
            // yearTv shows the age only briefly: the sex-role block below writes yearTv again for
            // an empty role or codes 0 to 7.
            viewHolder.yearTv.setText(!StringUtil.isNullOrEmpty(userInfoBean.getAge() + "") ? userInfoBean.getAge() + "" : "0");
            //sex 0: 男，1：女
            if (StringUtil.isNullOrEmpty(userInfoBean.getSex() + "")) {
                viewHolder.genderTv.setText(!StringUtil.isNullOrEmpty(userInfoBean.getAge() + "") ? userInfoBean.getAge() + "" : "0");
                gender_iv.setImageResource(R.drawable.nan);
                viewHolder.genderTv.setTextColor(getResources().getColor(R.color.txt_333333));
            } else {
                switch (userInfoBean.getSex()) {
                    case 0://男
                        viewHolder.genderTv.setText(!StringUtil.isNullOrEmpty(userInfoBean.getAge() + "") ? userInfoBean.getAge() + "" : "0");
                        gender_iv.setImageResource(R.drawable.nan);
                        viewHolder.genderTv.setTextColor(getResources().getColor(R.color.txt_333333));
                        break;
                    case 1://女
                        viewHolder.genderTv.setText(!StringUtil.isNullOrEmpty(userInfoBean.getAge() + "") ? userInfoBean.getAge() + "" : "0");
                        gender_iv.setImageResource(R.drawable.nv);
                        viewHolder.genderTv.setTextColor(getResources().getColor(R.color.white));
                        break;
                }
            }

            // An empty preference falls back to the code-0 label, and codes above 4 leave loveTv
            // unchanged.
            if (StringUtil.isNullOrEmpty(userInfoBean.getSex_preference() + "")) {//0：异性恋，1：les，2：gay，3：泛性恋，4：双性恋
                viewHolder.loveTv.setText("异性恋");
            } else {
                switch (userInfoBean.getSex_preference()) {
                    case 0://异性恋
                        viewHolder.loveTv.setText("异性恋");
                        break;
                    case 1://les
                        viewHolder.loveTv.setText("les");
                        break;
                    case 2://gay
                        viewHolder.loveTv.setText("gay");
                        break;
                    case 3://泛性恋
                        viewHolder.loveTv.setText("泛性恋");
                        break;
                    case 4://双性恋
                        viewHolder.loveTv.setText("双性恋");
                        break;
                }
            }

            //是否vip 0:否，1：是
            if (StringUtil.isNullOrEmpty(userInfoBean.getIs_vip() + "")) {
                viewHolder.vipIv.setVisibility(View.GONE);
            } else {
                switch (userInfoBean.getIs_vip()) {
                    case 0://否
                        viewHolder.vipIv.setVisibility(View.GONE);
                        viewHolder.vipIconIv.setVisibility(View.GONE);
                        break;
                    case 1://是
                        viewHolder.vipIv.setVisibility(View.VISIBLE);
                        viewHolder.vipIconIv.setVisibility(View.VISIBLE);
                        ImageView vip_iv = viewHolder.vipIv;
                        //vip类型 0、1：普通图标，2：年度图标
                        switch (userInfoBean.getVip_type()) {
                            case 0:
                                vip_iv.setImageResource(R.drawable.vip_pu);
                                break;
                            case 1:
                                vip_iv.setImageResource(R.drawable.vip_pu);
                                break;
                            case 2:
                                vip_iv.setImageResource(R.drawable.vip_nian);
                                break;
                        }
                        break;
                }
            }

            if (StringUtil.isNullOrEmpty(userInfoBean.getLevel() + "")) {
                viewHolder.lvTv.setVisibility(View.GONE);
            } else {
                viewHolder.lvTv.setText(userInfoBean.getLevel() + "");
            }

            // Both branches write the same prefix, so labelTv is always filled, ending in 无 when
            // the sign reads as empty.
            if (StringUtil.isNullOrEmpty(userInfoBean.getSign() + "")) {
                viewHolder.labelTv.setText("个性签名：无");
            } else {
                viewHolder.labelTv.setText("个性签名：" + userInfoBean.getSign());
            }

            // An empty role or codes 0 to 7 replace the age written above. For example, role 4
            // shows "DOM", while role 9 leaves the age text in place.
            if (StringUtil.isNullOrEmpty(userInfoBean.getSex_role() + "")) {//0:无兴趣，1：sado，2：maso，3：Switch，4：DOM，5：SUB，6：NTR，7:未知
                viewHolder.yearTv.setText("无兴趣");
            } else {
                switch ((userInfoBean.getSex_role())) {
                    case 0://0:无兴趣
                        viewHolder.yearTv.setText("无兴趣");
                        break;
                    case 1://sado
                        viewHolder.yearTv.setText("Sado");
                        break;
                    case 2://maso
                        viewHolder.yearTv.setText("Maso");
                        break;
                    case 3://Switch
                        viewHolder.yearTv.setText("Switch");
                        break;
                    case 4://DOM
                        viewHolder.yearTv.setText("DOM");
                        break;
                    case 5://SUB
                        viewHolder.yearTv.setText("SUB");
                        break;
                    case 6://NTR
                        viewHolder.yearTv.setText("NTR");
                        break;
                    case 7://未知
                        viewHolder.yearTv.setText("未知");
                        break;
                }
            }
            //爱好（1：萝莉控，2：丝袜控，3：大长腿，4：大凶器，5：蜜桃臀 ，6：肌肉控 ，7：打桩机，8：大叔控 ，9：暖男控 ，10：调教师）
            if (StringUtil.isNullOrEmpty(userInfoBean.getSex_interest() + "")) {
                viewHolder.yearTv1.setText("无兴趣");
            } else {
                switch ((userInfoBean.getSex_interest())) {
                    case 0:
                        viewHolder.yearTv1.setText("无兴趣");
                        break;
                    case 1:
                        viewHolder.yearTv1.setText("爱好:萝莉控");
                        break;
                    case 2:
                        viewHolder.yearTv1.setText("爱好:丝袜控");
                        break;
                    case 3:
                        viewHolder.yearTv1.setText("爱好:大长腿");
                        break;
                    case 4:
                        viewHolder.yearTv1.setText("爱好:大凶器");
                        break;
                    case 5:
                        viewHolder.yearTv1.setText("爱好:蜜桃臀");
                        break;
                    case 6:
                        viewHolder.yearTv1.setText("爱好:肌肉控");
                        break;
                    case 7:
                        viewHolder.yearTv1.setText("爱好:打桩机");
                        break;
                    case 8:
                        viewHolder.yearTv1.setText("爱好:大叔控");
                        break;
                    case 9:
                        viewHolder.yearTv1.setText("爱好:暖男控");
                        break;
                    case 10:
                        viewHolder.yearTv1.setText("爱好:调教师");
                        break;
                }
            }
        }
    }

    /**
     * ButterKnife finds the binding class PutongConverList$HeaderViewHolder_ViewBinding from this
     * class's binary name, and its constructor fills the eleven fields below.
     */
    class HeaderViewHolder {
        @BindView(R.id.icon_iv)
        ImageView iconIv;
        @BindView(R.id.vip_icon_iv)
        ImageView vipIconIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.vip_iv)
        ImageView vipIv;
        @BindView(R.id.lv_tv)
        TextView lvTv;
        @BindView(R.id.gender_iv)
        ImageView genderIv;
        @BindView(R.id.gender_tv)
        TextView genderTv;
        @BindView(R.id.love_tv)
        TextView loveTv;
        @BindView(R.id.year_tv)
        TextView yearTv;
        @BindView(R.id.year_tv1)
        TextView yearTv1;
        @BindView(R.id.label_tv)
        TextView labelTv;

        public HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
