/*
 * Abstract holder for the splash layout's views: a ConstraintLayout root, two ImageViews, a
 * FrameLayout and an included layout wrapped in IncludeLoadingBinding. The subclass finds these
 * views and hands them to the constructor, which stores them in public final fields.
 */
package com.norritro.hhyb.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySplashBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout splashRoot;
    @NonNull
    public final ImageView ivSplash;
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final ImageView bottomLogo;
    /**
     * Null when the included view is missing, despite the annotation.
     */
    @NonNull
    public final IncludeLoadingBinding loading;

    protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout splashRoot,
        ImageView ivSplash,
        FrameLayout adContainer,
        ImageView bottomLogo,
        IncludeLoadingBinding loading) {
        super(_bindingComponent, _root, _localFieldCount);
        this.splashRoot = splashRoot;
        this.ivSplash = ivSplash;
        this.adContainer = adContainer;
        this.bottomLogo = bottomLogo;
        this.loading = loading;
    }
}
