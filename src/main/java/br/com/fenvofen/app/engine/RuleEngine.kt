/*
 * Scores a parsed ride offer against the driver's settings and returns a red, yellow or green
 * signal with reasons. evaluate adds pickup distance and time to the trip when enabled, then
 * derives fare per km and per hour. Those two rates are checked against goals that have a yellow
 * tolerance band. Rating, pickup limits and minimum fare are pass-or-fail checks. Null is returned
 * when trip km or minutes is missing or the totals are not positive.
 */
package br.com.fenvofen.app.engine

import br.com.fenvofen.app.model.DriverSettings
import br.com.fenvofen.app.model.EvaluatedOffer
import br.com.fenvofen.app.model.MetricCheck
import br.com.fenvofen.app.model.ParsedOffer
import br.com.fenvofen.app.model.Signal

object RuleEngine {
    fun evaluate(p: ParsedOffer, s: DriverSettings): EvaluatedOffer? {
        val kmViagem = p.tripKm ?: return null
        val minViagem = p.tripMinutes ?: return null
        val kmBusca = if (s.includePickup && p.pickupKm != null) p.pickupKm else 0.0
        val minBusca = if (s.includePickup && p.pickupMinutes != null) p.pickupMinutes else 0
        val kmRodado = kmViagem + kmBusca
        val minRodando = minViagem + minBusca
        // Guards the divisions below against zero or negative totals.
        if (kmRodado <= 0 || minRodando <= 0) return null

        val perKm = p.fare / kmRodado
        // Example: fare 30 over 36 minutes gives 30 / 0.6 = 50 per hour.
        val perHour = p.fare / (minRodando / 60.0)
        // Values within this fraction below the goal count as "near" (yellow) instead of failing outright
        val tolerance = s.yellowTolerancePct.coerceIn(0, 40) / 100.0

        fun check(value: Double, goal: Double): MetricCheck {
            // Example: goal 2.20 with 10% tolerance makes [1.98, 2.20) near, so 2.00 is yellow and
            // 1.90 fails outright.
            val near = value >= goal * (1 - tolerance) && value < goal
            return MetricCheck(pass = value >= goal, near = near)
        }

        val perKmCheck = check(perKm, s.minPerKm)
        val perHourCheck = check(perHour, s.minPerHour)

        val ratingCheck = when {
            // A missing rating fails only when requireRating is set.
            p.passengerRating == null && s.requireRating -> MetricCheck(false, missing = true)
            p.passengerRating == null -> MetricCheck(true, missing = true)
            else -> MetricCheck(p.passengerRating >= s.minRating)
        }

        // Absent pickup values count as within limits, and this check applies even when
        // includePickup is off.
        val pickupCheck = MetricCheck(
            pass = (p.pickupKm?.let { it <= s.maxPickupKm } ?: true) &&
                (p.pickupMinutes?.let { it <= s.maxPickupMinutes } ?: true)
        )

        val reasons = buildList {
            if (!perKmCheck.pass) add(if (perKmCheck.near) "R$/km perto da meta" else "R$/km abaixo da meta")
            if (!perHourCheck.pass) add(if (perHourCheck.near) "R$/hora perto da meta" else "R$/hora abaixo da meta")
            if (!ratingCheck.pass) add(if (ratingCheck.missing) "Nota não identificada" else "Nota abaixo do mínimo")
            if (!pickupCheck.pass) add("Busca acima do limite")
            if (p.fare < s.minFare) add("Valor abaixo do mínimo")
        }

        // A near miss alone never makes the offer red.
        val hardFail = !ratingCheck.pass || !pickupCheck.pass || p.fare < s.minFare ||
            (!perKmCheck.pass && !perKmCheck.near) || (!perHourCheck.pass && !perHourCheck.near)
        val nearFail = perKmCheck.near || perHourCheck.near
        val signal = when {
            hardFail -> Signal.RED
            nearFail -> Signal.YELLOW
            else -> Signal.GREEN
        }

        return EvaluatedOffer(p, kmRodado, minRodando, perKm, perHour, signal, reasons, perKmCheck, perHourCheck, ratingCheck, pickupCheck)
    }
}
