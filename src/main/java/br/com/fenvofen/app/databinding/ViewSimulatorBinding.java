/*
 * Gives typed access to six EditText inputs of the simulator layout, named after fare, rating,
 * pickup and trip values. inflate builds R.layout.view_simulator and bind looks up every input
 * beneath the root, throwing on the first one absent, so a returned binding always has all six.
 * Nothing here reads, parses or checks the entered text.
 */
package br.com.fenvofen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.fenvofen.app.R;

public final class ViewSimulatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText simFare;

  @NonNull
  public final EditText simPickupKm;

  @NonNull
  public final EditText simPickupMin;

  @NonNull
  public final EditText simRating;

  @NonNull
  public final EditText simTripKm;

  @NonNull
  public final EditText simTripMin;

  private ViewSimulatorBinding(@NonNull LinearLayout rootView, @NonNull EditText simFare,
      @NonNull EditText simPickupKm, @NonNull EditText simPickupMin, @NonNull EditText simRating,
      @NonNull EditText simTripKm, @NonNull EditText simTripMin) {
    this.rootView = rootView;
    this.simFare = simFare;
    this.simPickupKm = simPickupKm;
    this.simPickupMin = simPickupMin;
    this.simRating = simRating;
    this.simTripKm = simTripKm;
    this.simTripMin = simTripMin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSimulatorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached until
    // added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSimulatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so it returns the layout root itself, which bind needs;
    // addView attaches it afterwards, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_simulator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSimulatorBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.simFare;
      // findChildViewById checks only the descendants of rootView, so an id placed on the root
      // itself is never found here.
      EditText simFare = ViewBindings.findChildViewById(rootView, id);
      if (simFare == null) {
        break missingId;
      }

      id = R.id.simPickupKm;
      EditText simPickupKm = ViewBindings.findChildViewById(rootView, id);
      if (simPickupKm == null) {
        break missingId;
      }

      id = R.id.simPickupMin;
      EditText simPickupMin = ViewBindings.findChildViewById(rootView, id);
      if (simPickupMin == null) {
        break missingId;
      }

      id = R.id.simRating;
      EditText simRating = ViewBindings.findChildViewById(rootView, id);
      if (simRating == null) {
        break missingId;
      }

      id = R.id.simTripKm;
      EditText simTripKm = ViewBindings.findChildViewById(rootView, id);
      if (simTripKm == null) {
        break missingId;
      }

      id = R.id.simTripMin;
      EditText simTripMin = ViewBindings.findChildViewById(rootView, id);
      if (simTripMin == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups succeed, so a wrong root type
      // surfaces as ClassCastException here, after the id checks.
      return new ViewSimulatorBinding((LinearLayout) rootView, simFare, simPickupKm, simPickupMin,
          simRating, simTripKm, simTripMin);
    }
    // With simRating absent, for instance, id still holds R.id.simRating and the message ends with
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
