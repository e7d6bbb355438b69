package com.jwenfeng.library.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for jwenfeng's PullToRefreshLayout (own code written from the app's calls, not the
 * library's source). Wraps one content view. Pulling down at the content's top calls refresh();
 * pulling up at its end shows the footer view and calls loadMore() until finishLoadMore().
 */
public class PullToRefreshLayout extends FrameLayout {
    private final int touchSlop;
    private boolean canRefresh = true;
    private boolean canLoadMore = true;
    private View footerView;
    private BaseRefreshListener refreshListener;
    private float downY;
    private boolean pulled;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setCanRefresh(boolean canRefresh) {
        this.canRefresh = canRefresh;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    /** The footer sits at the bottom, hidden while nothing loads. */
    public void setFooterView(View footer) {
        if (footerView != null) {
            removeView(footerView);
        }
        footerView = footer;
        footer.setVisibility(GONE);
        addView(footer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void setRefreshListener(BaseRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void finishLoadMore() {
        if (footerView != null) {
            footerView.setVisibility(GONE);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View content = getChildAt(0);
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pulled = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !pulled
                && refreshListener != null && content != null && content != footerView) {
            float dy = ev.getY() - downY;
            if (dy < -touchSlop && canLoadMore && !content.canScrollVertically(1)) {
                pulled = true;
                if (footerView != null) {
                    footerView.setVisibility(VISIBLE);
                }
                refreshListener.loadMore();
            } else if (dy > touchSlop && canRefresh && !content.canScrollVertically(-1)) {
                pulled = true;
                // A refresh here shows no header and needs no finishRefresh(), unlike jwenfeng's
                // layout, which shows its header view until finishRefresh() is called.
                refreshListener.refresh();
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
