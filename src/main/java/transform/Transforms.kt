package transform

/** Scales an image to fit inside the requested size. */
class FitTransformation

/** How an image is scaled down while it is decoded. */
class ScaleStrategy

object ScaleStrategies {
    @JvmField val DEFAULT = ScaleStrategy()
}
