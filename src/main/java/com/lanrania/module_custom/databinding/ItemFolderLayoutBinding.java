/*
 * Inflates R.layout.item_folder_layout and holds its root ConstraintLayout with four children:
 * ivFolderIcon, ivMoveIcon, tvFolderName and tvScriptCount. inflate builds the tree and returns
 * bind's result. bind visits the four ids in the order the fields are declared. The first id with
 * no matching view ends the search with a NullPointerException that names it; otherwise all five
 * views go to the private constructor and stay fixed.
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

public final class ItemFolderLayoutBinding implements ViewBinding {
  /**
   * Top view of the layout, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Populated by bind; every public field is final and never null in a built instance.
   */
  @NonNull
  public final ImageView ivFolderIcon;

  @NonNull
  public final ImageView ivMoveIcon;

  @NonNull
  public final TextView tvFolderName;

  @NonNull
  public final TextView tvScriptCount;

  /**
   * Only bind calls this, after each argument has been found in the layout.
   */
  private ItemFolderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFolderIcon, @NonNull ImageView ivMoveIcon,
      @NonNull TextView tvFolderName, @NonNull TextView tvScriptCount) {
    this.rootView = rootView;
    this.ivFolderIcon = ivFolderIcon;
    this.ivMoveIcon = ivMoveIcon;
    this.tvFolderName = tvFolderName;
    this.tvScriptCount = tvScriptCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFolderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach getRoot to a container before it shows.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFolderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams for the root, and the false flag keeps the returned view
    // the layout root that bind expects. An attachToParent of true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_folder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFolderLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so the error can name it.
    int id;
    // id always holds the most recently requested view id. A break from any check therefore
    // carries exactly that id to the error below.
    missingId: {
      id = R.id.ivFolderIcon;
      ImageView ivFolderIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFolderIcon == null) {
        break missingId;
      }

      // Checked second, so if ivFolderIcon is also absent, the error names ivFolderIcon instead.
      id = R.id.ivMoveIcon;
      ImageView ivMoveIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMoveIcon == null) {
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

      // The root is cast here, so a root that is not a ConstraintLayout fails with
      // ClassCastException after the child checks pass.
      return new ItemFolderLayoutBinding((ConstraintLayout) rootView, ivFolderIcon, ivMoveIcon,
          tvFolderName, tvScriptCount);
    }
    // Builds the message from the resource name of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
