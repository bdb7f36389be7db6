/*
 * Compile-time string names for the width and offset lines, usable as LineRecorder keys.
 */
package measure

object MeasureLines {
    const val widthLine = "width"
    const val offsetLine = "offset"
}
