/*
 * Abstract holder for the install layout's views: a TextView, an InstallProgressView, an ImageView
 * and four more TextViews, all stored by the constructor as public final fields. The subclass
 * supplies them in this parameter order, so reordering parameters here means reordering its casts
 * too.
 */
package com.norritro.hhyb.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.norritro.hhyb.widget.InstallProgressView;

public abstract class FragmentFakeInstallBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvInstallState;
    /**
     * A project view type; the subclass casts slot 2 to it.
     */
    @NonNull
    public final InstallProgressView pbInstall;
    @NonNull
    public final ImageView lavSuccess;
    @NonNull
    public final TextView btnCancel;
    @NonNull
    public final TextView btnInstall;
    @NonNull
    public final TextView btnDone;
    @NonNull
    public final TextView btnRun;

    protected FragmentFakeInstallBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvInstallState,
        InstallProgressView pbInstall,
        ImageView lavSuccess,
        TextView btnCancel,
        TextView btnInstall,
        TextView btnDone,
        TextView btnRun) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvInstallState = tvInstallState;
        this.pbInstall = pbInstall;
        this.lavSuccess = lavSuccess;
        this.btnCancel = btnCancel;
        this.btnInstall = btnInstall;
        this.btnDone = btnDone;
        this.btnRun = btnRun;
    }
}
