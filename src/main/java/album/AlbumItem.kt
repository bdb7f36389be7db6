package album

/** A media item of an album: its MediaStore id (numeric text) and MIME type. */
class AlbumItem(@JvmField val id: String, @JvmField val mimeType: String?)
