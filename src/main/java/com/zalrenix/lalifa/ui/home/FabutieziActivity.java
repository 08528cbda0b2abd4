/*
 * Composes and submits a post made of text plus at most one attachment kind (picked images, a
 * video with its cover, or a voice recording), or forwards an existing article when launched with
 * type 4. The field postType records the current attachment kind; pickers report back through
 * mRxManager channels and onActivityResult, and those handlers set postType. The right title
 * button branches on postType: text goes straight to send, images go up in one multi-file upload,
 * voice goes up as one file, and video uploads its cover first and then the video. Upload replies
 * come back to handleMsg, which stores the returned path and calls send. The visibility type, city
 * and @-friend ids are collected separately and added to each submit request.
 */
package com.zalrenix.lalifa.ui.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;
import com.zalrenix.base.control.ToastUtil;
import com.zalrenix.base.manager.UiManager;
import com.zalrenix.base.util.GsonUtil;
import com.zalrenix.base.util.StringUtil;
import com.zalrenix.base.widget.wxphonto.GlideImageLoader;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.api.UserApi;
import com.zalrenix.lalifa.base.BaseActivity;
import com.zalrenix.lalifa.model.FileUrlBean;
import com.zalrenix.lalifa.model.ImageBean;
import com.zalrenix.lalifa.model.NewsResponse;
import com.zalrenix.lalifa.ui.chat.mode.NewFriendBean;
import com.zalrenix.lalifa.ui.common.choosePop.YuyinPop;
import com.zalrenix.lalifa.ui.home.adapter.ImageViewGridViewAdapter;
import com.zalrenix.lalifa.ui.home.mode.ShaixuanBean;
import com.zalrenix.lalifa.ui.mine.SelFriendActivity;
import com.zalrenix.lalifa.utils.FileUtils;
import com.zalrenix.lalifa.utils.JsonUtil;
import com.zalrenix.lalifa.utils.PreferencesManager;
import com.zalrenix.lalifa.utils.video.MediaHelper;
import com.zalrenix.lalifa.utils.video.VideoUtils;
import com.zalrenix.lalifa.weight.MyTitleView;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发布帖子
 */
public class FabutieziActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.photo_iv)
    ImageView photoIv;
    @BindView(R.id.card)
    CardView card;
    @BindView(R.id.video_close_iv)
    ImageView videoCloseIv;
    @BindView(R.id.video_play_iv)
    ImageView videoPlayIv;
    @BindView(R.id.video_cover_iv)
    ImageView videoCoverIv;
    @BindView(R.id.play_yin_iv)
    ImageView playYinIv;
    @BindView(R.id.play_yin_zan_iv)
    ImageView playYinZanIv;
    @BindView(R.id.yin_time_tv)
    TextView yinTimeTv;
    @BindView(R.id.close_luyin_iv)
    ImageView closeLuyinIv;
    @BindView(R.id.yin_rl)
    LinearLayout yinRl;
    @BindView(R.id.close_link_iv)
    ImageView closeLinkIv;
    @BindView(R.id.link_name_tv)
    TextView linkNameTv;
    @BindView(R.id.link_to_tv)
    ImageView linkToTv;
    @BindView(R.id.link_ll)
    LinearLayout linkLl;
    @BindView(R.id.input_ed)
    EditText inputEd;
    @BindView(R.id.type_tv)
    TextView typeTv;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.set_address_tv)
    TextView setAddressTv;
    @BindView(R.id.bot_ll)
    LinearLayout botLl;
    @BindView(R.id.luyin_iv)
    ImageView luyinIv;
    @BindView(R.id.video_iv)
    ImageView videoIv;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tu_rl)
    RelativeLayout tuRl;
    /**
     * type is the launch mode from the intent and picks which picker opens at start; id is the
     * article id used only when forwarding; postType is 0 for text, 1 images, 2 video, 3 voice, 4
     * forward, and 8 while a video cover upload is pending.
     */
    private int type = 0, id = 0, postType = 0;
    /**
     * videoUrl and voiceUrl hold server paths returned by uploads; videoPath is the local file
     * chosen on the selVideo channel.
     */
    private String videoUrl = "", videoPath = "", voiceUrl = "";
    /**
     * Filled from the luyin event and sent as voice_duration; for 75 the label shows 75 % 3600 /
     * 60 = 1 and 75 % 60 = 15, giving "01:15".
     */
    int luyinTime = 0;
    private Map map;
    private int kejianType = 0;//可见类型
    private int dizhiType = 0;//地址类型
    /**
     * Set just before a ChooseTypeActivity is opened, so the shared kejian event updates the right
     * field; at -1 the event changes nothing.
     */
    private int xianshiType = -1;  //当前选择的类型（0可见类型，1地址类型）
    /**
     * Backing list of the grid adapter: every picked image plus, when fewer than 9, a trailing add
     * tile.
     */
    private List<ImageBean> list = new ArrayList<>();
    /**
     * Only the picked images, without the add tile; its size is also the add tile's position in
     * the grid.
     */
    private List<ImageBean> listOnlyTrue = new ArrayList<>();
    private ImageViewGridViewAdapter imageAdapter;
    private int num = 0;
    List<String> listUrl;
    NewsResponse<String> result;
    /**
     * Kept index-aligned with listOnlyTrue: both get the same items appended in onActivityResult
     * and are removed at the same position on delete.
     */
    ArrayList<File> files = new ArrayList<>();//选中的图片集合
    private int positon;
    private String videoCoverUrl;
    /**
     * lat, lng and city are read from preferences once, when the activity object is built.
     */
    private String lat = "" + PreferencesManager.getInstance().getString("lat", "");//纬度
    private String lng = "" + PreferencesManager.getInstance().getString("lon", "");//经度
    private String city = PreferencesManager.getInstance().getString("city", "");
    private int selType = 0;
    /**
     * While selCity still equals city, submits include lat and lng; after another city is chosen
     * only its name is sent as location.
     */
    private String selCity = city;
    /**
     * Comma-joined friend uids from the selfriend event; send adds them as "at" only when
     * non-empty.
     */
    private String ids = "";//@人的集合id

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            // Hides progress and, if a cover upload was pending, puts postType back to 2 so the
            // next tap on the publish button starts again with the cover.
            case 4001:
                hideProgress();
                if (postType == 8) {
                    postType = 2;
                }
                try {
                    // The cast is inside try so an object of another type is printed as a stack
                    // trace instead of stopping the screen.
                    result = (NewsResponse<String>) msg.obj;
                    showMessage(result.getMsg());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Same rollback as above, but the message text is the object's toString.
            case 4007:
                hideProgress();
                if (postType == 8) {
                    postType = 2;
                }
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                break;
            // arg1 carries the code given to postMethod: 3018 from zhuanFa and 3017 from send;
            // both close the screen and post a refresh event.
            case 4002:
                result = (NewsResponse<String>) msg.obj;
                switch (msg.arg1) {
                    case 3018:
                        hideProgress();
                        showMessage(result.getMsg());
                        finish();
                        // Posted after finish() so listeners on the refresh channel can reload
                        // their lists.
                        mRxManager.post("refresh", "cg");
                        break;
                    case 3017:
                        hideProgress();
                        showMessage(result.getMsg());
                        finish();
                        mRxManager.post("refresh", "cg");
                        break;
                }
                break;
            // The reply data is turned into a list of path strings; send joins them with commas
            // into img_url.
            case 4019:
                result = (NewsResponse<String>) msg.obj;
                send(JsonUtil.toList1(result.getDataObject(), String.class));
                break;
            // A single-file upload reply; the path in its data is routed by postType to the voice,
            // video or cover field.
            case 4006:
                result = (NewsResponse<String>) msg.obj;
                Map map = (Map) result.getDataObject();
                FileUrlBean  fileBean = GsonUtil.map2Bean(map, FileUrlBean.class);
                switch (postType) {
                    case 3:
                        voiceUrl = fileBean.getPath();
                        send(null);
                        break;
                    case 2:
                        videoUrl =fileBean.getPath();
                        send(null);
                        break;
                    // Cover done: store its path, upload the video file, and switch postType to 2
                    // so the next single-file reply is stored as videoUrl and triggers send.
                    case 8:
                        videoCoverUrl=fileBean.getPath();
                        setUploadFile(new File(videoPath), 3);
                        postType = 2;
                        break;
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_fabu_tiezi;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // Defaults: type 0 opens no picker at start, and id 0 is what zhuanFa sends as article_id.
        type = getIntent().getIntExtra("type", 0);
        id = getIntent().getIntExtra("id", 0);
        addressTv.setText(PreferencesManager.getInstance().getString("city", ""));
        topTitle.setTitle("发布帖子");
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
        topTitle.setRightText("发布");
        topTitle.setRightSize(14);
        topTitle.setRightColor(R.color.txt_333333);
        // The right slot is sized to wrap its content so the text "发布" is not clipped to a fixed
        // icon size.
        RelativeLayout.LayoutParams editParamsT = (RelativeLayout.LayoutParams) topTitle.iv_right.getLayoutParams();
        editParamsT.width = FrameLayout.LayoutParams.WRAP_CONTENT;
        editParamsT.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        topTitle.iv_right.setLayoutParams(editParamsT);
        topTitle.setRightBtnListener(new MyTitleView.RightBtnListener() {
            @Override
            public void onRightBtnClick() {
                Log.d("ASDSADAS", postType + "-------");
                hintKbTwo();
                switch (postType) {
                    case 0:
                        // Text is required only for text posts and forwards; posts with an
                        // attachment may go out with empty content.
                        if (StringUtil.isNullOrEmpty(inputEd.getText().toString())) {
                            showMessage("请输入内容");
                            return;
                        }
                        send(null);
                        break;
                    case 1:
                        setUploadFile(files);
                        break;
                    case 2:
                        //先上传视频封面，成功后再上传视频
                        postType = 8;
                        setUploadFile(new File(FileUtils.getSDRoot() + "niko_video.png"), 3);
                        break;
                    case 3:
                        // Uploads the recording from the same file that the play button plays
                        // back.
                        setUploadFile(new File(FileUtils.getSDRoot() + "luyin.mp3"), 3);
                        break;
                    case 4:
                        if (StringUtil.isNullOrEmpty(inputEd.getText().toString())) {
                            showMessage("请输入内容");
                            return;
                        }
                        zhuanFa();
                        break;
                }
            }
        });
        // Three columns; the decoration adds 20 of spacing between items and at the grid's outer
        // edges.
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        recycler.setLayoutManager(manager);
        recycler.addItemDecoration(new GridSpacingItemDecoration(3, 20, true));
        imageAdapter = new ImageViewGridViewAdapter(mContext, list, displayWidth);
        recycler.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The add tile sits at index listOnlyTrue.size(), so tapping it opens no preview;
                // any other tap previews all picked paths starting at the tapped one.
                if (position != listOnlyTrue.size()) {
                    if (listOnlyTrue.size() > 0) {
                        List<String> mo = new ArrayList<>();
                        for (int j = 0; j < listOnlyTrue.size(); j++) {
                            mo.add(listOnlyTrue.get(j).getPath());
                        }
                        startPreview(mo, position);
                    }
                }
            }
        });
        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_image_add://添加图
                        hintKbTwo();
                        addImage(position);
                        break;
                    case R.id.iv_del://删除图
                        // Removing the same index from both lists keeps them aligned; imagesData
                        // then rebuilds the grid and resets postType to 0 if none remain.
                        files.remove(position);
                        listOnlyTrue.remove(position);
                        imagesData();
                        break;
                }
            }
        });
        imagesData();
        //选择视频
        mRxManager.on("selVideo", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                videoPath = s;
                card.setVisibility(View.VISIBLE);
                Bitmap bitmap = VideoUtils.getInstance().getVideoThumbnail(s, 300, 500, 1);
                videoCoverIv.setImageBitmap(bitmap);
                VideoUtils.getInstance().saveBitmap(bitmap, "niko_video");
                postType = 2;
            }
        });
        //选择语音
        mRxManager.on("luyin", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                yinRl.setVisibility(View.VISIBLE);
                playYinIv.setVisibility(View.VISIBLE);
                playYinZanIv.setVisibility(View.GONE);
                // The event string must parse as an integer, otherwise parseInt throws; it is
                // formatted as minutes and seconds.
                luyinTime = Integer.parseInt(s);
                yinTimeTv.setText(String.format("%02d:%02d", luyinTime % 3600 / 60, luyinTime % 60));
                postType = 3;
            }
        });
        mRxManager.on("kejian", new Consumer<ShaixuanBean>() {
            @Override
            public void accept(ShaixuanBean o) throws Exception {
                switch (xianshiType) {
                    case 0:
                        typeTv.setText(o.getName());
                        // The chooser's id string must be numeric; it becomes the see_type sent
                        // with every post.
                        kejianType = Integer.parseInt(o.getId());//可见类型
                        break;
                    case 1:
                        setAddressTv.setText(o.getName());
                        dizhiType = Integer.parseInt(o.getId());//地址类型
                        break;
                }
            }
        });
        //选中的好友
        mRxManager.on("selfriend", new Consumer<List<NewFriendBean>>() {
            @Override
            public void accept(List<NewFriendBean> s) throws Exception {
                linkLl.setVisibility(View.VISIBLE);
                // Both strings come from the same list in the same order, so the uid at each comma
                // matches the name shown.
                ids = listToString2(s, ',');
                String name = listToString3(s, ',');
                linkNameTv.setText(name);
            }
        });
        // Each launch mode hides every attachment pane first and then opens its own picker, whose
        // result reveals the matching pane.
        switch (type) {
            case 0:
                card.setVisibility(View.GONE);
                yinRl.setVisibility(View.GONE);
                tuRl.setVisibility(View.GONE);
                break;
            case 1:
                card.setVisibility(View.GONE);
                yinRl.setVisibility(View.GONE);
                tuRl.setVisibility(View.GONE);
                addImage(0);
                break;
            case 2:
                card.setVisibility(View.GONE);
                yinRl.setVisibility(View.GONE);
                tuRl.setVisibility(View.GONE);
                UiManager.switcher(mContext, VideoChooseActivity.class);//选择视频
                break;
            case 3:
                card.setVisibility(View.GONE);
                yinRl.setVisibility(View.GONE);
                tuRl.setVisibility(View.GONE);
                new XPopup.Builder(mContext).popupPosition(PopupPosition.Bottom).hasStatusBarShadow(false)
                        .asCustom(new YuyinPop(this, 0)).show();
                break;
            case 4:// 转发
                // A forward hides the bottom toolbar, so no attachment can be added, and postType
                // 4 routes publishing to zhuanFa.
                botLl.setVisibility(View.GONE);
                card.setVisibility(View.GONE);
                yinRl.setVisibility(View.GONE);
                tuRl.setVisibility(View.GONE);
                postType = 4;
                break;
        }
        // The city picker returns its choice here; it changes selCity, so coordinates are dropped
        // from later submits.
        mRxManager.on("add_tiezi", new Consumer<String>() { //选择城市
            @Override
            public void accept(String aMapCity) throws Exception {
                selCity = aMapCity;
                addressTv.setText(selCity);
            }
        });
    }

    /**
     * 选择图片
     */
    private void addImage(int p) {
        // p is the add tile's position, which equals the number of images already picked.
        positon = p;
        if (positon >= 9) {
            showMessage("最多只能上传9张图片");
            return;
        }
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setShowCamera(true);
        if (listOnlyTrue != null) {
            // The picker may add only the remaining slots: with 4 images picked the limit is 9 - 4
            // = 5.
            imagePicker.setSelectLimit(9 - listOnlyTrue.size());
        } else {
            imagePicker.setSelectLimit(9);
        }
        imagePicker.setFocusHeight(700);
        imagePicker.setFocusWidth(700);
        imagePicker.setOutPutX(700);
        imagePicker.setOutPutY(700);
        // Single-select mode with a 700 by 700 crop, so each pick returns one cropped image.
        imagePicker.setCrop(true);
        imagePicker.setMultiMode(false);
        Intent intent = new Intent(mContext.getApplicationContext(), ImageGridActivity.class);
        // Request code 100 is what onActivityResult checks before reading the picked items.
        startActivityForResult(intent, 100);
    }

    /*处理返回图片的数据*/
    private void imagesData() {
        // Rebuilds the adapter list from scratch on every call, so repeated calls never duplicate
        // tiles.
        list.clear();
        if (list == null) {
            return;
        }
        if (listOnlyTrue != null && listOnlyTrue.size() > 0) {
            list.addAll(listOnlyTrue);
        }
        // The add tile is appended only below 9 images; at exactly 9 the grid shows the images
        // alone.
        if (list.size() < 9) {
            // With no images the grid pane is hidden and postType falls back to 0, which
            // re-enables the photo, video and voice buttons; this path returns before
            // notifyDataSetChanged.
            if (list.size() == 0) {
                tuRl.setVisibility(View.GONE);
                postType = 0;
                return;
            }
            ImageBean imageBean = new ImageBean();
            imageBean.setLocation(true);
            imageBean.setDrawable(R.drawable.add_jubao);
            list.add(imageBean);
        }
        imageAdapter.notifyDataSetChanged();
        recycler.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only ImagePicker's item result code is handled; the toast appears when data is null or
        // the request code is not 100.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == 100) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null && images.size() > 0) {
                    // Picked images make this an image post and show the grid pane before it is
                    // rebuilt.
                    postType = 1;
                    tuRl.setVisibility(View.VISIBLE);
                    for (int i = 0; i < images.size(); i++) {
                        files.add(new File(images.get(i).path));
                    }
                    for (ImageItem image : images) {
                        ImageBean imageBean = new ImageBean();
                        imageBean.setLocation(false);
                        imageBean.setPath(image.path);
                        listOnlyTrue.add(imageBean);
                    }
                    imagesData();
                }
            } else {
                ToastUtil.show("未获取到图片", mContext);
            }
        }
    }

    private void setUploadFile(ArrayList<File> list) {
        showProgress("");
        // Sends every file in one request with count 3; the reply is delivered to handleMsg
        // through handler.
        UserApi.uploadFile(mContext, "https://www.app-backend.example/api/upload/multi", list, 3, handler, this);
    }

    private void setUploadFile(File f, int count) {
        showProgress("");
        // The count is sent as a string; the reply arrives in handleMsg as a single-file result.
        UserApi.uploadOneFile(mContext, "https://www.app-backend.example/api/upload", f, count + "", handler, this);
    }

    @OnClick({R.id.address_tv, R.id.close_link_iv, R.id.close_luyin_iv, R.id.video_play_iv, R.id.video_close_iv,
            R.id.play_yin_iv, R.id.play_yin_zan_iv, R.id.set_address_tv, R.id.type_tv, R.id.photo_iv,
            R.id.video_iv, R.id.luyin_iv, R.id.link_to_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.photo_iv:
                // The photo, video and voice buttons work only while postType is 0, so a post
                // carries one attachment kind at a time.
                if (postType != 0) {
                    return;
                }
                addImage(0);
                break;
            case R.id.video_iv:
                if (postType != 0) {
                    return;
                }
                UiManager.switcher(mContext, VideoChooseActivity.class);
                break;
            case R.id.luyin_iv:
                if (postType != 0) {
                    return;
                }
                new XPopup.Builder(mContext).popupPosition(PopupPosition.Bottom).hasStatusBarShadow(false)
                        .asCustom(new YuyinPop(this, 0)).show();
                break;
            case R.id.address_tv:  //城市
                map = new HashMap<>();
                map.put("type", 5);
                UiManager.switcher(mContext, map, OpenCityActivity.class);
                break;
            case R.id.type_tv://可见类型
                // The chooser gets the current selection as pos and type 0 for visibility or 1 for
                // address.
                xianshiType = 0;
                map = new HashMap<>();
                map.put("pos", kejianType);
                map.put("type", 0);
                UiManager.switcher(mContext, map, ChooseTypeActivity.class);
                break;
            case R.id.set_address_tv://要发布的地址类型
                xianshiType = 1;
                map = new HashMap<>();
                map.put("pos", dizhiType);
                map.put("type", 1);
                UiManager.switcher(mContext, map, ChooseTypeActivity.class);
                break;
            case R.id.video_close_iv:
                // Closing the video resets postType so other attachments can be chosen; videoPath
                // keeps its old value until the next selVideo event.
                postType = 0;
                card.setVisibility(View.GONE);
                break;
            case R.id.video_play_iv:
                map = new HashMap<>();
                map.put("url", videoPath);
                UiManager.switcher(mContext, map, VideoPlayActivity.class);
                break;
            case R.id.play_yin_iv:
                playYinIv.setVisibility(View.GONE);
                playYinZanIv.setVisibility(View.VISIBLE);
                // Swaps to the pause icon while playing; the completion callback swaps back to the
                // play icon.
                MediaHelper.playSound(mContext, FileUtils.getSDRoot() + "luyin.mp3", new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        Log.d("123", "cg");
                        playYinIv.setVisibility(View.VISIBLE);
                        playYinZanIv.setVisibility(View.GONE);
                    }
                });
                break;
            case R.id.play_yin_zan_iv:
                MediaHelper.pause();
                playYinIv.setVisibility(View.VISIBLE);
                playYinZanIv.setVisibility(View.GONE);
                break;
            case R.id.close_luyin_iv:
                yinRl.setVisibility(View.GONE);
                // Closing the voice pane resets postType to 0, which also re-enables the
                // attachment buttons.
                postType = 0;
                break;
            case R.id.link_to_tv:
                UiManager.switcher(mContext, SelFriendActivity.class);
                break;
            case R.id.close_link_iv:
                linkLl.setVisibility(View.GONE);
                // With ids empty, send leaves out the "at" field.
                ids = "";
                break;
        }
    }

    /**
     * 发布转发
     */
    private void zhuanFa() {
        // A forward sends only the article id, content, visibility and location; no upload step
        // comes before it.
        Map map = new HashMap<>();
        map.put("article_id", id);
        map.put("content", inputEd.getText().toString().trim());
        map.put("see_type", kejianType);
        if (selCity.equals(city)) {
            map.put("lng", lng);
            map.put("lat", lat);
            map.put("location", city);
        } else {
            map.put("location", selCity);
        }
        UserApi.postMethod(handler, mContext, 3018, 3018, map, "https://www.app-backend.example/api/article/forwarding", (BaseActivity) mContext);
    }

    private void send(List<String> ids) {
        Map map = new HashMap<>();
        // type is the current postType; the ids parameter is used only for image posts and is
        // distinct from the field this.ids.
        map.put("type", postType);
        map.put("content", inputEd.getText().toString().trim());
        switch (postType) {
            case 0:
                break;
            case 1:
                // Joins the uploaded image paths with commas.
                map.put("img_url", StringUtil.listToString(ids, ','));
                break;
            case 2:
                map.put("video_url", videoUrl);
                // videoCoverUrl was stored from the cover upload reply that came before the video
                // upload.
                map.put("video_cover", videoCoverUrl);
                break;
            case 3:
                map.put("voice_url", voiceUrl);
                map.put("voice_duration", luyinTime);
                break;
        }
        map.put("see_type", kejianType);
        if (!StringUtil.isNullOrEmpty(this.ids)) {
            map.put("at", this.ids);
        }
        if (selCity.equals(city)) {
            map.put("lng", lng);
            map.put("lat", lat);
            map.put("location", city);
        } else {
            map.put("location", selCity);
        }
        UserApi.postMethod(handler, mContext, 3017, 3017, map, "https://www.app-backend.example/api/article/save", (BaseActivity) mContext);
    }

    /**
     * 将List集合拼接为String
     */
    public static String listToString1(List<ImageBean> stringList, char separator) {
        // Appends a separator after every item and then cuts the last character, so the paths "a"
        // and "b" give "a,b,"; the cut leaves "a,b", and an empty list gives "".
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < stringList.size(); i++) {
            result.append(stringList.get(i).getPath());
            result.append(separator);
        }
        return stringList.isEmpty() ? "" : result.toString().substring(0, result.toString().length() - 1);
    }

    /**
     * 将List集合拼接为String
     */
    public static String listToString2(List<NewFriendBean> stringList, char separator) {
        // For uids 12 and 34 the builder holds "12,34,"; the last separator is cut, giving
        // "12,34".
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < stringList.size(); i++) {
            result.append(stringList.get(i).getFriends_uid());
            result.append(separator);
        }
        return stringList.isEmpty() ? "" : result.toString().substring(0, result.toString().length() - 1);
    }

    /**
     * 将List集合拼接为String
     */
    public static String listToString3(List<NewFriendBean> stringList, char separator) {
        // Produces nickname text in the same order as listToString2 produces uids.
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < stringList.size(); i++) {
            result.append(stringList.get(i).getFriends() != null ? stringList.get(i).getFriends().getNickname() : "");
            result.append(separator);
        }
        // A friend with a null getFriends() adds an empty name. The names are joined the same way
        // as the uids.
        return stringList.isEmpty() ? "" : result.toString().substring(0, result.toString().length() - 1);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops playback when leaving the screen and restores the play icon, so the pause icon is
        // not left showing for sound that has stopped.
        MediaHelper.pause();
        playYinIv.setVisibility(View.VISIBLE);
        playYinZanIv.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pauses playback once more on destroy, for sound started after the last onPause.
        MediaHelper.pause();
    }
}
