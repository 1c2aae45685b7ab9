/*
 * Holds the fields read from an offer's text: fare and rawText are always present, while
 * distances, times, rating, addresses and category may be null.
 */
package br.com.fenvofen.app.model

data class ParsedOffer(
    val app: RideApp,
    val fare: Double,
    val pickupKm: Double?,
    val pickupMinutes: Int?,
    val tripKm: Double?,
    val tripMinutes: Int?,
    val passengerRating: Double?,
    val pickupAddress: String? = null,
    val destinationAddress: String? = null,
    val category: String? = null,
    val confidence: Int = 0,
    val rawText: String,
)
