/*
 * Holds a movie's viewing progress: an id, a progress percent and a last-watched time, plus a
 * duration that has only a getter. Short-named interface accessors read and write the fields. The
 * public getters and setters wrap those accessors, swallow MovieProgressData$IOException and fall
 * back to null, 0 or 0L. toString assembles text from decoded label fragments and the stored
 * values. The methods at the end expose the same data under other names.
 */
package app.model2;

import stream.crypto.StringDecoder;
import com.gardario.im.realmData.MovieProgressData$IOException;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.app_model2_MovieProgressRealmProxyInterface;

import app.adapter.StringCrypto;

public class MovieProgress extends RealmObject implements app_model2_MovieProgressRealmProxyInterface {

    private String movieId;
    private int progressPercent;
    private long lastWatchedTime;

    public MovieProgress() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Initial values go through the accessors, after the context injection above: the id
        // starts as the empty literal, and both progress and time start at zero.
        a("");
        t(0);
        u(0);
    }

    public String getMovieId() {
        try {
            return b();
        } catch (MovieProgressData$IOException e) {
            return null;
        }
    }

    public void setMovieId(String movieId) {
        try {
            // The setters silently drop the value if the accessor throws.
            this.a(movieId);
        } catch (MovieProgressData$IOException e) {
        }
    }

    public int getProgressPercent() {
        try {
            return C();
        } catch (MovieProgressData$IOException e) {
            return 0;
        }
    }

    public void setProgressPercent(int progressPercent) {
        try {
            this.t(progressPercent);
        } catch (MovieProgressData$IOException e) {
        }
    }

    public long getLastWatchedTime() {
        try {
            return p();
        } catch (MovieProgressData$IOException e) {
            return 0L;
        }
    }

    public void setLastWatchedTime(long lastWatchedTime) {
        try {
            this.u(lastWatchedTime);
        } catch (MovieProgressData$IOException e) {
        }
    }

    /**
     * Note that C and t hold the progress percent here, while p and u hold the last-watched time.
     */
    @Override
    public void a(String movieId) {
        this.movieId = movieId;
    }

    @Override
    public String b() {
        return movieId;
    }

    @Override
    public int C() {
        return progressPercent;
    }

    @Override
    public void t(int progressPercent) {
        this.progressPercent = progressPercent;
    }

    @Override
    public long p() {
        return lastWatchedTime;
    }

    @Override
    public void u(long lastWatchedTime) {
        this.lastWatchedTime = lastWatchedTime;
    }

    /**
     * Builds a brace-closed text that appends, in order, a fragment, the movie id and a quote, a
     * fragment and the progress, then a fragment and the last-watched time. Each fragment comes
     * from StringDecoder.decodeString with a key computed below.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The prefix is decrypted only when seed * 2 % seed is nonzero; otherwise it stays the
        // empty literal.
        int seed = StringDecoder.randomKey();
        int check = seed * 2 % seed;
        int keyOffset = 61;
        String prefix = check == 0 ? "" : StringCrypto.decryptString(61, "");
        String lastFlagText = "";
        // Integer.parseInt("0") is 0, so the flag test takes its else branch: step becomes 8,
        // keyLow 92 and keyHigh 216.
        int flag = Integer.parseInt("0");
        String altFlagText = "";
        int lastKey = 1;
        int step;
        String stepText;
        int keyLow;
        int keyHigh;
        if (flag != 0) {
            step = 5;
            stepText = "";
            keyLow = 0;
            keyHigh = 1;
        } else {
            stepText = "";
            step = 8;
            keyLow = 92;
            keyHigh = 216;
        }
        MovieProgress target = null;
        MovieProgress source;
        if (step != 0) {
            // The first fragment is decoded with key 216 + 92 = 308. Then step is reset to 0 and
            // source points at this.
            builder.append(StringDecoder.decodeString(prefix, keyHigh + keyLow));
            source = this;
            stepText = "";
            step = 0;
        } else {
            step += 7;
            source = null;
        }
        int secondFlag = Integer.parseInt(stepText);
        int progressStep = 10;
        int timeStep = 3;
        int idStep;
        String movieIdText;
        // With secondFlag 0, the id is read through b() on source, and idStep = 0 + 3 = 3, so the
        // id and a quote are appended.
        if (secondFlag != 0) {
            idStep = step + 10;
            movieIdText = null;
        } else {
            movieIdText = source.b();
            idStep = step + 3;
        }
        if (idStep != 0) {
            builder.append(movieIdText);
            builder.append('\'');
        }
        int secondSeed = StringDecoder.randomKey();
        String progressPart = secondSeed * 4 % secondSeed == 0 ? "" : StringCrypto.decryptString(121, "");
        String progressFlagText;
        int progressKeyBase;
        int progressKeyAdd;
        // The literal "0" again selects the else branch. The key becomes 101 + (162 + 61) = 324
        // and progressStep becomes 9, so the progress fragment is appended.
        if (Integer.parseInt("0") != 0) {
            progressFlagText = "";
            keyOffset = 0;
            progressKeyBase = 61;
            progressKeyAdd = 1;
        } else {
            progressKeyBase = 101;
            progressKeyAdd = 162;
            progressFlagText = "";
            progressStep = 9;
        }
        if (progressStep != 0) {
            builder.append(StringDecoder.decodeString(progressPart, progressKeyBase + (progressKeyAdd + keyOffset)));
            progressFlagText = "";
        }
        // Appends the percent from C(), or the constant 1 when the parsed flag text is nonzero.
        builder.append(Integer.parseInt(progressFlagText) != 0 ? 1 : C());
        int thirdSeed = StringDecoder.randomKey();
        String timePart = thirdSeed * 3 % thirdSeed == 0 ? "" : StringCrypto.decryptString(27, "");
        // The else branch sets lastKey to 172. timeStep stays 3, so the time fragment is decoded
        // with key 172 and target points at this.
        if (Integer.parseInt("0") != 0) {
            altFlagText = "";
            timeStep = 9;
        } else {
            lastKey = 172;
        }
        if (timeStep != 0) {
            builder.append(StringDecoder.decodeString(timePart, lastKey));
            target = this;
        } else {
            lastFlagText = altFlagText;
        }
        // Appends the time from p() unless the parsed flag text is nonzero, in which case 0L is
        // appended, and then the closing brace.
        return builder.append(Integer.parseInt(lastFlagText) != 0 ? 0L : target.p()).append('}').toString();
    }

    // the names FirestoreSyncManager reads
    private long duration;

    /**
     * getStreamId and getProgress go through the guarded getters, so they share the null and 0
     * fallbacks. getDuration reads its field directly.
     */
    public String getStreamId() {
        return getMovieId();
    }

    public int getProgress() {
        return getProgressPercent();
    }

    public long getDuration() {
        return duration;
    }
}
