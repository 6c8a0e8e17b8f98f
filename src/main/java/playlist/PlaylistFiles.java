/*
 * Opens a playlist file as UTF-8 inside a PlaylistReader, closing the file before rethrowing if
 * the reader's first-line read fails.
 */
package playlist;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Opens a downloaded playlist file for reading. */
public class PlaylistFiles {
    public static PlaylistReader open(File file) throws IOException {
        BufferedReader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8);
        try {
            return new PlaylistReader(reader);
        } catch (IOException | RuntimeException e) {
            try {
                reader.close();
            } catch (IOException closeFailure) {
                // The close failure is attached to the original error instead of replacing it.
                e.addSuppressed(closeFailure);
            }
            throw e;
        }
    }
}
