/*
 * Holds the home website type; its shared INSTANCE carries the home type code and no label.
 */
package contacts;

import android.provider.ContactsContract.CommonDataKinds.Website;

public final class HomeWebsite extends WebsiteType {
  public static final HomeWebsite INSTANCE = new HomeWebsite(Website.TYPE_HOME, null);

  public HomeWebsite(Integer typeCode, String label) {
    super(typeCode, label);
  }
}
