/*
 * Lists three outcomes for a ride: UNKNOWN alongside accepted and rejected.
 */
package br.com.fenvofen.app.model

enum class RideDecision { UNKNOWN, ACCEPTED, REJECTED }
