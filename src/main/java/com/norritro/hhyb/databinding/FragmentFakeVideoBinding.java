/*
 * Abstract holder for a video layout's views: an IjkVideoPlayer, two ImageViews, two TextViews and
 * a ProgressBar, stored by the constructor as public final fields in the order its parameters list
 * them.
 */
package com.norritro.hhyb.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.norritro.hhyb.business.market.IjkVideoPlayer;

public abstract class FragmentFakeVideoBinding extends ViewDataBinding {
    /**
     * Cast from slot 1 in the subclass.
     */
    @NonNull
    public final IjkVideoPlayer videoPlayer;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final TextView tvHint;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * Named after the view id mTvSkipTime, which the subclass maps to slot 6.
     */
    @NonNull
    public final TextView mTvSkipTime;

    protected FragmentFakeVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        IjkVideoPlayer videoPlayer,
        ImageView ivBack,
        ImageView ivClose,
        TextView tvHint,
        ProgressBar progressBar,
        TextView mTvSkipTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.videoPlayer = videoPlayer;
        this.ivBack = ivBack;
        this.ivClose = ivClose;
        this.tvHint = tvHint;
        this.progressBar = progressBar;
        this.mTvSkipTime = mTvSkipTime;
    }
}
