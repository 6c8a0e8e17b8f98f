/*
 * Shows named DateItem entries as text rows and reports the chosen one to a ChannelListCallbacks
 * listener. Each row is inflated from trailer_video_row into TrailerViewHolder. Binding sets the
 * name, hides the source line and attaches focus and click handlers. Focus changes restyle the
 * name text, and a click passes the item at that position to onDateSelected.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.infa.im.guardianstreams.R;
import com.gardario.im.adapter.SeriesTrailersVideosFormatsAdapter$IOException;

import java.util.ArrayList;
import java.util.List;

import api.ChannelListCallbacks;
import model.DateItem;

public class TrailerAdapter extends RecyclerView.Adapter{
	private final Context context;
	private final ChannelListCallbacks listener;
	/**
	 * The constructor replaces this with its argument, so the empty list exists only until
	 * construction finishes.
	 */
	private List<DateItem> videos = new ArrayList<DateItem>();
	
	public TrailerAdapter(List<DateItem> videos, Context context, ChannelListCallbacks listener)
	{
		this.videos = videos;
		this.context = context;
		this.listener = listener;
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		try{
			return createTrailerHolder(parent, viewType);
		} catch (SeriesTrailersVideosFormatsAdapter$IOException e){
			return null;
		}
	}
	
	public TrailerViewHolder createTrailerHolder(ViewGroup parent, int viewType)
	{		
		final Context context = parent.getContext();
		LayoutInflater inflater = LayoutInflater.from(context);		 
		View view = inflater.inflate(R.layout.trailer_video_row, parent, false);     
		TrailerViewHolder holder = new TrailerViewHolder(view);
		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		try{
			bindTrailer((TrailerViewHolder)holder,position);
        } catch (SeriesTrailersVideosFormatsAdapter$IOException e){
		} 
	}
	
	public void bindTrailer(TrailerViewHolder holder,final int position)
	{
			DateItem videoInfo = videos.get(position);
			holder.nameView.setText(videoInfo.getName());
			// Hidden on every bind, so each row shows only the name.
			holder.sourceView.setVisibility(View.GONE);

		holder.rowLayout.setOnFocusChangeListener((v,hasFocus) -> onTrailerFocusChanged(holder, v, hasFocus));
		holder.rowLayout.setOnClickListener((v) -> onTrailerClicked(position, v));
	}

	@Override
	public int getItemCount() {
		 try{
	            return videos.size();
	        } catch (SeriesTrailersVideosFormatsAdapter$IOException e){
	             return 0;
	       } 
	}
	
	private void onTrailerFocusChanged(TrailerViewHolder holder, View view, boolean hasFocus)
	{
		try{
 			// Focus marks the name selected and colors it with focused_button. Losing focus clears
 			// the selection and restores white, so the row does not keep the focused look.
 			if (hasFocus) {
				holder.nameView.setSelected(true);

				holder.nameView.setTextColor(this.context.getResources().getColor(R.color.focused_button));
			}
		else{
			holder.nameView.setSelected(false);

			holder.nameView.setTextColor(this.context.getResources().getColor(android.R.color.white));
			}
		}
		 catch (SeriesTrailersVideosFormatsAdapter$IOException e){
	     } 
	}
	
	/**
	 * pos is the position captured at bind time, so the list must not change without notifying the
	 * adapter.
	 */
	private void onTrailerClicked(int pos,View v)
	{
		try{
			listener.onDateSelected(videos.get(pos));
		}
		 catch (SeriesTrailersVideosFormatsAdapter$IOException e){
	     } 
	}
	
	public static class TrailerViewHolder extends RecyclerView.ViewHolder {
		public TextView nameView;
		public LinearLayout rowLayout;
		public TextView sourceView;
		
		
		public TrailerViewHolder(View view) {
			super(view);
			nameView = view.findViewById(R.id.name);
			sourceView = view.findViewById(R.id.source);
			rowLayout = view.findViewById(R.id.layout);
		}
	}
	
	/**
	 * Uses the position as the item id, so an id identifies a slot in the list rather than a
	 * particular DateItem.
	 */
	@Override
    public long getItemId(int position) {
         return position;
    }

	/**
	 * Returning the position gives each position its own view type, so RecyclerView keeps a
	 * separate holder pool per position and never reuses a holder across positions.
	 * createTrailerHolder ignores the type and inflates the same layout.
	 */
	@Override
	public int getItemViewType(int position) {
		return position;
	}
	
	
}
