/*
 * Holds typed references to the views of the overlay layout, so callers can update its text fields
 * without repeated id lookups. inflate builds R.layout.view_overlay and hands its root to bind.
 * bind finds each required child by id, fails on the first one absent, and otherwise passes them
 * all to the private constructor. The instance keeps only these final references and fills in no
 * text itself.
 */
package br.com.fenvofen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.fenvofen.app.R;

public final class ViewOverlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView overlayApp;

  @NonNull
  public final TextView overlayFare;

  @NonNull
  public final TextView overlayHourValue;

  @NonNull
  public final TextView overlayKmValue;

  @NonNull
  public final TextView overlayPickup;

  @NonNull
  public final TextView overlayRatingValue;

  @NonNull
  public final LinearLayout overlayRoot;

  @NonNull
  public final LinearLayout overlaySignalBar;

  @NonNull
  public final TextView overlayStatus;

  @NonNull
  public final TextView overlayTotal;

  private ViewOverlayBinding(@NonNull LinearLayout rootView, @NonNull TextView overlayApp,
      @NonNull TextView overlayFare, @NonNull TextView overlayHourValue,
      @NonNull TextView overlayKmValue, @NonNull TextView overlayPickup,
      @NonNull TextView overlayRatingValue, @NonNull LinearLayout overlayRoot,
      @NonNull LinearLayout overlaySignalBar, @NonNull TextView overlayStatus,
      @NonNull TextView overlayTotal) {
    this.rootView = rootView;
    this.overlayApp = overlayApp;
    this.overlayFare = overlayFare;
    this.overlayHourValue = overlayHourValue;
    this.overlayKmValue = overlayKmValue;
    this.overlayPickup = overlayPickup;
    this.overlayRatingValue = overlayRatingValue;
    this.overlayRoot = overlayRoot;
    this.overlaySignalBar = overlaySignalBar;
    this.overlayStatus = overlayStatus;
    this.overlayTotal = overlayTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root rather
    // than the parent, which bind needs; the parent still supplies layout params. addView then
    // attaches it when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOverlayBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.overlayApp;
      // findChildViewById searches only the descendants of rootView, never rootView itself, and
      // yields null when rootView is not a ViewGroup, in which case this first check already
      // fails.
      TextView overlayApp = ViewBindings.findChildViewById(rootView, id);
      if (overlayApp == null) {
        break missingId;
      }

      id = R.id.overlayFare;
      TextView overlayFare = ViewBindings.findChildViewById(rootView, id);
      if (overlayFare == null) {
        break missingId;
      }

      id = R.id.overlayHourValue;
      TextView overlayHourValue = ViewBindings.findChildViewById(rootView, id);
      if (overlayHourValue == null) {
        break missingId;
      }

      id = R.id.overlayKmValue;
      TextView overlayKmValue = ViewBindings.findChildViewById(rootView, id);
      if (overlayKmValue == null) {
        break missingId;
      }

      id = R.id.overlayPickup;
      TextView overlayPickup = ViewBindings.findChildViewById(rootView, id);
      if (overlayPickup == null) {
        break missingId;
      }

      id = R.id.overlayRatingValue;
      TextView overlayRatingValue = ViewBindings.findChildViewById(rootView, id);
      if (overlayRatingValue == null) {
        break missingId;
      }

      // The root cannot be found through findChildViewById, which skips rootView, so it is cast
      // directly; a root that is not a LinearLayout throws ClassCastException here rather than the
      // missing-view error.
      LinearLayout overlayRoot = (LinearLayout) rootView;

      id = R.id.overlaySignalBar;
      LinearLayout overlaySignalBar = ViewBindings.findChildViewById(rootView, id);
      if (overlaySignalBar == null) {
        break missingId;
      }

      id = R.id.overlayStatus;
      TextView overlayStatus = ViewBindings.findChildViewById(rootView, id);
      if (overlayStatus == null) {
        break missingId;
      }

      id = R.id.overlayTotal;
      TextView overlayTotal = ViewBindings.findChildViewById(rootView, id);
      if (overlayTotal == null) {
        break missingId;
      }

      return new ViewOverlayBinding((LinearLayout) rootView, overlayApp, overlayFare,
          overlayHourValue, overlayKmValue, overlayPickup, overlayRatingValue, overlayRoot,
          overlaySignalBar, overlayStatus, overlayTotal);
    }
    // id still holds the last id tried, so the message names the first missing view in check
    // order; with overlayFare absent, for example, it ends with a name in the form
    // package:id/overlayFare.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
