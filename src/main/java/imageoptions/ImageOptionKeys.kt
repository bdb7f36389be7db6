package imageoptions

object ImageOptionKeys {
    /** The colour a loaded image is tinted with. */
    @JvmField val TINT_COLOR = "tintColor"
}
