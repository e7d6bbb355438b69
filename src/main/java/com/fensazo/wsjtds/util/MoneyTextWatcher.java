/*
 * Only afterTextChanged does any work. It finds the first dot and then either puts a 0 before it
 * or cuts the text after the allowed number of decimals. It edits the Editable in place.
 */
package com.fensazo.wsjtds.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps an amount field to a number with at most two decimals (or setDigits), and turns a
 * leading "." into "0.".
 */
public class MoneyTextWatcher<T extends EditText> implements TextWatcher {
    private final T editText;
    private int digits = 2;

    public MoneyTextWatcher(T editText) {
        this.editText = editText;
    }

    public MoneyTextWatcher<T> setDigits(int digits) {
        this.digits = digits;
        return this;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        int dot = text.indexOf('.');
        if (dot == 0) {
            // Inserting into s fires afterTextChanged again. The dot is then at index 1, so the
            // second branch applies: ".567" becomes "0.567" and then "0.56".
            s.insert(0, "0");
        } else if (dot > 0 && text.length() - dot - 1 > digits) {
            // With digits 2, "3.14159" has its dot at 1, so every character from index 4 on is
            // dropped, leaving "3.14".
            s.delete(dot + digits + 1, text.length());
            editText.setSelection(s.length());
        }
    }
}
