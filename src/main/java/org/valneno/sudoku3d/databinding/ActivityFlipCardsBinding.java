/*
 * View binding for the flip-cards layout: one inflate call yields a holder whose final fields
 * point at each required child view, so an activity reaches them without repeated lookups. Both
 * inflate overloads pass the inflated root to bind. bind looks up each id under that root and
 * either builds the holder or throws, naming the first id it could not find. The root
 * ConstraintLayout also serves as the constraintLayout field.
 */
package org.valneno.sudoku3d.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;

import org.valneno.sudoku3d.R;

/**
  * The flip cards
 */
public final class ActivityFlipCardsBinding implements ViewBinding {
  /**
   * Root view of this layout.
   */
  private final ConstraintLayout rootView;

  /**
   * Ad view of this layout
   */
  public final AdView adView;

  /**
   * AppBar of the screen
   */
  public final ConstraintLayout appBar;

  /**
   * Home button
   */
  public final ImageButton btnHome;

  /**
   * Select level button
   */
  public final ImageButton btnLevel;

  /**
   * Print button
   */
  public final ImageButton btnPrint;

  /**
   * Root layout
   */
  public final ConstraintLayout constraintLayout;

  /**
   * Guideline
   */
  public final Guideline guideline;

  /**
   * Progress bar
   */
  public final ProgressBar progressBar;

  /**
   * Score view
   */
  public final LinearLayout scoreLayout;

  /**
   * Text view to display flip count
   */
  public final TextView tvFlipCount;

  /**
   * Waiting view
   */
  public final LinearLayout viewWait;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityFlipCardsBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adView,
      @NonNull ConstraintLayout appBar, @NonNull ImageButton btnHome,
      @NonNull ImageButton btnLevel, @NonNull ImageButton btnPrint,
      @NonNull ConstraintLayout constraintLayout, @NonNull Guideline guideline,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout scoreLayout,
      @NonNull TextView tvFlipCount, @NonNull LinearLayout viewWait) {
    this.rootView = rootView;
    this.adView = adView;
    this.appBar = appBar;
    this.btnHome = btnHome;
    this.btnLevel = btnLevel;
    this.btnPrint = btnPrint;
    this.constraintLayout = constraintLayout;
    this.guideline = guideline;
    this.progressBar = progressBar;
    this.scoreLayout = scoreLayout;
    this.tvFlipCount = tvFlipCount;
    this.viewWait = viewWait;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Same object as the constraintLayout field.
    return rootView;
  }

  @NonNull
  public static ActivityFlipCardsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlipCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so the inflater uses parent only to build layout params; when
    // asked, the view is attached by hand below.
    View root = inflater.inflate(R.layout.activity_flip_cards, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    // A missing id surfaces here as the exception thrown by bind.
    return bind(root);
  }

  @NonNull
  public static ActivityFlipCardsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.adView;
      // findChildViewById searches the descendants of rootView by id and returns null when none
      // matches.
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.app_bar;
      ConstraintLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_home;
      ImageButton btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btn_level;
      ImageButton btnLevel = ViewBindings.findChildViewById(rootView, id);
      if (btnLevel == null) {
        break missingId;
      }

      id = R.id.btn_print;
      ImageButton btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      // The root itself fills this field, so it needs no lookup or id check; a root that is not a
      // ConstraintLayout fails this cast with ClassCastException.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.score_layout;
      LinearLayout scoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreLayout == null) {
        break missingId;
      }

      id = R.id.tv_flip_count;
      TextView tvFlipCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFlipCount == null) {
        break missingId;
      }

      id = R.id.view_wait;
      LinearLayout viewWait = ViewBindings.findChildViewById(rootView, id);
      if (viewWait == null) {
        break missingId;
      }

      // Reached only when all ten lookups have succeeded, so every field is non-null.
      return new ActivityFlipCardsBinding((ConstraintLayout) rootView, adView, appBar, btnHome,
          btnLevel, btnPrint, constraintLayout, guideline, progressBar, scoreLayout, tvFlipCount,
          viewWait);
    }
    // getResourceName returns the full name, e.g. package:id/btn_home, so the message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
