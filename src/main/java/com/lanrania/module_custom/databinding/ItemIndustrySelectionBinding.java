/*
 * Inflates R.layout.item_industry_selection and binds its root ConstraintLayout with two children:
 * divider and tvIndustryName. Both inflate overloads lead to bind, which finds the two views
 * beneath the root. If either is missing, bind throws a NullPointerException naming the first one
 * not found; otherwise it builds a binding whose fields never change.
 */
package com.lanrania.module_custom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrania.module_custom.R;

public final class ItemIndustrySelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any kind of view carrying the divider id satisfies the lookup in bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvIndustryName;

  /**
   * Private constructor; bind is the only caller.
   */
  private ItemIndustrySelectionBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView tvIndustryName) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvIndustryName = tvIndustryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndustrySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndustrySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only for LayoutParams keeps inflate returning the layout root. The
    // explicit addView then attaches it, and requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_industry_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndustrySelectionBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so the error can name it.
    int id;
    // A failed lookup breaks out with id still set to that view's id. For example, a missing
    // tvIndustryName leaves id equal to R.id.tvIndustryName.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tvIndustryName;
      TextView tvIndustryName = ViewBindings.findChildViewById(rootView, id);
      if (tvIndustryName == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when the layout's top view is not a
      // ConstraintLayout.
      return new ItemIndustrySelectionBinding((ConstraintLayout) rootView, divider, tvIndustryName);
    }
    // getResourceName gives a readable name for the failing id in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
