package br.com.fenvofen.app.engine

import br.com.fenvofen.app.model.RideApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class OfferParserTest {
    private fun parse(vararg texts: String) = OfferParser.parse(RideApp.UBER, texts.toList())

    @Test
    fun bothPairsGivePickupThenTripWithTheirAddresses() {
        val p = parse("UberX", "R$ 1.018,50", "4,92 ★", "4 min (1,3 km)", "Rua das Flores, 120", "12 min (6.2 km)", "Av. Brasil, 500")!!
        assertEquals(1018.5, p.fare, 0.0)
        assertEquals(1.3, p.pickupKm!!, 0.0); assertEquals(4, p.pickupMinutes)
        assertEquals(6.2, p.tripKm!!, 0.0); assertEquals(12, p.tripMinutes)
        assertEquals(4.92, p.passengerRating!!, 0.0); assertEquals("UberX", p.category)
        assertEquals("Rua das Flores, 120", p.pickupAddress); assertEquals("Av. Brasil, 500", p.destinationAddress)
        assertEquals(100, p.confidence)
        assertEquals("UberX\nR$ 1.018,50\n4,92 ★\n4 min (1,3 km)\nRua das Flores, 120\n12 min (6.2 km)\nAv. Brasil, 500", p.rawText)
    }

    @Test
    fun aSinglePairIsTheTripAndMissingFieldsStayEmpty() {
        val p = parse("R$ 9", "Viagem de 15 min (9,0 km)", "R$ 12,00")!!
        assertEquals(9.0, p.fare, 0.0); assertEquals(9.0, p.tripKm!!, 0.0); assertEquals(15, p.tripMinutes)
        assertNull(p.pickupKm); assertNull(p.pickupMinutes); assertNull(p.passengerRating); assertNull(p.category)
        assertNull(p.pickupAddress); assertNull(p.destinationAddress)
        assertEquals(40, p.confidence)
    }

    @Test
    fun noFareOrNoTripIsNoOffer() {
        assertNull(parse("UberX", "4 min (1,3 km)", "12 min (6,2 km)"))
        assertNull(parse("UberX", "R$ 18,50", "★ 4,92", "a 1,3 km"))
    }

    @Test
    fun theRatingIsReadBesideTheStarOrNotaAndOnlyFrom1To5() {
        assertEquals(4.9, parse("R$ 10,00", "★ 4,9", "9 min (4 km)")!!.passengerRating!!, 0.0)
        assertEquals(4.75, parse("R$ 10,00", "Nota: 4.75", "9 min (4 km)")!!.passengerRating!!, 0.0)
        assertEquals(5.0, parse("R$ 10,00", "Nota 5", "9 min (4 km)")!!.passengerRating!!, 0.0)
        assertNull(parse("R$ 10,00", "Nota 0", "9 min (4 km)")!!.passengerRating)
    }
}
