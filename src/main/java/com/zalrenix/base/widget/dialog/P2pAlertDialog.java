package com.zalrenix.base.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A plain alert: title, message, an optional input field and up to two buttons.
 */
public class P2pAlertDialog {
    private final Dialog dialog;
    private final TextView title, msg;
    private final EditText edt;
    private final Button positive, negative;

    public P2pAlertDialog(Context context) {
        dialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        title = new TextView(context);
        msg = new TextView(context);
        edt = new EditText(context);
        positive = new Button(context);
        negative = new Button(context);
        for (View v : new View[]{title, msg, edt, negative, positive}) root.addView(v);
        msg.setVisibility(View.GONE);
        edt.setVisibility(View.GONE);
        positive.setVisibility(View.GONE);
        negative.setVisibility(View.GONE);
        dialog.setContentView(root);
    }

    public P2pAlertDialog builder() {
        return this;
    }

    public P2pAlertDialog setTitle(String text) {
        title.setText(text);
        return this;
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public void setCancelBtn(boolean show) {
        negative.setEnabled(show);
    }

    public void setMsg(String text) {
        msg.setText(text);
        msg.setVisibility(View.VISIBLE);
    }

    public void setInput(boolean input) {
        edt.setVisibility(input ? View.VISIBLE : View.GONE);
    }

    public void setInputHint(boolean input) {
        setInput(input);
    }

    public void setEdt(String hint) {
        edt.setHint(hint);
    }

    public void setEdtContent(String content) {
        edt.setText(content);
    }

    public String getEdt() {
        return edt.getText().toString();
    }

    public P2pAlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        return button(positive, text, listener);
    }

    public P2pAlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        return button(negative, text, listener);
    }

    private P2pAlertDialog button(Button b, String text, View.OnClickListener listener) {
        b.setText(text);
        b.setOnClickListener(listener);
        b.setVisibility(b == negative && !b.isEnabled() ? View.GONE : View.VISIBLE);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
