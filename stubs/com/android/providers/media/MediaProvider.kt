// Stands in for Android's media provider (authority media): the files table in an in-memory SQLite database; the image, audio and video collections are its rows of one media_type.
package com.android.providers.media

import android.content.ContentProvider
import android.content.ContentResolver.QUERY_ARG_LIMIT
import android.content.ContentResolver.QUERY_ARG_OFFSET
import android.content.ContentResolver.QUERY_ARG_SQL_SELECTION
import android.content.ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS
import android.content.ContentResolver.QUERY_ARG_SQL_SORT_ORDER
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal

class MediaProvider : ContentProvider() {
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        db.execSQL(
            "CREATE TABLE files (_id INTEGER PRIMARY KEY, media_type INTEGER, bucket_id TEXT, relative_path TEXT, mime_type TEXT, " +
                "_display_name TEXT, datetaken INTEGER, date_added INTEGER, date_modified INTEGER, width INTEGER, height INTEGER, " +
                "orientation INTEGER, duration INTEGER, _data TEXT, is_favorite INTEGER)",
        )
        return true
    }

    /** The rows [uri] names (external/file or external/<images|audio|video>/media, each maybe with /<id>) within [selection]. */
    private fun where(uri: Uri, selection: String?, selectionArgs: Array<String>?): Pair<String, Array<String>> {
        val path = uri.pathSegments
        // The first path segment, the volume, is never checked here, while Android's provider
        // rejects a volume it does not know.
        val type = listOf("file", "images", "audio", "video").indexOf(path.getOrNull(1))
        require(type >= 0) { "Unknown URI $uri" }
        val terms = ArrayList<String>()
        val args = ArrayList<String>()
        if (type > 0) {
            terms += "media_type = ?"
            args += "$type"
        }
        path.getOrNull(if (type > 0) 3 else 2)?.let {
            terms += "_id = ?"
            args += it
        }
        if (!selection.isNullOrEmpty()) terms += "($selection)"
        return terms.joinToString(" AND ") to (args + selectionArgs.orEmpty()).toTypedArray()
    }

    /** The sort order goes in verbatim after ORDER BY: the caller may end it with its own LIMIT and OFFSET. */
    private fun select(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?, limit: List<String>): Cursor {
        val (where, args) = where(uri, selection, selectionArgs)
        val sql = StringBuilder("SELECT ${projection?.joinToString() ?: "*"} FROM files")
        if (where.isNotEmpty()) sql.append(" WHERE $where")
        if (!sortOrder.isNullOrEmpty()) sql.append(" ORDER BY $sortOrder")
        if (limit.isNotEmpty()) sql.append(" LIMIT ?").append(if (limit.size > 1) " OFFSET ?" else "")
        return db.rawQuery(sql.toString(), args + limit)
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor =
        select(uri, projection, selection, selectionArgs, sortOrder, emptyList())

    /** A limit of -1 is no cap; an offset is read only with a limit. */
    override fun query(uri: Uri, projection: Array<String>?, queryArgs: Bundle?, cancellationSignal: CancellationSignal?): Cursor {
        val args = queryArgs ?: Bundle.EMPTY
        val limit = listOf(QUERY_ARG_LIMIT, QUERY_ARG_OFFSET).takeWhile { args.containsKey(it) }.map { "${args.getInt(it)}" }
        return select(uri, projection, args.getString(QUERY_ARG_SQL_SELECTION), args.getStringArray(QUERY_ARG_SQL_SELECTION_ARGS), args.getString(QUERY_ARG_SQL_SORT_ORDER), limit)
    }

    /**
     * Rows are stored exactly as given, so media_type is set only if the caller sets it, whatever
     * collection the URI names; Android's provider fills it in itself.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri = ContentUris.withAppendedId(uri, db.insertOrThrow("files", null, values))

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int {
        val (where, args) = where(uri, selection, selectionArgs)
        return db.update("files", values, where, args)
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        val (where, args) = where(uri, selection, selectionArgs)
        return db.delete("files", where, args)
    }

    /**
     * Null for every URI, where Android's provider returns a MIME type.
     */
    override fun getType(uri: Uri): String? = null
}
