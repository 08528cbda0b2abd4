/*
 * Centered popup that binds an Alipay account (type 0) or a WeChat account (any other type)
 * together with a receive QR image. onCreate fills the account field and image from the passed
 * InfoDetailBean, sets up ImagePicker for a single cropped 600x600 image, and subscribes to
 * "bindzfb" events that carry a picked file path. That path is uploaded through
 * setUploadFileImage, and the handler's 4006 branch stores the returned path in url. The confirm
 * button then sends the type, account and url through bind(). All server replies land on the one
 * handler, keyed by msg.what and msg.arg1, and onDismiss stops the countdown and clears the Rx
 * subscriptions.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.zalrenix.base.control.DailogShowUtil;
import com.zalrenix.base.control.Glides;
import com.zalrenix.base.control.ToastUtil;
import com.zalrenix.base.util.GsonUtil;
import com.zalrenix.base.util.StringUtil;
import com.zalrenix.base.widget.TimeCountTextViewUtil;
import com.zalrenix.base.widget.wxphonto.GlideImageLoader;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.api.UserApi;
import com.zalrenix.lalifa.base.BaseActivity;
import com.zalrenix.lalifa.model.FileUrlBean;
import com.zalrenix.lalifa.model.NewsResponse;
import com.zalrenix.lalifa.ui.home.mode.InfoDetailBean;
import com.zalrenix.lalifa.utils.PreferencesManager;
import com.zalrenix.lalifa.weight.baserx.RxManager;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

@SuppressLint("ViewConstructor")
public class BindZfbPop extends CenterPopupView {
    @BindView(R.id.close_iv)
    ImageView closeIv;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.code_ed)
    EditText codeEd;
    @BindView(R.id.sen_tv)
    TextView senTv;
    @BindView(R.id.pass_ed)
    EditText passEd;
    @BindView(R.id.sure_tv)
    TextView sureTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.image)
    ImageView image;
    private Activity mContext;
    /**
     * Read from the "phone" preference in onCreate, with "" if it is absent; an empty value stops
     * sen_tv from going further.
     */
    private String phone;
    private TimeCountTextViewUtil timeCountUtil;
    NewsResponse<String> result;
    /**
     * Raw QR image value sent as receive_qrcode_img. It is either a full address or a relative
     * path, never the oss-prefixed display string. For example, a stored "q/1.png" is shown as oss
     * + "q/1.png", while url keeps "q/1.png".
     */
    private String url;
    /**
     * 0 selects the Alipay texts and fields with request type "alipay"; every other value selects
     * WeChat with "wechat".
     */
    private int mType;
    /**
     * May be null, and then the form starts empty. When it is non-null, getUser() is dereferenced
     * without a check.
     */
    private InfoDetailBean bean;

    /**
     * The Activity must also be a BaseActivity, because bind() and setUploadFileImage cast it to
     * one.
     */
    public BindZfbPop(Activity mContext, int type, InfoDetailBean bean) {
        super(mContext);
        this.mContext = mContext;
        this.mType = type;
        this.bean = bean;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_bind_zfb;
    }

    @Override
    protected int getMaxWidth() {
        // Caps the popup at 85% of the window width, cut down to an int: a 1080 px window gives
        // 918.
        return (int) (XPopupUtils.getWindowWidth(mContext) * .85f);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        phone = PreferencesManager.getInstance().getString("phone", "");
        phoneTv.setText(StringUtil.hidePhone(phone));
        // The countdown drives senTv and is started by getsms; onDismiss ends it.
        timeCountUtil = new TimeCountTextViewUtil(senTv, 60 * 1000, 1000, mContext, 0, 0);

        if (mType == 0) {
            titleTv.setText("绑定支付宝");
            passEd.setHint("请输入支付宝账号");
            if (bean != null) {
                passEd.setText(!StringUtil.isNullOrEmpty(bean.getUser().getAlipay_account()) ? bean.getUser().getAlipay_account() : "");
                // Any value that contains "http" anywhere is loaded as is. Other non-empty values
                // are loaded after the "oss" preference prefix, and null or empty values leave the
                // placeholder in place.
                if (!StringUtil.isNullOrEmpty(bean.getUser().getAlipay_receive_qrcode_img()) && bean.getUser().getAlipay_receive_qrcode_img().contains("http")) {
                    url=bean.getUser().getAlipay_receive_qrcode_img();
                    Glides.getInstance().load(mContext, bean.getUser().getAlipay_receive_qrcode_img(), image, R.drawable.add_jubao);
                } else if (!StringUtil.isNullOrEmpty(bean.getUser().getAlipay_receive_qrcode_img())) {
                    url=bean.getUser().getAlipay_receive_qrcode_img();
                    Glides.getInstance().load(mContext, PreferencesManager.getInstance().getString("oss", "") + bean.getUser().getAlipay_receive_qrcode_img(), image, R.drawable.add_jubao);
                }
            }
        } else {
            titleTv.setText("绑定微信");
            passEd.setHint("请输入微信号");
            if (bean != null) {
                passEd.setText(!StringUtil.isNullOrEmpty(bean.getUser().getWechat_account()) ? bean.getUser().getWechat_account() : "");
                if (!StringUtil.isNullOrEmpty(bean.getUser().getWechat_receive_qrcode_img()) && bean.getUser().getWechat_receive_qrcode_img().contains("http")) {
                    url=bean.getUser().getWechat_receive_qrcode_img();
                    Glides.getInstance().load(mContext, bean.getUser().getWechat_receive_qrcode_img(), image, R.drawable.add_jubao);
                } else if (!StringUtil.isNullOrEmpty(bean.getUser().getWechat_receive_qrcode_img())) {
                    url=bean.getUser().getWechat_receive_qrcode_img();
                    Glides.getInstance().load(mContext, PreferencesManager.getInstance().getString("oss", "") + bean.getUser().getWechat_receive_qrcode_img(), image, R.drawable.add_jubao);
                }
            }
        }

        // ImagePicker.getInstance() returns a shared instance, so these settings stay on it after
        // this popup closes.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(true);                            //允许裁剪
        imagePicker.setFocusHeight(600);
        imagePicker.setFocusWidth(600);
        imagePicker.setOutPutX(600);
        imagePicker.setOutPutY(600);
        imagePicker.setMultiMode(false);
        // The picked image comes back from the hosting Activity as this event's string payload,
        // and is uploaded with type "0" whatever mType is.
        rxManager.on("bindzfb", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                setUploadFileImage(new File(s), "0");
            }
        });
    }

    @OnClick({R.id.close_iv, R.id.sen_tv, R.id.sure_tv, R.id.image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_iv:
                dismiss();
                break;
            case R.id.sen_tv:
                if (StringUtil.isNullOrEmpty(phone)) {
                    ToastUtil.show("手机号不能为空", mContext);
                    return;
                }
                getsms(1);
                break;
            case R.id.sure_tv:
                // The check runs on the untrimmed text, so whitespace-only input passes it and
                // bind() then sends an empty account.
                if (StringUtil.isNullOrEmpty(passEd.getText().toString())) {
                    ToastUtil.show("账号不能为空", mContext);
                    return;
                }
                // This stays empty until the bean had a QR image or an upload reply has set url.
                if (StringUtil.isNullOrEmpty(url)) {
                    ToastUtil.show("收款码不能为空", mContext);
                    return;
                }
                bind();
                break;
            case R.id.image:
                Intent intent = new Intent(mContext.getApplicationContext(), ImageGridActivity.class);
                // The result goes to the Activity's onActivityResult with request code 105, not to
                // this View; the path only comes back here through the "bindzfb" event.
                mContext.startActivityForResult(intent, 105);
                break;
        }
    }

    @SuppressLint("HandlerLeak")
    protected Handler handler = new Handler() {
        @SuppressWarnings({"unchecked"})
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 4001:
                    hideProgress();
                    try {
                        // The cast and getMsg are wrapped, so a missing or mismatched msg.obj only
                        // prints a stack trace.
                        result = (NewsResponse<String>) msg.obj;
                        ToastUtil.show(result.getMsg(), mContext);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    switch (msg.arg1) {
                        case 401:

                            break;
                    }
                    break;
                case 4002:
                    hideProgress();
                    result = (NewsResponse<String>) msg.obj;
                    switch (msg.arg1) {
                        case 2000:
                            ToastUtil.show("验证码已发送", mContext);
                            break;
                        // 3054 is the code bind() passes to postMethod, so this branch handles the
                        // bind reply.
                        case 3054:
                            ToastUtil.show(result.getMsg(), mContext);
                            // Posted before dismiss(), because onDismiss clears rxManager.
                            rxManager.post("safe","cg");
                            dismiss();
                            break;
                    }
                    break;
                case 4006:
                    hideProgress();
                    result = (NewsResponse<String>) msg.obj;
                    // The reply's data object is cast to a Map and converted; a null FileUrlBean
                    // leaves url and the image as they were.
                    FileUrlBean fileUrlBean = GsonUtil.map2Bean((Map<String, Object>) result.getDataObject(), FileUrlBean.class);
                    if (fileUrlBean != null) {
                        url = fileUrlBean.getPath();
                        Glides.getInstance().load(mContext, PreferencesManager.getInstance().getString("oss", "") + fileUrlBean.getPath(), image, R.drawable.add_jubao);
                    }
                    break;
                case 4007:
                    hideProgress();
                    break;

            }
        }
    };

    /**
     * Field initializers run before the constructor body, and onCreate runs later still, so
     * rxManager is ready when onCreate subscribes to it.
     */
    private RxManager rxManager = new RxManager();

    /**
     * Any exception thrown while closing the shared progress dialog is swallowed, so this is safe
     * to call when no dialog is showing.
     */
    public void hideProgress() {
        try {
            DailogShowUtil.dialogDissmiss();
        } catch (Exception e) {
        }
    }


    /**
     * The progress dialog is always shown and "scene" is always "update"; "mobile" and the
     * countdown start are added only when type is 1.
     */
    private void getsms(int type) {
        DailogShowUtil.dialogShow(mContext);
        HashMap<String, Object> map = new HashMap<>();
        map.put("scene", "update");
        if (type == 1) {
            map.put("mobile", phone);
            timeCountUtil.start();
        }
    }

    private void bind() {
        HashMap<String, Object> map = new HashMap<>();
        if (mType == 0) {
            map.put("type", "alipay");
        } else {
            map.put("type", "wechat");
        }
        map.put("account", passEd.getText().toString().trim());
        map.put("receive_qrcode_img", url);
        // The reply is delivered to handler with 3054, which the 4002 branch matches.
        UserApi.postMethod(handler, mContext, 3054, 3054, map,
                "https://www.app-server.example/api/user/banding", (BaseActivity) mContext);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        if (timeCountUtil != null) {
            timeCountUtil.onFinish();
            timeCountUtil.cancel();
        }
        // Drops the "bindzfb" subscription, so picks that arrive after closing are not uploaded.
        rxManager.clear();
    }


    /**
     * The parameter shadows the mType field; the upload reply goes to handler.
     */
    public void setUploadFileImage(File file, String mType) {
        DailogShowUtil.dialogShow(mContext);
        UserApi.uploadOneFile(mContext, "https://www.app-server.example/api/upload", file, mType, handler, (BaseActivity) mContext);
    }
}
