package graphics

/** A solid colour brush (ARGB). */
class BrushSpec(val color: Int)
