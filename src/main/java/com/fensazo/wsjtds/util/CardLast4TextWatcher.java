/*
 * Every edit is reduced to its digits and then to the first four of them. The field's text is
 * replaced, and the cursor moved to the end, only when the result differs from what is there.
 */
package com.fensazo.wsjtds.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps a bank card's last-4 field to at most four digits.
 */
public class CardLast4TextWatcher implements TextWatcher {
    private EditText editText;

    public CardLast4TextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String digits = s.toString().replaceAll("[^0-9]", "");
        if (digits.length() > 4) {
            digits = digits.substring(0, 4);
        }
        if (!digits.equals(s.toString())) {
            // setText fires afterTextChanged again, but that second pass finds the text already
            // clean and changes nothing, so the watcher does not loop.
            editText.setText(digits);
            editText.setSelection(digits.length());
        }
    }
}
