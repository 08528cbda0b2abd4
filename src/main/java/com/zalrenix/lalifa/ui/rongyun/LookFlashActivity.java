/*
 * Shows a view-once image that the user reveals by holding a finger on the screen. onInitView
 * reads the message details from the intent, loads the image and installs a touch handler that
 * times the hold. After about one second the handler swaps the placeholder for the image, starts a
 * countdown label and reports the view to the server through look_flash. It closes the screen when
 * the finger lifts or when the hold passes six seconds. The server reply comes back through
 * handleMsg, which publishes a "see_flash" event on success.
 */
package com.zalrenix.lalifa.ui.rongyun;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalrenix.base.control.Glides;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.api.UserApi;
import com.zalrenix.lalifa.base.BaseActivity;
import com.zalrenix.lalifa.model.NewsResponse;
import com.zalrenix.lalifa.ui.home.mode.UserInfoBean;

import java.util.HashMap;
import java.util.Map;

public class LookFlashActivity extends BaseActivity {
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.rl)
    RelativeLayout rl;

    private UserInfoBean userInfoBean;
    private String uid;
    private String title;
    private int type;
    private String id;
    private String url;
    NewsResponse<String> result;
    /**
     * Set to 1 once the image is revealed, so the reveal and the server call happen at most once
     * per screen.
     */
    private int can = 0;
    /**
     * Set to 1 after a successful view report; within this class it is only logged.
     */
    private int jumpType = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    /**
     * Timestamps and flag for the current press; every ACTION_DOWN resets timeDown.
     */
    long timeMove;

    long timeDown;
    boolean isLongClick;

    float downX, downY, moveX, moveY;

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void onInitView() {
        super.onInitView();
        // look_flash sends "send" when type is 0 and "to" for any other value.
        type = getIntent().getIntExtra("type", 0);
        id = getIntent().getStringExtra("id");
        url = getIntent().getStringExtra("url");
        uid = getIntent().getStringExtra("uid");
        title = getIntent().getStringExtra("title");
        Log.d("sdasda", url);
        Glides.getInstance().load(mContext, url, image);

        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rl.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true for every event is what keeps MOVE and UP events coming for this
                // gesture after DOWN.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        Log.d("TAG", "onTouch: ACTION_DOWN");
                        timeDown = System.currentTimeMillis();
                        isLongClick = false;


                        break;

                    case MotionEvent.ACTION_MOVE:

                        timeMove = System.currentTimeMillis();
                        // Elapsed hold time since the press. For example, 1500 ms reveals the
                        // image, 3500 ms shows "4s" and 6500 ms closes the screen. A value exactly
                        // on a boundary, such as 2000, matches no branch and leaves the label as
                        // it was for that event.
                        long time = timeMove - timeDown;
                        if (time > 1000 && time < 2000) {
                            // The reveal and the request happen only if some move event lands
                            // inside the one-to-two-second window.
                            if (can == 0) {
                                ll.setVisibility(View.GONE);
                                image.setVisibility(View.VISIBLE);
                                timeTv.setText("6s");
                                can = 1;
                                look_flash();
                            }
                        } else if (time > 2000 && time < 3000) {
                            timeTv.setText("5s");

                        } else if (time > 3000 && time < 4000) {
                            timeTv.setText("4s");

                        } else if (time > 4000 && time < 5000) {
                            timeTv.setText("3s");

                        }
                        else if (time > 5000 && time < 6000) {
                            timeTv.setText("1s");

                        }
                        else if (time > 6000 && time < 7000) {
                            timeTv.setText("0s");
                            finish();
                        }

                        break;

                    case MotionEvent.ACTION_UP:

                        Log.d("TAG", "onTouch: ACTION_UP");


                        Log.d("TAG", "onTouch: ACTION_UP" + jumpType);


                        // Lifting the finger closes the screen at any point, before or after the
                        // reveal.
                        finish();

                        break;
                }

                return true;
            }
        });

    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case 4001://失败返回值

                hideProgress();
                // The cast and the message lookup are wrapped, so a missing or unexpected reply
                // object is only printed instead of ending the activity.
                try {
                    result = (NewsResponse<String>) msg.obj;
                    showMessage(result.getMsg().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }


                break;
            case 4002://成功返回值


                hideProgress();
                result = (NewsResponse<String>) msg.obj;
                // arg1 carries the request code that look_flash passes to UserApi.postMethod, so
                // only the view-report reply reaches this case.
                switch (msg.arg1) {
                    case 0x00000c00:
                        // Publishes type as text, for example "0" when this user sent the message.
                        mRxManager.post("see_flash", type + "");
                        jumpType = 1;

                        break;

                }

                break;
            default:

                break;

        }

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_look_flash;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Reports the message with this id as viewed, tagged "send" or "to" by type. The handler
     * receives the reply and routes it into handleMsg. The same code is passed for both
     * request-code arguments.
     */
    private void look_flash() {


        Map<String, String> map = new HashMap<>();
        map.put("msg_id", id);
        if (type == 0) {//0自己发送的，1别人发送来的
            map.put("type", "send");
        } else {
            map.put("type", "to");
        }
        UserApi.postMethod(handler, mContext, 0x00000c00, 0x00000c00, map, "http://www.app-host.example/api/flash/look", (BaseActivity) mContext);


    }

}
