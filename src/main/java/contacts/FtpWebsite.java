/*
 * Holds the FTP website type; its shared INSTANCE carries the FTP type code and no label.
 */
package contacts;

import android.provider.ContactsContract.CommonDataKinds.Website;

public final class FtpWebsite extends WebsiteType {
  public static final FtpWebsite INSTANCE = new FtpWebsite(Website.TYPE_FTP, null);

  public FtpWebsite(Integer typeCode, String label) {
    super(typeCode, label);
  }
}
