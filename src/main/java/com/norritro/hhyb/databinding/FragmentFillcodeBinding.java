/*
 * Abstract holder for the fill-code layout's views: an included title bar wrapped in
 * IncludeTitleBackBinding, an EditText and a TextView, stored as public final fields by the
 * constructor.
 */
package com.norritro.hhyb.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentFillcodeBinding extends ViewDataBinding {
    /**
     * Null if the included title view is absent.
     */
    @NonNull
    public final IncludeTitleBackBinding titleBar;
    @NonNull
    public final EditText etCode;
    @NonNull
    public final TextView btnConfirm;

    protected FragmentFillcodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        IncludeTitleBackBinding titleBar,
        EditText etCode,
        TextView btnConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.etCode = etCode;
        this.btnConfirm = btnConfirm;
    }
}
