/*
 * Inflates R.layout.item_script_content_layout and holds its root ConstraintLayout plus four
 * children: ivArrow, tvScriptDate, tvScriptDescription and tvScriptName. inflate creates the tree
 * and delegates to bind. bind looks up the four ids in field order beneath the root and builds the
 * binding only when all of them exist. Otherwise it throws a NullPointerException carrying the
 * resource name of the first id that failed. A returned binding never changes and none of its
 * fields is null.
 */
package com.lanrania.module_custom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrania.module_custom.R;

public final class ItemScriptContentLayoutBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvScriptDate;

  @NonNull
  public final TextView tvScriptDescription;

  @NonNull
  public final TextView tvScriptName;

  /**
   * Reached only from bind, after each argument has been found, so the fields never hold null.
   */
  private ItemScriptContentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrow, @NonNull TextView tvScriptDate,
      @NonNull TextView tvScriptDescription, @NonNull TextView tvScriptName) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tvScriptDate = tvScriptDate;
    this.tvScriptDescription = tvScriptDescription;
    this.tvScriptName = tvScriptName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScriptContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no parent LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScriptContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build LayoutParams for the root, while false makes inflate
    // return that root instead of the parent. The attach is done by addView below, which needs
    // parent non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_script_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScriptContentLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so the error can name it.
    int id;
    // Each check that fails exits this block with id naming the missing view. For example, if
    // tvScriptDate and tvScriptName are both absent, tvScriptDate is reported because it is
    // checked first.
    missingId: {
      id = R.id.ivArrow;
      // findChildViewById looks among the root's descendants only.
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tvScriptDate;
      TextView tvScriptDate = ViewBindings.findChildViewById(rootView, id);
      if (tvScriptDate == null) {
        break missingId;
      }

      id = R.id.tvScriptDescription;
      TextView tvScriptDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvScriptDescription == null) {
        break missingId;
      }

      id = R.id.tvScriptName;
      TextView tvScriptName = ViewBindings.findChildViewById(rootView, id);
      if (tvScriptName == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the root passed in is some other
      // view type.
      return new ItemScriptContentLayoutBinding((ConstraintLayout) rootView, ivArrow, tvScriptDate,
          tvScriptDescription, tvScriptName);
    }
    // Turns the failed numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
