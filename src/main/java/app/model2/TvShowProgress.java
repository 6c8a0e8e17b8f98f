package app.model2;

import com.google.firebase.storage.FirebaseStorage$2;
import com.gardario.im.realmData.TvShowProgressData$Exception;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.w2_2;

import app.adapter.StringCrypto;
import app.cipher.StringCipher;
import app.codec.StringDecoder;
import app.text.TextCodec;

public class TvShowProgress extends RealmObject implements w2_2 {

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
        o4("");
        D4("");
        t(0);
        l6(0);
        Y5(0);
        u(0L);
    }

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
            return z1();
        } catch (TvShowProgressData$Exception e) {
            return null;
        }
    }

    public void setShowId(String showId) {
        try {
            this.o4(showId);
        } catch (TvShowProgressData$Exception e) {
        }
    }

    public int getSeasonNumber() {
        try {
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
        int seed = TextCodec.seed();
        String prefix = seed * 3 % seed != 0 ? StringDecoder.unmask("", 88) : "";
        int flag = Integer.parseInt("");
        int episodeStep = 10;
        String percentFlagText = "";
        TvShowProgress timeTarget = null;
        String idFlagText;
        TvShowProgress idSource;
        int idStep;
        if (flag != 0) {
            idFlagText = "";
            idSource = null;
            idStep = 10;
        } else {
            builder.append(TextCodec.decode(prefix, 18));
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
        if (Integer.parseInt(idFlagText) == 0) {
            builder.append(showIdText);
            builder.append('\'');
        }
        int secondSeed = TextCodec.seed();
        String titlePart;
        if (secondSeed * 3 % secondSeed == 0) {
            titlePart = "";
        } else {
            titlePart = TextCodec.decode("", 68);
        }
        int secondFlag = Integer.parseInt("");
        int percentStep = 13;
        int titleStep;
        String titleFlagText;
        if (secondFlag != 0) {
            titleStep = 5;
            titleFlagText = "";
        } else {
            titlePart = TextCodec.decode(titlePart, 86);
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
        if (Integer.parseInt(titleFlagText) == 0) {
            builder.append(titleSource.e5());
        }
        builder.append('\'');
        int thirdSeed = TextCodec.seed();
        String seasonPart = thirdSeed * 3 % thirdSeed == 0 ? "" : TextCodec.decode("", 75);
        int thirdFlag = Integer.parseInt("");
        int fallbackPercent = 1;
        int seasonKeyAdd;
        int seasonKeyBase;
        if (thirdFlag != 0) {
            seasonKeyAdd = 0;
            seasonKeyBase = 1;
        } else {
            seasonKeyAdd = 23;
            seasonKeyBase = 245;
        }
        builder.append(TextCodec.decode(seasonPart, seasonKeyBase + seasonKeyAdd));
        builder.append(Integer.parseInt("") != 0 ? 1 : C());
        int fourthSeed = TextCodec.seed();
        String episodePart = fourthSeed * 3 % fourthSeed == 0 ? "" : StringCrypto.decrypt(80, "");
        int episodeKeyBase;
        String episodeFlagText;
        int episodeKeyAdd;
        if (Integer.parseInt("") != 0) {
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
            builder.append(TextCodec.decode(episodePart, episodeKeyBase + episodeKeyAdd));
            episodeSource = this;
            episodeFlagText = "";
        } else {
            episodeSource = null;
        }
        builder.append(Integer.parseInt(episodeFlagText) != 0 ? 1 : episodeSource.o5());
        int fifthSeed = TextCodec.seed();
        String percentPart = fifthSeed * 2 % fifthSeed != 0 ? StringCipher.decipher("", 120, 61) : "";
        int percentKey;
        if (Integer.parseInt("") != 0) {
            percentFlagText = "";
            percentKey = 1;
        } else {
            percentKey = 290;
            percentStep = 12;
        }
        TvShowProgress percentSource;
        if (percentStep != 0) {
            builder.append(TextCodec.decode(percentPart, percentKey));
            percentSource = this;
            percentFlagText = "";
        } else {
            percentSource = null;
        }
        builder.append(Integer.parseInt(percentFlagText) == 0 ? percentSource.R2() : fallbackPercent);
        int sixthSeed = TextCodec.seed();
        String timePart = sixthSeed * 4 % sixthSeed != 0
                ? FirebaseStorage$2.b(86, "")
                : "";
        int timeStep;
        if (Integer.parseInt("") != 0) {
            timeStep = 8;
        } else {
            builder.append(TextCodec.decode(timePart, 4));
            timeStep = 7;
            timeTarget = this;
        }
        return builder.append(timeStep != 0 ? timeTarget.p() : 0L).append('}').toString();
    }
}
