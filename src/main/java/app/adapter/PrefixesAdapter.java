/*
 * Shows a list of prefix strings, one row each, with a delete button that removes the string and
 * animates the removal. The adapter keeps the caller's list reference, so deletions appear in that
 * list and through getPrefixes.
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
import com.gardario.im.adapter.PrefixesListAdapter$IOException;

import java.util.ArrayList;
import java.util.List;

import api.PlaybackViewCallbacks;

public class PrefixesAdapter extends RecyclerView.Adapter
{

    private final Context context;

    /**
     * This is the caller's list itself, and removeItem mutates it in place.
     */
    private List<String> prefixes = new ArrayList<>();

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class PrefixViewHolder extends RecyclerView.ViewHolder
    {

        public TextView prefixText;
        public LinearLayout layout;
        public ImageButton deleteButton;

        public PrefixViewHolder(View v)
        {
            super(v);

            prefixText = v.findViewById(R.id.name);
            layout = v.findViewById(R.id.layout);
            deleteButton = v.findViewById(R.id.delete);
        }
    }

    public PrefixesAdapter(List<String> prefixes, Context context, PlaybackViewCallbacks viewCallbacks)
    {
        this.prefixes = prefixes;
        this.context = context;
    }

    public void bindHolder(final PrefixViewHolder holder, final int position)
    {
        holder.getLayoutPosition();

        holder.prefixText.setText(prefixes.get(position));

        holder.prefixText.setSelected(true);

        // Deletion uses the row's current adapter position, looked up at click time.
        holder.deleteButton.setOnClickListener((v) -> removeItem(holder.getAdapterPosition(), v));
    }

    /**
     * Removes the string at the given index, notifies the removal, and then rebinds from that
     * index on so the remaining rows get their new positions. For example, removing index 1 from
     * five prefixes leaves four and notifies rows starting at index 1. If the holder has no
     * adapter position, getAdapterPosition gives -1, so remove throws and the exception is only
     * printed.
     */
    private void removeItem(int position, View view)
    {
        try
        {
            prefixes.remove(position);
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, prefixes.size());
        }
        catch (Exception e) { e.printStackTrace(); }
    }

    public PrefixViewHolder createHolder(ViewGroup parent, int viewType)
    {
        Context context = parent.getContext();

        View v = LayoutInflater.from(context).inflate(R.layout.prefixes_row, parent, false);

        PrefixViewHolder holder = new PrefixViewHolder(v);

        return holder;
    }

    @Override
    public int getItemCount() {
        try
        {
            return prefixes.size();
        }
        catch (PrefixesListAdapter$IOException e){ return 0; }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        try
        {
            bindHolder((PrefixViewHolder) holder, position);
        }
        catch (PrefixesListAdapter$IOException e) {}
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        try
        {
            return createHolder(parent, viewType);
        }
        catch (PrefixesListAdapter$IOException e){return null;}
    }

    /**
     * Returns the live list, including every deletion made through the rows.
     */
    public List<String> getPrefixes()
    {
        return prefixes;
    }
}
