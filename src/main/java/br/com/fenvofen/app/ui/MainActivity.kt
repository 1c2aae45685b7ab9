/*
 * Runs a single-screen app whose bottom navigation swaps one freshly inflated view at a time into
 * binding.content, with each screen reading the current settings from SettingsStore and the stored
 * offers from RideDatabase on every build. Home, history and stats are rebuilt on each resume, so
 * outside changes show up when the activity returns. The simulator turns typed numbers into a
 * ParsedOffer, scores it with RuleEngine against the saved settings and stores the result in the
 * same database the other screens read. Settings saves clamp each value and then rebuild that
 * screen.
 */
package br.com.fenvofen.app.ui

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import br.com.fenvofen.app.R
import br.com.fenvofen.app.data.RideDatabase
import br.com.fenvofen.app.data.SettingsStore
import br.com.fenvofen.app.databinding.ActivityMainBinding
import br.com.fenvofen.app.databinding.ViewHistoryBinding
import br.com.fenvofen.app.databinding.ViewHomeBinding
import br.com.fenvofen.app.databinding.ViewSettingsBinding
import br.com.fenvofen.app.databinding.ViewSimulatorBinding
import br.com.fenvofen.app.databinding.ViewStatsBinding
import br.com.fenvofen.app.engine.RuleEngine
import br.com.fenvofen.app.model.EvaluatedOffer
import br.com.fenvofen.app.model.OverlayPosition
import br.com.fenvofen.app.model.ParsedOffer
import br.com.fenvofen.app.model.RideApp
import br.com.fenvofen.app.model.RideDecision
import br.com.fenvofen.app.model.Signal
import br.com.fenvofen.app.util.decimal
import br.com.fenvofen.app.util.isOurAccessibilityServiceEnabled
import br.com.fenvofen.app.util.money
import br.com.fenvofen.app.util.startOfToday
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class MainActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMainBinding
    private lateinit var db: RideDatabase
    private lateinit var settingsStore: SettingsStore

    /**
     * Both stores are created before the navigation is wired and selected, because every show
     * method uses them; onResume then rebuilds the selected screen, so home appears on first start
     * either way.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        settingsStore = SettingsStore(this)
        db = RideDatabase(this)
        binding.bottomNav.setOnItemSelectedListener {
            when (it.itemId) {
                R.id.nav_home -> showHome()
                R.id.nav_history -> showHistory()
                R.id.nav_stats -> showStats()
                R.id.nav_settings -> showSettings()
            }
            true
        }
        binding.bottomNav.selectedItemId = R.id.nav_home
    }

    override fun onResume() {
        super.onResume()
        // Resuming after leaving for the system accessibility settings lands here, so home
        // re-checks whether the service is now enabled. Rebuilding settings would reload the saved
        // values over whatever the user had typed but not yet saved.
        when (binding.bottomNav.selectedItemId) {
            R.id.nav_history -> showHistory()
            R.id.nav_stats -> showStats()
            // The settings screen is not rebuilt on resume.
            R.id.nav_settings -> {}
            else -> showHome()
        }
    }

    /**
     * Clearing first keeps exactly one screen in the container; the previous binding and its click
     * listeners are dropped with its view.
     */
    private fun replace(view: View) { binding.content.removeAllViews(); binding.content.addView(view) }

    private fun showHome() {
        val b = ViewHomeBinding.inflate(layoutInflater, binding.content, false)
        replace(b.root)
        val s = settingsStore.load()
        val a11y = isOurAccessibilityServiceEnabled(this)
        // Three states: monitoring on with the service enabled is green, monitoring on without the
        // service is yellow, and monitoring off is the plain text colour.
        b.txtStatus.text = when {
            s.monitoringEnabled && a11y -> "COPILOTO ATIVO"
            s.monitoringEnabled -> "FALTA ATIVAR A LEITURA"
            else -> "COPILOTO DESATIVADO"
        }
        b.txtStatus.setTextColor(getColor(when {
            s.monitoringEnabled && a11y -> R.color.mc_green
            s.monitoringEnabled -> R.color.mc_yellow
            else -> R.color.mc_text
        }))
        b.txtA11y.text = if (a11y) "Uber/99 podem ser analisados em segundo plano" else "Ative Meu Copiloto na Acessibilidade do Android"
        b.btnToggle.text = if (s.monitoringEnabled) "DESATIVAR" else "ATIVAR COPILOTO"
        b.txtKmGoal.text = "R$ ${decimal(s.minPerKm)}"
        b.txtHourGoal.text = "R$ ${decimal(s.minPerHour, 0)}"
        b.txtRatingGoal.text = decimal(s.minRating)
        // Every stored row is loaded and filtered in memory; only offers stamped at or after the
        // start of today count here.
        val today = db.all().filter { it.timestamp >= startOfToday() }
        val accepted = today.filter { it.decision == RideDecision.ACCEPTED }
        b.txtTodayOffers.text = "${today.size} ofertas • ${accepted.size} aceitas"
        // The fare sum covers accepted offers only, while the green count covers all of today's
        // offers whatever their decision.
        b.txtTodaySummary.text = "Aceitas: ${money(accepted.sumOf { it.fare })} • ${today.count { it.signal == Signal.GREEN }} verdes"
        b.btnToggle.setOnClickListener {
            // Settings are reloaded rather than reusing s, because the home screen may be stale by
            // the time the button is pressed.
            val current = settingsStore.load()
            if (current.monitoringEnabled) { settingsStore.setMonitoring(false); showHome() }
            else if (!isOurAccessibilityServiceEnabled(this)) {
                MaterialAlertDialogBuilder(this)
                    .setTitle("Ativar leitura do Uber e 99")
                    .setMessage("Na próxima tela, procure “Meu Copiloto” e permita a Acessibilidade. O app só analisa o cartão da corrida; ele não toca em aceitar ou recusar.")
                    .setPositiveButton("ABRIR E ATIVAR") { _, _ ->
                        settingsStore.setMonitoring(true); startActivity(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS))
                    }.setNegativeButton("AGORA NÃO", null).show()
            } else { settingsStore.setMonitoring(true); showHome() }
        }
        b.btnSimulate.setOnClickListener { showSimulator() }
    }

    private fun showSimulator() {
        val v = ViewSimulatorBinding.inflate(layoutInflater)
        // Sample values use a comma decimal separator, which the parser below converts.
        v.simFare.setText("27,80"); v.simPickupKm.setText("1,2"); v.simPickupMin.setText("3")
        v.simTripKm.setText("8,3"); v.simTripMin.setText("18"); v.simRating.setText("4,91")
        val dialog = MaterialAlertDialogBuilder(this)
            .setTitle("Testar uma corrida")
            .setMessage("Digite uma oferta e veja como suas regras classificam.")
            .setView(v.root).setNegativeButton("CANCELAR", null).setPositiveButton("ANALISAR", null).create()
        // The positive button is given a listener only after the dialog is shown, replacing the
        // default one, so invalid input keeps the dialog open instead of closing it.
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                // Accepts either separator: "27,80" becomes 27.8. Minute fields use toIntOrNull
                // without trimming, so a value like " 3" or "3,5" becomes null.
                fun parse(t: String) = t.trim().replace(',', '.').toDoubleOrNull()
                val fare = parse(v.simFare.text.toString())
                val pickupKm = parse(v.simPickupKm.text.toString()); val pickupMin = v.simPickupMin.text.toString().toIntOrNull()
                val tripKm = parse(v.simTripKm.text.toString()); val tripMin = v.simTripMin.text.toString().toIntOrNull()
                val rating = parse(v.simRating.text.toString())
                // Only fare and trip distance and time are required; missing pickup values and
                // rating go into the offer as null.
                if (fare == null || tripKm == null || tripMin == null) {
                    Toast.makeText(this, "Preencha valor, km e minutos da viagem", Toast.LENGTH_SHORT).show(); return@setOnClickListener
                }
                val p = ParsedOffer(RideApp.SIMULATOR, fare, pickupKm, pickupMin, tripKm, tripMin, rating, null, null,
                    "Simulação", 100, "SIMULAÇÃO\nR$ $fare\nBusca: $pickupMin min / $pickupKm km\nViagem: $tripMin min / $tripKm km\nNota: $rating")
                // A null evaluation leaves the dialog open and stores nothing.
                val e = RuleEngine.evaluate(p, settingsStore.load()) ?: return@setOnClickListener
                // The simulated offer is saved like a real one, so it appears in history and in
                // today's totals on home and stats.
                db.insert(e); dialog.dismiss(); showSimulationResult(e)
            }
        }
        dialog.show()
    }

    private fun showSimulationResult(e: EvaluatedOffer) {
        // The when covers all three signals, so a new Signal value would have to be added here.
        val title = when (e.signal) { Signal.GREEN -> "🟢 BOA CORRIDA"; Signal.YELLOW -> "🟡 ATENÇÃO"; Signal.RED -> "🔴 NÃO COMPENSA" }
        // A missing passenger rating is shown as a dash rather than a number.
        MaterialAlertDialogBuilder(this).setTitle(title)
            .setMessage("${money(e.parsed.fare)}\n\nR$/KM   ${decimal(e.perKm)}\nR$/H      ${decimal(e.perHour,0)}\nNOTA     ${e.parsed.passengerRating?.let { decimal(it) } ?: "—"}\n\n${decimal(e.totalKm,1)} km • ${e.totalMinutes} min")
            .setPositiveButton("OK") { _, _ -> showHome() }.show()
    }

    private fun showSettings() {
        val b = ViewSettingsBinding.inflate(layoutInflater, binding.content, false)
        replace(b.root)
        val s = settingsStore.load()
        b.inputKm.setText(decimal(s.minPerKm)); b.inputHour.setText(decimal(s.minPerHour))
        b.inputRating.setText(decimal(s.minRating)); b.inputMinFare.setText(decimal(s.minFare))
        b.inputPickupKm.setText(decimal(s.maxPickupKm)); b.inputPickupMin.setText(s.maxPickupMinutes.toString())
        b.inputTolerance.setText(s.yellowTolerancePct.toString()); b.inputOverlaySeconds.setText(s.overlayDurationSeconds.toString())
        b.switchUber.isChecked = s.uberEnabled; b.switch99.isChecked = s.ninetyNineEnabled
        b.switchPickup.isChecked = s.includePickup; b.switchRequireRating.isChecked = s.requireRating
        b.switchVibration.isChecked = s.vibrationEnabled; b.switchVoice.isChecked = s.voiceEnabled
        if (s.overlayPosition == OverlayPosition.MIDDLE) b.radioMiddle.isChecked = true else b.radioTop.isChecked = true
        // Each field falls back to the value loaded when the screen was built if it does not
        // parse, and is then clamped. For example, tolerance "55" is saved as 40, rating "6" as
        // 5.0, and a blank hourly goal keeps the old one.
        b.btnSave.setOnClickListener {
            fun parse(v: String, fallback: Double) = v.replace(',', '.').toDoubleOrNull() ?: fallback
            // Copying s keeps every setting that has no control on this screen unchanged.
            val updated = s.copy(
                minPerKm = parse(b.inputKm.text.toString(), s.minPerKm).coerceAtLeast(.1),
                minPerHour = parse(b.inputHour.text.toString(), s.minPerHour).coerceAtLeast(1.0),
                minRating = parse(b.inputRating.text.toString(), s.minRating).coerceIn(1.0, 5.0),
                minFare = parse(b.inputMinFare.text.toString(), s.minFare).coerceAtLeast(0.0),
                maxPickupKm = parse(b.inputPickupKm.text.toString(), s.maxPickupKm).coerceAtLeast(.1),
                maxPickupMinutes = (b.inputPickupMin.text.toString().toIntOrNull() ?: s.maxPickupMinutes).coerceIn(1,60),
                yellowTolerancePct = (b.inputTolerance.text.toString().toIntOrNull() ?: s.yellowTolerancePct).coerceIn(0,40),
                overlayDurationSeconds = (b.inputOverlaySeconds.text.toString().toIntOrNull() ?: s.overlayDurationSeconds).coerceIn(5,30),
                uberEnabled = b.switchUber.isChecked, ninetyNineEnabled = b.switch99.isChecked, includePickup = b.switchPickup.isChecked,
                requireRating = b.switchRequireRating.isChecked, vibrationEnabled = b.switchVibration.isChecked, voiceEnabled = b.switchVoice.isChecked,
                overlayPosition = if (b.radioMiddle.isChecked) OverlayPosition.MIDDLE else OverlayPosition.TOP)
            settingsStore.save(updated)
            // Rebuilding the screen shows the clamped values that were actually saved instead of
            // what was typed.
            Toast.makeText(this, "Regras salvas", Toast.LENGTH_SHORT).show(); showSettings()
        }
    }

    private fun showHistory() {
        val b = ViewHistoryBinding.inflate(layoutInflater, binding.content, false)
        replace(b.root)
        val rows = db.all()
        // An empty database shows only the empty message; the list is set up only when there are
        // rows.
        b.txtEmpty.visibility = if (rows.isEmpty()) View.VISIBLE else View.GONE
        b.recycler.visibility = if (rows.isEmpty()) View.GONE else View.VISIBLE
        if (rows.isNotEmpty()) {
            b.recycler.layoutManager = LinearLayoutManager(this)
            // Tapping a row opens the detail screen, passing the row id under the "rideId" extra.
            b.recycler.adapter = OfferAdapter(rows) { r ->
                startActivity(Intent(this, OfferDetailActivity::class.java).putExtra("rideId", r.id))
            }
        }
    }

    private fun showStats() {
        val b = ViewStatsBinding.inflate(layoutInflater, binding.content, false)
        replace(b.root)
        // Same today filter as home; offers with UNKNOWN decision are reported as pending.
        val rows = db.all().filter { it.timestamp >= startOfToday() }
        val accepted = rows.filter { it.decision == RideDecision.ACCEPTED }
        b.statOffers.text = rows.size.toString()
        b.statAccepted.text = "${accepted.size} aceitas • ${rows.count { it.decision == RideDecision.REJECTED }} recusadas • ${rows.count { it.decision == RideDecision.UNKNOWN }} pendentes"
        // Averages are taken over accepted offers only, such as 2.0 and 3.0 per km giving 2.5.
        // With none accepted, average() returns NaN, which is shown as 0 instead.
        b.statKm.text = "R$ ${decimal(accepted.map { it.perKm }.average().let { if (it.isNaN()) 0.0 else it })}"
        b.statHour.text = "R$ ${decimal(accepted.map { it.perHour }.average().let { if (it.isNaN()) 0.0 else it })}"
        b.statFare.text = money(accepted.sumOf { it.fare })
    }
}
