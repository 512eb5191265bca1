/*
 * Abstract binding for the float_tp_view layout. It exposes the included incMainH and incMainV
 * bindings and the ivFloatSmall image as final fields that the constructor fills. The inflate
 * overloads all end in ViewDataBinding.inflateInternal with R.layout.float_tp_view, using
 * DataBindingUtil's default component when none is given. bind wraps a view that is already
 * inflated. DataBinderMapperImpl builds FloatTpViewBindingImpl for it once the view's tag matches.
 */
package com.valtaza.teleprompter.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valtaza.teleprompter.lib.R;

public abstract class FloatTpViewBinding extends ViewDataBinding {
  @NonNull
  public final LayoutTpMainHBinding incMainH;

  @NonNull
  public final LayoutTpMainVBinding incMainV;

  @NonNull
  public final ImageView ivFloatSmall;

  /**
   * The included bindings and the image are set once here and never reassigned.
   */
  protected FloatTpViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTpMainHBinding incMainH, LayoutTpMainVBinding incMainV, ImageView ivFloatSmall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.incMainH = incMainH;
    this.incMainV = incMainV;
    this.ivFloatSmall = ivFloatSmall;
  }

  @NonNull
  public static FloatTpViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters; with attachToRoot true the inflated view is also added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FloatTpViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FloatTpViewBinding>inflateInternal(inflater, R.layout.float_tp_view, root, attachToRoot, component);
  }

  @NonNull
  public static FloatTpViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FloatTpViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned root view has no parent until the caller adds it.
    return ViewDataBinding.<FloatTpViewBinding>inflateInternal(inflater, R.layout.float_tp_view, null, false, component);
  }

  public static FloatTpViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FloatTpViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves through the registered DataBinderMapper, which throws unless the view's tag is
    // "layout/float_tp_view_0".
    return (FloatTpViewBinding)bind(component, view, R.layout.float_tp_view);
  }
}
