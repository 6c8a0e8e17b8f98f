/*
 * Holds an SMB location as server, share and path, and converts between that and a UNC string.
 * Forward slashes in the path become backslashes on the way in; parse splits a string into the
 * three parts, the child constructor extends a path under a known share, and toUncString joins
 * them back. Equality and hashing use all three fields, while isSameServer and isSameShare compare
 * only the leading ones.
 */
package common;

import static com.hierynomus.utils.Strings.isNotBlank;

import com.hierynomus.protocol.commons.Objects;

public class SmbPath {
    private final String share;
    private final String server;
    private final String path;

    public SmbPath(String server) {
        this(server, null, null);
    }

    public SmbPath(String server, String share) {
        this(server, share, null);
    }

    public SmbPath(String server, String share, String path) {
        this.share = share;
        this.server = server;
        this.path = normalizeSeparators(path);
    }

    /**
     * Needs a non-blank share; the child is joined with a backslash, so share docs, path a and
     * child b/c give path a\b\c.
     */
    public SmbPath(SmbPath copyParts, String childPath) {
        this.server = copyParts.server;
        if (!isNotBlank(copyParts.share)) {
            throw new IllegalArgumentException("Can only make child SmbPath of fully specified SmbPath");
        }
        this.share = copyParts.share;

        if (isNotBlank(copyParts.path)) {
            this.path = copyParts.path + "\\" + normalizeSeparators(childPath);
        } else {
            this.path = normalizeSeparators(childPath);
        }
    }

    public static SmbPath parse(String uriString) {
        String normalizedUri = normalizeSeparators(uriString);
        // Strips one or two leading backslashes; the input must be non-null and non-empty, and a
        // lone backslash fails when the second character is read.
        if (normalizedUri.charAt(0) == '\\') {
            if (normalizedUri.charAt(1) == '\\') {
                normalizedUri = normalizedUri.substring(2);
            } else {
                normalizedUri = normalizedUri.substring(1);
            }
        }
        // The limit of 3 keeps later backslashes inside the path: srv\share\a\b splits into srv,
        // share and a\b.
        String[] parts = normalizedUri.split("\\\\", 3);
        if (parts.length == 1) {
            return new SmbPath(parts[0]);
        } else if (parts.length == 2) {
            return new SmbPath(parts[0], parts[1]);
        } else {
            return new SmbPath(parts[0], parts[1], parts[2]);
        }
    }

    private static String normalizeSeparators(String uri) {
        // Null or blank values pass through unchanged, so a missing path stays null.
        return isNotBlank(uri) ? uri.replace('/', '\\') : uri;
    }

    public String getServer() {
        return server;
    }

    public String getPath() {
        return path;
    }

    public String getShare() {
        return share;
    }

    public boolean isSameServer(SmbPath other) {
        return other != null &&
                Objects.equals(server, other.server);
    }

    public boolean isSameShare(SmbPath other) {
        return isSameServer(other) &&
                Objects.equals(share, other.share);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SmbPath smbPath = (SmbPath) o;

        return Objects.equals(server, smbPath.server) &&
                Objects.equals(share, smbPath.share) &&
                Objects.equals(path, smbPath.path);
    }

    public String toUncString() {
        StringBuilder builder = new StringBuilder("\\\\")
                .append(server);
        if (share != null && !share.isEmpty()) {
            // A share that already starts with a backslash is not given a second one.
            if (share.charAt(0) != '\\') {
                builder.append("\\");
            }
            builder.append(share);

            // The path is written only when a share is present, so SmbPath(server, null, path)
            // prints just the server.
            if (isNotBlank(path)) {
                builder.append("\\")
                        .append(path);
            }
        }
        return builder.toString();
    }

    @Override
    public int hashCode() {
        return Objects.hash(server, share, path);
    }

    @Override
    public String toString() {
        return toUncString();
    }
}
