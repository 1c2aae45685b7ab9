/*
 * Three traffic-light levels that the offer list shows as colored labels.
 */
package br.com.fenvofen.app.model

enum class Signal { GREEN, YELLOW, RED }
