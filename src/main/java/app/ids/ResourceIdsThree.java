/*
 * Two int identifiers, each assigned once in a static initializer.
 */
package app.ids;

public final class ResourceIdsThree {
  public static final int firstId;

  public static final int secondId;

  static {
    firstId = 0x7f0e0021;
    secondId = 0x7f0e0022;
  }
}
