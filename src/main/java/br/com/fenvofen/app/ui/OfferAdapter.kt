/*
 * Turns a fixed list of ride records into RecyclerView rows, one per record. Each bind fills the
 * row with app and category, time, fare, per-km and per-hour rates, rating, signal label, route or
 * totals, and decision. The signal and the decision each set the color of their own label. Tapping
 * a row hands that row's record to the callback.
 */
package br.com.fenvofen.app.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.fenvofen.app.R
import br.com.fenvofen.app.databinding.ItemOfferBinding
import br.com.fenvofen.app.model.RideDecision
import br.com.fenvofen.app.model.RideRecord
import br.com.fenvofen.app.model.Signal
import br.com.fenvofen.app.util.decimal
import br.com.fenvofen.app.util.hour
import br.com.fenvofen.app.util.money
import br.com.fenvofen.app.util.rideAppName

class OfferAdapter(
    private val rows: List<RideRecord>,
    private val onClick: (RideRecord) -> Unit
) : RecyclerView.Adapter<OfferAdapter.VH>() {
    class VH(val b: ItemOfferBinding) : RecyclerView.ViewHolder(b.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        VH(ItemOfferBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = rows.size

    override fun onBindViewHolder(h: VH, pos: Int) {
        val r = rows[pos]
        // The category follows a bullet only when it is non-null, so a record with no category
        // shows just the app name.
        h.b.txtApp.text = rideAppName(r.app) + (r.category?.let { " • $it" } ?: "")
        h.b.txtTime.text = hour(r.timestamp)
        h.b.txtFare.text = money(r.fare)
        // The per-hour rate is formatted with zero decimals, unlike per-km. A null rating prints a
        // dash instead of a number.
        h.b.txtMetrics.text =
            "R$ ${decimal(r.perKm)}/km • R$ ${decimal(r.perHour, 0)}/h • ★ ${r.rating?.let(::decimal) ?: "—"}"
        // These whens cover every Signal value with no else branch, so adding a level won't
        // compile until both this text and the color below handle it.
        h.b.txtColor.text = when (r.signal) {
            Signal.GREEN -> "● VERDE"
            Signal.YELLOW -> "● AMARELO"
            Signal.RED -> "● VERMELHO"
        }
        h.b.txtColor.setTextColor(
            h.itemView.context.getColor(
                when (r.signal) {
                    Signal.GREEN -> R.color.mc_green
                    Signal.YELLOW -> R.color.mc_yellow
                    Signal.RED -> R.color.mc_red
                }
            )
        )
        // Addresses are preferred over totals. A record with only a pickup address also falls
        // through to the km and minute totals.
        h.b.txtRoute.text = when {
            r.pickupAddress != null && r.destinationAddress != null -> "${r.pickupAddress} → ${r.destinationAddress}"
            r.destinationAddress != null -> "Destino: ${r.destinationAddress}"
            else -> "${decimal(r.totalKm, 1)} km • ${r.totalMinutes} min total"
        }
        h.b.txtDecision.text = when (r.decision) {
            RideDecision.ACCEPTED -> "✓ ACEITA"
            RideDecision.REJECTED -> "✕ RECUSADA/EXPIRADA"
            RideDecision.UNKNOWN -> "? PENDENTE"
        }
        h.b.txtDecision.setTextColor(
            h.itemView.context.getColor(
                when (r.decision) {
                    RideDecision.ACCEPTED -> R.color.mc_green
                    RideDecision.REJECTED -> R.color.mc_red
                    RideDecision.UNKNOWN -> R.color.mc_muted
                }
            )
        )
        // The listener is set again on every bind, so a recycled holder reports the record it now
        // shows rather than an earlier one.
        h.itemView.setOnClickListener { onClick(r) }
    }
}
