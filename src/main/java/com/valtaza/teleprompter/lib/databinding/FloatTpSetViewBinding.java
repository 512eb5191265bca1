/*
 * Abstract binding for the float_tp_set_view layout. It exposes the two included sub-bindings, the
 * close image, two radio buttons and the radio group as final fields that the constructor fills.
 * Each static inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.float_tp_set_view, using DataBindingUtil's default component when none is given. bind
 * wraps a view that is already inflated. The concrete type built at runtime is
 * FloatTpSetViewBindingImpl, created by the package's DataBinderMapperImpl.
 */
package com.valtaza.teleprompter.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valtaza.teleprompter.lib.R;

import stark.common.basic.view.container.StkRadioGroup;

public abstract class FloatTpSetViewBinding extends ViewDataBinding {
  @NonNull
  public final LayoutTpAdjustBinding incAdjust;

  @NonNull
  public final LayoutTpChgTcBinding incChgTc;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RadioButton rbAdjust;

  @NonNull
  public final RadioButton rbTaiCi;

  @NonNull
  public final StkRadioGroup rgContainer;

  /**
   * _localFieldCount is the number of observed local fields; the Impl passes 2, one for each
   * included binding.
   */
  protected FloatTpSetViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTpAdjustBinding incAdjust, LayoutTpChgTcBinding incChgTc, ImageView ivClose,
      RadioButton rbAdjust, RadioButton rbTaiCi, StkRadioGroup rgContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.incAdjust = incAdjust;
    this.incChgTc = incChgTc;
    this.ivClose = ivClose;
    this.rbAdjust = rbAdjust;
    this.rbTaiCi = rbTaiCi;
    this.rgContainer = rgContainer;
  }

  @NonNull
  public static FloatTpSetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters; with attachToRoot true the inflated view is also added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FloatTpSetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FloatTpSetViewBinding>inflateInternal(inflater, R.layout.float_tp_set_view, root, attachToRoot, component);
  }

  @NonNull
  public static FloatTpSetViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FloatTpSetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned root view has no parent until the caller adds it.
    return ViewDataBinding.<FloatTpSetViewBinding>inflateInternal(inflater, R.layout.float_tp_set_view, null, false, component);
  }

  public static FloatTpSetViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FloatTpSetViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves through the registered DataBinderMapper, so the view must carry the
    // "layout/float_tp_set_view_0" tag or the mapper throws.
    return (FloatTpSetViewBinding)bind(component, view, R.layout.float_tp_set_view);
  }
}
