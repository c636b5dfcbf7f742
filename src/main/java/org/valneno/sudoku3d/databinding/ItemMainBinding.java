/*
 * Binds one home screen tile from item_main: a FrameLayout root with a mask view and two
 * TextViews. bind looks up mask, tv and tv_name in that order and builds the binding only when all
 * three are present. Callers can therefore use the public fields without null checks. The two
 * inflate overloads differ only in whether a parent supplies layout params and receives the root.
 */
package org.valneno.sudoku3d.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.valneno.sudoku3d.R;

/**
  * Binding for one tile of the home screen
 */
public final class ItemMainBinding implements ViewBinding {
  /**
   * Root view of this layout.
   */
  private final FrameLayout rootView;

  /**
   * Mask over the tile that takes its clicks
   */
  public final View mask;

  /**
   * Text view under the label
   */
  public final TextView tv;

  /**
   * Label of the tile
   */
  public final TextView tvName;

  /**
   * Private; only bind calls it, after all three lookups have succeeded.
   */
  private ItemMainBinding(@NonNull FrameLayout rootView, @NonNull View mask, @NonNull TextView tv,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.mask = mask;
    this.tv = tv;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the tile root. If
    // attachToParent is true, the root is added to parent afterwards, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.item_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.mask;
      // The mask is typed as a plain View, so a view of any class under this id satisfies the
      // lookup.
      View mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root throws
      // ClassCastException.
      return new ItemMainBinding((FrameLayout) rootView, mask, tv, tvName);
    }
    // For example, if mask and tv are found but tv_name is not, id is R.id.tv_name, and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
