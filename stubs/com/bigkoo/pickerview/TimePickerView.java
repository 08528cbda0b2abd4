/* Stand-in for Android-PickerView (com.bigkoo.pickerview, not served here): only the members lalifa calls. */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

/** show() opens a Dialog with a NumberPicker for each field setType enables (year..second); confirm reports the date, kept within setRangDate. */
public class TimePickerView {
    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};
        private String cancel, submit;
        private String[] labels = new String[6];
        private boolean outsideCancel = true;
        private Calendar start, end;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setCancelText(String text) {
            cancel = text;
            return this;
        }

        public Builder setSubmitText(String text) {
            submit = text;
            return this;
        }

        /**
         * Content and title sizes, button colors, line spacing and centered labels are ignored in
         * this stub, while the library applies them to its wheels.
         */
        public Builder setContentSize(int size) {
            return this;
        }

        public Builder setTitleSize(int size) {
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            outsideCancel = cancelable;
            return this;
        }

        public Builder setSubmitColor(int color) {
            return this;
        }

        public Builder setCancelColor(int color) {
            return this;
        }

        public Builder setLineSpacingMultiplier(float multiplier) {
            return this;
        }

        /**
         * In this stub the range bounds only the year picker, and a date outside it is moved to
         * the nearest bound on confirm, whereas the library limits its wheels to the range.
         */
        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            start = startDate;
            end = endDate;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final Builder b;

    private TimePickerView(Builder builder) {
        b = builder;
    }

    private Calendar clamp(Calendar c) {
        if (b.start != null && c.before(b.start)) c.setTimeInMillis(b.start.getTimeInMillis());
        if (b.end != null && c.after(b.end)) c.setTimeInMillis(b.end.getTimeInMillis());
        return c;
    }

    public void show() {
        Context c = b.context;
        final Calendar initial = clamp(Calendar.getInstance());
        final NumberPicker[] pickers = new NumberPicker[6];
        LinearLayout body = new LinearLayout(c);
        for (int i = 0; i < 6; i++) {
            NumberPicker p = pickers[i] = new NumberPicker(c);
            int value = initial.get(FIELDS[i]) + (i == 1 ? 1 : 0);
            p.setMinValue(i == 0 ? (b.start != null ? b.start.get(Calendar.YEAR) : 1900) : i <= 2 ? 1 : 0);
            p.setMaxValue(i == 0 ? (b.end != null ? b.end.get(Calendar.YEAR) : 2100) : i == 1 ? 12 : i == 2 ? initial.getActualMaximum(Calendar.DAY_OF_MONTH) : i == 3 ? 23 : 59);
            p.setValue(value);
            boolean shown = b.type == null || i >= b.type.length || b.type[i];
            p.setVisibility(shown ? View.VISIBLE : View.GONE);
            body.addView(p, new LinearLayout.LayoutParams(0, -2, 1));
            if (shown && b.labels[i] != null && b.labels[i].length() > 0) {
                TextView label = new TextView(c);
                label.setText(b.labels[i]);
                body.addView(label);
            }
        }
        NumberPicker.OnValueChangeListener days = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                Calendar m = Calendar.getInstance();
                m.clear();
                m.set(pickers[0].getValue(), pickers[1].getValue() - 1, 1);
                pickers[2].setMaxValue(m.getActualMaximum(Calendar.DAY_OF_MONTH));
            }
        };
        pickers[0].setOnValueChangedListener(days);
        pickers[1].setOnValueChangedListener(days);
        OptionsPickerView.dialog(c, "", body, b.cancel, b.submit, b.outsideCancel, new OptionsPickerView.Submit() {
            @Override
            public void onSubmit(View v) {
                Calendar r = Calendar.getInstance();
                r.clear();
                r.set(pickers[0].getValue(), pickers[1].getValue() - 1, pickers[2].getValue(), pickers[3].getValue(), pickers[4].getValue(), pickers[5].getValue());
                if (b.listener != null) b.listener.onTimeSelect(clamp(r).getTime(), v);
            }
        }).show();
    }
}
