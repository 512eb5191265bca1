/*
 * Inflates R.layout.fragment_home_layout and wraps the resulting view tree, holding its root
 * ConstraintLayout and nineteen descendant views as final fields. Callers can then reach those
 * views without their own findViewById calls. Both inflate overloads end in bind. bind looks up
 * every required id under the root, throws naming the first id it cannot find, and otherwise
 * passes all the views to the private constructor. A built instance never changes. getRoot returns
 * the top view, which a caller hands to its fragment or container.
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
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrania.module_custom.R;

public final class FragmentHomeLayoutBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. It stays private and is exposed through getRoot, typed as
   * ConstraintLayout rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the view whose id matches the field's name. bind never builds an
   * instance with one of them null, because a missing view aborts construction.
   */
  @NonNull
  public final ConstraintLayout clEmptyData;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final EditText etSearch;

  /**
   * A ConstraintLayout Flow helper, which places the views it references instead of drawing
   * content of its own.
   */
  @NonNull
  public final Flow flow;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final ImageView iv5;

  @NonNull
  public final ImageView iv6;

  @NonNull
  public final ImageView ivClearSearch;

  @NonNull
  public final ImageView ivEmptyIcon;

  @NonNull
  public final ImageView ivGoVip;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ImageView ivVideoAdFree;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvTitle;

  @NonNull
  public final TextView tvEmptyText;

  /**
   * Private, so every instance comes from bind, which has already found each argument in the
   * layout.
   */
  private FragmentHomeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEmptyData, @NonNull ConstraintLayout clSearch,
      @NonNull EditText etSearch, @NonNull Flow flow, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull ImageView iv3, @NonNull ImageView iv4,
      @NonNull ImageView iv5, @NonNull ImageView iv6, @NonNull ImageView ivClearSearch,
      @NonNull ImageView ivEmptyIcon, @NonNull ImageView ivGoVip, @NonNull ImageView ivSearchIcon,
      @NonNull ImageView ivTitle, @NonNull ImageView ivVideoAdFree, @NonNull RecyclerView rvContent,
      @NonNull RecyclerView rvTitle, @NonNull TextView tvEmptyText) {
    this.rootView = rootView;
    this.clEmptyData = clEmptyData;
    this.clSearch = clSearch;
    this.etSearch = etSearch;
    this.flow = flow;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.iv5 = iv5;
    this.iv6 = iv6;
    this.ivClearSearch = ivClearSearch;
    this.ivEmptyIcon = ivEmptyIcon;
    this.ivGoVip = ivGoVip;
    this.ivSearchIcon = ivSearchIcon;
    this.ivTitle = ivTitle;
    this.ivVideoAdFree = ivVideoAdFree;
    this.rvContent = rvContent;
    this.rvTitle = rvTitle;
    this.tvEmptyText = tvEmptyText;
  }

  /**
   * The covariant return narrows ViewBinding's View to ConstraintLayout, matching the cast that
   * bind performs on the root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing, so the root's layout_ attributes get no parent
   * LayoutParams. The caller must add getRoot to a container itself.
   */
  @NonNull
  public static FragmentHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create LayoutParams for the root. The false
    // flag keeps inflate returning the layout root instead of the parent, which bind needs;
    // attaching is done by hand just below.
    View root = inflater.inflate(R.layout.fragment_home_layout, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in field order and stops at the first one that is absent. For example, if
   * both etSearch and rvTitle are missing, only etSearch is named in the exception.
   */
  @NonNull
  public static FragmentHomeLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so the error can name it.
    int id;
    // id is reassigned before every lookup, so at any break it still holds the id whose view was
    // not found.
    missingId: {
      id = R.id.clEmptyData;
      // findChildViewById searches the views beneath the root, so the root itself never matches
      // one of these ids.
      ConstraintLayout clEmptyData = ViewBindings.findChildViewById(rootView, id);
      if (clEmptyData == null) {
        break missingId;
      }

      id = R.id.clSearch;
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.flow;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv4;
      ImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.iv5;
      ImageView iv5 = ViewBindings.findChildViewById(rootView, id);
      if (iv5 == null) {
        break missingId;
      }

      id = R.id.iv6;
      ImageView iv6 = ViewBindings.findChildViewById(rootView, id);
      if (iv6 == null) {
        break missingId;
      }

      id = R.id.ivClearSearch;
      ImageView ivClearSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivClearSearch == null) {
        break missingId;
      }

      id = R.id.ivEmptyIcon;
      ImageView ivEmptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyIcon == null) {
        break missingId;
      }

      id = R.id.ivGoVip;
      ImageView ivGoVip = ViewBindings.findChildViewById(rootView, id);
      if (ivGoVip == null) {
        break missingId;
      }

      id = R.id.ivSearchIcon;
      ImageView ivSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.ivVideoAdFree;
      ImageView ivVideoAdFree = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoAdFree == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rvTitle;
      RecyclerView rvTitle = ViewBindings.findChildViewById(rootView, id);
      if (rvTitle == null) {
        break missingId;
      }

      id = R.id.tvEmptyText;
      TextView tvEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyText == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed. The cast throws ClassCastException when
      // the given root is not a ConstraintLayout, even though every child was found.
      return new FragmentHomeLayoutBinding((ConstraintLayout) rootView, clEmptyData, clSearch,
          etSearch, flow, iv1, iv2, iv3, iv4, iv5, iv6, ivClearSearch, ivEmptyIcon, ivGoVip,
          ivSearchIcon, ivTitle, ivVideoAdFree, rvContent, rvTitle, tvEmptyText);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
