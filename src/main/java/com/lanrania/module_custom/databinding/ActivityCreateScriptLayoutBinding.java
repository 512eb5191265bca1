/*
 * Inflates or wraps the script-editing layout and exposes its thirteen child views as typed
 * fields. Both inflate overloads end in bind, which looks up every required id under the root and
 * builds the instance only when all are found; the first missing id stops the search and is
 * reported by resource name. Nothing is looked up again after construction, so the fields keep the
 * views that existed when bind ran.
 */
package com.lanrania.module_custom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrania.module_custom.R;

/**
 * Typed references to the views of activity_create_script_layout, whose root is a ConstraintLayout.
 */
public final class ActivityCreateScriptLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is assigned once in the constructor and is non-null, since bind never
   * constructs with a view missing.
   */
  @NonNull
  public final EditText etScript;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRedo;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final ImageView ivUndo;

  @NonNull
  public final LinearLayout llExtract;

  @NonNull
  public final LinearLayout llSensitive;

  @NonNull
  public final LinearLayout llSwitch;

  @NonNull
  public final TextView tvContentWordCount;

  @NonNull
  public final TextView tvTemplate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleWordCount;

  /**
   * Private, so instances come only from bind, which has already checked every argument.
   */
  private ActivityCreateScriptLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etScript,
      @NonNull EditText etTitle,
      @NonNull ImageView ivBack,
      @NonNull ImageView ivRedo,
      @NonNull ImageView ivSave,
      @NonNull ImageView ivUndo,
      @NonNull LinearLayout llExtract,
      @NonNull LinearLayout llSensitive,
      @NonNull LinearLayout llSwitch,
      @NonNull TextView tvContentWordCount,
      @NonNull TextView tvTemplate,
      @NonNull TextView tvTitle,
      @NonNull TextView tvTitleWordCount) {
    this.rootView = rootView;
    this.etScript = etScript;
    this.etTitle = etTitle;
    this.ivBack = ivBack;
    this.ivRedo = ivRedo;
    this.ivSave = ivSave;
    this.ivUndo = ivUndo;
    this.llExtract = llExtract;
    this.llSensitive = llSensitive;
    this.llSwitch = llSwitch;
    this.tvContentWordCount = tvContentWordCount;
    this.tvTemplate = tvTemplate;
    this.tvTitle = tvTitle;
    this.tvTitleWordCount = tvTitleWordCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateScriptLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without a parent's layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateScriptLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attachment is done by hand
    // below, so the inflater returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_create_script_layout, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateScriptLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so the error can name it.
    int id;
    // Labeled block: each failed lookup breaks out to the error path below, and success returns
    // from inside it.
    missingId: {
      // id is set before each lookup so that after a break it still holds the id not found. If
      // ivSave is absent, the four lookups before it succeed, the break happens there and id is
      // R.id.ivSave.
      id = R.id.etScript;
      // findChildViewById searches the views under rootView, so the id may sit at any depth below
      // the root.
      EditText etScript = ViewBindings.findChildViewById(rootView, id);
      if (etScript == null) {
        break missingId;
      }

      id = R.id.etTitle;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivRedo;
      ImageView ivRedo = ViewBindings.findChildViewById(rootView, id);
      if (ivRedo == null) {
        break missingId;
      }

      id = R.id.ivSave;
      ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.ivUndo;
      ImageView ivUndo = ViewBindings.findChildViewById(rootView, id);
      if (ivUndo == null) {
        break missingId;
      }

      id = R.id.llExtract;
      LinearLayout llExtract = ViewBindings.findChildViewById(rootView, id);
      if (llExtract == null) {
        break missingId;
      }

      id = R.id.llSensitive;
      LinearLayout llSensitive = ViewBindings.findChildViewById(rootView, id);
      if (llSensitive == null) {
        break missingId;
      }

      id = R.id.llSwitch;
      LinearLayout llSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llSwitch == null) {
        break missingId;
      }

      id = R.id.tvContentWordCount;
      TextView tvContentWordCount = ViewBindings.findChildViewById(rootView, id);
      if (tvContentWordCount == null) {
        break missingId;
      }

      id = R.id.tvTemplate;
      TextView tvTemplate = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleWordCount;
      TextView tvTitleWordCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleWordCount == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ActivityCreateScriptLayoutBinding((ConstraintLayout) rootView, etScript, etTitle, ivBack, ivRedo, ivSave, ivUndo, llExtract, llSensitive, llSwitch, tvContentWordCount, tvTemplate, tvTitle, tvTitleWordCount);
    }
    // Turns the failing id into its full resource name, package:id/entry, so the message names the
    // view instead of giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
