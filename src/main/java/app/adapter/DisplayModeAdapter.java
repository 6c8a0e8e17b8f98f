/*
 * Lists the screen's display modes as buttons; clicking one asks the activity window to switch to
 * that mode. Each label joins the mode's physical resolution, formatted by
 * ViewUtils.formatResolution, with its refresh rate and "FPS". The click stores the mode id in the
 * window's layout params through DisplayModeHelper. Item ids and view types both equal the row
 * position.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import com.infa.im.guardianstreams.R;
import com.gardario.im.adapter.DisplayModeAdapter$ParseException;

import app.concurrent.ViewUtils;

import api.DisplayModeHelper;
import api.PlaybackViewCallbacks;

import tv.lanmevia.styles.ImSettingsButton;

public class DisplayModeAdapter extends RecyclerView.Adapter {

    /**
     * One row per array element; the array length is the item count.
     */
    private Display.Mode[] modes;
    /**
     * Must be an Activity, because applyDisplayMode casts it to reach the window.
     */
    private Context context;
    private final PlaybackViewCallbacks listener;

    public DisplayModeAdapter(Display.Mode[] modes, PlaybackViewCallbacks listener, Context context) {
        this.context = context;
        this.modes=modes;
        this.listener=listener;
    }

    public class ModeViewHolder extends RecyclerView.ViewHolder {
        public ImSettingsButton settingsButton;

        public ModeViewHolder(View view) {
            super(view);
            settingsButton = view.findViewById(R.id.layout);

        }
    }

    private void applyDisplayMode(Display.Mode mode, View v) {
        try {
            Window window = ((Activity) context).getWindow();
            // The attributes are read, changed and written back with setAttributes; a window only
            // applies changed params when they are set again.
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            DisplayModeHelper.setPreferredDisplayMode(layoutParams, mode.getModeId());
            window.setAttributes(layoutParams);
        } catch (DisplayModeAdapter$ParseException e) {

        }
    }

    public void bindMode(ModeViewHolder modeViewHolder, int position) {
        Display.Mode mode = modes[position];
        // The Display.Mode size and rate getters need API 23, so on older versions the button
        // keeps its layout text and gets no click listener. Example: 1920, 1080 and 60.0 give
        // formatResolution("1920x1080") followed by " 60.0 FPS".
        if (Build.VERSION.SDK_INT >= 23) {
            StringBuilder label = new StringBuilder();
            label.append(ViewUtils.formatResolution(new StringBuilder().append(mode.getPhysicalWidth()).append("x").append(mode.getPhysicalHeight()).toString()));
            label.append(" ").append(mode.getRefreshRate());
            label.append(" FPS");
            modeViewHolder.settingsButton.setText(label.toString());
            modeViewHolder.settingsButton.setOnClickListener(v -> applyDisplayMode(mode, v));
        }
    }

    public ModeViewHolder createHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View layoutView = inflater.inflate(R.layout.settings_buttons_row, parent, false);
        return new ModeViewHolder(layoutView);
    }


    @Override
    public long getItemId(int position) {
        return position;
    }



    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView never reuses a holder from one
        // position at another.
        return position;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return createHolder(parent, viewType);
        } catch (DisplayModeAdapter$ParseException exception) {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            bindMode((ModeViewHolder) holder, position);
        } catch (DisplayModeAdapter$ParseException exception) {
        }
    }


    @Override
    public int getItemCount() {
        try {
            return modes.length;
        } catch (DisplayModeAdapter$ParseException exception) {
        }
        return 0;
    }

}
