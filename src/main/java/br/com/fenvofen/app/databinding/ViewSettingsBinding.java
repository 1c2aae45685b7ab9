/*
 * Holds typed references to the settings form: a save button, eight text inputs, a radio group,
 * two radio buttons and six switches. inflate builds R.layout.view_settings and passes the root to
 * bind, which looks up all eighteen required views in a fixed order and stops at the first one
 * absent. Reading or writing values, handling the button and reacting to the switches are left to
 * callers through these public fields; the binding only carries the references.
 */
package br.com.fenvofen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.fenvofen.app.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;

public final class ViewSettingsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final TextInputEditText inputHour;

  @NonNull
  public final TextInputEditText inputKm;

  @NonNull
  public final TextInputEditText inputMinFare;

  @NonNull
  public final TextInputEditText inputOverlaySeconds;

  @NonNull
  public final TextInputEditText inputPickupKm;

  @NonNull
  public final TextInputEditText inputPickupMin;

  @NonNull
  public final TextInputEditText inputRating;

  @NonNull
  public final TextInputEditText inputTolerance;

  @NonNull
  public final RadioButton radioMiddle;

  @NonNull
  public final RadioGroup radioPosition;

  @NonNull
  public final RadioButton radioTop;

  @NonNull
  public final SwitchMaterial switch99;

  @NonNull
  public final SwitchMaterial switchPickup;

  @NonNull
  public final SwitchMaterial switchRequireRating;

  @NonNull
  public final SwitchMaterial switchUber;

  @NonNull
  public final SwitchMaterial switchVibration;

  @NonNull
  public final SwitchMaterial switchVoice;

  private ViewSettingsBinding(@NonNull ScrollView rootView, @NonNull MaterialButton btnSave,
      @NonNull TextInputEditText inputHour, @NonNull TextInputEditText inputKm,
      @NonNull TextInputEditText inputMinFare, @NonNull TextInputEditText inputOverlaySeconds,
      @NonNull TextInputEditText inputPickupKm, @NonNull TextInputEditText inputPickupMin,
      @NonNull TextInputEditText inputRating, @NonNull TextInputEditText inputTolerance,
      @NonNull RadioButton radioMiddle, @NonNull RadioGroup radioPosition,
      @NonNull RadioButton radioTop, @NonNull SwitchMaterial switch99,
      @NonNull SwitchMaterial switchPickup, @NonNull SwitchMaterial switchRequireRating,
      @NonNull SwitchMaterial switchUber, @NonNull SwitchMaterial switchVibration,
      @NonNull SwitchMaterial switchVoice) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.inputHour = inputHour;
    this.inputKm = inputKm;
    this.inputMinFare = inputMinFare;
    this.inputOverlaySeconds = inputOverlaySeconds;
    this.inputPickupKm = inputPickupKm;
    this.inputPickupMin = inputPickupMin;
    this.inputRating = inputRating;
    this.inputTolerance = inputTolerance;
    this.radioMiddle = radioMiddle;
    this.radioPosition = radioPosition;
    this.radioTop = radioTop;
    this.switch99 = switch99;
    this.switchPickup = switchPickup;
    this.switchRequireRating = switchRequireRating;
    this.switchUber = switchUber;
    this.switchVibration = switchVibration;
    this.switchVoice = switchVoice;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and the returned root is
    // attached nowhere until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value the layout root, which bind requires; attaching
    // is done afterwards by addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnSave;
      // Each lookup searches only the descendants of rootView and yields null if rootView has no
      // children or is not a ViewGroup, which would stop bind here at btnSave.
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.inputHour;
      TextInputEditText inputHour = ViewBindings.findChildViewById(rootView, id);
      if (inputHour == null) {
        break missingId;
      }

      id = R.id.inputKm;
      TextInputEditText inputKm = ViewBindings.findChildViewById(rootView, id);
      if (inputKm == null) {
        break missingId;
      }

      id = R.id.inputMinFare;
      TextInputEditText inputMinFare = ViewBindings.findChildViewById(rootView, id);
      if (inputMinFare == null) {
        break missingId;
      }

      id = R.id.inputOverlaySeconds;
      TextInputEditText inputOverlaySeconds = ViewBindings.findChildViewById(rootView, id);
      if (inputOverlaySeconds == null) {
        break missingId;
      }

      id = R.id.inputPickupKm;
      TextInputEditText inputPickupKm = ViewBindings.findChildViewById(rootView, id);
      if (inputPickupKm == null) {
        break missingId;
      }

      id = R.id.inputPickupMin;
      TextInputEditText inputPickupMin = ViewBindings.findChildViewById(rootView, id);
      if (inputPickupMin == null) {
        break missingId;
      }

      id = R.id.inputRating;
      TextInputEditText inputRating = ViewBindings.findChildViewById(rootView, id);
      if (inputRating == null) {
        break missingId;
      }

      id = R.id.inputTolerance;
      TextInputEditText inputTolerance = ViewBindings.findChildViewById(rootView, id);
      if (inputTolerance == null) {
        break missingId;
      }

      id = R.id.radioMiddle;
      RadioButton radioMiddle = ViewBindings.findChildViewById(rootView, id);
      if (radioMiddle == null) {
        break missingId;
      }

      id = R.id.radioPosition;
      // The result is typed by the assignment, so a view with this id but of another class fails
      // with ClassCastException rather than reaching the missing-view branch.
      RadioGroup radioPosition = ViewBindings.findChildViewById(rootView, id);
      if (radioPosition == null) {
        break missingId;
      }

      id = R.id.radioTop;
      RadioButton radioTop = ViewBindings.findChildViewById(rootView, id);
      if (radioTop == null) {
        break missingId;
      }

      id = R.id.switch99;
      SwitchMaterial switch99 = ViewBindings.findChildViewById(rootView, id);
      if (switch99 == null) {
        break missingId;
      }

      id = R.id.switchPickup;
      SwitchMaterial switchPickup = ViewBindings.findChildViewById(rootView, id);
      if (switchPickup == null) {
        break missingId;
      }

      id = R.id.switchRequireRating;
      SwitchMaterial switchRequireRating = ViewBindings.findChildViewById(rootView, id);
      if (switchRequireRating == null) {
        break missingId;
      }

      id = R.id.switchUber;
      SwitchMaterial switchUber = ViewBindings.findChildViewById(rootView, id);
      if (switchUber == null) {
        break missingId;
      }

      id = R.id.switchVibration;
      SwitchMaterial switchVibration = ViewBindings.findChildViewById(rootView, id);
      if (switchVibration == null) {
        break missingId;
      }

      id = R.id.switchVoice;
      SwitchMaterial switchVoice = ViewBindings.findChildViewById(rootView, id);
      if (switchVoice == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null, so every @NonNull field of the
      // new instance is set.
      return new ViewSettingsBinding((ScrollView) rootView, btnSave, inputHour, inputKm,
          inputMinFare, inputOverlaySeconds, inputPickupKm, inputPickupMin, inputRating,
          inputTolerance, radioMiddle, radioPosition, radioTop, switch99, switchPickup,
          switchRequireRating, switchUber, switchVibration, switchVoice);
    }
    // id holds the id whose lookup failed, and since checks run in order only the first gap is
    // reported; a layout missing both inputKm and switchVoice names inputKm. getResourceName turns
    // the int back into package:type/name text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
