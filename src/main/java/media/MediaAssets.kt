package media

/** MediaStore rows; a null field is a null cell (or a column the SDK level has not). */
data class ImageAsset(
    val id: Long, val displayName: String?, val dateTaken: Long?, val dateModified: Long?,
    val width: Int?, val height: Int?, val orientation: Int?, val path: String?, val favorite: Int?,
)

data class VideoAsset(
    val id: Long, val displayName: String?, val dateTaken: Long?, val dateModified: Long?, val width: Int?,
    val height: Int?, val orientation: Int?, val duration: Long?, val path: String?, val favorite: Int?,
)

data class AudioAsset(
    val id: Long, val displayName: String?, val dateTaken: Long?, val dateModified: Long?,
    val duration: Long?, val path: String?, val favorite: Int?,
)
