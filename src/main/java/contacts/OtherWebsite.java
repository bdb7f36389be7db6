/*
 * Holds the other website type; its shared INSTANCE carries the other type code and no label.
 */
package contacts;

import android.provider.ContactsContract.CommonDataKinds.Website;

public final class OtherWebsite extends WebsiteType {
  public static final OtherWebsite INSTANCE = new OtherWebsite(Website.TYPE_OTHER, null);

  public OtherWebsite(Integer typeCode, String label) {
    super(typeCode, label);
  }
}
