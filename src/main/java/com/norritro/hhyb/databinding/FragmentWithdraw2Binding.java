/*
 * Declares a binding for a layout with no named views and no variables, and only forwards the
 * constructor arguments to ViewDataBinding.
 */
package com.norritro.hhyb.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentWithdraw2Binding extends ViewDataBinding {

    protected FragmentWithdraw2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
