package semantics

/** A scroll axis: its current and largest value, read when needed, and whether it runs reversed. */
class AxisRange(val value: () -> Any?, val maxValue: () -> Any?, val reverse: Boolean)
