/*
 * Abstract holder for a withdraw layout's views: an ImageView, two TextViews, a RecyclerView and a
 * plain View, which the constructor stores as public final fields in parameter order.
 */
package com.norritro.hhyb.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentFakeWithdrawBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final TextView topButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView bottomButton;
    /**
     * Typed as a plain View, so the subclass's cast accepts any view kind at that id.
     */
    @NonNull
    public final View coverView;

    protected FragmentFakeWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView backButton,
        TextView topButton,
        RecyclerView recyclerView,
        TextView bottomButton,
        View coverView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.topButton = topButton;
        this.recyclerView = recyclerView;
        this.bottomButton = bottomButton;
        this.coverView = coverView;
    }
}
