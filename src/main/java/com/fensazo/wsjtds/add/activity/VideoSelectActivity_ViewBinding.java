/*
 * Looks up each of VideoSelectActivity's views in the given source, writes them into the
 * activity's fields, and sends clicks on the title, album row, back icon and start label to the
 * activity's onClick. It keeps its own references to those four views so unbind can detach their
 * listeners. After unbind the activity's fields are null, and a second unbind throws.
 */
package com.fensazo.wsjtds.add.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.wsjtds.R;
import com.gtdev5.geetolsdk.mylibrary.widget.PressedTextView;

/**
 * Binds VideoSelectActivity's annotated fields and click handlers to its views, and releases them
 * in unbind().
 */
public class VideoSelectActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; that null is also the "already cleared" marker.
     */
    private VideoSelectActivity target;

    private View viewTitle;

    private View viewAllVideo;

    private View viewBack;

    private View viewStart;

    public VideoSelectActivity_ViewBinding(VideoSelectActivity target) {
        // The whole window's decor view is searched, so the activity's layout must be set before
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    public VideoSelectActivity_ViewBinding(final VideoSelectActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent; the description text names the field and
        // method that needed the view in that error.
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'mTitleText' and method 'onClick'");
        target.mTitleText = Utils.castView(view, R.id.tv_title, "field 'mTitleText'", TextView.class);
        viewTitle = view;
        // DebouncingOnClickListener drops further clicks that arrive before its reset runs on the
        // main thread, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // findRequiredViewAsType finds and casts in one step, and fails with the field's name if
        // the view has a different type.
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
        // iv_back has a click handler only, with no field on the activity.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onClick'");
        target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", PressedTextView.class);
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
        // Copied to a local before the field is cleared, so the activity's fields can still be
        // nulled below.
        VideoSelectActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these stops the activity from keeping its views after unbinding.
        target.mTitleText = null;
        target.mVideosRecyclerView = null;
        target.mVideoCountText = null;
        target.mSelectRecyclerView = null;
        target.mAlbumLayout = null;
        target.mAlbumRecyclerView = null;
        target.mNoDataLayout = null;
        target.mPermissionText = null;
        target.tvStart = null;

        // Each anonymous listener holds the target, so removing them keeps the views from holding
        // on to the activity.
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
