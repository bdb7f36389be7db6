/*
 * Holds the blog website type; its shared INSTANCE carries the blog type code and no label.
 */
package contacts;

import android.provider.ContactsContract.CommonDataKinds.Website;

public final class BlogWebsite extends WebsiteType {
  public static final BlogWebsite INSTANCE = new BlogWebsite(Website.TYPE_BLOG, null);

  public BlogWebsite(Integer typeCode, String label) {
    super(typeCode, label);
  }
}
