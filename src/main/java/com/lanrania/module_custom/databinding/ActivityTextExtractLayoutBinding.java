/*
 * Maps the activity_text_extract_layout layout to typed view fields, with a ConstraintLayout as
 * the root. The inflate overloads create the view tree and hand its root to bind. bind can also be
 * called directly on a tree inflated elsewhere. bind finds fourteen child ids one after another,
 * aborts with a NullPointerException naming the first one absent, and otherwise builds the binding
 * through the private constructor. Every field is final, so the references cannot be swapped after
 * construction, and none of them is null.
 */
package com.lanrania.module_custom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrania.module_custom.R;

public final class ActivityTextExtractLayoutBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. Its ConstraintLayout type relies on the cast at the end of bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The fields prefixed btn are typed TextView, not Button, here and in bind. Code using them sees
   * only TextView methods unless it casts.
   */
  @NonNull
  public final TextView btnInsertToScript;

  @NonNull
  public final TextView btnSelectFile;

  @NonNull
  public final TextView btnSelectImage;

  @NonNull
  public final TextView btnTakePhoto;

  @NonNull
  public final TextView btnViewHistory;

  @NonNull
  public final ConstraintLayout clResultArea;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llActionButtons;

  @NonNull
  public final LinearLayout llResultActions;

  /**
   * Typed as the framework ScrollView. The lookup in bind must find a view compatible with that
   * class.
   */
  @NonNull
  public final ScrollView svResult;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvResultText;

  @NonNull
  public final TextView tvResultTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private constructor. bind calls it only after all fourteen lookups return non-null views.
   */
  private ActivityTextExtractLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnInsertToScript, @NonNull TextView btnSelectFile,
      @NonNull TextView btnSelectImage, @NonNull TextView btnTakePhoto,
      @NonNull TextView btnViewHistory, @NonNull ConstraintLayout clResultArea,
      @NonNull ImageView ivBack, @NonNull LinearLayout llActionButtons,
      @NonNull LinearLayout llResultActions, @NonNull ScrollView svResult, @NonNull TextView tvCopy,
      @NonNull TextView tvResultText, @NonNull TextView tvResultTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnInsertToScript = btnInsertToScript;
    this.btnSelectFile = btnSelectFile;
    this.btnSelectImage = btnSelectImage;
    this.btnTakePhoto = btnTakePhoto;
    this.btnViewHistory = btnViewHistory;
    this.clResultArea = clResultArea;
    this.ivBack = ivBack;
    this.llActionButtons = llActionButtons;
    this.llResultActions = llResultActions;
    this.svResult = svResult;
    this.tvCopy = tvCopy;
    this.tvResultText = tvResultText;
    this.tvResultTitle = tvResultTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root view passed to bind. This is the view the caller puts on screen.
    return rootView;
  }

  @NonNull
  public static ActivityTextExtractLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means no LayoutParams are built for the root during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTextExtractLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. The parent only informs the root's LayoutParams, and
    // the code below attaches the view itself, so root is always the layout's own root.
    View root = inflater.inflate(R.layout.activity_text_extract_layout, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    // Because adding happens before bind, a bind failure still leaves the root inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTextExtractLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every lookup that returns null breaks out with id naming that view. For example, if svResult
    // is missing, nine lookups succeed before the break and the exception names svResult. When
    // several views are missing, the first in this order is the one reported.
    missingId: {
      id = R.id.btnInsertToScript;
      // The search covers rootView's descendants. A view of another class under this id makes the
      // assignment throw ClassCastException.
      TextView btnInsertToScript = ViewBindings.findChildViewById(rootView, id);
      if (btnInsertToScript == null) {
        break missingId;
      }

      id = R.id.btnSelectFile;
      TextView btnSelectFile = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectFile == null) {
        break missingId;
      }

      id = R.id.btnSelectImage;
      TextView btnSelectImage = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectImage == null) {
        break missingId;
      }

      id = R.id.btnTakePhoto;
      TextView btnTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnTakePhoto == null) {
        break missingId;
      }

      id = R.id.btnViewHistory;
      TextView btnViewHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnViewHistory == null) {
        break missingId;
      }

      id = R.id.clResultArea;
      ConstraintLayout clResultArea = ViewBindings.findChildViewById(rootView, id);
      if (clResultArea == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llActionButtons;
      LinearLayout llActionButtons = ViewBindings.findChildViewById(rootView, id);
      if (llActionButtons == null) {
        break missingId;
      }

      id = R.id.llResultActions;
      LinearLayout llResultActions = ViewBindings.findChildViewById(rootView, id);
      if (llResultActions == null) {
        break missingId;
      }

      id = R.id.svResult;
      ScrollView svResult = ViewBindings.findChildViewById(rootView, id);
      if (svResult == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvResultText;
      TextView tvResultText = ViewBindings.findChildViewById(rootView, id);
      if (tvResultText == null) {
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

      // Reached only once every lookup has succeeded. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ActivityTextExtractLayoutBinding((ConstraintLayout) rootView, btnInsertToScript,
          btnSelectFile, btnSelectImage, btnTakePhoto, btnViewHistory, clResultArea, ivBack,
          llActionButtons, llResultActions, svResult, tvCopy, tvResultText, tvResultTitle, tvTitle);
    }
    // id still holds the failed lookup, and getResourceName converts it to its resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
