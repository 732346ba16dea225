/*
 * Declares the public face of a view binding for a second invite-money layout: a title-bar binding
 * and twelve TextViews are exposed as final fields, and the bound InviteMoneyViewModel is kept in
 * mViewModel. FragmentInviteMoneyBindingImpl builds these fields from its mapped view array and
 * implements setViewModel so that storing a new model forces every observed value to be re-read.
 */
package com.norritro.hhyb.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.norritro.hhyb.business.invite.InviteMoneyViewModel;

public abstract class FragmentInviteMoneyBinding extends ViewDataBinding {
    @NonNull
    public final IncludeTitleBarBinding titleBar;
    @NonNull
    public final TextView incomeText;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView withdrawButton;
    @NonNull
    public final TextView inviteButton;
    @NonNull
    public final TextView shareButton;
    @NonNull
    public final TextView friendsButton;
    /**
     * Receives the view mapped from R.id.layout_friends, which the Impl casts to TextView, so that
     * view must be a TextView in the layout or construction throws ClassCastException.
     */
    @NonNull
    public final TextView friendsCard;
    @NonNull
    public final TextView qrButton;
    @NonNull
    public final TextView rulesButton;
    @NonNull
    public final TextView ruleButton;
    @NonNull
    public final TextView exchangeButton;
    @NonNull
    public final TextView explainButton;
    @Bindable
    protected InviteMoneyViewModel mViewModel;

    /**
     * The Impl passes 14 as _localFieldCount, one slot per LiveData it observes, and passes null
     * for titleBar if slot 1 of its mapped array is empty.
     */
    protected FragmentInviteMoneyBinding(Object _bindingComponent, View _root, int _localFieldCount,
        IncludeTitleBarBinding titleBar,
        TextView incomeText,
        TextView amountText,
        TextView withdrawButton,
        TextView inviteButton,
        TextView shareButton,
        TextView friendsButton,
        TextView friendsCard,
        TextView qrButton,
        TextView rulesButton,
        TextView ruleButton,
        TextView exchangeButton,
        TextView explainButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.incomeText = incomeText;
        this.amountText = amountText;
        this.withdrawButton = withdrawButton;
        this.inviteButton = inviteButton;
        this.shareButton = shareButton;
        this.friendsButton = friendsButton;
        this.friendsCard = friendsCard;
        this.qrButton = qrButton;
        this.rulesButton = rulesButton;
        this.ruleButton = ruleButton;
        this.exchangeButton = exchangeButton;
        this.explainButton = explainButton;
    }

    public abstract void setViewModel(@Nullable InviteMoneyViewModel viewModel);

    @Nullable
    public InviteMoneyViewModel getViewModel() {
        return mViewModel;
    }
}
