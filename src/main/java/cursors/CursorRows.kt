package cursors

import android.database.Cursor

/** The rows after the cursor's current position, lazily: each step moves this cursor on. */
fun Cursor.rows(): Sequence<Cursor> = generateSequence { if (moveToNext()) this else null }
