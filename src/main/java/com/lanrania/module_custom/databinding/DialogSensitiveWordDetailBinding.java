/*
 * inflate creates the sensitive-word detail layout and forwards its root to bind. bind resolves
 * btnClose, tvSuggestion, tvType and tvWord by id one at a time and throws NullPointerException
 * naming the first that is absent. getRoot returns the same root view the fields were found under.
 */
package com.lanrania.module_custom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrania.module_custom.R;

/**
 * Typed references to the views of dialog_sensitive_word_detail. The root must be a LinearLayout, and every field is
 * non-null once bind returns.
 */
public final class DialogSensitiveWordDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final TextView tvSuggestion;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvWord;

  private DialogSensitiveWordDetailBinding(@NonNull LinearLayout rootView, @NonNull Button btnClose, @NonNull TextView tvSuggestion, @NonNull TextView tvType, @NonNull TextView tvWord) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.tvSuggestion = tvSuggestion;
    this.tvType = tvType;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSensitiveWordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is returned unattached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSensitiveWordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled after inflation so the value given to bind stays this layout's
    // root rather than parent; true with a null parent fails at parent.addView.
    View root = inflater.inflate(R.layout.dialog_sensitive_word_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSensitiveWordDetailBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so the error can name it.
    int id;
    // findChildViewById searches the children of rootView and their subtrees, so the views may sit
    // at any depth inside the layout.
    missingId: {
      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.tvSuggestion;
      TextView tvSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestion == null) {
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

      return new DialogSensitiveWordDetailBinding((LinearLayout) rootView, btnClose, tvSuggestion, tvType, tvWord);
    }
    // Reached only through break. For example, a layout holding every view but tvWord arrives here
    // with id equal to R.id.tvWord.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
