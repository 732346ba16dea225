/*
 * Abstract holder for a rules popup with an included header binding and an action TextView; the
 * protected constructor stores both in public final fields.
 */
package com.norritro.hhyb.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PopupRulerBinding extends ViewDataBinding {
    @NonNull
    public final IncludePopHeaderBinding header;
    @NonNull
    public final TextView btnAction;

    protected PopupRulerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        IncludePopHeaderBinding header,
        TextView btnAction) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.btnAction = btnAction;
    }
}
