/*
 * Holds a show's viewing progress: show id and title, season, episode, watched percent and
 * last-watched time, plus a duration and an episode id that have only getters. Short-named
 * interface accessors read and write the fields. The public getters and setters wrap them, swallow
 * TvShowProgressData$Exception and return null, 0 or 0L instead. toString joins decoded label
 * fragments with the values. The methods at the end re-expose the same data under other names.
 */
package app.model2;

import stream.crypto.StringDecoder;
import com.gardario.im.realmData.TvShowProgressData$Exception;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.app_model2_TvShowProgressRealmProxyInterface;

import app.adapter.StringCrypto;

public class TvShowProgress extends RealmObject implements app_model2_TvShowProgressRealmProxyInterface {

    private String showTitle;
    private String showId;
    private int seasonNumber;
    private int episodeNumber;
    private long lastWatchedTime;
    private int watchedPercent;

    public TvShowProgress() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Defaults go through the accessors after the context injection: id and title start as
        // empty literals, while season, episode, percent and time start at zero.
        o4("");
        D4("");
        t(0);
        l6(0);
        Y5(0);
        u(0L);
    }

    /**
     * Each short-named pair is the raw getter and setter of one field. C and t hold the season
     * here but the percent in MovieProgress, while p and u hold the last-watched time in both
     * classes.
     */
    @Override
    public String z1() {
        return showId;
    }

    @Override
    public void o4(String showId) {
        this.showId = showId;
    }

    @Override
    public int C() {
        return seasonNumber;
    }

    @Override
    public void t(int seasonNumber) {
        this.seasonNumber = seasonNumber;
    }

    @Override
    public int o5() {
        return episodeNumber;
    }

    @Override
    public void l6(int episodeNumber) {
        this.episodeNumber = episodeNumber;
    }

    @Override
    public long p() {
        return lastWatchedTime;
    }

    @Override
    public void u(long lastWatchedTime) {
        this.lastWatchedTime = lastWatchedTime;
    }

    @Override
    public int R2() {
        return watchedPercent;
    }

    @Override
    public void Y5(int watchedPercent) {
        this.watchedPercent = watchedPercent;
    }

    @Override
    public String e5() {
        return showTitle;
    }

    @Override
    public void D4(String showTitle) {
        this.showTitle = showTitle;
    }

    public String getShowId() {
        try {
            // Returns null when the accessor throws, which is indistinguishable from a stored
            // null; getShowTitle behaves the same.
            return z1();
        } catch (TvShowProgressData$Exception e) {
            return null;
        }
    }

    public void setShowId(String showId) {
        try {
            // The setters drop the value silently if the accessor throws.
            this.o4(showId);
        } catch (TvShowProgressData$Exception e) {
        }
    }

    public int getSeasonNumber() {
        try {
            // The numeric getters fall back to 0, or 0L for the time, on a thrown
            // TvShowProgressData$Exception, matching a new object's defaults.
            return C();
        } catch (TvShowProgressData$Exception e) {
            return 0;
        }
    }

    public void setSeasonNumber(int seasonNumber) {
        try {
            this.t(seasonNumber);
        } catch (TvShowProgressData$Exception e) {
        }
    }

    public int getEpisodeNumber() {
        try {
            return o5();
        } catch (TvShowProgressData$Exception e) {
            return 0;
        }
    }

    public void setEpisodeNumber(int episodeNumber) {
        try {
            this.l6(episodeNumber);
        } catch (TvShowProgressData$Exception e) {
        }
    }

    public long getLastWatchedTime() {
        try {
            return p();
        } catch (TvShowProgressData$Exception e) {
            return 0L;
        }
    }

    public void setLastWatchedTime(long lastWatchedTime) {
        try {
            this.u(lastWatchedTime);
        } catch (TvShowProgressData$Exception e) {
        }
    }

    public int getWatchedPercent() {
        try {
            return R2();
        } catch (TvShowProgressData$Exception e) {
            return 0;
        }
    }

    public void setWatchedPercent(int watchedPercent) {
        try {
            this.Y5(watchedPercent);
        } catch (TvShowProgressData$Exception e) {
        }
    }

    public String getShowTitle() {
        try {
            return e5();
        } catch (TvShowProgressData$Exception e) {
            return null;
        }
    }

    public void setShowTitle(String showTitle) {
        try {
            this.D4(showTitle);
        } catch (TvShowProgressData$Exception e) {
        }
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        int seed = StringDecoder.randomKey();
        // The prefix is decoded with key 88 only when seed * 3 % seed is nonzero; otherwise it
        // stays the empty literal.
        String prefix = seed * 3 % seed != 0 ? StringDecoder.decodeString("", 88) : "";
        int flag = Integer.parseInt("0");
        int episodeStep = 10;
        String percentFlagText = "";
        TvShowProgress timeTarget = null;
        String idFlagText;
        TvShowProgress idSource;
        int idStep;
        // flag parses as 0, so the else branch appends the prefix decoded with key 18, sets
        // idSource to this and sets idStep to 3. The nonzero idStep then reads the id through
        // z1().
        if (flag != 0) {
            idFlagText = "";
            idSource = null;
            idStep = 10;
        } else {
            builder.append(StringDecoder.decodeString(prefix, 18));
            idSource = this;
            idFlagText = "";
            idStep = 3;
        }
        String showIdText;
        if (idStep != 0) {
            showIdText = idSource.z1();
            idFlagText = "";
        } else {
            showIdText = null;
        }
        // The id and its quote are appended only when idFlagText parses to 0.
        if (Integer.parseInt(idFlagText) == 0) {
            builder.append(showIdText);
            builder.append('\'');
        }
        int secondSeed = StringDecoder.randomKey();
        String titlePart;
        // titlePart is either the empty literal or decoded with key 68, depending on secondSeed.
        // Because secondFlag is 0, it is decoded again with key 86 and titleStep becomes 13 before
        // it is appended.
        if (secondSeed * 3 % secondSeed == 0) {
            titlePart = "";
        } else {
            titlePart = StringDecoder.decodeString("", 68);
        }
        int secondFlag = Integer.parseInt("0");
        int percentStep = 13;
        int titleStep;
        String titleFlagText;
        if (secondFlag != 0) {
            titleStep = 5;
            titleFlagText = "";
        } else {
            titlePart = StringDecoder.decodeString(titlePart, 86);
            titleFlagText = "";
            titleStep = 13;
        }
        TvShowProgress titleSource;
        if (titleStep != 0) {
            builder.append(titlePart);
            titleSource = this;
            titleFlagText = "";
        } else {
            titleSource = null;
        }
        // The title from e5() is appended only when the flag text parses to 0. The quote after it
        // is appended in every case.
        if (Integer.parseInt(titleFlagText) == 0) {
            builder.append(titleSource.e5());
        }
        builder.append('\'');
        int thirdSeed = StringDecoder.randomKey();
        String seasonPart = thirdSeed * 3 % thirdSeed == 0 ? "" : StringDecoder.decodeString("", 75);
        int thirdFlag = Integer.parseInt("0");
        int fallbackPercent = 1;
        int seasonKeyAdd;
        int seasonKeyBase;
        // thirdFlag is 0, so the season fragment uses key 245 + 23 = 268. The season comes from
        // C(), and the constant 1 would be used only for a nonzero flag.
        if (thirdFlag != 0) {
            seasonKeyAdd = 0;
            seasonKeyBase = 1;
        } else {
            seasonKeyAdd = 23;
            seasonKeyBase = 245;
        }
        builder.append(StringDecoder.decodeString(seasonPart, seasonKeyBase + seasonKeyAdd));
        builder.append(Integer.parseInt("0") != 0 ? 1 : C());
        int fourthSeed = StringDecoder.randomKey();
        String episodePart = fourthSeed * 3 % fourthSeed == 0 ? "" : StringCrypto.decryptString(80, "");
        int episodeKeyBase;
        String episodeFlagText;
        int episodeKeyAdd;
        // The else branch gives an episode key of 124 + 182 = 306 and sets episodeStep to 3, so
        // the fragment is appended and the episode is read through o5().
        if (Integer.parseInt("0") != 0) {
            episodeKeyBase = 29;
            episodeFlagText = "";
            episodeKeyAdd = 1;
        } else {
            episodeKeyBase = 124;
            episodeFlagText = "";
            episodeStep = 3;
            episodeKeyAdd = 182;
        }
        TvShowProgress episodeSource;
        if (episodeStep != 0) {
            builder.append(StringDecoder.decodeString(episodePart, episodeKeyBase + episodeKeyAdd));
            episodeSource = this;
            episodeFlagText = "";
        } else {
            episodeSource = null;
        }
        builder.append(Integer.parseInt(episodeFlagText) != 0 ? 1 : episodeSource.o5());
        int fifthSeed = StringDecoder.randomKey();
        String percentPart = fifthSeed * 2 % fifthSeed != 0 ? StringDecoder.decodeString("", 120) : "";
        int percentKey;
        // The else branch sets percentKey to 290 and percentStep to 12. R2() supplies the percent
        // unless the flag text parses to nonzero, in which case fallbackPercent 1 is used.
        if (Integer.parseInt("0") != 0) {
            percentFlagText = "";
            percentKey = 1;
        } else {
            percentKey = 290;
            percentStep = 12;
        }
        TvShowProgress percentSource;
        if (percentStep != 0) {
            builder.append(StringDecoder.decodeString(percentPart, percentKey));
            percentSource = this;
            percentFlagText = "";
        } else {
            percentSource = null;
        }
        builder.append(Integer.parseInt(percentFlagText) == 0 ? percentSource.R2() : fallbackPercent);
        int sixthSeed = StringDecoder.randomKey();
        String timePart = sixthSeed * 4 % sixthSeed != 0
                ? StringCrypto.decryptString(86, "")
                : "";
        int timeStep;
        // The else branch decodes the last fragment with key 4 and sets timeStep to 7, so the time
        // comes from p() before the closing brace.
        if (Integer.parseInt("0") != 0) {
            timeStep = 8;
        } else {
            builder.append(StringDecoder.decodeString(timePart, 4));
            timeStep = 7;
            timeTarget = this;
        }
        return builder.append(timeStep != 0 ? timeTarget.p() : 0L).append('}').toString();
    }

    // the names FirestoreSyncManager reads
    private long duration;
    private String episodeId = "";

    /**
     * These methods re-expose the guarded getters, so they share the null and 0 fallbacks.
     */
    public String getSeriesId() {
        return getShowId();
    }

    public int getSeason() {
        return getSeasonNumber();
    }

    public int getEpisode() {
        return getEpisodeNumber();
    }

    public int getProgress() {
        return getWatchedPercent();
    }

    /**
     * getDuration and getEpisodeId read their fields directly, without the accessor-and-catch path
     * the other getters use.
     */
    public long getDuration() {
        return duration;
    }

    public String getEpisodeId() {
        return episodeId;
    }
}
