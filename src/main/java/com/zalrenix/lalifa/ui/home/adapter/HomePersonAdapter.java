/*
 * Binds a list of UserInfoBean profiles into rows of the item_shequ layout and opens a full-screen
 * image viewer for a row's album photos. The list library calls convert for each row it binds, and
 * convert fills that row from one bean. It sets the avatar, name, gender badge, preference, VIP,
 * level, city, album, distance/time and role/interest fields. Taps on the single-image card or on
 * the two-column grid call imageShow with the tapped index and the row's album list. The nine-grid
 * view receives the URL list directly. mContext, set in the constructor, is shared by image
 * loading, resource lookups and the preview viewer.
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
import cc.shinichi.library.view.listener.OnBigImageClickListener;
import cc.shinichi.library.view.listener.OnBigImageLongClickListener;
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

public class HomePersonAdapter extends MyBaseQuickAdapter<UserInfoBean, BaseViewHolder> implements Serializable {

    /**
     * Used for Glides image loads, color lookups and the ImagePreview context, so it must be a
     * context that can start the preview screen.
     */
    private Context mContext;
    private List<UserInfoBean> mList;
    private int type;

    /**
     * Every row inflates R.layout.item_shequ. The data list goes to the base adapter, which owns
     * the rows shown, and the same reference is also kept in mList.
     */
    public HomePersonAdapter(Context context, @Nullable List<UserInfoBean> data) {
        super(R.layout.item_shequ, data);
        mContext = context;
        mList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, final UserInfoBean item) {
        // Fixed visibility for this adapter's use of item_shequ: time_ll is shown, while
        // tuijian_ll, content_tv and bot_rl are hidden on every row.
        helper.setGone(R.id.time_ll, true);
        helper.setGone(R.id.tuijian_ll, false);
        // Registers the avatar as a child-click view, so taps on it reach the host's item-child
        // click listener rather than the row click.
        helper.addOnClickListener(R.id.icon_iv);
        helper.setGone(R.id.content_tv, false);
        helper.setGone(R.id.bot_rl, false);


        CardView cardView = helper.getView(R.id.one_card);
        RecyclerView recyclerView = helper.getView(R.id.recycler);
        NineGridView nineGridView = helper.getView(R.id.nineGrid);
        // All three album containers are hidden before the album count is checked. A recycled row
        // then never shows an image layout left over from the previous user. Album counts of 3 or
        // more use the nine-grid view.
        cardView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        nineGridView.setVisibility(View.GONE);
        ImageView ivOne = helper.getView(R.id.one_iv);

        ImageView iconIv = helper.getView(R.id.icon_iv);
        ImageView sexIv = helper.getView(R.id.gender_iv);
        // Loads the avatar cropped to a circle. A null or empty avatar becomes an empty URL, so
        // the default_header drawable is shown in its place.
        Glides.getInstance().loadCircle(mContext, StringUtil.isNullOrEmpty(item.getAvatar()) ? "" : item.getAvatar(), iconIv, R.drawable.default_header);
        //名字
        helper.setText(R.id.name_tv, StringUtil.isNullOrEmpty(item.getNickname()) ? "" : item.getNickname());
        // year_tv gets the age here, but the sex-role section further down writes year_tv again on
        // every path, so that label is what finally shows.
        helper.setText(R.id.year_tv, StringUtil.isNullOrEmpty(item.getAge() + "") ? "0" : item.getAge() + "");
        // Sex 0 shows the nan icon with dark text on shape_blue30, and 1 shows the nv icon with
        // white text on shape_huang30. Any other value matches no case and leaves the views as
        // they were.
        if (!StringUtil.isNullOrEmpty(item.getSex() + "")) {
            switch (item.getSex()) {
                case 0:
                    helper.setText(R.id.gender_tv, StringUtil.isNullOrEmpty(item.getAge() + "") ? "0" : item.getAge() + "");
                    sexIv.setImageResource(R.drawable.nan);
                    helper.setTextColor(R.id.gender_tv, mContext.getResources().getColor(R.color.txt_333333));
                    helper.setBackgroundRes(R.id.sex_ll, R.drawable.shape_blue30);
                    break;
                case 1:
                    helper.setText(R.id.gender_tv, StringUtil.isNullOrEmpty(item.getAge() + "") ? "0" : item.getAge() + "");
                    sexIv.setImageResource(R.drawable.nv);
                    helper.setTextColor(R.id.gender_tv, mContext.getResources().getColor(R.color.white));
                    helper.setBackgroundRes(R.id.sex_ll, R.drawable.shape_huang30);
                    break;
            }
        } else {
            // This branch sets the icon and text color but not the sex_ll background, so the
            // background stays from whatever row last used this view.
            helper.setText(R.id.gender_tv, StringUtil.isNullOrEmpty(item.getAge() + "") ? "0" : item.getAge() + "");
            sexIv.setImageResource(R.drawable.nan);
            helper.setTextColor(R.id.gender_tv, mContext.getResources().getColor(R.color.txt_333333));
        }


        // Maps sex_preference 0 to 4 to a fixed label in love_tv. Values outside 0 to 4 leave the
        // previous text in place.
        if (!StringUtil.isNullOrEmpty(item.getSex_preference() + "")) {
            switch (item.getSex_preference()) {
                case 0:
                    helper.setText(R.id.love_tv, "异性恋");
                    break;
                case 1:
                    helper.setText(R.id.love_tv, "les");
                    break;
                case 2:
                    helper.setText(R.id.love_tv, "gay");
                    break;
                case 3:
                    helper.setText(R.id.love_tv, "泛性恋");
                    break;
                case 4:
                    helper.setText(R.id.love_tv, "双性恋");
                    break;
            }
        } else {
            helper.setText(R.id.love_tv, "异性恋");
        }


        // is_vip 1 shows both VIP views and picks the badge from vip_type: 0 is vip_pu, 1 is
        // ji_vip and 2 is vip_nian. is_vip 0 hides both views.
        if (!StringUtil.isNullOrEmpty(item.getIs_vip() + "")) {
            switch (item.getIs_vip()) {
                case 0:
                    helper.setGone(R.id.vip_iv, false);
                    helper.setGone(R.id.vip_icon_iv, false);
                    break;
                case 1:
                    helper.setGone(R.id.vip_iv, true);
                    helper.setGone(R.id.vip_icon_iv, true);
                    ImageView ivVip = helper.getView(R.id.vip_iv);
                    switch (item.getVip_type()) {
                        case 0:
                            ivVip.setImageResource(R.drawable.vip_pu);
                            break;
                        case 1:
                            ivVip.setImageResource(R.drawable.ji_vip);
                            break;
                        case 2:
                            ivVip.setImageResource(R.drawable.vip_nian);
                            break;
                    }
                    break;
            }
        } else {
            // Only vip_iv is hidden here, while vip_icon_iv keeps its recycled visibility.
            helper.setGone(R.id.vip_iv, false);
        }

        // StringUtil.level is the threshold between the two badge backgrounds, and only a strictly
        // greater level gets level_bg2. For example, if the threshold were 10, level 11 would get
        // level_bg2 and level 10 would get level_bg.
        if (!StringUtil.isNullOrEmpty(item.getLevel() + "")) {
            if (item.getLevel() > StringUtil.level) {
                helper.setBackgroundRes(R.id.lv_tv, R.drawable.level_bg2);
            } else {
                helper.setBackgroundRes(R.id.lv_tv, R.drawable.level_bg);
            }
            helper.setGone(R.id.lv_tv, true);
            helper.setText(R.id.lv_tv, item.getLevel() + "");
        } else {
            helper.setGone(R.id.lv_tv, false);
        }


        // The city text is shown as given. The fallback text is written while the view is gone, so
        // it appears only if something later makes address_tv visible.
        if (!StringUtil.isNullOrEmpty(item.getCity() + "")) {
            helper.setGone(R.id.address_tv, true);
            helper.setText(R.id.address_tv, item.getCity() + "");
        } else {
            helper.setGone(R.id.address_tv, false);
            helper.setText(R.id.address_tv, "无");
        }

        // A null or empty album list hides all three containers in the else branch.
        if (item.getAlbums() != null && item.getAlbums().size() > 0) {
            // 1 uses a single card, 2 uses a two-column grid, and 3 or more use the nine-grid
            // view.
            switch (item.getAlbums().size()) {
                case 1: {
                    cardView.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    nineGridView.setVisibility(View.GONE);
                    // The click listener is replaced on each bind and captures this row's final
                    // item, so a tap always previews the album of the user currently bound.
                    Glides.getInstance().load(mContext, item.getAlbums().get(0), ivOne, R.drawable.default_1_1);
                    ivOne.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            imageShow(0, item.getAlbums());
                        }
                    });
                    break;
                }
                case 2: {
                    cardView.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    nineGridView.setVisibility(View.GONE);
                    // A new inner adapter and GridLayoutManager are created on every bind, which
                    // replaces whatever a recycled row held.
                    HomeDongtaiInAdapter3 adapter = new HomeDongtaiInAdapter3(mContext, item.getAlbums());
                    recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
                    // Decorations stay on a recycled RecyclerView, so without this check every
                    // rebind would add another spacing decoration and the 30px gaps would grow
                    // each time.
                    if (recyclerView.getItemDecorationCount() == 0) {
                        recyclerView
                                .addItemDecoration(new GridSpacingItemDecoration(2, 30, false));
                    }
                    recyclerView.setAdapter(adapter);
                    adapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                            // i is the tapped position within the two-image grid, so it is 0 or 1
                            // and directly indexes the album list passed to the viewer.
                            imageShow(i, item.getAlbums());
                        }
                    });
                    break;
                }
                default: {
                    cardView.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                    nineGridView.setVisibility(View.VISIBLE);
                    // Spacing matches the 30px used by the two-column grid decoration, so the
                    // layouts look the same. Taps on these images are handled by NineGridView
                    // itself, not by imageShow here.
                    nineGridView.setSpacing(30);
                    nineGridView.setUrlList(item.getAlbums());
                    break;
                }
            }

        } else {
            cardView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            nineGridView.setVisibility(View.GONE);
        }

        // Builds "distance  time", with two spaces between the formatted distance and the
        // last-logout time. Both parts go through the NumberUtil and DateUtil helpers. If either
        // part is treated as empty, the two spaces still remain, for example "  " plus a time.
        helper.setText(R.id.time_tv, (StringUtil.isNullOrEmpty(item.getDistance() + "") ? "" : NumberUtil.moneyToKm(item.getDistance())) + "  " + (StringUtil.isNullOrEmpty(item.getLast_logout_at() + "") ? "" : DateUtil.convertTimeToFormat(item.getLast_logout_at())));


        // Maps sex_role 0 to 7 to a fixed label, replacing the age written into year_tv above. An
        // unmatched value leaves the age text in place.
        if (!StringUtil.isNullOrEmpty(item.getSex_role() + "")) {
            switch (item.getSex_role()) {
                case 0:
                    helper.setText(R.id.year_tv, "无兴趣");
                    break;
                case 1:
                    helper.setText(R.id.year_tv, "Sado");
                    break;
                case 2:
                    helper.setText(R.id.year_tv, "Maso");
                    break;
                case 3:
                    helper.setText(R.id.year_tv, "Switch");
                    break;
                case 4:
                    helper.setText(R.id.year_tv, "DOM");
                    break;
                case 5:
                    helper.setText(R.id.year_tv, "SUB");
                    break;
                case 6:
                    helper.setText(R.id.year_tv, "NTR");
                    break;
                case 7:
                    helper.setText(R.id.year_tv, "未知");
                    break;
            }
        } else {
            helper.setText(R.id.year_tv, "无兴趣");
        }


        // Maps sex_interest 0 to 10 to a fixed label in year_tv1. Values above 10 keep the
        // recycled text.
        if (!StringUtil.isNullOrEmpty(item.getSex_interest() + "")) {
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
        } else {
            helper.setText(R.id.year_tv1, "无兴趣");
        }

    }

    /**
     * Opens the full-screen viewer at index position of list. The index is zero-based and must lie
     * within the list. ImagePreview is a shared instance, so each call sets every option again
     * before start() so that no setting carries over from an earlier preview.
     */
    public void imageShow(int position, List<String> list) {
        ImagePreview.getInstance()
                // 上下文
                .setContext(mContext)

                // 设置从第几张开始看（索引从0开始）
                .setIndex(position)

                // 图片地址列表
                .setImageList(list)

                // 加载策略
                .setLoadStrategy(ImagePreview.LoadStrategy.Default)
                // 保存的文件夹名称
                .setFolderName("BigImageView/Download")
                // 缩放动画时长，单位ms
                .setZoomTransitionDuration(300)
                // 是否启用点击图片关闭
                .setEnableClickClose(true)
                // 是否启用上拉/下拉关闭
                .setEnableDragClose(true)
                // 是否显示关闭指示器
                .setShowCloseButton(false)
                // 设置关闭按钮图片资源
                .setCloseIconResId(R.drawable.ic_action_close)
                // 是否显示下载按钮
                .setShowDownButton(false)
                // 设置下载按钮图片资源
                .setDownIconResId(R.drawable.icon_download_new)
                // 是否显示指示器
                .setShowIndicator(true)
                // 设置全局缺省图默认图片
                .setErrorPlaceHolder(R.drawable.load_failed)

                // 点击事件监听
                .setBigImageClickListener(new OnBigImageClickListener() {
                    // A click only closes the viewer through setEnableClickClose, so this listener
                    // does nothing more.
                    @Override
                    public void onClick(View view, int position) {

                    }
                })

                // 长按事件监听
                .setBigImageLongClickListener(new OnBigImageLongClickListener() {
                    @Override
                    public boolean onLongClick(View view, int position) {

                        // Returning false reports the long press as not consumed.
                        return false;
                    }
                })
                // 页面切换事件监听
                .setBigImagePageChangeListener(new OnBigImagePageChangeListener() {
                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }

                    @Override
                    public void onPageScrolled(int position, float positionOffset,
                            int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                    }
                })

                // 进度条样式及进度回调
                .setProgressLayoutId(ImagePreview.PROGRESS_THEME_CIRCLE_TEXT,
                        new OnOriginProgressListener() {
                            @Override
                            public void progress(View view, int progress) {
                                // Looks up both progress widgets inside the circle-text progress
                                // layout on every callback. A value of 45, for example, sets the
                                // bar to 45 and the text to "45%".
                                ProgressBar progressBar = view
                                        .findViewById(R.id.sh_progress_view);
                                TextView progressText = view.findViewById(R.id.sh_progress_text);
                                progressBar.setProgress(progress);
                                progressText.setText(progress + "%");
                            }

                            @Override
                            public void finish(View view) {

                            }
                        })

                // 开启预览
                .start();
    }

}
