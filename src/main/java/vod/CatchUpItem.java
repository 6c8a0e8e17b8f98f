/*
 * Holds one catch-up programme entry with its times, text, stream and logo, built by one of two
 * constructors that fill different fields. The six-argument constructor marks the item as catch-up
 * and keeps its arguments as given. The five-argument one Base64-decodes its id and description
 * into UTF-8 text and leaves isCatchUp false. Getters read fields whose names differ from the
 * getter: getTitle reads catchUpId, getChannelId reads streamUrl, and getStreamUrl and
 * getCatchUpId read streamUrl2 and catchUpId2, which the two setters write.
 */
package vod;

import com.gardario.im.data.CatchUpItemParseException;

import app.security.Base64Decoder;
import com.github.elratra.epg.util.Base64DecoderException;

import java.nio.charset.StandardCharsets;
import java.util.Calendar;

public class CatchUpItem {
    /**
     * Read by getStreamUrl and written by the six-argument constructor and setStreamUrl; after the
     * five-argument constructor it stays null until setStreamUrl runs.
     */
    private String streamUrl2;
    /**
     * Read by getCatchUpId and written only by setCatchUpId, so it is null until that setter is
     * called, whichever constructor was used.
     */
    private String catchUpId2;
    private String description;
    private Calendar startTime;
    private Calendar endTime;
    private boolean isCatchUp = false;
    /**
     * Returned by getTitle; holds the raw id from the six-argument constructor or the decoded id
     * from the five-argument one.
     */
    private String catchUpId;
    private boolean isSelected = false;
    private String streamUrl;
    private String thumbnailUrl;
    private String logoUrl;

    /**
     * Sets streamUrl to the empty string, so getChannelId returns "" for items made here, and
     * routes the streamUrl argument into both thumbnailUrl and streamUrl2, the field getStreamUrl
     * reads.
     */
    public CatchUpItem(String catchUpId, String description, Calendar startTime, Calendar endTime, String streamUrl, String logoUrl) {
        isCatchUp = true;
        this.streamUrl = "";
        this.thumbnailUrl = this.streamUrl2 = streamUrl;
        this.logoUrl = logoUrl;
        this.catchUpId = catchUpId;
        this.description = description;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /**
     * Leaves isCatchUp false and logoUrl and streamUrl2 null; the first argument lands in
     * streamUrl, which getChannelId returns.
     */
    public CatchUpItem(String streamUrl, String catchUpId2, String description2, Calendar startTime2, Calendar endTime2) {
        this.streamUrl = streamUrl;
        // An empty array is the fallback: if decoding throws, the id becomes the empty string
        // instead of the construction failing, so a value that is not valid Base64 yields "".
        byte[] decode = new byte[0];
        try {
            decode = Base64Decoder.decode(catchUpId2);
        } catch (Base64DecoderException ignored) {
        }
        this.catchUpId = new String(decode, StandardCharsets.UTF_8);
        // Reset before the second decode so a failed description decode yields the empty string
        // instead of reusing the id's bytes.
        decode = new byte[0];
        try {
            decode = Base64Decoder.decode(description2);
        } catch (Base64DecoderException ignored) {
        }
        this.description = new String(decode, StandardCharsets.UTF_8);
        this.startTime = startTime2;
        this.endTime = endTime2;
    }

    public String getStreamUrl() {
        return this.streamUrl2;
    }

    public String getCatchUpId() {
        return this.catchUpId2;
    }

    public String getDescription() {
        return this.description;
    }

    public Calendar getEndTime() {
        return this.endTime;
    }

    public String getLogoUrl() {
        return this.logoUrl;
    }

    public Calendar getStartTime() {
        return this.startTime;
    }

    public String getTitle() {
        return this.catchUpId;
    }

    public String getChannelId() {
        return this.streamUrl;
    }

    public boolean isSelected() {
        return this.isSelected;
    }

    public boolean isCatchUp() {
        return this.isCatchUp;
    }

    public void setStreamUrl(String streamUrl2) {
        try {
            this.streamUrl2 = streamUrl2;
        } catch (CatchUpItemParseException e) {
        }
    }

    public void setCatchUpId(String catchUpId2) {
        try {
            this.catchUpId2 = catchUpId2;
        } catch (CatchUpItemParseException e) {
        }
    }

    public void setSelected(boolean selected) {
        try {
            this.isSelected = selected;
        } catch (CatchUpItemParseException e) {
        }
    }
}
