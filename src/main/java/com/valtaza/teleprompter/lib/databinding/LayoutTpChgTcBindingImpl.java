/*
 * Concrete binding for the single-list layout. The recycler view is itself the root, so mapping
 * needs neither include data nor an id table and fills a one-slot array. No expressions are bound;
 * the dirty flag only tracks a requested pass, and executeBindings clears it.
 */
package com.valtaza.teleprompter.lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutTpChgTcBindingImpl extends LayoutTpChgTcBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null because the root is the only view to find, and it lands in slot 0.
        sViewsWithIds = null;
    }

    public LayoutTpChgTcBindingImpl(@Nullable androidx.databinding.DataBindingComponent androidx_dataBinding_component, @NonNull View root) {
        this(androidx_dataBinding_component, root, mapBindings(androidx_dataBinding_component, root, 1, sIncludes, sViewsWithIds));
    }
    private LayoutTpChgTcBindingImpl(androidx.databinding.DataBindingComponent androidx_dataBinding_component, View root, Object[] bindings) {
        super(androidx_dataBinding_component, root, 0
            , (stark.common.basic.view.container.StkRecycleView) bindings[0]
            );
        // rvTaici is the root, so its plain tag is cleared before setRootTag attaches this binding
        // to it.
        this.rvTaici.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is reset; no view is touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
