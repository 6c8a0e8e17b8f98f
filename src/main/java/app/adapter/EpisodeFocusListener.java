/*
 * Shows a tooltip above an episode row's play button when that button gains focus, colored from a
 * resource reached through the owning adapter's context. EpisodeAdapter2 creates one instance per
 * bind.
 */
package app.adapter;

import android.view.View;

import com.infa.im.guardianstreams.R;

import tooltip.TooltipBuilder;

class EpisodeFocusListener implements View.OnFocusChangeListener {
    final EpisodeAdapter2 adapter;
    final EpisodeAdapter2.EpisodeViewHolder holder;

    EpisodeFocusListener(EpisodeAdapter2 adapter, EpisodeAdapter2.EpisodeViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only focus gain acts; the tooltip hides itself after 2000 ms, so focus loss needs no
        // handling.
        if (hasFocus) {
            EpisodeAdapter2.EpisodeViewHolder holder = this.holder;
            TooltipBuilder.on(holder.playButton).autoHide(true, 2000L).corner(30).textColor(-1).color(adapter.context.getResources().getColor(R.color.focused_button)).position(TooltipBuilder.TooltipPosition.TOP).text("Play the downloaded file").show();
        }

    }
}
