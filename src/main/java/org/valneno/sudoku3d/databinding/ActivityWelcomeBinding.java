/*
 * Gives typed access to the activity_welcome layout: a ConstraintLayout root that holds one
 * TextView, found by id. Each inflate call ends in bind, which either returns a complete binding
 * or throws an exception naming the missing view.
 */
package org.valneno.sudoku3d.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.valneno.sudoku3d.R;

/**
  * Binding for the splash screen
 */
public final class ActivityWelcomeBinding implements ViewBinding {
  /**
   * Root view of this layout.
   */
  private final ConstraintLayout rootView;

  /**
   * Title of the splash screen
   */
  public final TextView splashActivityTitle;

  /**
   * Private so that instances come only from bind, where the title has already been checked for
   * null.
   */
  private ActivityWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView splashActivityTitle) {
    this.rootView = rootView;
    this.splashActivityTitle = splashActivityTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so it has no container layout params and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand when asked, so bind always sees the layout
    // root. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.splash_activity_title;
      TextView splashActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (splashActivityTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityWelcomeBinding((ConstraintLayout) rootView, splashActivityTitle);
    }
    // There is only one lookup, so id here is always R.id.splash_activity_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
