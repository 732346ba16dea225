/*
 * Holds the forced-upgrade layout's views: a cancel image, a description, a progress bar, a
 * download image and a confirm text. The generated subclass looks them up by id and hands them
 * over in this constructor order. Each field is final and never null.
 */
package com.norritro.hhyb.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class UpgradeMustBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgCancel;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ImageView btnDownload;
    @NonNull
    public final TextView tvConfirmAlertDialog;

    protected UpgradeMustBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imgCancel,
        TextView tvDesc,
        ProgressBar progressBar,
        ImageView btnDownload,
        TextView tvConfirmAlertDialog) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgCancel = imgCancel;
        this.tvDesc = tvDesc;
        this.progressBar = progressBar;
        this.btnDownload = btnDownload;
        this.tvConfirmAlertDialog = tvConfirmAlertDialog;
    }
}
