/*
 * View binding for the intro layout: it finds the ad view, the two text views and an included
 * toolbar under the root and keeps them in final fields. The included toolbar is found as a plain
 * View and then wrapped in its own ToolbarBinding, which is reached through the included field.
 * Any missing id stops bind with an exception that names it.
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

import com.google.android.gms.ads.AdView;

import org.valneno.sudoku3d.R;

/**
  * Binding for the intro screen
 */
public final class ActivityIntroBinding implements ViewBinding {
  /**
   * Root view of this layout.
   */
  private final ConstraintLayout rootView;

  /**
   * Ad view of this layout
   */
  public final AdView adView;

  /**
   * Binding of the included toolbar
   */
  public final ToolbarBinding included;

  /**
   * Text view for showing content of this screen
   */
  public final TextView tvContent;

  /**
   * Policy text view
   */
  public final TextView tvPolicy;

  /**
   * Private; bind is the only caller, after all four lookups succeed.
   */
  private ActivityIntroBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adView,
      @NonNull ToolbarBinding included, @NonNull TextView tvContent, @NonNull TextView tvPolicy) {
    this.rootView = rootView;
    this.adView = adView;
    this.included = included;
    this.tvContent = tvContent;
    this.tvPolicy = tvPolicy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.included;
      // Looked up as a plain View because its concrete type comes from the included layout.
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // The toolbar's own children are bound by ToolbarBinding, not checked here.
      ToolbarBinding binding_included = ToolbarBinding.bind(included);

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_policy;
      TextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityIntroBinding((ConstraintLayout) rootView, adView, binding_included,
          tvContent, tvPolicy);
    }
    // For example, a layout without tv_policy gives a message ending in id/tv_policy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
