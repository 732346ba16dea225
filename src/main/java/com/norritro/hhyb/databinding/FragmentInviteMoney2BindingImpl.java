/*
 * Binds an InviteMoneyViewModel's twelve String LiveData values onto a LinearLayout-rooted screen:
 * ten id-bearing views fill the base class's public fields, while twelve private views at array
 * slots 11–22 receive the data. Each LiveData is observed in local slot 0–11; a change sets that
 * slot's bit in mDirtyFlags through onFieldChange and schedules a rebind. setViewModel sets 0x1000
 * and invalidateAll sets 0x2000, and every group mask contains both. executeBindings snapshots and
 * clears the flags, re-reads the LiveData whose masks match, re-registers their observers, then
 * writes text or calls InviteBindingAdapters.
 */
package com.norritro.hhyb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.invite.InviteBindingAdapters;
import com.norritro.hhyb.R;

public class FragmentInviteMoney2BindingImpl extends FragmentInviteMoney2Binding {
    /**
     * Maps the ten layout ids to slots 1–10 of the array mapBindings fills; slot 0 is the root and
     * slots 11–22 are located by mapBindings through their binding tags, which is why 23 is passed
     * as the array size.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.income_view, 2);
        sViewsWithIds.put(R.id.first_limit_view, 3);
        sViewsWithIds.put(R.id.second_limit_view, 4);
        sViewsWithIds.put(R.id.action_invite, 5);
        sViewsWithIds.put(R.id.action_friends, 6);
        sViewsWithIds.put(R.id.action_withdraw, 7);
        sViewsWithIds.put(R.id.action_qr_code, 8);
        sViewsWithIds.put(R.id.copy_invite_link, 9);
        sViewsWithIds.put(R.id.action_rule, 10);
    }
    /**
     * Private views that receive bound values: the root at slot 0, TextViews for plain text and
     * ImageViews for the image adapters; none is reachable from outside this class.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.ImageView mboundView13;
    @NonNull
    private final android.widget.ImageView mboundView14;
    @NonNull
    private final android.widget.ImageView mboundView15;
    @NonNull
    private final android.widget.ImageView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.TextView mboundView21;
    @NonNull
    private final android.widget.TextView mboundView22;

    public FragmentInviteMoney2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the views into a 23-slot array before the private constructor runs, so the
        // casts there can index it directly; a view of another type at a slot throws
        // ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
    }

    private FragmentInviteMoney2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of LiveData observer slots, matching local ids 0–11 used in
        // onFieldChange and executeBindings; the header include is bound only when slot 1 was
        // found, otherwise the header field is null.
        super(bindingComponent, root, 12
            , (bindings[1] != null) ? IncludeHeaderBinding.bind((View) bindings[1]) : null
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each tag is cleared after mapBindings has used it for lookup; only the root receives the
        // binding's own tag, through setRootTag below.
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.ImageView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.ImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        setRootTag(root);
        // Seeds the dirty bits so the first pass reads every LiveData and registers every observer
        // even if no model is ever set; with no model, the text views receive null.
        invalidateAll();
    }

    /**
     * Replaces, rather than ORs, the flags with 0x2000 (flag 13); since every group mask in
     * executeBindings contains 0x2000, this alone makes all twelve groups run, so single-field
     * bits it drops are still covered.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, including the all-ones start value; executeBindings zeroes the
     * flags at its start, so this turns false as soon as a pass begins.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Generic entry by variable id: only id 1 is accepted and routed to setViewModel; any other id
     * returns false and changes nothing. null passes the cast, and an object of another type
     * throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (1 == variableId) {
            setViewModel((com.norritro.hhyb.business.invite.InviteMoneyViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * Stores the model first, then sets flag 12 (0x1000) under the lock; because every group mask
     * contains 0x1000, the next pass re-fetches all twelve LiveData from the new model and moves
     * each observer off the old one. notifyPropertyChanged(1) informs property listeners and
     * requestRebind schedules the pass.
     */
    @Override
    public void setViewModel(@Nullable com.norritro.hhyb.business.invite.InviteMoneyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Called by the base class when an observed LiveData emits; localFieldId is the slot given to
     * updateLiveDataRegistration, so case n must stay in step with registration n in
     * executeBindings. A true result asks the base class for a rebind; an unknown slot returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInviteCodeLive((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelNicknameLive((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPhotoUrlLive((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelFriend0ImageLive((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelFriend1ImageLive((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelFriend2ImageLive((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelFriend0Name((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelFriend1Name((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelFriendCountTextLive((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelFriendCountLabelLive((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelValidConditionHintLive((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelRuleTextLive((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-value change LiveData reports, counts. Bit 0x1 matches mask 0x3001
     * alone, so the next pass re-reads just the invite code and updates mboundView11.
     */
    private boolean onChangeViewModelInviteCodeLive(androidx.lifecycle.LiveData<java.lang.String> ViewModelInviteCodeLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 matches only mask 0x3002: a nickname change refreshes mboundView12 and leaves the
     * other views untouched.
     */
    private boolean onChangeViewModelNicknameLive(androidx.lifecycle.LiveData<java.lang.String> ViewModelNicknameLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 selects mask 0x3004, which reruns both image adapters on mboundView13 with the photo
     * URL value.
     */
    private boolean onChangeViewModelPhotoUrlLive(androidx.lifecycle.LiveData<java.lang.String> ViewModelPhotoUrlLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bits 0x8, 0x10 and 0x20, here and in the next two methods, each drive one bindSwitchInvite
     * call, on mboundView14, 15 and 16 respectively.
     */
    private boolean onChangeViewModelFriend0ImageLive(androidx.lifecycle.LiveData<java.lang.String> ViewModelFriend0ImageLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFriend1ImageLive(androidx.lifecycle.LiveData<java.lang.String> ViewModelFriend1ImageLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFriend2ImageLive(androidx.lifecycle.LiveData<java.lang.String> ViewModelFriend2ImageLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Friend-name slots 6 and 7 hold MutableLiveData, cast accordingly in onFieldChange; bit 0x40
     * refreshes mboundView17 and 0x80, set by the next method, refreshes mboundView18.
     */
    private boolean onChangeViewModelFriend0Name(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFriend0Name, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFriend1Name(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFriend1Name, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bits 0x100 and 0x200, here and in the next method, refresh mboundView19 with the count text
     * and mboundView20 with the count label.
     */
    private boolean onChangeViewModelFriendCountTextLive(androidx.lifecycle.LiveData<java.lang.String> ViewModelFriendCountTextLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFriendCountLabelLive(androidx.lifecycle.LiveData<java.lang.String> ViewModelFriendCountLabelLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 refreshes mboundView21; the rule-text method below uses 0x800, the highest
     * LiveData bit, for mboundView22.
     */
    private boolean onChangeViewModelValidConditionHintLive(androidx.lifecycle.LiveData<java.lang.String> ViewModelValidConditionHintLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRuleTextLive(androidx.lifecycle.LiveData<java.lang.String> ViewModelRuleTextLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes mDirtyFlags under the lock, so a LiveData change arriving mid-pass sets a
     * fresh bit and triggers another pass instead of being lost. Each group runs when its mask
     * matches: bit n for LiveData n, plus 0x1000 and 0x2000, which are in every mask. Example:
     * flags 0x2 give 0x2 & 0x3002 != 0 but 0x2 & 0x3001 == 0, so only the nickname is re-read and
     * mboundView12 set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> viewModelInviteCodeLive = null;
        java.lang.String viewModelInviteCodeLiveGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelNicknameLive = null;
        java.lang.String viewModelNicknameLiveGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPhotoUrlLive = null;
        java.lang.String viewModelPhotoUrlLiveGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelFriend0ImageLive = null;
        java.lang.String viewModelFriend0ImageLiveGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelFriend1ImageLive = null;
        java.lang.String viewModelFriend1ImageLiveGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelFriend2ImageLive = null;
        java.lang.String viewModelFriend2ImageLiveGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFriend0Name = null;
        java.lang.String viewModelFriend0NameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFriend1Name = null;
        java.lang.String viewModelFriend1NameGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelFriendCountTextLive = null;
        java.lang.String viewModelFriendCountTextLiveGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelFriendCountLabelLive = null;
        java.lang.String viewModelFriendCountLabelLiveGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelValidConditionHintLive = null;
        java.lang.String viewModelValidConditionHintLiveGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelRuleTextLive = null;
        java.lang.String viewModelRuleTextLiveGetValue = null;
        // Read once into a local so every group in this pass uses the same model even if
        // setViewModel runs meanwhile.
        com.norritro.hhyb.business.invite.InviteMoneyViewModel viewModel = mViewModel;

        // 0x3fff covers all fourteen flag bits, so the fetch phase is skipped only when nothing is
        // dirty.
        if ((dirtyFlags & 0x3fffL) != 0) {
            // With a null model the LiveData local stays null, registering null in slot 0 drops
            // any previous observer, and the value stays null.
            if ((dirtyFlags & 0x3001L) != 0) {
                    if (viewModel != null) {
                        viewModelInviteCodeLive = viewModel.getInviteCodeLive();
                    }
                    // Registering after each fetch moves the slot's observer to whichever LiveData
                    // the model now returns; emissions are delivered only while a lifecycle owner
                    // is set on the binding.
                    updateLiveDataRegistration(0, viewModelInviteCodeLive);
                    if (viewModelInviteCodeLive != null) {
                        // getValue yields the current value, which is null if the LiveData has
                        // never been set.
                        viewModelInviteCodeLiveGetValue = viewModelInviteCodeLive.getValue();
                    }
            }
            if ((dirtyFlags & 0x3002L) != 0) {
                    if (viewModel != null) {
                        viewModelNicknameLive = viewModel.getNicknameLive();
                    }
                    updateLiveDataRegistration(1, viewModelNicknameLive);
                    if (viewModelNicknameLive != null) {
                        viewModelNicknameLiveGetValue = viewModelNicknameLive.getValue();
                    }
            }
            if ((dirtyFlags & 0x3004L) != 0) {
                    if (viewModel != null) {
                        viewModelPhotoUrlLive = viewModel.getPhotoUrlLive();
                    }
                    updateLiveDataRegistration(2, viewModelPhotoUrlLive);
                    if (viewModelPhotoUrlLive != null) {
                        viewModelPhotoUrlLiveGetValue = viewModelPhotoUrlLive.getValue();
                    }
            }
            if ((dirtyFlags & 0x3008L) != 0) {
                    if (viewModel != null) {
                        viewModelFriend0ImageLive = viewModel.getFriend0ImageLive();
                    }
                    updateLiveDataRegistration(3, viewModelFriend0ImageLive);
                    if (viewModelFriend0ImageLive != null) {
                        viewModelFriend0ImageLiveGetValue = viewModelFriend0ImageLive.getValue();
                    }
            }
            if ((dirtyFlags & 0x3010L) != 0) {
                    if (viewModel != null) {
                        viewModelFriend1ImageLive = viewModel.getFriend1ImageLive();
                    }
                    updateLiveDataRegistration(4, viewModelFriend1ImageLive);
                    if (viewModelFriend1ImageLive != null) {
                        viewModelFriend1ImageLiveGetValue = viewModelFriend1ImageLive.getValue();
                    }
            }
            if ((dirtyFlags & 0x3020L) != 0) {
                    if (viewModel != null) {
                        viewModelFriend2ImageLive = viewModel.getFriend2ImageLive();
                    }
                    updateLiveDataRegistration(5, viewModelFriend2ImageLive);
                    if (viewModelFriend2ImageLive != null) {
                        viewModelFriend2ImageLiveGetValue = viewModelFriend2ImageLive.getValue();
                    }
            }
            if ((dirtyFlags & 0x3040L) != 0) {
                    if (viewModel != null) {
                        viewModelFriend0Name = viewModel.getFriend0Name();
                    }
                    updateLiveDataRegistration(6, viewModelFriend0Name);
                    if (viewModelFriend0Name != null) {
                        viewModelFriend0NameGetValue = viewModelFriend0Name.getValue();
                    }
            }
            if ((dirtyFlags & 0x3080L) != 0) {
                    if (viewModel != null) {
                        viewModelFriend1Name = viewModel.getFriend1Name();
                    }
                    updateLiveDataRegistration(7, viewModelFriend1Name);
                    if (viewModelFriend1Name != null) {
                        viewModelFriend1NameGetValue = viewModelFriend1Name.getValue();
                    }
            }
            if ((dirtyFlags & 0x3100L) != 0) {
                    if (viewModel != null) {
                        viewModelFriendCountTextLive = viewModel.getFriendCountTextLive();
                    }
                    updateLiveDataRegistration(8, viewModelFriendCountTextLive);
                    if (viewModelFriendCountTextLive != null) {
                        viewModelFriendCountTextLiveGetValue = viewModelFriendCountTextLive.getValue();
                    }
            }
            if ((dirtyFlags & 0x3200L) != 0) {
                    if (viewModel != null) {
                        viewModelFriendCountLabelLive = viewModel.getFriendCountLabelLive();
                    }
                    updateLiveDataRegistration(9, viewModelFriendCountLabelLive);
                    if (viewModelFriendCountLabelLive != null) {
                        viewModelFriendCountLabelLiveGetValue = viewModelFriendCountLabelLive.getValue();
                    }
            }
            if ((dirtyFlags & 0x3400L) != 0) {
                    if (viewModel != null) {
                        viewModelValidConditionHintLive = viewModel.getValidConditionHintLive();
                    }
                    updateLiveDataRegistration(10, viewModelValidConditionHintLive);
                    if (viewModelValidConditionHintLive != null) {
                        viewModelValidConditionHintLiveGetValue = viewModelValidConditionHintLive.getValue();
                    }
            }
            if ((dirtyFlags & 0x3800L) != 0) {
                    if (viewModel != null) {
                        viewModelRuleTextLive = viewModel.getRuleTextLive();
                    }
                    updateLiveDataRegistration(11, viewModelRuleTextLive);
                    if (viewModelRuleTextLive != null) {
                        viewModelRuleTextLiveGetValue = viewModelRuleTextLive.getValue();
                    }
            }
        }
        // The update phase repeats the fetch masks so a view is written only when its value was
        // recomputed above; a group that did not run left its local at null, and writing that
        // would blank the view.
        if ((dirtyFlags & 0x3001L) != 0) {
            // setText(null) shows empty text, which is what happens whenever no model is bound.
            this.mboundView11.setText(viewModelInviteCodeLiveGetValue);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            this.mboundView12.setText(viewModelNicknameLiveGetValue);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            // The photo view is the only one given two adapters, called in this order with the
            // same value; the friend images below get only bindSwitchInvite.
            InviteBindingAdapters.bindHideIfNullOrEmpty(this.mboundView13, viewModelPhotoUrlLiveGetValue);
            InviteBindingAdapters.bindSwitchInvite(this.mboundView13, viewModelPhotoUrlLiveGetValue);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            InviteBindingAdapters.bindSwitchInvite(this.mboundView14, viewModelFriend0ImageLiveGetValue);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            InviteBindingAdapters.bindSwitchInvite(this.mboundView15, viewModelFriend1ImageLiveGetValue);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            InviteBindingAdapters.bindSwitchInvite(this.mboundView16, viewModelFriend2ImageLiveGetValue);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            this.mboundView17.setText(viewModelFriend0NameGetValue);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            this.mboundView18.setText(viewModelFriend1NameGetValue);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            this.mboundView19.setText(viewModelFriendCountTextLiveGetValue);
        }
        if ((dirtyFlags & 0x3200L) != 0) {
            this.mboundView20.setText(viewModelFriendCountLabelLiveGetValue);
        }
        if ((dirtyFlags & 0x3400L) != 0) {
            this.mboundView21.setText(viewModelValidConditionHintLiveGetValue);
        }
        if ((dirtyFlags & 0x3800L) != 0) {
            this.mboundView22.setText(viewModelRuleTextLiveGetValue);
        }
    }

    /**
     * One bit per flag in the mapping below. The all-ones start value is replaced with 0x2000 by
     * the constructor's invalidateAll; every other read and write goes through synchronized(this).
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.inviteCodeLive
        flag 1 (0x2L): viewModel.nicknameLive
        flag 2 (0x4L): viewModel.photoUrlLive
        flag 3 (0x8L): viewModel.friend0ImageLive
        flag 4 (0x10L): viewModel.friend1ImageLive
        flag 5 (0x20L): viewModel.friend2ImageLive
        flag 6 (0x40L): viewModel.friend0Name
        flag 7 (0x80L): viewModel.friend1Name
        flag 8 (0x100L): viewModel.friendCountTextLive
        flag 9 (0x200L): viewModel.friendCountLabelLive
        flag 10 (0x400L): viewModel.validConditionHintLive
        flag 11 (0x800L): viewModel.ruleTextLive
        flag 12 (0x1000L): viewModel
        flag 13 (0x2000L): null
    flag mapping end*/
}
