/*
 * Collects the settings for a new live room in a centred popup, uploads a chosen cover image and
 * sends the create request. Tapping the cover opens the image picker through the host activity
 * with request code 104. A file path published on the "openlive" channel of the RxManager is then
 * uploaded, and a value on "livetype" sets the room type. Upload and create replies arrive as
 * messages on the shared handler, which stores the cover path in url and closes the popup after a
 * create reply. The host activity must be a BaseActivity, because both network calls cast it.
 */
package com.zalrenix.lalifa.ui.common.choosePop;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.util.XPopupUtils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.zalrenix.base.control.DailogShowUtil;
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
import com.zalrenix.lalifa.utils.PreferencesManager;
import com.zalrenix.lalifa.weight.baserx.RxManager;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Description: 开播弹框
 */
public class OpenLivePop extends CenterPopupView {

    @BindView(R.id.close_iv)
    ImageView closeIv;
    @BindView(R.id.icon_iv)
    ImageView iconIv;
    @BindView(R.id.name_tv)
    EditText nameTv;
    @BindView(R.id.content_ed)
    EditText contentEd;
    @BindView(R.id.live_type_tv)
    TextView liveTypeTv;
    @BindView(R.id.live_type_ll)
    LinearLayout liveTypeLl;
    @BindView(R.id.money_ed)
    EditText moneyEd;
    @BindView(R.id.money_iv)
    ImageView moneyIv;
    @BindView(R.id.pass_ed)
    EditText passEd;
    @BindView(R.id.pass_iv)
    ImageView passIv;
    @BindView(R.id.sure_tv)
    TextView sureTv;
    @BindView(R.id.ll)
    LinearLayout ll;

    /**
     * Holds the subscriptions made in onCreate until onDismiss clears them.
     */
    private RxManager rxManager = new RxManager();
    /**
     * Stays empty until a value arrives on "livetype", and submit refuses an empty type.
     */
    private String liveType = ""; //0：1对1直播，1：多人直播
    /**
     * Server-side path of the uploaded cover. Only an upload reply that maps to a bean sets it,
     * and submit requires it.
     */
    private String url;
    /**
     * Starts as free, so the price field is neither required nor sent until the toggle is tapped.
     */
    private int moneyType = 1; // 0 付费 1免费
    private int passType = 0; // 0 不加密1加密 //默认不加密
    private int mType;
    /**
     * Serves as the context for pickers, toasts and requests, and is the activity that receives
     * the picker's result.
     */
    private Activity activity;

    public OpenLivePop(@NonNull Activity context, int type) {
        super(context);
        this.activity = context;
        this.mType = type;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_open_live;
    }

    @Override
    protected int getMaxWidth() {
        // Caps the width at 85% of the window, so a window 1080 pixels wide gives 918.
        return (int) (XPopupUtils.getWindowWidth(activity) * .85f);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must come before the subscriptions, so that their callbacks can use the bound
        // views.
        ButterKnife.bind(this);
        rxManager.on("openlive", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                // Treats the received string as a local file path and uploads that file with role
                // "0".
                setUploadFileImage(new File(s), "0");
            }
        });
        rxManager.on("livetype", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                // Inverts the incoming code when it is stored: "0" stores "1" (multi-person) and
                // "1" stores "0" (one-to-one), which matches the codes noted on liveType. Any
                // other value leaves both the type and the label unchanged.
                switch (s) {
                    case "0":
                        liveType = "1";
                        liveTypeTv.setText("多人直播");
                        break;
                    case "1":
                        liveType = "0";
                        liveTypeTv.setText("1对1直播");
                        break;
                }
            }
        });
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // A closed form no longer takes the picked cover or the live type.
        rxManager.clear();
    }

    @OnClick({R.id.close_iv, R.id.icon_iv, R.id.live_type_ll, R.id.money_iv, R.id.pass_iv, R.id.sure_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_iv:
                dismiss();
                break;
            case R.id.icon_iv:
                // Sets up single-image picking with the camera and cropping, so the cover comes
                // out as a square 600 by 600 image.
                ImagePicker imagePicker = ImagePicker.getInstance();
                imagePicker.setImageLoader(new GlideImageLoader());
                imagePicker.setShowCamera(true);
                imagePicker.setCrop(true);
                //剪裁框的宽和高的大小。
                imagePicker.setFocusHeight(600);
                imagePicker.setFocusWidth(600);
                imagePicker.setOutPutX(600);
                imagePicker.setOutPutY(600);
                imagePicker.setMultiMode(false);
                Intent intent = new Intent(activity.getApplicationContext(), ImageGridActivity.class);
                // Sends the result to the host activity's onActivityResult under request code 104,
                // not to this popup.
                activity.startActivityForResult(intent, 104);
                break;
            case R.id.live_type_ll:
                // Opens the type chooser from the bottom and passes it the current liveType.
                new XPopup.Builder(activity)
                        .popupPosition(PopupPosition.Bottom)
                        .hasStatusBarShadow(false)
                        .asCustom(new LiveTypePop(activity, 1, liveType))
                        .show();
                break;
            case R.id.money_iv:
                // Each tap switches between paid (0, checked icon) and free (1, unchecked icon).
                if (moneyType == 1) {
                    moneyType = 0;
                    moneyIv.setImageResource(R.drawable.zhibo_yes);
                } else {
                    moneyType = 1;
                    moneyIv.setImageResource(R.drawable.zhibo_no);
                }
                break;
            case R.id.pass_iv:
                // Each tap switches between no password (0) and password required (1); the checked
                // icon means a password is required.
                if (passType == 0) {
                    passType = 1;
                    passIv.setImageResource(R.drawable.zhibo_yes);
                } else {
                    passType = 0;
                    passIv.setImageResource(R.drawable.zhibo_no);
                }
                break;
            case R.id.sure_tv:

                // Stops at the first failing check and shows its toast. The order is name,
                // description, cover and type, then price only when the room is paid and password
                // only when it is protected.
                if (StringUtil.isNullOrEmpty(nameTv.getText().toString())) {
                    ToastUtil.show("请输入直播间名称", activity);
                    return;
                } else if (StringUtil.isNullOrEmpty(contentEd.getText().toString())) {
                    ToastUtil.show("请输入直播间简介", activity);
                    return;
                } else if (StringUtil.isNullOrEmpty(url)) {
                    ToastUtil.show("请选择直播间封面", activity);
                    return;
                } else if (StringUtil.isNullOrEmpty(liveType)) {
                    ToastUtil.show("请选择直播类型", activity);
                    return;
                } else if (moneyType == 0 && StringUtil.isNullOrEmpty(moneyEd.getText().toString())) {
                    ToastUtil.show("请输入直播付费金额", activity);
                    return;
                } else if (passType == 1 && StringUtil.isNullOrEmpty(passEd.getText().toString())) {
                    ToastUtil.show("请输入直播间密码", activity);
                    return;
                }

                // Reached only after every check has passed.
                createLive(); //执行创建直播

                break;
        }
    }

    /**
     * Runs on the Looper of the thread that creates the popup. It handles codes 4006, 4007, 4001
     * and 4002 from the upload and create calls.
     */
    @SuppressLint("HandlerLeak")
    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 4006: // 上传文件
                    hideProgress();
                    NewsResponse resp = (NewsResponse) msg.obj;
                    // A null bean leaves url and the preview unchanged, so submit still reports a
                    // missing cover.
                    FileUrlBean fileUrlBean = GsonUtil.map2Bean((Map) resp.getDataObject(), FileUrlBean.class);

                    if (fileUrlBean != null) {
                        url = fileUrlBean.getPath();
                        // Builds the preview address from the "oss" preference prefix plus the
                        // stored path; with no prefix saved, only the path is used.
                        Glides.getInstance().load(activity, PreferencesManager.getInstance().getString("oss", "") + fileUrlBean.getPath(), iconIv, R.drawable.add_jubao);
                    }
                    break;
                case 4007:
                    hideProgress();
                    break;
                case 4001: // 错误提示
                    hideProgress();
                    // Prints any error here and otherwise ignores it, so a malformed reply does
                    // not stop the handler.
                    try {
                        resp = (NewsResponse) msg.obj;
                        if (msg.obj != null)
                            ToastUtil.show(resp.getMsg().toString(), activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 4002: // 请求返回
                    resp = (NewsResponse) msg.obj;
                    // Acts only on arg1 3075, the code that createLive passes; it shows the reply
                    // message and closes the popup.
                    switch (msg.arg1) {
                        case 3075: // 创建直播
                            ToastUtil.show(resp.getMsg(), activity);
                            dismiss();
                            break;
                    }
                    break;
            }
        }
    };

    public void setUploadFileImage(File file, String role) {
        DailogShowUtil.dialogShow(activity);
        // Shows the progress dialog first; the handler hides it again on 4006, 4007 or 4001.
        UserApi.uploadOneFile(activity, "https://www.live-server.example/api/upload", file, role, handler, (BaseActivity) activity);
    }

    private void createLive() { //创建直播

        // is_free carries moneyType and has_pwd carries passType. Price and pwd are added only
        // when those flags call for them, so a free room without a password sends six keys.
        Map map = new HashMap<>();
        map.put("title", nameTv.getText().toString());
        map.put("description", contentEd.getText().toString());
        map.put("img", url);
        map.put("type", liveType);
        map.put("is_free", moneyType);
        map.put("has_pwd", passType);

        if (moneyType == 0) map.put("price", moneyEd.getText().toString());
        if (passType == 1) map.put("pwd", passEd.getText().toString());

        // The handler's 4002 case closes the popup when arg1 equals 3075, the code passed here.
        UserApi.postMethod(handler, activity, 3075, 3075, map, "https://www.live-server.example/api/live/save", (BaseActivity) activity);

    }

    /**
     * 关闭progress
     */
    public void hideProgress() {
        // Ignores any exception from closing the dialog, so the handler's branches always go on.
        try {
            DailogShowUtil.dialogDissmiss();
        } catch (Exception e) {
        }
    }

}
