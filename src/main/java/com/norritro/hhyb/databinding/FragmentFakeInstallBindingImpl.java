/*
 * Concrete binding that finds the install layout's eight views and evaluates no expressions. The
 * id table maps seven ids to slots 1 to 7, mapBindings fills an eight-slot array with the tagged
 * LinearLayout root at 0, and the constructor casts each slot to its view type in the order the
 * base class expects. It then clears the root tag, records itself on the root and schedules a
 * rebind that only clears the dirty flag.
 */
package com.norritro.hhyb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norritro.hhyb.R;

public class FragmentFakeInstallBindingImpl extends FragmentFakeInstallBinding {
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot numbers here and the indexes read in the constructor must agree; a mismatch can
        // give a ClassCastException or the wrong view in a field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_install_state, 1);
        sViewsWithIds.put(R.id.pb_install, 2);
        sViewsWithIds.put(R.id.lav_success, 3);
        sViewsWithIds.put(R.id.btnCancel, 4);
        sViewsWithIds.put(R.id.btnInstall, 5);
        sViewsWithIds.put(R.id.btnDone, 6);
        sViewsWithIds.put(R.id.btnRun, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentFakeInstallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: seven ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private FragmentFakeInstallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.norritro.hhyb.widget.InstallProgressView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 0x1 so the first rebind has something to clear.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
