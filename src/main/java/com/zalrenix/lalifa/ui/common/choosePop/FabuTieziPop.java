/*
 * Bottom sheet offering four options, each opening FabutieziActivity with a "type" value in a map.
 * txtLl passes 0 and opens at once; photoLl, videoLl and yuyinLl pass 1, 2 and 3. Those three
 * first store their number in the type field and request storage-read and audio-record permissions
 * through Acp. The grant callback runs later, reads type back to choose the value it passes, and
 * then dismisses the popup. A denial shows the refused permissions in a toast and leaves the popup
 * open.
 */
package com.zalrenix.lalifa.ui.common.choosePop;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.BottomPopupView;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.zalrenix.base.control.ToastUtil;
import com.zalrenix.base.manager.UiManager;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.ui.home.FabutieziActivity;
import com.zalrenix.lalifa.weight.baserx.RxManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FabuTieziPop extends BottomPopupView {


    @BindView(R.id.txt_ll)
    LinearLayout txtLl;
    @BindView(R.id.photo_ll)
    LinearLayout photoLl;
    @BindView(R.id.video_ll)
    LinearLayout videoLl;
    @BindView(R.id.yuyin_ll)
    LinearLayout yuyinLl;
    @BindView(R.id.close_iv)
    ImageView closeIv;
    Map map;
    /**
     * Set by the click just before the permission request and read in onGranted. A second click
     * before the callback replaces it, and the initial 0 matches no case there.
     */
    private int type;
    private Activity mContext;
    private int mType;
    /**
     * Cleared in onDismiss.
     */
    private RxManager rxManager=new RxManager();

    public FabuTieziPop(Activity mContext, int mType) {
        super(mContext);
        this.mContext = mContext;
        this.mType = mType;


    }



    @Override
    protected void onCreate() {
        super.onCreate();
        // Must run before any click, since both the @OnClick wiring and the bound fields come from
        // it.
        ButterKnife.bind(this);


    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        rxManager.clear();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_fabu_tiezi;
    }

    @OnClick({R.id.txt_ll, R.id.photo_ll, R.id.video_ll, R.id.yuyin_ll, R.id.close_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_iv:
                this.dismiss();

                break;
            case R.id.photo_ll:
                type = 1;
                checkVideoPermission();

                break;
            case R.id.video_ll:
                type = 2;
                checkVideoPermission();

                break;
            case R.id.yuyin_ll:
                type = 3;
                checkVideoPermission();

                break;
            case R.id.txt_ll:
                // This option needs no permission, so it launches directly with type 0 and
                // dismisses.
                map = new HashMap();
                map.put("type", 0);
                UiManager.switcher(mContext, map, FabutieziActivity.class);
                dismiss();
                break;
        }
    }

    /**
     * The same two permissions are requested whichever of the three options was clicked.
     */
    public void checkVideoPermission() {
        Acp.getInstance(mContext).request(new AcpOptions.Builder()
                        .setPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO")
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {

                        // Each case builds a new map holding the stored type and dismisses after
                        // starting the activity.
                        switch (type) {
                            case 1:
                                map = new HashMap();
                                map.put("type", 1);
                                UiManager.switcher(mContext, map, FabutieziActivity.class);
                                dismiss();
                                break;
                            case 2:
                                map = new HashMap();
                                map.put("type", 2);
                                UiManager.switcher(mContext, map, FabutieziActivity.class);
                                dismiss();
                                break;
                            case 3:
                                map = new HashMap();
                                map.put("type", 3);
                                UiManager.switcher(mContext, map, FabutieziActivity.class);
                                dismiss();
                                break;
                        }

                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        // The list is printed with List.toString, for example
                        // [android.permission.RECORD_AUDIO], followed by the message.
                        ToastUtil.show(permissions.toString() + "权限拒绝", mContext);

                    }
                });
    }


}
