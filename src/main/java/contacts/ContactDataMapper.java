/*
 * Maps rows of the contacts Website data kind to WebsiteDataItem objects, reading the id, URL,
 * type code and label columns named in PROJECTION. fromCursor reuses one shared WebsiteType
 * instance for each standard type code, and builds a new labeled object only for null or unlisted
 * codes.
 */
package contacts;

import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Website;

import app.database.ResultKt;

import items.WebsiteDataItem;

import mapping.DataItem;
import mapping.DataMapper;

/**
 * A [DataMapper] that maps [ContactsContract.CommonDataKinds.Website] rows to instances of
 * [WebsiteDataItem]. We also get the website's id from the row.
 */
public final class ContactDataMapper implements DataMapper {
  public static final ContactDataMapper INSTANCE = new ContactDataMapper();

  /**
   * These are the columns fromCursor reads, so the query that produced the cursor must include
   * each of them.
   */
  public static final String[] PROJECTION = {
    Website._ID,
    Website.URL,
    Website.TYPE,
    Website.LABEL,
  };

  @Override
  public String[] getProjection() {
    return PROJECTION;
  }

  @Override
  public String getMimeType() {
    return Website.CONTENT_ITEM_TYPE;
  }

  @Override
  public DataItem fromCursor(Cursor cursor) {
    // Each column lookup throws if the cursor lacks that column, so a cursor opened without
    // PROJECTION fails here.
    final String id = ResultKt.getIdString(cursor, cursor.getColumnIndexOrThrow(Website._ID));
    final String url = cursor.getString(cursor.getColumnIndexOrThrow(Website.URL));
    final Integer typeCode = ResultKt.getType(cursor);

    final WebsiteType type;

    // A null code keeps the row's label and stores null as the code, so the UnknownWebsite mirrors
    // the row as read.
    if (typeCode == null) {
      final String label = cursor.getString(cursor.getColumnIndexOrThrow(Website.LABEL));
      type = new UnknownWebsite(typeCode, label);
    } else if (typeCode == Website.TYPE_HOMEPAGE) {
      type = HomepageWebsite.INSTANCE;
    } else if (typeCode == Website.TYPE_BLOG) {
      type = BlogWebsite.INSTANCE;
    } else if (typeCode == Website.TYPE_FTP) {
      type = FtpWebsite.INSTANCE;
    } else if (typeCode == Website.TYPE_HOME) {
      type = HomeWebsite.INSTANCE;
    } else if (typeCode == Website.TYPE_WORK) {
      type = WorkWebsite.INSTANCE;
    } else if (typeCode == Website.TYPE_OTHER) {
      type = OtherWebsite.INSTANCE;
    } else if (typeCode == Website.TYPE_PROFILE) {
      type = ProfileWebsite.INSTANCE;
    } else {
      // Any other code, custom included, is treated as a custom type with an optional label
      final String label = cursor.getString(cursor.getColumnIndexOrThrow(Website.LABEL));
      // A null label yields the shared UnlabeledWebsite with the custom code; an unlisted code
      // with label Portfolio becomes a new CustomWebsite whose label is Portfolio.
      type = label != null ? new CustomWebsite(label) : UnlabeledWebsite.INSTANCE;
    }

    return new WebsiteDataItem(id, url, type);
  }
}
