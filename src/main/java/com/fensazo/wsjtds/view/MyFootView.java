/*
 * A centred "加载中..." text with 12 dp of padding above and below, made in code with no layout file.
 */
package com.fensazo.wsjtds.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Footer of the pull-to-refresh list while more is loading.
 */
public class MyFootView extends TextView {

    public MyFootView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // Density turns 12 dp into pixels and the cast drops the fraction; at a density of 2.75
        // that is 12 × 2.75 = 33 px.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        setText("加载中...");
    }
}
