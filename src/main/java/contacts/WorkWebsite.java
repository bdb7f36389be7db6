package contacts;

public final class WorkWebsite extends WebsiteType {
  /**
   * The shared INSTANCE uses code 5, Website.TYPE_WORK, with no label.
   */
  public static final WorkWebsite INSTANCE = new WorkWebsite(5, null);

  public WorkWebsite(Integer typeCode, String label) {
    super(typeCode, label);
  }
}
