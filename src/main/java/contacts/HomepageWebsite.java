/*
 * Holds the homepage website type; its shared INSTANCE carries the homepage type code and no
 * label.
 */
package contacts;

import android.provider.ContactsContract.CommonDataKinds.Website;

public final class HomepageWebsite extends WebsiteType {
  public static final HomepageWebsite INSTANCE = new HomepageWebsite(Website.TYPE_HOMEPAGE, null);

  public HomepageWebsite(Integer typeCode, String label) {
    super(typeCode, label);
  }
}
