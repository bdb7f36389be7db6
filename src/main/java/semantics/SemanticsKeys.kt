/*
 * Keys under which a SemanticsReceiver stores marker, mode and axis range values.
 */
package semantics

object SemanticsKeys {
    const val markerKey = "marker"
    const val modeKey = "mode"
    const val axisRangeKey = "axisRange"
}
