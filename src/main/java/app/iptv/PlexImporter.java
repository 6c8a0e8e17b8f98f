/*
 * Pulls media listings from a Plex server over HTTP and stores them as Realm objects: movie
 * sections become VodItem2 records that wrap a VodItem, and show sections become Track records.
 * signIn exchanges a login for an account token and lists that account's servers, while
 * importSource walks one server's library sections and hands each section's listing URL to
 * importMovies or importShows. Those two download the listing into one cache file, stream it with
 * an XmlPullParser and write the items in batches. Each batch gets its own Realm transaction,
 * which first copies user state from stored records with the same alias-prefixed key. Keys of
 * every parsed item build up in movieKeys and showKeys across calls.
 */
package app.iptv;

import android.content.Context;
import android.util.Xml;

import com.gardario.im.playlists.parsers.PlexParser;

import app.concurrent.RealmConfigHelper;

import logging.AppLog;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import io.realm.Realm;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

import vod.Track;
import vod.VodItem;
import vod.VodItem2;
import vod.MediaServer;
import vod.VodSource;

import api2.ServiceFactory;

import app.api.AppApi;

import retrofit2.Call;
import retrofit2.Response;

public class PlexImporter {

    /**
     * Holds the alias + "_" + title key of every movie parsed by importMovies on this instance; it
     * is appended to on each call and never cleared here, so after several imports it holds all of
     * them.
     */
    private final List<String> movieKeys = new ArrayList<>();
    /**
     * One scratch file, plex.xml in the app's files directory, is shared by both import methods:
     * each download deletes and rewrites it, and each import deletes it at the end, so two imports
     * on one instance running at once would read each other's data.
     */
    private final File cacheFile;
    private final AppApi plexService;
    /**
     * Show counterpart of movieKeys, filled by importShows with each Track's cover key and never
     * cleared here.
     */
    private final List<String> showKeys = new ArrayList<>();

    public PlexImporter(final Context context) {
        plexService = ServiceFactory.createService(AppApi.class);
        cacheFile = new File(context.getFilesDir(), "plex.xml");
    }

    /**
     * Runs the Retrofit call synchronously on the calling thread and streams the body into
     * cacheFile; returns true only once the whole body has been copied. A network IOException
     * leaves response null, and a missing body also gives false.
     */
    private boolean downloadFile(final String link) {
        // Clears the previous listing before the new download starts.
        cacheFile.delete();
        AppLog.log("Downloading: " + link);
        final Call<ResponseBody> bodyCall = plexService.fetchResource(link);
        Response<ResponseBody> response = null;
        try {
            response = bodyCall.execute();
        } catch (IOException e) {
            e.printStackTrace();
        }
        final ResponseBody body = response != null ? (ResponseBody) response.body() : null;
        if (body == null) {
            return false;
        }
        final InputStream is;
        OutputStream os = null;
        try {
            // Copies in 4096-byte chunks until read returns -1, so the whole listing is never held
            // in memory at once.
            final byte[] fileReader = new byte[4096];
            is = body.byteStream();
            os = new FileOutputStream(cacheFile);
            while (true) {
                final int read = is.read(fileReader);
                if (read == -1) {
                    break;
                }
                os.write(fileReader, 0, read);
            }
            AppLog.log("File downloaded successfully");
            os.flush();
            os.close();
            is.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Runs on success and on failure, closing the response body and the output stream if
            // it was opened, so the connection is released even when the copy stops midway.
            body.close();
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached only after an IOException during the copy; the partly written file is left for
        // the caller to delete.
        return false;
    }

    // Copies the user state of already stored movies onto the new ones before saving them.
    private static void preserveMovieState(final List items, final Realm realm) {
        // Matches on summary, which importMovies sets to alias + "_" + title, so alias "home" and
        // title "Alien" give "home_Alien". When a stored movie has that key, its watched, count,
        // size and active values replace the ones on the new object.
        for (Object o : items) {
            VodItem2 item = (VodItem2) o;
            VodItem2 existing = (VodItem2) realm.where(VodItem2.class).equalTo("summary", item.getSummary()).findFirst();
            if (existing != null) {
                item.setWatched(existing.isWatched());
                item.setCount(existing.getCount());
                item.setSize(existing.getSize());
                item.setActive(existing.isActive());
            }
        }

        // insertOrUpdate needs an open write transaction, which is why this is only called inside
        // executeTransaction; with the copied values in place, overwriting the stored row keeps
        // the user's state.
        realm.insertOrUpdate(items);
    }

    /**
     * Same matching and copying as preserveMovieState; importMovies uses it for the last, partly
     * filled batch.
     */
    private static void preserveMovieStateBatch(final List items, final Realm realm) {
        for (Object o : items) {
            VodItem2 item = (VodItem2) o;
            VodItem2 existing = (VodItem2) realm.where(VodItem2.class).equalTo("summary", item.getSummary()).findFirst();
            if (existing != null) {
                item.setWatched(existing.isWatched());
                item.setCount(existing.getCount());
                item.setSize(existing.getSize());
                item.setActive(existing.isActive());
            }
        }

        realm.insertOrUpdate(items);
    }

    /**
     * Show counterpart of the movie helpers, keyed on cover (alias + "_" + title) and keeping the
     * hidden and downloaded flags. A PlexParser.Exception raised in the loop is swallowed, which
     * skips insertOrUpdate so that batch is not stored, while the surrounding transaction still
     * commits.
     */
    private static void preserveShowStateSafely(final List items, final Realm realm) {
        try {
            for (Object o : items) {
                Track item = (Track) o;
                Track existing = (Track) realm.where(Track.class).equalTo("cover", item.getCoverSafe()).findFirst();
                if (existing != null) {
                    item.setHiddenSafe(existing.isHiddenSafe());
                    item.setDownloadedSafe(existing.isDownloadedSafe());
                }
            }
            realm.insertOrUpdate(items);
        } catch (PlexParser.Exception e) {
            // ignored
        }
    }

    /**
     * Same as preserveShowStateSafely but without the catch, so any exception ends the
     * transaction; importShows uses it for its last batch.
     */
    private static void preserveShowState(final List items, final Realm realm) {
        for (Object o : items) {
            Track item = (Track) o;
            Track existing = (Track) realm.where(Track.class).equalTo("cover", item.getCoverSafe()).findFirst();
            if (existing != null) {
                item.setHiddenSafe(existing.isHiddenSafe());
                item.setDownloadedSafe(existing.isDownloadedSafe());
            }
        }

        realm.insertOrUpdate(items);
    }

    /**
     * Returns the live list, not a copy, so callers also see later additions.
     */
    public List<String> getMovieKeys() {
        return movieKeys;
    }

    /**
     * Downloads the listing at url, turns every video element into a VodItem2 and stores them;
     * returns the number parsed, or 0 if the download failed. baseUrl and plexToken build the
     * image and media URLs, genre goes on every item, and alias prefixes each key. The count rises
     * during parsing, so it also includes items whose later insert failed.
     */
    public int importMovies(final String url, final String baseUrl, final String plexToken,
                            final String genre, final String alias) {
        if (!downloadFile(url)) {
            cacheFile.delete();
            return 0;
        }

        int totalItems = 0;
        // Try-with-resources closes the stream before the final cacheFile.delete().
        try (FileInputStream in = new FileInputStream(cacheFile)) {
            final XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, null);
            // Moves from START_DOCUMENT to the root element, so the loop's first next() already
            // steps past the root.
            parser.next();

            String summary;
            String secondaryUrl;
            String imageUrl;
            VodItem video;
            VodItem2 mVideo;

            List<VodItem2> items = new ArrayList<>();

            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                // Flushes once more than 4000 movies are pending, i.e. at 4001, checked before
                // each parser event. Each flush opens its own Realm instance and transaction and
                // then starts a new list, which bounds memory and transaction size.
                if (items.size() > 4000) {
                    AppLog.log("Inserting: " + items.size() + " movies...");
                    Realm tmpRealm = Realm.getInstance(RealmConfigHelper.buildRealmConfig());
                    // The lambda needs an effectively final reference, and items is reassigned
                    // just below.
                    final List<VodItem2> batch = items;
                    tmpRealm.executeTransaction(realm -> preserveMovieState(batch, realm));

                    tmpRealm.close();
                    items = new ArrayList<>();
                    AppLog.log("Finished inserting movies");
                }
                // A failure within one element is printed, and parsing goes on with the next
                // event.
                try {
                    if (parser.getEventType() == XmlPullParser.START_TAG && "video".equalsIgnoreCase(parser.getName())) {

                        summary = parser.getAttributeValue(null, "title");
                        final String size = parser.getAttributeValue(null, "summary");
                        String url1 = parser.getAttributeValue(null, "duration");
                        final String rDate = parser.getAttributeValue(null, "originallyAvailableAt");

                        // Image URLs are baseUrl, then the element's relative path, then the token
                        // parameter: base B, thumb /t/1 and token T give B/t/1?X-Plex-Token=T.
                        secondaryUrl = new StringBuilder().append(baseUrl).append(
                                parser.getAttributeValue(null, "thumb")).append(
                                "?X-Plex-Token=").append(plexToken).toString();

                        imageUrl = new StringBuilder().append(baseUrl).append(
                                parser.getAttributeValue(null, "art")).append(
                                "?X-Plex-Token=").append(plexToken).toString();

                        final StringBuilder authors = new StringBuilder();
                        final StringBuilder genres = new StringBuilder();

                        int created;
                        // A missing addedAt gives 0, and so does a value that doesn't parse as an
                        // int, including one beyond int range.
                        try {
                            final String createdValue = parser.getAttributeValue(null, "addedAt");
                            created = createdValue != null ? Integer.valueOf(createdValue) : 0;

                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            created = 0;
                        }

                        int vtype;
                        try {
                            final String val = parser.getAttributeValue(null, "rating");
                            // rating is parsed as a double and truncated toward zero, so 7.8
                            // becomes 7; a bad or missing value gives 0.
                            vtype = (val != null ? (int) Double.parseDouble(val) : 0);
                        } catch (Exception e) {
                            e.printStackTrace();
                            vtype = 0;
                        }

                        double duration = 0;
                        try {
                            final String val = parser.getAttributeValue(null, "audienceRating");
                            // audienceRating keeps its fraction; on a parse error duration keeps
                            // the 0 it was initialised with.
                            duration = (val != null ? Double.parseDouble(val) : 0);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        String img = "";
                        // Consumes the video's child events up to its own end tag, so the outer
                        // loop resumes after this element. Only the last Part's key survives in
                        // img, while every Role and Genre tag is appended with a trailing
                        // separator, so roles A and B give "A, B, ".
                        while (true) {
                            final int type = parser.next();
                            // If the document ends inside a video, the item is still built from
                            // what was read so far.
                            if (type == XmlPullParser.END_DOCUMENT) {
                                break;
                            }

                            // getName is null for text events; the end-tag test calls
                            // equalsIgnoreCase on the literal, so a null name simply doesn't
                            // match.
                            final String nodeName = parser.getName();
                            if (parser.getEventType() == XmlPullParser.START_TAG) {
                                if (nodeName.equalsIgnoreCase("part")) {
                                    img = new StringBuilder().append(baseUrl).append(
                                            parser.getAttributeValue(null, "key")).append(
                                            "?X-Plex-Token=").append(plexToken).toString();
                                } else if (nodeName.equalsIgnoreCase("role")) {
                                    authors.append(parser.getAttributeValue(null, "tag")).append(", ");
                                } else if (nodeName.equalsIgnoreCase("genre")) {
                                    genres.append(parser.getAttributeValue(null, "tag")).append(", ");
                                }
                            } else if ("video".equalsIgnoreCase(nodeName) && parser.getEventType() == XmlPullParser.END_TAG) {
                                break;
                            }
                        }

                        // The scraped fields are split across two objects, and the VodItem is
                        // attached to the VodItem2 through setImages.
                        video = new VodItem();
                        video.setPath(summary);

                        mVideo = new VodItem2();
                        mVideo.setSortName(summary);

                        mVideo.setDuration(created);
                        mVideo.setPrice(duration);

                        mVideo.setYear(vtype);
                        video.setSummary(size);

                        video.setDirector(url1);
                        video.setUrl(rDate);

                        mVideo.setArtist(secondaryUrl);
                        video.setReleaseDate(secondaryUrl);

                        video.setThumbnail(imageUrl);
                        video.setAuthor(imageUrl);

                        video.setLanguage(authors.toString());
                        video.setGenre(genres.toString());

                        video.setCountry(img);
                        video.setAlias(alias);

                        mVideo.setGenre(genre);
                        // This key is what preserveMovieState matches on and what movieKeys
                        // records; two videos with the same title under one alias map to the same
                        // key.
                        mVideo.setSummary(alias + "_" + summary);

                        video.setName(alias + "_" + summary);
                        mVideo.setImages(video);
                        mVideo.setLanguage(alias);

                        mVideo.setLocked(true);
                        items.add(mVideo);
                        totalItems++;
                        movieKeys.add(mVideo.getSummary());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Stores whatever is left after the last threshold flush; an empty remainder opens no
            // Realm.
            if (!items.isEmpty()) {
                AppLog.log("Inserting: " + items.size() + " movies...");
                final Realm tmpRealm = Realm.getInstance(RealmConfigHelper.buildRealmConfig());

                final List<VodItem2> batch = items;
                tmpRealm.executeTransaction(realm -> PlexImporter.preserveMovieStateBatch(batch, realm));

                tmpRealm.close();
                items = new ArrayList<>();

                AppLog.log("Finished inserting movies");
            }

        } catch (Exception e) {
            // A failure outside a single element, including a failed flush, ends parsing; batches
            // already flushed stay stored, and the count reached so far is still returned.
            e.printStackTrace();
        }
        // Runs on every path after a successful download, including the error path.
        cacheFile.delete();

        return totalItems;
    }

    /**
     * Same flow as importMovies but for directory elements, producing Track records keyed by alias
     * + "_" + title; the directory's key attribute is kept through setCopyrightSafe.
     */
    public int importShows(final String url, final String baseUrl, final String plexToken,
                           final String genre, final String alias) {
        if (!downloadFile(url)) {
            cacheFile.delete();
            return 0;
        }

        int totalItems = 0;
        try (FileInputStream in = new FileInputStream(cacheFile)) {
            final XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, null);
            parser.next();

            String key;
            String icon;
            String summary;
            String background;
            String language;

            List<Track> items = new ArrayList<>();

            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                // The threshold is lower than for movies, so a flush happens at 1001 pending
                // shows; these batches use the variant that swallows PlexParser.Exception.
                if (items.size() > 1000) {
                    AppLog.log("Inserting: " + items.size() + " tv shows...");

                    final Realm tmpRealm = Realm.getInstance(RealmConfigHelper.buildRealmConfig());

                    final List<Track> batch = items;
                    tmpRealm.executeTransaction(realm -> PlexImporter.preserveShowStateSafely(batch, realm));

                    tmpRealm.close();
                    items = new ArrayList<>();
                    AppLog.log("Finished inserting movies");
                }

                try {
                    if (parser.getEventType() == XmlPullParser.START_TAG && "directory".equalsIgnoreCase(parser.getName())) {
                        summary = parser.getAttributeValue(null, "title");
                        key = parser.getAttributeValue(null, "key");
                        language = parser.getAttributeValue(null, "summary");
                        final String annee = parser.getAttributeValue(null, "originallyAvailableAt");
                        background = new StringBuilder().append(baseUrl).append(
                                parser.getAttributeValue(null, "thumb")).append(
                                "?X-Plex-Token=").append(plexToken).toString();
                        icon = new StringBuilder().append(baseUrl).append(
                                parser.getAttributeValue(null, "art")).append(
                                "?X-Plex-Token=").append(plexToken).toString();

                        final StringBuilder authors = new StringBuilder();
                        final StringBuilder genres = new StringBuilder();

                        int created;
                        try {
                            final String createdValue = parser.getAttributeValue(null, "addedAt");
                            created = createdValue != null ? Integer.valueOf(createdValue) : 0;
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            created = 0;
                        }

                        int vtype;
                        try {
                            final String val = parser.getAttributeValue(null, "rating");
                            vtype = (val != null ? (int) Double.parseDouble(val) : 0);
                        } catch (Exception e) {
                            e.printStackTrace();
                            vtype = 0;
                        }

                        double duration = 0;
                        try {
                            final String val = parser.getAttributeValue(null, "audienceRating");
                            duration = (val != null ? Double.parseDouble(val) : 0);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Walks to this directory's end tag, collecting Role and Genre tags; shows
                        // have no Part handling, so no media URL is built.
                        while (true) {
                            final int type = parser.next();
                            if (type == XmlPullParser.END_DOCUMENT) {
                                break;
                            }

                            final String nodeName = parser.getName();
                            if (parser.getEventType() == XmlPullParser.START_TAG) {
                                if (nodeName.equalsIgnoreCase("role")) {
                                    authors.append(parser.getAttributeValue(null, "tag")).append(", ");
                                } else if (nodeName.equalsIgnoreCase("genre")) {
                                    genres.append(parser.getAttributeValue(null, "tag")).append(", ");
                                }
                            } else if ("directory".equalsIgnoreCase(nodeName) && parser.getEventType() == XmlPullParser.END_TAG) {
                                break;
                            }
                        }

                        Track item = new Track();
                        item.setNameSafe(summary);
                        item.setCopyrightSafe(key);
                        item.setTrackNumberSafe(created);
                        item.setCountSafe(vtype);
                        item.setRatingSafe(duration);
                        item.setArtworkSafe(language);
                        item.setDisplayNameSafe(annee);
                        item.setPathSafe(background);
                        item.setCreditsSafe(icon);

                        item.setLinkSafe(icon);
                        item.setTitleSafe(authors.toString());
                        item.setLanguageSafe(genres.toString());

                        item.setGenreSafe(genre);
                        item.setImageSafe(alias);
                        // cover is the key that preserveShowState matches on, and it is the value
                        // recorded in showKeys.
                        item.setCoverSafe(alias + "_" + summary);

                        item.setVisibleSafe(true);

                        items.add(item);
                        totalItems++;
                        showKeys.add(item.getCoverSafe());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Final flush of the remainder, done without the PlexParser.Exception catch.
            if (!items.isEmpty()) {
                AppLog.log("Inserting: " + items.size() + " tv shows...");

                final Realm tmpRealm = Realm.getInstance(RealmConfigHelper.buildRealmConfig());

                final List<Track> batch = items;
                tmpRealm.executeTransaction(realm -> PlexImporter.preserveShowState(batch, realm));

                tmpRealm.close();
                items = new ArrayList<>();

                AppLog.log("Finished inserting tv shows");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        cacheFile.delete();
        // Counts shows parsed, not shows stored, as in importMovies.
        return totalItems;
    }

    public List<String> getShowKeys() {
        // Returns the live list, not a copy.
        return showKeys;
    }

    /** An answer of the address, or IOException for a failed one (a refused sign-in or token). */
    private static String fetch(okhttp3.Request request) throws IOException {
        // Builds a new OkHttpClient for each call; try-with-resources closes the response whether
        // the body is read or an exception is thrown.
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            // Any status outside 2xx fails: 401 is reported as bad credentials, and anything else
            // as HTTP followed by the code, e.g. "HTTP 500".
            if (!response.isSuccessful()) {
                throw new IOException(response.code() == 401 ? "Wrong username or password" : "HTTP " + response.code());
            }
            // Reads the whole body into memory as one string.
            return response.body().string();
        }
    }

    /** An XML answer of the address, on its first element. */
    private static XmlPullParser xml(String url) throws Exception {
        // The whole answer is fetched before parsing starts, and the parser begins at
        // START_DOCUMENT, which is why callers start their loops from getEventType().
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new java.io.StringReader(fetch(new okhttp3.Request.Builder().url(url).build())));
        return parser;
    }

    /**
     * Signs in to the Plex account at address (plex.tv's users/sign_in.json) and lists the account's
     * servers from its api/resources, each with its first connection's address and its access token.
     */
    public static List<MediaServer> signIn(String address, String login, String password) throws Exception {
        // POSTs an empty body with HTTP Basic credentials; a refused login comes out of fetch as
        // an IOException.
        String signIn = fetch(new okhttp3.Request.Builder().url(address + "/users/sign_in.json")
                .header("Authorization", okhttp3.Credentials.basic(login, password))
                .post(okhttp3.RequestBody.create(new byte[0])).build());
        // Takes user.authToken from the JSON answer; if either key is missing, a JSONException
        // leaves signIn.
        String token = new JSONObject(signIn).getJSONObject("user").getString("authToken");
        XmlPullParser parser = xml(address + "/api/resources?X-Plex-Token=" + token);
        List<MediaServer> servers = new ArrayList<>();
        MediaServer server = null;
        // Starting from the current event means none is skipped; the loop ends at END_DOCUMENT.
        for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
            if (type != XmlPullParser.START_TAG) {
                continue;
            }
            // String.valueOf turns a missing provides attribute into "null", so such devices fail
            // the contains test instead of throwing. Each matching Device starts a new server that
            // the following Connection elements attach to.
            if ("Device".equals(parser.getName()) && String.valueOf(parser.getAttributeValue(null, "provides")).contains("server")) {
                server = new MediaServer();
                server.setName(parser.getAttributeValue(null, "name"));
                server.setPlatform(parser.getAttributeValue(null, "platform"));
                server.setIdentifier(parser.getAttributeValue(null, "clientIdentifier"));
                // owned is true only for the exact value "1".
                server.setOwned("1".equals(parser.getAttributeValue(null, "owned")));
                server.setAccessKey(parser.getAttributeValue(null, "accessToken"));
                server.setRemoteAddress(parser.getAttributeValue(null, "publicAddress"));
                servers.add(server);
            } else if ("Connection".equals(parser.getName()) && server != null && server.getUrl().isEmpty()) {
                server.setUrl(parser.getAttributeValue(null, "uri"));
                server.setLocalAddress(parser.getAttributeValue(null, "address"));
                // secure is set only when the protocol attribute is exactly "https".
                server.setSecure("https".equals(parser.getAttributeValue(null, "protocol")));
            }
        }
        return servers;
    }

    /**
     * Imports the movie and show sections of a saved Plex source (its server address, token and
     * nickname, as VodSource.updateStream keeps them); the numbers of movies and shows read.
     */
    public int[] importSource(VodSource source) throws Exception {
        // The saved source keeps the server address in its thumbnail URL and the access token in
        // its description.
        String base = source.getThumbnailUrl();
        String token = source.getDescription();
        // A failure fetching the section list propagates to the caller, while failures inside a
        // section import are caught there and only lower the counts.
        XmlPullParser sections = xml(base + "/library/sections?X-Plex-Token=" + token);
        int[] counts = new int[2];
        for (int type = sections.getEventType(); type != XmlPullParser.END_DOCUMENT; type = sections.next()) {
            if (type == XmlPullParser.START_TAG && "Directory".equals(sections.getName())) {
                // Each section's key gives its listing URL, so key 3 yields
                // base/library/sections/3/all?X-Plex-Token= followed by the token; the section
                // title becomes the genre, and the source's channel id the alias.
                String all = base + "/library/sections/" + sections.getAttributeValue(null, "key") + "/all?X-Plex-Token=" + token;
                String title = sections.getAttributeValue(null, "title");
                // Sections of any other type are skipped; movie counts add up in counts[0] and
                // show counts in counts[1].
                if ("movie".equals(sections.getAttributeValue(null, "type"))) {
                    counts[0] += importMovies(all, base, token, title, source.getChannelId());
                } else if ("show".equals(sections.getAttributeValue(null, "type"))) {
                    counts[1] += importShows(all, base, token, title, source.getChannelId());
                }
            }
        }
        return counts;
    }
}
