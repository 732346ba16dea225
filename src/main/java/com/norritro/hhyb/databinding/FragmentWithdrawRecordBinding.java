/*
 * Declares the views of the withdraw-record layout: an empty-state image, a nested
 * IncludePopModuleTypeBinding title bar, a SmartRefreshLayout wrapping a RecyclerView, and a title
 * TextView. Like the withdraw screen it carries a bindable WithdrawViewModel. A subclass sets the
 * model and rebinds, and getViewModel returns whatever was last stored.
 */
package com.norritro.hhyb.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.norritro.hhyb.business.withdraw.WithdrawViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentWithdrawRecordBinding extends ViewDataBinding {
    @NonNull
    public final ImageView emptyView;
    @NonNull
    public final IncludePopModuleTypeBinding titleBar;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvTitle;
    /**
     * Null until setViewModel is called. It is typed as the same model class as the withdraw
     * screen.
     */
    @Bindable
    protected WithdrawViewModel mViewModel;

    /**
     * Takes the views in layout order and keeps only the ones exposed as fields. titleBar comes
     * from bind on the include view or, when that view is absent, as null.
     */
    protected FragmentWithdrawRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView emptyView,
        IncludePopModuleTypeBinding titleBar,
        SmartRefreshLayout refreshLayout,
        RecyclerView recyclerView,
        Space space,
        TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.titleBar = titleBar;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
    }

    /**
     * Subclasses store the model in mViewModel and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable WithdrawViewModel viewModel);

    @Nullable
    public WithdrawViewModel getViewModel() {
        return mViewModel;
    }
}
