/*
 * Data class bundling a nullable BPM string, zone, progress and visibility flag.
 */
package app.zenvetia

internal data class ZenveTiaState(val bpmValue: String?, val activeZone: Int, val zoneProgress: Float, val visible: Boolean)
