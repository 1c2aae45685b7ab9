package br.com.fenvofen.app.data

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import br.com.fenvofen.app.model.EvaluatedOffer
import br.com.fenvofen.app.model.RideApp
import br.com.fenvofen.app.model.RideDecision
import br.com.fenvofen.app.model.RideRecord
import br.com.fenvofen.app.model.Signal

/** Every evaluated offer, real or simulated, with the driver's decision on it. */
class RideDatabase(context: Context) : SQLiteOpenHelper(context, "rides.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE rides (id INTEGER PRIMARY KEY AUTOINCREMENT, timestamp INTEGER NOT NULL, app TEXT NOT NULL, " +
                "fare REAL NOT NULL, pickupKm REAL, pickupMinutes INTEGER, tripKm REAL, tripMinutes INTEGER, rating REAL, " +
                "pickupAddress TEXT, destinationAddress TEXT, category TEXT, confidence INTEGER NOT NULL, " +
                "totalKm REAL NOT NULL, totalMinutes INTEGER NOT NULL, perKm REAL NOT NULL, perHour REAL NOT NULL, " +
                "signal TEXT NOT NULL, reasons TEXT NOT NULL, decision TEXT NOT NULL, rawText TEXT NOT NULL)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    /** Stores the offer as a pending ride taken now; returns its id. */
    fun insert(e: EvaluatedOffer): Long {
        val p = e.parsed
        val values = ContentValues().apply {
            put("timestamp", System.currentTimeMillis()); put("app", p.app.name); put("fare", p.fare)
            put("pickupKm", p.pickupKm); put("pickupMinutes", p.pickupMinutes)
            put("tripKm", p.tripKm); put("tripMinutes", p.tripMinutes); put("rating", p.passengerRating)
            put("pickupAddress", p.pickupAddress); put("destinationAddress", p.destinationAddress)
            put("category", p.category); put("confidence", p.confidence)
            put("totalKm", e.totalKm); put("totalMinutes", e.totalMinutes); put("perKm", e.perKm); put("perHour", e.perHour)
            put("signal", e.signal.name); put("reasons", e.reasons.joinToString("\n"))
            put("decision", RideDecision.UNKNOWN.name); put("rawText", p.rawText)
        }
        return writableDatabase.insertOrThrow("rides", null, values)
    }

    /** Newest first. */
    fun all(): List<RideRecord> = query(null, null)

    fun get(id: Long): RideRecord? = query("id = ?", arrayOf(id.toString())).firstOrNull()

    fun setDecision(id: Long, decision: RideDecision) {
        writableDatabase.update("rides", ContentValues().apply { put("decision", decision.name) }, "id = ?", arrayOf(id.toString()))
    }

    private fun query(selection: String?, args: Array<String>?): List<RideRecord> =
        readableDatabase.query("rides", null, selection, args, null, null, "timestamp DESC, id DESC").use { c ->
            fun double(name: String) = c.getColumnIndexOrThrow(name).let { if (c.isNull(it)) null else c.getDouble(it) }
            fun int(name: String) = c.getColumnIndexOrThrow(name).let { if (c.isNull(it)) null else c.getInt(it) }
            fun text(name: String) = c.getColumnIndexOrThrow(name).let { if (c.isNull(it)) null else c.getString(it) }
            buildList {
                while (c.moveToNext()) add(
                    RideRecord(
                        id = c.getLong(c.getColumnIndexOrThrow("id")), timestamp = c.getLong(c.getColumnIndexOrThrow("timestamp")),
                        app = RideApp.valueOf(text("app")!!), fare = double("fare")!!,
                        pickupKm = double("pickupKm"), pickupMinutes = int("pickupMinutes"),
                        tripKm = double("tripKm"), tripMinutes = int("tripMinutes"), rating = double("rating"),
                        pickupAddress = text("pickupAddress"), destinationAddress = text("destinationAddress"),
                        category = text("category"), confidence = int("confidence")!!,
                        totalKm = double("totalKm")!!, totalMinutes = int("totalMinutes")!!,
                        perKm = double("perKm")!!, perHour = double("perHour")!!,
                        signal = Signal.valueOf(text("signal")!!), decision = RideDecision.valueOf(text("decision")!!),
                        rawText = text("rawText")!!, reasons = text("reasons")!!.split('\n').filter { it.isNotEmpty() },
                    )
                )
            }
        }
}
