/*
 * Declares the profile screen's view handles and its one bindable variable, a ProfileViewModel,
 * which a concrete subclass must accept through setViewModel. Fragment code reads the public final
 * fields to reach individual rows and switches. The subclass observes the view model's data and
 * writes it into views that have no public field here. The header field holds a nested binding for
 * an included layout rather than a plain view.
 */
package com.norritro.hhyb.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.norritro.hhyb.business.profile.ProfileViewModel;
import com.norritro.hhyb.widget.MSwitch;

public abstract class FragmentProfileBinding extends ViewDataBinding {
    @NonNull
    public final IncludeHeaderBinding header;
    @NonNull
    public final TextView nicknameText;
    @NonNull
    public final TextView loginItem;
    @NonNull
    public final TextView inviteItem;
    @NonNull
    public final TextView fillCodeItem;
    @NonNull
    public final TextView bindItem;
    @NonNull
    public final TextView withdrawItem;
    @NonNull
    public final TextView cashItem;
    @NonNull
    public final TextView walletItem;
    @NonNull
    public final TextView feedbackItem;
    @NonNull
    public final TextView customerItem;
    @NonNull
    public final TextView privacyItem;
    @NonNull
    public final TextView userAgreementItem;
    @NonNull
    public final TextView aboutItem;
    @NonNull
    public final TextView unregisterItem;
    @NonNull
    public final TextView logoutItem;
    @NonNull
    public final MSwitch soundSwitch;
    @NonNull
    public final MSwitch gameVoiceSwitch;
    @NonNull
    public final MSwitch gameVibrateSwitch;
    /**
     * Written by setViewModel in the subclass and returned unchanged by getViewModel; it stays
     * null until a view model is set.
     */
    @Bindable
    protected ProfileViewModel mViewModel;

    /**
     * Each argument goes to the field of the same name. Most are TextView, so the subclass must
     * pass them in declared order: a mismatch would compile but point fields at the wrong rows.
     */
    protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
        IncludeHeaderBinding header,
        TextView nicknameText,
        TextView loginItem,
        TextView inviteItem,
        TextView fillCodeItem,
        TextView bindItem,
        TextView withdrawItem,
        TextView cashItem,
        TextView walletItem,
        TextView feedbackItem,
        TextView customerItem,
        TextView privacyItem,
        TextView userAgreementItem,
        TextView aboutItem,
        TextView unregisterItem,
        TextView logoutItem,
        MSwitch soundSwitch,
        MSwitch gameVoiceSwitch,
        MSwitch gameVibrateSwitch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.nicknameText = nicknameText;
        this.loginItem = loginItem;
        this.inviteItem = inviteItem;
        this.fillCodeItem = fillCodeItem;
        this.bindItem = bindItem;
        this.withdrawItem = withdrawItem;
        this.cashItem = cashItem;
        this.walletItem = walletItem;
        this.feedbackItem = feedbackItem;
        this.customerItem = customerItem;
        this.privacyItem = privacyItem;
        this.userAgreementItem = userAgreementItem;
        this.aboutItem = aboutItem;
        this.unregisterItem = unregisterItem;
        this.logoutItem = logoutItem;
        this.soundSwitch = soundSwitch;
        this.gameVoiceSwitch = gameVoiceSwitch;
        this.gameVibrateSwitch = gameVibrateSwitch;
    }

    /**
     * The implementation stores the view model, marks it dirty, notifies property id 1 and
     * requests a rebind. Null is accepted and leaves every bound value null on the next pass.
     */
    public abstract void setViewModel(@Nullable ProfileViewModel viewModel);

    @Nullable
    public ProfileViewModel getViewModel() {
        return mViewModel;
    }
}
