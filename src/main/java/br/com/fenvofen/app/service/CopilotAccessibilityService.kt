package br.com.fenvofen.app.service

import android.accessibilityservice.AccessibilityService
import android.graphics.PixelFormat
import android.os.Handler
import android.os.Looper
import android.os.Vibrator
import android.speech.tts.TextToSpeech
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import br.com.fenvofen.app.R
import br.com.fenvofen.app.data.RideDatabase
import br.com.fenvofen.app.data.SettingsStore
import br.com.fenvofen.app.databinding.ViewOverlayBinding
import br.com.fenvofen.app.engine.OfferParser
import br.com.fenvofen.app.engine.RuleEngine
import br.com.fenvofen.app.model.EvaluatedOffer
import br.com.fenvofen.app.model.OverlayPosition
import br.com.fenvofen.app.model.ParsedOffer
import br.com.fenvofen.app.model.RideApp
import br.com.fenvofen.app.model.Signal
import br.com.fenvofen.app.util.decimal
import br.com.fenvofen.app.util.money
import br.com.fenvofen.app.util.rideAppName
import java.util.Locale

/**
 * Reads the offer card that the Uber or 99 driver app shows, judges it with the saved rules,
 * stores it once and shows the verdict over that app. It only reads: it never taps accept or reject.
 */
class CopilotAccessibilityService : AccessibilityService() {
    private val handler = Handler(Looper.getMainLooper())
    private val settingsStore by lazy { SettingsStore(this) }
    private val db by lazy { RideDatabase(this) }
    private var overlay: ViewOverlayBinding? = null
    private var lastOffer: ParsedOffer? = null
    private var tts: TextToSpeech? = null
    private var ttsReady = false
    private var pendingSpeech: String? = null

    override fun onAccessibilityEvent(event: AccessibilityEvent) {
        val s = settingsStore.load()
        if (!s.monitoringEnabled) return
        val app = when (event.packageName?.toString()) {
            UBER_PACKAGE -> RideApp.UBER.takeIf { s.uberEnabled }
            NINETY_NINE_PACKAGE -> RideApp.NINETYNINE.takeIf { s.ninetyNineEnabled }
            else -> null
        } ?: return
        val texts = event.source?.let { texts(windowRoot(it)) } ?: event.text.map { it.toString() }
        val parsed = OfferParser.parse(app, texts) ?: return
        // The card stays on screen for several events; the same values mean the same offer.
        val key = parsed.copy(rawText = "", confidence = 0)
        if (key == lastOffer) return
        val e = RuleEngine.evaluate(parsed, s) ?: return
        lastOffer = key
        db.insert(e)
        showOverlay(e, s.overlayPosition, s.overlayDurationSeconds)
        if (s.vibrationEnabled) vibrate()
        if (s.voiceEnabled) speak("${verdict(e.signal).substringAfter(' ')}. ${money(e.parsed.fare)}")
    }

    override fun onInterrupt() {}

    override fun onDestroy() {
        removeOverlay()
        tts?.shutdown()
        super.onDestroy()
    }

    private fun windowRoot(node: AccessibilityNodeInfo): AccessibilityNodeInfo = node.parent?.let(::windowRoot) ?: node

    private fun texts(node: AccessibilityNodeInfo): List<String> =
        listOfNotNull((node.text ?: node.contentDescription)?.toString()) +
            (0 until node.childCount).flatMap { i -> node.getChild(i)?.let(::texts) ?: emptyList() }

    private fun verdict(signal: Signal) = when (signal) {
        Signal.GREEN -> "🟢 BOA CORRIDA"
        Signal.YELLOW -> "🟡 ATENÇÃO"
        Signal.RED -> "🔴 NÃO COMPENSA"
    }

    private fun showOverlay(e: EvaluatedOffer, position: OverlayPosition, seconds: Int) {
        removeOverlay()
        val b = ViewOverlayBinding.inflate(LayoutInflater.from(this))
        val p = e.parsed
        b.overlayStatus.text = verdict(e.signal)
        b.overlayApp.text = rideAppName(p.app) + (p.category?.let { " • $it" } ?: "")
        b.overlayFare.text = money(p.fare)
        b.overlayTotal.text = "${decimal(e.totalKm, 1)} km • ${e.totalMinutes} min"
        b.overlayPickup.text = if (p.pickupKm == null && p.pickupMinutes == null) "Busca: —"
            else "Busca: ${p.pickupMinutes ?: "—"} min • ${p.pickupKm?.let { decimal(it, 1) } ?: "—"} km"
        b.overlayKmValue.text = "R$ ${decimal(e.perKm)}/km"
        b.overlayHourValue.text = "R$ ${decimal(e.perHour, 0)}/h"
        b.overlayRatingValue.text = "★ ${p.passengerRating?.let { decimal(it) } ?: "—"}"
        b.overlaySignalBar.setBackgroundColor(getColor(when (e.signal) {
            Signal.GREEN -> R.color.mc_green
            Signal.YELLOW -> R.color.mc_yellow
            Signal.RED -> R.color.mc_red
        }))
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY,
            // Not touchable: the driver taps accept or reject in the app below, never here.
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            PixelFormat.TRANSLUCENT,
        )
        params.gravity = if (position == OverlayPosition.MIDDLE) Gravity.CENTER_VERTICAL else Gravity.TOP
        (getSystemService(WINDOW_SERVICE) as WindowManager).addView(b.root, params)
        overlay = b
        handler.postDelayed(::removeOverlay, seconds * 1000L)
    }

    private fun removeOverlay() {
        handler.removeCallbacksAndMessages(null)
        overlay?.let { (getSystemService(WINDOW_SERVICE) as WindowManager).removeView(it.root) }
        overlay = null
    }

    @Suppress("DEPRECATION")
    private fun vibrate() {
        (getSystemService(VIBRATOR_SERVICE) as Vibrator).vibrate(400L)
    }

    private fun speak(text: String) {
        if (ttsReady) { tts?.speak(text, TextToSpeech.QUEUE_FLUSH, null, "offer"); return }
        pendingSpeech = text
        if (tts == null) tts = TextToSpeech(this) { status ->
            ttsReady = status == TextToSpeech.SUCCESS
            tts?.language = Locale("pt", "BR")
            pendingSpeech?.takeIf { ttsReady }?.let { tts?.speak(it, TextToSpeech.QUEUE_FLUSH, null, "offer") }
            pendingSpeech = null
        }
    }

    companion object {
        const val UBER_PACKAGE = "com.ubercab.driver"
        const val NINETY_NINE_PACKAGE = "com.app99.driver"
    }
}
