/*
 * Abstract binding for an adjustment panel layout that exposes a color list, two seek bars for
 * font size and speed, and their text labels as final public fields. Every inflate overload ends
 * in the library's inflateInternal with this layout's id, and both bind overloads cast the
 * library's bind result, so callers get a typed binding either way. The overloads without a
 * component argument pass the default component from DataBindingUtil.
 */
package com.valtaza.teleprompter.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valtaza.teleprompter.lib.R;

import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkRecycleView;

public abstract class LayoutTpAdjustBinding extends ViewDataBinding {
  @NonNull
  public final StkRecycleView rvColor;

  @NonNull
  public final AppCompatSeekBar sbFontSize;

  @NonNull
  public final AppCompatSeekBar sbSpeed;

  @NonNull
  public final StkTextView tvFontColor;

  @NonNull
  public final TextView tvFontSize;

  @NonNull
  public final TextView tvSpeed;

  /**
   * The concrete subclass supplies each view after mapping the tree; the fields are set once here
   * and never reassigned.
   */
  protected LayoutTpAdjustBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkRecycleView rvColor, AppCompatSeekBar sbFontSize, AppCompatSeekBar sbSpeed,
      StkTextView tvFontColor, TextView tvFontSize, TextView tvSpeed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvColor = rvColor;
    this.sbFontSize = sbFontSize;
    this.sbSpeed = sbSpeed;
    this.tvFontColor = tvFontColor;
    this.tvFontSize = tvFontSize;
    this.tvSpeed = tvSpeed;
  }

  @NonNull
  public static LayoutTpAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; when attachToRoot is true, the inflated view is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTpAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTpAdjustBinding>inflateInternal(inflater, R.layout.layout_tp_adjust, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTpAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTpAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated unattached and its root layout params from the
    // layout are not applied.
    return ViewDataBinding.<LayoutTpAdjustBinding>inflateInternal(inflater, R.layout.layout_tp_adjust, null, false, component);
  }

  public static LayoutTpAdjustBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTpAdjustBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout, since the library binds it by the
    // given layout id.
    return (LayoutTpAdjustBinding)bind(component, view, R.layout.layout_tp_adjust);
  }
}
