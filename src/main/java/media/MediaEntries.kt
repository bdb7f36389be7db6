package media

import expo.modules.medialibrary.next.objects.wrappers.MediaType

/** A MediaStore file: its id and its media type (null when it is none of the known ones). */
data class MediaEntry(val id: Long, val type: MediaType?)

object MediaEntries {
    @JvmStatic fun create(id: Long, type: MediaType?) = MediaEntry(id, type)
}
