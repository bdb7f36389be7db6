package app.database

import android.database.Cursor
import android.provider.ContactsContract.CommonDataKinds.Website

/** The row id at [columnIndex], as text. */
fun getIdString(cursor: Cursor, columnIndex: Int): String = cursor.getString(columnIndex)

/** The row's type code, or null when the row has none; a missing column throws. */
fun Cursor.getType(): Int? {
    val index = getColumnIndexOrThrow(Website.TYPE)
    return if (isNull(index)) null else getInt(index)
}
