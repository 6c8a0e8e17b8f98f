/*
 * Lets the user reorder a list of group names with up and down buttons on each row. A move swaps
 * neighbours directly in the list given to the constructor, which is kept by reference, so the
 * caller's list changes too. getNames returns a copy of the current order. After each swap the
 * adapter reports one move and two item changes, so RecyclerView animates the rows and rebinds
 * them with their new positions.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.infa.im.guardianstreams.R;
import com.gardario.im.adapter.GroupsEditAdapter$ArrayOutOfBoundsException;

import java.util.ArrayList;
import java.util.List;

import api2.GroupListener;

public class GroupsEditAdapter extends RecyclerView.Adapter {
    private final Context context;
    /**
     * The order shown on screen; moveUp and moveDown change it in place.
     */
    private List<String> names;

    public class GroupRowHolder extends RecyclerView.ViewHolder {
        public ImageButton downButton;
        public ImageButton editButton;
        public TextView nameView;
        public LinearLayout rowLayout;
        public ImageButton upButton;

        public GroupRowHolder(View view) {
            super(view);
            this.nameView = (TextView) view.findViewById(R.id.name);
            this.rowLayout = (LinearLayout) view.findViewById(R.id.layout);
            this.editButton = (ImageButton) view.findViewById(R.id.edit);
            int i = 0;
            this.upButton = (ImageButton) view.findViewById(Integer.parseInt("0") != 0 ? 0 : R.id.up);
            int i2 = R.id.down;
            // parseInt("0") is 0, so i takes R.id.down and the down button is looked up in
            // itemView, the same view passed to super.
            if (Integer.parseInt("0") == 0) {
                i = i2;
                view = this.itemView;
            }
            this.downButton = (ImageButton) view.findViewById(i);
        }
    }

    public GroupsEditAdapter(List<String> list, Context context, GroupListener groupListener) {
        this.names = list;
        this.context = context;
    }

    // Swaps the group with the one below it.
    private void moveDown(int i, View view) {
        try {
            // The last row has nothing below it, so a tap there does nothing.
            if (i != this.names.size() - 1) {
                String str = Integer.parseInt("0") != 0 ? null : this.names.get(i);
                List<String> list = this.names;
                // Example: [A, B, C] with i = 0 gives [B, A, C]. str holds the old value because
                // the first set overwrites it.
                list.set(i, list.get(i + 1));
                this.names.set(i + 1, str);
                // notifyItemMoved animates the swap but does not rebind. The two notifyItemChanged
                // calls make RecyclerView rebind both rows, and the default payload bind falls
                // back to onBindViewHolder, so their click listeners pick up the new positions.
                notifyItemMoved(i, i + 1);
                notifyItemChanged(i + 1, Integer.parseInt("0") != 0 ? null : this.names.get(i + 1));
                notifyItemChanged(i, this.names.get(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Swaps the group with the one above it.
    private void moveUp(int i, View view) {
        try {
            // Row 0 has nothing above it. For example, [A, B, C] with i = 2 becomes [A, C, B].
            if (i != 0) {
                List<String> list = this.names;
                String str = Integer.parseInt("0") != 0 ? null : list.get(i);
                List<String> list2 = this.names;
                list2.set(i, list2.get(i - 1));
                this.names.set(i - 1, str);
                notifyItemMoved(i, i - 1);
                notifyItemChanged(i - 1, Integer.parseInt("0") != 0 ? null : this.names.get(i - 1));
                notifyItemChanged(i, this.names.get(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<String> getNames() {
        try {
            // Returns a fresh copy, so callers reading the order cannot change the adapter's list
            // through it.
            return new ArrayList(this.names);
        } catch (GroupsEditAdapter$ArrayOutOfBoundsException unused) {
            return null;
        }
    }

    public void bindGroupRow(GroupRowHolder groupRowHolder, final int i) {
        Object obj;
        TextView view;
        groupRowHolder.getAdapterPosition();
        int i2 = 0;
        if (Integer.parseInt("0") != 0) {
            obj = null;
            view = null;
        } else {
            obj = this.names.get(i);
            view = groupRowHolder.nameView;
        }
        view.setText((String) obj);
        if (Integer.parseInt("0") == 0) {
            // The selected state is what a TextView needs to run a marquee, which lets long names
            // scroll if the layout uses one.
            groupRowHolder.nameView.setSelected(true);
            i2 = 26;
        }
        // i2 is 26 after the branch above, so the up listener is always attached. Both listeners
        // capture the position from this bind.
        if (i2 != 0) {
            groupRowHolder.upButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view2) {
                    GroupsEditAdapter.this.moveUp(i, view2);
                }
            });
        }
        groupRowHolder.downButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view2) {
                GroupsEditAdapter.this.moveDown(i, view2);
            }
        });
    }

    public GroupRowHolder createGroupRow(ViewGroup viewGroup, int i) {
        try {
            View inflate = LayoutInflater.from(Integer.parseInt("0") != 0 ? null : viewGroup.getContext()).inflate(R.layout.groups_manager_row, viewGroup, false);
            return new GroupRowHolder(inflate);
        } catch (GroupsEditAdapter$ArrayOutOfBoundsException unused) {
            return null;
        }
    }

    @Override
    public int getItemCount() {
        try {
            return this.names.size();
        } catch (GroupsEditAdapter$ArrayOutOfBoundsException unused) {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        try {
            bindGroupRow((GroupRowHolder) viewHolder, i);
        } catch (GroupsEditAdapter$ArrayOutOfBoundsException unused) {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        try {
            return createGroupRow(viewGroup, i);
        } catch (GroupsEditAdapter$ArrayOutOfBoundsException unused) {
            return null;
        }
    }
}
