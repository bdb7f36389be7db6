package contacts;

import android.provider.ContactsContract.CommonDataKinds.Website;

public final class WorkWebsite extends WebsiteType {
  /**
   * The shared INSTANCE uses code 5, Website.TYPE_WORK, with no label.
   */
  public static final WorkWebsite INSTANCE = new WorkWebsite(Website.TYPE_WORK, null);

  public WorkWebsite(Integer typeCode, String label) {
    super(typeCode, label);
  }
}
