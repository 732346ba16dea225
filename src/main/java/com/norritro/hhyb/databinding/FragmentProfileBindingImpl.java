/*
 * Drives the profile screen from a ProfileViewModel. setViewModel, or a change in any of five
 * observed LiveData strings, sets a bit in mDirtyFlags and requests a rebind. executeBindings then
 * snapshots and clears those bits, re-reads only the LiveData whose bits are set, and writes the
 * values into one ImageView and four TextViews. Those five views have no id, so they live in
 * private fields here, while the nineteen id-mapped views go to the parent. LiveData slot n in
 * onFieldChange sets bit 1 << n.
 */
package com.norritro.hhyb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.invite.InviteBindingAdapters;
import com.norritro.hhyb.R;

public class FragmentProfileBindingImpl extends FragmentProfileBinding {
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Index 0 is the root and 20 to 24 are the unnamed bound views, so the id-mapped slots run
        // from 1 to 19 and must match the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.nickname_text, 2);
        sViewsWithIds.put(R.id.btn_login, 3);
        sViewsWithIds.put(R.id.invite_item, 4);
        sViewsWithIds.put(R.id.item_fill_code, 5);
        sViewsWithIds.put(R.id.bind_item, 6);
        sViewsWithIds.put(R.id.btn_withdraw, 7);
        sViewsWithIds.put(R.id.btn_get_cash, 8);
        sViewsWithIds.put(R.id.wallet_item, 9);
        sViewsWithIds.put(R.id.btn_feedback, 10);
        sViewsWithIds.put(R.id.customer_item, 11);
        sViewsWithIds.put(R.id.privacy_item, 12);
        sViewsWithIds.put(R.id.user_agreement_item, 13);
        sViewsWithIds.put(R.id.about_item, 14);
        sViewsWithIds.put(R.id.btn_unregister, 15);
        sViewsWithIds.put(R.id.logout_item, 16);
        sViewsWithIds.put(R.id.sound_switch, 17);
        sViewsWithIds.put(R.id.game_voice_switch, 18);
        sViewsWithIds.put(R.id.game_vibrate_switch, 19);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView20;
    @NonNull
    private final android.widget.TextView mboundView21;
    @NonNull
    private final android.widget.TextView mboundView22;
    @NonNull
    private final android.widget.TextView mboundView23;
    @NonNull
    private final android.widget.TextView mboundView24;

    public FragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
    }

    private FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of LiveData slots, 0 to 4, used by onFieldChange and
        // updateLiveDataRegistration. The header is wrapped by IncludeHeaderBinding.bind only when
        // slot 1 holds a view; otherwise it is passed as null.
        super(bindingComponent, root, 5
            , (bindings[1] != null) ? IncludeHeaderBinding.bind((View) bindings[1]) : null
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (com.norritro.hhyb.widget.MSwitch) bindings[17]
            , (com.norritro.hhyb.widget.MSwitch) bindings[18]
            , (com.norritro.hhyb.widget.MSwitch) bindings[19]);
        // Each unnamed view's tag is cleared once the view is taken from its slot. setRootTag then
        // ties the root to this binding, and invalidateAll queues the first full pass.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView20 = (android.widget.ImageView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x40 is the invalidate-all bit, and every rebind mask in executeBindings includes
            // it. The next pass therefore re-reads all five LiveData and rewrites all five views.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 1 is the only variable accepted; any other id returns false. A value that is not a
        // ProfileViewModel fails the cast with a ClassCastException.
        if (1 == variableId) {
            setViewModel((com.norritro.hhyb.business.profile.ProfileViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.norritro.hhyb.business.profile.ProfileViewModel ViewModel) {
        // Bit 0x20 is in all five rebind masks. Replacing the view model therefore re-reads every
        // LiveData and moves each registration to the new object's LiveData.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 photoUrl, 1 nickName, 2
        // userId, 3 statusLive, 4 userGrade. Any other slot returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhotoUrl((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelNickName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelUserId((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelStatusLive((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelUserGrade((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPhotoUrl(androidx.lifecycle.LiveData<java.lang.String> ViewModelPhotoUrl, int fieldId) {
        // Only fieldId 0, the whole-value change, sets the slot's bit and returns true to ask for
        // a rebind. The other four handlers repeat this with bits 0x2, 0x4, 0x8 and 0x10.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNickName(androidx.lifecycle.LiveData<java.lang.String> ViewModelNickName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserId(androidx.lifecycle.LiveData<java.lang.String> ViewModelUserId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatusLive(androidx.lifecycle.LiveData<java.lang.String> ViewModelStatusLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserGrade(androidx.lifecycle.LiveData<java.lang.String> ViewModelUserGrade, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A change arriving during the pass then sets
        // a fresh bit for another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> viewModelPhotoUrl = null;
        java.lang.String viewModelPhotoUrlGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelNickName = null;
        java.lang.String viewModelNickNameGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelUserId = null;
        java.lang.String viewModelUserIdGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelStatusLive = null;
        java.lang.String viewModelStatusLiveGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelUserGrade = null;
        java.lang.String viewModelUserGradeGetValue = null;
        // The view model is read once into a local, so every branch below uses the same object.
        com.norritro.hhyb.business.profile.ProfileViewModel viewModel = mViewModel;

        // 0x7f is the union of all seven bits. Each inner mask is 0x40 | 0x20 plus one LiveData
        // bit; for example, 0x61 = 0x40 | 0x20 | 0x1.
        if ((dirtyFlags & 0x7fL) != 0) {
            // If only nickName fired, dirtyFlags is 0x2, so this block is skipped and only the
            // 0x62 block runs. A 0x20 from setViewModel passes all five.
            if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModel != null) {
                        viewModelPhotoUrl = viewModel.getPhotoUrl();
                    }
                    // Registration runs even when the getter gave null, so with no view model,
                    // slot 0's earlier registration is dropped and the value stays null.
                    updateLiveDataRegistration(0, viewModelPhotoUrl);
                    if (viewModelPhotoUrl != null) {
                        viewModelPhotoUrlGetValue = viewModelPhotoUrl.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                    if (viewModel != null) {
                        viewModelNickName = viewModel.getNickName();
                    }
                    updateLiveDataRegistration(1, viewModelNickName);
                    if (viewModelNickName != null) {
                        viewModelNickNameGetValue = viewModelNickName.getValue();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                    if (viewModel != null) {
                        viewModelUserId = viewModel.getUserId();
                    }
                    updateLiveDataRegistration(2, viewModelUserId);
                    if (viewModelUserId != null) {
                        viewModelUserIdGetValue = viewModelUserId.getValue();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                    if (viewModel != null) {
                        viewModelStatusLive = viewModel.getStatusLive();
                    }
                    updateLiveDataRegistration(3, viewModelStatusLive);
                    if (viewModelStatusLive != null) {
                        viewModelStatusLiveGetValue = viewModelStatusLive.getValue();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                    if (viewModel != null) {
                        viewModelUserGrade = viewModel.getUserGrade();
                    }
                    updateLiveDataRegistration(4, viewModelUserGrade);
                    if (viewModelUserGrade != null) {
                        viewModelUserGradeGetValue = viewModelUserGrade.getValue();
                    }
            }
        }
        // Both adapters get the same ImageView and photoUrl value, in this order. The value is
        // null when the view model or its LiveData is null.
        if ((dirtyFlags & 0x61L) != 0) {
            InviteBindingAdapters.bindHideIfNullOrEmpty(this.mboundView20, viewModelPhotoUrlGetValue);
            InviteBindingAdapters.bindSwitchInvite(this.mboundView20, viewModelPhotoUrlGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // Receives null when there is no view model or no value yet, as do the three TextViews
            // below.
            this.mboundView21.setText(viewModelNickNameGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.mboundView22.setText(viewModelUserIdGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.mboundView23.setText(viewModelStatusLiveGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            this.mboundView24.setText(viewModelUserGradeGetValue);
        }
    }

    /**
     * This initializer runs after the super constructor returns, and the constructor's
     * invalidateAll call replaces it with 0x40.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.photoUrl
        flag 1 (0x2L): viewModel.nickName
        flag 2 (0x4L): viewModel.userId
        flag 3 (0x8L): viewModel.statusLive
        flag 4 (0x10L): viewModel.userGrade
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
