/*
 * Trims what the user types into an EditText so it reads as an amount: it keeps at most digits
 * decimals, turns a lone dot into "0.", and allows a leading 0 to be followed only by a dot.
 */
package com.zalrenix.lalifa.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 控制输入金钱文本
 */
public class MoneyTextWatcher implements TextWatcher {
    private EditText editText;
    /**
     * Sets the number of decimals allowed after the dot, which is 2 unless setDigits changes it.
     */
    private int digits = 2;

    public MoneyTextWatcher(EditText editText) {
        this.editText = editText;
    }

    /**
     * 设置精度值, 最多保留小数点后几位
     */
    public MoneyTextWatcher setDigits(int digits) {
        this.digits = digits;
        return this;
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Cuts surplus decimals: "12.345" with digits 2 has its dot at index 2, so the code keeps
        // the first 2+2+1 characters, "12.34", and moves the cursor to the end.
        if (s.toString().contains(".") && s.length() - 1 - s.toString().indexOf(".") > digits) {
            s = s.toString().subSequence(0,
                    s.toString().indexOf(".") + digits + 1);
            editText.setText(s);
            editText.setSelection(s.length());
        }

        if (s.toString().trim().substring(0).equals(".")) {
            s = "0" + s;
            editText.setText(s);
            editText.setSelection(2);
        }

        if (s.toString().startsWith("0")
                && s.toString().trim().length() > 1) {
            if (!s.toString().substring(1, 2).equals(".")) {
                editText.setText(s.subSequence(0, 1));
                editText.setSelection(1);
                return;
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
