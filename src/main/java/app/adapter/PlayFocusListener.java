/*
 * Shows a tooltip above an episode row's play button each time that button gains focus, telling
 * the user it plays the downloaded file. The tooltip hides itself after 2000 ms and takes its
 * background from the focused-button colour resource, reached through the adapter's context.
 */
package app.adapter;

import android.content.res.Resources;
import android.view.View;

import com.infa.im.guardianstreams.R;

import tooltip.TooltipBuilder;

class PlayFocusListener implements View.OnFocusChangeListener {
    final EpisodeAdapter adapter;

    final EpisodeAdapter.EpisodeViewHolder holder;

    PlayFocusListener(EpisodeAdapter episodeAdapter, EpisodeAdapter.EpisodeViewHolder episodeViewHolder) {
        this.adapter = episodeAdapter;
        this.holder = episodeViewHolder;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            EpisodeAdapter.EpisodeViewHolder episodeViewHolder = this.holder;
            TooltipBuilder tooltipBuilder = TooltipBuilder.on(episodeViewHolder.playButton).autoHide(true, 2000L);
            // A textColor of -1 is opaque white as an ARGB int.
            tooltipBuilder = tooltipBuilder.corner(30).textColor(-1);
            Resources resources = this.adapter.context.getResources();
            tooltipBuilder.color(resources.getColor(R.color.focused_button))
                    .position(TooltipBuilder.TooltipPosition.TOP)
                    .text("Play the downloaded file")
                    .show();
        }
    }
}
