package mapping

import android.database.Cursor

/** Reads the data rows of one mime type: the columns to query, and each row as a [DataItem]. */
interface DataMapper {
    val projection: Array<String>
    val mimeType: String
    fun fromCursor(cursor: Cursor): DataItem
}
