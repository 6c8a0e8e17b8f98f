/*
 * Drives the playlist manager dialog: showPlaylistsDialog builds and shows it, bindEditForm
 * switches it to an edit form for one playlist, and three save handlers write that form back to
 * the entry. showPlaylistsDialog is the only place that assigns rootView, so it must run before
 * bindEditForm, the back-key handler or any save handler looks up views. bindEditForm picks the
 * section by isApiPlaylist, then isStalkerPlaylist, otherwise M3U, fills the fields and attaches
 * listeners to all three save buttons. Each save opens its own Realm, changes the entry inside a
 * transaction, closes that Realm, returns to the list view and may refresh the playlist.
 */
package app.playlists;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.leanback.widget.VerticalGridView;

import app.playlists2.PlaylistsAdapter;

import api.AppSettings;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.infa.im.guardianstreams.R;
import com.gardario.im.playlists.PlaylistsManagerSettings;

import app.config.PlaylistEntry;

import app.adapter.StringCrypto;

import io.realm.Realm;

import java.util.List;

import logging.AppLog;

import store.PlaylistStore;

import stream.crypto.StringDecoder;

import app.concurrent.DialogFactory;
import app.concurrent.RealmConfigHelper;
import app.concurrent.ViewUtils;

public class PlaylistsDialogController {

    private final AppSettings activity;
    private final Context context;
    private final SharedPreferences prefs;
    private final SharedPreferences userPrefs;
    private final PlaylistStore playlistStore;
    /**
     * The list shown by the adapter and handed to the add dialog; the constructor stores the
     * caller's reference, so changes made elsewhere show up here.
     */
    private final List<PlaylistEntry> playlists;
    private final FirebaseFirestore firestore;
    private final CollectionReference firestoreCollection;
    private Realm realm;
    /**
     * Inflated dialog layout, null until showPlaylistsDialog runs; every view lookup in this class
     * goes through it.
     */
    private View rootView;

    public PlaylistsDialogController(AppSettings activity, Context context, SharedPreferences prefs, SharedPreferences userPrefs, PlaylistStore playlistStore, List<PlaylistEntry> playlists, FirebaseFirestore firestore, CollectionReference firestoreCollection, Realm realm) {
        this.activity = activity;
        this.context = context;
        this.prefs = prefs;
        this.userPrefs = userPrefs;
        this.playlistStore = playlistStore;
        this.playlists = playlists;
        this.firestore = firestore;
        this.firestoreCollection = firestoreCollection;
        this.realm = realm;
    }

    /**
     * The first value goes through parseCombinedInput and the second through writeStreamUrl. A
     * SettingsException is swallowed, so the surrounding transaction still commits whatever was
     * set before it.
     */
    private static void saveM3uEntry(PlaylistEntry entry, String m3uUrl, String epgUrl, Realm realm) {
        try {
            entry.parseCombinedInput(m3uUrl);
            entry.writeStreamUrl(epgUrl);
        } catch (PlaylistsManagerSettings.SettingsException ignored) {
        }
    }

    /**
     * Saves the M3U form. Every parseInt("0") test is zero, so both fields are read, the entry is
     * written in a transaction, the Realm is closed, the children of R.id.layout are disabled,
     * mainLayout is shown and editLayout is hidden.
     */
    private void onSaveM3uClicked(EditText editText, EditText editText2, PlaylistEntry playlistEntry, View view) {
        Editable text = editText.getText();
        String digits = "0";
        int parsed = Integer.parseInt("0");
        View missingView = null;
        String m3uUrl;
        String epgUrl;
        if (parsed != 0) {
            m3uUrl = null;
            epgUrl = null;
        } else {
            m3uUrl = text.toString();
            epgUrl = editText2.getText().toString();
        }
        // A separate Realm instance built from RealmConfigHelper is opened for this transaction
        // and closed in the next block.
        Realm realm = Realm.getInstance(RealmConfigHelper.buildRealmConfig());
        String finalM3uUrl = m3uUrl;
        String finalEpgUrl = epgUrl;
        realm.executeTransaction(transactionRealm -> saveM3uEntry(playlistEntry, finalM3uUrl, finalEpgUrl, transactionRealm));
        String next;
        View layoutParent;
        int layoutId;
        int step;
        if (Integer.parseInt("0") != 0) {
            next = "0";
            layoutParent = null;
            layoutId = 1;
            step = 8;
        } else {
            realm.close();
            layoutParent = rootView;
            layoutId = R.id.layout;
            step = 5;
            next = "0";
        }
        if (step != 0) {
            // Disabling the form's children keeps the hidden edit controls from taking focus while
            // the list is shown.
            ViewUtils.setChildrenEnabled((ViewGroup) layoutParent.findViewById(layoutId), false);
        } else {
            digits = next;
        }
        (Integer.parseInt(digits) == 0 ? rootView.findViewById(R.id.mainLayout) : missingView).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.editLayout).setVisibility(View.GONE);
        try {
            // Refresh runs only when one of the two static flags is set. Any exception from it is
            // swallowed, and by then the view has already switched back to the list.
            if (AppSettings.refreshOnSave || AppSettings.refreshAlways) {
                activity.refreshPlaylist(playlistEntry, true);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Writes username, password and URL onto the entry; onSaveApiClicked is the caller.
     */
    private static void saveStalkerEntry(PlaylistEntry playlistEntry, String username, String password, String url, Realm realm) {
        try {
            playlistEntry.setUsername(username);
            playlistEntry.setPassword(password);
            playlistEntry.setUrl(url);
        } catch (PlaylistsManagerSettings.SettingsException ignored) {
        }
    }

    /**
     * Saves the form whose fields hold URL, username and password, in that order. Trace: step 8
     * reads the password and becomes 0, the transaction branch adds 2, and step 2 closes the Realm
     * and sets countdown to 0. digits "0" then disables the layout and sets countdown to 7, and 7
     * != 0 shows mainLayout.
     */
    private void onSaveApiClicked(EditText editText, EditText editText2, EditText editText3, PlaylistEntry playlistEntry, View view) {
        Editable text = editText.getText();
        int parsed = Integer.parseInt("0");
        String digits = "0";
        View missingView = null;
        int step;
        String next;
        String url;
        String username;
        if (parsed != 0) {
            step = 6;
            next = "0";
            url = null;
            username = null;
        } else {
            url = text.toString();
            username = editText2.getText().toString();
            next = "0";
            step = 8;
        }
        String password;
        if (step != 0) {
            password = editText3.getText().toString();
            next = "0";
            step = 0;
        } else {
            step += 4;
            password = null;
            username = null;
        }
        Realm realm;
        if (Integer.parseInt(next) != 0) {
            step += 15;
            digits = next;
            realm = null;
        } else {
            realm = Realm.getInstance(RealmConfigHelper.buildRealmConfig());
            String finalUsername = username;
            String finalPassword = password;
            String finalUrl = url;
            // The lambda needs effectively final copies, so the three strings are captured through
            // final locals.
            realm.executeTransaction(transactionRealm -> saveStalkerEntry(playlistEntry, finalUsername, finalPassword, finalUrl, transactionRealm));
            step += 2;
        }
        View layoutParent;
        int countdown;
        int layoutId;
        if (step != 0) {
            // The Realm opened above is closed only on this path; step is 2 here, so it is
            // reached.
            realm.close();
            layoutParent = rootView;
            digits = "0";
            countdown = 0;
            layoutId = R.id.layout;
        } else {
            countdown = step + 8;
            layoutParent = null;
            layoutId = 1;
        }
        if (Integer.parseInt(digits) != 0) {
            countdown += 12;
        } else {
            ViewUtils.setChildrenEnabled((ViewGroup) layoutParent.findViewById(layoutId), false);
            countdown += 7;
        }
        (countdown != 0 ? rootView.findViewById(R.id.mainLayout) : missingView).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.editLayout).setVisibility(View.GONE);
        try {
            if (AppSettings.refreshOnSave || AppSettings.refreshAlways) {
                activity.refreshPlaylist(playlistEntry, true);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Writes portal URL, MAC address and serial number onto the entry; onSaveStalkerClicked is the
     * caller.
     */
    private static void saveApiEntry(PlaylistEntry playlistEntry, String portalUrl, String macAddress, String serialNumber, Realm realm) {
        try {
            playlistEntry.setUrl(portalUrl);
            playlistEntry.setMacAddress(macAddress);
            playlistEntry.setSerialNumber(serialNumber);
        } catch (PlaylistsManagerSettings.SettingsException ignored) {
        }
    }

    /**
     * Saves the portal, MAC and serial fields in the same sequence as onSaveApiClicked. Trace:
     * step 13 reads the serial and becomes 0, and countdown becomes 0 + 13 = 13. The Realm is then
     * closed and countdown reset to 0, digits "0" disables the layout and adds 5, and 5 != 0 shows
     * mainLayout.
     */
    private void onSaveStalkerClicked(EditText editText, EditText editText2, EditText editText3, PlaylistEntry playlistEntry, View view) {
        Editable text = editText.getText();
        String digits = "0";
        int parsed = Integer.parseInt("0");
        String pending = "0";
        View missingView = null;
        String next;
        String portalUrl;
        String macAddress;
        int step;
        if (parsed != 0) {
            next = "0";
            portalUrl = null;
            macAddress = null;
            step = 5;
        } else {
            portalUrl = text.toString();
            macAddress = editText2.getText().toString();
            next = "0";
            step = 13;
        }
        String serialNumber;
        if (step != 0) {
            serialNumber = editText3.getText().toString();
            next = "0";
            step = 0;
        } else {
            step += 7;
            macAddress = null;
            serialNumber = null;
        }
        int countdown;
        Realm realm;
        if (Integer.parseInt(next) != 0) {
            countdown = step + 13;
            pending = next;
            realm = null;
        } else {
            // Realm opened for this one transaction; the next block closes it because countdown is
            // nonzero.
            realm = Realm.getInstance(RealmConfigHelper.buildRealmConfig());
            String finalPortalUrl = portalUrl;
            String finalMacAddress = macAddress;
            String finalSerialNumber = serialNumber;
            realm.executeTransaction(transactionRealm -> saveApiEntry(playlistEntry, finalPortalUrl, finalMacAddress, finalSerialNumber, transactionRealm));
            countdown = step + 13;
        }
        View layoutParent;
        int layoutId;
        if (countdown != 0) {
            realm.close();
            layoutParent = rootView;
            layoutId = R.id.layout;
            countdown = 0;
        } else {
            countdown += 9;
            digits = pending;
            layoutParent = null;
            layoutId = 1;
        }
        if (Integer.parseInt(digits) != 0) {
            countdown += 9;
        } else {
            ViewUtils.setChildrenEnabled((ViewGroup) layoutParent.findViewById(layoutId), false);
            countdown += 5;
        }
        (countdown != 0 ? rootView.findViewById(R.id.mainLayout) : missingView).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.editLayout).setVisibility(View.GONE);
        try {
            if (AppSettings.refreshOnSave || AppSettings.refreshAlways) {
                activity.refreshPlaylist(playlistEntry, true);
            }
        } catch (Exception ignored) {
        }
    }

    // Back key while the edit form is shown returns to the playlist list
    private boolean onEditKeyBack(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        String digits = "0";
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                // Only the key-down of BACK while editLayout is visible is handled. Returning true
                // consumes it, so the dialog is not cancelled; any other key returns false and
                // gets the dialog's default handling, which for BACK cancels it.
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && rootView.findViewById(R.id.editLayout).getVisibility() == View.VISIBLE) {
                    View root = rootView;
                    int parsed = Integer.parseInt("0");
                    View target = null;
                    int step;
                    String next;
                    ViewGroup layoutGroup;
                    if (parsed != 0) {
                        step = 5;
                        next = "0";
                        layoutGroup = null;
                    } else {
                        layoutGroup = (ViewGroup) root.findViewById(R.id.layout);
                        next = "0";
                        step = 9;
                    }
                    int targetId;
                    if (step != 0) {
                        // The edit controls are disabled before the switch, as the save handlers
                        // also do.
                        ViewUtils.setChildrenEnabled(layoutGroup, false);
                        target = rootView;
                        targetId = R.id.mainLayout;
                    } else {
                        digits = next;
                        targetId = 1;
                    }
                    if (Integer.parseInt(digits) == 0) {
                        target.findViewById(targetId).setVisibility(View.VISIBLE);
                        target = rootView;
                    }
                    target.findViewById(R.id.editLayout).setVisibility(View.GONE);
                    return true;
                }
            } catch (PlaylistsManagerSettings.SettingsException ignored) {
            }
        }
        return false;
    }

    private void onPlaylistSelected(Dialog dialog, View selectedView) {
        try {
            // A SettingsException from any of these steps is swallowed; if it happens before
            // cancel, the manager dialog stays open.
            MovieApi addDialog = new MovieApi(context, activity);
            addDialog.setController(this);
            addDialog.show(playlists);
            dialog.cancel();
        } catch (PlaylistsManagerSettings.SettingsException ignored) {
        }
    }

    // Shows the edit form that matches the playlist type and wires its save buttons
    public void bindEditForm(PlaylistEntry playlistEntry) {
        // rootView must already be set by showPlaylistsDialog. With every parseInt test zero, the
        // children of R.id.layout are enabled, and the three save buttons and eight input fields
        // are all looked up before the playlist type is checked.
        View root = rootView;
        String digits = "0";
        ViewGroup layoutGroup;
        boolean enable;
        int step;
        String next;
        if (Integer.parseInt("0") != 0) {
            next = "0";
            layoutGroup = null;
            step = 9;
            enable = false;
        } else {
            layoutGroup = (ViewGroup) root.findViewById(R.id.layout);
            step = 4;
            next = "0";
            enable = true;
        }
        View container;
        int viewId;
        if (step != 0) {
            // enable is true here, which undoes the disabling done by the save handlers and the
            // back key.
            ViewUtils.setChildrenEnabled(layoutGroup, enable);
            container = rootView;
            viewId = R.id.saveButton;
            next = "0";
            step = 0;
        } else {
            step += 10;
            container = null;
            viewId = 1;
        }
        View saveButton;
        // Trace: step goes 0, then 2, then 0 at the API button, then 10, so the branch at the
        // stalker button lookup that casts it to a Button is the one taken.
        if (Integer.parseInt(next) != 0) {
            step += 6;
            saveButton = null;
        } else {
            saveButton = (Button) container.findViewById(viewId);
            container = rootView;
            step += 2;
            next = "0";
        }
        View saveApiButton;
        if (step != 0) {
            saveApiButton = (Button) container.findViewById(R.id.saveApiButton);
            next = "0";
            step = 0;
        } else {
            step += 12;
            saveApiButton = null;
        }
        View stalkerButtonView;
        if (Integer.parseInt(next) != 0) {
            step += 8;
            stalkerButtonView = null;
        } else {
            stalkerButtonView = rootView.findViewById(R.id.editSaveStalkerButton);
            step += 10;
            next = "0";
        }
        int m3uId;
        int step2;
        View saveStalkerButton;
        if (step != 0) {
            saveStalkerButton = (Button) stalkerButtonView;
            stalkerButtonView = rootView;
            next = "0";
            m3uId = R.id.editM3uEdit;
            step2 = 0;
        } else {
            step2 = step + 5;
            m3uId = 1;
            saveStalkerButton = null;
        }
        EditText m3uEdit;
        PlaylistsDialogController self;
        if (Integer.parseInt(next) != 0) {
            step2 += 10;
            m3uEdit = null;
            self = null;
        } else {
            m3uEdit = (EditText) stalkerButtonView.findViewById(m3uId);
            step2 += 5;
            next = "0";
            self = this;
        }
        EditText epgEdit;
        int step3;
        if (step2 != 0) {
            epgEdit = (EditText) self.rootView.findViewById(R.id.editEpgEdit);
            next = "0";
            step3 = 0;
        } else {
            step3 = step2 + 9;
            epgEdit = null;
        }
        int usernameId;
        View usernameParent;
        if (Integer.parseInt(next) != 0) {
            step3 += 13;
            epgEdit = null;
            usernameId = 1;
            usernameParent = null;
        } else {
            usernameParent = rootView;
            step3 += 2;
            next = "0";
            usernameId = R.id.editApiUsername;
        }
        EditText apiUsername;
        int step4;
        if (step3 != 0) {
            apiUsername = (EditText) usernameParent.findViewById(usernameId);
            usernameParent = rootView;
            next = "0";
            step4 = 0;
        } else {
            step4 = step3 + 9;
            apiUsername = null;
        }
        int passwordCheck = Integer.parseInt(next);
        int apiStep = 7;
        EditText apiPassword;
        if (passwordCheck != 0) {
            step4 += 7;
            apiPassword = null;
        } else {
            apiPassword = (EditText) usernameParent.findViewById(R.id.editApiPassword);
            step4 += 2;
            next = "0";
        }
        View apiUrlView;
        if (step4 != 0) {
            apiUrlView = rootView.findViewById(R.id.editApiUrl);
            next = "0";
            step4 = 0;
        } else {
            step4 += 7;
            apiUrlView = null;
        }
        int step5;
        int portalId;
        EditText apiUrlEdit;
        if (Integer.parseInt(next) != 0) {
            step5 = step4 + 9;
            portalId = 1;
            apiUrlEdit = null;
        } else {
            apiUrlEdit = (EditText) apiUrlView;
            apiUrlView = rootView;
            step5 = step4 + 9;
            next = "0";
            portalId = R.id.editStalkerPortal;
        }
        EditText stalkerPortalEdit;
        PlaylistsDialogController self2;
        if (step5 != 0) {
            stalkerPortalEdit = (EditText) apiUrlView.findViewById(portalId);
            next = "0";
            self2 = this;
            step5 = 0;
        } else {
            step5 += 10;
            self2 = null;
            stalkerPortalEdit = null;
        }
        EditText macAddressEdit;
        if (Integer.parseInt(next) != 0) {
            step5 += 12;
            macAddressEdit = null;
        } else {
            macAddressEdit = (EditText) self2.rootView.findViewById(R.id.editStalkerMacAddress);
            step5 += 8;
        }
        int serialId;
        View serialParent;
        if (step5 != 0) {
            serialParent = rootView;
            serialId = R.id.editStalkerSerialNumber;
        } else {
            serialParent = null;
            macAddressEdit = null;
            serialId = 1;
        }
        // serialParent is rootView because step5 ends at 0 + 8 = 8.
        EditText serialNumberEdit = (EditText) serialParent.findViewById(serialId);
        String branchDigits;
        // The API test comes first, so an entry for which both checks hold gets the API form; an
        // entry matching neither gets the M3U form.
        if (playlistEntry.isApiPlaylist()) {
            View apiRoot = rootView;
            String branchNext;
            if (Integer.parseInt("0") != 0) {
                branchNext = "0";
            } else {
                // API form: editApiLayout is shown and mainEditLayout and editStalkerLayout are
                // hidden; username, password and URL are then copied from the entry and focus goes
                // to the URL field.
                apiRoot.findViewById(R.id.editApiLayout).setVisibility(View.VISIBLE);
                branchNext = "0";
                apiStep = 11;
            }
            int branchStep;
            View section;
            if (apiStep != 0) {
                section = rootView.findViewById(R.id.mainEditLayout);
                branchStep = 0;
                branchNext = "0";
            } else {
                branchStep = apiStep + 9;
                section = null;
            }
            int sectionId;
            if (Integer.parseInt(branchNext) != 0) {
                branchStep += 8;
                sectionId = 1;
            } else {
                section.setVisibility(View.GONE);
                section = rootView;
                branchStep += 3;
                sectionId = R.id.editStalkerLayout;
            }
            if (branchStep != 0) {
                section.findViewById(sectionId).setVisibility(View.GONE);
                apiUsername.setText(playlistEntry.getUsername());
            }
            apiPassword.setText(playlistEntry.getPassword());
            apiUrlEdit.setText(playlistEntry.getUrl());
            apiUrlEdit.requestFocus();
            branchDigits = "0";
        } else if (playlistEntry.isStalkerPlaylist()) {
            View stalkerRoot = rootView;
            int branchStep;
            String branchNext;
            if (Integer.parseInt("0") != 0) {
                branchNext = "0";
                branchStep = 6;
            } else {
                // Stalker form: editApiLayout and mainEditLayout are hidden and editStalkerLayout
                // is shown, then the portal URL, MAC address and serial number are copied from the
                // entry.
                stalkerRoot.findViewById(R.id.editApiLayout).setVisibility(View.GONE);
                branchNext = "0";
                branchStep = 5;
            }
            int sectionStep;
            View section;
            if (branchStep != 0) {
                section = rootView.findViewById(R.id.mainEditLayout);
                sectionStep = 0;
                branchNext = "0";
            } else {
                sectionStep = branchStep + 9;
                section = null;
            }
            int sectionId;
            if (Integer.parseInt(branchNext) != 0) {
                sectionStep += 13;
                sectionId = 1;
            } else {
                section.setVisibility(View.GONE);
                section = rootView;
                sectionStep += 14;
                branchNext = "0";
                sectionId = R.id.editStalkerLayout;
            }
            int fieldStep;
            if (sectionStep != 0) {
                section.findViewById(sectionId).setVisibility(View.VISIBLE);
                stalkerPortalEdit.setText(playlistEntry.getUrl());
                branchNext = "0";
                fieldStep = 0;
            } else {
                fieldStep = sectionStep + 6;
            }
            if (Integer.parseInt(branchNext) != 0) {
                fieldStep += 12;
            } else {
                macAddressEdit.setText(playlistEntry.getMacAddress());
                serialNumberEdit.setText(playlistEntry.getSerialNumber());
                fieldStep += 3;
            }
            StringBuilder builder;
            int first;
            int second;
            if (fieldStep != 0) {
                builder = new StringBuilder();
                first = 114;
                second = 118;
            } else {
                builder = null;
                first = 0;
                second = 0;
            }
            int messageKey = first + second;
            int key = StringCrypto.randomKey();
            String encoded;
            if (key * 5 % key == 0) {
                encoded = "";
                branchDigits = "0";
            } else {
                branchDigits = "0";
                encoded = StringDecoder.decodeString("", 19);
            }
            // The debug log line is a prefix from StringCrypto.decryptString followed by the
            // entry's MAC address.
            String prefix = StringCrypto.decryptString(messageKey, encoded);
            AppLog.debug(Integer.parseInt("0") != 0 ? null : builder.append(prefix).append(playlistEntry.getMacAddress()).toString());
            // Focus lands on the portal field so a remote or D-pad user starts editing there.
            stalkerPortalEdit.requestFocus();
        } else {
            branchDigits = "0";
            View m3uRoot = rootView;
            String branchNext;
            int branchStep;
            if (Integer.parseInt("0") != 0) {
                branchNext = "0";
                branchStep = 11;
            } else {
                // M3U form: editApiLayout and editStalkerLayout are hidden and mainEditLayout is
                // shown, then the M3U and EPG URLs are copied from the entry and focus goes to the
                // M3U field.
                m3uRoot.findViewById(R.id.editApiLayout).setVisibility(View.GONE);
                branchNext = "0";
                branchStep = 8;
            }
            View section;
            if (branchStep != 0) {
                section = rootView.findViewById(R.id.mainEditLayout);
                branchNext = "0";
                branchStep = 0;
            } else {
                branchStep += 10;
                section = null;
            }
            int sectionId;
            if (Integer.parseInt(branchNext) != 0) {
                branchStep += 11;
                sectionId = 1;
            } else {
                section.setVisibility(View.VISIBLE);
                section = rootView;
                branchStep += 10;
                sectionId = R.id.editStalkerLayout;
            }
            if (branchStep != 0) {
                section.findViewById(sectionId).setVisibility(View.GONE);
                m3uEdit.setText(playlistEntry.getM3uUrl());
            }
            epgEdit.setText(playlistEntry.getEpgUrl());
            m3uEdit.requestFocus();
        }
        View editRoot = rootView;
        int tailStep;
        int listenerStep;
        if (Integer.parseInt("0") != 0) {
            tailStep = 15;
            branchDigits = "0";
            listenerStep = 0;
        } else {
            // For every type, editLayout is shown here and mainLayout is hidden below.
            View editLayout = editRoot.findViewById(R.id.editLayout);
            listenerStep = 0;
            editLayout.setVisibility(View.VISIBLE);
            tailStep = 9;
        }
        View mainLayout;
        if (tailStep != 0) {
            mainLayout = rootView.findViewById(R.id.mainLayout);
        } else {
            listenerStep = tailStep + 10;
            digits = branchDigits;
            mainLayout = null;
        }
        if (Integer.parseInt(digits) != 0) {
            listenerStep += 6;
        } else {
            mainLayout.setVisibility(View.GONE);
            EditText finalM3uEdit = m3uEdit;
            EditText finalEpgEdit = epgEdit;
            // All three buttons get listeners whichever form is visible. Each listener captures
            // this playlistEntry, and setOnClickListener replaces the previous one, so binding
            // another entry retargets the buttons.
            saveButton.setOnClickListener(view -> onSaveM3uClicked(finalM3uEdit, finalEpgEdit, playlistEntry, view));
            listenerStep += 3;
        }
        if (listenerStep != 0) {
            EditText finalApiUrlEdit = apiUrlEdit;
            EditText finalApiUsername = apiUsername;
            EditText finalApiPassword = apiPassword;
            // listenerStep is 0 + 3 = 3 here, so the API button listener is always attached.
            saveApiButton.setOnClickListener(view -> onSaveApiClicked(finalApiUrlEdit, finalApiUsername, finalApiPassword, playlistEntry, view));
        }
        EditText finalStalkerPortalEdit = stalkerPortalEdit;
        EditText finalMacAddressEdit = macAddressEdit;
        saveStalkerButton.setOnClickListener(view -> onSaveStalkerClicked(finalStalkerPortalEdit, finalMacAddressEdit, serialNumberEdit, playlistEntry, view));
    }

    /**
     * Creates the dialog through DialogFactory and also stores it in AppSettings.activeDialog. It
     * then inflates playlists_manager_layout into rootView, attaches a PlaylistsAdapter over the
     * shared list with this controller, and shows the dialog. The add button's listener captures
     * this dialog so onPlaylistSelected can cancel it.
     */
    public void showPlaylistsDialog() {
        Context context = this.context;
        String digits = "0";
        int parsed = Integer.parseInt("0");
        int step = 0;
        PlaylistsAdapter adapter = null;
        Dialog dialog;
        if (parsed != 0) {
            dialog = null;
        } else {
            dialog = AppSettings.activeDialog = DialogFactory.createDialog(context, false);
        }
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        View view;
        if (Integer.parseInt("0") != 0) {
            view = null;
        } else {
            view = layoutInflater.inflate(R.layout.playlists_manager_layout, null);
        }
        // bindEditForm and every handler depend on this assignment; a second call replaces
        // rootView with a fresh layout, leaving views from an earlier dialog unreachable through
        // it.
        rootView = view;
        int parsed2 = Integer.parseInt("0");
        String pending = "0";
        View addButton;
        String next;
        int countdown;
        if (parsed2 != 0) {
            countdown = 14;
            addButton = null;
            next = "0";
        } else {
            addButton = (Button) view.findViewById(R.id.add);
            view = rootView;
            next = "0";
            countdown = 15;
        }
        VerticalGridView verticalGridView;
        // Trace: countdown goes 15, then 0, then 8, so the adapter is set and the grid takes
        // focus; step then becomes 3, and the content view is set before the dialog is shown.
        if (countdown != 0) {
            verticalGridView = (VerticalGridView) view.findViewById(R.id.verticalGridView);
            next = "0";
            countdown = 0;
        } else {
            countdown += 10;
            verticalGridView = null;
        }
        if (Integer.parseInt(next) != 0) {
            countdown += 10;
            pending = next;
        } else {
            // The adapter receives the activity's playlistHandler and this controller, along with
            // the same playlists list the add dialog later sees.
            adapter = new PlaylistsAdapter(playlists, this.context, activity, activity.playlistHandler, this);
            countdown += 8;
        }
        if (countdown != 0) {
            verticalGridView.setAdapter(adapter);
            verticalGridView.requestFocus();
        } else {
            step = countdown + 7;
            digits = pending;
        }
        if (Integer.parseInt(digits) != 0) {
            step += 12;
        } else {
            dialog.setContentView(rootView);
            step += 3;
        }
        if (step != 0) {
            dialog.show();
            // The key listener routes BACK to onEditKeyBack, so BACK closes the edit form first
            // and only cancels the dialog when the list is showing.
            dialog.setOnKeyListener((dialogInterface, keyCode, keyEvent) -> onEditKeyBack(dialogInterface, keyCode, keyEvent));
        }
        Dialog shownDialog = dialog;
        addButton.setOnClickListener(clickedView -> onPlaylistSelected(shownDialog, clickedView));
    }
}
