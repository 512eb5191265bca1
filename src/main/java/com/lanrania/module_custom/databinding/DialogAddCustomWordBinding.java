/*
 * Supplies typed fields for the eight child views of the dialog_add_custom_word layout, whose root
 * is a ConstraintLayout. Either inflate overload produces the view tree and passes its root to
 * bind, which can also take a tree inflated elsewhere. bind looks up each id in turn, throws on
 * the first absent one, and otherwise builds an instance whose final fields are all non-null.
 */
package com.lanrania.module_custom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrania.module_custom.R;

public final class DialogAddCustomWordBinding implements ViewBinding {
  /**
   * Exposed through getRoot. Typed ConstraintLayout because of the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etWord;

  @NonNull
  public final LinearLayout llButtons;

  /**
   * Typed Spinner, so the lookup for spType in bind must find a Spinner, or the assignment throws
   * ClassCastException.
   */
  @NonNull
  public final Spinner spType;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTypeLabel;

  @NonNull
  public final TextView tvWordLabel;

  /**
   * Private, so bind is the only entry point, and it checks every view for null first.
   */
  private DialogAddCustomWordBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull EditText etWord, @NonNull LinearLayout llButtons,
      @NonNull Spinner spType, @NonNull TextView tvTitle, @NonNull TextView tvTypeLabel,
      @NonNull TextView tvWordLabel) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.etWord = etWord;
    this.llButtons = llButtons;
    this.spType = spType;
    this.tvTitle = tvTitle;
    this.tvTypeLabel = tvTypeLabel;
    this.tvWordLabel = tvWordLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root passed to bind, the view to place on screen.
    return rootView;
  }

  @NonNull
  public static DialogAddCustomWordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no LayoutParams from inflation. A container must
    // supply them when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddCustomWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive the root's LayoutParams. Attaching is done by the explicit
    // addView, so the returned view is always the layout root.
    View root = inflater.inflate(R.layout.dialog_add_custom_word, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    // Attachment comes before bind, so a failed bind leaves the root added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddCustomWordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run in this order, so it decides which id is reported. If etWord and spType are
    // both missing, id holds R.id.etWord at the break.
    missingId: {
      id = R.id.btnCancel;
      // findChildViewById searches rootView's descendants. A view of an unexpected class under
      // this id makes the assignment throw ClassCastException.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.etWord;
      EditText etWord = ViewBindings.findChildViewById(rootView, id);
      if (etWord == null) {
        break missingId;
      }

      id = R.id.llButtons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.spType;
      Spinner spType = ViewBindings.findChildViewById(rootView, id);
      if (spType == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTypeLabel;
      TextView tvTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeLabel == null) {
        break missingId;
      }

      id = R.id.tvWordLabel;
      TextView tvWordLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWordLabel == null) {
        break missingId;
      }

      // Runs only when all eight lookups found their views. A root of another class throws
      // ClassCastException on this cast.
      return new DialogAddCustomWordBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          etWord, llButtons, spType, tvTitle, tvTypeLabel, tvWordLabel);
    }
    // Turns the id of the failed lookup into its resource name so the exception says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
