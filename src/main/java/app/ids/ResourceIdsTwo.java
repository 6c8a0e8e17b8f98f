/*
 * Three int identifiers, each assigned once in a static initializer block.
 */
package app.ids;

public final class ResourceIdsTwo {
  public static final int firstId;

  public static final int secondId;

  public static final int thirdId;

  static {
    firstId = 0x7f0b0526;
    secondId = 0x7f0b06b4;
    thirdId = 0x7f0b0987;
  }
}
