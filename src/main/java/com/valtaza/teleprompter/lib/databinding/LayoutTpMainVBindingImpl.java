/*
 * Binds the teleprompter's main layout, holding its root container and eleven child views such as
 * the close, play, scale and transfer buttons, the scroll view and the text views. The static
 * table gives each view id its slot in an array that mapBindings fills from the root. The
 * superclass constructor receives those views in its own argument order. One dirty flag tracks
 * pending work: construction sets it and asks for a rebind, and executeBindings only clears it,
 * since the layout has no variables or watched fields.
 */
package com.valtaza.teleprompter.lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutTpMainVBindingImpl extends LayoutTpMainVBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root, so ids take slots 1 to 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.valtaza.teleprompter.lib.R.id.llTop, 1);
        sViewsWithIds.put(com.valtaza.teleprompter.lib.R.id.ivHide, 2);
        sViewsWithIds.put(com.valtaza.teleprompter.lib.R.id.ivSetting, 3);
        sViewsWithIds.put(com.valtaza.teleprompter.lib.R.id.ivRotate, 4);
        sViewsWithIds.put(com.valtaza.teleprompter.lib.R.id.ivClose, 5);
        sViewsWithIds.put(com.valtaza.teleprompter.lib.R.id.scrollView, 6);
        sViewsWithIds.put(com.valtaza.teleprompter.lib.R.id.tvContent, 7);
        sViewsWithIds.put(com.valtaza.teleprompter.lib.R.id.tvCountDown, 8);
        sViewsWithIds.put(com.valtaza.teleprompter.lib.R.id.ivScale, 9);
        sViewsWithIds.put(com.valtaza.teleprompter.lib.R.id.ivPlay, 10);
        sViewsWithIds.put(com.valtaza.teleprompter.lib.R.id.ivTransfer, 11);
    }
    // views
    @NonNull
    private final stark.common.basic.view.container.StkLinearLayout mboundView0;

    public LayoutTpMainVBindingImpl(@Nullable androidx.databinding.DataBindingComponent androidx_dataBinding_component, @NonNull View root) {
        // 12 is the array size: the root plus the eleven mapped views.
        this(androidx_dataBinding_component, root, mapBindings(androidx_dataBinding_component, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutTpMainVBindingImpl(androidx.databinding.DataBindingComponent androidx_dataBinding_component, View root, Object[] bindings) {
        // The 0 is the count of watched fields; each cast reads the slot from the table above,
        // e.g. bindings[5] is ivClose.
        super(androidx_dataBinding_component, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (stark.common.basic.view.container.StkLinearLayout) bindings[1]
            , (com.valtaza.teleprompter.lib.widget.AutoScrollView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (stark.common.basic.view.StkTextView) bindings[8]
            );
        this.mboundView0 = (stark.common.basic.view.container.StkLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root is tagged here, after the child views are already mapped.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; hasPendingBindings stays true until executeBindings
                // resets it to 0.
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
        // With no declared variables, every id is reported as set and nothing is stored.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
