/*
 * Holds the driver's thresholds and preferences with defaults. RuleEngine reads the rate goals,
 * limits, minimum fare, tolerance, includePickup and requireRating. It clamps yellowTolerancePct
 * to 0–40 before use.
 */
package br.com.fenvofen.app.model

data class DriverSettings(
    val minPerKm: Double = 2.20,
    val minPerHour: Double = 50.00,
    val minRating: Double = 4.80,
    val minFare: Double = 0.0,
    val maxPickupKm: Double = 3.0,
    val maxPickupMinutes: Int = 8,
    val includePickup: Boolean = true,
    val uberEnabled: Boolean = true,
    val ninetyNineEnabled: Boolean = true,
    val monitoringEnabled: Boolean = false,
    val yellowTolerancePct: Int = 10,
    val requireRating: Boolean = true,
    val vibrationEnabled: Boolean = true,
    val voiceEnabled: Boolean = false,
    val overlayPosition: OverlayPosition = OverlayPosition.TOP,
    val overlayDurationSeconds: Int = 18
)
