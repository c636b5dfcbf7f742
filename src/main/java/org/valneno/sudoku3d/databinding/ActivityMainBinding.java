/*
 * Holds typed references to the views of the activity_main layout: a LinearLayout root with an ad
 * banner, a RecyclerView and a Toolbar. Both inflate overloads end in bind, which looks up each
 * child by id in a fixed order. It builds the binding only when all three are found; otherwise it
 * throws, naming the first missing id. The fields are final and set once, so a binding keeps
 * pointing at the views that bind found.
 */
package org.valneno.sudoku3d.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;

import org.valneno.sudoku3d.R;

/**
  * Binding for the flip cards home screen
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root view of this layout.
   */
  private final LinearLayout rootView;

  /**
   * Ad view of this layout
   */
  public final AdView adView;

  /**
   * List of the game tiles
   */
  public final RecyclerView recyclerView;

  /**
   * Toolbar of the screen
   */
  public final Toolbar toolbar;

  /**
   * Private so that every instance goes through bind, which has already checked that none of the
   * three views is null.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.adView = adView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so bind gets the layout's own root and not the
    // parent. When attachToParent is true, the root is added by hand; passing true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; binding any other kind of view
      // throws ClassCastException.
      return new ActivityMainBinding((LinearLayout) rootView, adView, recyclerView, toolbar);
    }
    // Reached only through a break, so id holds the lookup that failed. For example, if adView was
    // found but the list was not, id is R.id.recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
