/*
 * Abstract binding for the vertical teleprompter main layout. It holds eleven final view
 * references: seven image buttons, the top bar, an auto-scrolling container, a plain text view for
 * the content and a countdown label. Inflate overloads reach inflateInternal with this layout's
 * id, and bind overloads cast the library's bind result; the forms without a component use
 * DataBindingUtil's default. The floating container binding holds one instance of this type as
 * incMainV and drives its invalidation and rebinding.
 */
package com.valtaza.teleprompter.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valtaza.teleprompter.lib.R;
import com.valtaza.teleprompter.lib.widget.AutoScrollView;

import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkLinearLayout;

public abstract class LayoutTpMainVBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHide;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivRotate;

  @NonNull
  public final ImageView ivScale;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivTransfer;

  @NonNull
  public final StkLinearLayout llTop;

  @NonNull
  public final AutoScrollView scrollView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final StkTextView tvCountDown;

  /**
   * Parameter order is alphabetical by field, and the concrete subclass supplies each mapped view
   * in this order. The fields are final and assigned once.
   */
  protected LayoutTpMainVBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, ImageView ivHide, ImageView ivPlay, ImageView ivRotate,
      ImageView ivScale, ImageView ivSetting, ImageView ivTransfer, StkLinearLayout llTop,
      AutoScrollView scrollView, TextView tvContent, StkTextView tvCountDown) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivHide = ivHide;
    this.ivPlay = ivPlay;
    this.ivRotate = ivRotate;
    this.ivScale = ivScale;
    this.ivSetting = ivSetting;
    this.ivTransfer = ivTransfer;
    this.llTop = llTop;
    this.scrollView = scrollView;
    this.tvContent = tvContent;
    this.tvCountDown = tvCountDown;
  }

  @NonNull
  public static LayoutTpMainVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; when attachToRoot is true, the view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTpMainVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which concrete binding inflateInternal returns for this type.
    return ViewDataBinding.<LayoutTpMainVBinding>inflateInternal(inflater, R.layout.layout_tp_main_v, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTpMainVBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTpMainVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root is null and attach is false, so the returned view has no parent.
    return ViewDataBinding.<LayoutTpMainVBinding>inflateInternal(inflater, R.layout.layout_tp_main_v, null, false, component);
  }

  public static LayoutTpMainVBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTpMainVBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from the vertical layout, or the cast fails.
    return (LayoutTpMainVBinding)bind(component, view, R.layout.layout_tp_main_v);
  }
}
