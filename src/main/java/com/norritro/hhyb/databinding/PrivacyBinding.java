/*
 * Base class for a layout with no exposed child views; the constructor only hands its arguments to
 * ViewDataBinding.
 */
package com.norritro.hhyb.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PrivacyBinding extends ViewDataBinding {

    protected PrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
