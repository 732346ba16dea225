/*
 * Abstract holder for a logout popup that exposes a close ImageView, an included title binding and
 * a logout TextView. Subclasses pass the already-resolved views to the protected constructor,
 * which stores them in public final fields.
 */
package com.norritro.hhyb.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PopupLogoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final IncludePopModuleBinding dialogTitle;
    @NonNull
    public final TextView btnLogout;

    protected PopupLogoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivClose,
        IncludePopModuleBinding dialogTitle,
        TextView btnLogout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.dialogTitle = dialogTitle;
        this.btnLogout = btnLogout;
    }
}
