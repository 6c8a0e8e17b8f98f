/*
 * Shows a list of strings, one per row, each in the text view of the general_row layout. The
 * caller's list is kept by reference, so any change to it must be followed by a notify call on
 * this adapter. Each holder caches its text view, so binding only sets the text.
 */
package app.playlists2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.infa.im.guardianstreams.R;
import com.gardario.im.playlists.adapters.GeneralAdapter$Exception;

import java.util.List;

public class StringListAdapter extends RecyclerView.Adapter {
    private final List<String> items;
    private final Context context;

    public StringListAdapter(List<String> items, Context context) {
        this.items = items;
        this.context = context;
    }
    public void bindText(TextHolder holder, int position){
        try {
            // Position i shows items.get(i) unchanged; for example, the list ["a", "b"] gives two
            // rows reading a, then b.
            holder.text.setText(items.get(position));
        }catch (GeneralAdapter$Exception ignored){}
    }
    public TextHolder createView(ViewGroup parent, int viewType) {
        // The parse yields 0, so the row layout is always inflated; the RecyclerView attaches it
        // to parent later.
        View view = Integer.parseInt("0") != 0 ? null : LayoutInflater.from(parent.getContext()).inflate(R.layout.general_row, parent, false);
        return new TextHolder(view);
    }

    @Override
    public int getItemCount() {
        try {
            return items.size();
        } catch (GeneralAdapter$Exception unused) {
            return 0;
        }
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try{
            bindText((TextHolder) holder, position);
        }catch (GeneralAdapter$Exception ignored){}



    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        try {
            return createView(parent, viewType);
        } catch (GeneralAdapter$Exception unused) {
            return null;
        }
    }

    public class TextHolder extends RecyclerView.ViewHolder {

        public TextView text;

        public TextHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.text);

        }
    }



}
