/*
 * Abstract binding for a layout made of a single recycler view, exposed as rvTaici. Every inflate
 * overload reaches inflateInternal with this layout's id, using the default component when none is
 * passed. The bind overloads cast the library's bind result to this type.
 */
package com.valtaza.teleprompter.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valtaza.teleprompter.lib.R;

import stark.common.basic.view.container.StkRecycleView;

public abstract class LayoutTpChgTcBinding extends ViewDataBinding {
  @NonNull
  public final StkRecycleView rvTaici;

  /**
   * Stores the one view supplied by the concrete subclass; the field is final and set once.
   */
  protected LayoutTpChgTcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkRecycleView rvTaici) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvTaici = rvTaici;
  }

  @NonNull
  public static LayoutTpChgTcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTpChgTcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the typed binding for the inflated layout; when attachToRoot is false, root only
    // supplies layout params.
    return ViewDataBinding.<LayoutTpChgTcBinding>inflateInternal(inflater, R.layout.layout_tp_chg_tc, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTpChgTcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTpChgTcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutTpChgTcBinding>inflateInternal(inflater, R.layout.layout_tp_chg_tc, null, false, component);
  }

  public static LayoutTpChgTcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTpChgTcBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library result, so the view must come from this layout for the cast to hold.
    return (LayoutTpChgTcBinding)bind(component, view, R.layout.layout_tp_chg_tc);
  }
}
