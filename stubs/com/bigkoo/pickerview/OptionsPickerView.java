/* Stand-in for Android-PickerView (com.bigkoo.pickerview, not served here): only the members lalifa calls. */
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.List;

/** show() opens a Dialog with one NumberPicker per level and cancel/confirm buttons; confirm reports the chosen indexes. */
public class OptionsPickerView<T> {
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String title = "";

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /**
         * Each styling setter here (line spacing, submit and cancel colors, title, button and
         * content text sizes, divider color and centered text color) returns the builder without
         * storing its value, so the dialog keeps platform defaults, whereas the library applies
         * these values to its wheels.
         */
        public Builder setLineSpacingMultiplier(float multiplier) {
            return this;
        }

        public Builder setSubmitColor(int color) {
            return this;
        }

        public Builder setCancelColor(int color) {
            return this;
        }

        public Builder setTitleSize(int size) {
            return this;
        }

        public Builder setSubCalSize(int size) {
            return this;
        }

        public Builder setContentTextSize(int size) {
            return this;
        }

        public Builder setTitleText(String title) {
            this.title = title;
            return this;
        }

        public Builder setDividerColor(int color) {
            return this;
        }

        public Builder setTextColorCenter(int color) {
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }

    private final Builder builder;
    private List<T> level1;
    private List<? extends List<T>> level2;
    private List<? extends List<? extends List<T>>> level3;

    private OptionsPickerView(Builder builder) {
        this.builder = builder;
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<T> options1, List<? extends List<T>> options2, List<? extends List<? extends List<T>>> options3) {
        level1 = options1;
        level2 = options2;
        level3 = options3;
    }

    public void show() {
        Context c = builder.context;
        LinearLayout body = new LinearLayout(c);
        final NumberPicker p1 = new NumberPicker(c), p2 = new NumberPicker(c), p3 = new NumberPicker(c);
        for (NumberPicker p : new NumberPicker[]{p1, p2, p3}) body.addView(p, new LinearLayout.LayoutParams(0, -2, 1));
        p2.setVisibility(level2 == null ? View.GONE : View.VISIBLE);
        p3.setVisibility(level3 == null ? View.GONE : View.VISIBLE);
        fill(p1, level1);
        NumberPicker.OnValueChangeListener relink = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (picker == p1 && level2 != null) fill(p2, at(level2, p1.getValue()));
                if (level3 != null) fill(p3, at(at(level3, p1.getValue()), p2.getValue()));
            }
        };
        p1.setOnValueChangedListener(relink);
        p2.setOnValueChangedListener(relink);
        relink.onValueChange(p1, 0, 0);
        dialog(c, builder.title, body, null, null, true, new Submit() {
            @Override
            public void onSubmit(View v) {
                if (builder.listener != null) builder.listener.onOptionsSelect(p1.getValue(), p2.getValue(), p3.getValue(), v);
            }
        }).show();
    }

    private static <E> E at(List<? extends E> list, int i) {
        return list == null || i >= list.size() ? null : list.get(i);
    }

    static void fill(NumberPicker p, List<?> items) {
        int n = items == null ? 0 : items.size();
        String[] shown = new String[Math.max(n, 1)];
        shown[0] = "";
        for (int i = 0; i < n; i++) shown[i] = String.valueOf(items.get(i));
        p.setDisplayedValues(null);
        p.setMinValue(0);
        p.setMaxValue(shown.length - 1);
        p.setDisplayedValues(shown);
        p.setWrapSelectorWheel(false);
    }

    interface Submit {
        void onSubmit(View v);
    }

    static Dialog dialog(Context c, String title, View body, String cancel, String submit, boolean outsideCancel, final Submit onSubmit) {
        final Dialog d = new Dialog(c);
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(c);
        Button no = new Button(c), ok = new Button(c);
        no.setText(cancel == null ? "取消" : cancel);
        ok.setText(submit == null ? "确定" : submit);
        TextView t = new TextView(c);
        t.setText(title);
        t.setGravity(android.view.Gravity.CENTER);
        bar.addView(no);
        bar.addView(t, new LinearLayout.LayoutParams(0, -2, 1));
        bar.addView(ok);
        root.addView(bar);
        root.addView(body);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmit.onSubmit(v);
                d.dismiss();
            }
        });
        d.setContentView(root);
        d.setCanceledOnTouchOutside(outsideCancel);
        return d;
    }
}
