package contacts;

/** A custom type of website with a label. */
public final class CustomWebsite extends WebsiteType {
  /**
   * Code 0 is Website.TYPE_CUSTOM; the label carries the meaning.
   */
  public CustomWebsite(String label) {
    super(0, label);
  }
}
