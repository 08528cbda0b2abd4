/*
 * A ClickableSpan that recolours its text with R.color.zi992, drops the underline and forwards
 * each click to the given listener.
 */
package com.zalrenix.lalifa.weight.explidtext;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.zalrenix.lalifa.R;

/**
 * A tappable @name in a text: coloured, not underlined, handing the tap to the listener.
 */
public class Clickable extends ClickableSpan {
    private final Context context;
    private final View.OnClickListener listener;

    public Clickable(Context context, View.OnClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onClick(View widget) {
        // The listener must be non-null, since it is called without a check.
        listener.onClick(widget);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(context.getResources().getColor(R.color.zi992));
        ds.setUnderlineText(false);
    }
}
