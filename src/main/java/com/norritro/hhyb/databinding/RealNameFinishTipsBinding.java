/*
 * Abstract holder for a completion-tips layout with a single confirm TextView, which the protected
 * constructor stores in a public final field.
 */
package com.norritro.hhyb.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RealNameFinishTipsBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnConfirm;

    protected RealNameFinishTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView btnConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
    }
}
