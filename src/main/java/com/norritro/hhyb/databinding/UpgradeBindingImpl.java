/*
 * Binds the upgrade layout: a LinearLayout root and five views, with no variables, so there is
 * nothing to observe. The public constructor has mapBindings collect six slots. The private
 * constructor casts slots 1 to 5 into the superclass fields, keeps slot 0 as the root and requests
 * the first rebind.
 */
package com.norritro.hhyb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norritro.hhyb.R;

public class UpgradeBindingImpl extends UpgradeBinding {
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.upgradeClose, 1);
        sViewsWithIds.put(R.id.tv_version, 2);
        sViewsWithIds.put(R.id.tv_desc, 3);
        sViewsWithIds.put(R.id.progress_bar, 4);
        // Order here fixes each view's slot: upgradeClose 1 through upgradeDownload 5, which the
        // casts in the private constructor depend on.
        sViewsWithIds.put(R.id.upgradeDownload, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public UpgradeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: index 0 for the root and 1 to 5 for the ids above; a smaller count would
        // leave later casts out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private UpgradeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.ImageView) bindings[5]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the framework's layout tag from the root; setRootTag then records this binding
        // as the root's tag.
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
            // With no expressions there is nothing to set on views, so only the pending flag is
            // cleared.
            mDirtyFlags = 0;
        }
    }

    /**
     * Any non-zero value makes hasPendingBindings true; the constructor's invalidateAll lowers
     * this to 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
