/*
 * Shows the result of a WeChat Pay request. onCreate creates the IWXAPI and hands it the launching
 * intent, onNewIntent does the same for later intents, and the SDK calls back into onReq or
 * onResp. onInitView finds the views and sets up the title bar. onResp acts only on pay responses:
 * it writes the outcome into the result views, posts events on success, and finishes the activity
 * in every branch.
 */
package com.zalrenix.lalifa.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrenix.base.util.LogUtil;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.base.BaseActivity;
import com.zalrenix.lalifa.weight.MyTitleView;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果页
 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {
	
	private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";
	
    /**
     * Created in onCreate and reused by onNewIntent.
     */
    private IWXAPI api;
    
    private TextView tv;
    private String payTypeStr;
    private int pay_type;
    private MyTitleView mMyTitleView;
    private ImageView iv_succ_or_fail;
    private TextView tv_succ_or_fail;
    private TextView tv_desc;
    private Button btn_operate;
    
	@Override
	protected void onInitView() {
		super.onInitView();
		findViews();
        setListeners();
	}

    /**
     * Starts at 10000, a value that onResp also treats as success. Every pay response overwrites
     * it with resp.errCode.
     */
    private int error_code = 10000;
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
        // Passing this activity as the handler routes the parsed intent to onReq or onResp.
        api.handleIntent(getIntent(), this);
    }

    /**
     * 初始化控件
     */
    protected void findViews() {
        tv = (TextView) findViewById(R.id.tv_wxpay_result);

        mMyTitleView = (MyTitleView) findViewById(R.id.top_title);
        mMyTitleView.setBgColor(2, this);

        mMyTitleView.setVisibility(View.VISIBLE);
        mMyTitleView.setTitle("支付结果");
        // The back button on the title bar closes the activity.
        mMyTitleView.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
            	WXPayEntryActivity.this.finish();
            }
        });
        mMyTitleView.setLeftBackGround(R.drawable.back_black);
        mMyTitleView.setRightButtonVisibility(View.INVISIBLE);
        
        iv_succ_or_fail = (ImageView) findViewById(R.id.iv_succ_or_fail);
        tv_succ_or_fail = (TextView) findViewById(R.id.tv_succ_or_fail);
        tv_desc = (TextView) findViewById(R.id.tv_desc);
        btn_operate = (Button) findViewById(R.id.btn_operate);
        // The description stays hidden until a cancel or failure result shows it.
        tv_desc.setVisibility(View.GONE);
    }

    /**
     * 回调监听设置
     */
    protected void setListeners() {
    }
    @Override
    protected int getLayoutResource() {
        return R.layout.common_pay_result;
    }

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent so getIntent returns the newest one instead of the launching
		// one.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// Responses of any other type are ignored.
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			error_code = resp.errCode;
            // errCode 0 takes this success branch and -2 takes the cancel branch. Any other code,
            // such as -1, falls through to the failure branch.
            if (error_code == 0 || error_code == 10000) {
                tv_succ_or_fail.setText("支付成功");
                tv_desc.setVisibility(View.GONE);
                iv_succ_or_fail.setBackgroundResource(R.drawable.pay_success);
                // Posts the same "cg" payload under two keys, "wxpay" and "COIN", on the base
                // class's mRxManager.
                mRxManager.post("wxpay", "cg");
                mRxManager.post("COIN", "cg");
                LogUtil.showLog("支付成功回调","支付成功回调"+error_code);
                finish();
            }
            else if (error_code == -2) {
                tv_succ_or_fail.setText("支付取消");
                tv_desc.setText("您的支付取消了，请返回重新支付！");
                tv_desc.setVisibility(View.VISIBLE);
                finish();
            }else{
                tv_desc.setVisibility(View.VISIBLE);
                tv_desc.setText("sorry!您的支付失败了，可能是由于您的卡内余额不足等原因!请返回选择其他方式进行支付");
                tv_succ_or_fail.setText("支付失败");
                finish();
            }
		}
	}
	/**
	 * Only delegates to the base finish.
	 */
	@Override
	public void finish() {
		super.finish();
	}

    /**
     * 刷新或完成
     */
	private void refreshOrFinish() {
	}
}
