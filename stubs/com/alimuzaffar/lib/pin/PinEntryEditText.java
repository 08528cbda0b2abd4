/* Stand-in for PinEntryEditText 1.x (com.alimuzaffar.lib.pin, not served for the support library): only the members
 * lalifa calls. An EditText that reports the PIN once the typed text reaches its length (android:maxLength, default 4). */
package com.alimuzaffar.lib.pin;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.EditText;

public class PinEntryEditText extends EditText {
    public interface OnPinEnteredListener {
        void onPinEntered(CharSequence str);
    }

    private OnPinEnteredListener listener;

    public PinEntryEditText(Context context) { this(context, null); }

    public PinEntryEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (pinLength() < 0) {
            InputFilter[] filters = java.util.Arrays.copyOf(getFilters(), getFilters().length + 1);
            filters[filters.length - 1] = new InputFilter.LengthFilter(4);
            setFilters(filters);
        }
    }

    public void setOnPinEnteredListener(OnPinEnteredListener listener) { this.listener = listener; }

    private int pinLength() {
        for (InputFilter filter : getFilters())
            if (filter instanceof InputFilter.LengthFilter) return ((InputFilter.LengthFilter) filter).getMax();
        return -1;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (listener != null && lengthAfter > 0 && text.length() == pinLength()) listener.onPinEntered(text);
    }
}
