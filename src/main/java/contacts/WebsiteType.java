package contacts;

/**
 * Describes the purpose of a website.
 *
 * @param typeCode The type code, as in [ContactsContract.CommonDataKinds.Website.TYPE], or null.
 * @param label A custom label for the website, or null.
 */
public abstract class WebsiteType {
  /**
   * Null for UnknownWebsite; 0 for custom and unlabeled types.
   */
  public final Integer typeCode;
  public final String label;

  public WebsiteType(Integer typeCode, String label) {
    this.typeCode = typeCode;
    this.label = label;
  }
}
