package contacts;

public final class UnlabeledWebsite extends WebsiteType {
  /**
   * Custom code 0 with no label, used when a custom row lacks one.
   */
  public static final UnlabeledWebsite INSTANCE = new UnlabeledWebsite(0, null);

  public UnlabeledWebsite(Integer typeCode, String label) {
    super(typeCode, label);
  }
}
