/*
 * Builds a reusable title bar by inflating a layout and adding it as the only child of this
 * LinearLayout, with a left text view, a centre title and two right text views. init wires click
 * handlers that look up the listener fields when a click happens, so setLeftBtnListener and the
 * other setters work whether they are called before or after construction. setBgColor applies one
 * of nine numbered presets that combine the bar background, the text colour of all four text
 * views, a bottom divider and a status-bar spacer. The spacer is sized and shown only when
 * StatusBarUtil reports support; otherwise the presets ask StatusBarUtil to adjust the activity's
 * status bar.
 */
package com.zalrenix.lalifa.weight;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrenix.base.control.StatusBarUtil;
import com.zalrenix.lalifa.R;

public class MyTitleView extends LinearLayout {

    /**
     * Kept so that init and setBgColor can reach the inflater and resources after construction.
     */
    private Context mContext;
    public TextView iv_left;
    public TextView iv_right;
    public TextView iv_right2;
    public TextView tv_title;
    private LinearLayout top_title;
    public RelativeLayout relative;
    /**
     * Bottom divider of the bar; only setBgColor shows or hides it.
     */
    private View lines;
    /**
     * Spacer above the bar that stands in for the status bar; init sets its height and setBgColor
     * toggles it.
     */
    public View viewTop;

    public MyTitleView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public MyTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        context.getTheme();
        init();
    }

    public void init() {
        // Inflating with a null parent drops the layout params of the XML root, so the
        // MATCH_PARENT by WRAP_CONTENT params passed to addView below decide its size.
        View view = LayoutInflater.from(mContext).inflate(R.layout.my_title_view, null);
        iv_left = view.findViewById(R.id.iv_left);
        iv_right = view.findViewById(R.id.iv_right);
        iv_right2 = view.findViewById(R.id.iv_right2);
        tv_title = view.findViewById(R.id.tv_title);

        top_title = view.findViewById(R.id.top_title);
        relative = view.findViewById(R.id.relative);
        lines = view.findViewById(R.id.lines);
        viewTop = view.findViewById(R.id.viewTopStatus);
        // The left listener fires on clicks anywhere in the container with id relative, not only
        // on iv_left.
        relative.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (leftBtnListener != null) {
                    leftBtnListener.onLeftBtnClick();
                }

            }
        });
        iv_right.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rightBtnListener != null) {
                    rightBtnListener.onRightBtnClick();
                }

            }
        });
        iv_right2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (right2BtnListener != null) {
                    right2BtnListener.onRight2BtnClick();
                }

            }
        });

        // When supported, the spacer's height becomes the status bar height. Otherwise it keeps
        // the height from the layout file. The params object is changed in place and then set
        // again so that the view lays itself out anew.
        if (StatusBarUtil.isSupportStatusBarFontChange()) {
            viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mContext);
            viewTop.setLayoutParams(viewTop.getLayoutParams());
        }

        LinearLayout.LayoutParams params = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(view, params);
    }

    /**
     * code selects a preset from 1 to 9, and any other value changes nothing. activity is used
     * only by StatusBarUtil.setStatusShow: in case 5 always, and in cases 2, 3, 4, 6 and 7 only
     * when status-bar font change is not supported. For example, code 4 on a device with support
     * gives a white bar, colorPrimary text, a visible divider and a visible spacer.
     */
    public void setBgColor(int code, AppCompatActivity activity) {
        Resources resource = mContext.getResources();
        // The colours are read as ColorStateList so that one object can be passed to every
        // setTextColor call below.
        ColorStateList csl_white = resource.getColorStateList(R.color.white);
        ColorStateList csl_black = resource.getColorStateList(R.color.abc_black);
        ColorStateList csl_primary = resource.getColorStateList(R.color.colorPrimary);
        switch (code) {
            case 1:
                //主题色背景字体白色   不带底部边线
                top_title.setBackgroundResource(R.color.colorPrimary);
                tv_title.setTextColor(csl_white);
                iv_left.setTextColor(csl_white);
                iv_right.setTextColor(csl_white);
                iv_right2.setTextColor(csl_white);
                lines.setVisibility(GONE);
                viewTop.setVisibility(VISIBLE);
                break;
            case 2:
                //白色背景
                top_title.setBackgroundResource(R.color.white);
                tv_title.setTextColor(csl_black);
                iv_left.setTextColor(csl_black);
                iv_right.setTextColor(csl_black);
                iv_right2.setTextColor(csl_black);
                lines.setVisibility(VISIBLE);
                if (StatusBarUtil.isSupportStatusBarFontChange()) {
                    viewTop.setVisibility(VISIBLE);
                } else {
                    viewTop.setVisibility(GONE);
                    StatusBarUtil.setStatusShow(activity);
                }
                break;
            case 3:
                //白背景字体黑色   不带底部边线
                top_title.setBackgroundResource(R.color.white);
                tv_title.setTextColor(csl_black);
                iv_left.setTextColor(csl_black);
                iv_right.setTextColor(csl_black);
                iv_right2.setTextColor(csl_black);
                lines.setVisibility(GONE);
                if (StatusBarUtil.isSupportStatusBarFontChange()) {
                    viewTop.setVisibility(VISIBLE);
                } else {
                    viewTop.setVisibility(GONE);
                    StatusBarUtil.setStatusShow(activity);
                }
                break;
            case 4:
                //白背景字体主题色   带底部边线
                top_title.setBackgroundResource(R.color.white);
                tv_title.setTextColor(csl_primary);
                iv_left.setTextColor(csl_primary);
                iv_right.setTextColor(csl_primary);
                iv_right2.setTextColor(csl_primary);
                lines.setVisibility(VISIBLE);
                if (StatusBarUtil.isSupportStatusBarFontChange()) {
                    viewTop.setVisibility(VISIBLE);
                } else {
                    viewTop.setVisibility(GONE);
                    StatusBarUtil.setStatusShow(activity);
                }
                break;
            // Unlike the other presets, this one never changes the bar background, so the bar
            // keeps whatever background it already had. The spacer is always hidden here.
            case 5:
                //全屏字体白色  不透明  不带底部边线
                tv_title.setTextColor(csl_white);
                iv_left.setTextColor(csl_white);
                iv_right.setTextColor(csl_white);
                iv_right2.setTextColor(csl_white);
                lines.setVisibility(GONE);
                viewTop.setVisibility(GONE);
                StatusBarUtil.setStatusShow(activity);
                break;
            case 6:
                //全屏字体白色  透明  不带底部边线
                tv_title.setTextColor(csl_white);
                iv_left.setTextColor(csl_white);
                iv_right.setTextColor(csl_white);
                iv_right2.setTextColor(csl_white);
                lines.setVisibility(GONE);
                if (StatusBarUtil.isSupportStatusBarFontChange()) {
                    viewTop.setVisibility(VISIBLE);
                } else {
                    viewTop.setVisibility(GONE);
                    StatusBarUtil.setStatusShow(activity);
                }
                top_title.setBackgroundResource(R.color.transparent);
                break;
            case 7:
                //全屏字体黑色  透明  不带底部边线
                tv_title.setTextColor(csl_black);
                iv_left.setTextColor(csl_black);
                iv_right.setTextColor(csl_black);
                iv_right2.setTextColor(csl_black);
                lines.setVisibility(GONE);
                if (StatusBarUtil.isSupportStatusBarFontChange()) {
                    viewTop.setVisibility(VISIBLE);
                } else {
                    viewTop.setVisibility(GONE);
                    StatusBarUtil.setStatusShow(activity);
                }

                top_title.setBackgroundResource(R.color.transparent);
                break;
            // The spacer is hidden without calling StatusBarUtil, so the system status bar is left
            // as it is.
            case 8:
                //统一字体白色  透明  不带底部边线
                tv_title.setTextColor(csl_white);
                iv_left.setTextColor(csl_white);
                iv_right.setTextColor(csl_white);
                iv_right2.setTextColor(csl_white);
                lines.setVisibility(GONE);
                //状态栏保持原来正常显示 透明
                viewTop.setVisibility(GONE);
                top_title.setBackgroundResource(R.color.transparent);
                break;
            // Same colours and divider as case 3, but the spacer is always hidden and
            // StatusBarUtil is never called.
            case 9:
                //白背景字体黑色   不带底部边线
                top_title.setBackgroundResource(R.color.white);
                tv_title.setTextColor(csl_black);
                iv_left.setTextColor(csl_black);
                iv_right.setTextColor(csl_black);
                iv_right2.setTextColor(csl_black);
                lines.setVisibility(GONE);
                //状态栏保持原来正常显示 透明
                viewTop.setVisibility(GONE);
                break;
        }
    }

    /**
     * A null title leaves the current text unchanged, while an empty string clears it.
     */
    public void setTitle(String title) {
        if (title != null) {
            tv_title.setText(title);
        }
    }

    /**
     * A size of 0 is ignored. Any other value goes to TextView.setTextSize(float), which treats it
     * as scaled pixels.
     */
    public void setTitleSize(float size) {
        if (size != 0) {
            tv_title.setTextSize(size);
        }
    }

    /**
     * Same rule as setTitleSize: 0 leaves the right button's text size unchanged.
     */
    public void setRightSize(float size) {
        if (size != 0) {
            iv_right.setTextSize(size);
        }
    }

    /**
     * Takes a resolved colour value, not a resource id, and overrides whatever colour setBgColor
     * gave the title.
     */
    public void setTitleTextColor(int color) {
        tv_title.setTextColor(color);
    }

    public void setLeftBackGround(int resourceId) {
        if (iv_left != null) {
            iv_left.setBackgroundResource(resourceId);
        }

    }

    public void setLeftTxt(String txt) {
        if (iv_left != null) {
            iv_left.setText(txt);
        }
    }

    public void setMiddleBackGround(int resourceId) {
        if (tv_title != null) {
            tv_title.setBackgroundResource(resourceId);
        }
    }

    public void setRightBackGround(int resourceId) {
        if (iv_right != null) {
            iv_right.setBackgroundResource(resourceId);
        }

    }

    public void setRight2BackGround(int resourceId) {
        if (iv_right2 != null) {
            iv_right2.setBackgroundResource(resourceId);
        }

    }

    public void setRightText(String text) {
        if (iv_right != null) {
            iv_right.setText(text);
        }
    }

    /**
     * Passing false stops iv_right from reporting clicks, so rightBtnListener is no longer called
     * until true is passed again.
     */
    public void setRightClick(boolean canClick) {
        if (iv_right != null) {
            iv_right.setClickable(canClick);
        }
    }

    public void setRight2Text(String text) {
        if (iv_right2 != null) {
            iv_right2.setText(text);
        }
    }

    /**
     * Replaces the bar background that setBgColor set; a later setBgColor call can replace it
     * again.
     */
    public void setTopTitleGround(int resource) {
        if (top_title != null) {
            top_title.setBackgroundResource(resource);
        }
    }


    /**
     * GONE is turned into INVISIBLE, so the button stays hidden but keeps its space and the title
     * does not shift. For example, passing GONE results in INVISIBLE, while VISIBLE and INVISIBLE
     * pass through unchanged.
     */
    public void setLeftButtonVisibility(int visibility) {
        if (visibility == GONE) {
            visibility = View.INVISIBLE;
        }
        iv_left.setVisibility(visibility);
    }

    /**
     * GONE becomes INVISIBLE here too, keeping the right button's space in the layout.
     */
    public void setRightButtonVisibility(int visibility) {
        if (visibility == GONE) {
            visibility = View.INVISIBLE;
        }
        iv_right.setVisibility(visibility);
    }

    /**
     * Same GONE-to-INVISIBLE mapping as the other two buttons.
     */
    public void setRight2ButtonVisibility(int visibility) {
        if (visibility == GONE) {
            visibility = View.INVISIBLE;
        }
        iv_right2.setVisibility(visibility);
    }

    /**
     * Takes a colour value and recolours only iv_right, overriding the preset colour for that
     * button.
     */
    public void setRightColor(int color) {
        iv_right.setTextColor(color);
    }

    /**
     * Read by the click handler on relative each time it fires, so a null value makes those clicks
     * do nothing.
     */
    private LeftBtnListener leftBtnListener;

    public LeftBtnListener getLeftBtnListener() {
        return leftBtnListener;
    }

    public void setLeftBtnListener(LeftBtnListener leftBtnListener) {
        this.leftBtnListener = leftBtnListener;
    }

    public interface LeftBtnListener {
        void onLeftBtnClick();
    }


    /**
     * Called from the click handler on iv_right; null means right clicks are ignored.
     */
    private RightBtnListener rightBtnListener;

    public RightBtnListener getRightBtnListener() {
        return rightBtnListener;
    }

    public void setRightBtnListener(RightBtnListener rightBtnListener) {
        this.rightBtnListener = rightBtnListener;
    }

    public interface RightBtnListener {
        void onRightBtnClick();
    }


    private RightTxtListener rightTxtListener;

    public RightTxtListener getRightTxtListener() {
        return rightTxtListener;
    }

    public void setRightTxtListener(RightTxtListener rightTxtListener) {
        this.rightTxtListener = rightTxtListener;
    }

    public interface RightTxtListener {
        void onRightTxtClick();
    }


    /**
     * Called from the click handler on iv_right2; null means those clicks are ignored.
     */
    private Right2BtnListener right2BtnListener;

    public Right2BtnListener getRight2BtnListener() {
        return right2BtnListener;
    }

    public void setRight2BtnListener(Right2BtnListener right2BtnListener) {
        this.right2BtnListener = right2BtnListener;
    }

    public interface Right2BtnListener {
        void onRight2BtnClick();
    }
}
