/*
 * Reads one line ahead, so hasNext answers without reading, and each returned line is trimmed.
 */
package playlist;

import java.io.BufferedReader;
import java.io.IOException;

/** Reads a playlist file line by line. */
public class PlaylistReader {
    private final BufferedReader reader;
    private String next;

    PlaylistReader(BufferedReader reader) throws IOException {
        this.reader = reader;
        this.next = reader.readLine();
    }

    public boolean hasNext() {
        return next != null;
    }

    public String readLine() throws IOException {
        String line = next;
        // After the end is reached, no more reads happen, and every later call returns null.
        next = line == null ? null : reader.readLine();
        return line == null ? null : line.trim();
    }

    public void close() throws IOException {
        reader.close();
    }
}
