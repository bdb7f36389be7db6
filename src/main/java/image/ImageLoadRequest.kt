/*
 * Wraps an image load's options in a field Java reads directly, without a getter.
 */
package image

import expo.modules.image.records.ImageLoadOptions

class ImageLoadRequest(@JvmField val options: ImageLoadOptions)
