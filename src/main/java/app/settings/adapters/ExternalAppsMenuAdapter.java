/*
 * Builds the entries of a menu and turns taps on them into actions. The constructor removes the
 * "Management Code" entry from the list it is given. It then inserts every external app listed in
 * the stored "iconfig" JSON whose package is installed, followed by an optional website entry.
 * Titles are the keys that tie each row to its package and icon, so lookups by title drive both
 * binding and clicks. A tap on the website title opens its URL, a tap on an external app's title
 * launches that app, and any other title is passed to listener.onMenuItemSelected. Binding picks a
 * configured icon or a built-in one chosen by title, and shows a divider only under the Wi-Fi row.
 */
package app.settings.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import api.AppSettings;

import com.infa.im.guardianstreams.R;
import com.gardario.InfaApplication;
import com.gardario.im.modules.settings.adapters.MenuException;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import tv.lanmevia.styles.ImMenuItem;

public class ExternalAppsMenuAdapter extends RecyclerView.Adapter {
    private final List<String> items;
    private final Context context;
    private AppSettings listener;
    /**
     * Keyed by menu title, so two entries with the same title share one icon, and the later one
     * wins.
     */
    private HashMap<String, Drawable> drawableMap;
    /**
     * Only external-app titles are keys here; onItemClick uses its absence to tell built-in
     * entries apart.
     */
    private HashMap<String, String> packageMap;
    private URL webUrl;
    /**
     * Stays null when the config has no webUrl, so no title can match it in onItemClick.
     */
    private String webText;

    private void removeManagementCode(final List<String> items) {
        // List.remove(Object) drops only the first matching title, does nothing if there is none,
        // and changes the caller's own list.
        items.remove("Management Code");
    }

    // Inserts the installed external apps and the optional website entry from the stored config into the menu.
    private void addExtAppsToMenu() {
        // A static list that is replaced on each construction, so it only holds the titles added
        // by the newest adapter.
        ImMenuItem.infaFilterDisabledList = new ArrayList<>();
        this.drawableMap = new HashMap<>();
        this.packageMap = new HashMap<>();
        // Insertion index after the built-in entries, which are fewer when VOD and series are hidden.
        int i = 3;
        if (this.context.getSharedPreferences("myiptvonline", 0).getBoolean("hide_vod_series", false)) {
            i = 1;
        }
        // With the "{}" default the object has neither externalApps nor webUrl, so the menu keeps
        // only its built-in entries.
        String configJson = this.context.getSharedPreferences(InfaApplication.firePref, 0).getString("iconfig", "{}");
        try {
            JSONObject obj = new JSONObject(configJson);
            if (obj.optJSONArray("externalApps") != null) {
                JSONArray extAppsArray = obj.optJSONArray("externalApps");
                for (int appIndex = 0; appIndex < extAppsArray.length(); appIndex++) {
                    JSONObject jsonObject = extAppsArray.getJSONObject(appIndex);
                    String title = jsonObject.optString("name");
                    String packageName = jsonObject.optString("package");
                    // Uninstalled packages are skipped and do not move the insertion index.
                    if (isPackageInstalled(packageName)) {
                        int nextIndex = i + 1;
                        // Example: with i = 3 and two installed apps A and B, A goes to index 3, B
                        // to 4, and a website entry to 5. If the list has fewer than i entries,
                        // add throws and the outer catch ends all further insertion.
                        this.items.add(i, title);
                        this.packageMap.put(title, packageName);
                        ImMenuItem.infaFilterDisabledList.add(title);
                        try {
                            // When the icon cannot be loaded the entry is still kept, and getIcon
                            // falls back to the default icon.
                            Drawable icon = this.context.getPackageManager().getApplicationIcon(packageName);
                            this.drawableMap.put(title, icon);
                        } catch (android.content.pm.PackageManager.NameNotFoundException notFoundEx) {
                            notFoundEx.printStackTrace();
                        }
                        i = nextIndex;
                    }
                }
            }
            // The null fallback means this branch runs only when a webUrl key is present.
            if (obj.optString("webUrl", null) != null) {
                // A malformed URL throws here, before webText is set, so no website entry is
                // added.
                this.webUrl = new URL(obj.getString("webUrl"));
                this.webText = obj.optString("webText", "WEBSITE");
                this.items.add(i++, this.webText);
                ImMenuItem.infaFilterDisabledList.add(this.webText);
                // The drawable is looked up by name at run time. If it is missing, getDrawable
                // throws after the entry was added, and the row then shows the default icon.
                Drawable webIcon = this.context.getResources().getDrawable(this.context.getResources().getIdentifier("infa_web_icon", "drawable", this.context.getPackageName()));
                this.drawableMap.put(this.webText, webIcon);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Drawable getIcon(String s) {
        Drawable drawable = null;
        try {
            drawable = this.drawableMap.get(s);
        } catch (Exception ignored) {
        }
        // Titles with no stored icon, which covers all built-in entries, get an icon chosen by
        // title.
        return drawable != null ? drawable : this.getDefaultIcon(s);
    }

    private void onItemClick(int i, View v) {
        String title = this.items.get(i);
        // webText is null when no website is configured, and equals(null) is false, so the check
        // falls through.
        if (title.equals(this.webText)) {
            try {
                Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(this.webUrl.toString()));
                // NEW_TASK is needed when the context is not an Activity.
                viewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.context.startActivity(viewIntent);
                return;
            } catch (Exception e) {
                Toast.makeText(this.context, "No application found to open url", Toast.LENGTH_LONG).show();
                return;
            }
        }
        String packageName = this.packageMap.get(title);
        if (packageName != null) {
            Intent launchIntent = this.context.getPackageManager().getLaunchIntentForPackage(packageName);
            // getLaunchIntentForPackage returns null for packages with no launcher activity, and
            // then the tap does nothing.
            if (launchIntent != null) {
                this.context.startActivity(launchIntent);
            }
            return;
        }
        // Only titles that are neither the website nor an external app reach the listener.
        this.dispatchItemClick(i, v);
    }

    public boolean isPackageInstalled(String packagename) {
        PackageManager pm = this.context.getPackageManager();
        try {
            pm.getPackageInfo(packagename, 0);
            return true;
        } catch (android.content.pm.PackageManager.NameNotFoundException notFoundEx) {
            return false;
        }
    }

    public ExternalAppsMenuAdapter(List<String> items, AppSettings listener, Context context) {
        // The removal runs before the fields are set, and addExtAppsToMenu needs both items and
        // context, so it must come last.
        this.removeManagementCode(items);
        this.items = items;
        this.listener = listener;
        this.context = context;
        this.addExtAppsToMenu();
    }

    private Drawable getDefaultIcon(String s) {
        // The play icon is the default for any title that matches none of the constants below.
        Drawable drawable = this.context.getResources().getDrawable(R.drawable.im_play_icon);
        if (s.equals(AppSettings.MENU_LIVE_TV)) {
            drawable = this.context.getResources().getDrawable(R.drawable.livetv_icon);
        } else if (s.equals(AppSettings.MENU_VOD)) {
            drawable = this.context.getResources().getDrawable(R.drawable.vod_icon);
        } else if (s.equals(AppSettings.MENU_SERIES)) {
            drawable = this.context.getResources().getDrawable(R.drawable.tv_series_icon);
        } else if (s.equals(AppSettings.MENU_RECORD)) {
            drawable = this.context.getResources().getDrawable(R.drawable.pop_record_icon);
        } else if (s.equals(AppSettings.MENU_CATCHUP)) {
            drawable = this.context.getResources().getDrawable(R.drawable.pop_catchup_icon);
        } else if (s.equals(AppSettings.MENU_SCHEDULE)) {
            drawable = this.context.getResources().getDrawable(R.drawable.schedule_icon);
        } else if (s.equals(AppSettings.MENU_WIFI)) {
            drawable = this.context.getResources().getDrawable(R.drawable.wifi_icon);
        } else if (s.equals(AppSettings.MENU_PROVIDER_CODE)) {
            drawable = this.context.getResources().getDrawable(R.drawable.provider_code_icon);
        } else if (s.equals(AppSettings.MENU_MULTI)) {
            drawable = this.context.getResources().getDrawable(R.drawable.multi_icon);
        } else if (s.equals(AppSettings.MENU_SLEEP)) {
            drawable = this.context.getResources().getDrawable(R.drawable.sleep_icon);
        } else if (s.equals(AppSettings.MENU_CLOSE)) {
            drawable = this.context.getResources().getDrawable(R.drawable.mr_dialog_close_dark);
        }
        return drawable;
    }

    private void dispatchItemClick(int i, View v) {
        try {
            this.listener.onMenuItemSelected(this.items.get(i));
        } catch (MenuException ignored) {
        }
    }

    public void bindMenuRow(ExternalAppsMenuAdapter.MenuViewHolder menuViewHolder, int position) {
        try {
            // Every check compares the title at this position, so a renamed entry loses its
            // special handling.
            if (this.items.get(position).equals(AppSettings.MENU_SLEEP)) {
                // A running sleep timer turns this entry into "cancel timer".
                if (this.listener.sleepTimer != null && this.listener.sleepTimerTask != null) {
                    menuViewHolder.menuItem.setTitle(this.context.getString(R.string.cancel_timer));
                } else {
                    menuViewHolder.menuItem.setTitle(this.items.get(position));
                }
            } else {
                menuViewHolder.menuItem.setTitle(this.items.get(position));
            }
            ImMenuItem imMenuItem = menuViewHolder.menuItem;
            imMenuItem.setIcon(this.getIcon(this.items.get(position)));
            // As with the title, the click uses the position captured at bind time.
            imMenuItem.setOnClickListener(v -> this.onItemClick(position, v));
            if (this.items.get(position).equals(AppSettings.MENU_WIFI)) {
                menuViewHolder.divider.setVisibility(View.VISIBLE);
            } else {
                menuViewHolder.divider.setVisibility(View.GONE);
            }
        } catch (MenuException ignored) {
        }
    }

    public ExternalAppsMenuAdapter.MenuViewHolder createMenuRow(ViewGroup viewGroup, int i) {
        Context context = viewGroup.getContext();
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = Integer.parseInt("0") != 0 ? null : LayoutInflater.from(context).inflate(R.layout.menu_row, viewGroup, false);

        return new MenuViewHolder(view);
    }

    @Override
    public int getItemCount() {
        try {
            return this.items.size();
        } catch (MenuException ignored) {
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        try {
            this.bindMenuRow((MenuViewHolder) viewHolder, position);
        } catch (MenuException ignored) {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        try {
            return this.createMenuRow(group, viewType);
        } catch (MenuException ignored) {
            return null;
        }
    }

    public class MenuViewHolder extends RecyclerView.ViewHolder {
        public ImMenuItem menuItem;
        public View divider;

        public MenuViewHolder(View v) {
            super(v);
            // The row layout must provide an ImMenuItem with id menuItem and a view with id
            // divider.
            this.menuItem = (ImMenuItem) v.findViewById(R.id.menuItem);
            this.divider = v.findViewById(R.id.divider);
        }
    }
}
