/*
 * Collects a report about the user given by the uid intent extra: a reason picked from a fixed
 * list, required text, and an optional image. The image is picked and cropped through ImagePicker
 * and handed to setUploadFileImage. Replies arrive in handleMsg, keyed by msg.what; a 4006 reply
 * that carries a FileUrlBean sets url. jubao posts uid, type, reason, content and url under code
 * 3069, and a 4002 reply with arg1 3069 closes the screen. reason and url are filled by the picker
 * callback and the handler and are read at submit time.
 */
package com.zalrenix.lalifa.ui.chat;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.zalrenix.base.control.Glides;
import com.zalrenix.base.control.ToastUtil;
import com.zalrenix.base.util.GsonUtil;
import com.zalrenix.base.util.StringUtil;
import com.zalrenix.base.widget.wxphonto.GlideImageLoader;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.api.UserApi;
import com.zalrenix.lalifa.base.BaseActivity;
import com.zalrenix.lalifa.model.FileUrlBean;
import com.zalrenix.lalifa.model.NewsResponse;
import com.zalrenix.lalifa.weight.MyTitleView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JubaoActivity extends BaseActivity {
    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.type_tv)
    TextView typeTv;
    @BindView(R.id.type_ll)
    LinearLayout typeLl;
    @BindView(R.id.input_ed)
    EditText inputEd;
    @BindView(R.id.icon_iv)
    ImageView iconIv;
    @BindView(R.id.sure_tv)
    TextView sureTv;
    /**
     * Local path of the picked image. url, by contrast, holds the server path from a 4006 reply
     * and starts empty, so a report with no image sends an empty img.
     */
    private String icon = "";
    /**
     * Set only by the picker callback; while it is empty, submission is blocked.
     */
    private String reason = "";
    private String type;
    private int uid;
    private String url = "";
    NewsResponse<String> result;
    /**
     * Fixed reason labels. The picker stores the chosen string itself in reason, not its index.
     */
    private List<String> ruleList1 = new ArrayList<>();


    @Override
    protected int getLayoutResource() {
        return R.layout.activity_jubao;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case 4007:
                hideProgress();
                // A null obj only hides the progress, with no message.
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                break;
            case 4006:
                hideProgress();
                result = (NewsResponse) msg.obj;
                // Converts the response's data map into a FileUrlBean; only a non-null result
                // updates url and the preview.
                FileUrlBean fileUrlBean = GsonUtil.map2Bean((Map<String, Object>) result.getDataObject(), FileUrlBean.class);
                if (fileUrlBean != null) {
                    url = fileUrlBean.getPath();
                    Glides.getInstance().load(mContext, icon, iconIv, R.drawable.default_header);
                }
                break;
            case 4001:
                hideProgress();
                // An error while casting or reading the reply is printed and ignored; the progress
                // has already been hidden.
                try {
                    result = (NewsResponse) msg.obj;
                    showMessage(result.getMsg());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 4002:
                hideProgress();
                result = (NewsResponse) msg.obj;
                // Only arg1 3069, the code jubao passes, shows the reply text and closes the
                // screen; other codes only hide the progress.
                switch (msg.arg1) {
                    case 3069:
                        showMessage(result.getMsg());
                        finish();
                        break;
                }
                break;
        }
    }


    @Override
    protected void onInitView() {
        super.onInitView();
        // When the extras are absent, uid defaults to 0 and type to null; both are sent unchanged
        // in the report.
        uid = getIntent().getIntExtra("uid", 0);
        type = getIntent().getStringExtra("type");
        topTitle.setTitle("举报");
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

        ruleList1.add("低俗色情");
        ruleList1.add("骚扰信息");
        ruleList1.add("垃圾广告");
        ruleList1.add("政治敏感");
        ruleList1.add("谣言");
        ruleList1.add("违法");
        ruleList1.add("其他理由");


    }

    @OnClick({R.id.type_ll, R.id.icon_iv, R.id.sure_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.type_ll:
                show(ruleList1);
                break;
            case R.id.icon_iv:
                // Sets single-image mode with the camera allowed, a 600 by 600 crop box and a 600
                // by 600 output, then opens the grid under request code 100, which
                // onActivityResult matches.
                ImagePicker imagePicker1 = ImagePicker.getInstance();
                imagePicker1.setImageLoader(new GlideImageLoader());
                imagePicker1.setShowCamera(true);
                imagePicker1.setCrop(true);
                imagePicker1.setFocusHeight(600);
                imagePicker1.setFocusWidth(600);
                imagePicker1.setOutPutX(600);
                imagePicker1.setOutPutY(600);
                imagePicker1.setMultiMode(false);
                Intent intent1 = new Intent(mContext.getApplicationContext(), ImageGridActivity.class);
                startActivityForResult(intent1, 100);
                break;
            case R.id.sure_tv:
                // Reason is checked before content, so when both are empty the user sees only the
                // reason prompt.
                if (StringUtil.isNullOrEmpty(reason)) {
                    showMessage("选择举报类型");
                    return;
                }
                if (StringUtil.isNullOrEmpty(inputEd.getText().toString())) {
                    showMessage("请输入举报内容");
                    return;
                }
                jubao();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only ImagePicker's item result code is handled. With that code, a null intent or a
        // request code other than 100 shows a toast instead.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == 100) {
                ArrayList<ImageItem> images1 = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // In single mode the first item is the selection; its path is kept for the preview
                // and passed on with the second argument "0".
                icon = images1.get(0).path;
                setUploadFileImage(new File(images1.get(0).path), "0");
            } else {
                ToastUtil.show("未获取到图片", mContext);
            }
        }
    }

    // 上传举报
    private void jubao() {
        // The img entry is url, which stays empty unless a 4006 reply set it, so a report
        // submitted before that reply sends no image path.
        Map map = new HashMap();
        map.put("report_uid", uid);
        map.put("type", type);
        map.put("reason", reason);
        map.put("content", inputEd.getText().toString());
        map.put("img", url);
        // The same code 3069 is passed twice; handleMsg matches it in arg1 of a 4002 reply.
        UserApi.postMethod(handler, mContext, 3069, 3069, map, "http://app.example/api/report", (BaseActivity) mContext);
    }

    /**
     * Builds a fresh single-column picker on each call; the selection callback copies
     * list.get(options1) into reason and into the label.
     */
    private void show(final List<String> list) {
        OptionsPickerView pvOptions;
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                reason = list.get(options1);
                typeTv.setText(reason);
            }
        })
                .setLineSpacingMultiplier(2f)
                .setSubmitColor(getResources().getColor(R.color.txt_333333))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.txt_666666))//取消按钮文字颜色
                .setTitleSize(17)//标题文字大小
                .setSubCalSize(15)//确定和取消文字大小
                .setContentTextSize(17)//滚轮文字大小
                .setTitleText("举报理由")//标题文字
                .setDividerColor(getResources().getColor(R.color.txt_666666))//设置分割线的颜色
                .setTextColorCenter(Color.BLACK)//设置选中项文字颜色
                .build();
        pvOptions.setPicker(list);//添加数据源
        pvOptions.show();
    }


}
