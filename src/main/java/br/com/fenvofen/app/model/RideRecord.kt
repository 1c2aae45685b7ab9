package br.com.fenvofen.app.model

/**
 * Nullable fields may be absent from an offer; the list shows a dash for a null rating and falls
 * back to totals without addresses.
 * The reasons are the engine's, kept as the offer was judged.
 */
data class RideRecord(
    val id: Long = 0,
    val timestamp: Long,
    val app: RideApp,
    val fare: Double,
    val pickupKm: Double?,
    val pickupMinutes: Int?,
    val tripKm: Double?,
    val tripMinutes: Int?,
    val rating: Double?,
    val pickupAddress: String?,
    val destinationAddress: String?,
    val category: String?,
    val confidence: Int,
    val totalKm: Double,
    val totalMinutes: Int,
    val perKm: Double,
    val perHour: Double,
    val signal: Signal,
    val decision: RideDecision,
    val rawText: String,
    val reasons: List<String> = emptyList()
)
