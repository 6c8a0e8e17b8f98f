/*
 * Shows a list of episodes as rows, each with a title, an optional release-date line, an info line
 * and a rounded poster loaded by Glide. onCreateViewHolder inflates one fixed row layout and wraps
 * it in EpisodeViewHolder, whose constructor looks up each child view once. onBindViewHolder then
 * fills those views from the EpisodeInfo at that position and attaches focus and click handlers.
 * Clicks are not acted on here but forwarded, with the episode and its position, to the
 * ChannelListCallbacks given to the constructor. The episodes list is held by reference, so its
 * contents must match what RecyclerView was last notified of.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.infa.im.guardianstreams.R;
import com.gardario.im.adapter.EpisodeAdapter$IOException;

import java.util.ArrayList;
import java.util.List;

import api.ChannelListCallbacks;
import imaging.ImageRequestOptions;
import vod.EpisodeInfo;

public class EpisodeAdapter2 extends RecyclerView.Adapter{
	Context context;
	private List<EpisodeInfo> episodes;
	private List<String> titles = new ArrayList<String>();
	private String text = "";
	private List<String> labels = new ArrayList<String>();
	private ChannelListCallbacks listener;
	private final String defaultTheme;
	
	public EpisodeAdapter2(List<EpisodeInfo> seasons,Context context,ChannelListCallbacks listener)
	{
		// Reads the series theme from the private "myiptvonline" preferences, falling back to
		// "Apple" when the key is missing.
		this.defaultTheme = context.getSharedPreferences("myiptvonline", Context.MODE_PRIVATE).getString("default_series_theme","Apple");
		this.episodes = seasons;
		this.context = context;
		this.listener = listener;
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		try{
			return createEpisodeHolder(parent,viewType);
		} catch (EpisodeAdapter$IOException e){
			return null;
		}
	}
	
	/**
	 * Inflates against parent without attaching, since RecyclerView attaches the row itself; the
	 * same row layout is used whatever viewType is passed.
	 */
	public EpisodeViewHolder createEpisodeHolder(ViewGroup parent, int viewType)
	{
		View view = null;
		final Context context = parent.getContext();
		LayoutInflater inflater = LayoutInflater.from(context);	 
			view = inflater.inflate(R.layout.episode_apple_row, parent, false);     
			
		EpisodeViewHolder holder = new EpisodeViewHolder(view);
		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		try{
			bindEpisode((EpisodeViewHolder)holder,position);
        } catch (EpisodeAdapter$IOException e){
		} 
	}
	
	/**
	 * Runs on every bind, so each listener set here replaces the one left by the holder's previous
	 * position rather than adding to it.
	 */
	public void bindEpisode(EpisodeViewHolder holder, int position)
	{
		// An empty series title falls back to a 1-based label, so the item at position 2 shows
		// "Episode 3".
		if (this.episodes.get(position).getSeriesTitle().isEmpty())
    		holder.titleView.setText("Episode " + (position + 1));
		else
			holder.titleView.setText(this.episodes.get(position).getSeriesTitle());
		
		// The genre value is shown after a "Release Date: " prefix; when it is empty the line is
		// removed from layout with GONE.
		if (this.episodes.get(position).getGenre().isEmpty())
			holder.dateView.setVisibility(View.GONE);
		else{
			// Set VISIBLE explicitly because a reused holder may still be hidden from an earlier
			// bind.
			holder.dateView.setVisibility(View.VISIBLE);
			holder.dateView.setText("Release Date: " + this.episodes.get(position).getGenre());
		}
		// Hidden on every bind, so onDownloadClicked can only run once something else makes this
		// button visible again.
		holder.downloadButton.setVisibility(View.GONE); 
		// Rounds the poster corners with a 5-pixel radius; the image source handed to Glide below
		// is the episode's rating value.
		ImageRequestOptions requestOptions = new ImageRequestOptions().transform(new RoundedCorners(5));
		
		// Glide requests are tied to the adapter's stored context, so image loads follow that
		// context's lifecycle.
		RequestManager glideRequests = Glide.with(this.context);
		
		glideRequests.load(this.episodes.get(position).getRating()).apply(requestOptions).into(holder.posterView); 
			
			holder.infoView.setText(this.episodes.get(position).getAirDate());
		
		 // Swaps the row background between a focused and an unfocused drawable each time the row
		 // gains or loses focus.
		 holder.rowLayout.setOnFocusChangeListener(new View.OnFocusChangeListener() {
             @Override
             public void onFocusChange(View view, boolean hasFocus) {
 				try{
                 if (hasFocus){
                 	Drawable border = context.getResources().getDrawable(R.drawable.episode_focused);
                         holder.rowLayout.setBackground(border);
                     }
                else
                 {
                 	Drawable border =  context.getResources().getDrawable(R.drawable.episode_focused_off);
                     holder.rowLayout.setBackground(border);
                }
 				}
 				 catch (EpisodeAdapter$IOException e){
 			     } 
             }
         });
		 
		 // The lambdas capture the position at bind time, so callers must notify the adapter after
		 // inserting or removing episodes for clicks to report the right item.
		 holder.rowLayout.setOnClickListener((v) -> onEpisodeClicked(position,v));
		 
		 // Scales the image area up on focus and back down on focus loss; setFillAfter keeps the
		 // last frame so the image stays at its scaled size instead of snapping back.
		 holder.imageLayout.setOnFocusChangeListener(new View.OnFocusChangeListener() {
             @Override
             public void onFocusChange(View view, boolean hasFocus) {
                 if (hasFocus){
                 	Animation scaleinAnim = AnimationUtils.loadAnimation(context, R.anim.scale_in_episodeds);
                 	holder.imageLayout.startAnimation(scaleinAnim);
                 	scaleinAnim.setFillAfter(true);
                 }
                 else
                 {
                 	Animation scaleinAnim = AnimationUtils.loadAnimation(context, R.anim.scale_out);
                 	holder.imageLayout.startAnimation(scaleinAnim);
                 	scaleinAnim.setFillAfter(true);
                 }
             }
         });
		 holder.imageLayout.setOnClickListener((v) -> onImageClicked(position,v));
		 
		 holder.downloadButton.setOnClickListener((v) -> onDownloadClicked(holder,position,v));
		 
		 // Focus on the play button shows a tooltip through EpisodeFocusListener, which reaches
		 // the adapter's context through the instance passed here.
		 holder.playButton.setOnFocusChangeListener(new EpisodeFocusListener(EpisodeAdapter2.this,holder));
		 
		 // Play forwards to onProgramUpdated, while row and image clicks both forward to
		 // onProgramRemoved.
		 holder.playButton.setOnClickListener((v) -> onPlayClicked(position,v));
		
	}

	@Override
	public int getItemCount() {
		 try{
	            return episodes.size();
	        } catch (EpisodeAdapter$IOException e){
	             return 0;
	       } 
	}
	
	private void onEpisodeClicked(int position,View v)
	{
		try{
			this.listener.onProgramRemoved(this.episodes.get(position), position);
		}
		 catch (EpisodeAdapter$IOException e){
	     } 
	}
	
	private void onImageClicked(int position,View v)
	{
		try{
			this.listener.onProgramRemoved(this.episodes.get(position), position);
		}
		 catch (EpisodeAdapter$IOException e){
	     } 
	}
	
	private void onPlayClicked(int position,View v)
	{
		try{
			this.listener.onProgramUpdated(this.episodes.get(position), position);
		}
		 catch (EpisodeAdapter$IOException e){
	     } 
	}
	
	/**
	 * Reveals the play button and makes it the right-hand focus target of the download button
	 * before notifying the listener through onProgramSelected.
	 */
	private void onDownloadClicked(EpisodeViewHolder holder,int position,View v)
	{
		holder.playButton.setVisibility(View.VISIBLE);
		holder.downloadButton.setNextFocusRightId(holder.playButton.getId());
		
		this.listener.onProgramSelected(this.episodes.get(position), position);
	}
	
	/**
	 * Holds the child views looked up once per inflated row, so binding does not search the view
	 * tree again.
	 */
	public static class EpisodeViewHolder extends RecyclerView.ViewHolder {
		public TextView titleView;
		public TextView infoView;
		public TextView dateView;
		public ImageView posterView;
		public ImageView thumbnailView;
		public ImageButton playButton;
		public ImageButton downloadButton;
		public LinearLayout watchedLayout;
		public LinearLayout rowLayout;
		public LinearLayout imageLayout;
		
		
		
		public EpisodeViewHolder(View view) {
			super(view);
			titleView = view.findViewById(R.id.name);
			
			rowLayout = view.findViewById(R.id.layout);
			imageLayout = view.findViewById(R.id.imageLayout);
			infoView = view.findViewById(R.id.info);
			posterView = view.findViewById(R.id.movieImage);
			dateView = view.findViewById(R.id.date);
			downloadButton = view.findViewById(R.id.download);
			playButton = view.findViewById(R.id.play);
			watchedLayout = view.findViewById(R.id.watchedLayout);
			thumbnailView = view.findViewById(R.id.imageView);
			
		}
	}
	
}
