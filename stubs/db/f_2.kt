// Stand-in for an obfuscated cursor helper: H reads the cell at a column as text.
package db

import android.database.Cursor

object f_2 {
    @JvmStatic
    fun H(cursor: Cursor, index: Int): Any? = cursor.getString(index)
}
