/*
 * Abstract holder for a tips layout with a message TextView and a confirm TextView; the protected
 * constructor stores both already-resolved views in public final fields for direct access.
 */
package com.norritro.hhyb.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RealNameTipsBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvTips;
    @NonNull
    public final TextView btnConfirm;

    protected RealNameTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvTips,
        TextView btnConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTips = tvTips;
        this.btnConfirm = btnConfirm;
    }
}
