/*
 * Lists the ride sources an offer can come from, including a simulator.
 */
package br.com.fenvofen.app.model

enum class RideApp { UBER, NINETYNINE, SIMULATOR }
