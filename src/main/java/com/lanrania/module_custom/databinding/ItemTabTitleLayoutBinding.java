/*
 * Inflates R.layout.item_tab_title_layout, whose top view is itself a TextView. The root and
 * tvTabTitle fields therefore hold the same object. bind does no child lookups; it only checks the
 * given view for null and casts it.
 */
package com.lanrania.module_custom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanrania.module_custom.R;

public final class ItemTabTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTabTitle;

  /**
   * Both arguments receive the same view from bind.
   */
  private ItemTabTitleLayoutBinding(@NonNull TextView rootView, @NonNull TextView tvTabTitle) {
    this.rootView = rootView;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams while inflate still returns the TextView root.
    // attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_tab_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabTitleLayoutBinding bind(@NonNull View rootView) {
    // Explicit null check, so a null root fails with a NullPointerException whose message is
    // rootView, before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the title view. The cast throws ClassCastException if the layout's top
    // view is not a TextView.
    TextView tvTabTitle = (TextView) rootView;

    return new ItemTabTitleLayoutBinding((TextView) rootView, tvTabTitle);
  }
}
