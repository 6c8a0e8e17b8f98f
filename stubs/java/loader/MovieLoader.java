package loader;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import item.MovieEntry;
import model.DateItem;
import model.Movies;
import request.LoadParams;

/**
 * Stand-in for the video-page stream extractor (outside code, not on Maven Central). execute()
 * fetches the page at the request's address on its own thread and lists the stream links in it:
 * each &lt;source src=".." label=".." type=".."&gt; (or &lt;video src&gt;) becomes an entry and
 * an item named by its label (else its "res" or "size" attribute, else its type); the header is
 * the page's og:video address named by its title, else its first stream. A bare id (no scheme) is read as the page
 * address relative to https://www.youtube.com/watch?v=.
 */
public class MovieLoader {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "MovieLoader");
        t.setDaemon(true);
        return t;
    });
    private static final Pattern TAG = Pattern.compile("<(source|video)\\b([^>]*)>", Pattern.CASE_INSENSITIVE);
    private static final Pattern TITLE = Pattern.compile("<title>([^<]*)</title>", Pattern.CASE_INSENSITIVE);
    private static final Pattern META = Pattern.compile("<meta\\b[^>]*property=[\"']og:video(?::url)?[\"'][^>]*>", Pattern.CASE_INSENSITIVE);

    public Future<Movies> execute(LoadParams params) {
        return EXECUTOR.submit(() -> load(params.getUrl()));
    }

    private static Movies load(String address) throws IOException {
        URL page = new URL(address.contains("://") ? address : "https://www.youtube.com/watch?v=" + address);
        String html = fetch(page);
        List<DateItem> items = new ArrayList<>();
        List<MovieEntry> entries = new ArrayList<>();
        Matcher m = TAG.matcher(html);
        while (m.find()) {
            String attrs = m.group(2);
            String src = attribute(attrs, "src");
            if (src == null || src.isEmpty()) continue;
            String url = new URL(page, src).toString();
            String type = attribute(attrs, "type");
            String label = first(attribute(attrs, "label"), attribute(attrs, "res"), attribute(attrs, "size"), type, url);
            entries.add(new MovieEntry(label, url, type));
            items.add(new DateItem(label, url));
        }
        Matcher meta = META.matcher(html);
        String main = meta.find() ? attribute(meta.group(), "content") : null;
        Matcher title = TITLE.matcher(html);
        DateItem header = main != null ? new DateItem(title.find() ? title.group(1).trim() : main, new URL(page, main).toString())
                : !items.isEmpty() ? items.remove(0) : null;
        if (header == null) throw new IOException("no streams in " + page);
        return new Movies(header, items, entries);
    }

    private static String fetch(URL page) throws IOException {
        HttpURLConnection c = (HttpURLConnection) page.openConnection();
        c.setConnectTimeout(15000);
        c.setReadTimeout(15000);
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString(StandardCharsets.UTF_8.name());
        } finally {
            c.disconnect();
        }
    }

    /** The value of a tag's attribute (quoted with " or '), HTML entities for &amp; undone. */
    private static String attribute(String attrs, String name) {
        Matcher m = Pattern.compile("\\b" + name + "\\s*=\\s*(\"([^\"]*)\"|'([^']*)')", Pattern.CASE_INSENSITIVE).matcher(attrs);
        if (!m.find()) return null;
        return (m.group(2) != null ? m.group(2) : m.group(3)).replace("&amp;", "&");
    }

    private static String first(String... values) {
        for (String v : values) {
            if (v != null && !v.isEmpty()) return v;
        }
        return "";
    }
}
