/*
 * Concrete binding for the adjustment panel. It locates six id'd views plus the scroll-view root
 * in the inflated tree and passes them to the abstract parent. No expressions are bound, so the
 * dirty flag only records whether a rebind was requested, and executeBindings just clears it.
 * invalidateAll in the constructor schedules the first pass, which writes no view.
 */
package com.valtaza.teleprompter.lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutTpAdjustBindingImpl extends LayoutTpAdjustBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to its slot in the bindings array; slot 0 is the root, so the ids start at
        // 1.
        sViewsWithIds.put(com.valtaza.teleprompter.lib.R.id.sbFontSize, 1);
        sViewsWithIds.put(com.valtaza.teleprompter.lib.R.id.tvFontSize, 2);
        sViewsWithIds.put(com.valtaza.teleprompter.lib.R.id.tvFontColor, 3);
        sViewsWithIds.put(com.valtaza.teleprompter.lib.R.id.rvColor, 4);
        sViewsWithIds.put(com.valtaza.teleprompter.lib.R.id.sbSpeed, 5);
        sViewsWithIds.put(com.valtaza.teleprompter.lib.R.id.tvSpeed, 6);
    }
    // views
    @NonNull
    private final stark.common.basic.view.container.StkNestedScrollView mboundView0;

    public LayoutTpAdjustBindingImpl(@Nullable androidx.databinding.DataBindingComponent androidx_dataBinding_component, @NonNull View root) {
        // Seven slots: the root plus the six ids above.
        this(androidx_dataBinding_component, root, mapBindings(androidx_dataBinding_component, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutTpAdjustBindingImpl(androidx.databinding.DataBindingComponent androidx_dataBinding_component, View root, Object[] bindings) {
        // Zero locally observed fields, which is why onFieldChange returns false. The arguments
        // follow the parent's parameter order, not slot order: the color list is slot 4 and the
        // font size bar is slot 1.
        super(androidx_dataBinding_component, root, 0
            , (stark.common.basic.view.container.StkRecycleView) bindings[4]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[1]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[5]
            , (stark.common.basic.view.StkTextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (stark.common.basic.view.container.StkNestedScrollView) bindings[0];
        // Clears the root's plain tag after mapping has read it; setRootTag then attaches this
        // binding to the root.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; any id and value give true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is cleared; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
