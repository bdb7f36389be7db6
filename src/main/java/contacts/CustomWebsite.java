package contacts;

import android.provider.ContactsContract.CommonDataKinds.Website;

/** A custom type of website with a label. */
public final class CustomWebsite extends WebsiteType {
  /**
   * Code 0 is Website.TYPE_CUSTOM; the label carries the meaning.
   */
  public CustomWebsite(String label) {
    super(Website.TYPE_CUSTOM, label);
  }
}
