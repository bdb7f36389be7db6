// Stand-in for Expo Image's load options record.
package expo.modules.image.records

class ImageLoadOptions(val tintColor: Int?, val maxWidth: Int, val maxHeight: Int)
