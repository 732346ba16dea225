/*
 * Abstract holder for a QR-code popup that exposes an included header binding, the QR ImageView
 * and an action TextView. Its protected constructor takes views already resolved by the subclass
 * and stores them in public final fields.
 */
package com.norritro.hhyb.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PopupQrcodeBinding extends ViewDataBinding {
    @NonNull
    public final IncludePopModuleBinding header;
    @NonNull
    public final ImageView ivQrCode;
    @NonNull
    public final TextView btnAction;

    protected PopupQrcodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        IncludePopModuleBinding header,
        ImageView ivQrCode,
        TextView btnAction) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.ivQrCode = ivQrCode;
        this.btnAction = btnAction;
    }
}
