package transform

/** Scales an image to fit inside the requested size. */
class FitTransformation
