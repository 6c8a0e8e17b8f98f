/*
 * Lists installed applications and hands the chosen one back to whichever screen opened the list.
 * Each row, built from external_player_row through ExternalPlayerViewHolder, shows the app's label
 * with an " (External)" suffix and its icon, both read from the PackageInfo's applicationInfo
 * through the package manager. The mode given to the constructor decides, on click, which host
 * receives the package and what type the activity or fragment is cast to, so the host passed in
 * must match its mode. The source string is passed unchanged to the hosts whose callbacks take it.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.infa.im.guardianstreams.R;
import com.gardario.im.CatchupActivity;
import com.gardario.im.SeriesActivityApple;
import com.gardario.im.adapter.UniversalExternalPlayerAdapter$Exception;
import com.gardario.im.vod.MoviesFragment;

import java.util.List;

import api.AppSettings;
import api.EventListenerBase;
import api2.PackageCallback;
import logging.AppLog;

public class ExternalPlayerAdapter extends RecyclerView.Adapter{
	private final Context context;
	private List<PackageInfo> packages;
	private final Activity activity;
	/**
	 * Selects the click target in onItemClicked; only values 0 to 6 have a handler, and any other
	 * value makes clicks do nothing.
	 */
	private final int mode;
	private final String source;
	/**
	 * Read only when mode is 6, where it must be a MoviesFragment.
	 */
	private Fragment fragment;
	
	public ExternalPlayerAdapter(List<PackageInfo> packages,String source, Context context, Activity act,int mode,Fragment fragment) {
		this.packages = packages;
		this.context = context;
		this.source = source;
		this.activity = act;
		this.mode = mode;
		this.fragment = fragment;
	}
	
	public int getMode(){
		return this.mode;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		try{
			return  createPackageHolder(parent, viewType);
		} catch (UniversalExternalPlayerAdapter$Exception e){
			return null;
		}
	}
	
	public ExternalPlayerViewHolder createPackageHolder(ViewGroup parent, int viewType)
	{
		final Context context = parent.getContext();
		LayoutInflater inflater = LayoutInflater.from(context);		 
		View view = inflater.inflate(R.layout.external_player_row, parent, false);     
		ExternalPlayerViewHolder holder = new ExternalPlayerViewHolder(view);
		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		try{
			bindPackage((ExternalPlayerViewHolder)holder,position);
		} catch (UniversalExternalPlayerAdapter$Exception e){
		} 

	}
	
	public void bindPackage(ExternalPlayerViewHolder holder,final int position)
	{
		holder.nameView.setText(this.packages.get(position).applicationInfo.loadLabel(context.getPackageManager()).toString() + " (External)");
		RequestManager glideRequests = Glide.with(this.context);
		// Glide is given the Drawable returned by loadIcon rather than a URL and loads it into the
		// row icon.
		glideRequests.load(this.packages.get(position).applicationInfo.loadIcon(context.getPackageManager())).into(holder.iconView);
		
		holder.rowLayout.setOnClickListener(e -> onItemClicked(position, e));
	}
	
	/**
	 * Replaces the list reference only; the caller must notify the adapter afterwards so the item
	 * count and rows are refreshed.
	 */
	public void setPackages(List<PackageInfo> packages) {
		try{
			this.packages = packages;
		}
		 catch (UniversalExternalPlayerAdapter$Exception e){
		 } 
	}
	
	@Override
	public int getItemCount() {
		 try{
	            return packages.size();
	        } catch (UniversalExternalPlayerAdapter$Exception e){
	             return 0;
	       } 
	}
	
	private void onItemClicked(int position,View view)
	{
		try{
			AppLog.log("UniversalExternalPlayerAdapter Mode: " + this.mode);

			// Each branch casts the host to the type that owns its callback. For example, mode 3
			// passes only the package to CatchupActivity, and mode 0 also passes the source and
			// the current AppSettings.playbackTarget. Modes 4 and 5 both use an AppSettings host,
			// calling onExternalPlayerSelected and onSecondaryPlayerSelected respectively.
			if ( this.mode == 0){
				((PackageCallback)this.activity).onPackageChecked(this.packages.get(position), this.source ,AppSettings.playbackTarget);
			}
			else if ( this.mode == 1){
				((EventListenerBase)this.activity).onExternalPlayerSelected(this.packages.get(position), this.source);
			}
			else if (this.mode == 2 ){
				((SeriesActivityApple)this.activity).onExternalPlayerSelected(this.packages.get(position), this.source);
			}
			else if (this.mode == 3 ){
				((CatchupActivity)this.activity).onExternalPlayerSelected(this.packages.get(position));
			}
			else if (this.mode == 4 ){
				((AppSettings)this.activity).onExternalPlayerSelected(this.packages.get(position));
			}
			else if (this.mode == 5 ){
				((AppSettings)this.activity).onSecondaryPlayerSelected(this.packages.get(position));
			}
			else if (this.mode == 6 ){
				((MoviesFragment)this.fragment).launchInstalledApp(this.packages.get(position), this.source);
			}
		}
		 catch (UniversalExternalPlayerAdapter$Exception e){
	     } 
	}
	
	/**
	 * Caches the icon, name and clickable row views of one external_player_row.
	 */
	public static class ExternalPlayerViewHolder extends RecyclerView.ViewHolder {
		public ImageView iconView;
		public TextView nameView;
		public LinearLayout rowLayout;
		
		
		public ExternalPlayerViewHolder(View view) {
			super(view);
			iconView = view.findViewById(R.id.imageView);
			nameView = view.findViewById(R.id.name);
			rowLayout = view.findViewById(R.id.row);
		}
	}
	
}
