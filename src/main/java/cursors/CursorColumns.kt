@file:JvmName("CursorColumns")

package cursors

import android.database.Cursor
import expo.modules.medialibrary.next.objects.wrappers.MediaType

/** The media type in the `media_type` column at [index], or null for a code that is none of them. */
fun readMediaType(cursor: Cursor, index: Int): MediaType? = MediaType.entries.find { it.toMediaStoreValue() == cursor.getInt(index) }
