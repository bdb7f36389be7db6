/*
 * Website type built from a caller-supplied code and label, with no shared instance.
 */
package contacts;

public final class UnknownWebsite extends WebsiteType {
  public UnknownWebsite(Integer typeCode, String label) {
    super(typeCode, label);
  }
}
