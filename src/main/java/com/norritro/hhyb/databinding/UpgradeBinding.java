/*
 * Holds the upgrade dialog's views: close and download images, version and description texts, and
 * a progress bar. The generated subclass finds them by id and passes them in this order;
 * _localFieldCount is the number of observed fields, which the subclass gives as 0.
 */
package com.norritro.hhyb.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class UpgradeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView upgradeClose;
    @NonNull
    public final TextView tvVersion;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ImageView upgradeDownload;

    protected UpgradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView upgradeClose,
        TextView tvVersion,
        TextView tvDesc,
        ProgressBar progressBar,
        ImageView upgradeDownload) {
        super(_bindingComponent, _root, _localFieldCount);
        this.upgradeClose = upgradeClose;
        this.tvVersion = tvVersion;
        this.tvDesc = tvDesc;
        this.progressBar = progressBar;
        this.upgradeDownload = upgradeDownload;
    }
}
