package sequences

import android.database.Cursor
import cursors.rows

/** The cursor's rows from its current position on, each as the cursor moved there (case 4, the only one). */
class CaseIterable(caseId: Int, private val cursor: Cursor) : Iterable<Cursor> {
    override fun iterator() = cursor.rows().iterator()
}
