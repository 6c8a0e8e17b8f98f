/*
 * A mutable record for one download holds its identity (record id, file name, state, remark), its
 * local storage (size, path), descriptive metadata, and server connection details. The server
 * details reuse the metadata slots through alias methods, so one field can be read under two
 * names. The constructors set the identity fields, and setters and setMetadata fill in the rest;
 * setMetadata also sets the finished flag. buildKey and toString both walk the fields in a fixed
 * order. Before each value they append a label from StringDecoder or StringCrypto, and the choice
 * of label depends on a seed test and a parsed flag.
 */
package vod;

import com.gardario.im.vod.MoviesFragment.Integer;
import stream.crypto.StringDecoder;
import com.gardario.im.data.CatchUpDownloadDataNullPointerException;

import app.adapter.StringCrypto;

public class DownloadRecord {
    /**
     * Most string fields start as "", but fileName, recordId and remark start null and are
     * assigned only by the constructors, possibly to null. StringBuilder.append writes a null
     * String as the text null in buildKey and toString.
     */
    private String bucket = "";
    private String fileName;
    private String folder = "";
    private String title = "";
    /**
     * Only the constructors write state, because the class has no setter for it.
     */
    private int state;

    /**
     * The default keeps getTrackCount at 0 until setToken stores a string made only of digits.
     */
    private String token = "";
    private String recordId;
    private String remark;
    private String category = "";

    public String getCategory() {
        return category;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getContentType() {
        return contentType;
    }

    public String getCover() {
        return cover;
    }

    public String getChecksum() {
        return checksum;
    }

    private String subtitle = "";
    private String checksum = "";
    private String thumbnail = "";
    private String cover = "";

    private String localPath = "";
    /**
     * This stays 0 when the four-argument constructor is used, and localPath then stays "".
     */
    private long sizeBytes = 0;
    private String url = "";

    private String contentType = "";

    public String getThumbnail() {
        return thumbnail;
    }

    // Joins the metadata fields, the record id and the remark, each preceded by a decoded string.
    public String buildKey() {

        // The section order fixes the key layout: category, contentType, cover, subtitle,
        // checksum, thumbnail, recordId, remark. Reordering the sections changes every key
        // produced.
        StringBuilder sb = new StringBuilder();
        // Each section calls seed() and tests seed * k % seed to choose between "" and a decrypted
        // label. If seed() returned 0, the % operator would throw ArithmeticException.
        int categorySeed = StringDecoder.seed();
        int categoryCheck = categorySeed * 4 % categorySeed;
        int thumbnailStep = 6;
        String categoryLabel = categoryCheck == 0 ? "" : StringCrypto.decryptString(6, "");
        int categoryFlag = Integer.parseInt("0");
        int coverStep = 3;
        DownloadRecord recordIdSource = null;
        DownloadRecord categorySource;
        // On the path where the parsed flag is zero, the label is appended and the source becomes
        // this, so the next line reads this record's category.
        if (categoryFlag != 0) {
            categorySource = null;
        } else {
            sb.append(StringDecoder.decode(categoryLabel, 3));
            categorySource = this;
        }
        sb.append(categorySource.category);

        int contentTypeSeed = StringDecoder.seed();
        String contentTypeLabel = contentTypeSeed * 2 % contentTypeSeed == 0 ? "" : StringDecoder.decodeString("", 121);
        DownloadRecord contentTypeSource;
        if (Integer.parseInt("0") != 0) {
            contentTypeSource = null;
        } else {
            sb.append(StringDecoder.decode(contentTypeLabel, 4));
            contentTypeSource = this;
        }
        sb.append(contentTypeSource.contentType);

        int coverSeed = StringDecoder.seed();
        String coverPart;
        if (coverSeed * 2 % coverSeed != 0) {
            coverPart = StringCrypto.decryptString(108, "");
        } else {
            coverPart = "";
        }
        int coverFlag = Integer.parseInt("0");
        int checksumOffset = 1;
        int checksumBase = 11;
        int coverKey;
        if (coverFlag != 0) {
            coverKey = 1;
            coverStep = 11;
        } else {
            coverKey = 328;
        }
        if (coverStep != 0) {
            sb.append(StringDecoder.decode(coverPart, coverKey));
            coverPart = cover;
        }
        sb.append(coverPart);

        int subtitleSeed = StringDecoder.seed();
        String subtitleLabel = subtitleSeed * 5 % subtitleSeed == 0 ? "" : StringCrypto.decryptString(35, "");
        DownloadRecord subtitleSource;
        if (Integer.parseInt("0") != 0) {
            subtitleSource = null;
        } else {
            sb.append(StringDecoder.decode(subtitleLabel, 3355));
            subtitleSource = this;
        }
        sb.append(subtitleSource.subtitle);

        int checksumSeed = StringDecoder.seed();
        String checksumLabel = checksumSeed * 3 % checksumSeed == 0 ? "" : StringCrypto.decryptString(64, "");
        int checksumStep;
        // checksumStep is 5 or 14, never zero, so the checksum label and value are always
        // appended. The key is 90 + 112 = 202 on the zero-flag path and 11 + 1 = 12 otherwise.
        if (Integer.parseInt("0") != 0) {
            checksumStep = 5;
        } else {
            checksumBase = 90;
            checksumOffset = 112;
            checksumStep = 14;
        }
        DownloadRecord checksumSource;
        if (checksumStep != 0) {
            sb.append(StringDecoder.decode(checksumLabel, checksumBase + checksumOffset));
            checksumSource = this;
        } else {
            checksumSource = null;
        }
        sb.append(checksumSource.checksum);

        int thumbnailSeed = StringDecoder.seed();
        String thumbnailLabel;
        if (thumbnailSeed * 3 % thumbnailSeed != 0) {
            thumbnailLabel = StringDecoder.decode("", 6);
        } else {
            thumbnailLabel = "";
        }
        if (Integer.parseInt("0") != 0) {
            thumbnailStep = 5;
        } else {
            thumbnailLabel = StringDecoder.decode(thumbnailLabel, 168);
        }
        if (thumbnailStep != 0) {
            sb.append(thumbnailLabel);
            // The thumbnail goes into the key exactly as stored. This field holds the value given
            // as password to setServerInfo, and toString masks it.
            sb.append(thumbnail);
        }

        int recordIdSeed = StringDecoder.seed();
        String recordIdLabel = recordIdSeed * 5 % recordIdSeed != 0 ? StringDecoder.decode("", 95) : "";
        if (Integer.parseInt("0") == 0) {
            sb.append(StringDecoder.decode(recordIdLabel, 9));
            recordIdSource = this;
        }
        StringBuilder withRecordId = sb.append(recordIdSource.recordId);

        int remarkSeed = StringDecoder.seed();
        String remarkLabel;
        if (remarkSeed * 4 % remarkSeed != 0) {
            remarkLabel = StringDecoder.decodeString("", 125);
        } else {
            remarkLabel = "";
        }
        // The remark label is decoded with 326 on the zero-flag path. The remark comes last in the
        // key and appears as null if the constructor received null.
        return withRecordId.append(Integer.parseInt("0") == 0 ? StringDecoder.decodeString(remarkLabel, 326) : remarkLabel).append(remark).toString();
    }

    /**
     * This constructor leaves sizeBytes at 0 and localPath at "", so getStartTime then reads the
     * last-modified time of a File built from an empty path. The recommendId argument is stored in
     * recordId.
     */
    public DownloadRecord(
            String recommendId,
            String fileName,
            int state, String remark) {
        this.recordId = recommendId;
        this.fileName = fileName;
        this.state = state;
        this.remark = remark;

    }

    /**
     * This constructor sets every identity and storage field; passing a null localPath makes
     * getStartTime throw, because the File constructor rejects null.
     */
    public DownloadRecord(String recommendId, long sizeBytes, String localPath, String fileName, int state, String remark) {
        this.recordId = recommendId;
        this.sizeBytes = sizeBytes;
        this.localPath = localPath;
        this.fileName = fileName;
        this.state = state;
        this.remark = remark;
    }

    /**
     * This returns false until setMetadata runs, whether it is called directly or through
     * setServerInfo; nothing shown resets it.
     */
    public boolean isFinished() {
        return finished;
    }

    /**
     * Java runs every field initializer before either constructor body, so fields declared among
     * the methods, like this one, are still initialized when the constructors run.
     */
    private boolean finished = false;

    // the download rows read when the file was written and its episode number (kept in token)
    public long getStartTime() { return new java.io.File(localPath).lastModified(); }
    /**
     * The token is parsed only when it matches one or more digits and nothing else. An empty
     * token, a sign, spaces or letters give 0, and a null token from setToken makes matches throw
     * NullPointerException. Integer here is the imported class, not java.lang.Integer.
     */
    public int getTrackCount() { return token.matches("\\d+") ? Integer.parseInt(token) : 0; }

    public String getTitle() {
        return title;
    }

    public String getFolder() {
        return folder;
    }

    public String getBucket() {
        return bucket;
    }

    public String getFileName() {
        return fileName;
    }

    public int getState() {
        return state;
    }

    public String getToken() {
        return token;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getRemark() {
        return remark;
    }

    public String getUrl() {
        return url;
    }

    public long getSizeBytes() {
        return sizeBytes;
    }

    public String getLocalPath() {
        return localPath;
    }

    /**
     * The setters store the argument as given, including null, without trimming or checking it.
     */
    public void setTitle(String title) {
        try {
            this.title = title;
        } catch (CatchUpDownloadDataNullPointerException ex) {

        }
    }

    @Override
    public String toString() {
        // The text lists each field as a label, its value and a closing character built from 39,
        // in this order: recordId, sizeBytes, localPath, fileName, state, remark, bucket, folder,
        // title, url, token, finished, contentType, category, subtitle, checksum, thumbnail
        // (masked), cover.
        StringBuilder sb = new StringBuilder();
        String coverFlagText = "";
        int recordIdFirst;
        int recordIdSecond;
        int recordIdThird;
        int recordIdFourth;
        int recordIdStep;
        if (Integer.parseInt("0") != 0) {
            recordIdFirst = 0;
            recordIdSecond = 0;
            recordIdThird = 0;
            recordIdFourth = 0;
            recordIdStep = 13;
        } else {
            recordIdFirst = 31;
            recordIdSecond = 31;
            recordIdThird = 47;
            recordIdFourth = 47;
            recordIdStep = 7;
        }
        int coverSeed = 1;
        int recordIdKey;
        int recordIdSeed;
        if (recordIdStep != 0) {
            // On the zero-flag path the key is 31 + (31 + 47) + 47 = 156. On the other path the
            // seed and key are both 1, so 1 * 4 % 1 is 0 and cannot throw.
            recordIdKey = recordIdSecond + (recordIdFirst + recordIdThird) + recordIdFourth;
            recordIdSeed = StringCrypto.seed();
        } else {
            recordIdSeed = 1;
            recordIdKey = 1;
        }
        String recordIdLabel = StringCrypto.decryptString(recordIdKey,
                recordIdSeed * 4 % recordIdSeed != 0 ? StringCrypto.decryptString(30, "") : "");
        int recordIdFlag = Integer.parseInt("0");
        int remarkStep = 9;
        String coverFlagFallback = "";
        String sizeFlagText;
        int recordIdQuoteStep;
        int recordIdQuote;
        if (recordIdFlag != 0) {
            sizeFlagText = "";
            recordIdQuoteStep = 9;
            recordIdQuote = 0;
        } else {
            sb.append(recordIdLabel);
            sb.append(this.recordId);
            sizeFlagText = "";
            recordIdQuoteStep = 15;
            recordIdQuote = 39;
        }
        int tokenKeyBase = 108;
        int sizeKeyFirst;
        int sizeKeySecond;
        int sizeKeyThird;
        // recordIdQuoteStep is 15 or 9, never zero, so the closing character is always appended.
        // recordIdQuote is then reassigned to 27 so it can feed sizeKey.
        if (recordIdQuoteStep != 0) {
            sb.append((char) recordIdQuote);
            sizeFlagText = "";
            sizeKeyFirst = 108;
            recordIdQuote = 27;
            sizeKeySecond = 27;
            sizeKeyThird = 108;
        } else {
            sizeKeyFirst = 0;
            sizeKeySecond = 0;
            sizeKeyThird = 0;
        }
        int sizeSeed;
        int sizeKey;
        if (Integer.parseInt(sizeFlagText) != 0) {
            sizeSeed = 1;
            sizeKey = 1;
        } else {
            sizeSeed = StringCrypto.seed();
            // sizeKey = 108 + (108 + 27) + 27 = 270 on this path.
            sizeKey = sizeKeyThird + (sizeKeyFirst + sizeKeySecond) + recordIdQuote;
        }
        String sizeLabel = StringCrypto.decryptString(sizeKey,
                sizeSeed * 4 % sizeSeed != 0 ? StringDecoder.decode("", 80) : "");
        int sizeFlag = Integer.parseInt("0");
        int finishedDividend = 256;
        int sizeDividend;
        if (sizeFlag != 0) {
            sizeDividend = 256;
        } else {
            sb.append(sizeLabel);
            sb.append(sizeBytes);
            sizeDividend = 473;
        }
        // Integer division gives 473 / 144 = 3 when sizeBytes was appended, and 256 / 144 = 1
        // otherwise.
        int localPathKey = sizeDividend / 144;
        int localPathSeed = StringCrypto.seed();
        String localPathLabel = StringCrypto.decryptString(localPathKey,
                localPathSeed * 2 % localPathSeed != 0 ? StringCrypto.decryptString(88, "") : "");
        int localPathStep;
        int localPathQuote;
        if (Integer.parseInt("0") != 0) {
            localPathStep = 11;
            localPathQuote = 0;
        } else {
            sb.append(localPathLabel);
            sb.append(localPath);
            localPathStep = 7;
            localPathQuote = 39;
        }
        int fileNameSeed;
        int fileNameKey;
        // localPathStep is 7 or 11, so the closing character after localPath is always appended
        // and the fileName key is 38.
        if (localPathStep != 0) {
            sb.append((char) localPathQuote);
            fileNameSeed = StringCrypto.seed();
            fileNameKey = 38;
        } else {
            fileNameSeed = 1;
            fileNameKey = 1;
        }
        String fileNameLabel = StringCrypto.decryptString(fileNameKey,
                fileNameSeed * 3 % fileNameSeed == 0 ? "" : StringCrypto.decryptString(84, ""));
        int fileNameStep;
        int fileNameQuote;
        if (Integer.parseInt("0") != 0) {
            fileNameStep = 9;
            fileNameQuote = 0;
        } else {
            sb.append(fileNameLabel);
            sb.append(fileName);
            fileNameStep = 15;
            fileNameQuote = 39;
        }
        int stateSeed;
        int stateKey;
        if (fileNameStep != 0) {
            sb.append((char) fileNameQuote);
            stateSeed = StringCrypto.seed();
            // The negative key -29 is passed to decryptString unchanged.
            stateKey = -29;
        } else {
            stateSeed = 1;
            stateKey = 1;
        }
        String stateLabel = StringCrypto.decryptString(stateKey, stateSeed * 4 % stateSeed == 0 ? "" : StringDecoder.decodeString("", 79));
        int stateEnd;
        if (Integer.parseInt("0") != 0) {
            stateEnd = 0;
            remarkStep = 15;
        } else {
            sb.append(stateLabel);
            sb.append(state);
            stateEnd = 39;
        }
        // remarkStep is 9 or 15, never zero, so remarkKey = 2 * stateEnd + 156. With stateEnd = 39
        // that gives 39 + 78 + 78 + 39 = 234, and with stateEnd = 0 it gives 156.
        int remarkKey = (remarkStep != 0 ? stateEnd + 78 + 78 : 1) + stateEnd;
        int remarkSeed = StringCrypto.seed();
        String remarkLabel = StringCrypto.decryptString(remarkKey, remarkSeed * 4 % remarkSeed != 0 ? StringCrypto.decryptString(22, "") : "");
        int remarkFlag = Integer.parseInt("0");
        int subtitleStep = 10;
        int remarkQuoteStep;
        int remarkQuote;
        if (remarkFlag != 0) {
            remarkQuoteStep = 10;
            remarkQuote = 0;
        } else {
            sb.append(remarkLabel);
            sb.append(remark);
            remarkQuoteStep = 11;
            remarkQuote = 39;
        }
        int bucketSeed;
        int bucketKey;
        if (remarkQuoteStep != 0) {
            sb.append((char) remarkQuote);
            bucketSeed = StringCrypto.seed();
            bucketKey = 220;
        } else {
            bucketSeed = 1;
            bucketKey = 1;
        }
        String bucketLabel = StringCrypto.decryptString(bucketKey, bucketSeed * 4 % bucketSeed == 0 ? "" : StringCrypto.decryptString(22, ""));
        int bucketQuote;
        if (Integer.parseInt("0") != 0) {
            bucketQuote = 0;
        } else {
            sb.append(bucketLabel);
            sb.append(bucket);
            bucketQuote = 39;
        }
        // This closing character is appended unconditionally, unlike the stepped appends before
        // it.
        sb.append((char) bucketQuote);
        int folderSeed = StringCrypto.seed();
        String folderLabel = StringCrypto.decryptString(272, folderSeed * 4 % folderSeed != 0 ? StringCrypto.decryptString(11, "") : "");
        int folderFlag = Integer.parseInt("0");
        int coverStep = 5;
        String titleFlagText;
        int folderQuoteStep;
        int folderQuote;
        if (folderFlag != 0) {
            titleFlagText = "";
            folderQuoteStep = 6;
            folderQuote = 0;
        } else {
            sb.append(folderLabel);
            sb.append(folder);
            titleFlagText = "";
            folderQuoteStep = 5;
            folderQuote = 39;
        }
        int titleKeyFirst;
        int titleKeySecond;
        int titleKeyThird;
        if (folderQuoteStep != 0) {
            sb.append((char) folderQuote);
            titleKeyFirst = 63;
            titleFlagText = "";
            folderQuote = 63;
            titleKeySecond = 30;
            titleKeyThird = 30;
        } else {
            titleKeyFirst = 0;
            titleKeySecond = 0;
            titleKeyThird = 0;
        }
        // On the path after the folder, folderQuote is reassigned to 63, so titleKey = 63 + (30 +
        // 63 + 30) = 186.
        int titleKey = Integer.parseInt(titleFlagText) != 0 ? 1 : folderQuote + (titleKeySecond + titleKeyFirst + titleKeyThird);
        int titleSeed = StringCrypto.seed();
        String titleLabel = StringCrypto.decryptString(titleKey,
                titleSeed * 4 % titleSeed == 0 ? "" : StringCrypto.decryptString(49, ""));
        int titleQuoteStep;
        int titleQuote;
        if (Integer.parseInt("0") != 0) {
            titleQuoteStep = 10;
            titleQuote = 0;
        } else {
            sb.append(titleLabel);
            sb.append(this.title);
            titleQuoteStep = 6;
            titleQuote = 39;
        }
        int urlKeyFirst;
        int urlKeySecond;
        if (titleQuoteStep != 0) {
            sb.append((char) titleQuote);
            titleQuote = 19;
            urlKeyFirst = 66;
            urlKeySecond = 85;
        } else {
            urlKeyFirst = 0;
            urlKeySecond = 1;
        }
        // urlKey = 19 + (85 + 66) = 170 when the title's closing character was appended. Otherwise
        // titleQuote is 0 and the key is 0 + (1 + 0) = 1.
        int urlKey = titleQuote + (urlKeySecond + urlKeyFirst);
        int urlSeed = StringCrypto.seed();
        String urlLabel = StringCrypto.decryptString(urlKey, urlSeed * 3 % urlSeed != 0 ? StringCrypto.decryptString(57, "") : "");
        int urlQuoteStep;
        int urlQuote;
        if (Integer.parseInt("0") != 0) {
            urlQuoteStep = 14;
            urlQuote = 0;
        } else {
            sb.append(urlLabel);
            sb.append(url);
            urlQuoteStep = 13;
            urlQuote = 39;
        }
        int tokenKeyPart;
        if (urlQuoteStep != 0) {
            sb.append((char) urlQuote);
            urlQuote = 26;
            tokenKeyPart = 134;
        } else {
            tokenKeyPart = 1;
            tokenKeyBase = 0;
        }
        // tokenKey = 26 + (134 + 108) = 268 on the normal path; on the other path it is 0 + (1 +
        // 0) = 1.
        int tokenKey = urlQuote + (tokenKeyPart + tokenKeyBase);
        int tokenSeed = StringCrypto.seed();
        String tokenLabel = StringCrypto.decryptString(tokenKey,
                tokenSeed * 2 % tokenSeed != 0 ? StringDecoder.decodeString("", 30) : "");
        int tokenQuote;
        if (Integer.parseInt("0") != 0) {
            tokenQuote = 0;
        } else {
            sb.append(tokenLabel);
            sb.append(token);
            tokenQuote = 39;
        }
        sb.append((char) tokenQuote);
        int finishedSeed = StringCrypto.seed();
        String finishedLabel = StringCrypto.decryptString(150, finishedSeed * 3 % finishedSeed == 0 ? "" : StringDecoder.decodeString("", 78));
        if (Integer.parseInt("0") == 0) {
            sb.append(finishedLabel);
            sb.append(finished);
            finishedDividend = 675;
        }
        // finishedDividend becomes 675 once finished is appended, so 675 / 118 = 5; if it stayed
        // 256, the key would be 2.
        int contentTypeKey = finishedDividend / 118;
        int contentTypeSeed = StringCrypto.seed();
        String contentTypeLabel = StringCrypto.decryptString(contentTypeKey,
                contentTypeSeed * 5 % contentTypeSeed == 0 ? "" : StringDecoder.decodeString("", 91));
        int contentTypeQuote;
        int contentTypeStep;
        if (Integer.parseInt("0") != 0) {
            contentTypeQuote = 0;
            contentTypeStep = 11;
        } else {
            sb.append(contentTypeLabel);
            sb.append(contentType);
            contentTypeQuote = 39;
            contentTypeStep = 6;
        }
        int categorySeed;
        int categoryKey;
        if (contentTypeStep != 0) {
            sb.append((char) contentTypeQuote);
            categorySeed = StringCrypto.seed();
            categoryKey = 158;
        } else {
            categorySeed = 1;
            categoryKey = 1;
        }
        String categoryLabel = StringCrypto.decryptString(categoryKey,
                categorySeed * 5 % categorySeed == 0 ? ""
                : StringCrypto.decryptString(69, ""));
        int categoryQuote;
        if (Integer.parseInt("0") != 0) {
            categoryQuote = 0;
        } else {
            sb.append(categoryLabel);
            sb.append(category);
            // subtitleStep is either 10 or 8, so the closing character after category is always
            // appended.
            subtitleStep = 8;
            categoryQuote = 39;
        }
        int subtitleSeed;
        int subtitleKey;
        if (subtitleStep != 0) {
            sb.append((char) categoryQuote);
            subtitleSeed = StringCrypto.seed();
            subtitleKey = 6;
        } else {
            subtitleSeed = 1;
            subtitleKey = 1;
        }
        String subtitleLabel = StringCrypto.decryptString(subtitleKey,
                subtitleSeed * 2 % subtitleSeed != 0 ? StringDecoder.decode("", 40) : "");
        int subtitleQuote;
        if (Integer.parseInt("0") != 0) {
            subtitleQuote = 0;
        } else {
            sb.append(subtitleLabel);
            sb.append(subtitle);
            subtitleQuote = 39;
        }
        sb.append((char) subtitleQuote);
        int checksumSeed = StringCrypto.seed();
        String checksumLabel = StringCrypto.decryptString(304,
                checksumSeed * 2 % checksumSeed == 0 ? "" : StringDecoder.decodeString("", 14));
        int checksumStep;
        int checksumQuote;
        if (Integer.parseInt("0") != 0) {
            checksumQuote = 0;
            checksumStep = 7;
        } else {
            sb.append(checksumLabel);
            sb.append(checksum);
            checksumQuote = 39;
            checksumStep = 13;
        }
        int thumbnailKeyFirst;
        int thumbnailKeySecond;
        int thumbnailKeyThird;
        if (checksumStep != 0) {
            sb.append((char) checksumQuote);
            thumbnailKeyFirst = 3;
            thumbnailKeySecond = 3;
            checksumQuote = 56;
            thumbnailKeyThird = 56;
        } else {
            thumbnailKeyFirst = 1;
            thumbnailKeySecond = 1;
            thumbnailKeyThird = 0;
        }
        // thumbnailKey = 56 + (3 + (56 + 3)) = 118 on the normal path; the other values give 0 +
        // (1 + (0 + 1)) = 2.
        int thumbnailKey = checksumQuote + (thumbnailKeySecond + (thumbnailKeyThird + thumbnailKeyFirst));
        int thumbnailSeed = StringCrypto.seed();
        String thumbnailLabel = StringCrypto.decryptString(thumbnailKey,
                thumbnailSeed * 2 % thumbnailSeed != 0 ? StringDecoder.decodeString("", 109) : "");
        int thumbnailQuote;
        if (Integer.parseInt("0") != 0) {
            coverFlagFallback = "";
            thumbnailQuote = 0;
        } else {
            sb.append(thumbnailLabel);
            // A non-empty thumbnail is shown only as four asterisks, and an empty one stays empty.
            // thumbnail must be non-null here, because isEmpty is called on it.
            sb.append(thumbnail.isEmpty() ? "" : "****");
            thumbnailQuote = 39;
            coverStep = 6;
        }
        int coverKeyFirst;
        int coverKeySecond;
        int coverKeyThird;
        // coverStep is 5 or 6, never zero, so the thumbnail's closing character is always appended
        // before the cover key is built.
        if (coverStep != 0) {
            sb.append((char) thumbnailQuote);
            thumbnailQuote = 99;
            coverKeyFirst = 36;
            coverKeySecond = 36;
            coverKeyThird = 99;
        } else {
            coverFlagText = coverFlagFallback;
            coverKeyFirst = 0;
            coverKeySecond = 0;
            coverKeyThird = 0;
        }
        int coverKey;
        if (Integer.parseInt(coverFlagText) != 0) {
            coverKey = 1;
        } else {
            coverSeed = StringCrypto.seed();
            // coverKey = 99 + (36 + (36 + 99)) = 270.
            coverKey = thumbnailQuote + (coverKeyFirst + (coverKeySecond + coverKeyThird));
        }
        // The cover field goes last, followed by a single quote and a closing brace that end the
        // text.
        return sb.append(StringCrypto.decryptString(coverKey,
                coverSeed * 3 % coverSeed != 0 ? StringCrypto.decryptString(17, "")
                : "")).append(cover).append('\'').append('}')
                .toString();
    }

    public void setFolder(String folder) {
        try {
            this.folder = folder;
        } catch (CatchUpDownloadDataNullPointerException ex) {

        }
    }

    public void setBucket(String bucket) {
        try {
            this.bucket = bucket;
        } catch (CatchUpDownloadDataNullPointerException ex) {

        }
    }

    public void setToken(String token) {
        try {
            this.token = token;
        } catch (CatchUpDownloadDataNullPointerException ex) {

        }
    }

    // an episode download's names: its poster goes to folder (read as the launcher program's poster)
    private Double rating;
    private String genre = "", season = "", episode = "";
    /**
     * This writes folder, not cover, so getCover and getShare do not see the value; only
     * setMetadata writes the cover field.
     */
    public void setCover(String cover) { setFolder(cover); }
    public void setRating(Double rating) { this.rating = rating; }
    public void setGenre(String genre) { this.genre = genre; }
    public void setSeason(String season) { this.season = season; }
    public void setEpisode(String episode) { this.episode = episode; }

    /**
     * No argument is checked, so nulls are stored and later print as null. Most callers reach this
     * method through setServerInfo.
     */
    public void setMetadata(String contentType, String category,
                            String subtitle,
                            String checksum,
                            String thumbnail,
                            String cover) {
        try {
            int step;
            // On the zero-flag path this marks the record finished and stores contentType. step
            // ends as 12 or 13, never zero, so category and subtitle are always stored, and
            // checksum, thumbnail and cover always follow.
            if (Integer.parseInt("0") != 0) {
                step = 13;
            } else {
                this.finished = true;
                this.contentType = contentType;
                step = 12;
            }
            if (step != 0) {
                this.category = category;
                this.subtitle = subtitle;
            }
            this.checksum = checksum;
            this.thumbnail = thumbnail;
            this.cover = cover;
        } catch (CatchUpDownloadDataNullPointerException ex) {
        }
    }

    public void setUrl(String url) {
        try {
            this.url = url;
        } catch (CatchUpDownloadDataNullPointerException ex) {

        }
    }

    // the movies screen's names: poster (folder), description, the NAS fields setMetadata keeps (host, domain, folder, user, password, share)
    private String description = "";
    public void setPosterUrl(String posterUrl) { setFolder(posterUrl); }
    public void setDescription(String description) { this.description = description; }
    public String getDescription() { return description; }
    /**
     * The arguments map to these fields: host to contentType, domain to category, path to
     * subtitle, user to checksum, password to thumbnail, share to cover. The getters below read
     * the same fields back, and the call also marks the record finished.
     */
    public void setServerInfo(String host, String domain, String path, String user, String password, String share) { setMetadata(host, domain, path, user, password, share); }
    /**
     * This is true after any setMetadata call, including ones that stored plain metadata rather
     * than server details.
     */
    public boolean isRemote() { return isFinished(); }
    public String getHost() { return getContentType(); }
    public String getDomain() { return getCategory(); }
    public String getShare() { return getCover(); }
    public String getUser() { return getChecksum(); }
    /**
     * This returns the thumbnail field, which buildKey includes as stored and toString masks.
     */
    public String getPassword() { return getThumbnail(); }
    public String getPath() { return getSubtitle(); }
}
