package br.com.fenvofen.app.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import br.com.fenvofen.app.R
import br.com.fenvofen.app.data.RideDatabase
import br.com.fenvofen.app.databinding.ActivityOfferDetailBinding
import br.com.fenvofen.app.model.RideDecision
import br.com.fenvofen.app.model.Signal
import br.com.fenvofen.app.util.decimal
import br.com.fenvofen.app.util.hour
import br.com.fenvofen.app.util.money
import br.com.fenvofen.app.util.rideAppName

/** One stored offer in full, opened from the history with the extra "rideId"; records the decision. */
class OfferDetailActivity : AppCompatActivity() {
    private lateinit var binding: ActivityOfferDetailBinding
    private lateinit var db: RideDatabase
    private var rideId = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOfferDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        db = RideDatabase(this)
        rideId = intent.getLongExtra("rideId", 0)
        binding.btnAccepted.setOnClickListener { decide(RideDecision.ACCEPTED) }
        binding.btnRejected.setOnClickListener { decide(RideDecision.REJECTED) }
        show()
    }

    private fun decide(decision: RideDecision) {
        db.setDecision(rideId, decision)
        show()
    }

    private fun show() {
        val r = db.get(rideId) ?: return finish()
        val b = binding
        b.txtTitle.text = rideAppName(r.app) + (r.category?.let { " • $it" } ?: "")
        b.txtSubtitle.text = "Recebida às ${hour(r.timestamp)} • leitura ${r.confidence}%"
        b.txtDecisionStatus.text = when (r.decision) {
            RideDecision.ACCEPTED -> "✓ ACEITA"
            RideDecision.REJECTED -> "✕ RECUSADA/EXPIRADA"
            RideDecision.UNKNOWN -> "? PENDENTE"
        }
        val (label, color) = when (r.signal) {
            Signal.GREEN -> "● VERDE" to R.color.mc_green
            Signal.YELLOW -> "● AMARELO" to R.color.mc_yellow
            Signal.RED -> "● VERMELHO" to R.color.mc_red
        }
        b.txtResult.text = (listOf(label) + r.reasons).joinToString("\n")
        b.txtResult.setTextColor(getColor(color))
        b.txtFare.text = money(r.fare)
        b.txtMetrics.text = "R$ ${decimal(r.perKm)}/km • R$ ${decimal(r.perHour, 0)}/h • ★ ${r.rating?.let(::decimal) ?: "—"}"
        fun leg(minutes: Int?, km: Double?) = "${minutes?.toString() ?: "—"} min • ${km?.let { decimal(it, 1) } ?: "—"} km"
        b.txtRoute.text = "Busca: ${leg(r.pickupMinutes, r.pickupKm)}\nViagem: ${leg(r.tripMinutes, r.tripKm)}\n" +
            "Total: ${decimal(r.totalKm, 1)} km • ${r.totalMinutes} min"
        b.txtAddresses.text = "Embarque: ${r.pickupAddress ?: "—"}\nDestino: ${r.destinationAddress ?: "—"}"
        b.txtRaw.text = r.rawText
    }
}
