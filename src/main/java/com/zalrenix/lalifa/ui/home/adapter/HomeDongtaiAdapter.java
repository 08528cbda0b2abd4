/*
 * Binds feed items to rows of the item_shequ_tuijian layout through BaseQuickAdapter's convert
 * callback. Each bind first hides the optional media blocks, then uses the item's type code to
 * fill one of them: plain text, an image arrangement chosen by image count, a video cover, a voice
 * duration with a play/pause pair, or a nested forwarded item that repeats the same choices on
 * "zhuanfa_" views. When the item has a user, the poster's avatar, badges and profile labels are
 * filled next, followed by location, counts, like state and a distance-plus-time line. A
 * forwarding chain becomes "@name:content" text; getAtBeanList finds the mentions and
 * getClickSpannableString turns them into spans that open a user detail screen. Image taps call
 * imageShow, which opens the whole image list in a preview at the tapped index, and
 * getNetVideoBitmap is a static frame-grab helper.
 */
package com.zalrenix.lalifa.ui.home.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.Log;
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
import com.zalrenix.base.control.ScreenUtil;
import com.zalrenix.base.manager.UiManager;
import com.zalrenix.base.util.DateUtil;
import com.zalrenix.base.util.StringUtil;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.base.MyBaseQuickAdapter;
import com.zalrenix.lalifa.ui.home.InfoDetaiActivity;
import com.zalrenix.lalifa.ui.home.mode.DongtaiBean;
import com.zalrenix.lalifa.ui.home.mode.UserInfoBean;
import com.zalrenix.lalifa.utils.NumberUtil;
import com.zalrenix.lalifa.weight.explidtext.AtBean;
import com.zalrenix.lalifa.weight.explidtext.Clickable;
import com.zalrenix.lalifa.weight.ninegrid.NineGridView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Adapter over DongtaiBean rows that all use one layout. The base adapter calls convert once per
 * bind, often with a recycled BaseViewHolder. Any view that one item type changes must therefore
 * be reset or overwritten on the paths used by the other types.
 */
public class HomeDongtaiAdapter extends MyBaseQuickAdapter<DongtaiBean, BaseViewHolder> implements Serializable {

    /**
     * Context used for image loading, resource colors, the image preview and activity switching.
     * It is held for the adapter's lifetime.
     */
    private Context mContext;
    /**
     * Reference to the list given to the constructor, the same object that is handed to the base
     * adapter.
     */
    private List<DongtaiBean> mList;
    private int type;

    /**
     * Screen width, read once in the constructor through ScreenUtil and not refreshed afterwards.
     */
    private int displayWidth;


    /**
     * Passes the row layout id and the possibly null data list to the base adapter, then keeps the
     * context and list and measures the screen width.
     */
    public HomeDongtaiAdapter(Context context, @Nullable List<DongtaiBean> data) {
        super(R.layout.item_shequ_tuijian, data);
        this.mContext = context;
        this.mList = data;
        //屏幕宽度
        displayWidth = ScreenUtil.getScreenWidth(context);
    }

    /**
     * Called by the base adapter each time a row is bound. It registers child click ids, hides the
     * optional blocks, fills the block for the item's type, then the poster section, then the
     * footer fields every type shares. Because holders are reused, a block left visible by an
     * earlier item would otherwise show stale media.
     */
    @Override
    protected void convert(BaseViewHolder helper, DongtaiBean item) {
        //设置点击点赞的控件,评论的控件,分享的控件 设置为点击事件
        helper.addOnClickListener(R.id.icon_iv);
        // These ids cover the avatar, the share, comment and like rows, and the video and voice
        // controls for both the item and its forwarded copy. Taps on them go to the item-child
        // click listener that the hosting screen registers on the adapter, not to code in this
        // class.
        helper.addOnClickListener(R.id.zhuanfa_icon_iv);
        helper.addOnClickListener(R.id.share_ll);
        helper.addOnClickListener(R.id.comment_ll);
        helper.addOnClickListener(R.id.zan_ll);
        helper.addOnClickListener(R.id.video_play_iv);
        helper.addOnClickListener(R.id.zhuanfa_video_play_iv);
        helper.addOnClickListener(R.id.play_yin_iv);
        helper.addOnClickListener(R.id.zhuanfa_play_yin_iv);
        helper.addOnClickListener(R.id.play_yin_zan_iv);
        helper.addOnClickListener(R.id.zhuanfa_play_yin_zan_iv);

        // Fetched before the type switch, but only the forward branch writes to it, setting it
        // visible or gone depending on the forwarding chain.
        TextView zhuafa_content_name_tv = helper.getView(R.id.zhuafa_content_name_tv);
        // Reset step: hides the forward, grid, second grid, video, voice and photo blocks. The
        // switch below then only needs to turn on the block its type uses.
        helper.setGone(R.id.zhuafa_ll, false);
        helper.setGone(R.id.nineGrid, false);
        helper.setGone(R.id.nineGrid2, false);
        helper.setGone(R.id.video_card, false);
        helper.setGone(R.id.yin_rl, false);

        helper.setGone(R.id.photo_ll, false);

        // The text line is visible only when content is non-empty. Types 0 to 4 still write the
        // text with an empty-string fallback, so a recycled TextView for those types does not keep
        // an earlier row's text.
        if (!StringUtil.isNullOrEmpty(item.getContent())) {
            helper.setGone(R.id.content_tv, true);
        } else {
            helper.setGone(R.id.content_tv, false);
        }
        // Type codes handled: 0 text only, 1 images, 2 video cover, 3 voice clip, 4 forward of
        // another item. Any other code gets only the shared poster and footer sections.
        switch (item.getType()) {
            case 0:
                helper.setText(R.id.content_tv, StringUtil.isNullOrEmpty(item.getContent()) ? "" : item.getContent());
                break;
            case 1:
                helper.setText(R.id.content_tv, StringUtil.isNullOrEmpty(item.getContent()) ? "" : item.getContent());
                //图片
                helper.setGone(R.id.photo_ll, true);
                // Images: photo_ll is shown and its three inner holders are hidden, then the size
                // switch turns on what it needs. The layouts by count: 1 is a single card; 2 and 4
                // are a two-column grid; 3, 6 and 9 use the nine-grid; 5 and 7 put three in the
                // nine-grid and the rest in the grid; 8 is split three/two/three across nine-grid,
                // grid and second nine-grid. Counts above nine match no case and leave photo_ll
                // empty.
                helper.setGone(R.id.photo_card_one, false);
                helper.setGone(R.id.nineGrid, false);
                helper.setGone(R.id.photo_rv, false);

                // A null or empty list skips the size switch, leaving the emptied photo block
                // visible.
                if (item.getImg_url() != null && item.getImg_url().size() > 0) {
                    switch (item.getImg_url().size()) {
                        case 1:
                            // Single image: Glides loads it into the card with a placeholder
                            // drawable for an empty URL, and a tap opens the preview at index 0 of
                            // the full list.
                            helper.setGone(R.id.photo_card_one, true);
                            ImageView pic = helper.getView(R.id.photo_card_one_iv);
                            String icUrl = item.getImg_url().get(0);
                            Glides.getInstance().load(mContext, StringUtil.isNullOrEmpty(icUrl) ? "" : icUrl
                                    , pic, R.drawable.default_1_1);
                            // A new listener is set on every bind, so it captures the item
                            // currently bound rather than the one the view first showed.
                            pic.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    imageShow(0, item.getImg_url());
                                }
                            });
                            break;
                        case 3:
                        case 6:
                        case 9:
                            // For three, six or nine images, the same full list goes to the
                            // nine-grid both as the shown list and through setmUrlListAll.
                            helper.setGone(R.id.nineGrid, true);
                            NineGridView nineGridView = helper.getView(R.id.nineGrid);
                            nineGridView.setSpacing(30);
                            nineGridView.setUrlList(item.getImg_url());
                            nineGridView.setmUrlListAll(item.getImg_url());
                            break;
                        case 2:
                            //两张的时候横着展示
                            helper.setGone(R.id.photo_rv, true);
                            // A fresh inner adapter is built on every bind with the whole list and
                            // the argument 2. A grid position therefore equals the image's index
                            // in the full list, so the click passes it to imageShow unchanged.
                            HomeDongtaiInAdapter homeDongtaiInAdapter = new HomeDongtaiInAdapter(mContext, item.getImg_url(), 2);
                            RecyclerView recyclerView = helper.getView(R.id.photo_rv);
                            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
                            // The decoration is added only while the RecyclerView has none;
                            // otherwise each rebind of a recycled row would stack another spacing
                            // decoration. Because the check looks only at the count, whichever
                            // spacing (30 here, 20 for five, seven and eight) is added first stays
                            // with that view.
                            if (recyclerView.getItemDecorationCount() == 0) {
                                //添加分割线
                                recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 30, false));
                            }
                            recyclerView.setAdapter(homeDongtaiInAdapter);
                            //HomeDongtaiIn 点击
                            homeDongtaiInAdapter.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    imageShow(position, item.getImg_url());
                                }
                            });

                            break;
                        // Four images use the same two-column grid as two, giving a two-by-two
                        // block. Positions again map directly to full-list indices.
                        case 4:
                            helper.setGone(R.id.photo_rv, true);
                            HomeDongtaiInAdapter homeDongtaiInAdapter4 = new HomeDongtaiInAdapter(mContext, item.getImg_url(), 2);
                            RecyclerView recyclerView4 = helper.getView(R.id.photo_rv);
                            recyclerView4.setLayoutManager(new GridLayoutManager(mContext, 2));
                            if (recyclerView4.getItemDecorationCount() == 0) {
                                //添加分割线
                                recyclerView4.addItemDecoration(new GridSpacingItemDecoration(2, 30, false));
                            }
                            recyclerView4.setAdapter(homeDongtaiInAdapter4);
                            //HomeDongtaiIn 点击
                            homeDongtaiInAdapter4.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    imageShow(position, item.getImg_url());
                                }
                            });
                            break;
                        case 5:
                            // Five images: the subList view of indices 0 to 2 goes to the
                            // nine-grid, and 3 to 4 go to the grid. subList views are backed by
                            // the item's list, so a structural change to that list invalidates
                            // them.
                            List<String> listUrls5_1 = item.getImg_url().subList(0, 3);
                            List<String> listUrls5_2 = item.getImg_url().subList(3, item.getImg_url().size());

                            helper.setGone(R.id.nineGrid, true);
                            NineGridView nineGridView5 = helper.getView(R.id.nineGrid);
                            nineGridView5.setSpacing(30);
                            nineGridView5.setUrlList(listUrls5_1);
                            // The nine-grid shows only the three-image slice but receives the full
                            // five-image list through setmUrlListAll.
                            nineGridView5.setmUrlListAll(item.getImg_url());

                            helper.setGone(R.id.photo_rv, true);
                            // The inner adapter gets only the two-image tail, so its positions
                            // start at 0 for full-list index 3.
                            HomeDongtaiInAdapter homeDongtaiInAdapter5 = new HomeDongtaiInAdapter(mContext, listUrls5_2, 2);
                            RecyclerView recyclerView5 = helper.getView(R.id.photo_rv);
                            recyclerView5.setLayoutManager(new GridLayoutManager(mContext, 2));
                            if (recyclerView5.getItemDecorationCount() == 0) {
                                //添加分割线
                                recyclerView5.addItemDecoration(new GridSpacingItemDecoration(2, 20, false));
                            }
                            recyclerView5.setAdapter(homeDongtaiInAdapter5);
                            //HomeDongtaiIn 点击
                            homeDongtaiInAdapter5.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    // Grid positions are offsets into the tail slice, so 3 is
                                    // added. Tapping the second tail image (position 1) opens the
                                    // preview at index 4 of the full list.
                                    imageShow(position + 3, item.getImg_url());
                                }
                            });
                            break;
                        case 7:
                            // Seven images: indices 0 to 2 fill the nine-grid, and 3 to 6 fill the
                            // two-column grid as two rows of two.
                            List<String> listUrls7_1 = item.getImg_url().subList(0, 3);
                            List<String> listUrls7_2 = item.getImg_url().subList(3, item.getImg_url().size());

                            helper.setGone(R.id.nineGrid, true);
                            NineGridView nineGridView7 = helper.getView(R.id.nineGrid);
                            nineGridView7.setSpacing(30);
                            nineGridView7.setUrlList(listUrls7_1);
                            nineGridView7.setmUrlListAll(item.getImg_url());

                            helper.setGone(R.id.photo_rv, true);
                            HomeDongtaiInAdapter homeDongtaiInAdapter7 = new HomeDongtaiInAdapter(mContext, listUrls7_2, 2);
                            RecyclerView recyclerView7 = helper.getView(R.id.photo_rv);
                            recyclerView7.setLayoutManager(new GridLayoutManager(mContext, 2));
                            if (recyclerView7.getItemDecorationCount() == 0) {
                                //添加分割线
                                recyclerView7.addItemDecoration(new GridSpacingItemDecoration(2, 20, false));
                            }
                            recyclerView7.setAdapter(homeDongtaiInAdapter7);
                            //HomeDongtaiIn 点击
                            homeDongtaiInAdapter7.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    // Same shift as for five images: position 2 in the four-image
                                    // tail opens full-list index 5.
                                    imageShow(position + 3, item.getImg_url());
                                }
                            });
                            break;
                        case 8:
                            // Eight images are cut into three slices: 0 to 2 for the nine-grid, 3
                            // to 4 for the two-column grid, 5 to 7 for the second nine-grid. The
                            // middle slice has fixed bounds; only the last one reads the list
                            // size.
                            List<String> listUrls8_1 = item.getImg_url().subList(0, 3);
                            List<String> listUrls8_2 = item.getImg_url().subList(3, 5);
                            List<String> listUrls8_3 = item.getImg_url().subList(5, item.getImg_url().size());

                            helper.setGone(R.id.nineGrid, true);
                            NineGridView nineGridView8 = helper.getView(R.id.nineGrid);
                            nineGridView8.setSpacing(30);
                            nineGridView8.setUrlList(listUrls8_1);
                            nineGridView8.setmUrlListAll(item.getImg_url());

                            // The second nine-grid shows the last three images but, like the
                            // first, receives the whole eight-image list through setmUrlListAll.
                            helper.setGone(R.id.nineGrid2, true);
                            NineGridView nineGridView8_2 = helper.getView(R.id.nineGrid2);
                            nineGridView8_2.setSpacing(30);
                            nineGridView8_2.setUrlList(listUrls8_3);
                            nineGridView8_2.setmUrlListAll(item.getImg_url());


                            helper.setGone(R.id.photo_rv, true);
                            // Only the middle two-image slice is in this grid.
                            HomeDongtaiInAdapter homeDongtaiInAdapter8 = new HomeDongtaiInAdapter(mContext, listUrls8_2, 2);
                            RecyclerView recyclerView8 = helper.getView(R.id.photo_rv);
                            recyclerView8.setLayoutManager(new GridLayoutManager(mContext, 2));
                            if (recyclerView8.getItemDecorationCount() == 0) {
                                //添加分割线
                                recyclerView8.addItemDecoration(new GridSpacingItemDecoration(2, 20, false));
                            }
                            recyclerView8.setAdapter(homeDongtaiInAdapter8);
                            //HomeDongtaiIn 点击
                            homeDongtaiInAdapter8.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    // Position 0 or 1 in the middle slice becomes full-list index
                                    // 3 or 4.
                                    imageShow(position + 3, item.getImg_url());
                                }
                            });
                            break;
                    }
                }
                break;
            case 2:
                //视频
                helper.setText(R.id.content_tv, StringUtil.isNullOrEmpty(item.getContent()) ? "" : item.getContent());
                // The video card is shown for every item of this type. The cover is loaded only
                // when a video URL exists; with no URL, the cover ImageView keeps whatever an
                // earlier bind put there.
                helper.setGone(R.id.video_card, true);
                ImageView video_cover_iv = helper.getView(R.id.video_cover_iv);

                if (!StringUtil.isNullOrEmpty(item.getVideo_url())) {
                    // Debug log of the video URL under the tag "AAAA".
                    Log.d("AAAA", item.getVideo_url() + "----");
                    // Loads the separate cover image, not a frame from the video. An empty cover
                    // string goes to Glides together with the placeholder drawable.
                    Glides.getInstance().load(mContext, StringUtil.isNullOrEmpty(item.getVideo_cover()) ? "" : item.getVideo_cover()
                            , video_cover_iv, R.drawable.default_1_1);
                }
                break;
            case 3:
                //语音
                helper.setText(R.id.content_tv, StringUtil.isNullOrEmpty(item.getContent()) ? "" : item.getContent());
                helper.setGone(R.id.yin_rl, true);
                // isPlay 0 shows play_yin_iv and hides play_yin_zan_iv; any other value swaps
                // them, so exactly one of the pair is visible.
                if (item.getIsPlay() == 0){
                    helper.setGone(R.id.play_yin_iv, true);
                    helper.setGone(R.id.play_yin_zan_iv, false);
                }else {
                    helper.setGone(R.id.play_yin_iv, false);
                    helper.setGone(R.id.play_yin_zan_iv, true);
                }

                // The duration is split with / 60 and % 60 and printed as two two-digit fields
                // with an "s" suffix; % 3600 drops whole hours. Example: 75 gives 75 % 3600 / 60 =
                // 1 and 75 % 60 = 15, so "01:15s"; 3725 gives 125 / 60 = 2 and 5, so "02:05s".
                helper.setText(R.id.yin_time_tv, !StringUtil.isNullOrEmpty(item.getVoice_duration() + "")
                        ? String.format("%02d:%02d", ((item.getVoice_duration() % 3600) / 60), (item.getVoice_duration() % 60)) + "s"
                        : "0s");
                break;
            case 4:
                //转发
                helper.setText(R.id.content_tv, StringUtil.isNullOrEmpty(item.getContent()) ? "" : item.getContent());
                // Forward: zhuafa_ll holds the forwarded item. Its own video and voice holders are
                // hidden here, and zhuanfa_photo_ll is shown up front with all its inner holders
                // hidden, so a forwarded video, voice or text item still carries that empty photo
                // block.
                helper.setGone(R.id.zhuafa_ll, true);
                DongtaiBean dongtaiBean = item.getForwarding();

                helper.setGone(R.id.zhuanfa_video_card, false);
                helper.setGone(R.id.zhuanfa_yin_rl, false);

                helper.setGone(R.id.zhuanfa_photo_ll, true);
                helper.setGone(R.id.zhuanfa_photo_card_one, false);
                helper.setGone(R.id.zhuanfa_nineGrid, false);
                helper.setGone(R.id.zhuanfa_nineGrid2, false);
                helper.setGone(R.id.zhuanfa_photo_rv, false);

                // A null forwarded item shows zhuafa_content_del in place of have_data_ll and
                // fills none of the forwarded views.
                if (dongtaiBean != null) {
                    helper.setGone(R.id.have_data_ll, true);
                    helper.setGone(R.id.zhuafa_content_del, false);
                    // The forwarded text line follows the same rule as the outer one: visible only
                    // for non-empty content, and written with an empty-string fallback.
                    if (!StringUtil.isNullOrEmpty(dongtaiBean.getContent())) {
                        helper.setGone(R.id.zhuanfa_content_tv, true);
                    } else {
                        helper.setGone(R.id.zhuanfa_content_tv, false);
                    }
                    helper.setText(R.id.zhuanfa_content_tv, StringUtil.isNullOrEmpty(dongtaiBean.getContent()) ? "" : dongtaiBean.getContent());
                    // The forwarded item's type uses the outer codes, but 0 and 4 have no branch
                    // here. A forwarded text-only item, or a forward of a forward, shows just its
                    // text and header.
                    switch (dongtaiBean.getType()) {
                        case 1:
                            // Same count-to-layout mapping as the outer image branch, but on the
                            // zhuanfa_ views and with HomeDongtaiInAdapter2 for the grid. Taps
                            // open the preview on the forwarded item's list.
                            if (dongtaiBean.getImg_url() != null && dongtaiBean.getImg_url().size() > 0) {
                                switch (dongtaiBean.getImg_url().size()) {
                                    case 1:
                                        helper.setGone(R.id.zhuanfa_photo_card_one, true);
                                        ImageView pic = helper.getView(R.id.zhuanfa_photo_card_one_iv);
                                        String icUrl = dongtaiBean.getImg_url().get(0);
                                        Glides.getInstance().load(mContext, StringUtil.isNullOrEmpty(icUrl) ? "" : icUrl
                                                , pic, R.drawable.default_1_1);
                                        pic.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                imageShow(0, dongtaiBean.getImg_url());
                                            }
                                        });
                                        break;
                                    case 3:
                                    case 6:
                                    case 9:
                                        helper.setGone(R.id.zhuanfa_nineGrid, true);
                                        NineGridView nineGridView = helper.getView(R.id.zhuanfa_nineGrid);
                                        nineGridView.setSpacing(30);
                                        nineGridView.setUrlList(dongtaiBean.getImg_url());
                                        nineGridView.setmUrlListAll(dongtaiBean.getImg_url());
                                        break;
                                    case 2:
                                        //两张的时候横着展示
                                        helper.setGone(R.id.zhuanfa_photo_rv, true);
                                        // Two forwarded images: grid positions map straight to
                                        // indices in the forwarded list.
                                        HomeDongtaiInAdapter2 homeDongtaiInAdapter2 = new HomeDongtaiInAdapter2(mContext, dongtaiBean.getImg_url(), 2);
                                        RecyclerView recyclerView = helper.getView(R.id.zhuanfa_photo_rv);
                                        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
                                        if (recyclerView.getItemDecorationCount() == 0) {
                                            //添加分割线
                                            recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 30, false));
                                        }
                                        recyclerView.setAdapter(homeDongtaiInAdapter2);
                                        //HomeDongtaiIn 点击
                                        homeDongtaiInAdapter2.setOnItemClickListener(new OnItemClickListener() {
                                            @Override
                                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                                imageShow(position, dongtaiBean.getImg_url());
                                            }
                                        });
                                        break;
                                    case 4:
                                        helper.setGone(R.id.zhuanfa_photo_rv, true);
                                        HomeDongtaiInAdapter2 homeDongtaiInAdapter2_4 = new HomeDongtaiInAdapter2(mContext, dongtaiBean.getImg_url(), 2);
                                        RecyclerView recyclerView_4 = helper.getView(R.id.zhuanfa_photo_rv);
                                        recyclerView_4.setLayoutManager(new GridLayoutManager(mContext, 2));
                                        if (recyclerView_4.getItemDecorationCount() == 0) {
                                            //添加分割线
                                            recyclerView_4.addItemDecoration(new GridSpacingItemDecoration(2, 30, false));
                                        }
                                        recyclerView_4.setAdapter(homeDongtaiInAdapter2_4);
                                        //HomeDongtaiIn 点击
                                        homeDongtaiInAdapter2_4.setOnItemClickListener(new OnItemClickListener() {
                                            @Override
                                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                                imageShow(position, dongtaiBean.getImg_url());
                                            }
                                        });
                                        break;
                                    case 5:
                                        List<String> listUrls5_1 = dongtaiBean.getImg_url().subList(0, 3);
                                        List<String> listUrls5_2 = dongtaiBean.getImg_url().subList(3, dongtaiBean.getImg_url().size());

                                        helper.setGone(R.id.zhuanfa_nineGrid, true);
                                        NineGridView nineGridView5 = helper.getView(R.id.zhuanfa_nineGrid);
                                        nineGridView5.setSpacing(30);
                                        nineGridView5.setUrlList(listUrls5_1);
                                        nineGridView5.setmUrlListAll(dongtaiBean.getImg_url());

                                        helper.setGone(R.id.zhuanfa_photo_rv, true);
                                        HomeDongtaiInAdapter2 homeDongtaiInAdapter5 = new HomeDongtaiInAdapter2(mContext, listUrls5_2, 2);
                                        RecyclerView recyclerView5 = helper.getView(R.id.zhuanfa_photo_rv);
                                        recyclerView5.setLayoutManager(new GridLayoutManager(mContext, 2));
                                        if (recyclerView5.getItemDecorationCount() == 0) {
                                            //添加分割线
                                            recyclerView5.addItemDecoration(new GridSpacingItemDecoration(2, 20, false));
                                        }
                                        recyclerView5.setAdapter(homeDongtaiInAdapter5);
                                        //HomeDongtaiIn 点击
                                        homeDongtaiInAdapter5.setOnItemClickListener(new OnItemClickListener() {
                                            @Override
                                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                                // Position is shifted by 3 because this grid holds
                                                // only the slice starting at index 3 of the
                                                // forwarded list.
                                                imageShow(position + 3, dongtaiBean.getImg_url());

                                            }
                                        });
                                        break;
                                    case 7:
                                        List<String> listUrls7_1 = dongtaiBean.getImg_url().subList(0, 3);
                                        List<String> listUrls7_2 = dongtaiBean.getImg_url().subList(3, dongtaiBean.getImg_url().size());

                                        helper.setGone(R.id.zhuanfa_nineGrid, true);
                                        NineGridView nineGridView7 = helper.getView(R.id.zhuanfa_nineGrid);
                                        nineGridView7.setSpacing(30);
                                        nineGridView7.setUrlList(listUrls7_1);
                                        nineGridView7.setmUrlListAll(dongtaiBean.getImg_url());

                                        helper.setGone(R.id.zhuanfa_photo_rv, true);
                                        HomeDongtaiInAdapter2 homeDongtaiInAdapter7 = new HomeDongtaiInAdapter2(mContext, listUrls7_2, 2);
                                        RecyclerView recyclerView7 = helper.getView(R.id.zhuanfa_photo_rv);
                                        recyclerView7.setLayoutManager(new GridLayoutManager(mContext, 2));
                                        if (recyclerView7.getItemDecorationCount() == 0) {
                                            //添加分割线
                                            recyclerView7.addItemDecoration(new GridSpacingItemDecoration(2, 20, false));
                                        }
                                        recyclerView7.setAdapter(homeDongtaiInAdapter7);
                                        //HomeDongtaiIn 点击
                                        homeDongtaiInAdapter7.setOnItemClickListener(new OnItemClickListener() {
                                            @Override
                                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                                imageShow(position + 3, dongtaiBean.getImg_url());
                                            }
                                        });
                                        break;
                                    case 8:
                                        List<String> listUrls8_1 = dongtaiBean.getImg_url().subList(0, 3);
                                        List<String> listUrls8_2 = dongtaiBean.getImg_url().subList(3, 5);
                                        List<String> listUrls8_3 = dongtaiBean.getImg_url().subList(5, dongtaiBean.getImg_url().size());

                                        helper.setGone(R.id.zhuanfa_nineGrid, true);
                                        NineGridView nineGridView8 = helper.getView(R.id.zhuanfa_nineGrid);
                                        nineGridView8.setSpacing(30);
                                        nineGridView8.setUrlList(listUrls8_1);
                                        nineGridView8.setmUrlListAll(dongtaiBean.getImg_url());

                                        helper.setGone(R.id.zhuanfa_nineGrid2, true);
                                        NineGridView nineGridView8_2 = helper.getView(R.id.zhuanfa_nineGrid2);
                                        nineGridView8_2.setSpacing(30);
                                        nineGridView8_2.setUrlList(listUrls8_3);
                                        nineGridView8_2.setmUrlListAll(dongtaiBean.getImg_url());

                                        helper.setGone(R.id.zhuanfa_photo_rv, true);
                                        HomeDongtaiInAdapter2 homeDongtaiInAdapter8 = new HomeDongtaiInAdapter2(mContext, listUrls8_2, 2);
                                        RecyclerView recyclerView8 = helper.getView(R.id.zhuanfa_photo_rv);
                                        recyclerView8.setLayoutManager(new GridLayoutManager(mContext, 2));
                                        if (recyclerView8.getItemDecorationCount() == 0) {
                                            //添加分割线
                                            recyclerView8.addItemDecoration(new GridSpacingItemDecoration(2, 20, false));
                                        }
                                        recyclerView8.setAdapter(homeDongtaiInAdapter8);
                                        //HomeDongtaiIn 点击
                                        homeDongtaiInAdapter8.setOnItemClickListener(new OnItemClickListener() {
                                            @Override
                                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                                imageShow(position + 3, dongtaiBean.getImg_url());

                                            }
                                        });
                                        break;
                                }
                            }
                            break;
                        case 2:
                            //视频
                            helper.setGone(R.id.zhuanfa_video_card, true);
                            // Reuses the local declared in the outer video case. Java scopes it to
                            // the whole switch block, and it is assigned here before use.
                            video_cover_iv = helper.getView(R.id.zhuanfa_video_cover_iv);

                            if (!StringUtil.isNullOrEmpty(dongtaiBean.getVideo_url())) {
                                Log.d("AAAA", item.getVideo_url() + "----");
                                Glides.getInstance().load(mContext, StringUtil.isNullOrEmpty(dongtaiBean.getVideo_cover()) ? "" : dongtaiBean.getVideo_cover()
                                        , video_cover_iv, R.drawable.default_1_1);
                            }
                            break;
                        case 3:
                            //语音
                            helper.setGone(R.id.zhuanfa_yin_rl, true);
                            // Same minutes:seconds formatting as the outer voice branch, applied
                            // to the forwarded item's duration.
                            helper.setText(R.id.zhuanfa_yin_time_tv, !StringUtil.isNullOrEmpty(dongtaiBean.getVoice_duration() + "")
                                    ? String.format("%02d:%02d", ((dongtaiBean.getVoice_duration() % 3600) / 60), (dongtaiBean.getVoice_duration() % 60)) + "s"
                                    : "0s");
                            // The play/pause pair for the forwarded clip is driven by the
                            // forwarded item's isPlay, independently of the outer item.
                            if (dongtaiBean.getIsPlay() == 0){
                                helper.setGone(R.id.zhuanfa_play_yin_iv, true);
                                helper.setGone(R.id.zhuanfa_play_yin_zan_iv, false);
                            }else {
                                helper.setGone(R.id.zhuanfa_play_yin_iv, false);
                                helper.setGone(R.id.zhuanfa_play_yin_zan_iv, true);
                            }
                            break;
                    }
                    // Header for the user of the forwarded item. With a null user, these views
                    // keep their previous contents.
                    UserInfoBean zhuanfaUserBean = dongtaiBean.getUser();
                    if (zhuanfaUserBean != null) {
                        ImageView zhuanfa_icon_iv = helper.getView(R.id.zhuanfa_icon_iv);
                        ImageView zhuanfa_gender_iv = helper.getView(R.id.zhuanfa_gender_iv);
                        Glides.getInstance().loadCircle(mContext, StringUtil.isNullOrEmpty(zhuanfaUserBean.getAvatar()) ? "" : zhuanfaUserBean.getAvatar(), zhuanfa_icon_iv, R.drawable.default_header);
                        helper.setText(R.id.zhuanfa_name_tv, StringUtil.isNullOrEmpty(zhuanfaUserBean.getNickname()) ? "" : zhuanfaUserBean.getNickname());
                        helper.setText(R.id.zhuanfa_year_tv, !StringUtil.isNullOrEmpty(zhuanfaUserBean.getAge() + "") ? zhuanfaUserBean.getAge() + "" : "0");
                        // is_vip 0 hides both VIP views. is_vip 1 shows them, with a badge chosen
                        // by vip_type 0, 1 or 2. Other is_vip or vip_type values leave the views
                        // as they were.
                        if (!StringUtil.isNullOrEmpty(zhuanfaUserBean.getIs_vip() + "")) {
                            switch (zhuanfaUserBean.getIs_vip()) {
                                case 0:
                                    helper.setGone(R.id.zhuanfa_vip_iv, false);
                                    helper.setGone(R.id.zhuanfa_vip_icon_iv, false);
                                    break;
                                case 1:
                                    helper.setGone(R.id.zhuanfa_vip_iv, true);
                                    helper.setGone(R.id.zhuanfa_vip_icon_iv, true);
                                    ImageView imageView = helper.getView(R.id.zhuanfa_vip_iv);
                                    switch (zhuanfaUserBean.getVip_type()) {
                                        case 0:
                                            imageView.setImageResource(R.drawable.vip_pu);
                                            break;
                                        case 1:
                                            imageView.setImageResource(R.drawable.ji_vip);
                                            break;
                                        case 2:
                                            imageView.setImageResource(R.drawable.vip_nian);
                                            break;
                                    }
                                    break;
                            }
                        } else {
                            helper.setGone(R.id.zhuanfa_vip_iv, false);
                            helper.setGone(R.id.zhuanfa_vip_icon_iv, false);
                        }
                        // The level badge is shown whenever this branch is taken, and its
                        // background depends on the comparison below.
                        if (!StringUtil.isNullOrEmpty(zhuanfaUserBean.getLevel() + "")) {
                            // Levels strictly above the shared threshold StringUtil.level get
                            // level_bg2; levels equal to or below it get level_bg.
                            if (zhuanfaUserBean.getLevel() > StringUtil.level) {
                                helper.setBackgroundRes(R.id.zhuanfa_lv_tv, R.drawable.level_bg2);
                            } else {
                                helper.setBackgroundRes(R.id.zhuanfa_lv_tv, R.drawable.level_bg);
                            }
                            helper.setGone(R.id.zhuanfa_lv_tv, true);
                            helper.setText(R.id.zhuanfa_lv_tv, zhuanfaUserBean.getLevel() + "");
                        } else {
                            helper.setGone(R.id.zhuanfa_lv_tv, false);
                        }
                    }

                    // Writes the forwarded item's created_at into zhuanfa_address_tv. The + ""
                    // turns any value into text.
                    helper.setText(R.id.zhuanfa_address_tv, dongtaiBean.getCreated_at() + "");
                    // The forwarding chain becomes one string with an @ mention per entry. Null
                    // entries are skipped in both the text and the lookup list, so the two stay
                    // aligned by name.
                    if (item.getForwarding_arr() != null && item.getForwarding_arr().size() > 0) {
                        zhuafa_content_name_tv.setVisibility(View.VISIBLE);

                        //转发内容作增加
                        //获取转发的人和转发背后的备注
                        List<AtBean> atList = new ArrayList<>();
                        // Collects the chain text. Entries are appended with no separator between
                        // them.
                        StringBuilder st = new StringBuilder();
                        for (int i = 0; i < item.getForwarding_arr().size(); i++) {
                            if (item.getForwarding_arr().get(i) != null) {
                                // Example: entries (ab, "hi") and (cd, "ok") give "@ab:hi@cd:ok".
                                st.append("@" + item.getForwarding_arr().get(i).getNickname() + ":" + item.getForwarding_arr().get(i).getContent());
                                // atList keeps each nickname with its uid as a string, so a tapped
                                // mention can be resolved back to a user id by name.
                                AtBean atBean = new AtBean(item.getForwarding_arr().get(i).getNickname(), item.getForwarding_arr().get(i).getUid() + "");
                                atList.add(atBean);
                            }
                        }
                        String realStringBuilder = st.toString();
                        // Mentions are found by pattern matching on the built string, not from
                        // offsets recorded while appending. An @ followed by letters inside
                        // someone's content therefore also becomes a span.
                        List<AtBean> regexList = getAtBeanList(realStringBuilder);
                        // Spans cover the matched ranges; atList is used only when a span is
                        // tapped.
                        zhuafa_content_name_tv.setText(getClickSpannableString(realStringBuilder, regexList, atList));
                        // LinkMovementMethod dispatches taps on the TextView to the clickable
                        // spans; without it, the mentions would render but not respond.
                        zhuafa_content_name_tv.setMovementMethod(LinkMovementMethod.getInstance());
                    } else {
                        zhuafa_content_name_tv.setVisibility(View.GONE);
                    }
                } else {
                    // The chain-empty path hides the forwarded body and shows the deletion
                    // placeholder view instead.
                    helper.setGone(R.id.have_data_ll, false);
                    helper.setGone(R.id.zhuafa_content_del, true);
                }
                break;
        }
        // Poster section. Everything inside it is skipped when the item has no user, leaving those
        // views as a previous bind left them.
        UserInfoBean userBean = item.getUser();
        //发布动态人的信息
        if (userBean != null) {
            // Avatar and gender icon views. The avatar is loaded as a circle with the default
            // header drawable as placeholder.
            ImageView icon_iv = helper.getView(R.id.icon_iv);
            ImageView gender_iv = helper.getView(R.id.gender_iv);
            Glides.getInstance().loadCircle(mContext, StringUtil.isNullOrEmpty(userBean.getAvatar()) ? "" : userBean.getAvatar(), icon_iv, R.drawable.default_header);
            helper.setText(R.id.name_tv, StringUtil.isNullOrEmpty(userBean.getNickname()) ? "" : userBean.getNickname());
            // year_tv gets the age here, but the sex-role block below writes year_tv again for
            // codes 0 to 7 and for its fallback, replacing this text.
            helper.setText(R.id.year_tv, !StringUtil.isNullOrEmpty(userBean.getAge() + "") ? userBean.getAge() + "" : "0");

            // Sex codes 0 and 1 each set the gender text to the age, an icon, a text color and the
            // sex_ll background. Other codes change nothing.
            if (!StringUtil.isNullOrEmpty(userBean.getSex() + "")) {
                switch (userBean.getSex()) {
                    case 0:
                        helper.setText(R.id.gender_tv, !StringUtil.isNullOrEmpty(userBean.getAge() + "") ? userBean.getAge() + "" : "0");
                        gender_iv.setImageResource(R.drawable.nan);
                        helper.setTextColor(R.id.gender_tv, mContext.getResources().getColor(R.color.txt_333333));
                        helper.setBackgroundRes(R.id.sex_ll, R.drawable.shape_blue30);
                        break;
                    case 1:
                        helper.setText(R.id.gender_tv, !StringUtil.isNullOrEmpty(userBean.getAge() + "") ? userBean.getAge() + "" : "0");
                        gender_iv.setImageResource(R.drawable.nv);
                        helper.setTextColor(R.id.gender_tv, mContext.getResources().getColor(R.color.white));
                        helper.setBackgroundRes(R.id.sex_ll, R.drawable.shape_huang30);
                        break;
                }
            } else {
                // The fallback sets text, icon and color but does not change sex_ll's background.
                helper.setText(R.id.gender_tv, !StringUtil.isNullOrEmpty(userBean.getAge() + "") ? userBean.getAge() + "" : "0");
                gender_iv.setImageResource(R.drawable.nan);
                helper.setTextColor(R.id.gender_tv, mContext.getResources().getColor(R.color.txt_333333));
            }

            // Preference codes 0 to 4 map to fixed labels, and code 0's label is also the
            // fallback. Unmatched codes keep the previous text.
            if (!StringUtil.isNullOrEmpty(userBean.getSex_preference() + "")) {
                switch (userBean.getSex_preference()) {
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
            // Same VIP mapping as the forwarded header, but this fallback hides only vip_iv.
            if (!StringUtil.isNullOrEmpty(userBean.getIs_vip() + "")) {
                switch (userBean.getIs_vip()) {
                    case 0:
                        helper.setGone(R.id.vip_iv, false);
                        helper.setGone(R.id.vip_icon_iv, false);
                        break;
                    case 1:
                        helper.setGone(R.id.vip_iv, true);
                        helper.setGone(R.id.vip_icon_iv, true);
                        ImageView imageView = helper.getView(R.id.vip_iv);
                        switch (userBean.getVip_type()) {
                            case 0:
                                imageView.setImageResource(R.drawable.vip_pu);
                                break;
                            case 1:
                                imageView.setImageResource(R.drawable.ji_vip);
                                break;
                            case 2:
                                imageView.setImageResource(R.drawable.vip_nian);
                                break;
                        }
                        break;
                }
            } else {
                helper.setGone(R.id.vip_iv, false);
            }
            // Same level threshold rule as the forwarded header, applied to lv_tv.
            if (!StringUtil.isNullOrEmpty(userBean.getLevel() + "")) {
                if (userBean.getLevel() > StringUtil.level) {
                    helper.setBackgroundRes(R.id.lv_tv, R.drawable.level_bg2);
                } else {
                    helper.setBackgroundRes(R.id.lv_tv, R.drawable.level_bg);
                }
                helper.setGone(R.id.lv_tv, true);
                helper.setText(R.id.lv_tv, userBean.getLevel() + "");
            } else {
                helper.setGone(R.id.lv_tv, false);
            }
            // Role codes 0 to 7 map to fixed labels written into year_tv, overriding the age set
            // earlier. Code 0's label is also the fallback.
            if (!StringUtil.isNullOrEmpty(userBean.getSex_role() + "")) {
                switch (userBean.getSex_role()) {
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
            // Interest codes 0 to 10 map to fixed labels in year_tv1, and code 0's label doubles
            // as the fallback.
            if (!StringUtil.isNullOrEmpty(userBean.getSex_interest() + "")) {

                switch (userBean.getSex_interest()) {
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

        // address_tv is shown when the item has a location and hidden otherwise.
        if (!StringUtil.isNullOrEmpty(item.getLocation() + "")) {
            helper.setGone(R.id.address_tv, true);
            helper.setText(R.id.address_tv, item.getLocation() + "");
        } else {
            helper.setGone(R.id.address_tv, false);
        }
        // Like and comment counts are converted with + "" before the check. The "0" fallback
        // applies only when StringUtil treats that string as empty.
        helper.setText(R.id.zan_num_tv, !StringUtil.isNullOrEmpty(item.getLike_count() + "") ? item.getLike_count() + "" : "0");
        helper.setText(R.id.comment_num_tv, !StringUtil.isNullOrEmpty(item.getComments_count() + "") ? item.getComments_count() + "" : "0");
        // The like icon is set on every bind from isIs_like, so a recycled row never keeps another
        // item's like state.
        ImageView imageView = helper.getView(R.id.zan_iv);
        if (item.isIs_like()) {
            imageView.setImageResource(R.drawable.zan_yes);
        } else {
            imageView.setImageResource(R.drawable.zan);
        }
        // time_tv reads "<distance>  <time>": the distance formatted by NumberUtil.moneyToKm, two
        // spaces, then updated_at formatted by DateUtil.convertTimeToFormat. Either part falls
        // back to an empty string.
        helper.setText(R.id.time_tv,
                (!StringUtil.isNullOrEmpty(item.getDistance() + "") ? NumberUtil.moneyToKm(item.getDistance()) : "")
                        + "  " +
                        (!StringUtil.isNullOrEmpty(item.getUpdated_at() + "") ? DateUtil.convertTimeToFormat(item.getUpdated_at()) : ""));
    }

    /**
     * 从指定字符串中获取@XXX
     *
     * @param res 指定字符串
     * @return @XXX集合
     */
    private List<AtBean> getAtBeanList(String res) {
        // Scans res from left to right and returns one AtBean per match, holding the matched text
        // (with its @) and its start and end offsets, in order of appearance. No match returns an
        // empty list.
        List<AtBean> atBeanList = new ArrayList<>();

        // Matches an @ followed by 1 to 30 ASCII letters, underscores or CJK ideographs in U+4E00
        // to U+9FA5; a digit, space or colon ends the match. Example: "@ab:hi@cd:ok" yields "@ab"
        // at 0 to 3 and "@cd" at 6 to 9.
        String regs = "@[a-zA-Z_\\u4e00-\\u9fa5]{1,30}"; // 要提取的正则表达式规则
        Pattern pattern = Pattern.compile(regs);

        Matcher matcher = pattern.matcher(res);
        while (matcher.find()) {
            // Matcher offsets are start-inclusive and end-exclusive, the same convention setSpan
            // uses, so they can be passed through unchanged.
            AtBean atBean = new AtBean(matcher.group(), matcher.start(), matcher.end());
            atBeanList.add(atBean);
            Log.i("Find AT String", atBean.toString());
        }

        return atBeanList;
    }

    /**
     * 构建点击@XXX
     *
     * @param dealString 所指定的字符串
     * @param atBeanList @XXX的集合
     * @param list       转发人的名字和id
     * @return 构建可以点击@XXX的 SpannableString
     */
    private SpannableString getClickSpannableString(String dealString, List<AtBean> atBeanList, List<AtBean> list) {
        // Wraps dealString and puts one Clickable span over each range in atBeanList. The
        // forwarder list is consulted only when a span is tapped.
        SpannableString spannableString = new SpannableString(dealString);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps each span from growing when text is inserted at its
        // edges.
        for (AtBean atBean : atBeanList) {
            // Each listener captures its own atBean from the loop, so each span resolves its own
            // mention.
            spannableString.setSpan(new Clickable(mContext, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int i = 0; i < list.size(); i++) {
                        // Drops the leading @ and compares the name with each forwarder's nickname
                        // in order. The first equal name wins, so duplicate nicknames resolve to
                        // the earliest entry, and no match means the tap does nothing.
                        if (list.get(i).getName().equals(atBean.getName().substring(1, atBean.getName().length()))) {
                            Map map1 = new HashMap();
                            // The uid string is parsed back to an int and passed under the key
                            // "id" to UiManager.switcher with InfoDetaiActivity. A non-numeric uid
                            // would make parseInt throw NumberFormatException.
                            map1.put("id", Integer.parseInt(list.get(i).getUid()));
                            UiManager.switcher(mContext, map1, InfoDetaiActivity.class);
                            break;
                        }
                    }
                }
            }), atBean.getStartPos(), atBean.getEndPos(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Opens the URL with an empty header map and returns the frame that MediaMetadataRetriever
     * picks when getFrameAtTime has no time argument. For a remote URL, the read runs on the
     * calling thread.
     */
    public static Bitmap getNetVideoBitmap(String videoUrl) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoUrl, new HashMap());
            bitmap = retriever.getFrameAtTime();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            // release runs on both the success and the failure path. It is wrapped because its
            // signature declares IOException.
            try { retriever.release(); } catch (java.io.IOException e) { e.printStackTrace(); }
        }
        return bitmap;
    }


    /**
     * 大图预览
     *
     * @param position 起始图片的索引
     * @param img_url  图片地址集合
     */
    public void imageShow(int position, List<String> img_url) {
        // Configures the ImagePreview singleton and starts the preview. position must be a valid
        // index into img_url; callers add the slice offset, so the preview opens on the tapped
        // image of the full list.
        ImagePreview
                .getInstance()
                // 上下文
                .setContext(mContext)
                // 设置从第几张开始看（索引从0开始）
                .setIndex(position)
                // 使用一组图片传入
                .setImageList(img_url)
                // 图片加载策略
                .setLoadStrategy(ImagePreview.LoadStrategy.Default)
                // 设置源图文件夹的名字
                .setFolderName("BigImageView/Download")
                // 缩放动画时间，单位ms
                .setZoomTransitionDuration(300)
                // 是否启动点击图片关闭
                .setEnableClickClose(true)
                // 是否启动上拉/下拉关闭
                .setEnableDragClose(true)
                // 是否显示关闭页面按钮
                .setShowCloseButton(false)
                // 设置关闭按钮图片资源
                .setCloseIconResId(R.drawable.ic_action_close)
                // 是否显示下载按钮
                .setShowDownButton(false)
                // 设置下载按钮图片资源
                .setDownIconResId(R.drawable.icon_download_new)
                // 是否显示顶部的指示器（1/9）
                .setShowIndicator(true)
                // 加载失败的提示图片
                .setErrorPlaceHolder(R.drawable.load_failed)
                .setBigImageClickListener(new OnBigImageClickListener() {
                    // Click, page and finish callbacks do nothing; long-click returns false, so
                    // the long press is not consumed.
                    @Override
                    public void onClick(View view, int position) {

                    }
                })
                .setBigImageLongClickListener(new OnBigImageLongClickListener() {
                    @Override
                    public boolean onLongClick(View view, int position) {
                        return false;
                    }
                })
                .setBigImagePageChangeListener(new OnBigImagePageChangeListener() {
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
                .setProgressLayoutId(ImagePreview.PROGRESS_THEME_CIRCLE_TEXT, new OnOriginProgressListener() {
                    @Override
                    public void finish(View progressView) {

                    }

                    // Receives the original-image download percentage.
                    @Override
                    public void progress(View progressView, int progress) {
                        // Looks up the bar and label inside the circle-with-text progress layout
                        // and shows, for example, "42%".
                        ProgressBar progressBar = progressView.findViewById(R.id.sh_progress_view);
                        TextView textView = progressView.findViewById(R.id.sh_progress_text);
                        progressBar.setProgress(progress);
                        textView.setText(progress + "%");
                    }
                })
                .start(); // 启动

    }


}
