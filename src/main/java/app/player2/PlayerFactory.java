/*
 * Creates an ExoPlayer builder for the player screen whose load control takes its buffer times
 * from DebugFlags and whose renderers add the extension decoders when DebugFlags asks; the caller
 * finishes and builds it.
 */
package app.player2;

import android.content.Context;

import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.upstream.DefaultAllocator;

import config.DebugFlags;

/** Builds the ExoPlayer of the player screen with the app's buffer settings, as PlayerScreen does for its cells. */
public class PlayerFactory {

    public static ExoPlayer.Builder createBuilder(Context context, DefaultTrackSelector trackSelector) {
        DefaultLoadControl.Builder loadControl = new DefaultLoadControl.Builder();
        loadControl.setAllocator(new DefaultAllocator(true, 65536));
        // The minimum also serves as the buffer needed to start and to resume after a stall, so
        // playback begins only once the minimum is filled.
        loadControl.setBufferDurationsMs(DebugFlags.minBufferMs, DebugFlags.maxBufferMs, DebugFlags.minBufferMs, DebugFlags.minBufferMs);
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(context);
        if (DebugFlags.extensionRenderers) {
            renderersFactory.setExtensionRendererMode(1);
        }
        return new ExoPlayer.Builder(context, renderersFactory)
                .setTrackSelector(trackSelector)
                .setLoadControl(loadControl.build());
    }
}
