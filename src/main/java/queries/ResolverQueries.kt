@file:JvmName("ResolverQueries")

package queries

import android.content.ContentProviderOperation
import android.content.ContentProviderResult
import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri
import errors.CodedError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Applies the batch on the IO dispatcher and returns once it is done. */
suspend fun ContentResolver.applyBatchAsync(authority: String, ops: ArrayList<ContentProviderOperation>): Array<ContentProviderResult> =
    withContext(Dispatchers.IO) { applyBatch(authority, ops) }

/** [mapper] applied to the first row of [column], or null when no row matches. */
fun <T> ContentResolver.queryValue(uri: Uri, column: String, mapper: (Cursor) -> T, selection: String?, selectionArgs: Array<String>?): T? =
    query(uri, arrayOf(column), selection, selectionArgs, null)?.use { if (it.moveToFirst()) mapper(it) else null }

/** The query run on the IO dispatcher; a provider that gives no cursor is an error. */
suspend fun ContentResolver.querySuspending(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String? = null): Cursor =
    withContext(Dispatchers.IO) { query(uri, projection, selection, selectionArgs, sortOrder) }
        ?: throw CodedError("ERR_QUERY", "No cursor for $uri")
