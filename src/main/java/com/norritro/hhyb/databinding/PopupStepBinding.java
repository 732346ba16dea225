/*
 * Abstract holder for a step popup with an included step header binding, TextViews for progress,
 * two limits and a range, and a confirm TextView. The protected constructor takes views already
 * resolved by the subclass and stores each in a public final field. Callers then read or update
 * them directly, without further lookups.
 */
package com.norritro.hhyb.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PopupStepBinding extends ViewDataBinding {
    @NonNull
    public final IncludeStepHeaderBinding content;
    @NonNull
    public final TextView tvProgress;
    @NonNull
    public final TextView tvFirstLimit;
    @NonNull
    public final TextView tvSecondLimit;
    @NonNull
    public final TextView tvRange;
    @NonNull
    public final TextView btnConfirm;

    protected PopupStepBinding(Object _bindingComponent, View _root, int _localFieldCount,
        IncludeStepHeaderBinding content,
        TextView tvProgress,
        TextView tvFirstLimit,
        TextView tvSecondLimit,
        TextView tvRange,
        TextView btnConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.tvProgress = tvProgress;
        this.tvFirstLimit = tvFirstLimit;
        this.tvSecondLimit = tvSecondLimit;
        this.tvRange = tvRange;
        this.btnConfirm = btnConfirm;
    }
}
