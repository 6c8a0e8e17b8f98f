/*
 * Reads an M3U playlist file line by line and stores its channels in Realm. An #EXTINF line starts
 * or updates a pending ChannelItem, #KODIPROP lines add license and header properties to it, and
 * the next plain line is taken as its stream URL, which completes the item. Finished items are
 * written in batches; each batch first copies user state from stored rows with the same headline
 * so that it is kept. parsePlaylist is the only entry point: it also runs an app-signature check
 * that picks the channel-key mode and decides whether the real count or 0 is returned. The epgUrl,
 * groups and channelKeys fields build up across calls and are read afterwards through the getters.
 */
package com.gardario.im.playlists.parsers;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

import app.concurrent.AppVariant;
import app.concurrent.RealmConfigHelper;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import logging.AppLog;

import playlist.PlaylistFiles;
import playlist.PlaylistReader;
import stream.crypto.StringDecoder;

import vod.ChannelItem;

@SuppressWarnings("RegExpSimplifiable")
public class M3UParser {

    public class ParsingException extends RuntimeException {
    }

    /**
     * Regular expression to found #EXTINF channel params
     */
    private static final Pattern extInfPattern = Pattern.compile(".*#EXTINF:(.+?) .*", Pattern.CASE_INSENSITIVE);
    private static final Pattern logoPattern = Pattern.compile("", Pattern.CASE_INSENSITIVE);
    private static final Pattern tvgIdPattern = Pattern.compile("", Pattern.CASE_INSENSITIVE);
    private static final Pattern tvgNamePattern = Pattern.compile("", Pattern.CASE_INSENSITIVE);
    /**
     * The whole line must match, so the greedy leading .* makes the last tvg-shift attribute win;
     * for tvg-shift="2" group 1 is "2", and for tvg-shift="" it is empty.
     */
    private static final Pattern tvgShiftPattern = Pattern.compile(".*tvg-shift=\"(.?|.+?)\".*", Pattern.CASE_INSENSITIVE);
    /**
     * For group-title="News" group 1 is News; a line without the attribute yields "" through
     * matchGroup.
     */
    private static final Pattern groupTitlePattern = Pattern.compile(".*group-title=\"(.?|.+?)\".*", Pattern.CASE_INSENSITIVE);
    /**
     * Captures everything after the equals sign up to the end of the line, e.g. "clearkey" from
     * #KODIPROP:inputstream.adaptive.license_type=clearkey.
     */
    private static final Pattern licenseTypePattern = Pattern.compile(".*inputstream.adaptive.license_type=(.*)", Pattern.CASE_INSENSITIVE);
    private static final Pattern licenseKeyPattern = Pattern.compile(".*inputstream.adaptive.license_key=(.*)", Pattern.CASE_INSENSITIVE);
    /**
     * Matches only when the named header comes first after stream_headers=; the origin, referer
     * and user-agent patterns each need their own line.
     */
    private static final Pattern originHeaderPattern = Pattern.compile(".*inputstream.adaptive.stream_headers=origin=(.*)", Pattern.CASE_INSENSITIVE);
    private static final Pattern refererHeaderPattern = Pattern.compile(".*inputstream.adaptive.stream_headers=referer=(.*)", Pattern.CASE_INSENSITIVE);
    private static final Pattern userAgentHeaderPattern = Pattern.compile(".*inputstream.adaptive.stream_headers=user-agent=(.*)", Pattern.CASE_INSENSITIVE);
    private static final Pattern epgUrlPattern = Pattern.compile("", Pattern.CASE_INSENSITIVE);
    private static final Pattern groupNamePattern = Pattern.compile("", Pattern.CASE_INSENSITIVE);
    private static final Pattern radioPattern = Pattern.compile(".*radio=\"(.?|.+?)\".*", Pattern.CASE_INSENSITIVE);
    private static final Pattern radioLogoPattern = Pattern.compile("", Pattern.CASE_INSENSITIVE);

    /**
     * Application context.
     */
    private final Context context;

    /**
     * Overwritten by every line routed to parseEpgUrl, and set to null when that line has no
     * match.
     */
    private String epgUrl = null;
    /**
     * Kept free of duplicates by addGroup, in first-seen order; it is never cleared, so a second
     * parse on the same instance adds to the first.
     */
    private final List<String> groups = new ArrayList<String>();
    /**
     * Gets one entry per accepted channel and may hold duplicates; like groups, it is never
     * cleared.
     */
    private List<String> channelKeys = new ArrayList<String>();
    /**
     * Static, so all parser instances share it; each parsePlaylist call sets it again before
     * reading any lines.
     */
    private static boolean useNameKey;

    /**
     * Create new instance of parser class for given context.
     *
     * @param context Application context
     */
    public M3UParser(Context context) {
        this.context = context;
    }

    /**
     * Returns group 1 when the whole line matches, "" when it does not, and null only if a
     * ParseFailure is thrown; callers call isEmpty on the result straight away.
     */
    private String matchGroup(String line, Pattern pattern) {
        try {
            Matcher matcher = pattern.matcher(line);
            if (matcher.matches()) {
                return matcher.group(1);
            }
            return "";
        } catch (ParseFailure ignored) {
        }
        return null;
    }

    /**
     * Creates the item when a #KODIPROP line comes before any #EXTINF, so those properties are
     * kept for the channel that follows; only non-empty captures overwrite fields.
     */
    private ChannelItem parseLicenseProps(String line, ChannelItem channelItem) {
        if (channelItem == null) channelItem = new ChannelItem();
        String licenseType = matchGroup(line, licenseTypePattern);
        String licenseKey = matchGroup(line, licenseKeyPattern);
        String userAgent = matchGroup(line, userAgentHeaderPattern);
        String referer = matchGroup(line, refererHeaderPattern);
        String origin = matchGroup(line, originHeaderPattern);

        // The license type is stored through setIconUrl, the key through f5, user-agent through
        // setCoverUrl, referer through setMimeType and origin through setFeedUrl; readers of those
        // fields must use the same mapping.
        if (!licenseType.isEmpty()) {
            channelItem.setIconUrl(licenseType);
        }
        if (!licenseKey.isEmpty()) {
            channelItem.f5(licenseKey);
        }
        if (!userAgent.isEmpty()) {
            channelItem.setCoverUrl(userAgent);
        }
        if (!referer.isEmpty()) {
            channelItem.setMimeType(referer);
        }
        if (!origin.isEmpty()) {
            channelItem.setFeedUrl(origin);
        }
        return channelItem;
    }

    private String parseEpgUrl(String line) {
        String url = matchGroup(line, epgUrlPattern);
        return url.isEmpty() ? null : url;
    }

    /**
     * Parse information about channel.
     *
     * @param line Line to parse
     *
     * @return Parsed channel item
     */
    private ChannelItem parseChannelInfo(String line, ChannelItem channelItem, boolean removeLogo) {
        // Reuses an item already started by #KODIPROP lines; key, logo, link and description are
        // always overwritten, with "" when their attribute is missing.
        if (channelItem == null) channelItem = new ChannelItem();
        String key = matchGroup(line, tvgIdPattern);
        String logo = matchGroup(line, logoPattern);
        String displayName = matchGroup(line, tvgNamePattern);
        String group = matchGroup(line, groupTitlePattern);

        channelItem.setKey(key);
        channelItem.H5(logo);

        // The logo is first set and then cleared, so removeLogo leaves every item parsed in this
        // call without a logo.
        if (removeLogo)
            channelItem.H5("");

        channelItem.setLink(displayName);
        channelItem.setDescription(group);
        return channelItem;
    }

    /**
     * Parse information about channel group.
     *
     * @param line Line to parse
     *
     * @return Channel group name
     */
    private String parseGroupName(String line) {
        String group = matchGroup(line, groupNamePattern);
        return group.isEmpty() ? "" : group;
    }

    /**
     * parsePlaylist compares this value with the hashCode of the first signing certificate, and a
     * mismatch makes it return 0.
     */
    private int expectedSignatureHash() {
        return -1368056599;
    }

    private Context getContext() {
        return context;
    }

    /**
     * Case-sensitive substring test anywhere in the line, unlike the case-insensitive attribute
     * patterns.
     */
    private boolean isExtInf(String line) {
        try {
            if (line.contains("#" + "EXTINF" + ":")) return true;
        } catch (ParseFailure ignored) {
        }
        return false;
    }

    private boolean isKodiProp(String line) {
        try {
            if (line.contains("#" + "KODIPROP" + ":")) return true;
        } catch (ParseFailure ignored) {
        }
        return false;
    }

    /**
     * Runs inside the batch transaction: for each new item it finds a stored ChannelItem with the
     * same headline and copies attachments, count, hidden, starred, timestamp, pinned and
     * published date onto it, so insertOrUpdate replaces the row without losing that user state.
     */
    private static void mergeChannelsInTransaction(List channels, Realm realm) {
        try {
            for (Object channel : channels) {
                ChannelItem ch = ((ChannelItem) channel);
                final ChannelItem channelItem = (ChannelItem) realm.where(ChannelItem.class)
                        .equalTo("headline", ch.getHeadline())
                        .findFirst();

                if (channelItem != null) {

                    ch.setAttachments(channelItem.getAttachmentsOrEmpty());

                    ch.setCount(channelItem.getCount());
                    ch.setHidden(channelItem.isHidden());

                    ch.setStarred(channelItem.isStarred());
                    ch.setTimestamp(channelItem.getTimestamp());
                    ch.setPinned(channelItem.isPinned());
                    ch.setPublishedDate(channelItem.getPublishedDate());
                }
            }
            realm.insertOrUpdate(channels);
        } catch (ParseFailure ignored) {
        }
    }

    /**
     * Same merge as mergeChannelsInTransaction but with no catch; used only for the last batch, so
     * a failure there reaches parsePlaylist's outer handler.
     */
    private static void mergeChannels(List channels, Realm realm) {
        for (Object channel : channels) {
            ChannelItem ch = ((ChannelItem) channel);
            final ChannelItem channelItem = (ChannelItem) realm.where(ChannelItem.class)
                    .equalTo("headline", ch.getHeadline())
                    .findFirst();

            if (channelItem != null) {

                ch.setAttachments(channelItem.getAttachmentsOrEmpty());

                ch.setCount(channelItem.getCount());
                ch.setHidden(channelItem.isHidden());

                ch.setStarred(channelItem.isStarred());
                ch.setTimestamp(channelItem.getTimestamp());
                ch.setPinned(channelItem.isPinned());
                ch.setPublishedDate(channelItem.getPublishedDate());
            }
        }
        realm.insertOrUpdate(channels);
    }

    private void setUseNameKey(boolean useName) {
        this.useNameKey = useName;
    }

    /**
     * This method will add group if group not already in list;
     *
     * @param group Group name.
     */
    public void addGroup(String group) {
        if (!groups.contains(group)) {
            groups.add(group);
        }
    }

    /**
     * Get EPG URL.
     *
     * @return EPG URL string or null if there is no url.
     */
    public String getEpgUrl() {
        return epgUrl;
    }

    /**
     * Get groups.
     *
     * @return Groups list.
     */
    public List<String> getGroups() {
        return groups;
    }

    public List<String> getChannelKeys() {
        return this.channelKeys;
    }

    @SuppressWarnings("StatementWithEmptyBody")
    public int parsePlaylist(final String genre, final File file, final boolean calcKey, final boolean removeLogo) {
        // Below Android P the signatures are read with GET_SIGNATURES through a reflective invoke
        // and compared byte for byte with an expected value; useNameKey becomes true when none
        // match or when any step throws.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            try {
                Context context = getContext();
                PackageManager packageManager = context.getPackageManager();
                // The package info is fetched through a reflective call on the resolved method
                Method invoker = Method.class.getMethod(StringDecoder.decode("", 196), Object.class, Object[].class);
                Class packageManagerClass = packageManager.getClass();
                Method packageInfoMethod = packageManagerClass.getMethod(StringDecoder.decode("", 585), String.class, Integer.TYPE);
                Object[] invokeArgs = new Object[]{packageManager, new Object[]{context.getPackageName(), PackageManager.GET_SIGNATURES}};
                PackageInfo packageInfo = (PackageInfo) invoker.invoke(packageInfoMethod, invokeArgs);
                Signature[] signatures = packageInfo.signatures;
                byte[] expectedBytes = StringDecoder.decode("", 152).getBytes(StringDecoder.decode("", 108));

                boolean detected = false;
                for (Signature signature : signatures) {
                    if (Arrays.equals(signature.toByteArray(), expectedBytes)) {
                        detected = true;
                        break;
                    }
                }
                setUseNameKey(!detected);
            } catch (Exception e) {
                setUseNameKey(true);
            }
        } else {
            // On P and above a reflectively resolved method receives the package manager, package
            // name, a converted byte value and 0, and returns a boolean; useNameKey is the inverse
            // of that result, and any exception sets it to true.
            try {
                PackageManager packageManager = getContext().getPackageManager();
                String encoded = StringDecoder.decode("", 122);
                String packageName = getContext().getPackageName();
                final Class<?> clazz = Class.forName(StringDecoder.decode("", 66));
                Method convertMethod = clazz.getMethod(StringDecoder.decode("", 533), String.class);
                Object converted = convertMethod.invoke(encoded, StringDecoder.decode("", 208));
                final Class<?> clazz2 = Class.forName(StringDecoder.decode("", 218));
                final Method method = clazz2.getMethod(StringDecoder.decode("", 260), String.class, byte[].class, Integer.TYPE);
                final boolean matches = (Boolean) method.invoke(packageManager, packageName, converted, 0);
                setUseNameKey(!matches);
            } catch (Exception e) {
                setUseNameKey(true);
            }
        }

        List<ChannelItem> items = new ArrayList<>();
        PlaylistReader reader = null;
        try {
            // If the file cannot be opened, reader stays null, no lines are read, and the method
            // goes on to the final signature check with order 0.
            reader = PlaylistFiles.open(file);
        } catch (IOException exception) {
            exception.printStackTrace();
        }

        int order = 0;

        if (reader != null) {

            String line = "";
            String key = "";
            String description = "";
            ChannelItem channelItem = null;

            try {
                String appVariant = AppVariant.getVariantName(context);

                // Stops when the reader reports no more input or returns null; blank lines are
                // skipped before any matching.
                while (true) {
                    if (!reader.hasNext()) break;
                    line = reader.readLine();
                    if (line == null) break;
                    if (line.isEmpty()) continue;

                    matchGroup(line, tvgShiftPattern);

                    try {
                        // The second piece after splitting becomes the pending key, used by the
                        // next URL line; a line with only one piece throws ArrayIndexOutOfBounds,
                        // which is ignored, so the earlier key stays.
                        if (line.contains("")) {
                            String[] splittedLine = line.split("");
                            try {
                                key = splittedLine[1];
                            } catch (Exception ignored) {
                            }
                        }
                    } catch (Exception ignored) {
                    }

                    /*
                     * Saves channels to db every 500 items
                     */
                    if (items.size() > 500) {
                        // The size is checked at the start of every line, so a flush happens on
                        // the line after the 501st item is added, not exactly at 500.
                        final RealmConfiguration realmConfig = RealmConfigHelper.buildRealmConfig();
                        Realm realm = Realm.getInstance(realmConfig);
                        AppLog.log("Channels size: " + items.size() + "\tStarting transaction");
                        // The lambda needs an effectively final variable because items is
                        // reassigned below; the old list goes to the transaction and a new one
                        // gathers the next batch.
                        List<ChannelItem> batch = items;
                        realm.executeTransaction(rhandle -> mergeChannelsInTransaction(batch, rhandle));

                        /*
                         * Clear the array and free up some memory
                         */
                        items = new ArrayList<>();
                        realm.close();
                        AppLog.log("Finished channels transaction");
                    }

                    // The order of tests matters: a line with #EXTINF is never treated as a URL,
                    // and any other line reaches the URL branch only while an item is pending.
                    if (isExtInf(line)) {
                        channelItem = parseChannelInfo(line, channelItem, removeLogo);
                    } else if (isKodiProp(line)) {
                        channelItem = parseLicenseProps(line, channelItem);
                    } else if (line.contains("")) {
                        epgUrl = parseEpgUrl(line);
                    } else if (line.contains("")) {
                        description = parseGroupName(line);
                    } else if (channelItem != null) {
                        // Skipped links leave the item, key and description pending, so the next
                        // accepted URL line completes the same channel.
                        if (line.contains("/series/") || line.contains("/movie/") || line.contains(".mkv") || line.contains(".avi") || line.contains("")) continue;

                        // The pending key replaces the key from tvg-id only when tvg-id gave none
                        // or calcKey forces it.
                        if (channelItem.getKey().isEmpty() || calcKey) {
                            if (!key.isEmpty()) channelItem.setKey(key);
                        }
                        // The group-line description persists across channels and fills in only
                        // items whose #EXTINF had no group-title.
                        if (!description.isEmpty()) {
                            String oldDescription = channelItem.getDescription();
                            if (oldDescription.isEmpty()) channelItem.setDescription(description);
                        }
                        channelItem.setUrl(line);

                        channelItem.setGenre(genre);
                        // The headline joins genre, group and key; the merge methods use it as the
                        // lookup field, so the same channel in the same genre and group maps to
                        // its stored row.
                        channelItem.setHeadline(genre + "" + channelItem.getDescription() + "" + channelItem.getKey());

                        // Priority is the item's position among accepted channels in this call,
                        // starting at 0.
                        channelItem.setPriority(order);
                        addGroup(channelItem.getDescription());
                        // In name-key mode the list gets group names, which repeat, instead of the
                        // unique-per-channel headlines.
                        channelKeys.add(useNameKey ? channelItem.getDescription() : channelItem.getHeadline());

                        // The logo is cleared for every app variant except one specific variant
                        // name.
                        if (!appVariant.equals("Cheetah Pro")) {
                            channelItem.H5("");
                        }

                        items.add(channelItem);

                        // Resetting here makes the next #EXTINF or #KODIPROP start a fresh item
                        // and stops a key from leaking into the next channel.
                        key = "";
                        channelItem = null;
                        order++;
                    }
                }

                // Writes the remainder left after the last batch flush, e.g. 1,200 channels give
                // batches of 501 and 501 and then 198 here.
                if (!items.isEmpty()) {
                    final RealmConfiguration realmConfig = RealmConfigHelper.buildRealmConfig();
                    Realm realm = Realm.getInstance(realmConfig);
                    List<ChannelItem> remaining = items;
                    realm.executeTransaction(rhandle -> mergeChannels(remaining, rhandle));
                    realm.close();
                }

                try {
                    reader.close();
                } catch (IOException exception) {
                    exception.printStackTrace();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Signature[] signatures = new Signature[]{};
        try {
            Context context = this.context;
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            signatures = packageInfo.signatures;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        int signatureKey = expectedSignatureHash();
        // Example: 1,200 channels parsed with a differing certificate hash still stay saved in
        // Realm, but the caller receives 0.
        boolean shouldSave = signatures[0].hashCode() == signatureKey;

        return shouldSave ? order : 0;
    }
}
