/*
 * inflate builds the options layout and hands its root to bind. bind looks up the four TextViews
 * by id in the order delete, enable floating, move to folder, share, and stops at the first one it
 * cannot find. Each field therefore refers to a view inside the root that getRoot returns.
 */
package com.lanrania.module_custom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrania.module_custom.R;

/**
 * Typed references to the four options of dialog_script_options.
 */
public final class DialogScriptOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEnableFloating;

  @NonNull
  public final TextView tvMoveToFolder;

  @NonNull
  public final TextView tvShareScript;

  private DialogScriptOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDelete,
      @NonNull TextView tvEnableFloating,
      @NonNull TextView tvMoveToFolder,
      @NonNull TextView tvShareScript) {
    this.rootView = rootView;
    this.tvDelete = tvDelete;
    this.tvEnableFloating = tvEnableFloating;
    this.tvMoveToFolder = tvMoveToFolder;
    this.tvShareScript = tvShareScript;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScriptOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from its layout_ attributes; a container
    // it is added to later supplies default ones.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScriptOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attachToParent is true, because inflating attached
    // would return the parent, and bind must receive this layout's root.
    View root = inflater.inflate(R.layout.dialog_script_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScriptOptionsBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvEnableFloating;
      TextView tvEnableFloating = ViewBindings.findChildViewById(rootView, id);
      if (tvEnableFloating == null) {
        break missingId;
      }

      id = R.id.tvMoveToFolder;
      TextView tvMoveToFolder = ViewBindings.findChildViewById(rootView, id);
      if (tvMoveToFolder == null) {
        break missingId;
      }

      id = R.id.tvShareScript;
      TextView tvShareScript = ViewBindings.findChildViewById(rootView, id);
      if (tvShareScript == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the layout's root is another view
      // type.
      return new DialogScriptOptionsBinding((LinearLayout) rootView, tvDelete, tvEnableFloating, tvMoveToFolder, tvShareScript);
    }
    // getResourceName turns the failing int id into a readable package:type/name string. For
    // example, with tvDelete and tvEnableFloating found but tvMoveToFolder absent, the error names
    // tvMoveToFolder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
