package app.settings.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import settings.SettingsActionHandler;

import app.adapter.StringCrypto;
import com.infa.im.guardianstreams.R;
import com.gardario.im.modules.settings.adapters.EpgSettingsAdapter$NullPointerException;

import api.AppSettings;

import tv.lanmevia.styles.ImMenuItem;
import tv.lanmevia.styles.ImSettingsButton;
import tv.lanmevia.styles.ImSwitch;

import stream.crypto.StringDecoder;
import app.adapter.StringCrypto;
import app.adapter.StringCrypto;

public class EpgOptionsAdapter extends RecyclerView.Adapter
        {

    public final int ITEM_UPDATE_INTERVAL = 0;
    public final int ITEM_MANAGE_SOURCES = 1;
    public final int ITEM_CLEAR_ASSIGNMENTS = 2;
    public final int ITEM_DEFAULT_GUIDE = 3;
    public final int ITEM_UPDOWN_RESET = 4;
    public final int ITEM_SCROLL_OFFSET = 5;
    public final int ITEM_SWITCH_GROUPS = 6;
    public final int ITEM_SHOW_EPG = 7;
    public final int ITEM_ROUNDED_LOGOS = 8;
    public final int ITEM_HIDE_NUMBERS = 9;
    public final int ITEM_EPG_OFFSET = 10;

    private final SettingsActionHandler actionHandler;
    private final SharedPreferences preferences;
    private final Context context;

    public EpgOptionsAdapter(SettingsActionHandler actionHandler, SharedPreferences preferences, Context context) {
        this.actionHandler = actionHandler;
        this.preferences = preferences;
        this.context = context;
    }

    public class OptionViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout optionView;
        public TextView hintText;

        public OptionViewHolder(View view) {
            super(view);
            optionView = view.findViewById(R.id.layout);
            hintText = view.findViewById(R.id.text);
        }
    }

    private String getOptionTitle(int id){
        try{
            switch (id){
                case ITEM_ROUNDED_LOGOS:
                    return context.getString(R.string.use_rounded_logos_in_epg_view);
                case ITEM_SWITCH_GROUPS:
                    return context.getString(R.string.switch_channels_on_group_focus);
                case ITEM_SCROLL_OFFSET:
                    return context.getString(R.string.epg_offset_while_scrolling);
                case ITEM_DEFAULT_GUIDE:
                    return context.getString(R.string.default_epg_guid_to_currently_playing_channel);
                case ITEM_UPDOWN_RESET:
                    return context.getString(R.string.use_updown_button_to_reset_epg);
                case ITEM_HIDE_NUMBERS:
                    return context.getString(R.string.hide_channels_numbers_in_epg);
                case ITEM_SHOW_EPG:
                    return context.getString(R.string.show_epg_at_channel_list);
                case ITEM_CLEAR_ASSIGNMENTS:
                    return context.getString(R.string.clear_epg_assigments);
                case ITEM_MANAGE_SOURCES:
                    return context.getString(R.string.manage_epg_sources);
                case ITEM_UPDATE_INTERVAL:
                    return context.getString(R.string.set_playlist_update_interval);
                case ITEM_EPG_OFFSET:
                    return context.getString(R.string.set_epg_offset);
            }
            return "";
        }catch (EpgSettingsAdapter$NullPointerException e){
            return null;
        }
    }

    private void onOptionClick(int id, OptionViewHolder holder, View v) {
        switch (id){
            case ITEM_UPDATE_INTERVAL:
                actionHandler.onPlaylistUpdateIntervalClick();
                break;
            case ITEM_MANAGE_SOURCES:
                actionHandler.onManageEpgSourcesClick();
                break;
            case ITEM_CLEAR_ASSIGNMENTS:
                actionHandler.onClearEpgAssignmentsClick();
                break;
            case ITEM_SCROLL_OFFSET:
                actionHandler.onScrollOffsetClick();
                break;
            case ITEM_EPG_OFFSET:
                actionHandler.onEpgOffsetClick();
                break;
            default:
                actionHandler.onSwitchChanged(this, ((ImSwitch)holder.optionView).getSwitch().isChecked(), id);
                break;
        }
    }

    private void onOptionFocusChange(int id, View view, boolean focused) {
        if(focused){
            actionHandler.onItemFocused(this, id);
        }
    }

    private void bindSwitchState(LinearLayout view, int id){
        try {
            switch (id) {
                case ITEM_UPDOWN_RESET:
                    ((ImSwitch) view).getSwitch().setChecked(AppSettings.upDownResetsEpg);
                    break;
                case ITEM_DEFAULT_GUIDE:
                    ((ImSwitch) view).getSwitch().setChecked(AppSettings.defaultEpgToPlayingChannel);
                    break;
                case ITEM_HIDE_NUMBERS:
                    ((ImSwitch) view).getSwitch().setChecked(AppSettings.hideChannelNumbersInEpg);
                    break;
                case ITEM_ROUNDED_LOGOS:
                    ((ImSwitch) view).getSwitch().setChecked(AppSettings.roundedLogosInEpg);
                    break;
                case ITEM_SHOW_EPG:
                    ((ImSwitch) view).getSwitch().setChecked(AppSettings.showEpgAtChannelList);
                    break;
                case ITEM_SWITCH_GROUPS:
                    ((ImSwitch) view).getSwitch().setChecked(AppSettings.switchChannelsOnGroupFocus);
                    break;
            }
        }catch (EpgSettingsAdapter$NullPointerException e){}
    }

    private void bindSectionHeader(TextView hintText, int position) {
        try {
            switch (position) {
                case ITEM_UPDATE_INTERVAL:
                    hintText.setVisibility(View.VISIBLE);
                    hintText.setText(context.getString(R.string.playlists));
                    break;
                case ITEM_MANAGE_SOURCES:
                    hintText.setVisibility(View.VISIBLE);
                    hintText.setText(context.getString(R.string.epg_sources));
                    break;
                case ITEM_EPG_OFFSET:
                    hintText.setVisibility(View.VISIBLE);
                    hintText.setText(context.getString(R.string.epg_options));
                    break;
                default:hintText.setVisibility(View.GONE);
            }
        }catch (EpgSettingsAdapter$NullPointerException e){}
    }

    public void bindOption(OptionViewHolder holder, int position){
        if(position == ITEM_UPDATE_INTERVAL){
            ((ImMenuItem) holder.optionView).setTitle(getOptionTitle(position));
            if (AppSettings.playlistUpdateInterval == -1) {
                int key = StringDecoder.key();
                ((ImMenuItem) holder.optionView).setSubTitle(StringDecoder.decode(key * 3 % key != 0
                        ? StringDecoder.decode("tbhrdj0*$", 85) : "Ml6=?+$a&Uuts\u007f$6", 190));
            } else {
                String prefix = "Ob0?=-:c$";
                StringBuilder text = new StringBuilder();
                int key = StringDecoder.key();
                if (key * 5 % key != 0) {
                    prefix = StringCrypto.decryptString(42, ".1316<4559:>");
                }
                text.append(StringDecoder.decode(prefix, 188)).append(AppSettings.playlistUpdateInterval);
                int key2 = StringDecoder.key();
                String suffix = key2 * 3 % key2 != 0 ? StringDecoder.decodeString("V,&(+43,$", 48) : "b\u00057v|j";
                ((ImMenuItem) holder.optionView).setSubTitle(text.append(StringDecoder.decode(suffix, 242)).toString());
            }
        }else if(position == ITEM_SCROLL_OFFSET){
            ((ImMenuItem) holder.optionView).setTitle(getOptionTitle(position));
            StringBuilder text = new StringBuilder();
            int key = StringDecoder.key();
            String label = key * 3 % key != 0 ? StringDecoder.decodeString("30>?%+.33!&,+", 116) : "\u000e-1<<j{ %";
            text.append(StringDecoder.decode(label, 93)).append(AppSettings.epgScrollOffset);
            int key2 = StringDecoder.key();
            ((ImMenuItem) holder.optionView).setSubTitle(text.append(StringDecoder.decode(key2 * 4 % key2 != 0
                    ? StringDecoder.decode(",e%~s6i~~81,z'!rz0lu30>5eh* +>uf=d%.", 43) : "8Ngw1;?6", 168)).toString());
        } else if (position == ITEM_MANAGE_SOURCES) {
            ((ImSettingsButton) holder.optionView).setText(getOptionTitle(position));
        } else if (position == ITEM_CLEAR_ASSIGNMENTS) {
            ((ImSettingsButton) holder.optionView).setText(getOptionTitle(position));
        } else if (position == ITEM_EPG_OFFSET) {
            ((ImMenuItem) holder.optionView).setTitle(getOptionTitle(position));
            int key = StringDecoder.key();
            if (!AppSettings.epgOffset.equals(StringDecoder.decode(key * 2 % key == 0 ? "\u0004:.."
                    : StringDecoder.decodeString("i|89-v73l,-ko:!`g= *p>cn\".9h}tbfs8).", 124), 218))
                    && !AppSettings.epgOffset.isEmpty()) {
                String prefix = "Ob0?=-:c$";
                StringBuilder text = new StringBuilder();
                int key2 = StringDecoder.key();
                if (key2 * 5 % key2 != 0) {
                    prefix = StringDecoder.decode("#49tkoe\".2r&qee,meh,5?tsw;v~o>=)1'! f>t", 85);
                }
                text.append(StringDecoder.decode(prefix, 188))
                        .append(AppSettings.epgOffset);
                int key3 = StringDecoder.key();
                String suffix = key3 * 2 % key3 != 0
                        ? StringDecoder.decodeString("+658;c>&& ~fh;)*(z!v`7bw\u007f+,2jd:k5*--9d?", 95) : ",_mxj0";
                ((ImMenuItem) holder.optionView).setSubTitle(text.append(StringDecoder.decode(suffix, 284)).toString());
            } else {
                int key2 = StringDecoder.key();
                ((ImMenuItem) holder.optionView).setSubTitle(StringDecoder.decode(key2 * 4 % key2 != 0
                        ? StringDecoder.decodeString("'7ve3#5(fy72-='+qf=-0zygk0%4)qm+br?\",k\u007f", 76) : "_2 /-=*34Qe{%", 204));
            }
        }else{
            bindSwitchState((ImSwitch) holder.optionView, position);
            ((ImSwitch) holder.optionView).setText(getOptionTitle(position));
        }
        holder.optionView.setOnClickListener(v -> onOptionClick(position, holder, v));
        bindSectionHeader(holder.hintText, position);
        holder.optionView.setOnFocusChangeListener((v, f) -> onOptionFocusChange(position, v, f));
    }

    public OptionViewHolder createOptionView(ViewGroup parent, int viewType){
        try {
            View view = null;
            if (viewType == 0) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.settings_switch_layout, parent, false);
            } else if (viewType == 2) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.settings_buttons_row, parent, false);
            }else{
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.settings_sub_layout, parent, false);
            }
            return new OptionViewHolder(view);
        }catch (EpgSettingsAdapter$NullPointerException e){
            return null;
        }
    }

            @Override
            public int getItemCount() {
                return 11;
            }

            @Override
            public int getItemViewType(int position) {
        if(position == 0 || position == 10 || position == 5 ) return 1;
        if(position == 1 || position == 2) return 2;
        return 0;
    }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            bindOption((OptionViewHolder) holder, position);
        }catch (EpgSettingsAdapter$NullPointerException e){}
    }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return createOptionView(parent, viewType);
        }catch (EpgSettingsAdapter$NullPointerException e){
            return null;
        }
    }
}
