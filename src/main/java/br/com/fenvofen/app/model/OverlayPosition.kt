/*
 * Lists the two places an overlay can be shown, top or middle.
 */
package br.com.fenvofen.app.model

enum class OverlayPosition { TOP, MIDDLE }
