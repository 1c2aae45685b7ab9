/*
 * Gives typed access to the five TextViews of the stats layout, named after offers, accepted,
 * fare, km and hour figures. inflate builds R.layout.view_stats and bind resolves each view under
 * the root in order, throwing on the first missing one. The fields are public for callers to
 * update; nothing here computes or formats the figures.
 */
package br.com.fenvofen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.fenvofen.app.R;

public final class ViewStatsBinding implements ViewBinding {
  /**
   * ScrollView root returned by getRoot; the five text views are found among its descendants.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView statAccepted;

  @NonNull
  public final TextView statFare;

  @NonNull
  public final TextView statHour;

  @NonNull
  public final TextView statKm;

  @NonNull
  public final TextView statOffers;

  private ViewStatsBinding(@NonNull ScrollView rootView, @NonNull TextView statAccepted,
      @NonNull TextView statFare, @NonNull TextView statHour, @NonNull TextView statKm,
      @NonNull TextView statOffers) {
    this.rootView = rootView;
    this.statAccepted = statAccepted;
    this.statFare = statFare;
    this.statHour = statHour;
    this.statKm = statKm;
    this.statOffers = statOffers;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the layout root for bind, while the parent, if any, still
    // supplies layout params; addView then attaches it when requested.
    View root = inflater.inflate(R.layout.view_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStatsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.statAccepted;
      // A null result means no descendant of rootView carries this id, or rootView is not a
      // ViewGroup.
      TextView statAccepted = ViewBindings.findChildViewById(rootView, id);
      if (statAccepted == null) {
        break missingId;
      }

      id = R.id.statFare;
      TextView statFare = ViewBindings.findChildViewById(rootView, id);
      if (statFare == null) {
        break missingId;
      }

      id = R.id.statHour;
      TextView statHour = ViewBindings.findChildViewById(rootView, id);
      if (statHour == null) {
        break missingId;
      }

      id = R.id.statKm;
      TextView statKm = ViewBindings.findChildViewById(rootView, id);
      if (statKm == null) {
        break missingId;
      }

      id = R.id.statOffers;
      TextView statOffers = ViewBindings.findChildViewById(rootView, id);
      if (statOffers == null) {
        break missingId;
      }

      // Only reached when all five lookups succeed; a root that is not a ScrollView throws
      // ClassCastException on this cast.
      return new ViewStatsBinding((ScrollView) rootView, statAccepted, statFare, statHour, statKm,
          statOffers);
    }
    // The message names the first missing view in check order, via getResourceName on the id that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
