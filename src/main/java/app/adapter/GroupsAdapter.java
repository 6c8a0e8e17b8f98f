/*
 * Shows a list of group names in a RecyclerView and turns user actions on a row into filter calls
 * on the BooksViewModel. Focus changes, row clicks and label clicks each post a delayed
 * applyFilter to one shared Handler. Focus changes first clear that Handler's queue, so a quick
 * run of focus moves ends in a single filter, and they record the group in currentGroup. A long
 * press opens a popup whose Hide item adds the group to AppSettings.hiddenGroups, saves it, and
 * asks AppSettings to refresh the groups and, when a book is loaded, the channels. removeGroups
 * and setCurrentGroup let outside code drop rows or change the current group and rebind the rows.
 */
package app.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.infa.im.guardianstreams.R;
import com.gardario.im.adapter.ChannelsLayoutGroupsAdapter$ArrayOutOfBoundsException;

import app.concurrent.FavoriteStore;

import java.util.ArrayList;
import java.util.List;

import api.BooksViewModel;
import api.AppSettings;

public class GroupsAdapter extends RecyclerView.Adapter {
    private final List<String> groupNames, filteredNames;
    private final List<String> sourceNames;
    private final BooksViewModel controller;
    /**
     * Starts as the controller's selected title and is updated only by the focus path, so it
     * decides whether a newly focused row needs to schedule a filter at all.
     */
    private String currentGroup;
    private AppSettings channels;
    private Context context;
    /**
     * Built with the no-argument constructor, so it posts to the Looper of the thread that creates
     * the adapter; every delayed filter call runs there and shares one queue.
     */
    private Handler handler;

    public GroupsAdapter(List<String> sourceList, List<String> filteredList,
                         BooksViewModel controller,
                         Context context,
                         AppSettings channels) {

        // A copy of the source list, so removeGroups shrinks this adapter's rows without touching
        // the caller's list.
        this.groupNames = new ArrayList<>(sourceList);
        this.filteredNames = new ArrayList<>(sourceList);
        this.sourceNames = filteredList;
        this.context = context;
        this.channels = channels;
        this.handler = new Handler();
        this.controller = controller;
        this.currentGroup = this.controller.selectedTitle;
    }

    public void bindGroup(GroupViewHolder holder, int position) {
        String groupName = groupNames.get(position);
        holder.rowLayout.setOnFocusChangeListener((v, hasFocus) -> {
            ignoreFocusChange(v, hasFocus);
        });
        // Only the label shows the placeholder; the empty string itself is still what gets
        // filtered on.
        holder.nameText.setText(groupName.isEmpty() ? "[No Group Name]" : groupName);
        holder.rowLayout.setOnFocusChangeListener((v, hasFocus) -> {
            onGroupFocused(groupName, v, hasFocus);
        });

        // Row clicks and label clicks both reach applyFilter after 300 ms but leave currentGroup
        // as it was, so a later focus on the same row still schedules a filter.
        holder.rowLayout.setOnClickListener(v -> {
            scheduleApplySelection(groupName, v);
        });

        holder.nameText.setOnClickListener(v -> {
            scheduleApplyGroup(groupName, v);
        });

        holder.rowLayout.setOnLongClickListener(v -> {
            return showGroupMenu(holder, groupName, v);
        });
    }

    private static void ignoreFocusChange(View v, boolean hasFocus) {
    }

    public GroupViewHolder createGroupHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View itemView = LayoutInflater.from(context).inflate(R.layout.group_row, parent, false);
        return new GroupViewHolder(itemView);
    }

    /**
     * The index is read before removal, so notifyItemRemoved reports the row's old position; for
     * example, removing ["B"] from [A, B, C] notifies position 1 and leaves [A, C].
     */
    public void removeGroups(List<String> removedGroups) {
        for (String removedGroup : removedGroups) {
            int position = groupNames.indexOf(removedGroup);
            groupNames.remove(removedGroup);
            notifyItemRemoved(position);
        }
    }

    public void setCurrentGroup(String currentTitle) {
        // The rows are rebound only when the title really changes; equals is called on the stored
        // value, so currentGroup must be non-null here.
        if (!this.currentGroup.equals(currentTitle)) {
            this.currentGroup = currentTitle;
            notifyDataSetChanged();
        }
    }

    private void onGroupFocused(String groupName, View v, boolean hasFocus) {
        if (hasFocus && !currentGroup.equals(groupName)) {
            // Only the last focused group within the delay gets applied
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(() -> selectGroup(groupName), 400);
        }
    }

    private void selectGroup(String groupName) {
        try {
            // Set before applyFilter, so refocusing the same row does not schedule it again even
            // if the filter call throws.
            currentGroup = groupName;
            controller.applyFilter(groupName);

        } catch (ChannelsLayoutGroupsAdapter$ArrayOutOfBoundsException e) {
        }
    }

    private boolean showGroupMenu(GroupViewHolder holder, String groupName, View v) {
        PopupMenu popupMenu = new PopupMenu(channels, holder.rowLayout);
        popupMenu.getMenuInflater().inflate(R.menu.group_menu, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(item -> onHideGroupSelected(groupName, item));
        popupMenu.show();
        // Returning true consumes the long press, so the row's click listener does not run on
        // release.
        return true;
    }

    private void scheduleApplyGroup(String channelName, View v) {
        try {
            handler.postDelayed(() -> applyGroup(channelName), 300);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void applyGroup(String channelName) {
        try {
            controller.applyFilter(channelName);
        } catch (ChannelsLayoutGroupsAdapter$ArrayOutOfBoundsException e) {
        }
    }

    private void scheduleApplySelection(String channelName, View v) {
        try {
            handler.postDelayed(() -> applySelection(channelName), 300);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void applySelection(String channelName) {
        try {
            controller.applyFilter(channelName);
        } catch (ChannelsLayoutGroupsAdapter$ArrayOutOfBoundsException e) {
        }
    }

    private boolean onHideGroupSelected(String groupName, MenuItem item) {
        // Only the item titled "Hide" does anything; any other item still returns true and so
        // counts as handled.
        if (item.getTitle().equals("Hide")) {

            if (AppSettings.hideGroupsDisabled) {
                Toast.makeText(context, "This feature is disabled by the administrator!", Toast.LENGTH_SHORT).show();
                return true;
            }

            // hiddenGroups is shared static state, so the hidden name applies to every reader of
            // AppSettings and not just to this adapter.
            AppSettings.hiddenGroups.add(groupName);
            FavoriteStore.saveList(AppSettings.hiddenGroups, AppSettings.hiddenGroupsKey);
            channels.updateGroups(AppSettings.allGroups);

            // With no current book, only the group list is refreshed.
            if (controller.currentBook.getValue() != null) {
                channels.showChannels(controller.currentBook.getValue(), true);
            }
        }
        return true;
    }

    @Override
    public int getItemCount() {
        try {
            return groupNames.size();
        } catch (ChannelsLayoutGroupsAdapter$ArrayOutOfBoundsException exp) {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            bindGroup((GroupViewHolder) holder, position);
        } catch (ChannelsLayoutGroupsAdapter$ArrayOutOfBoundsException e) {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return createGroupHolder(parent, viewType);
        } catch (ChannelsLayoutGroupsAdapter$ArrayOutOfBoundsException e) {
            return null;
        }
    }

    public static class GroupViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public ViewGroup rowLayout;

        public GroupViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.name);
            rowLayout = itemView.findViewById(R.id.groupRowLayout);
        }
    }
}
