package org.valneno.sudoku3d.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import org.valneno.sudoku3d.R;

/**
  * Binding for the toolbar layout, which other layouts include
 */
public final class ToolbarBinding implements ViewBinding {
  /**
   * Root view of this layout.
   */
  private final Toolbar rootView;

  /**
   * The toolbar, which is the root itself
   */
  public final Toolbar toolbar;

  /**
   * Private: only bind creates instances.
   */
  private ToolbarBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; the parent is used for layout params only.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is the toolbar, so nothing is looked up. An include may give the root another id,
   * as activity_intro does with @id/included, and the binding still holds.
   */
  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // A root that is not a Toolbar fails here with ClassCastException.
    Toolbar toolbar = (Toolbar) rootView;

    return new ToolbarBinding((Toolbar) rootView, toolbar);
  }
}
