/*
 * Concrete binding that finds the fill-code layout's views and evaluates no expressions.
 * mapBindings returns four slots: the tagged LinearLayout root at 0 and three ids at 1 to 3. The
 * constructor wraps slot 1 in an IncludeTitleBackBinding, casts the other two, keeps the root
 * privately, clears its tag, records itself on the root and schedules a rebind that only clears
 * the dirty flag.
 */
package com.norritro.hhyb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norritro.hhyb.R;

public class FragmentFillcodeBindingImpl extends FragmentFillcodeBinding {
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.et_code, 2);
        // The id btn_fill_confirm lands in slot 3, which becomes the btnConfirm field, so the
        // field name differs from the id.
        sViewsWithIds.put(R.id.btn_fill_confirm, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentFillcodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentFillcodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A missing include gives null rather than a wrapped binding.
        super(bindingComponent, root, 0
            , (bindings[1] != null) ? IncludeTitleBackBinding.bind((View) bindings[1]) : null
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[3]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
