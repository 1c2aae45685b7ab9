package br.com.fenvofen.app.engine

import br.com.fenvofen.app.model.ParsedOffer
import br.com.fenvofen.app.model.RideApp

/**
 * Reads an offer card from the texts that the driver app shows, in screen order. The fare is
 * "R$ 18,50"; "4 min (1,3 km)" pairs give the pickup then the trip (a single pair is the trip);
 * the rating is a number from 1 to 5 beside ★ or "Nota". No fare or no trip: no offer.
 */
object OfferParser {
    private val fareRegex = Regex("""R\$\s*(\d{1,3}(?:\.\d{3})*(?:,\d{1,2})?)""")
    private val pairRegex = Regex("""(\d+)\s*min\s*\(\s*(\d+(?:[.,]\d+)?)\s*km\s*\)""")
    private val ratingRegex = Regex("""★\s*(\d(?:[.,]\d{1,2})?)|(?<![\d.,])(\d(?:[.,]\d{1,2})?)\s*★|Nota\s*:?\s*(\d(?:[.,]\d{1,2})?)""")
    private val categoryRegex = Regex("""(?:Uber|99) ?[A-Z][A-Za-z]*(?: [A-Z][A-Za-z]*)?""")

    private fun fareValue(s: String) = s.replace(".", "").replace(',', '.').toDouble()
    private fun decimalValue(s: String) = s.replace(',', '.').toDouble()

    fun parse(app: RideApp, texts: List<String>): ParsedOffer? {
        val lines = texts.map { it.trim() }.filter { it.isNotEmpty() }
        val raw = lines.joinToString("\n")
        val fare = fareRegex.find(raw)?.let { fareValue(it.groupValues[1]) } ?: return null
        val pairs = lines.withIndex().flatMap { (i, line) -> pairRegex.findAll(line).map { i to it }.toList() }
        val trip = pairs.getOrNull(if (pairs.size >= 2) 1 else 0) ?: return null
        val pickup = if (pairs.size >= 2) pairs[0] else null
        val rating = ratingRegex.findAll(raw).mapNotNull { m -> m.groupValues.drop(1).firstOrNull { it.isNotEmpty() } }
            .map { decimalValue(it) }.firstOrNull { it in 1.0..5.0 }
        val category = lines.firstOrNull { categoryRegex.matches(it) }
        // An address is the text right after its minutes-and-km pair, when that text is not a field itself.
        fun addressAfter(pair: Pair<Int, MatchResult>?) = pair?.let { lines.getOrNull(it.first + 1) }
            ?.takeIf { t -> t.any { it.isLetter() } && listOf(fareRegex, pairRegex, ratingRegex).none { it.containsMatchIn(t) } }
        // Fare and trip are always read here; each of pickup, rating and category adds a fifth.
        val read = 2 + listOf(pickup, rating, category).count { it != null }
        return ParsedOffer(
            app = app, fare = fare,
            pickupKm = pickup?.let { decimalValue(it.second.groupValues[2]) }, pickupMinutes = pickup?.second?.groupValues?.get(1)?.toInt(),
            tripKm = decimalValue(trip.second.groupValues[2]), tripMinutes = trip.second.groupValues[1].toInt(),
            passengerRating = rating, pickupAddress = addressAfter(pickup), destinationAddress = addressAfter(trip),
            category = category, confidence = read * 20, rawText = raw,
        )
    }
}
