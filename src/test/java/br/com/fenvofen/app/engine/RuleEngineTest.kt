package br.com.fenvofen.app.engine

import br.com.fenvofen.app.model.DriverSettings
import br.com.fenvofen.app.model.ParsedOffer
import br.com.fenvofen.app.model.RideApp
import br.com.fenvofen.app.model.Signal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class RuleEngineTest {
    // 10 km and 12 minutes in all: R$ 22 gives exactly 2.20/km and 110/h.
    private fun offer(fare: Double = 22.0, pickupKm: Double? = 2.0, pickupMin: Int? = 2, tripKm: Double? = 8.0, tripMin: Int? = 10, rating: Double? = 4.9) =
        ParsedOffer(RideApp.UBER, fare, pickupKm, pickupMin, tripKm, tripMin, rating, rawText = "")

    private val rules = DriverSettings()

    @Test
    fun noTripOrZeroTotalsGiveNoEvaluation() {
        assertNull(RuleEngine.evaluate(offer(tripKm = null), rules))
        assertNull(RuleEngine.evaluate(offer(tripMin = null), rules))
        assertNull(RuleEngine.evaluate(offer(tripKm = 0.0, tripMin = 0), rules.copy(includePickup = false)))
        val pickupCounts = RuleEngine.evaluate(offer(tripKm = 0.0, tripMin = 0), rules)!!
        assertEquals(2.0, pickupCounts.totalKm, 0.0); assertEquals(2, pickupCounts.totalMinutes)
    }

    @Test
    fun pickupIsAddedToTheTotalsOnlyWhenIncluded() {
        val with = RuleEngine.evaluate(offer(), rules)!!
        assertEquals(10.0, with.totalKm, 0.0); assertEquals(12, with.totalMinutes)
        assertEquals(2.2, with.perKm, 1e-9); assertEquals(110.0, with.perHour, 1e-9)
        val without = RuleEngine.evaluate(offer(), rules.copy(includePickup = false))!!
        assertEquals(8.0, without.totalKm, 0.0); assertEquals(132.0, without.perHour, 1e-9)
    }

    @Test
    fun theNearBandIsYellowAndItsToleranceIsClampedTo40Percent() {
        assertEquals(Signal.GREEN, RuleEngine.evaluate(offer(fare = 22.0), rules)!!.signal)
        val near = RuleEngine.evaluate(offer(fare = 19.9), rules)!!
        assertEquals(Signal.YELLOW, near.signal); assertEquals(listOf("R$/km perto da meta"), near.reasons)
        val below = RuleEngine.evaluate(offer(fare = 19.7), rules)!!
        assertEquals(Signal.RED, below.signal); assertEquals(listOf("R$/km abaixo da meta"), below.reasons)
        assertEquals(Signal.YELLOW, RuleEngine.evaluate(offer(fare = 13.3), rules.copy(yellowTolerancePct = 90))!!.signal)
        assertEquals(Signal.RED, RuleEngine.evaluate(offer(fare = 13.1), rules.copy(yellowTolerancePct = 90))!!.signal)
        assertEquals(Signal.RED, RuleEngine.evaluate(offer(fare = 21.9), rules.copy(yellowTolerancePct = -5))!!.signal)
    }

    @Test
    fun aMissingRatingFailsOnlyWhenRequired() {
        val required = RuleEngine.evaluate(offer(rating = null), rules)!!
        assertEquals(Signal.RED, required.signal); assertEquals(listOf("Nota não identificada"), required.reasons)
        val optional = RuleEngine.evaluate(offer(rating = null), rules.copy(requireRating = false))!!
        assertEquals(Signal.GREEN, optional.signal); assertTrue(optional.ratingCheck.missing)
        assertEquals(listOf("Nota abaixo do mínimo"), RuleEngine.evaluate(offer(rating = 4.7), rules)!!.reasons)
    }

    @Test
    fun pickupLimitsAndMinimumFareFailHard() {
        assertEquals(listOf("Busca acima do limite"), RuleEngine.evaluate(offer(pickupKm = 3.1, tripKm = 6.9), rules)!!.reasons)
        assertEquals(listOf("Busca acima do limite"), RuleEngine.evaluate(offer(pickupMin = 9, tripMin = 3), rules)!!.reasons)
        assertEquals(Signal.GREEN, RuleEngine.evaluate(offer(pickupKm = null, pickupMin = null, tripKm = 10.0, tripMin = 12), rules)!!.signal)
        val cheap = RuleEngine.evaluate(offer(), rules.copy(minFare = 25.0))!!
        assertEquals(Signal.RED, cheap.signal); assertEquals(listOf("Valor abaixo do mínimo"), cheap.reasons)
    }

    @Test
    fun aHardFailOutranksANearMiss() {
        val both = RuleEngine.evaluate(offer(fare = 19.9, rating = 4.0), rules)!!
        assertEquals(Signal.RED, both.signal)
        assertEquals(listOf("R$/km perto da meta", "Nota abaixo do mínimo"), both.reasons)
        val twoNear = RuleEngine.evaluate(offer(fare = 19.9), rules.copy(minPerHour = 100.0))!!
        assertEquals(Signal.YELLOW, twoNear.signal)
    }
}
