// Stands in for Android's contacts provider (authority com.android.contacts): contacts, raw_contacts and data in an in-memory SQLite database.
package com.android.providers.contacts

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.net.Uri

class ContactsProvider : ContentProvider() {
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE contacts (_id INTEGER PRIMARY KEY, lookup TEXT, display_name TEXT, display_name_alt TEXT, starred INTEGER NOT NULL DEFAULT 0)")
        db.execSQL("CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY, contact_id INTEGER)")
        db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY, raw_contact_id INTEGER, contact_id INTEGER, mimetype TEXT, " + (1..15).joinToString { "data$it" } + ")")
        return true
    }

    private fun table(uri: Uri) = uri.pathSegments.firstOrNull()?.takeIf { it in setOf("contacts", "raw_contacts", "data") }
        ?: throw IllegalArgumentException("Unknown URI $uri")

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor =
        db.query(table(uri), projection, selection, selectionArgs, null, null, sortOrder)

    /** A data row takes its contact_id from its raw contact. */
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // A raw_contacts insert here makes no contacts row, unlike Android's provider, which
        // aggregates each new raw contact into a contact.
        val table = table(uri)
        if (table == "data" && values != null && !values.containsKey("contact_id")) {
            values.put("contact_id", DatabaseUtils.longForQuery(db, "SELECT contact_id FROM raw_contacts WHERE _id = ?", arrayOf(values.getAsString("raw_contact_id"))))
        }
        return ContentUris.withAppendedId(uri, db.insertOrThrow(table, null, values))
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int =
        db.update(table(uri), values, selection, selectionArgs)

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int = db.delete(table(uri), selection, selectionArgs)

    /**
     * Null for every URI, where Android's provider returns the contacts MIME types.
     */
    override fun getType(uri: Uri): String? = null
}
