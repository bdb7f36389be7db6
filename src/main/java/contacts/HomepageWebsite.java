package contacts;

public final class HomepageWebsite extends WebsiteType {
  /**
   * The shared INSTANCE uses code 1, Website.TYPE_HOMEPAGE, with no label.
   */
  public static final HomepageWebsite INSTANCE = new HomepageWebsite(1, null);

  public HomepageWebsite(Integer typeCode, String label) {
    super(typeCode, label);
  }
}
