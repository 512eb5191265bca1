/*
 * Inflates R.layout.item_sensitive_word and binds its root ConstraintLayout with ivWarning, tvType
 * and tvWord. Each inflate overload builds the tree and returns bind's result. bind searches
 * beneath the root for the three ids in that order. It either throws a NullPointerException naming
 * the first absent id or returns a binding whose four views are fixed and non-null.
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

public final class ItemSensitiveWordBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivWarning;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvWord;

  /**
   * Private so that construction goes through bind's checks.
   */
  private ItemSensitiveWordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivWarning, @NonNull TextView tvType, @NonNull TextView tvWord) {
    this.rootView = rootView;
    this.ivWarning = ivWarning;
    this.tvType = tvType;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSensitiveWordBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSensitiveWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the layout root while still using parent for its
    // LayoutParams. addView below attaches it, and throws when attachToParent is true and parent
    // is null.
    View root = inflater.inflate(R.layout.item_sensitive_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSensitiveWordBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so the error can name it.
    int id;
    // id keeps the last id requested, so a break from any of the three checks reaches the error
    // path with the id of the view not found.
    missingId: {
      id = R.id.ivWarning;
      ImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvWord;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout.
      return new ItemSensitiveWordBinding((ConstraintLayout) rootView, ivWarning, tvType, tvWord);
    }
    // The resource name makes the message readable, for example naming tvWord instead of printing
    // a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
