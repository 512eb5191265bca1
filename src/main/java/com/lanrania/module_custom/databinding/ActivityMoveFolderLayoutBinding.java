/*
 * Binds the move-folder screen's root ConstraintLayout, its ImageView and its RecyclerView.
 * Instances come only through inflate or bind. bind checks that both child ids exist under the
 * root before constructing, and the fields do not change afterwards.
 */
package com.lanrania.module_custom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrania.module_custom.R;

/**
 * Typed references to the views of activity_move_folder_layout.
 */
public final class ActivityMoveFolderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvFolders;

  /**
   * Private, so an instance cannot exist with a missing view.
   */
  private ActivityMoveFolderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack,
      @NonNull RecyclerView rvFolders) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvFolders = rvFolders;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoveFolderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoveFolderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned View is this layout's root; the parent only
    // lends layout params.
    View root = inflater.inflate(R.layout.activity_move_folder_layout, parent, false);
    // Adds the root on request; a null parent here would fail.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoveFolderLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so the error can name it.
    int id;
    missingId: {
      // id is updated before each lookup so the error path knows which one failed; for example, a
      // missing rvFolders leaves id at R.id.rvFolders.
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvFolders;
      RecyclerView rvFolders = ViewBindings.findChildViewById(rootView, id);
      if (rvFolders == null) {
        break missingId;
      }

      // Both views were found. The cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new ActivityMoveFolderLayoutBinding((ConstraintLayout) rootView, ivBack, rvFolders);
    }
    // Converts the numeric id to its package:id/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
