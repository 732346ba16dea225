/*
 * Binds the withdraw-record fragment layout to a WithdrawViewModel and shows or hides the title
 * text from the view model's record count. The constructor maps the view tree into an array by
 * index, passes the typed views to the superclass and schedules a first bind. Setting the view
 * model, or a change in its record-count LiveData, sets a bit in mDirtyFlags and leads to a
 * rebind. executeBindings takes and clears those bits under the object lock, re-registers the
 * LiveData observer, reads the current count and hands it to InviteBindingAdapters.bindShowIfZero
 * for tvTitle.
 */
package com.norritro.hhyb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.invite.InviteBindingAdapters;
import com.norritro.hhyb.R;

public class FragmentWithdrawRecordBindingImpl extends FragmentWithdrawRecordBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewIds;
    static {
        sIncludes = null;
        // Assigns slots 2 to 6 of the bindings array that mapBindings fills; the cast constructor
        // reads each slot by the same index, so an index changed here must change there too.
        sViewIds = new android.util.SparseIntArray();
        sViewIds.put(R.id.title_bar, 2);
        sViewIds.put(R.id.space_top, 3);
        sViewIds.put(R.id.refresh_layout, 4);
        sViewIds.put(R.id.recycler_view, 5);
        sViewIds.put(R.id.iv_empty, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentWithdrawRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are requested because the cast constructor reads indices 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewIds));
    }
    public FragmentWithdrawRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, namely the record-count LiveData at local
        // id 0. Slot 2 is an included layout and is bound only when present, otherwise the title
        // bar reference is null.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (bindings[2] != null) ? IncludePopModuleTypeBinding.bind((android.view.View) bindings[2]) : null
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.Space) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root and tvTitle are cleared of their tag; setRootTag then records this binding
        // on the root view.
        this.rootLayout.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // The 0x4 bit makes the first executeBindings run before any view model is set, in which
        // case safeUnbox(null) passes 0 to the adapter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough because executeBindings reacts to any of the three
                // bits (mask 0x7).
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the all-ones start value that the constructor's
            // invalidateAll replaces with 0x4.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the same id that setViewModel passes to notifyPropertyChanged; any other id
        // returns false and changes nothing.
        if (1 == variableId) {
            setViewModel((com.norritro.hhyb.business.withdraw.WithdrawViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norritro.hhyb.business.withdraw.WithdrawViewModel ViewModel) {
        // Null is accepted; the next bind then registers a null LiveData and shows the title as
        // for a count of 0.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the slot filled by updateLiveDataRegistration(0, ...) in
                // executeBindings; any other id reports no change.
                return onChangeData((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeData(androidx.lifecycle.LiveData<java.lang.Integer> Data, int fieldId) {
        // Only fieldId 0, a change of the LiveData value itself, marks bit 0x1 and returns true so
        // a rebind follows; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one locked step means a change that arrives during
            // the bind sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer dataGet = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelRecordCountLiveData = null;
        int dataUnbox = 0;
        com.norritro.hhyb.business.withdraw.WithdrawViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getRecordCountLiveData()
                    viewModelRecordCountLiveData = viewModel.getRecordCountLiveData();
                }
                // Called even with null, so moving to a null view model drops the observer on the
                // previous LiveData.
                updateLiveDataRegistration(0, viewModelRecordCountLiveData);


                if (viewModelRecordCountLiveData != null) {
                    // read viewModel.recordCountLiveData.getValue()
                    dataGet = viewModelRecordCountLiveData.getValue();
                }


                // read safeUnbox(viewModel.recordCountLiveData.getValue())
                dataUnbox = androidx.databinding.ViewDataBinding.safeUnbox(dataGet);
        }
        // Any dirty bit re-applies the count. For example, a LiveData holding 3 passes 3, and one
        // holding null passes 0 through safeUnbox.
        if ((dirtyFlags & 0x7L) != 0) {

            InviteBindingAdapters.bindShowIfZero(this.tvTitle, dataUnbox);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
