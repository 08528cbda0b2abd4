/*
 * Fills each row of the item_fachu_zan layout from a ZanMeBean for a BaseQuickAdapter list. Each
 * row has a header block (views ending in 2) and a body block below it. The header shows a fixed
 * phrase chosen by the adapter's type, plus a user and a time. The body shows the post from
 * getArticle(), its author, and any media picked by the post's type. A type 4 post also shows the
 * post from getForwarding() and a chain of "@name:text" entries; getAtBeanList finds the @ runs in
 * that text and getClickSpannableString makes them tappable. Image taps call imageShow, and the
 * other child views are registered so the adapter's owner receives their clicks.
 */
package com.zalrenix.lalifa.ui.chat.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.zalrenix.base.manager.UiManager;
import com.zalrenix.base.util.StringUtil;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.base.MyBaseQuickAdapter;
import com.zalrenix.lalifa.ui.chat.mode.ZanMeBean;
import com.zalrenix.lalifa.ui.home.InfoDetaiActivity;
import com.zalrenix.lalifa.ui.home.adapter.HomeDongtaiInAdapter;
import com.zalrenix.lalifa.ui.home.adapter.HomeDongtaiInAdapter2;
import com.zalrenix.lalifa.ui.home.mode.DongtaiBean;
import com.zalrenix.lalifa.ui.home.mode.UserInfoBean;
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
 * One instance binds every row with the same type value. Rows are recycled through BaseViewHolder,
 * so convert must set or reset every view a previous row may have changed.
 */
public class FachuZanAdapter extends MyBaseQuickAdapter<ZanMeBean, BaseViewHolder> implements Serializable {

    /**
     * The context given by the creator. It is used for image loading, color lookup, the mention
     * navigation and the preview builder, and it is held for as long as the adapter lives.
     */
    private Context mContext;
    /**
     * Keeps the same list reference that the constructor hands to the base adapter; convert reads
     * rows through the item argument instead.
     */
    private List<ZanMeBean> mList;
    /**
     * Chooses the header phrase and whether the header's user and time come from the article or
     * from the item itself. It is fixed at construction.
     */
    private int type;

    /**
     * datas may be null, as the annotation allows, and is passed straight to the base adapter with
     * the row layout. convert recognises type values 1 to 4; any other value leaves content_tv2
     * with whatever text the recycled view already had.
     */
    public FachuZanAdapter(Context context, @Nullable List<ZanMeBean> datas,int type) {
        super(R.layout.item_fachu_zan, datas);
        mContext = context;
        mList = datas;
        this.type = type;
    }

    /**
     * Called by the base adapter for each row it binds. It runs in a fixed order: header phrase,
     * header user, child click registration, reset of optional body views, media by post type,
     * then the post author's profile. The reset must stay ahead of the per-type branches, because
     * each branch only turns on the views it needs.
     */
    @Override
    protected void convert(BaseViewHolder holder, final ZanMeBean item) {
        // Type 1 to 3 write a fixed phrase. Type 4 writes the item's own content, falling back to
        // an empty string, so even an empty comment clears the text left by a recycled row.
        switch (type){
            case 1:
                holder.setText(R.id.content_tv2," @到你的帖子 ");
                break;
            case 2:
                holder.setText(R.id.content_tv2,"点赞了你的帖子");
                break;
            case 3:
                holder.setText(R.id.content_tv2,"你点赞的帖子");
                break;
            case 4:
                holder.setText(R.id.content_tv2,!StringUtil.isNullOrEmpty(item.getContent()) ?item.getContent() : "");
                break;
        }
        // With type 1 the header user and time are read from item.getArticle(), so that article
        // must not be null. Other types read the user and created_at stored on the item itself.
        // The empty-string concatenation turns the time into text, and a null value would appear
        // as the word null.
        UserInfoBean userInfoBean;
        if (type == 1){
            userInfoBean = item.getArticle().getUser();
            holder.setText(R.id.time_tv2,""+item.getArticle().getCreated_at());
        }else {
             userInfoBean = item.getUser();
            holder.setText(R.id.time_tv2,""+item.getCreated_at());
        }
        // When the header user is null the avatar, name, age, VIP and level views are not touched
        // and keep the last bound row's values.
        if (userInfoBean != null) {
            ImageView icon_iv2 = holder.getView(R.id.icon_iv2);
            ImageView gender_iv2 = holder.getView(R.id.gender_iv2);
            // An empty string is passed when there is no avatar, so the loader receives a non-null
            // URL along with default_header as the placeholder.
            Glides.getInstance().loadCircle(mContext, !StringUtil.isNullOrEmpty(userInfoBean.getAvatar()) ? userInfoBean.getAvatar() : "", icon_iv2, R.drawable.default_header);

            holder.setText(R.id.name_tv2, !StringUtil.isNullOrEmpty(userInfoBean.getNickname()) ? userInfoBean.getNickname() : "");

            // The age is printed as its number. Concatenating with "" always yields a non-empty
            // string, so the text is the age itself.
            holder.setText(R.id.year_tv2, !StringUtil.isNullOrEmpty(userInfoBean.getAge() + "") ? userInfoBean.getAge() + "" : "0");
            // Is_vip 0 hides both VIP views, and 1 shows them. Other values fall through and leave
            // the visibility from the previous bind.
            if (!StringUtil.isNullOrEmpty(userInfoBean.getIs_vip() + "")) {

                switch (userInfoBean.getIs_vip()) {
                    case 0:
                        holder.setGone(R.id.vip_iv2, false);
                        holder.setGone(R.id.vip_icon_iv2, false);
                        break;
                    case 1:
                        holder.setGone(R.id.vip_iv2, true);
                        holder.setGone(R.id.vip_icon_iv2, true);
                        ImageView vip_iv2 = holder.getView(R.id.vip_iv2);
                        // The badge drawable follows vip_type 0, 1 or 2. Any other vip_type keeps
                        // the drawable the recycled ImageView already holds.
                        switch (userInfoBean.getVip_type()) {
                            case 0:
                                vip_iv2.setImageResource(R.drawable.vip_pu);
                                break;
                            case 1:
                                vip_iv2.setImageResource(R.drawable.ji_vip);
                                break;
                            case 2:
                                vip_iv2.setImageResource(R.drawable.vip_nian);
                                break;
                        }
                        break;
                }
            } else {
                holder.setGone(R.id.vip_iv2, false);
                holder.setGone(R.id.vip_icon_iv2, false);
            }

            // The badge background depends on a strict comparison with the shared threshold
            // StringUtil.level. A level equal to the threshold therefore still gets level_bg, and
            // only higher levels get level_bg2.
            if (!StringUtil.isNullOrEmpty(userInfoBean.getLevel() + "")) {
                if (userInfoBean.getLevel() > StringUtil.level) {
                    holder.setBackgroundRes(R.id.lv_tv2, R.drawable.level_bg2);
                } else {
                    holder.setBackgroundRes(R.id.lv_tv2, R.drawable.level_bg);
                }
                holder.setGone(R.id.lv_tv2, true);
                holder.setText(R.id.lv_tv2, "" + userInfoBean.getLevel());
            } else {
                holder.setGone(R.id.lv_tv2, false);
            }

        }

        //点击事件
        holder.addOnClickListener(R.id.icon_iv);
        holder.addOnClickListener(R.id.icon_iv2);
        holder.addOnClickListener(R.id.zhuanfa_icon_iv);
        holder.addOnClickListener(R.id.share_ll);
        holder.addOnClickListener(R.id.comment_ll);
        holder.addOnClickListener(R.id.zan_ll);
        holder.addOnClickListener(R.id.video_play_iv);
        holder.addOnClickListener(R.id.zhuanfa_video_play_iv);
        holder.addOnClickListener(R.id.play_yin_iv);
        holder.addOnClickListener(R.id.zhuanfa_play_yin_iv);
        holder.addOnClickListener(R.id.play_yin_zan_iv);
        holder.addOnClickListener(R.id.zhuanfa_play_yin_zan_iv);
        // Captured before the type switch because only the type 4 branch fills or hides this view.
        final TextView zhuafa_content_name_tv = holder.getView(R.id.zhuafa_content_name_tv);

        // Turns off every optional body section: forward container, both nine grids, video card,
        // audio block and photo container. The matching branch below turns back on only what its
        // post needs.
        holder.setGone(R.id.zhuafa_ll, false);
        holder.setGone(R.id.nineGrid, false);
        holder.setGone(R.id.nineGrid2, false);
        holder.setGone(R.id.video_card, false);
        holder.setGone(R.id.yin_rl, false);
        holder.setGone(R.id.photo_ll, false);

        // The article is used below without a null check, so every item must carry one, whatever
        // the adapter type.
        final DongtaiBean dongtaiBean = item.getArticle();
        // content_tv is shown only when the post has text. Each branch then writes the text
        // itself, so an empty post also clears stale text.
        if (!StringUtil.isNullOrEmpty(dongtaiBean.getContent())) {
            holder.setGone(R.id.content_tv, true);
        } else {
            holder.setGone(R.id.content_tv, false);
        }
        // Article type 0 shows text only, and 1 to 4 add media or a forwarded post. Any other type
        // shows only the text and the author block that follows the switch.
        switch (dongtaiBean.getType()){
            case 0:
                //纯文字
                holder.setText(R.id.content_tv, !StringUtil.isNullOrEmpty(dongtaiBean.getContent()) ? dongtaiBean.getContent() : "");
                break;
            case 1:
                //多张图
                holder.setText(R.id.content_tv, !StringUtil.isNullOrEmpty(dongtaiBean.getContent()) ? dongtaiBean.getContent() : "");
                // The photo container is shown, then its three layouts (single image, nine grid,
                // two-column list) are hidden so that the image count below can enable exactly one
                // combination. A count above 9 matches no case and leaves the container visible
                // but empty.
                holder.setGone(R.id.photo_ll, true);
                holder.setGone(R.id.photo_card_one, false);//一张图片
                holder.setGone(R.id.nineGrid, false);//3张以上图片
                holder.setGone(R.id.photo_rv, false);//两列图片列表

                // A null or empty image list skips the count switch entirely.
                if (dongtaiBean.getImg_url() != null && dongtaiBean.getImg_url().size() > 0) {
                    switch (dongtaiBean.getImg_url().size()) {
                        // Single image: it is loaded into photo_card_one_iv with default_1_1 as
                        // placeholder, and tapping it opens the preview at index 0 over the full
                        // list.
                        case 1:
                            holder.setGone(R.id.photo_card_one, true);
                            ImageView photo_card_one_iv = holder.getView(R.id.photo_card_one_iv);
                            String url = dongtaiBean.getImg_url().get(0);
                            Glides.getInstance().load(mContext, StringUtil.isNullOrEmpty(url) ? "" : url, photo_card_one_iv, R.drawable.default_1_1);
                            photo_card_one_iv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    imageShow(0,dongtaiBean.getImg_url());
                                }
                            });
                            break;
                        // Two images go into a two-column RecyclerView with a new
                        // HomeDongtaiInAdapter on every bind. The adapter shows the full list, so
                        // a tapped position is also the index into getImg_url().
                        case 2:
                            holder.setGone(R.id.photo_rv, true);//两列图片列表
                            HomeDongtaiInAdapter adapter = new HomeDongtaiInAdapter(mContext, dongtaiBean.getImg_url(), 2);
                            RecyclerView photo_rv = holder.getView(R.id.photo_rv);
                            photo_rv.setLayoutManager(new GridLayoutManager(mContext, 2));
                            // A recycled RecyclerView keeps its item decorations, so adding one on
                            // every bind would pile up spacing. Since only the first decoration
                            // stays, a view first decorated with spacing 30 keeps 30 even when a
                            // later bind is a count that uses 20.
                            if (photo_rv.getItemDecorationCount() == 0) {
                                photo_rv.addItemDecoration(new GridSpacingItemDecoration(2, 30, false));
                            }
                            photo_rv.setAdapter(adapter);
                            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    imageShow(position,dongtaiBean.getImg_url());
                                }
                            });

                            break;
                        // Counts 3, 6 and 9 fill the nine grid alone. setUrlList receives the
                        // images to lay out and setmUrlListAll the whole list, which here are the
                        // same list.
                        case 3:
                        case 6:
                        case 9:
                            holder.setGone(R.id.nineGrid, true);//3张以上图片
                            NineGridView nineGridView = holder.getView(R.id.nineGrid);
                            nineGridView.setSpacing(30);
                            nineGridView.setUrlList(dongtaiBean.getImg_url());
                            nineGridView.setmUrlListAll(dongtaiBean.getImg_url());
                            break;
                        // Four images use the same two-column layout as two, giving two rows of
                        // two. The tapped position again maps directly to the image index.
                        case 4:
                            holder.setGone(R.id.photo_rv, true);//两列图片列表
                            HomeDongtaiInAdapter adapter4 = new HomeDongtaiInAdapter(mContext, dongtaiBean.getImg_url(), 2);
                            RecyclerView photo_rv4 = holder.getView(R.id.photo_rv);
                            photo_rv4.setLayoutManager(new GridLayoutManager(mContext, 2));
                            if (photo_rv4.getItemDecorationCount() == 0) {
                                photo_rv4.addItemDecoration(new GridSpacingItemDecoration(2, 30, false));
                            }
                            photo_rv4.setAdapter(adapter4);
                            adapter4.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    imageShow(position,dongtaiBean.getImg_url());
                                }
                            });
                            break;
                        // Five images are split into index views of the post's list: subList(0, 3)
                        // for the nine grid and subList(3, 5) for the two-column list. The grid
                        // still gets the full list through setmUrlListAll.
                        case 5:
                            List<String> nineList5 = dongtaiBean.getImg_url().subList(0, 3);
                            List<String> photoList5 = dongtaiBean.getImg_url().subList(3, dongtaiBean.getImg_url().size());

                            holder.setGone(R.id.nineGrid, true);//3张以上图片
                            NineGridView nineGridView5 = holder.getView(R.id.nineGrid);
                            nineGridView5.setSpacing(30);
                            nineGridView5.setUrlList(nineList5);
                            nineGridView5.setmUrlListAll(dongtaiBean.getImg_url());

                            holder.setGone(R.id.photo_rv, true);//两列图片列表
                            HomeDongtaiInAdapter adapter5 = new HomeDongtaiInAdapter(mContext, photoList5, 2);
                            RecyclerView photo_rv5 = holder.getView(R.id.photo_rv);
                            photo_rv5.setLayoutManager(new GridLayoutManager(mContext, 2));
                            if (photo_rv5.getItemDecorationCount() == 0) {
                                photo_rv5.addItemDecoration(new GridSpacingItemDecoration(2, 20, false));
                            }
                            photo_rv5.setAdapter(adapter5);
                            adapter5.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    // The list shows images from index 3 onward, so its positions
                                    // are shifted back into the full list. For example, tapping
                                    // position 1 opens index 4, which is the fifth image.
                                    imageShow(position+3,dongtaiBean.getImg_url());
                                }
                            });
                            break;
                        // Seven images: indexes 0 to 2 go to the nine grid and 3 to 6 to the
                        // two-column list, with spacing 20 on first decoration.
                        case 7:
                            List<String> nineList7 = dongtaiBean.getImg_url().subList(0, 3);
                            List<String> photoList7 = dongtaiBean.getImg_url().subList(3, dongtaiBean.getImg_url().size());

                            holder.setGone(R.id.nineGrid, true);//3张以上图片
                            NineGridView nineGridView7 = holder.getView(R.id.nineGrid);
                            nineGridView7.setSpacing(30);
                            nineGridView7.setUrlList(nineList7);
                            nineGridView7.setmUrlListAll(dongtaiBean.getImg_url());

                            holder.setGone(R.id.photo_rv, true);//两列图片列表
                            HomeDongtaiInAdapter adapter7 = new HomeDongtaiInAdapter(mContext, photoList7, 2);
                            RecyclerView photo_rv7= holder.getView(R.id.photo_rv);
                            photo_rv7.setLayoutManager(new GridLayoutManager(mContext, 2));
                            if (photo_rv7.getItemDecorationCount() == 0) {
                                photo_rv7.addItemDecoration(new GridSpacingItemDecoration(2, 20, false));
                            }
                            photo_rv7.setAdapter(adapter7);
                            adapter7.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    // Same offset as the five-image case. Position 3 in the list
                                    // maps to index 6, the last of the seven.
                                    imageShow(position+3,dongtaiBean.getImg_url());
                                }
                            });
                            break;
                        // Eight images use three segments: indexes 0 to 2 go to nineGrid, 3 and 4
                        // to the two-column list (nineList8_2), and 5 to 7 to nineGrid2
                        // (photoList8).
                        case 8:
                            List<String> nineList8 = dongtaiBean.getImg_url().subList(0, 3);
                            List<String> nineList8_2 = dongtaiBean.getImg_url().subList(3, 5);
                            List<String> photoList8 = dongtaiBean.getImg_url().subList(5, dongtaiBean.getImg_url().size());

                            holder.setGone(R.id.nineGrid, true);//3张以上图片
                            NineGridView nineGridView8 = holder.getView(R.id.nineGrid);
                            nineGridView8.setSpacing(30);
                            nineGridView8.setUrlList(nineList8);
                            nineGridView8.setmUrlListAll(dongtaiBean.getImg_url());

                            holder.setGone(R.id.nineGrid2, true);//第二组九宫格
                            NineGridView nineGridView8_2 = holder.getView(R.id.nineGrid2);
                            nineGridView8_2.setSpacing(30);
                            // The second grid receives photoList8, which holds indexes 5 to 7,
                            // while setmUrlListAll still gets all eight.
                            nineGridView8_2.setUrlList(photoList8);
                            nineGridView8_2.setmUrlListAll(dongtaiBean.getImg_url());

                            holder.setGone(R.id.photo_rv, true);//两列图片列表
                            // The two-column list is built from nineList8_2, which holds indexes 3
                            // and 4. That is why its tap handler adds 3: position 0 opens index 3
                            // and position 1 opens index 4.
                            HomeDongtaiInAdapter adapter8 = new HomeDongtaiInAdapter(mContext, nineList8_2, 2);
                            RecyclerView photo_rv8= holder.getView(R.id.photo_rv);
                            photo_rv8.setLayoutManager(new GridLayoutManager(mContext, 2));
                            if (photo_rv8.getItemDecorationCount() == 0) {
                                photo_rv8.addItemDecoration(new GridSpacingItemDecoration(2, 20, false));
                            }
                            photo_rv8.setAdapter(adapter8);
                            adapter8.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    imageShow(position+3,dongtaiBean.getImg_url());
                                }
                            });

                            break;
                    }
                }
                break;
            // Type 2 shows the card. The cover from getVideo_cover() is requested only when
            // getVideo_url() is non-empty; otherwise no load is made and the ImageView keeps its
            // earlier content.
            case 2:
                //视频
                holder.setText(R.id.content_tv, !StringUtil.isNullOrEmpty(dongtaiBean.getContent()) ? dongtaiBean.getContent() : "");
                holder.setGone(R.id.video_card, true);
                ImageView video_cover_iv2 = holder.getView(R.id.video_cover_iv);
                if (!StringUtil.isNullOrEmpty(dongtaiBean.getVideo_url())) {
                    // Debug log under the tag AAAA, written on every bind of such a row.
                    Log.d("AAAA", dongtaiBean.getVideo_url() + "----");
                    Glides.getInstance().load(mContext, !StringUtil.isNullOrEmpty(dongtaiBean.getVideo_cover()) ? dongtaiBean.getVideo_cover() : "", video_cover_iv2, R.drawable.default_1_1);
                }
                break;
            // Type 3 shows the audio block. play_yin_iv is visible when getIsPlay() is 0, and
            // play_yin_zan_iv is visible for any other value; both ids are registered as child
            // click targets above.
            case 3:
                //音频
                holder.setText(R.id.content_tv, !StringUtil.isNullOrEmpty(dongtaiBean.getContent()) ? dongtaiBean.getContent() : "");
                holder.setGone(R.id.yin_rl, true);
                if (dongtaiBean.getIsPlay() == 0) {
                    holder.setGone(R.id.play_yin_iv, true);
                    holder.setGone(R.id.play_yin_zan_iv, false);
                } else {
                    holder.setGone(R.id.play_yin_iv, false);
                    holder.setGone(R.id.play_yin_zan_iv, true);
                }
                // Duration in seconds becomes minutes and seconds, with any whole hours dropped by
                // the % 3600. For example, 125 gives 2 and 5, so "02:05s"; 3725 also gives
                // "02:05s".
                holder.setText(R.id.yin_time_tv, !StringUtil.isNullOrEmpty(dongtaiBean.getVoice_duration() + "") ? String.format("%02d:%02d", dongtaiBean.getVoice_duration() % 3600 / 60, dongtaiBean.getVoice_duration() % 60) + "s" : "0s");
                break;
            // Type 4 shows the post's own text, then the nested post from getForwarding() inside
            // zhuafa_ll, using the zhuanfa views.
            case 4:
                //转发
                holder.setText(R.id.content_tv, !StringUtil.isNullOrEmpty(dongtaiBean.getContent()) ? dongtaiBean.getContent() : "");
                holder.setGone(R.id.zhuafa_ll, true);
                final DongtaiBean zdongtaiBean = dongtaiBean.getForwarding();

                // The nested video and audio views, both nested grids, the single image and the
                // list are hidden first. The nested photo container is shown for every nested
                // type, so the nested switch only needs to enable its inner layout.
                holder.setGone(R.id.zhuanfa_video_card, false);
                holder.setGone(R.id.zhuanfa_yin_rl, false);
                holder.setGone(R.id.zhuanfa_photo_ll, true);
                holder.setGone(R.id.zhuanfa_photo_card_one, false);//一张图片
                holder.setGone(R.id.zhuanfa_nineGrid, false);//3张以上图片
                holder.setGone(R.id.zhuanfa_nineGrid2, false);//第二组九宫格
                holder.setGone(R.id.zhuanfa_photo_rv, false);//两列图片列表
                // A null nested post hides have_data_ll and shows zhuafa_content_del instead of
                // any nested content.
                if (zdongtaiBean != null) {
                    if (!StringUtil.isNullOrEmpty(zdongtaiBean.getContent())) {
                        holder.setGone(R.id.zhuanfa_content_tv, true);
                    } else {
                        holder.setGone(R.id.zhuanfa_content_tv, false);
                    }
                    holder.setText(R.id.zhuanfa_content_tv, !StringUtil.isNullOrEmpty(zdongtaiBean.getContent()) ? zdongtaiBean.getContent() : "");
                    holder.setGone(R.id.have_data_ll, true);
                    holder.setGone(R.id.zhuafa_content_del, false);
                    // Same count-to-layout rules as the main post, applied to the zhuanfa views
                    // with HomeDongtaiInAdapter2. Nested type 0 or any unlisted type shows only
                    // the nested text.
                    switch (zdongtaiBean.getType()) {
                        case 1:
                            //多张图
                            if (zdongtaiBean.getImg_url() != null && zdongtaiBean.getImg_url().size() > 0) {
                                switch (zdongtaiBean.getImg_url().size()) {
                                    case 1:
                                        holder.setGone(R.id.zhuanfa_photo_card_one, true);
                                        ImageView photo_card_one_iv = holder.getView(R.id.zhuanfa_photo_card_one_iv);
                                        String url = zdongtaiBean.getImg_url().get(0);
                                        Glides.getInstance().load(mContext, StringUtil.isNullOrEmpty(url) ? "" : url, photo_card_one_iv, R.drawable.default_1_1);
                                        photo_card_one_iv.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                // The preview opens over the nested post's list, not
                                                // the outer post's.
                                                imageShow(0,zdongtaiBean.getImg_url());
                                            }
                                        });
                                        break;
                                    case 2:
                                        holder.setGone(R.id.zhuanfa_photo_rv, true);//两列图片列表
                                        HomeDongtaiInAdapter2 adapter = new HomeDongtaiInAdapter2(mContext, zdongtaiBean.getImg_url(), 2);
                                        RecyclerView photo_rv = holder.getView(R.id.zhuanfa_photo_rv);
                                        photo_rv.setLayoutManager(new GridLayoutManager(mContext, 2));
                                        if (photo_rv.getItemDecorationCount() == 0) {
                                            photo_rv.addItemDecoration(new GridSpacingItemDecoration(2, 30, false));
                                        }
                                        photo_rv.setAdapter(adapter);
                                        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                                imageShow(position,zdongtaiBean.getImg_url());
                                            }
                                        });

                                        break;
                                    // Counts 3, 6 and 9 fill zhuanfa_nineGrid alone, passing the
                                    // nested list as both its shown list and its full list.
                                    case 3:
                                    case 6:
                                    case 9:
                                        holder.setGone(R.id.zhuanfa_nineGrid, true);//3张以上图片
                                        NineGridView nineGridView = holder.getView(R.id.zhuanfa_nineGrid);
                                        nineGridView.setSpacing(30);
                                        nineGridView.setUrlList(zdongtaiBean.getImg_url());
                                        nineGridView.setmUrlListAll(zdongtaiBean.getImg_url());
                                        break;
                                    case 4:
                                        holder.setGone(R.id.zhuanfa_photo_rv, true);//两列图片列表
                                        HomeDongtaiInAdapter2 adapter4 = new HomeDongtaiInAdapter2(mContext, zdongtaiBean.getImg_url(), 2);
                                        RecyclerView photo_rv4 = holder.getView(R.id.zhuanfa_photo_rv);
                                        photo_rv4.setLayoutManager(new GridLayoutManager(mContext, 2));
                                        if (photo_rv4.getItemDecorationCount() == 0) {
                                            photo_rv4.addItemDecoration(new GridSpacingItemDecoration(2, 30, false));
                                        }
                                        photo_rv4.setAdapter(adapter4);
                                        adapter4.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                                imageShow(position,zdongtaiBean.getImg_url());
                                            }
                                        });
                                        break;
                                    // Five nested images: indexes 0 to 2 go to the nested grid and
                                    // 3 and 4 to the nested list, whose tap handler adds 3 to
                                    // reach the full-list index.
                                    case 5:
                                        List<String> nineList5 = zdongtaiBean.getImg_url().subList(0, 3);
                                        List<String> photoList5 = zdongtaiBean.getImg_url().subList(3, zdongtaiBean.getImg_url().size());

                                        holder.setGone(R.id.zhuanfa_nineGrid, true);//3张以上图片
                                        NineGridView nineGridView5 = holder.getView(R.id.zhuanfa_nineGrid);
                                        nineGridView5.setSpacing(30);
                                        nineGridView5.setUrlList(nineList5);
                                        nineGridView5.setmUrlListAll(zdongtaiBean.getImg_url());

                                        holder.setGone(R.id.zhuanfa_photo_rv, true);//两列图片列表
                                        HomeDongtaiInAdapter2 adapter5 = new HomeDongtaiInAdapter2(mContext, photoList5, 2);
                                        RecyclerView photo_rv5 = holder.getView(R.id.zhuanfa_photo_rv);
                                        photo_rv5.setLayoutManager(new GridLayoutManager(mContext, 2));
                                        if (photo_rv5.getItemDecorationCount() == 0) {
                                            photo_rv5.addItemDecoration(new GridSpacingItemDecoration(2, 20, false));
                                        }
                                        photo_rv5.setAdapter(adapter5);
                                        adapter5.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                                imageShow(position+3,zdongtaiBean.getImg_url());
                                            }
                                        });
                                        break;
                                    // Seven nested images: indexes 0 to 2 go to the grid and 3 to
                                    // 6 to the list, so list position 2 opens index 5.
                                    case 7:
                                        List<String> nineList7 = zdongtaiBean.getImg_url().subList(0, 3);
                                        List<String> photoList7 = zdongtaiBean.getImg_url().subList(3, zdongtaiBean.getImg_url().size());

                                        holder.setGone(R.id.zhuanfa_nineGrid, true);//3张以上图片
                                        NineGridView nineGridView7 = holder.getView(R.id.zhuanfa_nineGrid);
                                        nineGridView7.setSpacing(30);
                                        nineGridView7.setUrlList(nineList7);
                                        nineGridView7.setmUrlListAll(zdongtaiBean.getImg_url());

                                        holder.setGone(R.id.zhuanfa_photo_rv, true);//两列图片列表
                                        HomeDongtaiInAdapter2 adapter7 = new HomeDongtaiInAdapter2(mContext, photoList7, 2);
                                        RecyclerView photo_rv7 = holder.getView(R.id.zhuanfa_photo_rv);
                                        photo_rv7.setLayoutManager(new GridLayoutManager(mContext, 2));
                                        if (photo_rv7.getItemDecorationCount() == 0) {
                                            photo_rv7.addItemDecoration(new GridSpacingItemDecoration(2, 20, false));
                                        }
                                        photo_rv7.setAdapter(adapter7);
                                        adapter7.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                                imageShow(position+3,zdongtaiBean.getImg_url());
                                            }
                                        });
                                        break;
                                    // Eight nested images follow the main post's split: indexes 0
                                    // to 2 go to zhuanfa_nineGrid, 3 and 4 to the nested list, and
                                    // 5 to 7 to zhuanfa_nineGrid2.
                                    case 8:
                                        List<String> nineList8 = zdongtaiBean.getImg_url().subList(0, 3);
                                        List<String> nineList8_2 = zdongtaiBean.getImg_url().subList(3, 5);
                                        List<String> photoList8 = zdongtaiBean.getImg_url().subList(5, zdongtaiBean.getImg_url().size());

                                        holder.setGone(R.id.zhuanfa_nineGrid, true);//3张以上图片
                                        NineGridView nineGridView8 = holder.getView(R.id.zhuanfa_nineGrid);
                                        nineGridView8.setSpacing(30);
                                        nineGridView8.setUrlList(nineList8);
                                        nineGridView8.setmUrlListAll(zdongtaiBean.getImg_url());

                                        holder.setGone(R.id.zhuanfa_nineGrid2, true);//第二组九宫格
                                        NineGridView nineGridView8_8 = holder.getView(R.id.zhuanfa_nineGrid2);
                                        nineGridView8_8.setSpacing(30);
                                        nineGridView8_8.setUrlList(photoList8);
                                        nineGridView8_8.setmUrlListAll(zdongtaiBean.getImg_url());

                                        holder.setGone(R.id.zhuanfa_photo_rv, true);//两列图片列表
                                        HomeDongtaiInAdapter2 adapter8 = new HomeDongtaiInAdapter2(mContext, nineList8_2, 2);
                                        RecyclerView photo_rv8 = holder.getView(R.id.zhuanfa_photo_rv);
                                        photo_rv8.setLayoutManager(new GridLayoutManager(mContext, 2));
                                        if (photo_rv8.getItemDecorationCount() == 0) {
                                            photo_rv8.addItemDecoration(new GridSpacingItemDecoration(2, 20, false));
                                        }
                                        photo_rv8.setAdapter(adapter8);
                                        adapter8.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                                imageShow(position+3,zdongtaiBean.getImg_url());
                                            }
                                        });

                                        break;
                                }
                            }
                            break;
                        // Nested type 2 shows zhuanfa_video_card and loads the cover only when the
                        // nested video URL is non-empty, with default_1_1 as placeholder.
                        case 2:
                            //视频
                            holder.setGone(R.id.zhuanfa_video_card, true);
                            ImageView zhuanfa_video_cover_iv = holder.getView(R.id.zhuanfa_video_cover_iv);
                            if (!StringUtil.isNullOrEmpty(zdongtaiBean.getVideo_url())) {
                                Log.d("AAAA", zdongtaiBean.getVideo_url() + "----");
                                Glides.getInstance().load(mContext, !StringUtil.isNullOrEmpty(zdongtaiBean.getVideo_cover()) ? zdongtaiBean.getVideo_cover() : "", zhuanfa_video_cover_iv, R.drawable.default_1_1);
                            }
                            break;
                        // Same duration formula as the main audio block, and the same getIsPlay()
                        // rule: 0 shows zhuanfa_play_yin_iv, and anything else shows
                        // zhuanfa_play_yin_zan_iv.
                        case 3:
                            //音频
                            holder.setGone(R.id.zhuanfa_yin_rl, true);
                            holder.setText(R.id.zhuanfa_yin_time_tv, !StringUtil.isNullOrEmpty(zdongtaiBean.getVoice_duration() + "") ? String.format("%02d:%02d", zdongtaiBean.getVoice_duration() % 3600 / 60, zdongtaiBean.getVoice_duration() % 60) + "s" : "0s");
                            if (zdongtaiBean.getIsPlay() == 0) {
                                holder.setGone(R.id.zhuanfa_play_yin_iv, true);
                                holder.setGone(R.id.zhuanfa_play_yin_zan_iv, false);
                            } else {
                                holder.setGone(R.id.zhuanfa_play_yin_iv, false);
                                holder.setGone(R.id.zhuanfa_play_yin_zan_iv, true);
                            }
                            break;
                    }

                    // The nested author's avatar, name, age, VIP badge and level are filled only
                    // when that user is non-null; otherwise those views keep the last bound
                    // values.
                    UserInfoBean zuserInfoBean = zdongtaiBean.getUser();
                    if (zuserInfoBean != null) {
                        ImageView icon_iv = holder.getView(R.id.zhuanfa_icon_iv);
                        ImageView gender_iv = holder.getView(R.id.zhuanfa_gender_iv);
                        Glides.getInstance().loadCircle(mContext, !StringUtil.isNullOrEmpty(zuserInfoBean.getAvatar()) ? zuserInfoBean.getAvatar() : "", icon_iv, R.drawable.default_header);

                        holder.setText(R.id.zhuanfa_name_tv, !StringUtil.isNullOrEmpty(zuserInfoBean.getNickname()) ? zuserInfoBean.getNickname() : "");
                        holder.setText(R.id.zhuanfa_year_tv, !StringUtil.isNullOrEmpty(zuserInfoBean.getAge() + "") ? zuserInfoBean.getAge() + "" : "0");
                        // Same is_vip and vip_type mapping as the header, applied to the zhuanfa
                        // VIP views. Unlisted codes leave their earlier state.
                        if (!StringUtil.isNullOrEmpty(zuserInfoBean.getIs_vip() + "")) {
                            switch (zuserInfoBean.getIs_vip()) {
                                case 0:
                                    holder.setGone(R.id.zhuanfa_vip_iv, false);
                                    holder.setGone(R.id.zhuanfa_vip_icon_iv, false);
                                    break;
                                case 1:
                                    holder.setGone(R.id.zhuanfa_vip_iv, true);
                                    holder.setGone(R.id.zhuanfa_vip_icon_iv, true);

                                    ImageView vip_iv = holder.getView(R.id.zhuanfa_vip_iv);
                                    switch (zuserInfoBean.getVip_type()) {
                                        case 0:
                                            vip_iv.setImageResource(R.drawable.vip_pu);
                                            break;
                                        case 1:
                                            vip_iv.setImageResource(R.drawable.ji_vip);
                                            break;
                                        case 2:
                                            vip_iv.setImageResource(R.drawable.vip_nian);
                                            break;
                                    }
                                    break;
                            }
                        } else {
                            holder.setGone(R.id.zhuanfa_vip_iv, false);
                            holder.setGone(R.id.zhuanfa_vip_icon_iv, false);
                        }

                        // The nested level only sets the text and does not apply the
                        // StringUtil.level background rule used for the other two level badges.
                        if (!StringUtil.isNullOrEmpty(zuserInfoBean.getLevel() + "")) {
                            holder.setText(R.id.zhuanfa_lv_tv, "" + zuserInfoBean.getLevel());
                        } else {
                            holder.setGone(R.id.zhuanfa_lv_tv, false);
                        }
                    }
                    // The nested post's created_at is written into zhuanfa_address_tv. A null
                    // value would show as the word null.
                    holder.setText(R.id.zhuanfa_address_tv, "" + zdongtaiBean.getCreated_at());

                    // getForwarding_arr() holds entries with a nickname, content and uid. When it
                    // is non-empty they are joined into one tappable line; otherwise the line is
                    // hidden.
                    if (dongtaiBean.getForwarding_arr() != null && dongtaiBean.getForwarding_arr().size() > 0) {
                        zhuafa_content_name_tv.setVisibility(View.VISIBLE);
                        String content="";

                        List<AtBean> atBeanList1 = new ArrayList<AtBean>();
                        // Each non-null entry adds "@nickname:content" with no separator, and null
                        // entries are skipped. For example, two entries Ann/hi and Bob/ok give
                        // "@Ann:hi@Bob:ok". Each entry's nickname and uid are kept in atBeanList1
                        // for the click lookup.
                        for (int i =0;i<dongtaiBean.getForwarding_arr().size();i++){
                            if (dongtaiBean.getForwarding_arr().get(i) != null){
                                content = content +"@"+dongtaiBean.getForwarding_arr().get(i).getNickname()+":"+ dongtaiBean.getForwarding_arr().get(i).getContent();
                                AtBean atBean = new AtBean(dongtaiBean.getForwarding_arr().get(i).getNickname(),dongtaiBean.getForwarding_arr().get(i).getUid()+"");
                                atBeanList1.add(atBean);
                            }
                        }
                        // Offsets come from scanning the finished string, not from the loop above.
                        // Any @ typed inside an entry's content is matched too, and a nickname
                        // containing characters outside the pattern is cut at the first such
                        // character.
                        List<AtBean> atBeanList = getAtBeanList(content);
                        // Spans are attached to the match offsets, and the click handler looks the
                        // name up in atBeanList1.
                        zhuafa_content_name_tv.setText(getClickSpannableString(content,atBeanList,atBeanList1));
                        // Without a link movement method the text view would not route taps to the
                        // clickable spans in its text.
                        zhuafa_content_name_tv.setMovementMethod(LinkMovementMethod.getInstance());
                    } else {
                        // Hidden explicitly so that a recycled row that had a chain does not keep
                        // showing it.
                        zhuafa_content_name_tv.setVisibility(View.GONE);
                    }

                } else {
                    // Missing nested post: the content area is hidden and zhuafa_content_del is
                    // shown. The zhuanfa photo container was already set visible above, but all
                    // its inner layouts stay hidden.
                    holder.setGone(R.id.have_data_ll, false);
                    holder.setGone(R.id.zhuafa_content_del, true);
                }
                break;
        }

        // The header's user variable is reused for the article author, who fills the non-suffixed
        // views (icon_iv, name_tv and the rest). When the article has no user, these views keep
        // their previous values.
        userInfoBean = dongtaiBean.getUser();
        if (userInfoBean != null) {
            ImageView icon_iv = holder.getView(R.id.icon_iv);
            ImageView gender_iv = holder.getView(R.id.gender_iv);
            Glides.getInstance().loadCircle(mContext, !StringUtil.isNullOrEmpty(userInfoBean.getAvatar()) ? userInfoBean.getAvatar() : "", icon_iv, R.drawable.default_header);

            holder.setText(R.id.name_tv, !StringUtil.isNullOrEmpty(userInfoBean.getNickname()) ? userInfoBean.getNickname() : "");

            // Age goes into year_tv here but is replaced by the sex_role label further down, so
            // year_tv ends up showing the role text.
            holder.setText(R.id.year_tv, !StringUtil.isNullOrEmpty(userInfoBean.getAge() + "") ? userInfoBean.getAge() + "" : "0");
            // Sex 0 gives the nan icon, dark text and shape_blue30; 1 gives nv, white text and
            // shape_huang30. In both cases gender_tv shows the age. Other codes leave the earlier
            // icon, color and background in place.
            if (!StringUtil.isNullOrEmpty(userInfoBean.getSex() + "")) {
                switch (userInfoBean.getSex()) {
                    case 0:
                        holder.setText(R.id.gender_tv, !StringUtil.isNullOrEmpty(userInfoBean.getAge() + "") ? userInfoBean.getAge() + "" : "0");
                        gender_iv.setImageResource(R.drawable.nan);
                        holder.setTextColor(R.id.gender_tv, mContext.getResources().getColor(R.color.txt_333333));
                        holder.setBackgroundRes(R.id.sex_ll, R.drawable.shape_blue30);
                        break;
                    case 1:
                        holder.setText(R.id.gender_tv, !StringUtil.isNullOrEmpty(userInfoBean.getAge() + "") ? userInfoBean.getAge() + "" : "0");
                        gender_iv.setImageResource(R.drawable.nv);
                        holder.setTextColor(R.id.gender_tv, mContext.getResources().getColor(R.color.white));
                        holder.setBackgroundRes(R.id.sex_ll, R.drawable.shape_huang30);
                        break;
                }
            } else {
                // Fallback that mirrors the sex 0 styling except for the sex_ll background. The
                // isNullOrEmpty test above receives a concatenated string, which always contains
                // the number's digits.
                holder.setText(R.id.gender_tv, !StringUtil.isNullOrEmpty(userInfoBean.getAge() + "") ? userInfoBean.getAge() + "" : "0");
                gender_iv.setImageResource(R.drawable.nan);
                holder.setTextColor(R.id.gender_tv, mContext.getResources().getColor(R.color.txt_333333));
            }
            // Codes 0 to 4 each map to one fixed label in love_tv. Other codes keep the label from
            // the previous bind.
            if (!StringUtil.isNullOrEmpty(userInfoBean.getSex_preference() + "")) {
                switch (userInfoBean.getSex_preference()) {
                    case 0:
                        holder.setText(R.id.love_tv, "异性恋");
                        break;
                    case 1:
                        holder.setText(R.id.love_tv, "les");
                        break;
                    case 2:
                        holder.setText(R.id.love_tv, "gay");
                        break;
                    case 3:
                        holder.setText(R.id.love_tv, "泛性恋");
                        break;
                    case 4:
                        holder.setText(R.id.love_tv, "双性恋");
                        break;
                }
            } else {
                holder.setText(R.id.love_tv, "异性恋");
            }
            // Same is_vip and vip_type mapping as the header badge, applied to vip_iv and
            // vip_icon_iv.
            if (!StringUtil.isNullOrEmpty(userInfoBean.getIs_vip() + "")) {
                switch (userInfoBean.getIs_vip()) {
                    case 0:
                        holder.setGone(R.id.vip_iv, false);
                        holder.setGone(R.id.vip_icon_iv, false);
                        break;
                    case 1:
                        holder.setGone(R.id.vip_iv, true);
                        holder.setGone(R.id.vip_icon_iv, true);
                        ImageView vip_iv = holder.getView(R.id.vip_iv);
                        switch (userInfoBean.getVip_type()) {
                            case 0:
                                vip_iv.setImageResource(R.drawable.vip_pu);
                                break;
                            case 1:
                                vip_iv.setImageResource(R.drawable.ji_vip);
                                break;
                            case 2:
                                vip_iv.setImageResource(R.drawable.vip_nian);
                                break;
                        }
                        break;
                }
            } else {
                holder.setGone(R.id.vip_iv, false);
                holder.setGone(R.id.vip_icon_iv, false);
            }

            // Same threshold rule as the header: above StringUtil.level uses level_bg2, otherwise
            // level_bg, and the badge is shown with the number.
            if (!StringUtil.isNullOrEmpty(userInfoBean.getLevel() + "")) {
                if (userInfoBean.getLevel() > StringUtil.level) {
                    holder.setBackgroundRes(R.id.lv_tv, R.drawable.level_bg2);
                } else {
                    holder.setBackgroundRes(R.id.lv_tv, R.drawable.level_bg);
                }
                holder.setGone(R.id.lv_tv, true);
                holder.setText(R.id.lv_tv, "" + userInfoBean.getLevel());
            } else {
                holder.setGone(R.id.lv_tv, false);
            }

            // Codes 0 to 7 write a label into year_tv, replacing the age written earlier in this
            // block. An unlisted code leaves the age text there.
            if (!StringUtil.isNullOrEmpty(userInfoBean.getSex_role() + "")) {
                switch (userInfoBean.getSex_role()) {
                    case 0:
                        holder.setText(R.id.year_tv, "无兴趣");
                        break;
                    case 1:
                        holder.setText(R.id.year_tv, "Sado");
                        break;
                    case 2:
                        holder.setText(R.id.year_tv, "Maso");
                        break;
                    case 3:
                        holder.setText(R.id.year_tv, "Switch");
                        break;
                    case 4:
                        holder.setText(R.id.year_tv, "DOM");
                        break;
                    case 5:
                        holder.setText(R.id.year_tv, "SUB");
                        break;
                    case 6:
                        holder.setText(R.id.year_tv, "NTR");
                        break;
                    case 7:
                        holder.setText(R.id.year_tv, "未知");
                        break;
                }
            } else {
                holder.setText(R.id.year_tv, "无兴趣");
            }
            // Codes 0 to 10 write a label into year_tv1. An unlisted code keeps the label from the
            // previous bind.
            if (!StringUtil.isNullOrEmpty(userInfoBean.getSex_interest() + "")) {
                switch (userInfoBean.getSex_interest()) {
                    case 0:
                        holder.setText(R.id.year_tv1, "无兴趣");
                        break;
                    case 1:
                        holder.setText(R.id.year_tv1, "爱好:萝莉控");
                        break;
                    case 2:
                        holder.setText(R.id.year_tv1, "爱好:丝袜控");
                        break;
                    case 3:
                        holder.setText(R.id.year_tv1, "爱好:大长腿");
                        break;
                    case 4:
                        holder.setText(R.id.year_tv1, "爱好:大凶器");
                        break;
                    case 5:
                        holder.setText(R.id.year_tv1, "爱好:蜜桃臀");
                        break;
                    case 6:
                        holder.setText(R.id.year_tv1, "爱好:肌肉控");
                        break;
                    case 7:
                        holder.setText(R.id.year_tv1, "爱好:打桩机");
                        break;
                    case 8:
                        holder.setText(R.id.year_tv1, "爱好:大叔控");
                        break;
                    case 9:
                        holder.setText(R.id.year_tv1, "爱好:暖男控");
                        break;
                    case 10:
                        holder.setText(R.id.year_tv1, "爱好:调教师");
                        break;
                }
            } else {
                holder.setText(R.id.year_tv1, "无兴趣");
            }
        }

    }

    // 正则表达式，匹配@后面跟着1到30个中文、字母或下划线
    private static final String AT_PATTERN = "@[a-zA-Z_\u4e00-\u9fa5]{1,30}";

    private List<AtBean> getAtBeanList(String baseStr) {
        List<AtBean> atBeanList = new ArrayList<AtBean>();
        // The pattern is compiled again on each call, that is once per bound row that has a chain.
        Pattern p = Pattern.compile(AT_PATTERN);
        Matcher m = p.matcher(baseStr);
        // Each find() continues after the previous match, so matches never overlap and come in
        // text order.
        while(m.find()){
            AtBean atBean = new AtBean(m.group(), m.start(), m.end());
            atBeanList.add(atBean);
            // Logs every match found, at info level.
            Log.i("Find AT String",atBean.toString());
        }
        // Returns an empty list when the text has no @ followed by an allowed character, and the
        // caller then adds no spans.
        return atBeanList;
    }

    /**
     * 使用自定义的Clickable类，为每个@项设置点击后跳转到对应用户详情
     * @param baseStr   基础文本串
     * @param atBeanList   从文本串中提取出来的@项
     * @param atBeanList1   被@用户的昵称与uid
     * @return 带点击事件的文本
     */
    private SpannableString getClickSpannableString(String baseStr,List<AtBean> atBeanList,List<AtBean> atBeanList1) {
        // Wraps the text in a SpannableString and adds one Clickable span over each match's
        // offsets. The offsets must come from the same string, otherwise setSpan would cover the
        // wrong characters or fall outside the text.
        SpannableString spannableString = new SpannableString(baseStr);
        // atBean is final so the anonymous listener can read it when the span is tapped, long
        // after this loop has ended.
        for (final AtBean atBean : atBeanList) {
            spannableString.setSpan(new Clickable(mContext, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int i = 0;i< atBeanList1.size();i++){
                        // Drops the leading @ from the matched text and compares it with each
                        // stored nickname in order. The first exact match wins, so duplicate
                        // nicknames always resolve to the earliest entry, and a tap that matches
                        // no name does nothing.
                        if (atBeanList1.get(i).getName().equals(atBean.getName().substring(1,atBean.getName().length()))){
                            Map<String,Object> params = new HashMap<>();
                            // The uid was stored as text, so it is parsed back into an int under
                            // the key "id". It must be plain decimal integer text, or parseInt
                            // throws NumberFormatException.
                            params.put("id",Integer.parseInt(atBeanList1.get(i).getUid()));
                            // The parameter map and the InfoDetaiActivity class are handed to
                            // UiManager.switcher with the adapter's context.
                            UiManager.switcher(mContext,params,InfoDetaiActivity.class);
                            break;
                        }
                    }
                }
            }), atBean.getStartPos(), atBean.getEndPos(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The caller sets this string on the text view and enables the link movement method.
        return spannableString;
    }

    //图片预览
    public void imageShow(int i, List<String> imageList) {
        // Configures the shared ImagePreview builder and starts it with the given list, with index
        // i as the first image shown. Callers pass the post's full image list and a full-list
        // index, which is why the split layouts add 3 to their positions. Saved files go under the
        // folder name "BigImageView/Download", the zoom transition lasts 300 ms, a tap or a drag
        // closes the preview, the close and download buttons are hidden, the indicator is shown,
        // and load_failed appears when an image fails to load.
        ImagePreview
                .getInstance()
                // 上下文
                .setContext(mContext)

                // 设置从第几张开始看（索引从0开始）
                .setIndex(i)

                // 图片数据源
                .setImageList(imageList)

                // 设置图片加载策略
                .setLoadStrategy(ImagePreview.LoadStrategy.Default)

                // 保存的文件夹名称
                .setFolderName("BigImageView/Download")

                // 图片切换动画时长，单位毫秒；
                .setZoomTransitionDuration(300)

                // 点击图片是否关闭；
                .setEnableClickClose(true)

                // 是否开启下拉关闭功能；
                .setEnableDragClose(true)

                // 是否显示关闭按钮；
                .setShowCloseButton(false)
                // 设置关闭按钮的图标资源；
                .setCloseIconResId(R.drawable.ic_action_close)

                // 是否显示下载按钮；
                .setShowDownButton(false)
                // 设置下载按钮的icon资源；
                .setDownIconResId(R.drawable.icon_download_new)

                // 设置底部指示器；
                .setShowIndicator(true)
                // 图片加载失败时，显示的图片；
                .setErrorPlaceHolder(R.drawable.load_failed)
                //自定义图片监听
                .setBigImageClickListener(new OnBigImageClickListener() {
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
                //图片切换监听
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
                    // Chooses the built-in circle-with-text progress layout; the views looked up
                    // below live inside it.
                    @Override
                    public void progress(View progressLayout, int progress) {
                        // Looks up the progress bar and label by id inside the given layout. For
                        // example, progress 42 sets the bar to 42 and the label to "42%".
                        ProgressBar shProgressView = progressLayout.findViewById(R.id.sh_progress_view);
                        TextView shProgressText = progressLayout.findViewById(R.id.sh_progress_text);
                        shProgressView.setProgress(progress);
                        shProgressText.setText(progress + "%");
                    }

                    @Override
                    public void finish(View progressLayout) {

                    }
                })
                .start();
    }
}
