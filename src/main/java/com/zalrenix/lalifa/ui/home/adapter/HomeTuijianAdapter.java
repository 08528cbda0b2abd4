/*
 * Binds each UserInfoBean to an item_shequ row showing avatar, nickname, gender badge,
 * orientation, VIP and level badges, city, distance, online status, role and interest labels, and
 * the user's album photos. convert runs on each bind of a possibly recycled holder. It first hides
 * the content text, the bottom bar and all three photo containers, then turns on only what the
 * current item needs. The album size picks one of three photo layouts. A tap on a photo in the
 * single-card or two-column layout calls imageShow, which opens a full-screen preview of the whole
 * album at the tapped index.
 */
package com.zalrenix.lalifa.ui.home.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.view.listener.OnBigImagePageChangeListener;
import cc.shinichi.library.view.listener.OnOriginProgressListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;
import com.zalrenix.base.control.Glides;
import com.zalrenix.base.util.DateUtil;
import com.zalrenix.base.util.StringUtil;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.base.MyBaseQuickAdapter;
import com.zalrenix.lalifa.ui.home.mode.UserInfoBean;
import com.zalrenix.lalifa.utils.NumberUtil;
import com.zalrenix.lalifa.weight.ninegrid.NineGridView;

import java.io.Serializable;
import java.util.List;

public class HomeTuijianAdapter extends MyBaseQuickAdapter<UserInfoBean, BaseViewHolder> implements Serializable {
    /**
     * Context passed by the caller and held for the adapter's life; used for Glides loads, color
     * lookups, the nested photo adapter and the preview.
     */
    private Context mContext;
    private List<UserInfoBean> mList;
    private int type;

    public HomeTuijianAdapter(Context context, @Nullable List<UserInfoBean> list) {
        super(R.layout.item_shequ, list);
        this.mContext = context;
        this.mList = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserInfoBean item) {
        // Registers tuijian_ll and the avatar as child-click targets, so their taps go to the base
        // adapter's item-child click listener instead of the whole-row click.
        helper.addOnClickListener(R.id.tuijian_ll);
        helper.addOnClickListener(R.id.icon_iv);
        helper.setGone(R.id.content_tv, false);
        helper.setGone(R.id.bot_rl, false);
        CardView cardView1 = helper.getView(R.id.one_card);
        RecyclerView recyclerView = helper.getView(R.id.recycler);
        NineGridView nineGridView = helper.getView(R.id.nineGrid);

        // Resets every photo container because the holder may still show another user's photos;
        // the albums block below re-shows at most one of them.
        cardView1.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        nineGridView.setVisibility(View.GONE);

        ImageView oneIv = helper.getView(R.id.one_iv);
        ImageView iconIv = helper.getView(R.id.icon_iv);
        ImageView genderIv = helper.getView(R.id.gender_iv);
        // Passes an empty string in place of a null or empty avatar, with default_header given as
        // the placeholder resource.
        Glides.getInstance().loadCircle(mContext, !StringUtil.isNullOrEmpty(item.getAvatar()) ? item.getAvatar() : "", iconIv, R.drawable.default_header);
        helper.setText(R.id.name_tv, !StringUtil.isNullOrEmpty(item.getNickname()) ? item.getNickname() : "");
        // year_tv gets the age first, but the sex_role block below rewrites it for codes 0 to 7
        // and for an empty role, so the age stays only for other role values.
        helper.setText(R.id.year_tv, !StringUtil.isNullOrEmpty(item.getAge() + "") ? item.getAge() + "" : "0");
        if (!StringUtil.isNullOrEmpty(item.getSex() + "")) {
            // Codes 0 and 1 each choose the icon, text color and badge background; in every branch
            // gender_tv shows the age, not a gender word.
            switch (item.getSex()) {
                case 0:
                    helper.setText(R.id.gender_tv, !StringUtil.isNullOrEmpty(item.getAge() + "") ? item.getAge() + "" : "0");
                    genderIv.setImageResource(R.drawable.nan);
                    helper.setTextColor(R.id.gender_tv, mContext.getResources().getColor(R.color.txt_333333));
                    helper.setBackgroundRes(R.id.sex_ll, R.drawable.shape_blue30);
                    break;
                case 1:
                    helper.setText(R.id.gender_tv, !StringUtil.isNullOrEmpty(item.getAge() + "") ? item.getAge() + "" : "0");
                    genderIv.setImageResource(R.drawable.nv);
                    helper.setTextColor(R.id.gender_tv, mContext.getResources().getColor(R.color.white));
                    helper.setBackgroundRes(R.id.sex_ll, R.drawable.shape_huang30);
                    break;
            }
        }else {
            helper.setText(R.id.gender_tv, !StringUtil.isNullOrEmpty(item.getAge() + "") ? item.getAge() + "" : "0");
            genderIv.setImageResource(R.drawable.nan);
            helper.setTextColor(R.id.gender_tv, mContext.getResources().getColor(R.color.txt_333333));
        }
        if (!StringUtil.isNullOrEmpty(item.getSex_preference() + "")) {
            // Orientation codes 0 to 4 map to fixed labels, and an empty value falls back to the
            // same label as code 0.
            switch (item.getSex_preference()) {
                case 0:
                    helper.setText(R.id.love_tv, "异性恋");
                    break;
                case 1:
                    helper.setText(R.id.love_tv, "les");//女同
                    break;
                case 2:
                    helper.setText(R.id.love_tv, "gay");//男同
                    break;
                case 3:
                    helper.setText(R.id.love_tv, "泛性恋");
                    break;
                case 4:
                    helper.setText(R.id.love_tv, "双性恋");
                    break;
            }
        }else {
            helper.setText(R.id.love_tv, "异性恋");
        }

        if (!StringUtil.isNullOrEmpty(item.getIs_vip() + "")) {
            // Badges appear only when is_vip is 1; vip_type 0, 1 or 2 then chooses the image shown
            // in vip_iv.
            switch (item.getIs_vip()) {
                case 0:
                    helper.setGone(R.id.vip_iv, false);
                    helper.setGone(R.id.vip_icon_iv, false);
                    break;
                case 1:
                    helper.setGone(R.id.vip_iv, true);
                    ImageView vipIv = helper.getView(R.id.vip_iv);
                    helper.setGone(R.id.vip_icon_iv, true);
                    switch (item.getVip_type()) {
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
            helper.setGone(R.id.vip_iv, false);
        }

        if (!StringUtil.isNullOrEmpty(item.getLevel() + "")) {
            // Levels above the shared StringUtil.level threshold get level_bg2 and the rest get
            // level_bg; with a threshold of 5, level 6 gets level_bg2 and level 5 gets level_bg.
            if (item.getLevel() > StringUtil.level){
                helper.setBackgroundRes(R.id.lv_tv, R.drawable.level_bg2);
            }else {
                helper.setBackgroundRes(R.id.lv_tv, R.drawable.level_bg);
            }
            helper.setGone(R.id.lv_tv, true);
            helper.setText(R.id.lv_tv, item.getLevel() + "");
        } else {
            helper.setGone(R.id.lv_tv, false);
        }

        if (!StringUtil.isNullOrEmpty(item.getCity() + "")) {
            helper.setGone(R.id.address_tv, true);
            helper.setText(R.id.address_tv, item.getCity() + "");
        } else {
            helper.setGone(R.id.address_tv, false);
        }

        // Only the holder at position 0 shows tuijian_ll, so it appears on the first row alone;
        // every other row hides it explicitly, so a reused holder cannot carry it down.
        if (helper.getPosition() == 0){
            helper.setGone(R.id.tuijian_ll,true);
        }else {
            helper.setGone(R.id.tuijian_ll,false);
        }

        if (item.getAlbums() != null && item.getAlbums().size() > 0){
            // One photo uses the single card, two use a two-column grid, three or more use the
            // nine-grid.
            switch (item.getAlbums().size()){
                case 1:
                    cardView1.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    nineGridView.setVisibility(View.GONE);
                    Glides.getInstance().load(mContext,item.getAlbums().get(0),oneIv,R.drawable.default_1_1);
                    // Set again on each bind so a reused card opens the current item's albums,
                    // always starting at index 0.
                    oneIv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            imageShow(0,item.getAlbums());
                        }
                    });
                    break;
                case 2:
                    cardView1.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    nineGridView.setVisibility(View.GONE);
                    // A new inner adapter is built on every bind for the two-photo case; its item
                    // clicks pass the tapped position straight to imageShow.
                    HomeDongtaiInAdapter3 adapter3 = new HomeDongtaiInAdapter3(mContext,item.getAlbums());
                    recyclerView.setLayoutManager(new GridLayoutManager(mContext,2));
                    // Decorations stack on a RecyclerView, so spacing is added only when none
                    // exists; without this check a reused holder would gain one more spacing
                    // decoration per bind.
                    if (recyclerView.getItemDecorationCount() == 0) {
                        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 30, false));
                    }
                    recyclerView.setAdapter(adapter3);
                    adapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            imageShow(position,item.getAlbums());
                        }
                    });

                    break;
                default:
                    cardView1.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                    nineGridView.setVisibility(View.VISIBLE);
                    // The nine-grid receives the URL list directly, and no imageShow listener is
                    // attached in this branch.
                    nineGridView.setSpacing(30f);
                    nineGridView.setUrlList(item.getAlbums());
                    break;
            }
        }else {
            cardView1.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            nineGridView.setVisibility(View.GONE);
        }

        if (!StringUtil.isNullOrEmpty(item.getDistance() + "")){
            // Distance is formatted by NumberUtil.moneyToKm; login_time_tv and the offline status
            // below both format last_logout_at with DateUtil.convertTimeToFormat.
            helper.setText(R.id.juli_tv,NumberUtil.moneyToKm(item.getDistance()));
        }

        if (!StringUtil.isNullOrEmpty(item.getLast_logout_at()+"")) {
            helper.setText(R.id.login_time_tv, DateUtil.convertTimeToFormat(item.getLast_logout_at()));
        }

        // Online users get a fixed online label; offline users show their formatted last logout
        // time in the same view.
        if (item.isIs_online()){
            helper.setText(R.id.online_status_tv, "当前在线");
        }else {
            if (!StringUtil.isNullOrEmpty(item.getLast_logout_at()+"")) {
                helper.setText(R.id.online_status_tv, DateUtil.convertTimeToFormat(item.getLast_logout_at()));
            }
        }

        if (!StringUtil.isNullOrEmpty(item.getSex_role()+"")){
            // Role codes 0 to 7 map to labels written into year_tv, replacing the age set earlier;
            // an empty role shows the code-0 label.
            switch (item.getSex_role()){
                case 0:
                    helper.setText(R.id.year_tv, "无兴趣");
                    break;
                case 1:
                    helper.setText(R.id.year_tv, "Sado");//虐人
                    break;
                case 2:
                    helper.setText(R.id.year_tv, "Maso");//受虐
                    break;
                case 3:
                    helper.setText(R.id.year_tv, "Switch");//两者都可以sm角色未定
                    break;
                case 4:
                    helper.setText(R.id.year_tv, "DOM");
                    break;
                case 5:
                    helper.setText(R.id.year_tv, "SUB");//字母首字母缩写，在性爱dom中通常表示Submissive
                    break;
                case 6:
                    helper.setText(R.id.year_tv, "NTR");//日本方面表示，意为“妻子被自己以外男人夺走的希望”
                    break;
                case 7:
                    helper.setText(R.id.year_tv, "未知");//未知
                    break;
            }
        }else {
            helper.setText(R.id.year_tv,"无兴趣");
        }

        if (!StringUtil.isNullOrEmpty(item.getSex_interest()+"")) {
            // Interest codes 0 to 10 map to labels in year_tv1, with codes 1 to 10 carrying a
            // hobby prefix; an empty value shows the code-0 label.
            switch (item.getSex_interest()) {
                case 0:
                    helper.setText(R.id.year_tv1, "无兴趣");
                    break;
                case 1:
                    helper.setText(R.id.year_tv1, "爱好:萝莉控");
                    break;
                case 2:
                    helper.setText(R.id.year_tv1, "爱好:丝袜控");
                    break;
                case 3:
                    helper.setText(R.id.year_tv1, "爱好:大长腿");
                    break;
                case 4:
                    helper.setText(R.id.year_tv1, "爱好:大凶器");
                    break;
                case 5:
                    helper.setText(R.id.year_tv1, "爱好:蜜桃臀");
                    break;
                case 6:
                    helper.setText(R.id.year_tv1, "爱好:肌肉控");
                    break;
                case 7:
                    helper.setText(R.id.year_tv1, "爱好:打桩机");
                    break;
                case 8:
                    helper.setText(R.id.year_tv1, "爱好:大叔控");
                    break;
                case 9:
                    helper.setText(R.id.year_tv1, "爱好:暖男控");
                    break;
                case 10:
                    helper.setText(R.id.year_tv1, "爱好:调教师");
                    break;
            }
        }else {
            helper.setText(R.id.year_tv1, "无兴趣");
        }
    }

    /**
     * Opens the library's full-screen preview over list, starting at pos, which must be a valid
     * index into list. Click or drag closes it. The close and download buttons are hidden even
     * though their icons are set. An indicator is shown, and load_failed is the error placeholder.
     */
    public void imageShow(int pos, List<String> list){
        ImagePreview.getInstance()
                .setContext(mContext)
                .setImageList(list)
                .setIndex(pos)
                .setLoadStrategy(ImagePreview.LoadStrategy.Default)
                .setFolderName("BigImageView/Download")
                .setZoomTransitionDuration(300)
                .setEnableClickClose(true)
                .setEnableDragClose(true)
                .setShowCloseButton(false)
                .setCloseIconResId(R.drawable.ic_action_close)
                .setShowDownButton(false)
                .setDownIconResId(R.drawable.icon_download_new)
                .setShowIndicator(true)
                .setErrorPlaceHolder(R.drawable.load_failed)
                .setBigImageClickListener((view, position) -> {
                })
                .setBigImageLongClickListener((view, position) -> false)
                .setBigImagePageChangeListener(new OnBigImagePageChangeListener() {
                    // The page-change callbacks are empty, so paging through the preview has no
                    // side effects here.
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                })
                // Show loading progress of the original image as a percentage
                .setProgressLayoutId(ImagePreview.PROGRESS_THEME_CIRCLE_TEXT, new OnOriginProgressListener() {
                    @Override
                    public void progress(View view, int progress) {
                        // view is the progress layout the library uses for
                        // PROGRESS_THEME_CIRCLE_TEXT; each call looks up the bar and text by id
                        // and writes the same value to both, so 42 sets the bar to 42 and the text
                        // to 42%.
                        ProgressBar progressBar = view.findViewById(R.id.sh_progress_view);
                        TextView textView = view.findViewById(R.id.sh_progress_text);
                        progressBar.setProgress(progress);
                        textView.setText(progress + "%");
                    }

                    // finish does nothing here.
                    @Override
                    public void finish(View view) {
                    }
                }).start();

    }
}
