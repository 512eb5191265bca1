/*
 * Gives typed access to the views of the activity_template_detail_layout layout, whose root is a
 * ConstraintLayout. Inflation through either inflate method always finishes in bind. bind resolves
 * nine child ids in a fixed order and builds the binding only when all are present. The fields are
 * final and set once in the private constructor, so a binding that exists has every reference
 * non-null.
 */
package com.lanrania.module_custom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrania.module_custom.R;

public final class ActivityTemplateDetailLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. The ConstraintLayout type is enforced by the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvTemplateTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after each view has passed its null check.
   */
  private ActivityTemplateDetailLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout infoLayout, @NonNull ImageView ivBack,
      @NonNull LinearLayout llButtons, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvCategory, @NonNull TextView tvContent, @NonNull TextView tvCopy,
      @NonNull TextView tvTemplateTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.infoLayout = infoLayout;
    this.ivBack = ivBack;
    this.llButtons = llButtons;
    this.scrollView = scrollView;
    this.tvCategory = tvCategory;
    this.tvContent = tvContent;
    this.tvCopy = tvCopy;
    this.tvTemplateTitle = tvTemplateTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemplateDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived LayoutParams until a container adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemplateDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's LayoutParams. Attaching is left to the
    // addView below, so the returned view is always the layout root.
    View root = inflater.inflate(R.layout.activity_template_detail_layout, parent, false);
    // A true flag with a null parent throws NullPointerException. The root is attached before
    // bind, so it stays attached even if bind fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemplateDetailLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order of these lookups fixes which id is reported when more than one view is missing.
    // For example, if both tvCopy and tvTitle are absent, id holds R.id.tvCopy at the break.
    missingId: {
      id = R.id.infoLayout;
      // The lookup searches rootView's descendants. A view whose class does not fit the declared
      // local type throws ClassCastException on assignment.
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llButtons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvTemplateTitle;
      TextView tvTemplateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This line runs only once all nine views are found. A root of any class other than
      // ConstraintLayout throws ClassCastException here.
      return new ActivityTemplateDetailLayoutBinding((ConstraintLayout) rootView, infoLayout,
          ivBack, llButtons, scrollView, tvCategory, tvContent, tvCopy, tvTemplateTitle, tvTitle);
    }
    // id still holds the failed lookup, and getResourceName turns it into a readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
