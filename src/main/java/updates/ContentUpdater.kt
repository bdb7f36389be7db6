package updates

import android.content.ContentResolver
import android.content.ContentValues
import android.net.Uri

object ContentUpdater {
    /** Writes [values] into the row at [uri]; the count of rows changed. */
    @JvmStatic fun update(resolver: ContentResolver, uri: Uri, values: ContentValues) = resolver.update(uri, values, null, null)
}
