package com.fensazo.wsjtds.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that reports each scroll to a listener: state 1 while scrolling, 0 when back at
 * the top, with the current scroll position.
 */
public class MyScrollview extends ScrollView {
    private OnScrollListener listener;

    public MyScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(OnScrollListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            // t is the new scroll position from the top; only exactly 0 counts as back at the top.
            listener.onScroll(t == 0 ? 0 : 1, t);
        }
    }

    public interface OnScrollListener {
        void onScroll(int scrollState, int scrollY);
    }
}
