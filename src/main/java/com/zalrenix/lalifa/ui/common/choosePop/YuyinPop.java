/*
 * Shows a bottom sheet for recording a voice clip with an elapsed-time display. Tapping the mic
 * icon starts the recorder, and tapping it again calls recorderSave. The timer is driven by
 * "start" events on the RxManager: "0" resets t and starts ticking once a second, while "1" stops
 * the ticks, posts t as a "luyin" event and closes the sheet. The type field tells onDismiss and
 * the click handler whether recording is in progress.
 */
package com.zalrenix.lalifa.ui.common.choosePop;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.BottomPopupView;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.utils.video.MediaRecorderUtil;
import com.zalrenix.lalifa.weight.baserx.RxManager;

import io.reactivex.functions.Consumer;

public class YuyinPop extends BottomPopupView {

    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.type_tv)
    TextView typeTv;
    @BindView(R.id.luyin_iv)
    ImageView luyinIv;
    @BindView(R.id.close_tv)
    TextView closeTv;


    MediaRecorderUtil mrUtil;

    private UpdateTimeRunnable runnable;

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_yuyin;
    }

    private Activity mContext;
    private int mType;

    /**
     * 录音时候更新界面的Handler
     */
    @SuppressLint("HandlerLeak")
    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
        }
    };
    private RxManager rxManager = new RxManager();

    public YuyinPop(Activity mContext, int mType) {
        super(mContext);
        this.mContext = mContext;
        this.mType = mType;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        mrUtil = new MediaRecorderUtil();

        //录音状态：0开始录制，1录制结束
        rxManager.on("start", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                switch (s) {
                    case "0":
                        //开始计时
                        t = 0;
                        runnable = new UpdateTimeRunnable(timeTv);
                        runnable.run();
                        break;
                    case "1":
                        if (runnable != null) {
                            // Stops further ticks before t is read, so the posted duration is
                            // final.
                            handler.removeCallbacks(runnable);
                        }
                        rxManager.post("luyin", t + "");
                        // Reset before dismiss so onDismiss does not call recorderStop on a
                        // recording that was already handled.
                        type = 0;
                        dismiss();
                        break;
                }
            }
        });

    }


    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Drops the event subscriptions so a later "start" event no longer reaches this closed
        // popup.
        rxManager.clear();
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
        // The sheet was closed some other way while recording, so the recorder is stopped here.
        if (type == 1) {
            mrUtil.recorderStop();
            type = 0;
        }
    }

    private int t = 0;//录音时间
    private int type = 0;//0未开始、1录音中

    @OnClick({R.id.luyin_iv, R.id.close_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.luyin_iv:
                switch (type) {
                    case 0:
                        luyinIv.setImageResource(R.drawable.luyin_yes);
                        typeTv.setText("点击停止");
                        type = 1;
                        mrUtil.recorderStart();
                        break;
                    // A second tap only saves the recording and leaves type at 1. The timer stops
                    // only when the "1" event arrives.
                    case 1:
                        mrUtil.recorderSave();
                        break;
                }
                break;
            case R.id.close_tv:
                // Close stops the recorder whatever type is, then resets type so onDismiss does
                // not stop it again.
                mrUtil.recorderStop();
                type = 0;
                dismiss();
                break;
        }
    }


    private class UpdateTimeRunnable implements Runnable {
        private TextView timeView;

        public UpdateTimeRunnable(TextView timeView) {
            this.timeView = timeView;
        }

        @Override
        public void run() {
            // t counts seconds. For t = 125, 125 % 3600 / 60 = 2 and 125 % 60 = 5, giving "02:05".
            // Hours are dropped, so 3600 shows 00:00.
            t++;
            Log.d("AAA", t + "---");
            timeView.setText(String.format("%02d:%02d", t % 3600 / 60, t % 60));
            // Reposts the runnable field rather than this, so removeCallbacks(runnable) can cancel
            // the pending tick.
            handler.postDelayed(runnable, 1000);
        }
    }

}
