package br.com.fenvofen.app.data

import android.content.Context
import br.com.fenvofen.app.model.DriverSettings
import br.com.fenvofen.app.model.OverlayPosition

/**
 * The driver's rules in SharedPreferences; a key never saved reads as DriverSettings()'s value.
 * Doubles are kept as their exact bits, so a saved 2.20 goal compares as 2.20.
 */
class SettingsStore(context: Context) {
    private val prefs = context.getSharedPreferences("driver_settings", Context.MODE_PRIVATE)

    fun load(): DriverSettings {
        val d = DriverSettings()
        fun double(key: String, default: Double) =
            if (prefs.contains(key)) Double.fromBits(prefs.getLong(key, 0)) else default
        return DriverSettings(
            minPerKm = double("minPerKm", d.minPerKm),
            minPerHour = double("minPerHour", d.minPerHour),
            minRating = double("minRating", d.minRating),
            minFare = double("minFare", d.minFare),
            maxPickupKm = double("maxPickupKm", d.maxPickupKm),
            maxPickupMinutes = prefs.getInt("maxPickupMinutes", d.maxPickupMinutes),
            includePickup = prefs.getBoolean("includePickup", d.includePickup),
            uberEnabled = prefs.getBoolean("uberEnabled", d.uberEnabled),
            ninetyNineEnabled = prefs.getBoolean("ninetyNineEnabled", d.ninetyNineEnabled),
            monitoringEnabled = prefs.getBoolean("monitoringEnabled", d.monitoringEnabled),
            yellowTolerancePct = prefs.getInt("yellowTolerancePct", d.yellowTolerancePct),
            requireRating = prefs.getBoolean("requireRating", d.requireRating),
            vibrationEnabled = prefs.getBoolean("vibrationEnabled", d.vibrationEnabled),
            voiceEnabled = prefs.getBoolean("voiceEnabled", d.voiceEnabled),
            overlayPosition = OverlayPosition.valueOf(prefs.getString("overlayPosition", d.overlayPosition.name)!!),
            overlayDurationSeconds = prefs.getInt("overlayDurationSeconds", d.overlayDurationSeconds),
        )
    }

    fun save(s: DriverSettings) {
        prefs.edit()
            .putLong("minPerKm", s.minPerKm.toRawBits())
            .putLong("minPerHour", s.minPerHour.toRawBits())
            .putLong("minRating", s.minRating.toRawBits())
            .putLong("minFare", s.minFare.toRawBits())
            .putLong("maxPickupKm", s.maxPickupKm.toRawBits())
            .putInt("maxPickupMinutes", s.maxPickupMinutes)
            .putBoolean("includePickup", s.includePickup)
            .putBoolean("uberEnabled", s.uberEnabled)
            .putBoolean("ninetyNineEnabled", s.ninetyNineEnabled)
            .putBoolean("monitoringEnabled", s.monitoringEnabled)
            .putInt("yellowTolerancePct", s.yellowTolerancePct)
            .putBoolean("requireRating", s.requireRating)
            .putBoolean("vibrationEnabled", s.vibrationEnabled)
            .putBoolean("voiceEnabled", s.voiceEnabled)
            .putString("overlayPosition", s.overlayPosition.name)
            .putInt("overlayDurationSeconds", s.overlayDurationSeconds)
            .apply()
    }

    fun setMonitoring(enabled: Boolean) {
        prefs.edit().putBoolean("monitoringEnabled", enabled).apply()
    }
}
