/*
 * Collects a real name, an ID number and three ID-card photos (front, back, handheld), uploads
 * each photo as soon as it is picked, and posts the completed form to the save endpoint. A click
 * on a photo sets payType to mark the slot being filled. onActivityResult then records the local
 * path and starts the upload, and handleMsg stores the returned server path in that slot's field.
 * When opened with type 1, the screen first fetches the existing record, and setView fills and
 * locks the form for status 0 or 1. A successful save posts the "renzheng" event and closes the
 * screen.
 */
package com.zalrenix.lalifa.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.zalrenix.base.control.Glides;
import com.zalrenix.base.control.ToastUtil;
import com.zalrenix.base.util.GsonUtil;
import com.zalrenix.base.util.StringUtil;
import com.zalrenix.base.widget.wxphonto.GlideImageLoader;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.adapter.SelectableAdapter;
import com.zalrenix.lalifa.api.UserApi;
import com.zalrenix.lalifa.base.BaseActivity;
import com.zalrenix.lalifa.model.FileUrlBean;
import com.zalrenix.lalifa.model.NewsResponse;
import com.zalrenix.lalifa.ui.mine.mode.RenzhengBean;
import com.zalrenix.lalifa.weight.MyTitleView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PostRenzhengActivity extends BaseActivity {
    @BindView(R.id.top_title)
    MyTitleView topTitle;
    /**
     * Holds the last response cast from a handler message and is overwritten by every 4001, 4002
     * and 4006 message.
     */
    NewsResponse<String> result;
    @BindView(R.id.input_ed1)
    EditText inputEd1;
    @BindView(R.id.input_ed2)
    EditText inputEd2;
    @BindView(R.id.zheng_iv)
    ImageView zhengIv;
    @BindView(R.id.fan_iv)
    ImageView fanIv;
    @BindView(R.id.chi_iv)
    ImageView chiIv;
    Intent intent;
    @BindView(R.id.shenfen_ll)
    LinearLayout shenfenLl;
    /**
     * Launch mode read from the "type" extra, defaulting to 0 when the extra is absent; only 1
     * triggers the initial fetch of an existing record.
     */
    private int type = 0;
    @BindView(R.id.sure_tv)
    TextView sureTv;

    /**
     * Dispatches network results on msg.what: 4001 shows the response message, 4002 routes on arg1
     * to the fetch code (3060) or the save code (3061) that getData and add pass to UserApi, 4006
     * applies a finished photo upload and 4007 reports a failed one. Every branch hides the
     * progress indicator first.
     */
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case 4001:
                hideProgress();
                try {
                    // The cast and getMsg sit inside try, so an unexpected or null obj only logs a
                    // stack trace instead of ending the handler.
                    result = (NewsResponse<String>) msg.obj;
                    showMessage(result.getMsg());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 4002:
                hideProgress();
                result = (NewsResponse<String>) msg.obj;
                switch (msg.arg1) {
                    case 3060:
                        // The data object arrives as a generic map and is converted into
                        // RenzhengBean; a null bean leaves the button text unchanged.
                        RenzhengBean bean = GsonUtil.map2Bean((Map<String, Object>) result.getDataObject(), RenzhengBean.class);
                        if (bean != null) {
                            // Status 0 (under review) and 1 (completed) show the stored record and
                            // lock the form, status 2 relabels the button as submit and keeps the
                            // fields editable, and any other value changes nothing.
                            switch (bean.getStatus()) {
                                case 0:
                                    sureTv.setText("审核中");
                                    setView(bean);
                                    break;
                                case 1:
                                    sureTv.setText("已完成");
                                    setView(bean);
                                    break;
                                case 2:
                                    sureTv.setText("提交");
                                    break;
                            }
                        }
                        break;
                    case 3061:
                        showMessage(result.getMsg());
                        // RenzhengActivity listens for this event and fetches its status again, so
                        // its button text reflects the new submission once this screen closes.
                        mRxManager.post("renzheng", "cg");
                        finish();
                        break;
                }
                break;
            case 4006:
                hideProgress();
                result = (NewsResponse<String>) msg.obj;
                // The returned path goes to whichever slot payType names when this message is
                // handled, so payType must still match the photo whose upload just finished.
                FileUrlBean bean = GsonUtil.map2Bean((Map<String, Object>) result.getDataObject(), FileUrlBean.class);
                if (bean != null) {
                    switch (payType) {
                        case 1:
                            // zhengUrl keeps the server path that add submits, while the preview
                            // loads zhengUrl1, the local file picked in onActivityResult, with
                            // fabu_def as the placeholder.
                            zhengUrl = bean.getPath();
                            Glides.getInstance().load(mContext, zhengUrl1, zhengIv, R.drawable.fabu_def);
                            break;
                        case 2:
                            fanUrl = bean.getPath();
                            Glides.getInstance().load(mContext, fanUrl1, fanIv, R.drawable.fabu_def);
                            break;
                        case 3:
                            chiUrl = bean.getPath();
                            Glides.getInstance().load(mContext, chiUrl1, chiIv, R.drawable.fabu_def);
                            break;
                    }
                }
                break;
            case 4007:
                hideProgress();
                // The slot's server path is left unchanged, so an empty slot still blocks
                // submission in onViewClicked.
                if (msg.obj != null)
                    showMessage("文件上传失败");
                break;
        }
    }

    /**
     * Acts only for status 0 or 1: both text fields stop taking focus, the three images and the
     * submit button stop taking clicks, and the stored photos, name and ID number are shown. Any
     * other status leaves the form untouched.
     */
    private void setView(RenzhengBean bean) {
        if (bean != null) {
            switch (bean.getStatus()) {
                case 0:
                case 1:
                    inputEd1.setFocusable(false);
                    inputEd2.setFocusable(false);
                    zhengIv.setClickable(false);
                    fanIv.setClickable(false);
                    chiIv.setClickable(false);
                    sureTv.setClickable(false);
                    Glides.getInstance().load(mContext, bean.getId_card_front(), zhengIv);
                    Glides.getInstance().load(mContext, bean.getId_card_behind(), fanIv);
                    Glides.getInstance().load(mContext, bean.getId_card_hand(), chiIv);
                    inputEd1.setText(bean.getRealname());
                    inputEd2.setText(bean.getId_card_num());
                    break;
            }
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_post_renzheng;
    }

    private SelectableAdapter<String> adapter;
    private List<String> list = new ArrayList<>();
    /**
     * Server paths returned by the uploads; they start empty so the submit checks reject a form
     * with any photo not yet uploaded.
     */
    private String zhengUrl = "";
    private String fanUrl = "";
    private String chiUrl = "";
    /**
     * Local paths of the picked photos, used only for the previews shown after an upload returns.
     */
    private String zhengUrl1 = "";
    private String fanUrl1 = "";
    private String chiUrl1 = "";
    // 当前选择的图片：1 正面，2 反面，3 手持
    private int payType = -1;

    @Override
    protected void onInitView() {
        super.onInitView();
        type = getIntent().getIntExtra("type", 0);
        topTitle.setTitle("实名认证");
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
        // The picker is a singleton, so these settings hold for every later ImageGridActivity
        // launch from this screen.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(true);                            //允许裁剪
        imagePicker.setFocusHeight(600);
        imagePicker.setFocusWidth(900);
        imagePicker.setOutPutX(900);
        imagePicker.setOutPutY(600);
        imagePicker.setMultiMode(false);                      //单选
        if (type == 1)
            getData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * The submit branch checks in order and stops at the first failure with a message: name
     * present, ID number present, ID number at least 18 characters, then the front, back and
     * handheld uploads. A 17-character ID is rejected, while 18 or more passes. The image branches
     * set payType before opening the picker with request code 100.
     */
    @OnClick({R.id.zheng_iv, R.id.fan_iv, R.id.chi_iv, R.id.sure_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sure_tv:
                if (StringUtil.isNullOrEmpty(inputEd1.getText().toString())) {
                    showMessage("请输入姓名");
                    return;
                }
                if (StringUtil.isNullOrEmpty(inputEd2.getText().toString())) {
                    showMessage("请输入身份证号");
                    return;
                }
                if (inputEd2.getText().toString().length() < 18) {
                    showMessage("请输入正确的身份证号");
                    return;
                }
                if (StringUtil.isNullOrEmpty(zhengUrl)) {
                    showMessage("请上传身份证正面");
                    return;
                }
                if (StringUtil.isNullOrEmpty(fanUrl)) {
                    showMessage("请上传身份证反面");
                    return;
                }
                if (StringUtil.isNullOrEmpty(chiUrl)) {
                    showMessage("请上传手持身份证");
                    return;
                }
                add();
                break;
            case R.id.zheng_iv:
                payType = 1;
                intent = new Intent(mContext.getApplicationContext(), ImageGridActivity.class);
                startActivityForResult(intent, 100);
                break;
            case R.id.fan_iv:
                payType = 2;
                intent = new Intent(mContext.getApplicationContext(), ImageGridActivity.class);
                startActivityForResult(intent, 100);
                break;
            case R.id.chi_iv:
                payType = 3;
                intent = new Intent(mContext.getApplicationContext(), ImageGridActivity.class);
                startActivityForResult(intent, 100);
                break;
        }
    }

    /**
     * Acts only on RESULT_CODE_ITEMS. Without data, or with another request code, it shows the
     * no-image toast. Only the first item is read, because the picker runs in single mode. Its
     * path goes to the slot payType names, and the same file is passed to setUploadFileImage.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == 100) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                switch (payType) {
                    case 1:
                        zhengUrl1 = images.get(0).path;
                        break;
                    case 2:
                        fanUrl1 = images.get(0).path;
                        break;
                    case 3:
                        chiUrl1 = images.get(0).path;
                        break;
                }
                setUploadFileImage(new File(images.get(0).path), "0");
            } else {
                ToastUtil.show("未获取到图片", mContext);
            }
        }
    }

    /**
     * Requests the current verification record with code 3060; the 3060 branch of handleMsg
     * processes the reply.
     */
    private void getData() {
        UserApi.getMethod(handler, mContext, 3060, 3060, null, "https://www.api-host.example/api/user/real/info", (BaseActivity) mContext);
    }

    /**
     * Sends the typed name and ID number together with the three uploaded server paths; the 3061
     * branch of handleMsg processes the reply.
     */
    private void add() {
        Map<String, Object> map = new HashMap<>();
        map.put("realname", inputEd1.getText().toString());
        map.put("id_card_num", inputEd2.getText().toString());
        map.put("id_card_front", zhengUrl);
        map.put("id_card_behind", fanUrl);
        map.put("id_card_hand", chiUrl);
        UserApi.postMethod(handler, mContext, 3061, 3061, map, "https://www.api-host.example/api/user/real/save", (BaseActivity) mContext);
    }
}
