/*
 * Holds typed references to this fragment layout's views: a nested IncludeTitleBarBinding for the
 * title area and two TextViews. The constructor passes the binding component, root view and
 * observable-slot count on to ViewDataBinding, then stores the views. A subclass looks the views
 * up and supplies them.
 */
package com.norritro.hhyb.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentUnregisteredBinding extends ViewDataBinding {
    @NonNull
    public final IncludeTitleBarBinding titleLayout;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView confirmButton;

    protected FragmentUnregisteredBinding(Object _bindingComponent, View _root, int _localFieldCount,
        IncludeTitleBarBinding titleLayout,
        TextView contentText,
        TextView confirmButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleLayout = titleLayout;
        this.contentText = contentText;
        this.confirmButton = confirmButton;
    }
}
