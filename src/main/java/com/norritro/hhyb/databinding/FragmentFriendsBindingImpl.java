/*
 * Binding that shows a count from a FriendsViewModel in an unnamed TextView and resolves five
 * id-bearing views for callers. setViewModel or setVariable stores the model and sets a dirty bit,
 * and onFieldChange sets another when the observed LiveData changes. Both lead to executeBindings,
 * which snapshots and clears the bits, re-registers the LiveData observer and writes the count as
 * text. All dirty-flag access happens under the instance lock, so setters and rebinds on different
 * threads don't lose bits.
 */
package com.norritro.hhyb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norritro.hhyb.R;

public class FragmentFriendsBindingImpl extends FragmentFriendsBinding {
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mTitleBar, 1);
        sViewsWithIds.put(R.id.vTotalRebate, 2);
        sViewsWithIds.put(R.id.ivFriendContribution, 3);
        sViewsWithIds.put(R.id.refresh_layout, 4);
        sViewsWithIds.put(R.id.rvFriend, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 6 has no id in the table, so it is found through its layout tag and kept private; it is
     * the only view this binding writes to.
     */
    @NonNull
    private final android.widget.TextView mboundView6;

    public FragmentFriendsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, five ids from the table and the tagged TextView at 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentFriendsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used for the view model's count LiveData.
        super(bindingComponent, root, 1
            , (bindings[1] != null) ? IncludeFriendsTitleBinding.bind((View) bindings[1]) : null
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is flag 2 from the mapping below; it falls within executeBindings' 0x7 mask, so
            // a full invalidate re-reads the count.
            mDirtyFlags = 0x4L;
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
        // Only variable id 1 is accepted; other ids return false, and a value of another type
        // makes the cast throw ClassCastException.
        if (1 == variableId) {
            setViewModel((com.norritro.hhyb.business.invite.FriendsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.norritro.hhyb.business.invite.FriendsViewModel ViewModel) {
        // Setting 0x2 and requesting a rebind makes executeBindings pick up the new model and move
        // the LiveData registration to its count.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the count LiveData registered in executeBindings; any other
                // slot is ignored.
                return onChangeViewModelCountData((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCountData(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelCountData, int fieldId) {
        // Only field id 0 sets flag 0x1; returning true reports that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so changes arriving during the rebind set
        // fresh bits and cause another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelCountData = null;
        java.lang.Integer viewModelCountDataGetValue = null;
        java.lang.String stringValueOfCountData = null;
        com.norritro.hhyb.business.invite.FriendsViewModel viewModel = mViewModel;

        // 0x7 covers all three flags, so a change to the model, to the count or a full invalidate
        // all recompute the text.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    viewModelCountData = viewModel.getCountData();
                }
                // Called even when the model or LiveData is null so a previous registration is
                // dropped; a non-null LiveData is observed once a lifecycle owner is set on the
                // binding.
                updateLiveDataRegistration(0, viewModelCountData);
                if (viewModelCountData != null) {
                    viewModelCountDataGetValue = viewModelCountData.getValue();
                }
                // safeUnbox turns a null Integer into 0, so a missing model, LiveData or value
                // shows "0"; a value of 12 shows "12".
                stringValueOfCountData = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(viewModelCountDataGetValue));
        }
        // The same mask as above, so the text is written exactly when it was recomputed.
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView6.setText(stringValueOfCountData);
        }
    }

    /**
     * Starts all ones, but the constructor's invalidateAll narrows it to 0x4; the mapping below
     * names each bit.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.countData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
