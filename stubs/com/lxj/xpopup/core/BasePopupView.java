/* Stand-in for XPopup 1.x (not served here): only the members lalifa calls. */
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** Shows itself in a full-screen translucent Dialog: a dim backdrop (tap dismisses) around the content. */
public class BasePopupView extends FrameLayout {
    private Dialog dialog;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(0x7F000000);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected int getMaxWidth() {
        return 0;
    }

    protected int getMaxHeight() {
        return 0;
    }

    LayoutParams contentLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER);
    }

    protected void initPopupContent() {
        FrameLayout content = new FrameLayout(getContext()) {
            @Override
            protected void onMeasure(int widthSpec, int heightSpec) {
                super.onMeasure(clamp(widthSpec, getMaxWidth()), clamp(heightSpec, getMaxHeight()));
            }
        };
        content.setClickable(true);
        addView(content, contentLayoutParams());
        if (getImplLayoutId() != 0) LayoutInflater.from(getContext()).inflate(getImplLayoutId(), content, true);
    }

    private static int clamp(int spec, int max) {
        if (max <= 0) return spec;
        int mode = MeasureSpec.getMode(spec), size = MeasureSpec.getSize(spec);
        if (mode == MeasureSpec.UNSPECIFIED) return MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
        return MeasureSpec.makeMeasureSpec(Math.min(size, max), mode);
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    /**
     * The popup opens and closes at once with no animation here, whereas XPopup animates popups in
     * and out.
     */
    public BasePopupView show() {
        if (dialog != null) return this;
        if (!created) {
            created = true;
            initPopupContent();
            onCreate();
        }
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        final Dialog d = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        d.setContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        d.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface di) {
                closed(d);
            }
        });
        dialog = d;
        d.show();
        onShow();
        return this;
    }

    public void dismiss() {
        Dialog d = dialog;
        if (d == null) return;
        d.dismiss();
        closed(d);
    }

    private void closed(Dialog d) {
        if (dialog != d) return;
        dialog = null;
        onDismiss();
    }
}
