/*
 * Holds the result of one metric test, where near and missing default to false unless set.
 */
package br.com.fenvofen.app.model

data class MetricCheck(
    val pass: Boolean,
    val near: Boolean = false,
    val missing: Boolean = false,
)
