/*
 * Checks PlaybackManager's two static share helpers with fixed numbers. progressPercent turns a
 * position and a length into a percentage capped at 100, and resumePosition turns a saved
 * percentage back into a start position.
 */
package app.player2;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PlaybackManagerTest {

    @Test
    public void progressIsTheShareOfAKnownLength() {
        assertEquals(50, PlaybackManager.progressPercent(1000, 2000));
        assertEquals(100, PlaybackManager.progressPercent(2500, 2000));
        assertEquals(0, PlaybackManager.progressPercent(1000, -9223372036854775807L));
        assertEquals(0, PlaybackManager.progressPercent(0, 2000));
    }

    @Test
    public void resumesFromTheSavedShareUnlessNoneOrFinished() {
        // 10 percent of 600000 is 60000; a saved 0 or 100, or a negative length, gives 0.
        assertEquals(60000, PlaybackManager.resumePosition(10, 600000));
        assertEquals(0, PlaybackManager.resumePosition(0, 600000));
        assertEquals(0, PlaybackManager.resumePosition(100, 600000));
        assertEquals(0, PlaybackManager.resumePosition(40, -9223372036854775807L));
    }
}
