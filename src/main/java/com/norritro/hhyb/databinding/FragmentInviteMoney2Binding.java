/*
 * Declares the public face of a view binding for an invite-money layout: ten views, including an
 * included header binding, are exposed as final fields, and the bound InviteMoneyViewModel is held
 * in mViewModel. FragmentInviteMoney2BindingImpl fills these fields from its mapped view array and
 * supplies setViewModel, which stores the model and schedules a rebind; getViewModel only reads
 * the field back.
 */
package com.norritro.hhyb.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.norritro.hhyb.business.invite.InviteMoneyViewModel;

public abstract class FragmentInviteMoney2Binding extends ViewDataBinding {
    @NonNull
    public final IncludeHeaderBinding header;
    @NonNull
    public final TextView incomeView;
    @NonNull
    public final TextView firstLimitView;
    @NonNull
    public final TextView secondLimitView;
    @NonNull
    public final TextView actionInvite;
    @NonNull
    public final TextView actionFriends;
    @NonNull
    public final TextView actionWithdraw;
    @NonNull
    public final TextView actionQrCode;
    @NonNull
    public final TextView actionCopy;
    @NonNull
    public final TextView actionRule;
    @Bindable
    protected InviteMoneyViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the base class tracks; the Impl passes
     * 12, one per observed LiveData.
     */
    protected FragmentInviteMoney2Binding(Object _bindingComponent, View _root, int _localFieldCount,
        IncludeHeaderBinding header,
        TextView incomeView,
        TextView firstLimitView,
        TextView secondLimitView,
        TextView actionInvite,
        TextView actionFriends,
        TextView actionWithdraw,
        TextView actionQrCode,
        TextView actionCopy,
        TextView actionRule) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.incomeView = incomeView;
        this.firstLimitView = firstLimitView;
        this.secondLimitView = secondLimitView;
        this.actionInvite = actionInvite;
        this.actionFriends = actionFriends;
        this.actionWithdraw = actionWithdraw;
        this.actionQrCode = actionQrCode;
        this.actionCopy = actionCopy;
        this.actionRule = actionRule;
    }

    /**
     * The Impl stores the model and marks every observed value dirty so the next pass re-reads all
     * of them.
     */
    public abstract void setViewModel(@Nullable InviteMoneyViewModel viewModel);

    @Nullable
    public InviteMoneyViewModel getViewModel() {
        return mViewModel;
    }
}
