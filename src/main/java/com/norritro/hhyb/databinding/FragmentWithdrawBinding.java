/*
 * Exposes the withdraw screen's views: a header include, balance and record text views, a
 * RecyclerView and the withdraw button. It also holds a bindable WithdrawViewModel. The subclass
 * supplies the views in its constructor and implements setViewModel, which stores the model and
 * schedules a rebind. getViewModel only returns the last stored model.
 */
package com.norritro.hhyb.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.norritro.hhyb.business.withdraw.WithdrawViewModel;

public abstract class FragmentWithdrawBinding extends ViewDataBinding {
    @NonNull
    public final IncludeWithdrawHeaderBinding header;
    @NonNull
    public final TextView tvBalance;
    @NonNull
    public final TextView tvRecord;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView btnWithdraw;
    /**
     * Written by the subclass's setViewModel and read in executeBindings. It stays null until a
     * model is set.
     */
    @Bindable
    protected WithdrawViewModel mViewModel;

    protected FragmentWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
        IncludeWithdrawHeaderBinding header,
        TextView tvBalance,
        TextView tvRecord,
        RecyclerView recyclerView,
        TextView btnWithdraw) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.tvBalance = tvBalance;
        this.tvRecord = tvRecord;
        this.recyclerView = recyclerView;
        this.btnWithdraw = btnWithdraw;
    }

    /**
     * Implementations must store the model in mViewModel and mark it dirty. Otherwise the view is
     * not rebound when the model is replaced.
     */
    public abstract void setViewModel(@Nullable WithdrawViewModel viewModel);

    @Nullable
    public WithdrawViewModel getViewModel() {
        return mViewModel;
    }
}
