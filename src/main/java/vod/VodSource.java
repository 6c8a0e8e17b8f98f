/*
 * Carries a video source's session, user, stream and channel identity, together with display
 * metadata, a license key and access and refresh tokens, as mutable string fields that default to
 * the empty string. Instances come from the four-argument constructor or from the no-argument one,
 * which Gson can use when filling the fields from JSON. refresh stores token data and sets
 * isLoaded, while updateStream stores stream metadata and the key and sets isLive; neither clears
 * the other's fields. toString appends each field after a label produced through StringDecoder,
 * closing most values with a single quote.
 */
package vod;

import stream.crypto.StringDecoder;
import com.google.gson.annotations.SerializedName;
import com.gardario.im.data.VodSourceDataException;

import app.adapter.StringCrypto;

public class VodSource {

    /**
     * Each string field starts as "", so a freshly built instance, or one Gson fills from JSON
     * lacking that key, returns empty strings rather than null.
     */
    private String sessionId = "";
    private String userName = "";
    private String streamUrl = "";
    private String channelId = "";
    private boolean isLive = false;
    private boolean isLoaded = false;

    private String title = "";
    private String thumbnailUrl = "";
    private String description = "";
    private String sourceUrl = "";
    private String licenseKey = "";

    /**
     * Gson reads and writes this field under the JSON key AccessToken instead of the field name;
     * LocalUserId below works the same way, while unannotated fields use their own names.
     */
    @SerializedName("AccessToken")
    private String accessToken = "";
    private String refreshToken = "";
    @SerializedName("LocalUserId")
    private String localUserId = "";
    private String expiresAt = "";

    public VodSource() {
    }

    /**
     * Stores channelId in both channelId and sourceUrl, so getSourceUrl equals getChannelId after
     * this constructor.
     */
    public VodSource(String sessionId, String userName, String streamUrl, String channelId) {
        this.sessionId = sessionId;
        this.userName = userName;
        this.streamUrl = streamUrl;
        this.channelId = channelId;
        this.sourceUrl = channelId;
    }

    public void setExpiresAt(String expiresAt) {
        try {
            this.expiresAt = expiresAt;
        } catch (VodSourceDataException e) {
        }
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getExpiresAt() {
        return expiresAt;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getLocalUserId() {
        return localUserId;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getLicenseKey() {
        return licenseKey;
    }

    public String getDescription() {
        return description;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isLoaded() {
        return isLoaded;
    }

    public boolean isLive() {
        return isLive;
    }

    public void setAccessToken(String accessToken) {
        try {
            this.accessToken = accessToken;
        } catch (VodSourceDataException e) {
        }
    }

    /**
     * Writes sourceUrl, channelId, thumbnailUrl and refreshToken and marks the source loaded;
     * title, licenseKey and isLive are left as they were.
     */
    public void refresh(String channelId, String thumbnailUrl, String accessToken, String refreshToken) {
        this.sourceUrl = channelId;
        int step;
        // Integer.parseInt("0") returns 0, so this test is false and the else branch runs; step
        // then holds 8, which lets the next block run.
        if (Integer.parseInt("0") != 0) {
            step = 10;
        } else {
            this.channelId = channelId;
            this.thumbnailUrl = thumbnailUrl;
            step = 8;
        }
        if (step != 0) {
            // the third argument fills both the description and the access token
            this.description = accessToken;
            this.accessToken = accessToken;
        }
        this.refreshToken = refreshToken;

        isLoaded = true;
    }

    /**
     * Like refresh, copies channelId into both sourceUrl and channelId, then sets thumbnailUrl,
     * description, title and licenseKey (from keyValue) and marks the source live; tokens and
     * isLoaded are untouched.
     */
    public void updateStream(String channelId, String thumbnailUrl, String description, String title, String keyValue) {
        try {
            this.sourceUrl = channelId;
            int step;
            // The parse yields 0, so the else branch sets channelId and thumbnailUrl and step
            // becomes 7, which lets description and title be written.
            if (Integer.parseInt("0") != 0) {
                step = 6;
            } else {
                this.channelId = channelId;
                this.thumbnailUrl = thumbnailUrl;
                step = 7;
            }
            if (step != 0) {
                this.description = description;
                this.title = title;
            }
            this.licenseKey = keyValue;
            isLive = true;
        } catch (VodSourceDataException e) {
        }
    }

    /**
     * Appends, in this order: session, user, stream, channel, live, loaded, title, thumbnail,
     * description, source, license, token, an entry written as null, refresh token, local user and
     * expiry, then a closing brace.
     */
    @Override
    public String toString() {
        // field labels are decoded at runtime from encoded strings
        StringBuilder builder = new StringBuilder();
        // Each section follows one pattern: a seed from StringDecoder picks an empty label or a
        // decoded one, depending on whether seed times a small factor leaves no remainder. The
        // label then passes through StringDecoder.decode with a per-section key before the field
        // value is appended.
        int sessionSeed = StringDecoder.seed();
        String sessionLabel;
        if (sessionSeed * 3 % sessionSeed == 0) {
            sessionLabel = "";
        } else {
            sessionLabel = StringDecoder.decodeString("", 1);
        }
        // Parsing "0" gives 0, so the else branch decodes the label with key 118 and sets
        // sessionStep to 5, which lets the label and sessionId be appended.
        int sessionCheck = Integer.parseInt("0");
        // Declared here but first read in the expiry section at the end; it keeps the value 5
        // because the branch that would change it does not run, and that nonzero value is what
        // makes expiresSource point at this.
        int expiresStep = 5;
        int sessionStep;
        if (sessionCheck != 0) {
            sessionStep = 15;
        } else {
            sessionLabel = StringDecoder.decode(sessionLabel, 118);
            sessionStep = 5;
        }
        if (sessionStep != 0) {
            builder.append(sessionLabel);
            builder.append(this.sessionId);
        }
        builder.append('\'');

        int userSeed = StringDecoder.seed();
        String userLabel = userSeed * 3 % userSeed != 0 ? StringDecoder.decodeString("", 105) : "";
        int userCheck = Integer.parseInt("0");
        int loadedStep = 13;
        // Stays null until the expiry section assigns this to it; the final append dereferences
        // it.
        VodSource expiresSource = null;
        VodSource userSource;
        int userStep;
        // With userCheck 0, the label is decoded with key -34 and appended, userSource becomes
        // this and userStep 9, so userName and a quote follow.
        if (userCheck != 0) {
            userSource = null;
            userStep = 13;
        } else {
            builder.append(StringDecoder.decode(userLabel, -34));
            userSource = this;
            userStep = 9;
        }
        int streamSeed;
        // streamSeed is drawn only on the taken branch; the fallback of 1 would give 3 % 1 = 0 in
        // the next test and leave streamLabel empty.
        if (userStep != 0) {
            builder.append(userSource.userName);
            builder.append('\'');
            streamSeed = StringDecoder.seed();
        } else {
            streamSeed = 1;
        }

        String streamLabel = streamSeed * 3 % streamSeed != 0 ? StringCrypto.decryptString(68, "") : "";
        int streamCheck = Integer.parseInt("0");
        int tokenStep = 10;
        int localUserStep = 6;
        String streamText;
        int streamBase;
        int streamOffset;
        int streamStep;
        if (streamCheck != 0) {
            streamText = "";
            streamBase = 1;
            streamOffset = 56;
            streamStep = 6;
        } else {
            streamBase = 156;
            streamText = "";
            streamOffset = 44;
            streamStep = 10;
        }
        // The stream label's key is streamBase plus streamOffset, which on the taken else branch
        // is 156 + 44 = 200.
        if (streamStep != 0) {
            builder.append(StringDecoder.decode(streamLabel, streamBase + streamOffset));
            streamText = "";
        }
        if (Integer.parseInt(streamText) == 0) {
            builder.append(this.streamUrl);
            builder.append('\'');
        }

        int channelSeed = StringDecoder.seed();
        String channelLabel = channelSeed * 2 % channelSeed != 0 ? StringDecoder.decodeString("", 24) : "";
        int channelStep;
        // The taken else branch decodes the channel label with key 118, the same key the session
        // label uses, and the nonzero channelStep lets channelId and a quote follow.
        if (Integer.parseInt("0") != 0) {
            channelStep = 15;
        } else {
            builder.append(StringDecoder.decode(channelLabel, 118));
            channelStep = 7;
        }
        if (channelStep != 0) {
            builder.append(channelId);
            builder.append('\'');
        }

        int liveSeed = StringDecoder.seed();
        // This fallback calls decode rather than decodeString; the live label is then decoded with
        // key 527, and isLive is appended as true or false with no closing quote.
        String liveLabel = liveSeed * 3 % liveSeed == 0 ? "" : StringDecoder.decode("", 102);
        VodSource liveSource;
        if (Integer.parseInt("0") != 0) {
            liveSource = null;
        } else {
            builder.append(StringDecoder.decode(liveLabel, 527));
            liveSource = this;
        }
        builder.append(liveSource.isLive);

        int loadedSeed = StringDecoder.seed();
        String loadedLabel = loadedSeed * 2 % loadedSeed == 0 ? "" : StringCrypto.decode(120, "");
        int loadedCheck = Integer.parseInt("0");
        int refreshStep = 11;
        int loadedKey;
        // loadedStep was set to 13 near the top and becomes 11 here; either way it is nonzero, so
        // the label decoded with key 242 and isLoaded are appended.
        if (loadedCheck != 0) {
            loadedKey = 1;
        } else {
            loadedKey = 242;
            loadedStep = 11;
        }
        boolean loaded;
        if (loadedStep != 0) {
            builder.append(StringDecoder.decode(loadedLabel, loadedKey));
            loaded = this.isLoaded;
        } else {
            loaded = false;
        }
        builder.append(loaded);

        int titleSeed = StringDecoder.seed();
        String titleLabel = titleSeed * 4 % titleSeed == 0 ? "" : StringDecoder.decodeString("", 72);
        VodSource titleSource;
        int titleStep;
        if (Integer.parseInt("0") != 0) {
            titleSource = null;
            titleStep = 9;
        } else {
            builder.append(StringDecoder.decode(titleLabel, 63));
            titleSource = this;
            titleStep = 8;
        }
        int thumbnailSeed;
        if (titleStep != 0) {
            builder.append(titleSource.title);
            builder.append('\'');
            thumbnailSeed = StringDecoder.seed();
        } else {
            thumbnailSeed = 1;
        }

        String thumbnailText;
        if (thumbnailSeed * 3 % thumbnailSeed != 0) {
            thumbnailText = StringDecoder.decodeString("", 84);
        } else {
            thumbnailText = "";
        }
        int thumbnailKey;
        int thumbnailStep;
        if (Integer.parseInt("0") != 0) {
            thumbnailKey = 1;
            thumbnailStep = 11;
        } else {
            thumbnailKey = 124;
            thumbnailStep = 6;
        }
        // After the label is appended, thumbnailText is reused to hold thumbnailUrl, which the
        // following append writes out.
        if (thumbnailStep != 0) {
            builder.append(StringDecoder.decode(thumbnailText, thumbnailKey));
            thumbnailText = thumbnailUrl;
        }
        builder.append(thumbnailText);
        builder.append('\'');

        int descriptionSeed = StringDecoder.seed();
        String descriptionLabel = descriptionSeed * 5 % descriptionSeed == 0 ? "" : StringDecoder.decodeString("", 63);
        String descriptionText;
        int descriptionStep;
        int descriptionOffset;
        int descriptionBase;
        if (Integer.parseInt("0") != 0) {
            descriptionText = "";
            descriptionStep = 9;
            descriptionOffset = 28;
            descriptionBase = 1;
        } else {
            descriptionStep = 2;
            descriptionOffset = 113;
            descriptionBase = 169;
            descriptionText = "";
        }
        // The description label's key is 169 + 113 = 282.
        if (descriptionStep != 0) {
            builder.append(StringDecoder.decode(descriptionLabel, descriptionBase + descriptionOffset));
            descriptionText = "";
        }
        if (Integer.parseInt(descriptionText) == 0) {
            builder.append(this.description);
            builder.append('\'');
        }

        int sourceSeed = StringDecoder.seed();
        String sourceLabel;
        if (sourceSeed * 3 % sourceSeed == 0) {
            sourceLabel = "";
        } else {
            sourceLabel = StringCrypto.decode(116, "");
        }
        int sourceStep;
        if (Integer.parseInt("0") != 0) {
            sourceStep = 5;
        } else {
            // Decoded with key 240 back into sourceLabel itself, then appended before sourceUrl.
            sourceLabel = StringDecoder.decode(sourceLabel, 240);
            sourceStep = 6;
        }
        if (sourceStep != 0) {
            builder.append(sourceLabel);
            builder.append(sourceUrl);
        }
        builder.append('\'');

        int licenseSeed = StringDecoder.seed();
        String licenseLabel = licenseSeed * 2 % licenseSeed != 0 ? StringDecoder.decodeString("", 61) : "";
        int licenseStep;
        String licenseText;
        int licenseBase;
        int licenseOffset;
        if (Integer.parseInt("0") != 0) {
            licenseStep = 4;
            licenseText = "";
            licenseBase = 1;
            licenseOffset = 55;
        } else {
            licenseText = "";
            licenseStep = 6;
            licenseBase = 184;
            licenseOffset = 74;
        }
        // The license label's key is 184 + 74 = 258.
        if (licenseStep != 0) {
            builder.append(StringDecoder.decode(licenseLabel, licenseBase + licenseOffset));
            licenseText = "";
        }
        if (Integer.parseInt(licenseText) == 0) {
            builder.append(licenseKey);
            builder.append('\'');
        }

        int tokenSeed = StringDecoder.seed();
        String tokenText;
        if (tokenSeed * 5 % tokenSeed == 0) {
            tokenText = "";
        } else {
            tokenText = StringDecoder.decode("", 87);
        }
        int tokenKey;
        // tokenStep keeps its initial 10 from the top of the method, so the token label decoded
        // with key 44 is appended and tokenText then carries accessToken.
        if (Integer.parseInt("0") != 0) {
            tokenKey = 1;
            tokenStep = 8;
        } else {
            tokenKey = 44;
        }
        if (tokenStep != 0) {
            builder.append(StringDecoder.decode(tokenText, tokenKey));
            tokenText = accessToken;
        }
        builder.append(tokenText);
        builder.append('\'');

        int emptySeed = StringDecoder.seed();
        String emptyLabel = emptySeed * 3 % emptySeed == 0 ? "" : StringDecoder.decodeString("", 59);
        // Appends its decoded label (key 185) and then a null reference, which StringBuilder
        // writes as the four characters null; no field value is read in this section.
        if (Integer.parseInt("0") == 0) {
            builder.append(StringDecoder.decode(emptyLabel, 185));
        }
        builder.append((Object) null);

        int refreshSeed = StringDecoder.seed();
        String refreshLabel;
        if (refreshSeed * 5 % refreshSeed == 0) {
            refreshLabel = "";
        } else {
            refreshLabel = StringCrypto.decryptString(44, "");
        }
        // refreshStep holds 11 from its declaration; the else branch decodes the label with key
        // 304 in place, so the label and refreshToken are appended.
        if (Integer.parseInt("0") != 0) {
            refreshStep = 12;
        } else {
            refreshLabel = StringDecoder.decode(refreshLabel, 304);
        }
        if (refreshStep != 0) {
            builder.append(refreshLabel);
            builder.append(refreshToken);
        }
        builder.append('\'');

        int localUserSeed = StringDecoder.seed();
        String localUserLabel = localUserSeed * 2 % localUserSeed != 0 ? StringDecoder.decodeString("", 43) : "";
        VodSource localUserSource;
        // localUserStep keeps 6 from its declaration, so after the label (key 5), localUserId and
        // a quote are appended and expiresSeed is drawn.
        if (Integer.parseInt("0") != 0) {
            localUserStep = 14;
            localUserSource = null;
        } else {
            builder.append(StringDecoder.decode(localUserLabel, 5));
            localUserSource = this;
        }
        int expiresSeed;
        if (localUserStep != 0) {
            builder.append(localUserSource.localUserId);
            builder.append('\'');
            expiresSeed = StringDecoder.seed();
        } else {
            expiresSeed = 1;
        }

        String expiresLabel = expiresSeed * 2 % expiresSeed == 0 ? "" : StringCrypto.decode(9, "");
        int expiresOffset;
        int expiresBase;
        // The else branch leaves expiresStep at 5, so the label is decoded with key 96 + 126 = 222
        // and expiresSource becomes this.
        if (Integer.parseInt("0") != 0) {
            expiresOffset = 1;
            expiresBase = 15;
            expiresStep = 9;
        } else {
            expiresBase = 96;
            expiresOffset = 126;
        }
        if (expiresStep != 0) {
            builder.append(StringDecoder.decode(expiresLabel, expiresBase + expiresOffset));
            expiresSource = this;
        }
        // Ends with expiresAt, a quote and the closing brace, then turns the builder into the
        // result string.
        return builder.append(expiresSource.expiresAt).append('\'').append('}').toString();
    }
}
