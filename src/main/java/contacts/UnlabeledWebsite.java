/*
 * Website type for custom entries without a label; its shared INSTANCE pairs the custom type code
 * with a null label.
 */
package contacts;

import android.provider.ContactsContract.CommonDataKinds.Website;

public final class UnlabeledWebsite extends WebsiteType {
  public static final UnlabeledWebsite INSTANCE = new UnlabeledWebsite(Website.TYPE_CUSTOM, null);

  public UnlabeledWebsite(Integer typeCode, String label) {
    super(typeCode, label);
  }
}
