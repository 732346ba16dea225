/*
 * Abstract holder for the about layout's views: an included title bar wrapped in
 * IncludeTitleBackBinding and two TextViews, stored as public final fields by the constructor.
 */
package com.norritro.hhyb.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentAboutBinding extends ViewDataBinding {
    /**
     * Null when the included title view is missing.
     */
    @NonNull
    public final IncludeTitleBackBinding appbar;
    @NonNull
    public final TextView tvVersion;
    @NonNull
    public final TextView ivBottom;

    protected FragmentAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        IncludeTitleBackBinding appbar,
        TextView tvVersion,
        TextView ivBottom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.tvVersion = tvVersion;
        this.ivBottom = ivBottom;
    }
}
