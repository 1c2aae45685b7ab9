/*
 * Pairs a parsed offer with its distance and time totals, per-km and per-hour rates, a signal with
 * reasons, and four metric checks.
 */
package br.com.fenvofen.app.model

data class EvaluatedOffer(
    val parsed: ParsedOffer,
    val totalKm: Double,
    val totalMinutes: Int,
    val perKm: Double,
    val perHour: Double,
    val signal: Signal,
    val reasons: List<String>,
    val perKmCheck: MetricCheck,
    val perHourCheck: MetricCheck,
    val ratingCheck: MetricCheck,
    val pickupCheck: MetricCheck,
)
