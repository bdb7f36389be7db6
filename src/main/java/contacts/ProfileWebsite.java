package contacts;

public final class ProfileWebsite extends WebsiteType {
  /**
   * The shared INSTANCE uses code 3, Website.TYPE_PROFILE, with no label.
   */
  public static final ProfileWebsite INSTANCE = new ProfileWebsite(3, null);

  public ProfileWebsite(Integer typeCode, String label) {
    super(typeCode, label);
  }
}
