/*
 * Lists group names in a side panel and applies the chosen one as a filter through
 * BooksViewModel.applyFilter. The selected group's row is drawn in the focused_button color and
 * all others in white. Focusing another group applies it after a 300 ms delay when the delay flag
 * is on, and a click applies it at once. A long click opens a menu whose "Hide" item adds the
 * group to AppSettings.hiddenGroups, saves that list and asks the navigator to refresh the current
 * playlist. selectedGroup is the state shared by every listener. It changes only after applyFilter
 * returns, and notifyDataSetChanged then redraws the colors.
 */
package app.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.infa.im.guardianstreams.R;
import com.gardario.im.adapter.MainEpgGroupLayoutAdapter$Exception;

import app.concurrent.FavoriteStore;

import api.AppSettings;
import api.BooksViewModel;

import focus.FocusGuard;

import java.util.ArrayList;
import java.util.List;

public class GroupListAdapter2 extends RecyclerView.Adapter {

    private BooksViewModel groupSettings;
    private final Context context;
    private final AppSettings navigator;
    private final List<String> groups;
    /**
     * Each bind compares this value with equals, so the constructor sets it from the model's
     * selectedTitle.
     */
    private String selectedGroup = "";
    private final List<String> extraGroups;
    private final Handler handler;
    /**
     * Holds the index of the row most recently bound with the selected group.
     */
    private int selectedPosition = 0;

    public GroupListAdapter2(List<String> groups, List<String > extraGroups,BooksViewModel groupSettings, Context context, AppSettings navigator){
        // A private copy, so removeGroups changes this adapter's list and not the caller's.
        this.groups = new ArrayList<>(groups);
        this.groupSettings = groupSettings;
        selectedGroup = this.groupSettings.selectedTitle;
        this.context = context;
        this.extraGroups = extraGroups;
        this.navigator = navigator;
        // The no-argument Handler posts to the Looper of the thread that builds the adapter, so
        // delayed applies run on that thread.
        handler = new Handler();

    }

    public List<String> getGroups(){
        return groups;
    }

    /**
     * Used by the delayed focus path. If applyFilter throws the handled exception, selectedGroup
     * and the row colors stay as they were.
     */
    private void applyGroup(String group){
        try{
            groupSettings.applyFilter(group);
            selectedGroup = group;
            notifyDataSetChanged();
        }catch (MainEpgGroupLayoutAdapter$Exception e){
            return;
        }
    }

    public void bindGroupRow(@NonNull GroupViewHolder holder, int position) {
        String group = groups.get(position);
        if (selectedGroup.equals(group)) {
            holder.title.setTextColor(context.getResources().getColor(R.color.focused_button));
            selectedPosition = position;
        }else {
            holder.title.setTextColor(context.getResources().getColor(android.R.color.white));
        }

        // An empty name is shown as a placeholder, but the empty string itself is still what gets
        // filtered and hidden.
        holder.title.setText(group.isEmpty() ? "[No Group Name]" : group);

        // Focus change listener; applies the group after a short delay
        holder.container.setOnFocusChangeListener((v, hasFocus) -> {
            holder.title.setSelected(hasFocus);
            if (hasFocus) {
                // The selected row turns white while it has focus and gets the focused_button
                // color back when focus leaves.
                if (selectedGroup.equals(group)) {
                    holder.title.setTextColor(context.getResources().getColor(android.R.color.white));
                }
                // A delayed apply is scheduled only for a group that is not already selected, and
                // only when AppSettings.focusDelayEnabled is true.
                if (!selectedGroup.equals(group) && AppSettings.focusDelayEnabled){
                    // The suppressed flag is a one-shot skip: the first focus on another group
                    // clears it and schedules nothing.
                    if(FocusGuard.suppressed) {
                        FocusGuard.suppressed = false;
                        return;
                    }
                    // Pending applies are cancelled first. For example, moving focus over A, B and
                    // C within 300 ms applies only C.
                    handler.removeCallbacksAndMessages(null);
                    handler.postDelayed(() -> applyGroup(group), 300);
                } else {
                    // The one-shot flag is also cleared when the focused group is already selected
                    // or when the delay is off, so it never carries over to a later focus.
                    FocusGuard.suppressed = false;
                }
            } else {
                if (selectedGroup.equals(group)) {
                    holder.title.setTextColor(context.getResources().getColor(R.color.focused_button));
                }
            }
        });

        // Click listeners
        holder.container.setOnClickListener(v -> {
            // A click applies the filter at once, without the focus delay.
            try{
                groupSettings.applyFilter(group);
                selectedGroup = group;
                notifyDataSetChanged();
            }catch (MainEpgGroupLayoutAdapter$Exception e){
                return;
            }

        });

        // The title gets the same listener so a click that lands on the text also applies the
        // group.
        holder.title.setOnClickListener(v -> {
            try{
                groupSettings.applyFilter(group);
                selectedGroup = group;
                notifyDataSetChanged();
            }catch (MainEpgGroupLayoutAdapter$Exception e){
                return;
            }

        });

        holder.container.setOnLongClickListener(v ->{
            PopupMenu menu = new PopupMenu(context, holder.container);
            MenuInflater inflater = menu.getMenuInflater();
            inflater.inflate(R.menu.group_menu, menu.getMenu());
            menu.setOnMenuItemClickListener(item -> {
                if (item.getTitle().equals("Hide")){
                    // When hiding is disabled, a toast is shown and the group stays visible.
                    if (AppSettings.hidingDisabled) {
                        Toast.makeText(context, "This feature is disabled by the administrator!", Toast.LENGTH_SHORT).show();
                        return true;
                    }
                    // The updated list is written to hiddenGroupsPath, the navigator is told the
                    // key, and the current playlist is refreshed only when it has a playlist id.
                    AppSettings.hiddenGroups.add(group);
                    FavoriteStore.save(AppSettings.hiddenGroups,AppSettings.hiddenGroupsPath);
                    navigator.saveHidden(AppSettings.hiddenGroupsKey);
                    if (groupSettings.currentBook.getValue().getPlaylistId() != null) {
                        navigator.refreshItem(groupSettings.currentBook.getValue().getPlaylistId(), true);
                    }
                }
                return true;
            });
            menu.show();
            // Returning true reports the long click as consumed.
            return true;
        });

        // Repeats the container's menu, anchored to the container. A caught exception returns
        // false, so the long click is not consumed.
        holder.title.setOnLongClickListener(v -> {
            try {
                PopupMenu menu = new PopupMenu(context, holder.container);
                MenuInflater inflater = menu.getMenuInflater();
                inflater.inflate(R.menu.group_menu, menu.getMenu());
                menu.setOnMenuItemClickListener(item -> {
                    try {
                        if (item.getTitle().equals("Hide")) {
                            if (AppSettings.hidingDisabled) {
                                Toast.makeText(context, "This feature is disabled by the administrator!", Toast.LENGTH_SHORT).show();
                                return true;
                            }
                            AppSettings.hiddenGroups.add(group);
                            FavoriteStore.save(AppSettings.hiddenGroups, AppSettings.hiddenGroupsPath);
                            navigator.saveHidden(AppSettings.hiddenGroupsKey);
                            if (groupSettings.currentBook.getValue().getPlaylistId() != null) {
                                navigator.refreshItem(groupSettings.currentBook.getValue().getPlaylistId(), true);
                            }
                        }
                        return true;
                    } catch (MainEpgGroupLayoutAdapter$Exception e) {
                        return false;
                    }
                });
                menu.show();
            } catch (MainEpgGroupLayoutAdapter$Exception e) {
                return false;
            }
            return true;
        });

        // D-pad right moves focus to the content list, and D-pad left stays on the group rows.
        holder.container.setNextFocusRightId(R.id.recyclerView);
        holder.container.setNextFocusLeftId(R.id.groupRowLayout);

    }

    public GroupViewHolder createGroupRow(@NonNull ViewGroup parent, int viewType) {
        try {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.group_row, parent, false);
            return new GroupViewHolder(view);
        } catch (MainEpgGroupLayoutAdapter$Exception e) {
            return null;
        }
    }

    // ViewHolder class
    public static class GroupViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ViewGroup container;

        public GroupViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.name);
            container = itemView.findViewById(R.id.groupRowLayout);
        }
    }

    /**
     * Each index is read before removal so notifyItemRemoved gets the old position. For example,
     * with [A,B,C], removing [B] removes index 1 and C moves up to 1. remove(Object) drops only
     * the first matching entry.
     */
    public void removeGroups(List<String> groupsToRemove) {
        try{
            for (String group : groupsToRemove) {
                int index = groups.indexOf(group);
                groups.remove(group);
                notifyItemRemoved(index);
            }
        }catch (MainEpgGroupLayoutAdapter$Exception e){
            return;
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        try {
            return createGroupRow(parent, viewType);
        }catch (MainEpgGroupLayoutAdapter$Exception e){
            return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            // The cast matches because createGroupRow is the only source of holders here.
            bindGroupRow((GroupViewHolder) holder, position);
        }catch (MainEpgGroupLayoutAdapter$Exception e){

        }
    }

    @Override
    public int getItemCount() {
        try {
            return groups.size();
        }catch (MainEpgGroupLayoutAdapter$Exception e){
            return 0;
        }
    }
}
