package com.zalrenix.base.widget;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Countdown for a "send code" button: shows the seconds left and disables the view until the end,
 * then restores its text, colour and enabled state. A colour resource of 0 keeps the view's colour.
 */
public class TimeCountTextViewUtil extends CountDownTimer {

    private final TextView mView;
    private final Activity mActivity;
    private final int mCountingColor;
    private final int mFinishColor;
    private CharSequence mText;
    private ColorStateList mColors;
    private boolean mCounting;

    public TimeCountTextViewUtil(TextView view, long millisInFuture, long countDownInterval, Activity activity,
                                 int countingColor, int finishColor) {
        super(millisInFuture, countDownInterval);
        mView = view;
        mActivity = activity;
        mCountingColor = countingColor;
        mFinishColor = finishColor;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (!mCounting) {
            mCounting = true;
            mText = mView.getText();
            mColors = mView.getTextColors();
            mView.setEnabled(false);
            if (mCountingColor != 0) {
                mView.setTextColor(mActivity.getResources().getColor(mCountingColor));
            }
        }
        mView.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    /**
     * Also called by the screens to reset the view early; does nothing when not counting.
     */
    @Override
    public void onFinish() {
        if (!mCounting) {
            return;
        }
        mCounting = false;
        mView.setText(mText);
        mView.setEnabled(true);
        if (mFinishColor != 0) {
            mView.setTextColor(mActivity.getResources().getColor(mFinishColor));
        } else {
            mView.setTextColor(mColors);
        }
    }
}
