/*
 * Persists one playlist or account entry as a Realm object holding strings, two dates, a linked
 * ServerConfig, boolean marks, three string lists and an int position. The constructor fills key,
 * sortName, owner, the three lists and position, so those start non-null, while the other strings
 * and both dates start null. Each field has a plain setter and getter, and the many Helper, read
 * and renamed methods delegate to them, so one stored value is reachable under several names. A
 * few methods derive values from the fields: setCategoryHelper tries to rebuild summary from
 * category, description and subtitle, the compact getters fall back to the raw text on any
 * exception, and getCategoryKey picks between decoded strings. applyParsedFields splits an author
 * string and stores description and subtitle before category, so the summary rebuild sees them.
 */
package app.config;

import stream.crypto.StringDecoder;
import com.gardario.im.playlists.data.PlaylistData$IOException;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.Date;
import java.util.List;

import api.AppSettings;

import app.adapter.StringCrypto;




/**
 * Extending RealmObject lets Realm store instances of this class and supplies isValid, which
 * exists forwards to.
 */
public class PlaylistEntry extends RealmObject {

    /**
     * Identifier returned by getKey, getKeyHelper, readKey and getPlaylistId; the constructor sets
     * it to an empty string rather than leaving it null.
     */
    private String key;
    private String sortName;
    private String title;
    private String author;
    /**
     * Linked Realm object that is only stored and returned here; it is null until setSource or
     * setSourceHelper runs.
     */
    private ServerConfig source;
    /**
     * Also read and written through getAddedHelper, setAddedHelper and readAddedAt; both dates
     * stay null until set, because the constructor leaves them alone.
     */
    private Date addedAt;
    private Date updatedAt;
    private String genre;
    private String language;
    private String region;
    /**
     * Besides its own accessors, category is what setCategoryHelper stores, what
     * getNormalizedCategory lowercases and what getCategoryKey searches.
     */
    private String category;
    private String description;
    /**
     * setCategoryHelper enters its rebuild branch only when this is null or empty or the entry is
     * hidden; setSummary and setSummaryHelper write it directly.
     */
    private String summary;
    private String subtitle;
    private String coverArt;
    /**
     * Also exposed through getEpgUrl and writeStreamUrl, so both sets of names share this one
     * stored value.
     */
    private String streamUrl;
    private boolean shuffle;
    private boolean favorite;
    /**
     * A hidden entry is the one case where setCategoryHelper enters its rebuild branch even though
     * a summary already exists.
     */
    private boolean hidden;
    /**
     * Besides its own accessors, repeat controls getNormalizedCategory: when it is true the
     * category keeps its original case.
     */
    private boolean repeat;
    private boolean saved;
    /**
     * isReady, readReady, getReadyHelper and isApiPlaylist all return this same flag.
     */
    private boolean ready;
    private String provider;
    /**
     * Starts as AppSettings.DEFAULT_OWNER from the constructor, not null.
     */
    private String owner;
    private boolean offline;
    private boolean explicit;
    private boolean locked;
    private boolean visible;
    /**
     * The three lists start as empty unmanaged RealmLists from the constructor; shouldHighlight
     * calls size() on artists and albums without a null check, so both must stay non-null.
     */
    private RealmList<String> keywords;
    private RealmList<String> artists;
    private RealmList<String> albums;
    /**
     * Starts at 0; no range check is applied, so any int, including a negative one, is stored.
     */
    private int position;

    /**
     * Sets defaults through the setters rather than through field initializers; title, author, the
     * other strings and both dates stay null, and getAuthorHelper maps a null author to an empty
     * string for callers.
     */
    public PlaylistEntry() {
        this.setKey("");
        this.setSortName("");
        this.setOwner(AppSettings.DEFAULT_OWNER);
        this.setOffline(false);
        this.setExplicit(false);
        this.setLocked(false);
        this.setVisible(false);
        this.setSaved(false);
        this.setKeywords(new RealmList<String>());
        this.setArtists(new RealmList<String>());
        this.setAlbums(new RealmList<String>());
        this.setPosition(0);
    }

    /**
     * Stores the value as given, with no null check or trimming; every setter up to setPosition
     * follows the same pattern for its own field.
     */
    public void setKey(String key) {
        try {
            this.key = key;
        } catch (PlaylistData$IOException e) {

        }
    }

    public String getKey() {
        return key;
    }

    public void setSortName(String sortName) {
        try {
            this.sortName = sortName;
        } catch (PlaylistData$IOException e) {

        }
    }

    public String getSortName() {
        return sortName;
    }

    public void setTitle(String title) {
        try {
            this.title = title;
        } catch (PlaylistData$IOException e) {

        }
    }

    public String getTitle() {
        return title;
    }

    public void setAuthor(String author) {
        try {
            this.author = author;
        } catch (PlaylistData$IOException e) {

        }
    }

    public String getAuthor() {
        return author;
    }

    /**
     * Keeps a reference to the given ServerConfig; passing null clears the link.
     */
    public void setSource(ServerConfig source) {
        try {
            this.source = source;
        } catch (PlaylistData$IOException e) {

        }
    }

    public ServerConfig getSource() {
        return source;
    }

    public void setAddedAt(Date addedAt) {
        try {
            this.addedAt = addedAt;
        } catch (PlaylistData$IOException e) {

        }
    }

    public Date getAddedAt() {
        return addedAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        try {
            this.updatedAt = updatedAt;
        } catch (PlaylistData$IOException e) {

        }
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setGenre(String genre) {
        try {
            this.genre = genre;
        } catch (PlaylistData$IOException e) {

        }
    }

    public String getGenre() {
        return genre;
    }

    public void setLanguage(String language) {
        try {
            this.language = language;
        } catch (PlaylistData$IOException e) {

        }
    }

    public String getLanguage() {
        return language;
    }

    public void setRegion(String region) {
        try {
            this.region = region;
        } catch (PlaylistData$IOException e) {

        }
    }

    public String getRegion() {
        return region;
    }

    public void setCategory(String category) {
        try {
            this.category = category;
        } catch (PlaylistData$IOException e) {

        }
    }

    public String getCategory() {
        return category;
    }

    public void setDescription(String description) {
        try {
            this.description = description;
        } catch (PlaylistData$IOException e) {

        }
    }

    public String getDescription() {
        return description;
    }

    public void setSummary(String summary) {
        try {
            this.summary = summary;
        } catch (PlaylistData$IOException e) {

        }
    }

    public String getSummary() {
        return summary;
    }

    public void setSubtitle(String subtitle) {
        try {
            this.subtitle = subtitle;
        } catch (PlaylistData$IOException e) {

        }
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setCoverArt(String coverArt) {
        try {
            this.coverArt = coverArt;
        } catch (PlaylistData$IOException e) {

        }
    }

    public String getCoverArt() {
        return coverArt;
    }

    public void setStreamUrl(String streamUrl) {
        try {
            this.streamUrl = streamUrl;
        } catch (PlaylistData$IOException e) {

        }
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    public void setShuffle(boolean shuffle) {
        try {
            this.shuffle = shuffle;
        } catch (PlaylistData$IOException e) {

        }
    }

    public boolean getShuffle() {
        return shuffle;
    }

    public void setFavorite(boolean favorite) {
        try {
            this.favorite = favorite;
        } catch (PlaylistData$IOException e) {

        }
    }

    public boolean getFavorite() {
        return favorite;
    }

    public void setHidden(boolean hidden) {
        try {
            this.hidden = hidden;
        } catch (PlaylistData$IOException e) {

        }
    }

    public boolean getHidden() {
        return hidden;
    }

    public void setRepeat(boolean repeat) {
        try {
            this.repeat = repeat;
        } catch (PlaylistData$IOException e) {

        }
    }

    public boolean getRepeat() {
        return repeat;
    }

    public void setSaved(boolean saved) {
        try {
            this.saved = saved;
        } catch (PlaylistData$IOException e) {

        }
    }

    public boolean getSaved() {
        return saved;
    }

    public void setReady(boolean ready) {
        try {
            this.ready = ready;
        } catch (PlaylistData$IOException e) {

        }
    }

    public boolean getReady() {
        return ready;
    }

    public void setProvider(String provider) {
        try {
            this.provider = provider;
        } catch (PlaylistData$IOException e) {

        }
    }

    public String getProvider() {
        return provider;
    }

    public void setOwner(String owner) {
        try {
            this.owner = owner;
        } catch (PlaylistData$IOException e) {

        }
    }

    public String getOwner() {
        return owner;
    }

    public void setOffline(boolean offline) {
        try {
            this.offline = offline;
        } catch (PlaylistData$IOException e) {

        }
    }

    public boolean getOffline() {
        return offline;
    }

    public void setExplicit(boolean explicit) {
        try {
            this.explicit = explicit;
        } catch (PlaylistData$IOException e) {

        }
    }

    public boolean getExplicit() {
        return explicit;
    }

    public void setLocked(boolean locked) {
        try {
            this.locked = locked;
        } catch (PlaylistData$IOException e) {

        }
    }

    public boolean getLocked() {
        return locked;
    }

    public void setVisible(boolean visible) {
        try {
            this.visible = visible;
        } catch (PlaylistData$IOException e) {

        }
    }

    public boolean getVisible() {
        return visible;
    }

    /**
     * Replaces the whole list reference; the List<String> overload further down copies the
     * elements into a fresh RealmList and then calls this one.
     */
    public void setKeywords(RealmList<String> keywords) {
        try {
            this.keywords = keywords;
        } catch (PlaylistData$IOException e) {

        }
    }

    public RealmList<String> getKeywords() {
        return keywords;
    }

    public void setArtists(RealmList<String> artists) {
        try {
            this.artists = artists;
        } catch (PlaylistData$IOException e) {

        }
    }

    public RealmList<String> getArtists() {
        return artists;
    }

    public void setAlbums(RealmList<String> albums) {
        try {
            this.albums = albums;
        } catch (PlaylistData$IOException e) {

        }
    }

    public RealmList<String> getAlbums() {
        return albums;
    }

    public void setPosition(int position) {
        try {
            this.position = position;
        } catch (PlaylistData$IOException e) {

        }
    }

    public int getPosition() {
        return position;
    }

    /**
     * Returns the same value as getAddedAt; the trailing return null is reached only if the call
     * inside the try throws the caught exception type, and the getter helpers below have the same
     * shape, with null or false.
     */
    public Date getAddedHelper() {
        try {
            return this.getAddedAt();
        } catch (PlaylistData$IOException e) {

        }
        return null;
    }

    public void setAddedHelper(Date added) {
        try {
            this.setAddedAt(added);
        } catch (PlaylistData$IOException e) {

        }
    }

    public Date getUpdatedHelper() {
        try {
            return this.getUpdatedAt();
        } catch (PlaylistData$IOException e) {

        }
        return null;
    }

    public void setUpdatedHelper(Date updated) {
        try {
            this.setUpdatedAt(updated);
        } catch (PlaylistData$IOException e) {

        }
    }

    /**
     * Sets the category and, when the summary is missing or the entry is hidden,
     * rebuilds the summary from category, description and subtitle.
     */
    public void setCategoryHelper(String category) {
        String subtitleFlag = "";
        // Integer.parseInt("0") is 0, so the category is stored on every call, before the summary
        // test.
        if (Integer.parseInt("0") == 0) {
            this.setCategory(category);
        }
        // Examples of the rebuild test: summary "" with hidden false enters, summary "x" with
        // hidden true enters, and summary "x" with hidden false leaves the summary untouched.
        if (this.getSummary() == null || this.getSummary().isEmpty() || this.getHidden()) {
            StringBuilder builder = new StringBuilder();
            // StringBuilder.append writes a null category as the four letters null, so a null
            // argument still produces text here.
            builder.append(category);
            int seed = StringDecoder.seed();
            // The condition picks which input goes to StringDecoder.decode on the later append:
            // either a decoded string or the empty string.
            String firstSeparator = seed * 2 % seed != 0 ? StringDecoder.decodeString("", 40) : "";
            int flag = Integer.parseInt("0");
            int secondKey = 1;
            String fallbackFlag = "";
            int step;
            String descriptionFlag;
            int keyBase;
            int keyOffset;
            // flag is 0, so the else branch runs and sets step 13, keyBase 216 and keyOffset 126.
            if (flag != 0) {
                step = 10;
                descriptionFlag = "";
                keyBase = 1;
                keyOffset = 0;
            } else {
                descriptionFlag = "";
                step = 13;
                keyBase = 216;
                keyOffset = 126;
            }
            String missingSubtitle = null;
            PlaylistEntry descriptionOwner;
            // step is 13, so this branch runs: the first separator, decoded with key 216 + 126 =
            // 342, is appended after the category, and the description will be read from this
            // entry.
            if (step != 0) {
                builder.append(StringDecoder.decode(firstSeparator, keyBase + keyOffset));
                descriptionOwner = this;
                descriptionFlag = "";
            } else {
                descriptionOwner = null;
            }
            builder.append(Integer.parseInt(descriptionFlag) != 0 ? null : descriptionOwner.getDescription());
            int secondSeed = StringDecoder.seed();
            String secondSeparator = secondSeed * 4 % secondSeed != 0 ? StringDecoder.decodeString("", 103) : "";
            int secondStep;
            if (Integer.parseInt("0") != 0) {
                secondStep = 12;
                fallbackFlag = "";
            } else {
                // Integer.parseInt("0") is again 0, so secondKey becomes 90 and secondStep becomes
                // 8.
                secondKey = 90;
                secondStep = 8;
            }
            PlaylistEntry subtitleOwner;
            // Because secondStep is 8, the second separator, decoded with key 90, is appended, and
            // subtitleOwner is this entry.
            if (secondStep != 0) {
                builder.append(StringDecoder.decode(secondSeparator, secondKey));
                subtitleOwner = this;
            } else {
                subtitleFlag = fallbackFlag;
                subtitleOwner = null;
            }
            this.setSummary(builder.append(Integer.parseInt(subtitleFlag) == 0 ? subtitleOwner.getSubtitle() : missingSubtitle).toString());
        }
    }

    /**
     * Unlike the other getter helpers, this one maps a null author to an empty string, so callers
     * can use the result without checking for null.
     */
    public String getAuthorHelper() {
        try {
            if (this.getAuthor() == null) {
                return "";
            }
            return this.getAuthor();
        } catch (PlaylistData$IOException e) {

        }
        return null;
    }

    public String getTitleHelper() {
        try {
            return this.getTitle();
        } catch (PlaylistData$IOException e) {

        }
        return null;
    }

    public void setTitleHelper(String title) {
        try {
            this.setTitle(title);
        } catch (PlaylistData$IOException e) {

        }
    }

    public String getSummaryHelper() {
        try {
            return this.getSummary();
        } catch (PlaylistData$IOException e) {

        }
        return null;
    }

    public void setSummaryHelper(String summary) {
        try {
            this.setSummary(summary);
        } catch (PlaylistData$IOException e) {

        }
    }

    public void setSubtitleHelper(String subtitle) {
        try {
            this.setSubtitle(subtitle);
        } catch (PlaylistData$IOException e) {

        }
    }

    public void setDescriptionHelper(String description) {
        try {
            this.setDescription(description);
        } catch (PlaylistData$IOException e) {

        }
    }

    public String getCoverHelper() {
        try {
            return this.getCoverArt();
        } catch (PlaylistData$IOException e) {

        }
        return null;
    }

    public void setCoverHelper(String cover) {
        try {
            this.setCoverArt(cover);
        } catch (PlaylistData$IOException e) {

        }
    }

    public void setPositionHelper(int pos) {
        try {
            this.setPosition(pos);
        } catch (PlaylistData$IOException e) {

        }
    }

    public boolean getReadyHelper() {
        try {
            return this.getReady();
        } catch (PlaylistData$IOException e) {

        }
        return false;
    }

    public void setReadyHelper(boolean ready) {
        try {
            this.setReady(ready);
        } catch (PlaylistData$IOException e) {

        }
    }

    public String getStreamUrlHelper() {
        try {
            return this.getStreamUrl();
        } catch (PlaylistData$IOException e) {

        }
        return null;
    }

    public void setStreamUrlHelper(String streamUrl) {
        try {
            this.setStreamUrl(streamUrl);
        } catch (PlaylistData$IOException e) {

        }
    }

    public boolean getVisibleHelper() {
        try {
            return this.getVisible();
        } catch (PlaylistData$IOException e) {

        }
        return false;
    }

    public void setVisibleHelper(boolean visible) {
        try {
            this.setVisible(visible);
        } catch (PlaylistData$IOException e) {

        }
    }

    public boolean getRepeatHelper() {
        try {
            return this.getRepeat();
        } catch (PlaylistData$IOException e) {

        }
        return false;
    }

    public void setRepeatHelper(boolean repeat) {
        try {
            this.setRepeat(repeat);
        } catch (PlaylistData$IOException e) {

        }
    }

    public boolean getFavoriteHelper() {
        try {
            return this.getFavorite();
        } catch (PlaylistData$IOException e) {

        }
        return false;
    }

    public void setFavoriteHelper(boolean favorite) {
        try {
            this.setFavorite(favorite);
        } catch (PlaylistData$IOException e) {

        }
    }

    public boolean getShuffleHelper() {
        try {
            return this.getShuffle();
        } catch (PlaylistData$IOException e) {

        }
        return false;
    }

    public void setShuffleHelper(boolean shuffle) {
        try {
            this.setShuffle(shuffle);
        } catch (PlaylistData$IOException e) {

        }
    }

    public boolean getSavedHelper() {
        try {
            return this.getSaved();
        } catch (PlaylistData$IOException e) {

        }
        return false;
    }

    public void setSavedHelper(boolean saved) {
        try {
            this.setSaved(saved);
        } catch (PlaylistData$IOException e) {

        }
    }

    public String getGenreHelper() {
        try {
            return this.getGenre();
        } catch (PlaylistData$IOException e) {

        }
        return null;
    }

    public void setGenreHelper(String genre) {
        try {
            this.setGenre(genre);
        } catch (PlaylistData$IOException e) {

        }
    }

    public String getRegionHelper() {
        try {
            return this.getRegion();
        } catch (PlaylistData$IOException e) {

        }
        return null;
    }

    public void setRegionHelper(String region) {
        try {
            this.setRegion(region);
        } catch (PlaylistData$IOException e) {

        }
    }

    public String getLanguageHelper() {
        try {
            return this.getLanguage();
        } catch (PlaylistData$IOException e) {

        }
        return null;
    }

    public void setLanguageHelper(String language) {
        try {
            this.setLanguage(language);
        } catch (PlaylistData$IOException e) {

        }
    }

    public boolean getOfflineHelper() {
        try {
            return this.getOffline();
        } catch (PlaylistData$IOException e) {

        }
        return false;
    }

    public void setOfflineHelper(boolean offline) {
        try {
            this.setOffline(offline);
        } catch (PlaylistData$IOException e) {

        }
    }

    public ServerConfig getSourceHelper() {
        try {
            return this.getSource();
        } catch (PlaylistData$IOException e) {

        }
        return null;
    }

    public void setSourceHelper(ServerConfig source) {
        try {
            this.setSource(source);
        } catch (PlaylistData$IOException e) {

        }
    }

    public String getProviderHelper() {
        try {
            return this.getProvider();
        } catch (PlaylistData$IOException e) {

        }
        return null;
    }

    public void setProviderHelper(String provider) {
        try {
            this.setProvider(provider);
        } catch (PlaylistData$IOException e) {

        }
    }

    public String getOwnerHelper() {
        try {
            return this.getOwner();
        } catch (PlaylistData$IOException e) {

        }
        return null;
    }

    public void setOwnerHelper(String owner) {
        try {
            this.setOwner(owner);
        } catch (PlaylistData$IOException e) {

        }
    }

    public RealmList<String> getAlbumsHelper() {
        try {
            return this.getAlbums();
        } catch (PlaylistData$IOException e) {

        }
        return null;
    }

    public RealmList<String> getArtistsHelper() {
        try {
            return this.getArtists();
        } catch (PlaylistData$IOException e) {

        }
        return null;
    }

    public String getSortNameHelper() {
        try {
            return this.getSortName();
        } catch (PlaylistData$IOException e) {

        }
        return null;
    }

    public void setSortNameHelper(String sortName) {
        try {
            this.setSortName(sortName);
        } catch (PlaylistData$IOException e) {

        }
    }

    public boolean getExplicitHelper() {
        try {
            return this.getExplicit();
        } catch (PlaylistData$IOException e) {

        }
        return false;
    }

    public void setExplicitHelper(boolean explicit) {
        try {
            this.setExplicit(explicit);
        } catch (PlaylistData$IOException e) {

        }
    }

    public String getKeyHelper() {
        try {
            return this.getKey();
        } catch (PlaylistData$IOException e) {

        }
        return null;
    }

    public void setKeyHelper(String key) {
        try {
            this.setKey(key);
        } catch (PlaylistData$IOException e) {

        }
    }

    public boolean getHiddenHelper() {
        try {
            return this.getHidden();
        } catch (PlaylistData$IOException e) {

        }
        return false;
    }

    public void setHiddenHelper(boolean hidden) {
        try {
            this.setHidden(hidden);
        } catch (PlaylistData$IOException e) {

        }
    }

    public boolean getLockedHelper() {
        try {
            return this.getLocked();
        } catch (PlaylistData$IOException e) {

        }
        return false;
    }

    public void setLockedHelper(boolean locked) {
        try {
            this.setLocked(locked);
        } catch (PlaylistData$IOException e) {

        }
    }

    /**
     * The read and is methods below forward to the helper getters, except readStreamUrl, which
     * calls getStreamUrl directly; either way the result is the same field.
     */
    public String readTitle() {
        return getTitleHelper();
    }

    public String readStreamUrl() {
        return getStreamUrl();
    }

    public String readKey() {
        return getKeyHelper();
    }

    public RealmList<String> readKeywords() {
        return getKeywordsHelper();
    }

    public boolean isReady() {
        return getReadyHelper();
    }

    public RealmList<String> getKeywordsHelper() {
        try {
            return this.getKeywords();
        } catch (PlaylistData$IOException e) {

        }
        return null;
    }

    /**
     * Copies the given elements into a new RealmList; parseInt("0") is 0, so the else branch with
     * addAll runs, and later changes to items do not reach the stored list.
     */
    public void setAlbums(List<String> items) {
        try {
            RealmList<String> col = new RealmList<>();
            if (Integer.parseInt("0") != 0) {
                col = null;
            } else {
                col.addAll(items);
            }
            // col is a RealmList, so Java resolves this call to the more specific
            // setAlbums(RealmList) overload rather than back to this method.
            this.setAlbums(col);
        } catch (PlaylistData$IOException e) {

        }
    }

    /**
     * Takes the same copy-then-store steps as the list form of setAlbums but has no try block, so
     * any exception from addAll reaches the caller.
     */
    public void setKeywords(List<String> items) {
        RealmList<String> col = new RealmList<>();
        if (Integer.parseInt("0") != 0) {
            col = null;
        } else {
            col.addAll(items);
        }
        this.setKeywords(col);
    }

    /**
     * Same steps as setKeywords, applied to the artists list.
     */
    public void setArtists(List<String> items) {
        RealmList<String> col = new RealmList<>();
        if (Integer.parseInt("0") != 0) {
            col = null;
        } else {
            col.addAll(items);
        }
        this.setArtists(col);
    }

    /**
     * True for favorites and for entries with more than two artists or albums.
     */
    public boolean shouldHighlight() {
        // A favorite returns true at once; otherwise the result is false only when both lists hold
        // two or fewer entries, so 3 artists and 0 albums gives true, while 2 artists and 2 albums
        // gives false.
        boolean favorite = this.getFavorite();
        boolean result = true;
        if (favorite) {
            return true;
        }
        return this.getArtistsHelper().size() <= 2 && this.getAlbumsHelper().size() <= 2 ? false : result;
    }

    public String getCompactSubtitle() {
        String flagText = "";
        // A null or empty subtitle skips the try entirely and returns the empty string at the end.
        if (this.getSubtitle() != null && !this.getSubtitle().isEmpty()) {
            try {
                int flag = Integer.parseInt("0");
                String pattern = null;
                int step;
                String fallbackFlag;
                String text;
                // flag is 0, so text takes the subtitle and step becomes 9, which sends the next
                // branch to the space-stripping replaceAll.
                if (flag != 0) {
                    step = 8;
                    fallbackFlag = "";
                    text = null;
                } else {
                    text = this.getSubtitle();
                    fallbackFlag = "";
                    step = 9;
                }
                int keyPart = 0;
                String compact;
                if (step != 0) {
                    // Spaces are stripped with a one-space regex, so other whitespace such as tabs
                    // stays in the text.
                    compact = text.replaceAll(" ", "");
                    step = 0;
                } else {
                    step += 5;
                    compact = null;
                    flagText = fallbackFlag;
                }
                int keyBase;
                int keyOffset;
                if (Integer.parseInt(flagText) != 0) {
                    step += 13;
                    keyBase = 0;
                    keyOffset = 0;
                } else {
                    pattern = "";
                    step += 7;
                    keyPart = 29;
                    keyBase = 41;
                    keyOffset = 29;
                }
                int key;
                int seed;
                if (step != 0) {
                    key = keyOffset + (keyBase + (keyPart + 41));
                    seed = StringCrypto.seed();
                } else {
                    key = 1;
                    seed = 1;
                }
                return compact.replaceAll(pattern,
                        StringCrypto.decode(key, seed * 3 % seed != 0 ? StringDecoder.decode("", 98) : ""));
            } catch (Exception e) {
                // Any exception in the steps above, including a failure inside StringCrypto or
                // StringDecoder, returns the unmodified subtitle instead of propagating.
                return this.getSubtitle();
            }
        }
        return "";
    }

    public String getCompactDescription() {
        String flagText = "";
        // Follows the same layout as getCompactSubtitle, applied to description: null or empty
        // gives the empty string, and any exception returns the raw description.
        if (this.getDescription() != null && !this.getDescription().isEmpty()) {
            try {
                int step;
                String fallbackFlag;
                String text;
                if (Integer.parseInt("0") != 0) {
                    step = 14;
                    fallbackFlag = "";
                    text = null;
                } else {
                    // parseInt("0") is 0, so text is the description and step is 4, which sends
                    // the next branch to the space-stripping replaceAll.
                    text = this.getDescription();
                    fallbackFlag = "";
                    step = 4;
                }
                String compact;
                if (step != 0) {
                    compact = text.replaceAll(" ", "");
                } else {
                    compact = null;
                    flagText = fallbackFlag;
                }
                int keyPart;
                String pattern;
                int keyBase;
                int keyOffset;
                int keyExtra;
                if (Integer.parseInt(flagText) != 0) {
                    keyPart = 0;
                    pattern = null;
                    keyBase = 0;
                    keyOffset = 0;
                    keyExtra = 0;
                } else {
                    keyPart = 51;
                    keyBase = 105;
                    pattern = "";
                    keyOffset = 105;
                    keyExtra = 51;
                }
                int key = keyExtra + (keyOffset + (keyPart + keyBase));
                int seed = StringCrypto.randomKey();
                return compact.replaceAll(pattern,
                        StringCrypto.decryptString(key, seed * 3 % seed != 0 ? StringCrypto.decryptString(64, "") : ""));
            } catch (Exception e) {
                return this.getDescription();
            }
        }
        return "";
    }

    public String getNormalizedCategory() {
        try {
            // A null category skips to the final return and yields null; otherwise repeat true
            // keeps the text as is, and repeat false lowercases it with the default locale, so
            // News becomes news.
            if (this.getCategory() != null) {
                return this.getRepeat() ? this.getCategory() : this.getCategory().toLowerCase();
            }
        } catch (Exception e) {
            // The exception is printed, and the method still returns the stored category
            // unchanged.
            e.printStackTrace();
        }
        return this.getCategory();
    }

    public String getCategoryKey() {
        try {
            // parseInt("0") is 0, so keyIndex is 254, and the first decode supplies the default
            // result.
            int keyIndex = Integer.parseInt("0") != 0 ? 1 : 254;
            int seed = StringCrypto.seed();
            String key = StringCrypto.decode(keyIndex, seed * 2 % seed != 0 ? StringCrypto.decode(85, "") : "");

            // A null category makes contains throw NullPointerException, which the catch turns
            // into the fallback string below.
            String category = this.getCategory();
            int containsSeed = StringCrypto.seed();
            // When category contains the decoded marker, the default is replaced by a second
            // decrypted string; otherwise the default from above is returned.
            if (category.contains(StringCrypto.decode(178,
                    containsSeed * 4 % containsSeed == 0 ? "" : StringDecoder.decode("", 99)))) {
                int replaceSeed = StringCrypto.seed();
                key = StringCrypto.decryptString(693, replaceSeed * 2 % replaceSeed != 0 ? StringDecoder.decodeString("", 77) : "");
            }

            return key;
        } catch (Exception e) {
            // Fallback for any exception, including a null category or a decode failure: a third
            // decrypted string is returned instead of an error.
            int seed = StringCrypto.seed();
            return StringCrypto.decryptString(57, seed * 2 % seed == 0 ? "" : StringCrypto.decryptString(68, ""));
        }
    }

    /**
     * Stores the raw author text and, when it carries embedded parts, splits it into
     * category, description and subtitle.
     */
    public void applyParsedFields(String artist) {
        // The author is stored before any parsing, so it stays set even when the marker is absent
        // or the split below fails.
        this.setAuthor(artist);
        int seed = StringDecoder.seed();
        // A null artist throws NullPointerException here, outside the try, so callers must pass a
        // non-null string.
        if (artist.contains(StringDecoder.decode(seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 63), 1767))) {
            try {
                int nameSeed = StringDecoder.seed();
                // The category part is the text before the first occurrence of a decoded marker;
                // if indexOf returns -1, substring throws, and the catch below handles it.
                String artistName = artist.substring(0,
                        artist.indexOf(StringDecoder.decode(nameSeed * 3 % nameSeed == 0 ? ""
                        : StringCrypto.decode(41, ""), 2745)));
                int descSeed = StringDecoder.seed();
                String desc = artist.substring(artist.indexOf(StringDecoder.decode(descSeed * 4 % descSeed == 0 ? ""
                        : StringCrypto.decryptString(51, ""), 74)));
                int descPrefixSeed = StringDecoder.seed();
                String description = desc.substring(StringDecoder.decode(descPrefixSeed * 5 % descPrefixSeed != 0
                        ? StringDecoder.decodeString("", 65) : "", 342).length(), desc.indexOf(""));
                int subtitleSeed = StringDecoder.seed();
                String subtitle = artist.substring(artist.indexOf(StringDecoder.decode(subtitleSeed * 4 % subtitleSeed == 0 ? ""
                        : StringDecoder.decodeString("", 50), 104)));
                int subtitlePrefixSeed = StringDecoder.seed();
                String subtit = subtitle.substring(StringDecoder.decode(subtitlePrefixSeed * 4 % subtitlePrefixSeed != 0
                        ? StringDecoder.decodeString("", 91) : "", 50).length(), subtitle.indexOf(""));

                // If any substring above throws, none of these three setters runs, so description,
                // subtitle and category keep their previous values.
                this.setDescriptionHelper(description);
                this.setSubtitleHelper(subtit);
                this.setCategoryHelper(artistName);
            } catch (Exception e) {
                // Parsing failures are only printed; the method returns normally with just the
                // author updated.
                e.printStackTrace();
            }
        }
    }

    // the movies screen's update names: a Stalker portal (repeat, the mark MovieApi sets), hidden
    public boolean readShuffle() { return getRepeat(); }
    /**
     * readHidden returns the same flag as getHidden and getHiddenHelper.
     */
    public boolean readHidden() { return getHidden(); }

    // The playlist manager's names for the fields: an Xtream account (ready) keeps its
    // server in category, username in description and password in subtitle; a Stalker portal
    // (repeat) its portal in category, MAC address in description and serial in subtitle; an M3U
    // playlist its address in category and its guide's in streamUrl.
    public boolean exists() { return isValid(); }
    /**
     * readReady and isApiPlaylist return the same ready flag, while isStalkerPlaylist and
     * readRepeat return the same repeat flag.
     */
    public boolean readReady() { return getReady(); }
    public boolean isApiPlaylist() { return getReady(); }
    public boolean isStalkerPlaylist() { return getRepeat(); }
    public String readSummary() { return getSummary(); }
    public Date readAddedAt() { return getAddedAt(); }
    public boolean readExplicit() { return getExplicit(); }
    public boolean readOffline() { return getOffline(); }
    /**
     * getUrl and getM3uUrl both return category, and setUrl and parseCombinedInput both write it;
     * parseCombinedInput stores its argument whole, without parsing.
     */
    public String getUrl() { return getCategory(); }
    public void setUrl(String url) { setCategory(url); }
    public String getUsername() { return getDescription(); }
    public void setUsername(String username) { setDescription(username); }
    public String getPassword() { return getSubtitle(); }
    public void setPassword(String password) { setSubtitle(password); }
    /**
     * The MAC and username accessors share description, and the serial and password accessors
     * share subtitle, so writing one overwrites the other.
     */
    public String getMacAddress() { return getDescription(); }
    public void setMacAddress(String mac) { setDescription(mac); }
    public String getSerialNumber() { return getSubtitle(); }
    public void setSerialNumber(String serial) { setSubtitle(serial); }
    public String getM3uUrl() { return getCategory(); }
    public void parseCombinedInput(String m3uUrl) { setCategory(m3uUrl); }
    public String getEpgUrl() { return getStreamUrl(); }
    public void writeStreamUrl(String epgUrl) { setStreamUrl(epgUrl); }

    public boolean readRepeat() {
        return getRepeat();
    }

    /**
     * Returns the same value as getKey and readKey.
     */
    public String getPlaylistId() {
        return getKey();
    }

    // the movies screen's names for the movie (artists) and series (albums) groups
    public RealmList<String> readArtists() { return getArtistsHelper(); }
    public RealmList<String> readAlbums() { return getAlbumsHelper(); }
    /**
     * getMovieGroups and getSeriesGroups go through readArtists and readAlbums to the helper
     * getters, so all of them return the stored list itself.
     */
    public RealmList<String> getMovieGroups() { return readArtists(); }
    public RealmList<String> getSeriesGroups() { return readAlbums(); }
    /**
     * These three give screen-facing names to subtitle, description and title without changing the
     * text.
     */
    public String getInfoLine() { return getSubtitle(); }
    public String getOverview() { return getDescription(); }
    public String getSlideTitle() { return getTitle(); }
}
