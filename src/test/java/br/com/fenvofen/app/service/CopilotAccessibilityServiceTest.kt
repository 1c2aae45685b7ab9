package br.com.fenvofen.app.service

import android.content.Context
import android.os.Looper
import android.os.Vibrator
import android.speech.tts.TextToSpeech
import android.view.View
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView
import br.com.fenvofen.app.R
import br.com.fenvofen.app.data.RideDatabase
import br.com.fenvofen.app.data.SettingsStore
import br.com.fenvofen.app.model.DriverSettings
import br.com.fenvofen.app.model.RideApp
import br.com.fenvofen.app.model.Signal
import br.com.fenvofen.app.ui.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowAccessibilityNodeInfo
import org.robolectric.shadows.ShadowAccessibilityRecord
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CopilotAccessibilityServiceTest {
    private val context = RuntimeEnvironment.getApplication()
    private val db = RideDatabase(context)
    private val uberCard = arrayOf("UberX", "R$ 18,50", "★ 4,92", "4 min (1,3 km)", "Rua das Flores, 120", "12 min (6,2 km)", "Av. Brasil, 500", "Aceitar")
    private val ninetyNineCard = arrayOf("99Pop", "R$ 9,00", "Nota 4,6", "15 min (9,0 km)")

    /** The card as Android hands it over: a window node tree, the event's source one of its nodes. */
    private fun event(pkg: String, vararg texts: String): AccessibilityEvent {
        val root = AccessibilityNodeInfo.obtain()
        texts.forEach { t -> Shadow.extract<ShadowAccessibilityNodeInfo>(root).addChild(AccessibilityNodeInfo.obtain().apply { text = t }) }
        return AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED).apply {
            packageName = pkg
            Shadow.extract<ShadowAccessibilityRecord>(this).setSourceNode(root.getChild(texts.size - 1))
        }
    }

    private fun overlays(service: CopilotAccessibilityService): List<View> =
        Shadow.extract<ShadowWindowManagerImpl>(service.getSystemService(Context.WINDOW_SERVICE) as WindowManager).views

    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    @Test
    fun offersFromBothDriverAppsAreJudgedStoredOnceAndShownOverTheApp() {
        SettingsStore(context).save(DriverSettings(monitoringEnabled = true, vibrationEnabled = true, voiceEnabled = true))
        val service = Robolectric.setupService(CopilotAccessibilityService::class.java)
        service.onAccessibilityEvent(event(CopilotAccessibilityService.UBER_PACKAGE, *uberCard))
        service.onAccessibilityEvent(event(CopilotAccessibilityService.UBER_PACKAGE, *uberCard))

        val uber = db.all().single()
        assertEquals(RideApp.UBER, uber.app); assertEquals(18.5, uber.fare, 0.0); assertEquals(Signal.GREEN, uber.signal)
        assertEquals("Rua das Flores, 120", uber.pickupAddress); assertEquals("Av. Brasil, 500", uber.destinationAddress)
        val shown = overlays(service).single()
        assertEquals("🟢 BOA CORRIDA", shown.text(R.id.overlayStatus))
        assertEquals("Uber • UberX", shown.text(R.id.overlayApp))
        assertEquals("R$ 18,50", shown.text(R.id.overlayFare))
        assertEquals("7,5 km • 16 min", shown.text(R.id.overlayTotal))
        assertEquals("Busca: 4 min • 1,3 km", shown.text(R.id.overlayPickup))
        assertEquals("R$ 2,47/km", shown.text(R.id.overlayKmValue))
        assertEquals("R$ 69/h", shown.text(R.id.overlayHourValue))
        assertEquals("★ 4,92", shown.text(R.id.overlayRatingValue))
        assertTrue(shadowOf(context.getSystemService(Vibrator::class.java)).isVibrating)
        val voice = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        voice.onInitListener.onInit(TextToSpeech.SUCCESS)
        assertEquals("BOA CORRIDA. R$ 18,50", voice.lastSpokenText)

        service.onAccessibilityEvent(event(CopilotAccessibilityService.NINETY_NINE_PACKAGE, *ninetyNineCard))
        val replaced = overlays(service).single()
        assertEquals("🔴 NÃO COMPENSA", replaced.text(R.id.overlayStatus))
        assertEquals("99 • 99Pop", replaced.text(R.id.overlayApp))
        assertEquals("Busca: —", replaced.text(R.id.overlayPickup))
        assertEquals(listOf(RideApp.NINETYNINE, RideApp.UBER), db.all().map { it.app })

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(18))
        assertTrue(overlays(service).isEmpty())

        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        home.findViewById<BottomNavigationView>(R.id.bottomNav)!!.selectedItemId = R.id.nav_stats
        assertEquals("2", home.findViewById<TextView>(R.id.statOffers)!!.text.toString())
    }

    @Test
    fun nothingHappensWhileMonitoringIsOffForASwitchedOffAppOrAnotherPackage() {
        val store = SettingsStore(context)
        val service = Robolectric.setupService(CopilotAccessibilityService::class.java)
        service.onAccessibilityEvent(event(CopilotAccessibilityService.UBER_PACKAGE, *uberCard))
        store.save(DriverSettings(monitoringEnabled = true, uberEnabled = false))
        service.onAccessibilityEvent(event(CopilotAccessibilityService.UBER_PACKAGE, *uberCard))
        service.onAccessibilityEvent(event("com.whatsapp", *uberCard))
        assertTrue(db.all().isEmpty()); assertTrue(overlays(service).isEmpty())
        service.onAccessibilityEvent(event(CopilotAccessibilityService.NINETY_NINE_PACKAGE, *ninetyNineCard))
        assertEquals(1, db.all().size)
    }

    @Test
    fun theEventsOwnTextIsReadWhenItHasNoNode() {
        SettingsStore(context).save(DriverSettings(monitoringEnabled = true))
        val service = Robolectric.setupService(CopilotAccessibilityService::class.java)
        service.onAccessibilityEvent(AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED).apply {
            packageName = CopilotAccessibilityService.NINETY_NINE_PACKAGE; text.addAll(ninetyNineCard)
        })
        assertEquals(9.0, db.all().single().tripKm!!, 0.0)
    }
}
