/*
 * Realm-persisted metadata item with text, numeric and flag fields. The short-named accessors
 * implement the generated Realm proxy interface and are the only code that touches the fields. The
 * Safe methods call those accessors and turn a thrown TMDBItem$IOException into null, 0 or 0.0 for
 * reads and into a no-op for writes. The plain getters at the end forward to the Safe reads, and
 * toString builds a labelled dump of the fields through the raw accessors.
 */
package tmdb;

import com.gardario.im.vod.data.TMDBItem$IOException;

import io.realm.tmdb_TmdbItemRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import app.adapter.StringCrypto;



import stream.crypto.StringDecoder;

public class TmdbItem extends RealmObject implements tmdb_TmdbItemRealmProxyInterface {

  /**
   * Read by c and getId, written by j through setItemIdSafe.
   */
  private int     itemId;

  /**
   * Read by O4 and written by s6 through setRankSafe; toString prints it.
   */
  private int     rank;

  private String  title;

  private String  posterUrl;

  /**
   * Read by L0; getRatingSafe falls back to 0.0.
   */
  private double  rating;

  private String  overview;

  private String  backdropPath;

  private String  releaseDate;

  private String  language;

  private String  tagline;

  /**
   * Written by S1 through setAdultSafe and read by m6.
   */
  private boolean adult;

  /**
   * When the instance is a generated proxy, its Realm object context is injected before any
   * accessor can run.
   */
  public TmdbItem() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  @Override
  public String C3() {
    return this.backdropPath;
  }

  @Override
  public String D() {
    return this.posterUrl;
  }

  @Override
  public String F() {
    return this.releaseDate;
  }

  /**
   * Reads through c2 rather than the field so a managed proxy's override is used; returns null
   * when the accessor throws TMDBItem$IOException.
   */
  public String getOverviewSafe() {
    try {
      return c2();
    } catch (TMDBItem$IOException e) {
      return null;
    }
  }

  public String getPosterUrlSafe() {
    try {
      return D();
    } catch (TMDBItem$IOException e) {
      return null;
    }
  }

  public String getBackdropPathSafe() {
    try {
      return C3();
    } catch (TMDBItem$IOException e) {
      return null;
    }
  }

  /**
   * Also reached from setReleaseDateSafe, which wraps it in the same catch.
   */
  @Override
  public void J(String releaseDate) {
    try {
      this.releaseDate = releaseDate;
    } catch (TMDBItem$IOException e) {

    }
  }

  public String getTaglineSafe() {
    try {
      return l();
    } catch (TMDBItem$IOException e) {
      return null;
    }
  }

  @Override
  public String K() {
    return this.language;
  }

  /**
   * The 0.0 fallback makes a failed read look the same as a rating of 0.0.
   */
  public double getRatingSafe() {
    try {
      return L0();
    } catch (TMDBItem$IOException e) {
      return 0.0;
    }
  }

  @Override
  public double L0() {
    return this.rating;
  }

  public String getLanguageSafe() {
    try {
      return K();
    } catch (TMDBItem$IOException e) {
      return null;
    }
  }

  public String getTitleSafe() {
    try {
      return g();
    } catch (TMDBItem$IOException e) {
      return null;
    }
  }

  public String getReleaseDateSafe() {
    try {
      return F();
    } catch (TMDBItem$IOException e) {
      return null;
    }
  }

  @Override
  public int O4() {
    return rank;
  }

  /**
   * Like every Safe setter here, it writes through the interface setter and silently drops a
   * thrown TMDBItem$IOException, so a failed write gives the caller no signal.
   */
  public void setOverviewSafe(String overview) {
    try {
      b1(overview);
    } catch (TMDBItem$IOException e) {

    }
  }

  /**
   * Writes through z, the setter paired with D.
   */
  public void setPosterUrlSafe(String posterUrl) {
    try {
      z(posterUrl);
    } catch (TMDBItem$IOException e) {

    }
  }

  public void setItemIdSafe(int itemId) {
    try {
      j(itemId);
    } catch (TMDBItem$IOException e) {

    }
  }

  public void setAdultSafe(boolean adult) {
    try {
      S1(adult);
    } catch (TMDBItem$IOException e) {

    }
  }

  @Override
  public void S1(boolean adult) {
    try {
      this.adult = adult;
    } catch (TMDBItem$IOException e) {

    }
  }

  public void setBackdropPathSafe(String backdropPath) {
    try {
      h6(backdropPath);
    } catch (TMDBItem$IOException e) {

    }
  }

  public void setTaglineSafe(String tagline) {
    try {
      i(tagline);
    } catch (TMDBItem$IOException e) {

    }
  }

  public void setRankSafe(int rank) {
    try {
      s6(rank);
    } catch (TMDBItem$IOException e) {

    }
  }

  public void setRatingSafe(double rating) {
    try {
      e1(rating);
    } catch (TMDBItem$IOException e) {

    }
  }

  public void setLanguageSafe(String language) {
    try {
      w(language);
    } catch (TMDBItem$IOException e) {

    }
  }

  public void setTitleSafe(String title) {
    try {
      h(title);
    } catch (TMDBItem$IOException e) {

    }
  }

  public void setReleaseDateSafe(String releaseDate) {
    try {
      J(releaseDate);
    } catch (TMDBItem$IOException e) {

    }
  }

  @Override
  public void b1(String overview) {
    try {
      this.overview = overview;
    } catch (TMDBItem$IOException e) {

    }
  }

  @Override
  public int c() {
    return this.itemId;
  }

  @Override
  public String c2() {
    return this.overview;
  }

  @Override
  public void e1(double rating) {
    try {
      this.rating = rating;
    } catch (TMDBItem$IOException e) {

    }
  }

  @Override
  public String g() {
    return this.title;
  }

  /**
   * Falls back to 0 when c throws, so callers cannot tell a failed read from an id of 0.
   */
  public int getId() {
    try {
      return c();
    } catch (TMDBItem$IOException e) {
      return 0;
    }
  }

  @Override
  public void h(String title) {
    try {
      this.title = title;
    } catch (TMDBItem$IOException e) {

    }
  }

  @Override
  public void h6(String backdropPath) {
    try {
      this.backdropPath = backdropPath;
    } catch (TMDBItem$IOException e) {

    }
  }

  @Override
  public void i(String tagline) {
    try {
      this.tagline = tagline;
    } catch (TMDBItem$IOException e) {

    }
  }

  @Override
  public void j(int itemId) {
    try {
      this.itemId = itemId;
    } catch (TMDBItem$IOException e) {

    }
  }

  @Override
  public String l() {
    return this.tagline;
  }

  @Override
  public boolean m6() {
    return adult;
  }

  @Override
  public void s6(int rank) {
    try {
      this.rank = rank;
    } catch (TMDBItem$IOException e) {

    }
  }

  /**
   * Builds the text in a fixed order: id, rank, title, poster, rating, overview, backdrop,
   * language. Each value is read through its raw accessor (c, O4, g, D, L0, c2, C3, K) rather than
   * a Safe wrapper, so an accessor exception propagates. The text values are each followed by a
   * single quote, and the result ends with a closing brace.
   */
  @Override
  public String toString() {
    // Field labels are decoded at runtime and appended with each value.
    StringBuilder builder = new StringBuilder();
    // Each label is picked by a test on a value from StringDecoder.randomKey and then passed to
    // StringDecoder.decodeString with a key specific to that field.
    int idSeed = StringDecoder.randomKey();
    String idLabel = idSeed * 2 % idSeed == 0 ? ""
        : StringCrypto.decode(62, "");
    String languageFlagText = "";
    int idFlag = Integer.parseInt("0");
    int posterStep = 0;
    int overviewStep = 4;
    int languageKey = 1;
    String languageFlagFallback = "";
    String idFlagText;
    int idKey;
    int idShift;
    int idStep;
    // idFlag is parsed from "0", so the else branch runs and idStep becomes 14, which makes the id
    // label get appended below.
    if (idFlag != 0) {
      idFlagText = "";
      idKey = 1;
      idShift = 0;
      idStep = 4;
    } else {
      idKey = 250;
      idShift = 92;
      idStep = 14;
      idFlagText = "";
    }
    String missingLanguage = null;
    TmdbItem idSource;
    if (idStep != 0) {
      // Appends the id label and makes this item the source of the id value.
      builder.append(StringDecoder.decodeString(idLabel, idKey));
      idSource = this;
      idFlagText = "";
    } else {
      idSource = null;
    }
    builder.append(Integer.parseInt(idFlagText) != 0 ? 1 : idSource.c());
    int rankSeed = StringDecoder.randomKey();
    String rankLabel = rankSeed * 2 % rankSeed != 0 ? StringDecoder.decodeString("", 97) : "";
    int rankFlag = Integer.parseInt("0");
    int languageStep = 6;
    int rankStep;
    if (rankFlag != 0) {
      rankStep = 10;
    } else {
      builder.append(StringDecoder.decodeString(rankLabel, 3));
      rankStep = 6;
    }
    // rankStep is 6 on this path, so O4's rank is appended rather than the fallback 1.
    builder.append(rankStep != 0 ? O4() : 1);
    int titleSeed = StringDecoder.randomKey();
    String titleLabel = titleSeed * 5 % titleSeed == 0 ? "" : StringDecoder.decodeString("", 10);
    String titleFlagText;
    int titleStep;
    if (Integer.parseInt("0") != 0) {
      titleFlagText = "";
      titleStep = 10;
    } else {
      builder.append(StringDecoder.decodeString(titleLabel, 57));
      titleStep = 15;
      titleFlagText = "";
    }
    String titleText;
    if (titleStep != 0) {
      // titleStep is 15 on this path, so the title comes from g.
      titleText = g();
      titleFlagText = "";
    } else {
      titleText = null;
    }
    if (Integer.parseInt(titleFlagText) == 0) {
      builder.append(titleText);
      builder.append('\'');
    }
    int posterSeed = StringDecoder.randomKey();
    String posterLabel = posterSeed * 3 % posterSeed == 0 ? "" : StringDecoder.decode("", 18);
    String posterFlagText;
    int posterKey;
    int posterStage;
    int posterShift;
    if (Integer.parseInt("0") != 0) {
      posterFlagText = "";
      posterKey = 1;
      posterStage = 4;
      posterShift = 0;
    } else {
      posterKey = 336;
      posterFlagText = "";
      posterStage = 6;
      posterShift = 7;
    }
    TmdbItem posterSource;
    // posterStage is 6 on this path, so the poster label is appended and posterSource is this
    // item.
    if (posterStage != 0) {
      builder.append(StringDecoder.decodeString(posterLabel, posterKey));
      posterSource = this;
      posterFlagText = "";
    } else {
      posterStep = posterStage + 4;
      posterSource = null;
    }
    String posterText;
    if (Integer.parseInt(posterFlagText) != 0) {
      posterStep += 10;
      posterText = null;
    } else {
      posterText = posterSource.D();
      posterStep += 2;
    }
    int ratingSeed;
    if (posterStep != 0) {
      builder.append(posterText);
      builder.append('\'');
      ratingSeed = StringDecoder.randomKey();
    } else {
      ratingSeed = 1;
    }
    String ratingLabel = ratingSeed * 3 % ratingSeed != 0 ? StringDecoder.decodeString("", 8) : "";
    int ratingFlag = Integer.parseInt("0");
    int backdropStep = 9;
    int ratingStep;
    if (ratingFlag != 0) {
      ratingStep = 6;
    } else {
      builder.append(StringDecoder.decodeString(ratingLabel, 181));
      ratingStep = 9;
    }
    // ratingStep is 9 on this path, so L0's rating is appended instead of 1.0.
    builder.append(ratingStep != 0 ? L0() : 1.0);
    int overviewSeed = StringDecoder.randomKey();
    String overviewLabel = overviewSeed * 5 % overviewSeed == 0 ? "" : StringDecoder.decode("", 20);
    String overviewFlagText;
    if (Integer.parseInt("0") != 0) {
      overviewFlagText = "";
      overviewStep = 9;
    } else {
      builder.append(StringDecoder.decodeString(overviewLabel, -5));
      overviewFlagText = "";
    }
    String overviewText;
    // overviewStep is only ever 4 or 9, never 0, so the overview is always read from c2.
    if (overviewStep != 0) {
      overviewText = c2();
      overviewFlagText = "";
    } else {
      overviewText = null;
    }
    if (Integer.parseInt(overviewFlagText) == 0) {
      builder.append(overviewText);
      builder.append('\'');
    }
    int backdropSeed = StringDecoder.randomKey();
    String backdropLabel = backdropSeed * 2 % backdropSeed != 0 ? StringCrypto.decode(7, "") : "";
    String backdropFlagText;
    if (Integer.parseInt("0") != 0) {
      backdropStep = 11;
      backdropFlagText = "";
    } else {
      builder.append(StringDecoder.decodeString(backdropLabel, 3111));
      backdropFlagText = "";
    }
    String backdropText;
    // backdropStep starts at 9 and can only become 11, so C3 always supplies the backdrop.
    if (backdropStep != 0) {
      backdropText = C3();
      backdropFlagText = "";
    } else {
      backdropText = null;
    }
    if (Integer.parseInt(backdropFlagText) == 0) {
      builder.append(backdropText);
      builder.append('\'');
    }
    int languageSeed = StringDecoder.randomKey();
    String languageLabel = languageSeed * 3 % languageSeed != 0 ? StringDecoder.decodeString("", 72) : "";
    if (Integer.parseInt("0") != 0) {
      languageFlagFallback = "";
    } else {
      languageKey = 316;
      languageStep = 12;
    }
    TmdbItem languageSource;
    // languageStep is only ever 6 or 12, never 0, so the language label is always appended and
    // languageSource is this item.
    if (languageStep != 0) {
      builder.append(StringDecoder.decodeString(languageLabel, languageKey));
      languageSource = this;
    } else {
      languageFlagText = languageFlagFallback;
      languageSource = null;
    }
    return builder.append(Integer.parseInt(languageFlagText) == 0 ? languageSource.K() : missingLanguage).append('\'').append('}').toString();
  }

  @Override
  public void w(String language) {
    try {
      this.language = language;
    } catch (TMDBItem$IOException e) {

    }
  }

  @Override
  public void z(String posterUrl) {
    try {
      this.posterUrl = posterUrl;
    } catch (TMDBItem$IOException e) {

    }
  }

  // poster, rating, and the key the fetched value is stored under (the title, as mergeSavedPositions finds items)
  public String getPoster() { return getPosterUrlSafe(); }
  public double getRating() { return getRatingSafe(); }
  public String getProgress() { return getTitleSafe(); }

  // the names the movies screen reads these values by
  public String getTitle() {
    return getTitleSafe();
  }

  public String getOverview() {
    return getOverviewSafe();
  }

  public String getReleaseDate() {
    return getReleaseDateSafe();
  }

  public String getBackdrop() {
    return getBackdropPathSafe();
  }
}
