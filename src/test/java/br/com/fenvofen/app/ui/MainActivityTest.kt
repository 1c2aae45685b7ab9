/*
 * Drives the app's main and offer-detail screens under Robolectric, checking the visible
 * Portuguese text against offers written straight into the ride database. Each test builds an
 * activity, acts through the click, tab and press helpers, then reads views, the latest dialog or
 * the latest toast. The store helper and the activities share one database and the SettingsStore,
 * so rows or settings written before or during a test are what the screens show after a relaunch
 * or a tab switch.
 */
package br.com.fenvofen.app.ui

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import br.com.fenvofen.app.R
import br.com.fenvofen.app.data.RideDatabase
import br.com.fenvofen.app.data.SettingsStore
import br.com.fenvofen.app.engine.RuleEngine
import br.com.fenvofen.app.model.DriverSettings
import br.com.fenvofen.app.model.ParsedOffer
import br.com.fenvofen.app.model.RideApp
import br.com.fenvofen.app.model.RideDecision
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * A second handle on the database the activities use, so rows inserted here appear on their
     * screens and decisions made there can be read back with get and all.
     */
    private val db = RideDatabase(context)

    /**
     * setup takes the activity through create, start and resume, so views are bound and the home
     * screen is filled before any assertion.
     */
    private fun launch() = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private fun MainActivity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()
    /**
     * Idling the main looper after the click lets work that the click posted, such as dialogs and
     * refreshes, finish before the caller checks the result.
     */
    private fun MainActivity.click(id: Int) { findViewById<View>(id)!!.performClick(); shadowOf(Looper.getMainLooper()).idle() }
    /**
     * Setting selectedItemId fires the bottom bar's selection listener as a tap would; tests
     * switch away and back to make a screen reload.
     */
    private fun MainActivity.tab(id: Int) { findViewById<BottomNavigationView>(R.id.bottomNav)!!.selectedItemId = id }
    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()
    /**
     * Fails with a cast error if the latest dialog is not an AppCompat AlertDialog.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog
    private fun AlertDialog.title() = findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString()
    private fun AlertDialog.press(which: Int) { getButton(which).performClick(); shadowOf(Looper.getMainLooper()).idle() }

    /**
     * Every stored offer has 1 km and 2 min of pickup plus 9 km and 18 min of trip, so 10 km and
     * 20 min in total; a fare of 31 gives 3,10 per km and 93 per hour. The verdict comes from
     * default DriverSettings, not saved ones, and a decision is written only when it is not
     * UNKNOWN.
     */
    private fun store(fare: Double, decision: RideDecision = RideDecision.UNKNOWN): Long {
        val offer = ParsedOffer(RideApp.UBER, fare, 1.0, 2, 9.0, 18, 4.9, "Rua A, 10", "Av. B, 20", "UberX", 100, "R$ $fare")
        val id = db.insert(RuleEngine.evaluate(offer, DriverSettings())!!)
        if (decision != RideDecision.UNKNOWN) db.setDecision(id, decision)
        return id
    }

    @Test
    fun startShowsTheBottomBarAndHomeWithSavedGoalsAndTodaysOffers() {
        // These goals only shape the home labels; store judges both offers with default rules,
        // under which 25 gives 2,50 per km and counts as green while 12 gives 1,20, hence one
        // green.
        SettingsStore(context).save(DriverSettings(minPerKm = 2.5, minPerHour = 60.0, minRating = 4.7))
        store(25.0, RideDecision.ACCEPTED); store(12.0)
        val a = launch()
        val menu = a.findViewById<BottomNavigationView>(R.id.bottomNav)!!.menu
        // The bar must hold exactly these four destinations in this order.
        assertEquals(listOf(R.id.nav_home, R.id.nav_stats, R.id.nav_history, R.id.nav_settings), (0 until menu.size()).map { menu.getItem(it).itemId })
        assertEquals("COPILOTO DESATIVADO", a.text(R.id.txtStatus))
        assertEquals("Ative Meu Copiloto na Acessibilidade do Android", a.text(R.id.txtA11y))
        assertEquals("R$ 2,50", a.text(R.id.txtKmGoal)); assertEquals("R$ 60", a.text(R.id.txtHourGoal)); assertEquals("4,70", a.text(R.id.txtRatingGoal))
        assertEquals("2 ofertas • 1 aceitas", a.text(R.id.txtTodayOffers))
        assertEquals("Aceitas: R$ 25,00 • 1 verdes", a.text(R.id.txtTodaySummary))
    }

    @Test
    fun toggleAsksForAccessibilityWhenItIsOffAndSwitchesAtOnceWhenItIsOn() {
        val a = launch()
        a.click(R.id.btnToggle)
        // With the reading service not enabled, the toggle asks through a dialog; confirming both
        // turns monitoring on and opens the system accessibility settings.
        dialog().press(AlertDialog.BUTTON_POSITIVE)
        assertTrue(SettingsStore(context).load().monitoringEnabled)
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(a).nextStartedActivity.action)
        // A fresh activity reads the stored flag: monitoring on while the service is still off
        // yields the pending status.
        Robolectric.buildActivity(MainActivity::class.java).setup().get().let { assertEquals("FALTA ATIVAR A LEITURA", it.text(R.id.txtStatus)) }

        // A second click while on turns monitoring off at once, without pressing any dialog
        // button.
        a.click(R.id.btnToggle)
        assertFalse(SettingsStore(context).load().monitoringEnabled)
        assertEquals("COPILOTO DESATIVADO", a.text(R.id.txtStatus))

        // The enabled-services setting is a colon-separated list; placing this app's reader after
        // another entry checks that a match in any position counts.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, "other.app/.Reader:${context.packageName}/.service.Reader")
        // Counting shown dialogs before the click proves that none opens once the service is
        // enabled.
        val shown = ShadowDialog.getShownDialogs().size
        a.click(R.id.btnToggle)
        assertEquals(shown, ShadowDialog.getShownDialogs().size)
        assertTrue(SettingsStore(context).load().monitoringEnabled)
        assertEquals("COPILOTO ATIVO", a.text(R.id.txtStatus))
        assertEquals("DESATIVAR", a.text(R.id.btnToggle))
    }

    @Test
    fun simulatorStoresTheOfferAndShowsTheVerdictButKeepsTheDialogOnInvalidInput() {
        val a = launch()
        a.click(R.id.btnSimulate)
        val sim = dialog()
        // Each pass breaks one field, expects the toast and the still-open dialog, then restores
        // the field so the next pass tests only its own case: an empty fare, trip minutes with a
        // decimal comma, and non-numeric km.
        for ((field, value) in listOf(R.id.simFare to "", R.id.simTripMin to "18,5", R.id.simTripKm to "x")) {
            val old = sim.findViewById<EditText>(field)!!.text.toString()
            sim.findViewById<EditText>(field)!!.setText(value)
            sim.press(AlertDialog.BUTTON_POSITIVE)
            assertEquals("Preencha valor, km e minutos da viagem", ShadowToast.getTextOfLatestToast())
            assertTrue(sim.isShowing)
            sim.findViewById<EditText>(field)!!.setText(old)
        }
        // None of the rejected attempts may have written a row.
        assertTrue(db.all().isEmpty())
        // With its prefilled values the offer is valid: the input dialog closes, one simulator row
        // with fare 27.8 and 9.5 km in total is stored, and the verdict opens in a new dialog.
        sim.press(AlertDialog.BUTTON_POSITIVE)
        assertFalse(sim.isShowing)
        assertEquals("🟢 BOA CORRIDA", dialog().title())
        val stored = db.all().single()
        assertEquals(RideApp.SIMULATOR, stored.app); assertEquals(27.8, stored.fare, 0.0); assertEquals(9.5, stored.totalKm, 1e-9)
        // Dismissing the verdict leaves the offer pending, so home counts it without an
        // acceptance.
        dialog().press(AlertDialog.BUTTON_POSITIVE)
        assertEquals("1 ofertas • 0 aceitas", a.text(R.id.txtTodayOffers))
    }

    @Test
    fun savedRulesAreClampedKeptAfterRestartAndJudgeLaterOffers() {
        var a = launch()
        a.tab(R.id.nav_settings)
        // Default rule values as the settings form shows them.
        assertEquals("2,20", a.text(R.id.inputKm)); assertEquals("10", a.text(R.id.inputTolerance))
        a.findViewById<EditText>(R.id.inputKm)!!.setText("3,00")
        a.findViewById<EditText>(R.id.inputHour)!!.setText("abc")
        a.findViewById<EditText>(R.id.inputRating)!!.setText("7")
        a.findViewById<EditText>(R.id.inputTolerance)!!.setText("55")
        a.findViewById<EditText>(R.id.inputOverlaySeconds)!!.setText("2")
        a.findViewById<View>(R.id.radioMiddle)!!.performClick()
        a.click(R.id.btnSave)
        assertEquals("Regras salvas", ShadowToast.getTextOfLatestToast())

        a = launch()
        a.tab(R.id.nav_settings)
        // After the relaunch the saved values come back bounded: the unparsable hour goal as
        // 50,00, rating 7 cut to 5,00, tolerance 55 cut to 40 and overlay seconds 2 raised to 5.
        assertEquals("3,00", a.text(R.id.inputKm)); assertEquals("50,00", a.text(R.id.inputHour)); assertEquals("5,00", a.text(R.id.inputRating))
        assertEquals("40", a.text(R.id.inputTolerance)); assertEquals("5", a.text(R.id.inputOverlaySeconds))
        assertTrue(a.findViewById<android.widget.RadioButton>(R.id.radioMiddle)!!.isChecked)

        a.tab(R.id.nav_home)
        a.click(R.id.btnSimulate)
        // The simulator's default offer, 27,8 over 9,5 km or about 2,93 per km, is under the new
        // 3,00 goal but inside the tolerance of 40, so it is listed as near the goal; the 5,00
        // rating floor fails it as well, and the verdict is red.
        dialog().press(AlertDialog.BUTTON_POSITIVE)
        assertEquals("🔴 NÃO COMPENSA", dialog().title())
        assertEquals(listOf("R$/km perto da meta", "Nota abaixo do mínimo"), db.all().single().reasons)
    }

    @Test
    fun historyListsStoredOffersNewestFirstAndOpensTheTappedOne() {
        val a = launch()
        a.tab(R.id.nav_history)
        // With no rows the empty notice is shown.
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.txtEmpty)!!.visibility)
        store(20.0); val newest = store(31.0, RideDecision.REJECTED)
        // The list reloads only when its tab is selected again, hence the hop through stats.
        a.tab(R.id.nav_stats); a.tab(R.id.nav_history)
        assertEquals(View.GONE, a.findViewById<View>(R.id.txtEmpty)!!.visibility)
        val list = a.findViewById<RecyclerView>(R.id.recycler)!!
        // Robolectric runs no layout pass here on its own, so measuring and laying out the list
        // makes it bind rows before its children are read.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        assertEquals(2, list.adapter!!.itemCount)
        // Child 0 holds the last insert, the 31 fare, which confirms newest-first order; its
        // metrics are 31 over 10 km and over 20 min.
        val row = list.getChildAt(0)!!
        assertEquals("R$ 31,00", row.text(R.id.txtFare))
        assertEquals("Uber • UberX", row.text(R.id.txtApp))
        assertEquals("R$ 3,10/km • R$ 93/h • ★ 4,90", row.text(R.id.txtMetrics))
        assertEquals("Rua A, 10 → Av. B, 20", row.text(R.id.txtRoute))
        // Color and decision are independent: a rejected offer still shows the green verdict from
        // default rules.
        assertEquals("● VERDE", row.text(R.id.txtColor))
        assertEquals("✕ RECUSADA/EXPIRADA", row.text(R.id.txtDecision))
        // Tapping the row starts the detail screen with that row's id under the rideId extra.
        row.performClick()
        val next = shadowOf(a).nextStartedActivity
        assertEquals(OfferDetailActivity::class.java.name, next.component!!.className)
        assertEquals(newest, next.getLongExtra("rideId", 0))
    }

    @Test
    fun detailShowsTheOfferAndRecordsTheDecisionThatHomeAndStatsShow() {
        val id = store(12.0)
        val intent = Intent(context, OfferDetailActivity::class.java).putExtra("rideId", id)
        val d = Robolectric.buildActivity(OfferDetailActivity::class.java, intent).setup().get()
        fun text(v: Int) = d.findViewById<TextView>(v)!!.text.toString()
        assertEquals("Uber • UberX", text(R.id.txtTitle))
        assertEquals("? PENDENTE", text(R.id.txtDecisionStatus))
        // With default rules, 12 over 10 km and 20 min is 1,20 per km and 36 per hour, both below
        // goal, so both reasons follow the red color.
        assertEquals("● VERMELHO\nR$/km abaixo da meta\nR$/hora abaixo da meta", text(R.id.txtResult))
        assertEquals("R$ 12,00", text(R.id.txtFare))
        // Totals add pickup and trip: 1 + 9 km and 2 + 18 min.
        assertEquals("Busca: 2 min • 1,0 km\nViagem: 18 min • 9,0 km\nTotal: 10,0 km • 20 min", text(R.id.txtRoute))
        assertEquals("Embarque: Rua A, 10\nDestino: Av. B, 20", text(R.id.txtAddresses))
        // The raw text is kept as store built it, where Kotlin prints the Double 12.0 with a dot.
        assertEquals("R$ 12.0", text(R.id.txtRaw))
        d.findViewById<View>(R.id.btnAccepted)!!.performClick()
        assertEquals("✓ ACEITA", text(R.id.txtDecisionStatus))
        assertEquals(RideDecision.ACCEPTED, db.get(id)!!.decision)
        // A new home screen reads the decision the detail screen has already written.
        val a = launch()
        assertEquals("1 ofertas • 1 aceitas", a.text(R.id.txtTodayOffers))
        // Rejecting afterwards replaces the acceptance instead of adding to it, so stats show zero
        // accepted.
        d.findViewById<View>(R.id.btnRejected)!!.performClick()
        a.tab(R.id.nav_stats)
        assertEquals("0 aceitas • 1 recusadas • 0 pendentes", a.text(R.id.statAccepted))
    }

    @Test
    fun detailOfAMissingOfferCloses() {
        val intent = Intent(context, OfferDetailActivity::class.java).putExtra("rideId", 99L)
        // No row has id 99, so the detail screen finishes itself during setup.
        assertTrue(Robolectric.buildActivity(OfferDetailActivity::class.java, intent).setup().get().isFinishing)
    }

    @Test
    fun statsCountTodaysDecisionsAndAverageOnlyTheAcceptedOnes() {
        val a = launch()
        a.tab(R.id.nav_stats)
        // An empty day shows zeros for the count and the per-km figure.
        assertEquals("0", a.text(R.id.statOffers)); assertEquals("R$ 0,00", a.text(R.id.statKm))
        store(30.0, RideDecision.ACCEPTED); store(20.0, RideDecision.ACCEPTED); store(50.0, RideDecision.REJECTED); store(10.0)
        a.tab(R.id.nav_home); a.tab(R.id.nav_stats)
        assertEquals("4", a.text(R.id.statOffers))
        assertEquals("2 aceitas • 1 recusadas • 1 pendentes", a.text(R.id.statAccepted))
        // Only the two accepted offers count: 30 + 20 over 20 km is 2,50 per km and over 40 min is
        // 75 per hour; with all four offers it would be 110 over 40 km, or 2,75.
        assertEquals("R$ 2,50", a.text(R.id.statKm))
        assertEquals("R$ 75,00", a.text(R.id.statHour))
        // The expected 50,00 equals the two accepted fares added together.
        assertEquals("R$ 50,00", a.text(R.id.statFare))
    }
}
