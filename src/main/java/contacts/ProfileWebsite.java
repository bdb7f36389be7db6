/*
 * Holds the profile website type; its shared INSTANCE carries the profile type code and no label.
 */
package contacts;

import android.provider.ContactsContract.CommonDataKinds.Website;

public final class ProfileWebsite extends WebsiteType {
  public static final ProfileWebsite INSTANCE = new ProfileWebsite(Website.TYPE_PROFILE, null);

  public ProfileWebsite(Integer typeCode, String label) {
    super(typeCode, label);
  }
}
