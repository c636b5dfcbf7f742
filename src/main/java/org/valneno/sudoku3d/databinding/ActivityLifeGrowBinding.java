/*
 * View binding for the life-grow layout: nine MaterialButtons, a step text view and the root are
 * held in final fields after a single lookup pass. Either inflate overload inflates
 * activity_life_grow and hands the root to bind. bind checks the ids in field order and throws on
 * the first one that is absent. The constraintLayout field is the root itself, so getRoot and
 * constraintLayout return the same object.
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

import com.google.android.material.button.MaterialButton;

import org.valneno.sudoku3d.R;

/**
  * Binding for the life grow screen
 */
public final class ActivityLifeGrowBinding implements ViewBinding {
  /**
   * Root view of this layout.
   */
  private final ConstraintLayout rootView;

  /**
   * Auto button
   */
  public final MaterialButton btnAuto;

  /**
   * Clear button
   */
  public final MaterialButton btnClear;

  /**
   * Edge type button
   */
  public final MaterialButton btnEdgeType;

  /**
   * Example button
   */
  public final MaterialButton btnExample;

  /**
   * Help button
   */
  public final MaterialButton btnHelp;

  /**
   * Next button
   */
  public final MaterialButton btnNext;

  /**
   * Random button
   */
  public final MaterialButton btnRandom;

  /**
   * Size button
   */
  public final MaterialButton btnSize;

  /**
   * Speed button
   */
  public final MaterialButton btnSpeed;

  /**
   * Parent of all views
   */
  public final ConstraintLayout constraintLayout;

  /**
   * Step text view
   */
  public final TextView tvStep;

  /**
   * Private constructor; only bind builds instances, and only after all lookups are done.
   */
  private ActivityLifeGrowBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAuto, @NonNull MaterialButton btnClear,
      @NonNull MaterialButton btnEdgeType, @NonNull MaterialButton btnExample,
      @NonNull MaterialButton btnHelp, @NonNull MaterialButton btnNext,
      @NonNull MaterialButton btnRandom, @NonNull MaterialButton btnSize,
      @NonNull MaterialButton btnSpeed, @NonNull ConstraintLayout constraintLayout,
      @NonNull TextView tvStep) {
    this.rootView = rootView;
    this.btnAuto = btnAuto;
    this.btnClear = btnClear;
    this.btnEdgeType = btnEdgeType;
    this.btnExample = btnExample;
    this.btnHelp = btnHelp;
    this.btnNext = btnNext;
    this.btnRandom = btnRandom;
    this.btnSize = btnSize;
    this.btnSpeed = btnSpeed;
    this.constraintLayout = constraintLayout;
    this.tvStep = tvStep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLifeGrowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach; the caller is expected to place the root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLifeGrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater only takes layout params from parent
    // and addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_life_grow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Returns the bound holder, or propagates the missing-id exception from bind.
    return bind(root);
  }

  @NonNull
  public static ActivityLifeGrowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_auto;
      // Lookups run in field order, so the first missing button decides the id named in the error.
      MaterialButton btnAuto = ViewBindings.findChildViewById(rootView, id);
      if (btnAuto == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      MaterialButton btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_edge_type;
      MaterialButton btnEdgeType = ViewBindings.findChildViewById(rootView, id);
      if (btnEdgeType == null) {
        break missingId;
      }

      id = R.id.btn_example;
      MaterialButton btnExample = ViewBindings.findChildViewById(rootView, id);
      if (btnExample == null) {
        break missingId;
      }

      id = R.id.btn_help;
      MaterialButton btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_random;
      MaterialButton btnRandom = ViewBindings.findChildViewById(rootView, id);
      if (btnRandom == null) {
        break missingId;
      }

      id = R.id.btn_size;
      MaterialButton btnSize = ViewBindings.findChildViewById(rootView, id);
      if (btnSize == null) {
        break missingId;
      }

      id = R.id.btn_speed;
      MaterialButton btnSpeed = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeed == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by id, so it has no missing-view check.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      // Checked last: even with all nine buttons present, a layout without tv_step still throws.
      id = R.id.tv_step;
      TextView tvStep = ViewBindings.findChildViewById(rootView, id);
      if (tvStep == null) {
        break missingId;
      }

      // Every field is non-null at this point.
      return new ActivityLifeGrowBinding((ConstraintLayout) rootView, btnAuto, btnClear, btnEdgeType,
          btnExample, btnHelp, btnNext, btnRandom, btnSize, btnSpeed, constraintLayout, tvStep);
    }
    // For example, a missing btn_speed with the rest present gives a message naming id/btn_speed,
    // because the eight earlier lookups passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
