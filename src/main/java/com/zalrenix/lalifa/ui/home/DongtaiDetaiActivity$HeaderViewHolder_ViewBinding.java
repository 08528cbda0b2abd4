/*
 * Connects the views of one inflated header layout to the fields of a
 * DongtaiDetaiActivity.HeaderViewHolder and sends taps on twelve of those views to the holder's
 * onViewClicked method. The constructor does all the work in one pass. It looks up each id in the
 * given source view and casts the view to the field's type. For the clickable ids, it also keeps
 * the raw view in a private field of this binding and installs a debounced listener. unbind
 * reverses all of this and may run only once per binding. Between the two calls the holder's view
 * fields are set, and every tap goes to the same holder instance.
 */
package com.zalrenix.lalifa.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.weight.ninegrid.NineGridView;

/**
 * Implements Unbinder so the owner can keep this object and later call unbind to drop the view
 * references and listeners set up here.
 */
public class DongtaiDetaiActivity$HeaderViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being bound. The constructor sets it, and unbind clears it to null; that null is
     * the only marker that unbinding already happened.
     */
    private DongtaiDetaiActivity.HeaderViewHolder target;

    /**
     * Raw views that received a click listener, one per clickable id, all set in the constructor.
     * They are kept apart from the holder's fields so that unbind can still detach listeners after
     * it has nulled those fields.
     */
    private View iconIvView;
    private View videoPlayIvView;
    private View playYinIvView;
    private View playYinZanIvView;
    private View zhuanfaIconIvView;
    private View zhuanfaVideoPlayIvView;
    private View zhuanfaPlayYinIvView;
    private View zhuanfaPlayYinZanIvView;
    private View zanLlView;
    private View shareLlView;
    private View paixuHotTvView;
    private View paixuTimeTvView;

    /**
     * Binds from source, which must contain every id below. A missing id makes Utils throw an
     * IllegalStateException that includes the description string. A view of another class makes
     * the cast throw. Any layout change must therefore be matched here. Runs on the UI thread
     * because it touches views and sets listeners.
     */
    @UiThread
    public DongtaiDetaiActivity$HeaderViewHolder_ViewBinding(final DongtaiDetaiActivity.HeaderViewHolder target, View source) {
        // Stored before any lookup. If a later lookup throws, the holder keeps the fields assigned
        // up to that point and this binding is left half built.
        this.target = target;

        // Scratch variable reused for each clickable view: the view is found once without a type,
        // cast into the holder field, then kept for unbind.
        View view;
        // The description string only feeds the exception message when the id is missing. It names
        // the method too because this view also gets a listener.
        view = Utils.findRequiredView(source, R.id.icon_iv, "field 'iconIv' and method 'onViewClicked'");
        // castView checks that the view is an ImageView before assigning, so the holder field and
        // iconIvView refer to the same object.
        target.iconIv = Utils.castView(view, R.id.icon_iv, "field 'iconIv'", ImageView.class);
        iconIvView = view;
        // The anonymous listener captures the final target parameter, not this.target. It keeps
        // calling the same holder even after unbind nulls this.target, and only detaching it in
        // unbind stops that.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view bound here forwards to this same onViewClicked, so the
                // holder can tell them apart only through the view p0 passed in.
                target.onViewClicked(p0);
            }
        });
        // Display-only views: findRequiredViewAsType looks up and casts in one call and sets no
        // listener, so this binding keeps nothing extra for them.
        target.vipIconIv = Utils.findRequiredViewAsType(source, R.id.vip_icon_iv, "field 'vipIconIv'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.vipIv = Utils.findRequiredViewAsType(source, R.id.vip_iv, "field 'vipIv'", ImageView.class);
        target.lvTv = Utils.findRequiredViewAsType(source, R.id.lv_tv, "field 'lvTv'", TextView.class);
        target.yearTv = Utils.findRequiredViewAsType(source, R.id.year_tv, "field 'yearTv'", TextView.class);
        target.yearTv1 = Utils.findRequiredViewAsType(source, R.id.year_tv1, "field 'yearTv1'", TextView.class);
        target.genderIv = Utils.findRequiredViewAsType(source, R.id.gender_iv, "field 'genderIv'", ImageView.class);
        target.genderTv = Utils.findRequiredViewAsType(source, R.id.gender_tv, "field 'genderTv'", TextView.class);
        target.loveTv = Utils.findRequiredViewAsType(source, R.id.love_tv, "field 'loveTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
        target.timeLl = Utils.findRequiredViewAsType(source, R.id.time_ll, "field 'timeLl'", LinearLayout.class);
        target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
        // nineGrid and nineGrid2 are separate NineGridView ids. Both must be present in the
        // layout, whether or not the holder later shows them.
        target.nineGrid = Utils.findRequiredViewAsType(source, R.id.nineGrid, "field 'nineGrid'", NineGridView.class);
        target.nineGrid2 = Utils.findRequiredViewAsType(source, R.id.nineGrid2, "field 'nineGrid2'", NineGridView.class);
        target.videoCoverIv = Utils.findRequiredViewAsType(source, R.id.video_cover_iv, "field 'videoCoverIv'", ImageView.class);
        // Same pattern as the icon: the raw view goes to videoPlayIvView so that unbind can remove
        // this listener.
        view = Utils.findRequiredView(source, R.id.video_play_iv, "field 'videoPlayIv' and method 'onViewClicked'");
        target.videoPlayIv = Utils.castView(view, R.id.video_play_iv, "field 'videoPlayIv'", ImageView.class);
        videoPlayIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // videoCard gets no listener; only the play image inside this group of fields is
        // clickable.
        target.videoCard = Utils.findRequiredViewAsType(source, R.id.video_card, "field 'videoCard'", CardView.class);
        view = Utils.findRequiredView(source, R.id.play_yin_iv, "field 'playYinIv' and method 'onViewClicked'");
        target.playYinIv = Utils.castView(view, R.id.play_yin_iv, "field 'playYinIv'", ImageView.class);
        playYinIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.play_yin_zan_iv, "field 'playYinZanIv' and method 'onViewClicked'");
        target.playYinZanIv = Utils.castView(view, R.id.play_yin_zan_iv, "field 'playYinZanIv'", ImageView.class);
        playYinZanIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // yinTimeTv and yinRl are bound without listeners; of this group, only playYinIv and
        // playYinZanIv forward taps.
        target.yinTimeTv = Utils.findRequiredViewAsType(source, R.id.yin_time_tv, "field 'yinTimeTv'", TextView.class);
        target.yinRl = Utils.findRequiredViewAsType(source, R.id.yin_rl, "field 'yinRl'", RelativeLayout.class);
        target.zhuafaContentDel = Utils.findRequiredViewAsType(source, R.id.zhuafa_content_del, "field 'zhuafaContentDel'", TextView.class);
        target.zhuafaContentNameTv = Utils.findRequiredViewAsType(source, R.id.zhuafa_content_name_tv, "field 'zhuafaContentNameTv'", TextView.class);
        // Starts the zhuanfa block. It largely parallels the fields above with its own ids and its
        // own four clickable views, but not every field has a counterpart: there is no zhuanfa
        // time view or yearTv1.
        view = Utils.findRequiredView(source, R.id.zhuanfa_icon_iv, "field 'zhuanfaIconIv' and method 'onViewClicked'");
        target.zhuanfaIconIv = Utils.castView(view, R.id.zhuanfa_icon_iv, "field 'zhuanfaIconIv'", ImageView.class);
        zhuanfaIconIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.zhuanfaVipIconIv = Utils.findRequiredViewAsType(source, R.id.zhuanfa_vip_icon_iv, "field 'zhuanfaVipIconIv'", ImageView.class);
        target.zhuanfaNameTv = Utils.findRequiredViewAsType(source, R.id.zhuanfa_name_tv, "field 'zhuanfaNameTv'", TextView.class);
        target.zhuanfaVipIv = Utils.findRequiredViewAsType(source, R.id.zhuanfa_vip_iv, "field 'zhuanfaVipIv'", ImageView.class);
        target.zhuanfaLvTv = Utils.findRequiredViewAsType(source, R.id.zhuanfa_lv_tv, "field 'zhuanfaLvTv'", TextView.class);
        target.zhuanfaYearTv = Utils.findRequiredViewAsType(source, R.id.zhuanfa_year_tv, "field 'zhuanfaYearTv'", TextView.class);
        target.zhuanfaGenderIv = Utils.findRequiredViewAsType(source, R.id.zhuanfa_gender_iv, "field 'zhuanfaGenderIv'", ImageView.class);
        target.zhuanfaGenderTv = Utils.findRequiredViewAsType(source, R.id.zhuanfa_gender_tv, "field 'zhuanfaGenderTv'", TextView.class);
        target.zhuanfaLoveTv = Utils.findRequiredViewAsType(source, R.id.zhuanfa_love_tv, "field 'zhuanfaLoveTv'", TextView.class);
        target.zhuanfaAddressTv = Utils.findRequiredViewAsType(source, R.id.zhuanfa_address_tv, "field 'zhuanfaAddressTv'", TextView.class);
        target.zhuanfaContentTv = Utils.findRequiredViewAsType(source, R.id.zhuanfa_content_tv, "field 'zhuanfaContentTv'", TextView.class);
        target.zhuanfaNineGrid = Utils.findRequiredViewAsType(source, R.id.zhuanfa_nineGrid, "field 'zhuanfaNineGrid'", NineGridView.class);
        target.zhuanfaNineGrid2 = Utils.findRequiredViewAsType(source, R.id.zhuanfa_nineGrid2, "field 'zhuanfaNineGrid2'", NineGridView.class);
        target.zhuanfaVideoCoverIv = Utils.findRequiredViewAsType(source, R.id.zhuanfa_video_cover_iv, "field 'zhuanfaVideoCoverIv'", ImageView.class);
        // A tap here reaches the same onViewClicked as videoPlayIv, so the holder must distinguish
        // the two by the view passed in.
        view = Utils.findRequiredView(source, R.id.zhuanfa_video_play_iv, "field 'zhuanfaVideoPlayIv' and method 'onViewClicked'");
        target.zhuanfaVideoPlayIv = Utils.castView(view, R.id.zhuanfa_video_play_iv, "field 'zhuanfaVideoPlayIv'", ImageView.class);
        zhuanfaVideoPlayIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.zhuanfaVideoCard = Utils.findRequiredViewAsType(source, R.id.zhuanfa_video_card, "field 'zhuanfaVideoCard'", CardView.class);
        view = Utils.findRequiredView(source, R.id.zhuanfa_play_yin_iv, "field 'zhuanfaPlayYinIv' and method 'onViewClicked'");
        target.zhuanfaPlayYinIv = Utils.castView(view, R.id.zhuanfa_play_yin_iv, "field 'zhuanfaPlayYinIv'", ImageView.class);
        zhuanfaPlayYinIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.zhuanfa_play_yin_zan_iv, "field 'zhuanfaPlayYinZanIv' and method 'onViewClicked'");
        target.zhuanfaPlayYinZanIv = Utils.castView(view, R.id.zhuanfa_play_yin_zan_iv, "field 'zhuanfaPlayYinZanIv'", ImageView.class);
        zhuanfaPlayYinZanIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.zhuanfaYinTimeTv = Utils.findRequiredViewAsType(source, R.id.zhuanfa_yin_time_tv, "field 'zhuanfaYinTimeTv'", TextView.class);
        target.zhuanfaYinRl = Utils.findRequiredViewAsType(source, R.id.zhuanfa_yin_rl, "field 'zhuanfaYinRl'", RelativeLayout.class);
        // haveDataLl and zhuafaLl are plain containers with no listener.
        target.haveDataLl = Utils.findRequiredViewAsType(source, R.id.have_data_ll, "field 'haveDataLl'", LinearLayout.class);
        target.zhuafaLl = Utils.findRequiredViewAsType(source, R.id.zhuafa_ll, "field 'zhuafaLl'", LinearLayout.class);
        target.zanIv = Utils.findRequiredViewAsType(source, R.id.zan_iv, "field 'zanIv'", ImageView.class);
        target.zanNumTv = Utils.findRequiredViewAsType(source, R.id.zan_num_tv, "field 'zanNumTv'", TextView.class);
        // The click target is the LinearLayout zanLl, not zanIv or zanNumTv, which are bound above
        // without listeners.
        view = Utils.findRequiredView(source, R.id.zan_ll, "field 'zanLl' and method 'onViewClicked'");
        target.zanLl = Utils.castView(view, R.id.zan_ll, "field 'zanLl'", LinearLayout.class);
        zanLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // commentLl is bound like zanLl and shareLl but without a listener, so this binding sends
        // none of its taps to onViewClicked.
        target.commentNumTv = Utils.findRequiredViewAsType(source, R.id.comment_num_tv, "field 'commentNumTv'", TextView.class);
        target.commentLl = Utils.findRequiredViewAsType(source, R.id.comment_ll, "field 'commentLl'", LinearLayout.class);
        target.shareIv = Utils.findRequiredViewAsType(source, R.id.share_iv, "field 'shareIv'", ImageView.class);
        target.shareNumTv = Utils.findRequiredViewAsType(source, R.id.share_num_tv, "field 'shareNumTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.share_ll, "field 'shareLl' and method 'onViewClicked'");
        target.shareLl = Utils.castView(view, R.id.share_ll, "field 'shareLl'", LinearLayout.class);
        shareLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // botLl is bound as a RelativeLayout. The class given here must match the layout's view
        // class, or the cast throws.
        target.botLl = Utils.findRequiredViewAsType(source, R.id.bot_ll, "field 'botLl'", RelativeLayout.class);
        target.totalNumTv = Utils.findRequiredViewAsType(source, R.id.total_num_tv, "field 'totalNumTv'", TextView.class);
        // paixuHotTv and paixuTimeTv also forward to onViewClicked, making twelve clickable views
        // in all.
        view = Utils.findRequiredView(source, R.id.paixu_hot_tv, "field 'paixuHotTv' and method 'onViewClicked'");
        target.paixuHotTv = Utils.castView(view, R.id.paixu_hot_tv, "field 'paixuHotTv'", TextView.class);
        paixuHotTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.paixu_time_tv, "field 'paixuTimeTv' and method 'onViewClicked'");
        target.paixuTimeTv = Utils.castView(view, R.id.paixu_time_tv, "field 'paixuTimeTv'", TextView.class);
        paixuTimeTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The photo card, RecyclerView and container views for both the main and zhuanfa blocks
        // are bound without listeners.
        target.photoCardOneIv = Utils.findRequiredViewAsType(source, R.id.photo_card_one_iv, "field 'photoCardOneIv'", ImageView.class);
        target.photoCardOne = Utils.findRequiredViewAsType(source, R.id.photo_card_one, "field 'photoCardOne'", CardView.class);
        target.photoRv = Utils.findRequiredViewAsType(source, R.id.photo_rv, "field 'photoRv'", RecyclerView.class);
        target.photoLl = Utils.findRequiredViewAsType(source, R.id.photo_ll, "field 'photoLl'", LinearLayout.class);
        target.zhuanfaPhotoCardOneIv = Utils.findRequiredViewAsType(source, R.id.zhuanfa_photo_card_one_iv, "field 'zhuanfaPhotoCardOneIv'", ImageView.class);
        target.zhuanfaPhotoCardOne = Utils.findRequiredViewAsType(source, R.id.zhuanfa_photo_card_one, "field 'zhuanfaPhotoCardOne'", CardView.class);
        target.zhuanfaPhotoRv = Utils.findRequiredViewAsType(source, R.id.zhuanfa_photo_rv, "field 'zhuanfaPhotoRv'", RecyclerView.class);
        target.zhuanfaPhotoLl = Utils.findRequiredViewAsType(source, R.id.zhuanfa_photo_ll, "field 'zhuanfaPhotoLl'", LinearLayout.class);
        // This is the last lookup; only after it succeeds is the holder fully bound.
        target.sexll = Utils.findRequiredViewAsType(source, R.id.sex_ll, "field 'sexll'", LinearLayout.class);
    }

    /**
     * Releases the holder by nulling each bound field, then detaching and forgetting the twelve
     * listeners. Call it at most once, on the UI thread.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copies the field into a local so the field can be cleared at once while the rest of the
        // method still reaches the holder.
        DongtaiDetaiActivity.HeaderViewHolder target = this.target;
        // A null target means unbind already ran. A second call throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field work, so a repeated call is caught by the check above.
        this.target = null;

        // Nulling the holder's fields lets the views be released while the holder object may live
        // on. Any holder code that runs afterwards will see null in these fields.
        target.iconIv = null;
        target.vipIconIv = null;
        target.nameTv = null;
        target.vipIv = null;
        target.lvTv = null;
        target.yearTv = null;
        target.yearTv1 = null;
        target.genderIv = null;
        target.genderTv = null;
        target.loveTv = null;
        target.timeTv = null;
        target.timeLl = null;
        target.addressTv = null;
        target.contentTv = null;
        target.nineGrid = null;
        target.nineGrid2 = null;
        target.videoCoverIv = null;
        target.videoPlayIv = null;
        target.videoCard = null;
        target.playYinIv = null;
        target.playYinZanIv = null;
        target.yinTimeTv = null;
        target.yinRl = null;
        target.zhuafaContentDel = null;
        target.zhuafaContentNameTv = null;
        target.zhuanfaIconIv = null;
        target.zhuanfaVipIconIv = null;
        target.zhuanfaNameTv = null;
        target.zhuanfaVipIv = null;
        target.zhuanfaLvTv = null;
        target.zhuanfaYearTv = null;
        target.zhuanfaGenderIv = null;
        target.zhuanfaGenderTv = null;
        target.zhuanfaLoveTv = null;
        target.zhuanfaAddressTv = null;
        target.zhuanfaContentTv = null;
        target.zhuanfaNineGrid = null;
        target.zhuanfaNineGrid2 = null;
        target.zhuanfaVideoCoverIv = null;
        target.zhuanfaVideoPlayIv = null;
        target.zhuanfaVideoCard = null;
        target.zhuanfaPlayYinIv = null;
        target.zhuanfaPlayYinZanIv = null;
        target.zhuanfaYinTimeTv = null;
        target.zhuanfaYinRl = null;
        target.haveDataLl = null;
        target.zhuafaLl = null;
        target.zanIv = null;
        target.zanNumTv = null;
        target.zanLl = null;
        target.commentNumTv = null;
        target.commentLl = null;
        target.shareIv = null;
        target.shareNumTv = null;
        target.shareLl = null;
        target.botLl = null;
        target.totalNumTv = null;
        target.paixuHotTv = null;
        target.paixuTimeTv = null;
        target.photoCardOneIv = null;
        target.photoCardOne = null;
        target.photoRv = null;
        target.photoLl = null;
        target.zhuanfaPhotoCardOneIv = null;
        target.zhuanfaPhotoCardOne = null;
        target.zhuanfaPhotoRv = null;
        target.zhuanfaPhotoLl = null;
        target.sexll = null;

        // Removing each listener drops the anonymous listener and the holder reference it
        // captured, so the views no longer keep the holder reachable. Each field is then nulled so
        // this binding keeps no views.
        iconIvView.setOnClickListener(null);
        iconIvView = null;
        videoPlayIvView.setOnClickListener(null);
        videoPlayIvView = null;
        playYinIvView.setOnClickListener(null);
        playYinIvView = null;
        playYinZanIvView.setOnClickListener(null);
        playYinZanIvView = null;
        zhuanfaIconIvView.setOnClickListener(null);
        zhuanfaIconIvView = null;
        zhuanfaVideoPlayIvView.setOnClickListener(null);
        zhuanfaVideoPlayIvView = null;
        zhuanfaPlayYinIvView.setOnClickListener(null);
        zhuanfaPlayYinIvView = null;
        zhuanfaPlayYinZanIvView.setOnClickListener(null);
        zhuanfaPlayYinZanIvView = null;
        zanLlView.setOnClickListener(null);
        zanLlView = null;
        shareLlView.setOnClickListener(null);
        shareLlView = null;
        paixuHotTvView.setOnClickListener(null);
        paixuHotTvView = null;
        paixuTimeTvView.setOnClickListener(null);
        paixuTimeTvView = null;
    }
}
