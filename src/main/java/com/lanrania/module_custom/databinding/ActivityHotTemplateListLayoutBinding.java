/*
 * Binds the hot-template list screen: an EditText, two ImageViews, a RecyclerView and a TextView
 * under the root. The one-argument inflate passes a null parent to the three-argument form, which
 * inflates detached, attaches on request and then calls bind. bind checks etSearch, ivBack,
 * ivClear, rvTemplates and tvEmpty in that order and stops at the first absent id, reporting it by
 * resource name.
 */
package com.lanrania.module_custom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrania.module_custom.R;

/**
 * Typed references to the views of activity_hot_template_list_layout. The root must be a ConstraintLayout, and every field is
 * non-null once bind returns.
 */
public final class ActivityHotTemplateListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final RecyclerView rvTemplates;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Reached only through bind, after all five lookups have succeeded.
   */
  private ActivityHotTemplateListLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etSearch, @NonNull ImageView ivBack, @NonNull ImageView ivClear, @NonNull RecyclerView rvTemplates, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.rvTemplates = rvTemplates;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotTemplateListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent may be true only with a non-null parent, because the root is added to it by
   * hand.
   */
  @NonNull
  public static ActivityHotTemplateListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Returning the detached root here lets bind always
    // receive this layout's own root.
    View root = inflater.inflate(R.layout.activity_hot_template_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotTemplateListLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so the error can name it.
    int id;
    // Success returns from inside the block; every failed lookup breaks out to the exception
    // below.
    missingId: {
      // id tracks the lookup in progress. If ivClear is missing, etSearch and ivBack are found,
      // the break fires at ivClear, and the message below names that id.
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.rvTemplates;
      RecyclerView rvTemplates = ViewBindings.findChildViewById(rootView, id);
      if (rvTemplates == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout's root is some other view type.
      return new ActivityHotTemplateListLayoutBinding((ConstraintLayout) rootView, etSearch, ivBack, ivClear, rvTemplates, tvEmpty);
    }
    // getResourceName gives package:id/entry for the id, and throws Resources.NotFoundException
    // for an id it does not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
