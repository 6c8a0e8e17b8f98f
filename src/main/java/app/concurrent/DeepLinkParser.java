/*
 * Builds android Uri values by parsing a base string, which StringCrypto or StringDecoder returns,
 * and appending caller values as path segments in a fixed order. parseLink goes the other way: it
 * compares path segment 0 with one returned string per link kind, in the order channel, topic,
 * share, search, home, profile, event. It builds the first kind that matches from segments at
 * numbered positions, read through the getSegment helpers and extractSegment. A Uri matching no
 * kind throws IllegalArgumentException. Every link class implements LinkTarget and keeps its
 * constructor values; its label() returns a string computed from fixed arguments.
 */
package app.concurrent;

import com.gardario.im.vod.MoviesFragment.Integer;
import android.net.Uri;

import stream.crypto.StringDecoder;
import com.gardario.im.util.AppLinkHelperException;

import java.util.List;

import app.adapter.StringCrypto;

public class DeepLinkParser {

  /**
   * Segments go in the order messageId, articleId, channelId after the base path. Any of them that
   * is null or contains '/' is encoded by Uri.Builder.appendPath, not split.
   */
  public static Uri buildBasicUri(String articleId, String channelId, long messageId) {
    int first;
    int second;
    if (Integer.parseInt("0") != 0) {
      first = 16;
      second = 1;
    } else {
      first = 58;
      second = 90;
    }
    // When Integer.parseInt("0") returns zero, the shift is 58 + 90 = 148; otherwise it is 16 + 1
    // = 17.
    int shift = first + second;
    int key = StringCrypto.randomKey();
    String base = StringCrypto.decryptString(shift,
        key * 3 % key != 0 ? StringDecoder.decodeString("", 121) : "");
    return (Integer.parseInt("0") != 0 ? null : Uri.parse(base).buildUpon().appendPath(String.valueOf(messageId)))
        .appendPath(articleId)
        .appendPath(channelId)
        .build();
  }

  /**
   * The path order is messageId, articleId, channelId, sourceUrl, fileSize, mimeType, alias, then
   * a final segment from StringCrypto. An AppLinkHelperException from any step gives null instead
   * of a Uri.
   */
  public static Uri buildFullUri(String articleId, String channelId, long messageId, String sourceUrl,
                                 long fileSize, String mimeType, String alias) {
      String segmentText = "";
      try {
          int extra = 0;
          int first;
          int second;
          if (Integer.parseInt("0") != 0) {
              first = 1;
              second = 0;
          } else {
              first = 116;
              second = 24;
          }
          // The base shift is 116 + 24 = 140 on the zero branch, or 1 + 0 = 1 otherwise.
          int shift = first + second;
          int key = StringCrypto.randomKey();
          int check = key * 3 % key;
          int step = 15;
          int base = 66;
          String template = StringCrypto.decryptString(shift,
                  check != 0 ? StringDecoder.decodeString("", 66) : "");
          String pending;
          Uri.Builder builder;
          if (Integer.parseInt("0") != 0) {
              pending = "";
              builder = null;
              step = 6;
          } else {
              builder = Uri.parse(template).buildUpon().appendPath(String.valueOf(messageId));
              pending = "";
          }
          // step is 15 or 6 here, never 0, so this branch always runs and appends the four id and
          // URL segments.
          if (step != 0) {
              builder = builder.appendPath(articleId).appendPath(channelId).appendPath(sourceUrl);
              step = 0;
          } else {
              step += 13;
              segmentText = pending;
          }
          // fileSize and mimeType are appended only when this parse returns zero; step becomes 6
          // or 11, nonzero either way.
          if (Integer.parseInt(segmentText) != 0) {
              step += 6;
          } else {
              builder = builder.appendPath(String.valueOf(fileSize)).appendPath(mimeType);
              step += 11;
          }
          int middle;
          int last;
          // Because step is nonzero on both earlier paths, alias is always appended and the else
          // branch never runs.
          if (step != 0) {
              builder = builder.appendPath(alias);
              extra = 48;
              middle = 66;
              last = 48;
          } else {
              middle = 0;
              last = 0;
              base = 0;
          }
          // With extra 48, middle 66, last 48 and base 66 the suffix shift works out to 48 + (66 +
          // (48 + 66)) = 228.
          int suffixShift = last + (middle + (extra + base));
          int suffixKey = StringCrypto.randomKey();
          return builder
                  .appendPath(StringCrypto.decryptString(suffixShift,
                          suffixKey * 4 % suffixKey == 0 ? "" : StringDecoder.decodeString("", 123)))
                  .build();
      } catch (AppLinkHelperException e) {
          return null;
      }
  }

  /**
   * The path order is fileSize, sourceUrlv1, sourceUrlv2, subtitle, description,
   * contentIdentifier, attachmentsUrl, extraData, a segment from StringDecoder, then language. An
   * AppLinkHelperException returns null.
   */
  public static Uri buildExtendedUri(
          String sourceUrlv1, String sourceUrlv2, long fileSize, String subtitle,
          String description, String contentIdentifier, String attachmentsUrl, String extraData, String language) {
    try {
      String tailText = "";
      int key = StringDecoder.randomKey();
      String fallback = key * 4 % key != 0 ? StringDecoder.decodeString("", 40) : "";
      int parsed = Integer.parseInt("0");
      String carried = "";
      int first;
      int second;
      String segmentText;
      int step;
      if (parsed != 0) {
        first = 41;
        second = 1;
        segmentText = "";
        step = 15;
      } else {
        first = 17;
        second = 99;
        step = 6;
        segmentText = "";
      }
      Uri.Builder builder;
      int offset;
      // step is 6 or 15, so the base is always parsed here; on the zero branch its shift is 17 +
      // 99 = 116.
      if (step != 0) {
        builder = Uri.parse(StringDecoder.decodeString(fallback, first + second)).buildUpon();
        offset = 0;
        segmentText = "";
      } else {
        offset = step + 5;
        builder = null;
      }
      // offset ends as 15 when this parse returns zero, after appending fileSize and sourceUrlv1,
      // or 14 otherwise. Either way the next check appends the three description segments.
      if (Integer.parseInt(segmentText) != 0) {
        offset += 14;
        carried = segmentText;
      } else {
        builder = builder.appendPath(String.valueOf(fileSize)).appendPath(sourceUrlv1);
        offset += 15;
      }
      if (offset != 0) {
        builder = builder.appendPath(sourceUrlv2).appendPath(subtitle).appendPath(description);
      } else {
        tailText = carried;
      }
      // The three content segments are added only when tailText parses to zero; the builder is
      // otherwise passed on unchanged.
      Uri.Builder finalBuilder = Integer.parseInt(tailText) == 0
              ? builder.appendPath(contentIdentifier).appendPath(attachmentsUrl).appendPath(extraData)
              : builder;
      int suffixKey = StringDecoder.randomKey();
      return finalBuilder
              .appendPath(StringDecoder.decodeString(suffixKey * 2 % suffixKey != 0
                      ? StringCrypto.decryptString(5, "") : "", 54))
              .appendPath(language)
              .build();
    } catch (AppLinkHelperException e) {
      return null;
    }
  }

  /**
   * The path order is timestamp, eventPath, description, extraData, attachmentsUrl,
   * attachmentsUrlv2, then a segment decoded with shift 206. There is no catch here, so any
   * exception reaches the caller.
   */
  public static Uri buildMediumUri(String eventPath, String description, long timestamp,
                                   String extraData, String attachmentsUrl, String attachmentsUrlv2) {
    int key = StringDecoder.randomKey();
    String fallback = key * 5 % key != 0 ? StringDecoder.decodeString("", 28) : "";
    String segmentText = "";
    int step;
    Uri.Builder builder;
    String pending;
    if (Integer.parseInt("0") != 0) {
      step = 5;
      builder = null;
      pending = "";
    } else {
      builder = Uri.parse(StringDecoder.decodeString(fallback, 3)).buildUpon();
      step = 11;
      pending = "";
    }
    // step is 5 or 11, never 0, so timestamp and eventPath are always appended.
    if (step != 0) {
      builder = builder.appendPath(String.valueOf(timestamp)).appendPath(eventPath);
    } else {
      segmentText = pending;
    }
    // attachmentsUrlv2 is appended whichever way the ternary goes; only the three middle segments
    // depend on the parse.
    Uri.Builder finalBuilder = (Integer.parseInt(segmentText) == 0
            ? builder.appendPath(description).appendPath(extraData).appendPath(attachmentsUrl)
            : builder).appendPath(attachmentsUrlv2);
    int suffixKey = StringDecoder.randomKey();
    return finalBuilder
            .appendPath(StringDecoder.decodeString(suffixKey * 3 % suffixKey != 0
                    ? StringCrypto.decryptString(121, "") : "", 206))
            .build();
  }

  /**
   * This returns null when the path is empty or shorter than position. When position equals the
   * size, the check passes and get throws; the catch prints the trace and returns "". For example,
   * with 3 segments, position 3 gives "" and position 4 gives null.
   */
  private static String extractSegment(Uri targetUri, int position) {
    try {
      List<String> segments = targetUri.getPathSegments();
      if (segments.isEmpty() || segments.size() < position) {
        return null;
      }
      return segments.get(position);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return "";
  }

  /**
   * The order of checks matters: if two kinds' strings were equal, the earlier branch would always
   * win. Segment 1 holds the long for most kinds, read by getSegment1AsLong, while strings start
   * at segment 2.
   */
  public static LinkTarget parseLink(Uri targetUri) {
    try {
      if (isChannelLink(targetUri)) {
        return new ChannelLink(
            getSegment1AsLong(targetUri),
            getSegment2AsLong(targetUri),
            getSegment3AsLong(targetUri)
        );
      } else if (isTopicLink(targetUri)) {
        // The arguments map to title = segment 2, url = segment 3 and timestamp = segment 1.
        return new TopicLink(
            getSegment2(targetUri),
            getSegment3(targetUri),
            getSegment1AsLong(targetUri)
        );
      } else if (isShareLink(targetUri)) {
        // The arguments map to name = 2, subtitle = 3, numericId = 1, category = 4, source = 5 and
        // medium = 6.
        return new ShareLink(
            getSegment2(targetUri),
            getSegment3(targetUri),
            getSegment1AsLong(targetUri),
            getSegment4(targetUri),
            getSegment5(targetUri),
            getSegment6Value(targetUri)
        );
      } else if (isSearchLink(targetUri)) {
        // Segments 4 and 5 become versionMajor and versionMinor through Integer.valueOf.
        return new SearchLink(
            getSegment2(targetUri),
            getSegment3(targetUri),
            getSegment4AsInt(targetUri),
            getSegment5AsInt(targetUri),
            getSegment1AsLong(targetUri)
        );
      } else if (isHomeLink(targetUri)) {
        // HomeLink always gets an empty url; only segments 1 and 2 are read.
        return new HomeLink(
            getSegment2(targetUri),
            "",
            getSegment1AsLong(targetUri)
        );
      } else if (isProfileLink(targetUri)) {
        // The profile arguments map to name = 2, url = 3, timestamp = 1, category = 4, host = 5,
        // path = 6, query = 7, fragment = 8 and scheme = 10; segment 9 is not read.
        return new ProfileLink(
            getSegment2(targetUri),
            getSegment3(targetUri),
            getSegment1AsLong(targetUri),
            getSegment4(targetUri),
            getSegment5(targetUri),
            getSegment6Value(targetUri),
            getSegment7Text(targetUri),
            getSegment8(targetUri), getSegment10(targetUri)
        );
      } else if (isEventLink(targetUri)) {
        // Segment 5 becomes the long size and segment 7 the value EventLink compares to set valid.
        return new EventLink(
            getSegment2(targetUri),
            getSegment3(targetUri),
            getSegment1AsLong(targetUri),
            getSegment4(targetUri),
            getSegment5AsLong(targetUri),
            getSegment6(targetUri),
            getSegment7(targetUri)
        );
      } else {
          int key;
          // The message is the StringCrypto result followed by the Uri's string form. This is
          // thrown only when no kind matched.
          throw new IllegalArgumentException(
                StringCrypto.decryptString(172,
                    (key = StringCrypto.randomKey()) * 4 % key == 0 ? "" : StringCrypto.decryptString(120, ""))
                + targetUri);
      }
    } catch (AppLinkHelperException e) {
      return null;
    }
  }

  /**
   * A missing or non-numeric segment makes Long.valueOf throw NumberFormatException, which this
   * catch does not cover; only AppLinkHelperException maps to 0.
   */
  private static long getSegment1AsLong(Uri targetUri) {
    try {
      return getSegmentAsLong(targetUri, 1);
    } catch (AppLinkHelperException e) {
      return 0;
    }
  }

  /**
   * Integer.valueOf on a null or non-numeric segment throws NumberFormatException, which is not
   * caught here.
   */
  private static int getSegment5AsInt(Uri targetUri) {
    try {
      return java.lang.Integer.valueOf(extractSegment(targetUri, 5));
    } catch (AppLinkHelperException e) {
      return 0;
    }
  }

  private static int getSegment4AsInt(Uri targetUri) {
    try {
      return java.lang.Integer.valueOf(extractSegment(targetUri, 4));
    } catch (AppLinkHelperException e) {
      return 0;
    }
  }

  /**
   * This is the same lookup as getSegment6Value. parseLink uses this one only for event links.
   */
  private static String getSegment6(Uri targetUri) {
    try {
      return extractSegment(targetUri, 6);
    } catch (AppLinkHelperException e) {
      return null;
    }
  }

  /**
   * This is the shared numeric lookup behind getSegment1AsLong, getSegment2AsLong and
   * getSegment3AsLong, so their catches wrap an identical one.
   */
  private static long getSegmentAsLong(Uri targetUri, int position) {
    try {
      return Long.valueOf(extractSegment(targetUri, position));
    } catch (AppLinkHelperException e) {
      return 0;
    }
  }

  private static long getSegment2AsLong(Uri targetUri) {
    try {
      return getSegmentAsLong(targetUri, 2);
    } catch (AppLinkHelperException e) {
      return 0;
    }
  }

  private static String getSegment7(Uri targetUri) {
    try {
      return extractSegment(targetUri, 7);
    } catch (AppLinkHelperException e) {
      return null;
    }
  }

  private static String getSegment3(Uri targetUri) {
    try {
      return extractSegment(targetUri, 3);
    } catch (AppLinkHelperException e) {
      return null;
    }
  }

  /**
   * This is the same lookup as getSegment6. parseLink uses it for share and profile links.
   */
  private static String getSegment6Value(Uri targetUri) {
    try {
      return extractSegment(targetUri, 6);
    } catch (AppLinkHelperException e) {
      return null;
    }
  }

  private static String getSegment8(Uri targetUri) {
    try {
      return extractSegment(targetUri, 8);
    } catch (AppLinkHelperException e) {
      return null;
    }
  }

  private static String getSegment5(Uri targetUri) {
    try {
      return extractSegment(targetUri, 5);
    } catch (AppLinkHelperException e) {
      return null;
    }
  }

  private static long getSegment3AsLong(Uri targetUri) {
    try {
      return getSegmentAsLong(targetUri, 3);
    } catch (AppLinkHelperException e) {
      return 0;
    }
  }

  /**
   * Position 10 is read only for the profile scheme; a path with 11 or fewer segments gives "" or
   * null as extractSegment decides.
   */
  private static String getSegment10(Uri targetUri) {
    try {
      return extractSegment(targetUri, 10);
    } catch (AppLinkHelperException e) {
      return null;
    }
  }

  /**
   * Long.parseLong behaves like Long.valueOf here: a null or non-numeric segment throws
   * NumberFormatException out of this method.
   */
  private static long getSegment5AsLong(Uri targetUri) {
    try {
      return Long.parseLong(extractSegment(targetUri, 5));
    } catch (AppLinkHelperException e) {
      return 0;
    }
  }

  private static String getSegment2(Uri targetUri) {
    try {
      return extractSegment(targetUri, 2);
    } catch (AppLinkHelperException e) {
      return null;
    }
  }

  /**
   * This is the same lookup as getSegment7. parseLink uses it for profile links.
   */
  private static String getSegment7Text(Uri targetUri) {
    try {
      return extractSegment(targetUri, 7);
    } catch (AppLinkHelperException e) {
      return null;
    }
  }

  private static String getSegment4(Uri targetUri) {
    try {
      return extractSegment(targetUri, 4);
    } catch (AppLinkHelperException e) {
      return null;
    }
  }

  /**
   * Each is*Link check returns false on an empty path and otherwise compares segment 0. Calling
   * equals on the decoded string with segment 0 as the argument means a null segment simply
   * compares unequal. This one decodes with shift 6.
   */
  private static boolean isChannelLink(Uri targetUri) {
    if (targetUri.getPathSegments().isEmpty()) {
      return false;
    }
    List<String> pathSegments = targetUri.getPathSegments();
    int key;
    String first;
    if (Integer.parseInt("0") != 0) {
      key = 1;
      first = null;
    } else {
      first = pathSegments.get(0);
      key = StringDecoder.randomKey();
    }
    return StringDecoder.decodeString(
        key * 2 % key == 0 ? "" : StringDecoder.decodeString("", 79), 6).equals(first);
  }

  /**
   * The shift is 63 + 125 = 188 when Integer.parseInt("0") returns zero, or 31 + 1 = 32 otherwise.
   */
  private static boolean isTopicLink(Uri targetUri) {
    if (targetUri.getPathSegments().isEmpty()) {
      return false;
    }
    List<String> pathSegments = targetUri.getPathSegments();
    int parsed = Integer.parseInt("0");
    int low = 1;
    String first;
    int key;
    if (parsed != 0) {
      first = null;
      key = 1;
    } else {
      first = pathSegments.get(0);
      key = StringDecoder.randomKey();
    }
    String fallback = key * 2 % key != 0 ? StringCrypto.decryptString(124, "") : "";
    int high;
    if (Integer.parseInt("0") != 0) {
      high = 31;
    } else {
      high = 63;
      low = 125;
    }
    return StringDecoder.decodeString(fallback, high + low).equals(first);
  }

  /**
   * This compares segment 0 with the string decoded at shift 130.
   */
  private static boolean isShareLink(Uri targetUri) {
    if (targetUri.getPathSegments().isEmpty()) {
      return false;
    }
    List<String> pathSegments = targetUri.getPathSegments();
    int key;
    String first;
    if (Integer.parseInt("0") != 0) {
      key = 1;
      first = null;
    } else {
      first = pathSegments.get(0);
      key = StringDecoder.randomKey();
    }
    return StringDecoder.decodeString(
        key * 5 % key != 0 ? StringCrypto.decryptString(126, "") : "", 130).equals(first);
  }

  /**
   * The shift is 31 + 47 = 78 when the parse returns zero; otherwise low and high keep 0 and 1,
   * giving 1.
   */
  private static boolean isSearchLink(Uri targetUri) {
    boolean empty = targetUri.getPathSegments().isEmpty();
    int low = 0;
    if (empty) {
      return false;
    }
    List<String> pathSegments = targetUri.getPathSegments();
    int parsed = Integer.parseInt("0");
    int high = 1;
    String first;
    int key;
    if (parsed != 0) {
      first = null;
      key = 1;
    } else {
      first = pathSegments.get(0);
      key = StringDecoder.randomKey();
    }
    String fallback = key * 5 % key == 0 ? "" : StringDecoder.decodeString("", 45);
    if (Integer.parseInt("0") == 0) {
      low = 31;
      high = 47;
    }
    return StringDecoder.decodeString(fallback, high + low).equals(first);
  }

  /**
   * The shift is 70 on the zero branch, or the fallback 1 otherwise.
   */
  private static boolean isHomeLink(Uri targetUri) {
    if (targetUri.getPathSegments().isEmpty()) {
      return false;
    }
    List<String> pathSegments = targetUri.getPathSegments();
    int parsed = Integer.parseInt("0");
    int fallbackShift = 1;
    String first;
    int key;
    if (parsed != 0) {
      first = null;
      key = 1;
    } else {
      first = pathSegments.get(0);
      key = StringDecoder.randomKey();
    }
    return StringDecoder.decodeString(
        key * 3 % key != 0 ? StringDecoder.decodeString("", 121) : "",
        Integer.parseInt("0") == 0 ? 70 : fallbackShift).equals(first);
  }

  /**
   * This compares segment 0 with the string decoded at shift 108.
   */
  private static boolean isProfileLink(Uri targetUri) {
    if (targetUri.getPathSegments().isEmpty()) {
      return false;
    }
    List<String> pathSegments = targetUri.getPathSegments();
    int key;
    String first;
    if (Integer.parseInt("0") != 0) {
      key = 1;
      first = null;
    } else {
      first = pathSegments.get(0);
      key = StringDecoder.randomKey();
    }
    return StringDecoder.decodeString(
        key * 2 % key == 0 ? "" : StringCrypto.decryptString(46, ""), 108).equals(first);
  }

  /**
   * Unlike the other checks, this one turns an AppLinkHelperException into false.
   */
  private static boolean isEventLink(Uri targetUri) {
    try {
      if (targetUri.getPathSegments().isEmpty()) {
        return false;
      }
      List<String> pathSegments = targetUri.getPathSegments();
      int step;
      String first;
      int base;
      if (Integer.parseInt("0") != 0) {
        step = 12;
        first = null;
        base = 0;
      } else {
        first = pathSegments.get(0);
        step = 10;
        base = 32;
      }
      int high;
      int middle;
      // step is 10 or 12, so this branch always runs. The shift is 84 + (116 + 32) = 232 on the
      // zero branch, or 200 when base stayed 0.
      if (step != 0) {
        high = 84;
        middle = 116;
      } else {
        middle = 1;
        high = base;
        base = 0;
      }
      int shift = high + (middle + base);
      int key = StringCrypto.randomKey();
      return StringCrypto.decryptString(shift,
          key * 3 % key != 0 ? StringCrypto.decryptString(54, "") : "").equals(first);
    } catch (AppLinkHelperException e) {
      return false;
    }
  }

  /**
   * Holds an event link's fields; valid records whether segment 7 matches a fixed string.
   */
  public static class EventLink implements LinkTarget {
    private final String name;
    private final String url;
    private final String category;
    private final String path;
    private String hint;

    { int key = StringCrypto.randomKey();
    // The instance initializer runs before the constructor body, so hint is set even if the
    // constructor body later fails.
    hint = StringCrypto.decryptString(194, key * 4 % key == 0 ? "" : StringDecoder.decodeString("", 94)); }

    private final long timestamp;
    private final long size;
    private boolean valid;

    private EventLink(
        String name, String url, long timestamp, String category, long size,
        String path, String encryptedMobile) {
      this.name = name;
      this.timestamp = timestamp;
      this.url = url;
      this.category = category;
      try {
        int key = StringCrypto.randomKey();
        // The comparison ignores case, and a null encryptedMobile throws NullPointerException,
        // which the catch turns into valid = false.
        valid = encryptedMobile.equalsIgnoreCase(
                StringCrypto.decryptString(76, key * 4 % key == 0
                                ? ""
                                : StringCrypto.decryptString(30, ""))
        );
      } catch (Exception e) {
        valid = false;
      }
      this.path = path;
      this.size = size;
    }

    public String getName() {
      return name;
    }

    public String getPath() {
      return path;
    }

    public String getCategory() {
      return category;
    }

    public String getUrl() {
      return url;
    }

    public long getSize() {
      return size;
    }

    public boolean isValid() {
      return valid;
    }

    @Override
    public String label() {
      int key = StringCrypto.randomKey();
      return StringCrypto.decryptString(
              77,
              key * 3 % key == 0 ? "" : StringDecoder.decodeString("", 1));
    }
  }

  /**
   * Holds a profile link; the nine constructor arguments map to segments as shown in parseLink.
   */
  public static class ProfileLink implements LinkTarget {
    private final String name;
    private final String url;
    private final String category;
    private final String path;
    private final String query;
    private final long timestamp;
    private final String host;
    private final String fragment;
    private final String scheme;
    private String hint;

    private ProfileLink(String name, String url, long timestamp, String category,
                        String host, String path, String query, String fragment, String scheme) {
      // hint is computed before any field is assigned, so a failure here stops the object from
      // being built.
      int key = StringCrypto.randomKey();
      hint = StringCrypto.decryptString(260,
              key * 2 % key != 0 ? StringDecoder.decodeString("", 35) : "");
      this.name = name;
      this.timestamp = timestamp;
      this.url = url;
      this.category = category;
      this.host = host;
      this.path = path;
      this.query = query;
      this.fragment = fragment;
      this.scheme = scheme;
    }

    public String getScheme() {
      return scheme;
    }

    public String getFragment() {
      return fragment;
    }

    public String getName() {
      return name;
    }

    public String getQuery() {
      return query;
    }

    public String getUrl() {
      return url;
    }

    public String getPath() {
      return path;
    }

    public String getHost() {
      return host;
    }

    @Override
    public String label() {
      int key = StringDecoder.randomKey();
      return StringDecoder.decodeString(
              key * 3 % key == 0
                      ? ""
                      : StringDecoder.decodeString("", 85),
              202);
    }
  }

  /**
   * Holds only a name, a timestamp and a url, which parseLink always passes as empty.
   */
  public static class HomeLink implements LinkTarget {
    private final String name;
    private final String url;
    private final long timestamp;

    private HomeLink(String name, String url, long timestamp) {
      this.name = name;
      this.timestamp = timestamp;
      this.url = url;
    }

    @Override
    public String label() {
      int key = StringCrypto.randomKey();
      return StringCrypto.decryptString(
              1007,
              key * 5 % key != 0 ? StringDecoder.decodeString("", 119) : "");
    }

    public String getName() {
      return name;
    }

    public String getUrl() {
      return url;
    }
  }

  /**
   * Keeps the two ints read from segments 4 and 5.
   */
  public static class SearchLink implements LinkTarget {
    private final String name;
    private final long timestamp;
    private final String path;
    private int versionMajor;
    private int versionMinor;

    private SearchLink(String name, String path, int versionMajor, int versionMinor, long timestamp) {
      this.name = name;
      this.timestamp = timestamp;
      this.path = path;
      this.versionMajor = versionMajor;
      this.versionMinor = versionMinor;
    }

    @Override
    public String label() {
      int parsed = Integer.parseInt("0");
      int low = 29;
      int middle;
      int high;
      if (parsed != 0) {
        middle = 1;
        low = 0;
        high = 29;
      } else {
        middle = 123;
        high = 94;
      }
      // The shift is 94 + (123 + 29) = 246 on the zero branch, or 29 + (1 + 0) = 30 otherwise.
      int shift = high + (middle + low);
      int key = StringCrypto.randomKey();
      return StringCrypto.decryptString(
              shift,
              key * 2 % key == 0 ? "" : StringCrypto.decryptString(59, ""));
    }

    public String getName() {
      return name;
    }

    public int getMinorVersion() {
      return versionMinor;
    }

    public int getMajorVersion() {
      return versionMajor;
    }

    public String getPath() {
      return path;
    }
  }

  /**
   * Stores a title and a url from segments 2 and 3, and the segment-1 timestamp.
   */
  public static class TopicLink implements LinkTarget {
    private final String title;
    private final String url;
    private final long timestamp;

    private TopicLink(String title, String url, long timestamp) {
      this.title = title;
      this.timestamp = timestamp;
      this.url = url;
    }

    @Override
    public String label() {
      int key = StringDecoder.randomKey();
      return StringDecoder.decodeString(
              key * 2 % key == 0 ? "" : StringDecoder.decodeString("", 19),
              284);
    }

    public String getTitle() {
      return title;
    }

    public String getUrl() {
      return url;
    }
  }

  /**
   * The signersHex argument is stored as category, and getCategory returns it.
   */
  public static class ShareLink implements LinkTarget {
    private final String name;
    private final String subtitle;
    private final String category;
      private final String source;
    private final String medium;
    private String hint;
    private final long numericId;

    private ShareLink(String name, String subtitle, long numericId, String signersHex,
                      String source, String medium) {
      int key = StringDecoder.randomKey();
      hint = StringDecoder.decodeString(
              key * 4 % key == 0 ? "" : StringDecoder.decodeString("", 75),
              284);
      this.name = name;
      this.numericId = numericId;
      this.subtitle = subtitle;
      this.category = signersHex;
      this.source = source;
      this.medium = medium;
    }

    @Override
    public String label() {
      int key = StringDecoder.randomKey();
      return StringDecoder.decodeString(
              key * 3 % key == 0 ? "" : StringDecoder.decodeString("", 77),
              110);
    }

    public String getName() {
      return name;
    }

    public String getCategory() {
      return category;
    }
  }

  /**
   * Stores the three longs from segments 1 to 3, with 0 when an AppLinkHelperException occurs.
   */
  public static class ChannelLink implements LinkTarget {
    private final long firstId;
    private final long secondId;
    private final long thirdId;

    private ChannelLink(long firstId, long secondId, long thirdId) {
      this.firstId = firstId;
      this.secondId = secondId;
      this.thirdId = thirdId;
    }

    @Override
    public String label() {
      int key = StringDecoder.randomKey();
      return StringDecoder.decodeString(
              key * 2 % key != 0 ? StringCrypto.decryptString(22, "") : "",
              152);
    }
  }

  /**
   * This is the common type parseLink returns; label() is its only member.
   */
  public interface LinkTarget {
    String label();
  }
}
