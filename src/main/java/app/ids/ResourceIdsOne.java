/*
 * Two int identifiers, each assigned once in a static initializer.
 */
package app.ids;

public final class ResourceIdsOne {
  public static final int firstId;

  public static final int secondId;

  static {
    firstId = 0x7f06003e;
    secondId = 0x7f06003f;
  }
}
