package listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.model2.EpgAssignment;

/**
 * Receives a click on a row of the channel menu (MenuAdapter2): the adapter, the row's position,
 * the channel's stored EPG assignment where the row has one, and the menu's view.
 */
public interface MenuClickListener {
    void onMenuItemClicked(RecyclerView.Adapter adapter, int position, EpgAssignment assignment, View view);
}
