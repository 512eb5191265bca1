/*
 * Abstract binding for the horizontal teleprompter main layout. It holds eleven final view
 * references: seven image buttons, the top bar, a horizontal auto-scrolling container, a
 * vertical-text content view and a countdown label. Inflate overloads reach inflateInternal with
 * this layout's id, and bind overloads cast the library's result; the forms without a component
 * use DataBindingUtil's default. The vertical-layout binding uses the same field names and differs
 * only in the scroll container and content view types.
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
import com.valtaza.teleprompter.lib.widget.AutoHScrollView;
import com.valtaza.teleprompter.lib.widget.VerticalTextView;

import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkLinearLayout;

public abstract class LayoutTpMainHBinding extends ViewDataBinding {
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
  public final AutoHScrollView scrollView;

  @NonNull
  public final VerticalTextView tvContent;

  @NonNull
  public final StkTextView tvCountDown;

  /**
   * Parameters are in alphabetical field order; the concrete subclass reorders its mapped slots to
   * match.
   */
  protected LayoutTpMainHBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, ImageView ivHide, ImageView ivPlay, ImageView ivRotate,
      ImageView ivScale, ImageView ivSetting, ImageView ivTransfer, StkLinearLayout llTop,
      AutoHScrollView scrollView, VerticalTextView tvContent, StkTextView tvCountDown) {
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
  public static LayoutTpMainHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; when attachToRoot is true, the view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTpMainHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which concrete binding inflateInternal returns for this type.
    return ViewDataBinding.<LayoutTpMainHBinding>inflateInternal(inflater, R.layout.layout_tp_main_h, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTpMainHBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTpMainHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated unattached, so the caller must add the root view itself.
    return ViewDataBinding.<LayoutTpMainHBinding>inflateInternal(inflater, R.layout.layout_tp_main_h, null, false, component);
  }

  public static LayoutTpMainHBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTpMainHBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from the horizontal layout.
    return (LayoutTpMainHBinding)bind(component, view, R.layout.layout_tp_main_h);
  }
}
