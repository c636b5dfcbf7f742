/*
 * View binding for the sliding-puzzle completion dialog layout: it holds the background and win
 * images, a guideline, the again and home buttons and a tip text. Inflation always goes through
 * bind, which finds each id under the root in order and throws, naming the first one missing. A
 * layout edit that drops or renames an id therefore fails at inflation rather than at first use.
 */
package org.valneno.sudoku3d.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.valneno.sudoku3d.R;

/**
  * Binding for the dialog shown when a sliding puzzle game is complete
 */
public final class DialogGameCompleteSlidingpuzzleBinding implements ViewBinding {
  /**
   * Root view of this dialog
   */
  private final ConstraintLayout rootView;

  /**
   * Background image
   */
  public final ImageView bg;

  /**
   * Guideline
   */
  public final Guideline guideline15;

  /**
   * Win image
   */
  public final ImageView ivWin;

  /**
   * Button to play again
   */
  public final AppCompatButton tvAgain;

  /**
   * Button to go to the home screen
   */
  public final AppCompatButton tvHome;

  /**
   * Tip text view
   */
  public final TextView tvTip;

  /**
   * Private; reached only from bind after all six lookups succeed.
   */
  private DialogGameCompleteSlidingpuzzleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bg, @NonNull Guideline guideline15, @NonNull ImageView ivWin,
      @NonNull AppCompatButton tvAgain, @NonNull AppCompatButton tvHome,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.bg = bg;
    this.guideline15 = guideline15;
    this.ivWin = ivWin;
    this.tvAgain = tvAgain;
    this.tvHome = tvHome;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameCompleteSlidingpuzzleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach; the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameCompleteSlidingpuzzleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the layout params here; attaching happens below when requested.
    View root = inflater.inflate(R.layout.dialog_game_complete_slidingpuzzle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameCompleteSlidingpuzzleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.guideline15;
      // A Guideline is a view in the tree, so it is found and checked like the others.
      Guideline guideline15 = ViewBindings.findChildViewById(rootView, id);
      if (guideline15 == null) {
        break missingId;
      }

      id = R.id.iv_win;
      ImageView ivWin = ViewBindings.findChildViewById(rootView, id);
      if (ivWin == null) {
        break missingId;
      }

      id = R.id.tv_again;
      // The result is assigned as an AppCompatButton, so a view of another type under this id
      // fails with ClassCastException.
      AppCompatButton tvAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvAgain == null) {
        break missingId;
      }

      id = R.id.tv_home;
      AppCompatButton tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; any other root type throws ClassCastException here.
      return new DialogGameCompleteSlidingpuzzleBinding((ConstraintLayout) rootView, bg, guideline15,
          ivWin, tvAgain, tvHome, tvTip);
    }
    // For example, a layout that lacks iv_win but has bg and guideline15 names id/iv_win in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
