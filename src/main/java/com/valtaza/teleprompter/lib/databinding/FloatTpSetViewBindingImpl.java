/*
 * Concrete binding for float_tp_set_view. A static table tells mapBindings that view slot 1 holds
 * two included layouts, in slots 2 and 3, and which view ids fill slots 4 to 7. The resulting
 * eight-element array supplies the superclass fields. The layout declares no variables, so the
 * binding work is passing invalidation, pending checks, the lifecycle owner and execution on to
 * the two included bindings. mDirtyFlags tracks changes: 0x1 for incChgTc, 0x2 for incAdjust and
 * 0x4 for a full refresh.
 */
package com.valtaza.teleprompter.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.valtaza.teleprompter.lib.BR;
import com.valtaza.teleprompter.lib.R;

public class FloatTpSetViewBindingImpl extends FloatTpSetViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Eight slots: 0 is the root, 1 the frame that holds the includes, 2 and 3 the included
    // bindings, and 4 to 7 the views with ids.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    // The included layouts are children of slot 1, the StkFrameLayout kept as mboundView1.
    sIncludes.setIncludes(1, 
            new String[] {"layout_tp_adjust", "layout_tp_chg_tc"},
            new int[] {2, 3},
            new int[] {R.layout.layout_tp_adjust,
                R.layout.layout_tp_chg_tc});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rgContainer, 4);
    sViewsWithIds.put(R.id.rbAdjust, 5);
    sViewsWithIds.put(R.id.rbTaiCi, 6);
    sViewsWithIds.put(R.id.ivClose, 7);
  }
  // views
  @NonNull
  private final stark.common.basic.view.container.StkLinearLayout mboundView0;
  @NonNull
  private final stark.common.basic.view.container.StkFrameLayout mboundView1;

  public FloatTpSetViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree once and fills the array by the slot numbers declared
    // above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FloatTpSetViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 local fields, the two included bindings, which come back as ids 0 and 1 in onFieldChange.
    super(bindingComponent, root, 2
      , (com.valtaza.teleprompter.lib.databinding.LayoutTpAdjustBinding) bindings[2]
      , (com.valtaza.teleprompter.lib.databinding.LayoutTpChgTcBinding) bindings[3]
      , (android.widget.ImageView) bindings[7]
      , (android.widget.RadioButton) bindings[5]
      , (android.widget.RadioButton) bindings[6]
      , (stark.common.basic.view.container.StkRadioGroup) bindings[4]
      );
    // Registers the includes as contained bindings, so their changes reach this binding through
    // onFieldChange.
    setContainedBinding(this.incAdjust);
    setContainedBinding(this.incChgTc);
    this.mboundView0 = (stark.common.basic.view.container.StkLinearLayout) bindings[0];
    // Clears the tags used during mapping, now that the views are held in fields.
    this.mboundView0.setTag(null);
    this.mboundView1 = (stark.common.basic.view.container.StkFrameLayout) bindings[1];
    this.mboundView1.setTag(null);
    // Stores this binding on the root view, so a later lookup of the root returns this object.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, which drops any earlier bits and leaves only the full-refresh
        // flag.
        mDirtyFlags = 0x4L;
    }
    incAdjust.invalidateAll();
    incChgTc.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Pending if this binding has flags or either included binding has pending work.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (incAdjust.hasPendingBindings()) {
        return true;
    }
    if (incChgTc.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No layout variables exist, so no id is used and the method always reports true.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    incAdjust.setLifecycleOwner(lifecycleOwner);
    incChgTc.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is incChgTc and field 1 is incAdjust, matching the flag bits 0x1 and 0x2.
    switch (localFieldId) {
      case 0 :
        return onChangeIncChgTc((com.valtaza.teleprompter.lib.databinding.LayoutTpChgTcBinding) object, fieldId);
      case 1 :
        return onChangeIncAdjust((com.valtaza.teleprompter.lib.databinding.LayoutTpAdjustBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIncChgTc(LayoutTpChgTcBinding IncChgTc, int fieldId) {
    // Only a whole-binding change marks it dirty: for example, an incChgTc change with field id 0
    // sets 0x1 and returns true; any other field id returns false.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeIncAdjust(LayoutTpAdjustBinding IncAdjust, int fieldId) {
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
      // Flags are cleared before the children run, so changes that arrive meanwhile set fresh bits
      // and are not lost.
      mDirtyFlags = 0;
    }
    // Runs each included binding's pending work now, during this binding's pass, not on a later
    // frame.
    executeBindingsOn(incAdjust);
    executeBindingsOn(incChgTc);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): incChgTc
      flag 1 (0x2L): incAdjust
      flag 2 (0x4L): null
  flag mapping end*/
}
