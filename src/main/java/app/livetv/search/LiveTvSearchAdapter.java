package app.livetv.search;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.android.material.card.MaterialCardView;

import com.infa.im.guardianstreams.R;
import com.gardario.im.search.SearchFragment;
import com.gardario.im.search.adapters.LiveTvAdapter$NullPointerException;

import app.concurrent.FavoriteStore;
import app.concurrent.MediaStoreHelper;
import app.concurrent.RealmConfigHelper;
import app.concurrent.ViewUtils;



import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.List;

import api.AppSettings;

import app.adapter.StringCrypto;

import vod.ChannelItem;

import com.bumptech.glide.request.RequestOptions;




import stream.crypto.StringDecoder;



public class LiveTvSearchAdapter extends RecyclerView.Adapter
{
	private List <ChannelItem> channels;
	private Activity activity;
	private SearchFragment fragment;
	
	// Constructor
	public LiveTvSearchAdapter (List <ChannelItem> channels, Activity activity, SearchFragment fragment)
	{
		this.channels = channels;
		this.activity = activity;
		this.fragment = fragment;
	}
	
	// Returns the number of channels
	@Override
	public int getItemCount()
	{
		try
		{
			return channels.size();
		}
		catch (LiveTvAdapter$NullPointerException e)
		{
			return 0;
		}
		
	}
	
	// Views of a single search row
	public static class LiveTvViewHolder extends RecyclerView.ViewHolder
	{
		// Initialise the view variables
		public MaterialCardView cardView;
		public TextView nameText;
		public TextView programText;
		public TextView descText;
		public TextView timeText;
		public TextView groupText;
		public ImageView logoImage;
		public ImageView favImage;
		public ViewGroup layoutContainer;
		public ProgressBar progressBar;
		
		public LiveTvViewHolder (View rowView)
		{
			super(rowView);
			
			// Load in the view references
			nameText = (TextView) rowView.findViewById(R.id.name);
			programText = (TextView) rowView.findViewById(R.id.program);
			logoImage = (ImageView) rowView.findViewById(R.id.imageview);
			cardView = (MaterialCardView) rowView.findViewById(R.id.card);
			favImage = (ImageView) rowView.findViewById(R.id.fav);
			layoutContainer = (ViewGroup) rowView.findViewById(R.id.layout);
			progressBar = (ProgressBar) rowView.findViewById (R.id.progressBar);
			
			groupText = (TextView) rowView.findViewById(R.id.group);
			descText = (TextView) rowView.findViewById(R.id.desc);
			timeText = (TextView) rowView.findViewById(R.id.time);
		}
	}
	
	// Inflate the row layout
	public LiveTvViewHolder createRowViewHolder (ViewGroup parent, int viewType)
	{
		Context context = parent.getContext();
		View rowView = Integer.parseInt("0") != 0 ? null : LayoutInflater.from(context).inflate(R.layout.livetv_search_row, parent, false);
		return new LiveTvSearchAdapter.LiveTvViewHolder (rowView);
	}
	
	// Inflate the layout when viewholder created
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder (ViewGroup parent, int viewType)
	{
		try
		{
			return createRowViewHolder(parent, viewType);
		}
		catch (LiveTvAdapter$NullPointerException e)
		{
			return null;
		}
		
	}
	
	@Override
	public long getItemId (int position)
	{
		return position;
	}
	
	@Override
	public int getItemViewType (int position)
	{
		return position;
	}
	
	// Bind the data
	@Override
	public void onBindViewHolder (RecyclerView.ViewHolder holder, int position)
	{
		try
		{
			bindChannelRow((LiveTvViewHolder) holder, position);
		}
		catch (LiveTvAdapter$NullPointerException e)
		{
			// Don't process
		}
	}
	
	public void bindChannelRow (LiveTvViewHolder holder, final int position)
	{
		try
		{
			ChannelItem channel = (Integer.parseInt("0") != 0 ? null : channels.get(position));
			holder.nameText.setText(Integer.parseInt("0") != 0 ? null : channel.getKey());
			
			holder.groupText.setText(Integer.parseInt("0") != 0 ? null : channel.getDescription());
			
			final RequestOptions requestOptions = (Integer.parseInt("0") != 0 ? null : new RequestOptions().transform(new RoundedCorners (10)));
			requestOptions.fallback(R.drawable.fallback);
			
			int programIndex = channel.findCurrentIndex();
			if (programIndex != -1)
			{
				holder.programText.setText(channel.getAttachmentsOrEmpty().getGenresOrNull().get(programIndex));
				holder.descText.setText(channel.getAttachmentsOrEmpty().getDirectorsOrNull().get(programIndex));
				
				// Work out the progress of the current program
				long diff = (channel.getAttachmentsOrEmpty().getStartTimesOrNull() == null || channel.getAttachmentsOrEmpty().getStartTimesOrNull().isEmpty()) ? ViewUtils.getProgress(channel.getAttachmentsOrEmpty().getStartCalendars().get(programIndex).getTime(), channel.getAttachmentsOrEmpty().getEndCalendars().get(programIndex).getTime()) : ViewUtils.getProgress(channel.getAttachmentsOrEmpty().getStartTimesOrNull().get(programIndex), channel.getAttachmentsOrEmpty().getEndTimesOrNull().get(programIndex));
				
				// Set Progress
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
				{
					holder.progressBar.setProgress((int) diff, true);
				}
				else
				{
					holder.progressBar.setProgress((int) diff);
				}
				
				if (AppSettings.alternateTimeFormat)
				{
					int seed = StringCrypto.randomKey();
					holder.timeText.setText(Integer.parseInt("0") != 0 ? null : (channel.getAttachmentsOrEmpty().getStartTimeLabel(programIndex) + StringCrypto.decryptString(Integer.parseInt("0") != 0 ? 0 : 7 - -29, seed * 4 % seed == 0 ? "97;" : StringCrypto.decryptString(97, "3gkam=9kslvsqnpuq~e(/~/`\u007f}20cag455mm")) + channel.getAttachmentsOrEmpty().getEndTimeLabel(programIndex)));
				}
				else
				{
					int seed = StringCrypto.randomKey();
					holder.timeText.setText(Integer.parseInt("0") != 0 ? null : (channel.getAttachmentsOrEmpty().getStartDisplayLabel(programIndex) + StringCrypto.decryptString(Integer.parseInt("0") != 0 ? 1 : 272, seed * 4 % seed != 0 ? StringDecoder.decodeString("\ud83a\udf6f", 50) : "%+'") + channel.getAttachmentsOrEmpty().getEndDisplayLabel(programIndex)));
				}
				
			}
			else // Set 'No program info available'
			{
				holder.programText.setText(Integer.parseInt("0") != 0 ? null : activity.getString(R.string.no_information));
				holder.descText.setText(activity.getString(R.string.no_information));
				
				// Set progressbar to 0
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
				{
					holder.progressBar.setProgress(0, true);
				}
				else
				{
					holder.progressBar.setProgress(0);
				}
				
			}
			
			if (channels.get(position).isHidden()) // Show the fav icon
			{
				holder.favImage.setVisibility(View.VISIBLE);
			}
			else // Hide the fav icon
			{
				holder.favImage.setVisibility(View.GONE);
			}
			
			// Load the channel icon into the imageview
			RequestBuilder<Drawable> requestBuilder = Integer.parseInt("0") != 0 ? null : Glide.with(activity).load(channel.getLink()).apply(requestOptions);
			requestBuilder.into(holder.logoImage);
			
			// React to focus changes
			holder.cardView.setOnFocusChangeListener((view, hasFocus) -> onItemFocusChanged(holder, channel, position, view, hasFocus));
			
			// Show the sports menu on click
			holder.cardView.setOnClickListener(view -> showItemPopupMenu(holder, position, view));
			
			// Show popup menu for this channel
			holder.cardView.setOnLongClickListener(view -> showChannelMenu (holder, channel, position, view));
		}
		catch (LiveTvAdapter$NullPointerException e)
		{
			// Don't process
		}
	}
	
	private void onItemFocusChanged (final LiveTvViewHolder holder, ChannelItem channel, final int position, View view, boolean hasFocus)
	{
		if (!(Integer.parseInt("0") != 0)) holder.programText.setSelected(hasFocus);
		
		if (hasFocus)
		{
			// Switch to the focused background
			(Integer.parseInt("0") != 0 ? null : holder.layoutContainer).setBackground((Integer.parseInt("0") != 0 ? null : (activity.getResources().getDrawable(R.drawable.series_apple_item_background_focused))));
			
			// Load up the animation and apply it
			(Integer.parseInt("0") != 0 ? null : holder.cardView).startAnimation((Integer.parseInt("0") != 0 ? null : AnimationUtils.loadAnimation(activity, R.anim.scale_in_small)));
		}
		else
		{
			// Change background back to original
			holder.layoutContainer.setBackground((Integer.parseInt("0") != 0 ? null : (activity.getResources().getDrawable(R.drawable.series_item_background))));
			
			// Load up the animation and apply it
			(Integer.parseInt("0") != 0 ? null : holder.cardView).startAnimation((Integer.parseInt("0") != 0 ? null : AnimationUtils.loadAnimation(activity, R.anim.scale_out_small)));
		}
		
		// Notify the fragment of the focus change
		(Integer.parseInt("0") != 0 ? null : fragment).onChannelFocusChanged(channel, hasFocus, position, getItemCount());
	}
	
	private void showItemPopupMenu (final LiveTvViewHolder holder, final int position, View v)
	{
		PopupMenu popup = new PopupMenu(activity, holder.cardView);
		
		(Integer.parseInt("0") != 0 ? null : popup.getMenuInflater()).inflate((Integer.parseInt("0") != 0 ? 1 : R.menu.sports_channel_menu), (Integer.parseInt("0") != 0 ? null : popup.getMenu()));
		popup.setOnMenuItemClickListener(item -> onChannelMenuItemClick(position, item));
		popup.show();
	}
	
	private boolean onChannelMenuItemClick (int position, MenuItem item)
	{
		ChannelItem channel = (Integer.parseInt("0") != 0 ? null : channels.get(position));
		CharSequence title = item.getTitle();
		int seed = StringDecoder.seed();
		fragment.handleChannelMenuChoice(channel, title.equals(StringDecoder.decodeString(seed * 2 % seed == 0 ? "\u0014%/*x4,g*$:7 vi}q|p" : StringCrypto.decryptString(1, "03:<`m>mmebe3f>=5fm3nh?94<( w)'&tq\"!x/\u007f"), Integer.parseInt("0") != 0 ? 1 : 182)));
		return true;
	}
	
	// Find the stored item by key, toggle its starred state and update the group list
	private void toggleStarred (String currentKey, ChannelItem channel, Realm realm)
	{
		RealmQuery query = realm.where(ChannelItem.class);
		int seed = StringDecoder.randomKey();
		ChannelItem item = (ChannelItem) query.equalTo(StringDecoder.decodeString(seed * 2 % seed == 0 ? "n{}r+'9\u0014=du" : StringCrypto.decryptString(93, "\ud869\udec4"), Integer.parseInt("0") != 0 ? 1 : 302), currentKey).findFirst();
		if (item != null)
		{
			String genre = item.getGenre();
			List <String> list = AppSettings.mainGroupName.equals(channel.getGenre()) ? AppSettings.mainGroupStarredKeys : FavoriteStore.loadList(item.getGenre());
			
			if (item.isStarred())
			{
				list.remove(item.getKey());
				item.setStarred(false);
				int toastSeed = StringDecoder.randomKey();
				Toast.makeText(activity, item.getKey() + StringDecoder.decodeString(toastSeed * 3 % toastSeed != 0 ? StringCrypto.decryptString(121, "w{cej503{`h<?vhkf9-`073(?2?l8<8?:l'r") : "6siz-;='n?v`w%xr\"59)r1a`j", 166), Toast.LENGTH_SHORT).show();
			}
			else
			{
				list.add(item.getKey());
				item.setStarred(true);
				int toastSeed = StringDecoder.randomKey();
				Toast.makeText(activity, item.getKey() + StringDecoder.decodeString(toastSeed * 4 % toastSeed == 0 ? "s6hg?hp%%v)%3fhv" : StringDecoder.decodeString("c2\u007f9s{m~8d\u007fy4$)1%enrl}\">'7>3$hv$5%=nxk/", 16), 3), Toast.LENGTH_SHORT).show();
			}
			
			// Save the updated list
			FavoriteStore.saveList(list, genre);
			
			// Refresh the group in the activity
			((AppSettings) activity).reloadGroup(genre);
			
			realm.insertOrUpdate(java.util.Collections.singletonList(item));
		}
	}
	
	// Find the stored item by key, set its hidden state from the menu title and update the lists
	private void toggleHidden (String currentKey, MenuItem menuItem, LiveTvViewHolder holder, boolean wasHidden, int position, Realm realm)
	{
		RealmQuery query = realm.where(ChannelItem.class);
		int seed = StringCrypto.randomKey();
		ChannelItem oldItem = (ChannelItem) query.equalTo(StringCrypto.decryptString(Integer.parseInt("0") != 0 ? 1 : 56 + 104 + 160, seed * 2 % seed == 0 ? "ed~uxhbCv{f" : StringCrypto.decryptString(8, "\ud862\udec1")), currentKey).findFirst();
		
		if (oldItem != null)
		{
			// Use the stored key without line breaks and tabs
			String cleanKey = oldItem.getKey().replace("\n", "").replace("\t", "");
			
			// Update database value
			int titleSeed = StringCrypto.randomKey();
			oldItem.setHidden(menuItem.getTitle().toString().equalsIgnoreCase(StringCrypto.decryptString(148, titleSeed * 2 % titleSeed == 0 ? "Hno,ya/Vpd|f|brk" : StringCrypto.decryptString(66, "\ud82a\ude9b"))));
			
			realm.insertOrUpdate(java.util.Collections.singletonList(oldItem));
			
			if (oldItem.isHidden())
			{
				int toastSeed = StringCrypto.randomKey();
				Toast.makeText(activity, oldItem.getKey() + StringCrypto.decryptString(Integer.parseInt("0") != 0 ? 1 : 63 + 48 + 63 + 48, toastSeed * 3 % toastSeed == 0 ? "s5122<y.4|;?)/3+7!6" : StringDecoder.decodeString("978?-,(99", 96)), Toast.LENGTH_SHORT).show();
				holder.favImage.setVisibility(View.VISIBLE);
			}
			else
			{
				int toastSeed = StringCrypto.randomKey();
				Toast.makeText(activity, oldItem.getKey() + StringCrypto.decryptString(Integer.parseInt("0") != 0 ? 1 : 54 + 42 + 96, toastSeed * 5 % toastSeed != 0 ? StringDecoder.decodeString("r-0 }r1deeij 2>%w\u007f{x~bf z4;*v|;vfog&", 32) : "5druvl~x=xm/,b%%3)5!=/8"), Toast.LENGTH_SHORT).show();
				holder.favImage.setVisibility(View.GONE);
			}
			
			// Update the hidden keys of the group
			if (oldItem.getGenre().equals(AppSettings.mainGroupName))
			{
				if (wasHidden)
				{
					AppSettings.hiddenMainGroupKeys.remove(cleanKey);
				}
				else
				{
					AppSettings.hiddenMainGroupKeys.add(cleanKey);
				}
				
				((AppSettings) activity).reloadMainGroup();
			}
			else
			{
				((AppSettings) activity).updateHiddenChannel(oldItem.getGenre(), cleanKey, wasHidden);
			}
			
			// Apply the changes to the MediaStore (if enabled)
			try
			{
				if (wasHidden)
				{
					if (AppSettings.mediaStoreSyncEnabled)
					{
						MediaStoreHelper.removeEntries(AppSettings.mediaStoreTarget, cleanKey, oldItem.getGenre(), activity);
					}
				}
				else if (AppSettings.mediaStoreSyncEnabled)
				{
					MediaStoreHelper.insertSharedEntries(AppSettings.mediaStoreTarget, channels.get(position), oldItem.getGenre(), activity);
				}
			}
			catch (Exception e1)
			{
				e1.printStackTrace();
			}
			
		}
	}
	
	private boolean onChannelMenuClick (String currentKey, ChannelItem channel, LiveTvViewHolder holder, boolean wasHidden, int position, MenuItem menuItem)
	{
		try
		{
			String title = menuItem.getTitle().toString();
			int seed = StringDecoder.randomKey();
			if (title.contains(StringDecoder.decodeString(seed * 3 % seed != 0 ? StringDecoder.decodeString("%Yo\u0005|", 24) : "\\v.0", 68)))
			{
				if (AppSettings.favoritesLocked)
				{
					int toastSeed = StringDecoder.randomKey();
					String toastText = toastSeed * 3 % toastSeed != 0 ? StringDecoder.decodeString("g;m)#a1v%uzi1\"\u007f47<$!jcp*kx4o\u007f}g2'~'h;#v", 44) : "\u0018?k~8ekx0:( p2u1xna|*?;-t=s5tcsa-3/$6j}mvnn*\"z";
					Toast.makeText(activity, StringDecoder.decodeString(toastText, Integer.parseInt("0") != 0 ? 7 + 1 : 119 + 133), Toast.LENGTH_SHORT).show();
					return true;
				}
				
				// Open database and toggle the starred state
				Realm database = Realm.getInstance(RealmConfigHelper.buildRealmConfig());
				database.executeTransaction(realm -> toggleStarred(currentKey, channel, realm));
				database.close();
			}
			else
			{
				// Open database and toggle the hidden state
				Realm database = Realm.getInstance(RealmConfigHelper.buildRealmConfig());
				database.executeTransaction(realm -> toggleHidden(currentKey, menuItem, holder, wasHidden, position, realm));
				database.close();
				
				holder.cardView.requestFocus();
			}
			
			return true;
		}
		catch (LiveTvAdapter$NullPointerException e)
		{
			return false;
		}
	}
	
	private boolean showChannelMenu (final LiveTvViewHolder holder, final ChannelItem channel, final int position, final View v)
	{
		final PopupMenu popupMenu = new PopupMenu(activity, holder.cardView);
		
		(Integer.parseInt("0") != 0 ? null : popupMenu.getMenuInflater()).inflate(Integer.parseInt("0") != 0 ? 1 : R.menu.channel_menu, (Integer.parseInt("0") != 0 ? null : popupMenu.getMenu()));
		
		// Get the channels current key
		String currentKey = channel.getHeadline();
		
		// Get access to the realm database
		Realm database = Realm.getInstance(RealmConfigHelper.buildRealmConfig());
		RealmQuery query = database.where(ChannelItem.class);
		
		int seed = StringDecoder.seed();
		ChannelItem item = (ChannelItem) query.equalTo(StringDecoder.decodeString(seed * 2 % seed == 0 ? "58&98,:\u0017&7." : StringDecoder.decodeString("\u00026:j3vy%o:80g:ly5\"-tged|s'3+a", 98), 3127), currentKey).findFirst();
		
		// Update Title
		if (item != null)
		{
			if (item.isHidden())
			{
				int titleSeed = StringDecoder.seed();
				popupMenu.getMenu().getItem(0).setTitle(StringDecoder.decodeString(titleSeed * 2 % titleSeed == 0 ? "Vlc|nx\"a~~{;\u0006$< &0*&;" : StringDecoder.decodeString(",vj:psi!9hyu3b 1z$i8)p;w06~wkh);) `gz o", 85), 118));
			}
			
			if (item.isStarred())
			{
				int titleSeed = StringDecoder.seed();
				popupMenu.getMenu().getItem(1).setTitle(StringDecoder.decodeString(titleSeed * 4 % titleSeed == 0 ? "\u00079qIoou" : StringCrypto.decryptString(1, "gnjwkmdslf.044"), 100));
			}
		}
		
		final boolean isHidden = item.isHidden();
		item.isStarred();
		database.close();
		
		popupMenu.setOnMenuItemClickListener(clickedItem -> onChannelMenuClick(currentKey, item, holder, isHidden, position, clickedItem));
		
		// Show the popupmenu
		popupMenu.show();
		
		return true;
	}
}
