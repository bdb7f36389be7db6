package cursors

import android.database.Cursor

/** The Int at [index] of the current row, or null for a null cell. */
fun Cursor.getIntOrNull(index: Int): Int? = if (isNull(index)) null else getInt(index)

/** The Long at [index] of the current row, or null for a null cell. */
fun Cursor.getLongOrNull(index: Int): Long? = if (isNull(index)) null else getLong(index)
