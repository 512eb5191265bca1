/*
 * Holds typed references to the views of the activity_sensitive_word_layout layout, whose root is
 * a ConstraintLayout. Both inflate methods end in bind, and a caller may also pass an already
 * inflated root straight to bind. bind looks up fifteen child views by id in a fixed order and
 * stops at the first one absent. Otherwise it passes every view, with the root, into the private
 * constructor, so a built binding never holds a null field. All references are final and set once,
 * and the binding keeps no other state.
 */
package com.lanrania.module_custom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

public final class ActivitySensitiveWordLayoutBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. Its type is ConstraintLayout because bind casts
   * the root view to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnReplace;

  @NonNull
  public final ConstraintLayout clModeSelection;

  @NonNull
  public final ConstraintLayout clResultCard;

  @NonNull
  public final ConstraintLayout clTextInput;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivResultIcon;

  @NonNull
  public final LinearLayout llActionButtons;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvIndustry;

  @NonNull
  public final TextView tvIndustryLabel;

  @NonNull
  public final TextView tvResultInfo;

  @NonNull
  public final TextView tvResultTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance, and bind has already checked every
   * argument for null before this runs.
   */
  private ActivitySensitiveWordLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnReplace, @NonNull ConstraintLayout clModeSelection,
      @NonNull ConstraintLayout clResultCard, @NonNull ConstraintLayout clTextInput,
      @NonNull EditText etContent, @NonNull ImageView ivBack, @NonNull ImageView ivResultIcon,
      @NonNull LinearLayout llActionButtons, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView tvConfirm, @NonNull TextView tvIndustry, @NonNull TextView tvIndustryLabel,
      @NonNull TextView tvResultInfo, @NonNull TextView tvResultTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnReplace = btnReplace;
    this.clModeSelection = clModeSelection;
    this.clResultCard = clResultCard;
    this.clTextInput = clTextInput;
    this.etContent = etContent;
    this.ivBack = ivBack;
    this.ivResultIcon = ivResultIcon;
    this.llActionButtons = llActionButtons;
    this.nestedScrollView = nestedScrollView;
    this.tvConfirm = tvConfirm;
    this.tvIndustry = tvIndustry;
    this.tvIndustryLabel = tvIndustryLabel;
    this.tvResultInfo = tvResultInfo;
    this.tvResultTitle = tvResultTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root view that was handed to bind. That view is the one the caller places
    // on screen.
    return rootView;
  }

  @NonNull
  public static ActivitySensitiveWordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the inflater builds no LayoutParams for the root, so the root
    // element's layout attributes take effect only once a container adds the view and supplies
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySensitiveWordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build LayoutParams for the root from its
    // layout attributes. Passing false stops the inflater from attaching, so the value returned
    // here is always the layout's own root and never the parent.
    View root = inflater.inflate(R.layout.activity_sensitive_word_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException. The view is added before bind runs, so if bind then throws, the root
    // stays attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySensitiveWordLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each failed lookup jumps to the throw with id still set. For example, if etContent is
    // absent, the four lookups before it succeed, id holds R.id.etContent at the break, and the
    // message names that resource. When several views are missing, this order decides which one is
    // reported.
    missingId: {
      id = R.id.btnReplace;
      // findChildViewById searches below rootView for the id. The declared local type must match
      // the view in the layout, or the assignment throws ClassCastException.
      Button btnReplace = ViewBindings.findChildViewById(rootView, id);
      if (btnReplace == null) {
        break missingId;
      }

      id = R.id.clModeSelection;
      ConstraintLayout clModeSelection = ViewBindings.findChildViewById(rootView, id);
      if (clModeSelection == null) {
        break missingId;
      }

      id = R.id.clResultCard;
      ConstraintLayout clResultCard = ViewBindings.findChildViewById(rootView, id);
      if (clResultCard == null) {
        break missingId;
      }

      id = R.id.clTextInput;
      ConstraintLayout clTextInput = ViewBindings.findChildViewById(rootView, id);
      if (clTextInput == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivResultIcon;
      ImageView ivResultIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivResultIcon == null) {
        break missingId;
      }

      id = R.id.llActionButtons;
      LinearLayout llActionButtons = ViewBindings.findChildViewById(rootView, id);
      if (llActionButtons == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvIndustry;
      TextView tvIndustry = ViewBindings.findChildViewById(rootView, id);
      if (tvIndustry == null) {
        break missingId;
      }

      id = R.id.tvIndustryLabel;
      TextView tvIndustryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvIndustryLabel == null) {
        break missingId;
      }

      id = R.id.tvResultInfo;
      TextView tvResultInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvResultInfo == null) {
        break missingId;
      }

      id = R.id.tvResultTitle;
      TextView tvResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvResultTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast is reached only after all fifteen lookups pass. If the layout root is not a
      // ConstraintLayout, it throws ClassCastException.
      return new ActivitySensitiveWordLayoutBinding((ConstraintLayout) rootView, btnReplace,
          clModeSelection, clResultCard, clTextInput, etContent, ivBack, ivResultIcon,
          llActionButtons, nestedScrollView, tvConfirm, tvIndustry, tvIndustryLabel, tvResultInfo,
          tvResultTitle, tvTitle);
    }
    // Reached only through a break, so id always holds a lookup that returned null.
    // getResourceName turns that int into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means a caller never receives a partly bound
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
