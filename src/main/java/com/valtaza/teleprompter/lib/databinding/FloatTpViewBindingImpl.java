/*
 * Binds a floating container layout that includes two child layouts, a vertical and a horizontal
 * teleprompter main view, plus a small image view. The constructor maps the inflated view tree
 * into a four-slot array, hands both included bindings and the image view to the parent class, and
 * schedules a first rebind. Dirty state is one long of bit flags shared by invalidateAll, the
 * change callbacks and executeBindings. Rebinding clears those flags and then runs the pending
 * bindings of both included layouts, so the children are refreshed through this binding.
 */
package com.valtaza.teleprompter.lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valtaza.teleprompter.lib.BR;

public class FloatTpViewBindingImpl extends FloatTpViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: index 0 is the root, and its two include tags map to slot 1 (vertical
        // layout) and slot 2 (horizontal layout).
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_tp_main_v", "layout_tp_main_h"},
            new int[] {1, 2},
            new int[] {com.valtaza.teleprompter.lib.R.layout.layout_tp_main_v,
                com.valtaza.teleprompter.lib.R.layout.layout_tp_main_h});
        sViewsWithIds = new android.util.SparseIntArray();
        // The small image view has an id but sits outside the includes, so it gets its own slot,
        // 3.
        sViewsWithIds.put(com.valtaza.teleprompter.lib.R.id.ivFloatSmall, 3);
    }
    // views
    @NonNull
    private final stark.common.basic.view.container.StkRelativeLayout mboundView0;

    public FloatTpViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent androidx_dataBinding_component, @NonNull View root) {
        this(androidx_dataBinding_component, root, mapBindings(androidx_dataBinding_component, root, 4, sIncludes, sViewsWithIds));
    }
    private FloatTpViewBindingImpl(androidx.databinding.DataBindingComponent androidx_dataBinding_component, View root, Object[] bindings) {
        // The 2 is the count of locally observed fields and matches the two cases handled in
        // onFieldChange.
        super(androidx_dataBinding_component, root, 2
            , (com.valtaza.teleprompter.lib.databinding.LayoutTpMainHBinding) bindings[2]
            , (com.valtaza.teleprompter.lib.databinding.LayoutTpMainVBinding) bindings[1]
            , (android.widget.ImageView) bindings[3]
            );
        // Registering both children as contained bindings makes their rebind requests go through
        // this binding instead of being scheduled on their own.
        setContainedBinding(this.incMainH);
        setContainedBinding(this.incMainV);
        this.mboundView0 = (stark.common.basic.view.container.StkRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4, which maps to no field, is set here; the children are invalidated
                // directly below, so their bits are not needed.
                mDirtyFlags = 0x4L;
        }
        // Children are invalidated before the rebind request so that the next pass refreshes them
        // too.
        incMainV.invalidateAll();
        incMainH.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports pending work if either included layout has some.
        if (incMainV.hasPendingBindings()) {
            return true;
        }
        if (incMainH.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No variable is stored; any id and value produce true.
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both included layouts get the same owner as this binding, so their observers follow one
        // lifecycle.
        incMainV.setLifecycleOwner(lifecycleOwner);
        incMainH.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the vertical include and 1 the horizontal one; any other id is not
        // observed and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncMainV((com.valtaza.teleprompter.lib.databinding.LayoutTpMainVBinding) object, fieldId);
            case 1 :
                return onChangeIncMainH((com.valtaza.teleprompter.lib.databinding.LayoutTpMainHBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncMainV(com.valtaza.teleprompter.lib.databinding.LayoutTpMainVBinding IncMainV, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1; a change to a single property is
        // ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncMainH(com.valtaza.teleprompter.lib.databinding.LayoutTpMainHBinding IncMainH, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the children run, so a change that arrives
            // while they rebind is kept for the next pass.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs the child's pending bindings immediately, inside this pass.
        executeBindingsOn(incMainV);
        executeBindingsOn(incMainH);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): incMainV
        flag 1 (0x2L): incMainH
        flag 2 (0x4L): null
    flag mapping end*/
}
