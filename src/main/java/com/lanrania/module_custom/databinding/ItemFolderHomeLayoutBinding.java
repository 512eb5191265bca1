/*
 * Inflates R.layout.item_folder_home_layout and binds its root ConstraintLayout plus three child
 * views: ivFolderIcon, tvFolderName and tvScriptCount. Either inflate overload builds the tree and
 * then calls bind. bind checks each id in turn and throws a NullPointerException naming the first
 * one it cannot find. On success it passes the views to the private constructor, so every field of
 * a returned instance is non-null.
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

public final class ItemFolderHomeLayoutBinding implements ViewBinding {
  /**
   * Top view of the layout, exposed by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFolderIcon;

  @NonNull
  public final TextView tvFolderName;

  @NonNull
  public final TextView tvScriptCount;

  /**
   * Private so that instances exist only after bind has verified each view.
   */
  private ItemFolderHomeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFolderIcon, @NonNull TextView tvFolderName,
      @NonNull TextView tvScriptCount) {
    this.rootView = rootView;
    this.ivFolderIcon = ivFolderIcon;
    this.tvFolderName = tvFolderName;
    this.tvScriptCount = tvScriptCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFolderHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFolderHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the layout root rather than the parent.
    // Attaching happens through addView below, which throws if attachToParent is true and parent
    // is null.
    View root = inflater.inflate(R.layout.item_folder_home_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFolderHomeLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so the error can name it.
    int id;
    // The labeled block lets any failed lookup jump past the return to the shared error path with
    // id still holding the absent view's id.
    missingId: {
      id = R.id.ivFolderIcon;
      // Searches only beneath the root, so a view that carries this id but is the root itself
      // would not count.
      ImageView ivFolderIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFolderIcon == null) {
        break missingId;
      }

      id = R.id.tvFolderName;
      TextView tvFolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderName == null) {
        break missingId;
      }

      id = R.id.tvScriptCount;
      TextView tvScriptCount = ViewBindings.findChildViewById(rootView, id);
      if (tvScriptCount == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new ItemFolderHomeLayoutBinding((ConstraintLayout) rootView, ivFolderIcon, tvFolderName,
          tvScriptCount);
    }
    // Converts the failing id into its resource name, for example so a missing tvScriptCount is
    // reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
