/*
 * Connects VideoShiftActivity's annotated fields to views found by id and sends clicks on four of
 * those views to its onClick. The constructor searches the given source view, or the window's
 * decor view by default, and fails if a required id is missing or has the wrong type. It keeps the
 * clicked views so unbind can detach their listeners. unbind then clears everything, and it works
 * only once.
 */
package com.fensazo.wsjtds.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.wsjtds.R;

public class VideoShiftActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value marks the bindings as already
     * cleared.
     */
    private VideoShiftActivity target;

    /**
     * Held only so unbind can remove the title's click listener.
     */
    private View viewTitle;

    private View viewAllVideo;

    private View viewBack;

    private View viewStart;

    /**
     * Binds against the activity's decor view, so setContentView must already have been called.
     */
    public VideoShiftActivity_ViewBinding(VideoShiftActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VideoShiftActivity_ViewBinding(final VideoShiftActivity target, View source) {
        this.target = target;

        View view;
        // The title is both a bound field and a click source, so one lookup serves both.
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'mTitleText' and method 'onClick'");
        target.mTitleText = Utils.castView(view, R.id.tv_title, "field 'mTitleText'", TextView.class);
        viewTitle = view;
        // A debouncing listener drops a tap that follows another click too closely, so quick
        // double taps on start do not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mVideosRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mVideosRecyclerView'", RecyclerView.class);
        target.mVideoCountText = Utils.findRequiredViewAsType(source, R.id.tv_video_count, "field 'mVideoCountText'", TextView.class);
        target.mSelectRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_show, "field 'mSelectRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.rl_all_video, "field 'mAlbumLayout' and method 'onClick'");
        target.mAlbumLayout = Utils.castView(view, R.id.rl_all_video, "field 'mAlbumLayout'", RelativeLayout.class);
        viewAllVideo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mAlbumRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_all_video, "field 'mAlbumRecyclerView'", RecyclerView.class);
        target.mNoDataLayout = Utils.findRequiredViewAsType(source, R.id.rl_permissions_view, "field 'mNoDataLayout'", RelativeLayout.class);
        target.mPermissionText = Utils.findRequiredViewAsType(source, R.id.tv_permission, "field 'mPermissionText'", TextView.class);
        // The back and start views have no fields; they are found only to attach click listeners.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_start, "method 'onClick'");
        viewStart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        VideoShiftActivity target = this.target;
        // A second unbind throws IllegalStateException instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleText = null;
        target.mVideosRecyclerView = null;
        target.mVideoCountText = null;
        target.mSelectRecyclerView = null;
        target.mAlbumLayout = null;
        target.mAlbumRecyclerView = null;
        target.mNoDataLayout = null;
        target.mPermissionText = null;

        // Removing listeners drops the references they hold to the activity.
        viewTitle.setOnClickListener(null);
        viewTitle = null;
        viewAllVideo.setOnClickListener(null);
        viewAllVideo = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewStart.setOnClickListener(null);
        viewStart = null;
    }
}
