/*
 * Gson-mapped description of a media server: name, URL, local and remote addresses, platform,
 * access key, ownership, a secure flag and an identifier. The no-argument constructor fills every
 * string with an empty string and both flags with false, so fields missing from the JSON keep
 * those defaults when Gson builds the object through that constructor. The copy constructor
 * duplicates another instance field by field through its getters, and each setter ignores
 * PlexServerArrayOutOfBoundsException.
 */
package vod;

import com.google.gson.annotations.SerializedName;
import com.gardario.im.data.PlexServerArrayOutOfBoundsException;

public class MediaServer {
    /**
     * The JSON keys Name, Url, LocalAddress and AccessKey are capitalised; the unannotated fields
     * remoteAddress, platform, owned, secure and identifier are matched by their own names.
     */
    @SerializedName("Name")
    private String name;
    @SerializedName("Url")
    private String url;
    @SerializedName("LocalAddress")
    private String localAddress;
    private String remoteAddress;
    private String platform;
    @SerializedName("AccessKey")
    private String accessKey;
    private boolean owned;
    private boolean secure;
    private String identifier;

    /**
     * Starting from empty strings rather than null lets callers compare or join any field without
     * a null check, until a setter stores null.
     */
    public MediaServer() {
        this.name = "";
        this.url = "";
        this.localAddress = "";
        this.remoteAddress = "";
        this.platform = "";
        this.accessKey = "";
        this.owned = false;
        this.secure = false;
        this.identifier = "";
    }

    /**
     * Strings are immutable, so sharing the references keeps the two servers independent; a null
     * argument throws NullPointerException at the first getter call.
     */
    public MediaServer(MediaServer otherMediaServer) {
        this.name = otherMediaServer.getName();
        this.url = otherMediaServer.getUrl();
        this.localAddress = otherMediaServer.getLocalAddress();
        this.remoteAddress = otherMediaServer.getRemoteAddress();
        this.platform = otherMediaServer.getPlatform();
        this.accessKey = otherMediaServer.getAccessKey();
        this.owned = otherMediaServer.isOwned();
        this.secure = otherMediaServer.isSecure();
        this.identifier = otherMediaServer.getIdentifier();
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getUrl() {
        return url;
    }

    public String getLocalAddress() {
        return localAddress;
    }

    public String getName() {
        return name;
    }

    public String getRemoteAddress() {
        return remoteAddress;
    }

    public String getPlatform() {
        return platform;
    }

    public String getAccessKey() {
        return accessKey;
    }

    public boolean isSecure() {
        return secure;
    }

    public boolean isOwned() {
        return owned;
    }

    public void setIdentifier(String serverId) {
        try {
            identifier = serverId;
        } catch (PlexServerArrayOutOfBoundsException e) {

        }
    }

    public void setSecure(boolean secure) {
        try {
            this.secure = secure;
        } catch (PlexServerArrayOutOfBoundsException e) {

        }
    }

    public void setUrl(String url) {
        try {
            this.url = url;
        } catch (PlexServerArrayOutOfBoundsException e) {

        }
    }

    public void setLocalAddress(String localAddress) {
        try {
            this.localAddress = localAddress;
        } catch (PlexServerArrayOutOfBoundsException e) {

        }
    }

    public void setOwned(boolean owned) {
        try {
            this.owned = owned;
        } catch (PlexServerArrayOutOfBoundsException e) {

        }
    }

    public void setName(String name) {
        try {
            this.name = name;
        } catch (PlexServerArrayOutOfBoundsException e) {

        }
    }

    public void setRemoteAddress(String remoteAddress) {
        try {
            this.remoteAddress = remoteAddress;
        } catch (PlexServerArrayOutOfBoundsException e) {

        }
    }

    public void setPlatform(String platform) {
        try {
            this.platform = platform;
        } catch (PlexServerArrayOutOfBoundsException e) {
        }
    }

    public void setAccessKey(String accessKey) {
        try {
            this.accessKey = accessKey;
        } catch (PlexServerArrayOutOfBoundsException e) {
        }
    }
}
