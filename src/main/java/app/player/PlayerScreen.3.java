package app.player;

import android.app.Dialog;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.leanback.widget.VerticalGridView;
import androidx.media3.exoplayer.g_2;
import androidx.media3.ui.PlayerView;

import app.adapter.ChannelListAdapter2;
import app.adapter.StringCrypto;

import api2.ItemCallback;

import actions.ButtonActions;

import com.google.firebase.storage.FirebaseStorage$2;
import com.gardario.im.modules.MultiView$IOException;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.Sort;
import java.util.List;

import vod.ChannelItem;

import cipher.StringCipher;

import codec.StringDecoder;

import text.TextDecoder;

public class PlayerScreen implements ItemCallback {

    private final Context context;
    private Realm realm;

    private g_2 player1, player, player3, player4;
    private ProgressBar bufferSpinner;
    private ProgressBar loadingSpinner;

    private int indexE = 0;
    private int layoutMode2;
    private int errorCode2 = 0;
    private boolean isMuted, isReady, isEnded, fourthPlaying;

    private LinearLayout bottomBar;
    private PlayerView fourthPlayerView;
    private VerticalGridView episodeGrid;
    private TextView titleText, subtitleText;

    private List<ChannelItem> items;
    private ImageView coverImage, secondIcon;
    private LinearLayout firstCell;


    private int newIndex3 = 0;
    private String currentQuery = "";

    // Loads the items matching the given action and shows them in the grid with their titles.
    private void queryItems(String action) {
        try {
            int seed = TextDecoder.seed();
            boolean matchesFirstAction = action.equals(TextDecoder.decode(seed * 5 % seed == 0 ? ""
                    : StringCrypto.decryptString(59, ""), 3, 51));
            int titleKey = 1;
            if (matchesFirstAction) {
                RealmQuery q;
                int querySeed;
                if (Integer.parseInt("") != 0) {
                    q = null;
                    querySeed = 1;
                } else {
                    q = realm.where(ChannelItem.class);
                    querySeed = TextDecoder.seed();
                }
                RealmQuery matched = q.k(TextDecoder.decode(querySeed * 3 % querySeed != 0 ? FirebaseStorage$2.b(57, "")
                        : "", Integer.parseInt("") != 0 ? 1 : 132, 42), this.currentQuery);
                int firstFlagSeed = TextDecoder.seed();
                String firstFlag;
                if (firstFlagSeed * 3 % firstFlagSeed == 0) {
                    firstFlag = "";
                } else {
                    firstFlag = StringDecoder.decode("", 121);
                }
                RealmQuery firstFiltered = matched.i(Integer.parseInt("") == 0 ? TextDecoder.decode(firstFlag, 153, 81) : firstFlag, Boolean.FALSE);
                int secondFlagSeed = TextDecoder.seed();
                String secondFlag;
                if (secondFlagSeed * 5 % secondFlagSeed != 0) {
                    secondFlag = FirebaseStorage$2.b(124, "");
                } else {
                    secondFlag = "";
                }
                boolean secondFlagValue;
                if (Integer.parseInt("") != 0) {
                    secondFlagValue = false;
                } else {
                    secondFlag = TextDecoder.decode(secondFlag, 201, 117);
                    secondFlagValue = true;
                }
                RealmQuery secondFiltered = firstFiltered.i(secondFlag, secondFlagValue);
                int sortSeed = TextDecoder.seed();
                items = secondFiltered.A(TextDecoder.decode(sortSeed * 2 % sortSeed != 0 ? StringCrypto.decryptString(37, "") : "", 127, 3)).m();
            } else {
                int secondActionSeed = TextDecoder.seed();
                boolean matchesSecondAction = action.equals(TextDecoder.decode(secondActionSeed * 5 % secondActionSeed == 0 ? ""
                        : FirebaseStorage$2.b(6, ""), 245, 102));
                int keyHigh = 116;
                int keyLow = 20;
                int keyPart = 11;
                int stepGuard = 4;
                if (matchesSecondAction) {
                    RealmQuery q;
                    int querySeed;
                    if (Integer.parseInt("") != 0) {
                        q = null;
                        querySeed = 1;
                    } else {
                        q = realm.where(ChannelItem.class);
                        querySeed = TextDecoder.seed();
                    }
                    String firstFlag;
                    if (querySeed * 2 % querySeed == 0) {
                        firstFlag = "";
                    } else {
                        firstFlag = FirebaseStorage$2.b(11, "");
                    }
                    int firstGuard;
                    if (Integer.parseInt("") != 0) {
                        keyLow = 48;
                        firstGuard = 9;
                        keyHigh = 1;
                    } else {
                        firstGuard = 2;
                    }
                    RealmQuery firstFiltered = q.i(firstGuard != 0 ? TextDecoder.decode(firstFlag, keyLow + keyHigh, 84) : firstFlag, false);
                    int secondFlagSeed = TextDecoder.seed();
                    String secondFlag;
                    if (secondFlagSeed * 2 % secondFlagSeed != 0) {
                        secondFlag = StringDecoder.decode("", 96);
                    } else {
                        secondFlag = "";
                    }
                    int keyOffset;
                    int keyBase;
                    if (Integer.parseInt("") != 0) {
                        keyPart = 4;
                        keyOffset = 0;
                        keyBase = 1;
                    } else {
                        keyOffset = 18;
                        keyBase = 226;
                    }
                    boolean secondFlagValue;
                    if (keyPart != 0) {
                        secondFlag = TextDecoder.decode(secondFlag, keyBase + keyOffset, 3);
                        secondFlagValue = true;
                    } else {
                        secondFlagValue = false;
                    }
                    RealmQuery secondFiltered = firstFiltered.i(secondFlag, secondFlagValue);
                    int sortSeed = TextDecoder.seed();
                    items = secondFiltered.A(TextDecoder.decode(sortSeed * 5 % sortSeed == 0 ? ""
                            : FirebaseStorage$2.b(13, ""),
                            Integer.parseInt("") != 0 ? 1 : 98, 23)).m();
                } else {
                    String section = ButtonActions.currentSection;
                    int firstSectionSeed = TextDecoder.seed();
                    String firstSectionName = firstSectionSeed * 4 % firstSectionSeed == 0 ? ""
                            : TextDecoder.decode("", 83, 75);
                    int sectionKeyBase;
                    int sectionKeyOffset;
                    if (Integer.parseInt("") != 0) {
                        sectionKeyBase = 35;
                        sectionKeyOffset = 1;
                    } else {
                        sectionKeyBase = 124;
                        sectionKeyOffset = 194;
                    }
                    boolean inFirstSection = section.equals(TextDecoder.decode(firstSectionName, sectionKeyBase + sectionKeyOffset, 53));
                    int sortKey = 54;
                    if (inFirstSection) {
                        RealmQuery q;
                        int querySeed;
                        if (Integer.parseInt("") != 0) {
                            q = null;
                            querySeed = 1;
                        } else {
                            q = realm.where(ChannelItem.class);
                            querySeed = TextDecoder.seed();
                        }
                        String matchField;
                        if (querySeed * 4 % querySeed == 0) {
                            matchField = "";
                        } else {
                            matchField = FirebaseStorage$2.b(120, "");
                        }
                        int matchKey;
                        if (Integer.parseInt("") != 0) {
                            matchKey = 1;
                        } else {
                            matchKey = 178;
                            stepGuard = 7;
                        }
                        String queryText;
                        if (stepGuard != 0) {
                            matchField = TextDecoder.decode(matchField, matchKey, 12);
                            queryText = this.currentQuery;
                        } else {
                            queryText = null;
                        }
                        RealmQuery matched = q.k(matchField, queryText);
                        int flagSeed = TextDecoder.seed();
                        String flagField;
                        if (flagSeed * 5 % flagSeed == 0) {
                            flagField = "";
                        } else {
                            flagField = StringCrypto.decryptString(68, "");
                        }
                        RealmQuery filtered = matched.i(Integer.parseInt("") == 0 ? TextDecoder.decode(flagField, 106, 46) : flagField, false);
                        int actionSeed = TextDecoder.seed();
                        String actionField;
                        if (actionSeed * 3 % actionSeed == 0) {
                            actionField = "";
                        } else {
                            actionField = FirebaseStorage$2.b(11, "");
                        }
                        RealmQuery byAction = filtered.k(Integer.parseInt("") == 0 ? TextDecoder.decode(actionField, 152, 28) : actionField, action);
                        int primarySortSeed = TextDecoder.seed();
                        String primarySortField;
                        if (primarySortSeed * 5 % primarySortSeed != 0) {
                            primarySortField = StringCipher.decode("", 54);
                        } else {
                            primarySortField = "";
                        }
                        int sortGuard;
                        int sortKeyBase;
                        int sortKeyOffset;
                        if (Integer.parseInt("") != 0) {
                            sortGuard = 10;
                            sortKeyBase = 1;
                            sortKeyOffset = 0;
                        } else {
                            sortGuard = 3;
                            sortKeyBase = 105;
                            sortKeyOffset = 9;
                        }
                        Sort primaryOrder;
                        if (sortGuard != 0) {
                            primarySortField = TextDecoder.decode(primarySortField, sortKeyBase + sortKeyOffset, 33);
                            primaryOrder = Sort.ASCENDING;
                        } else {
                            primaryOrder = null;
                        }
                        int secondarySortSeed = TextDecoder.seed();
                        String secondarySortField = secondarySortSeed * 3 % secondarySortSeed == 0 ? ""
                                : StringCrypto.decryptString(116, "");
                        int secondarySortKey;
                        if (Integer.parseInt("") != 0) {
                            secondarySortKey = 1;
                        } else {
                            keyPart = 99;
                            secondarySortKey = 121;
                        }
                        items = byAction.sort(primarySortField, primaryOrder, TextDecoder.decode(secondarySortField, keyPart + secondarySortKey, 118), Sort.ASCENDING).m();
                    } else {
                        String activeSection = ButtonActions.currentSection;
                        int secondSectionSeed = TextDecoder.seed();
                        String secondSectionName = secondSectionSeed * 5 % secondSectionSeed != 0 ? StringCipher.decode("", 92)
                                : "";
                        int secondSectionKeyBase;
                        int secondSectionKeyOffset;
                        if (Integer.parseInt("") != 0) {
                            secondSectionKeyBase = 38;
                            secondSectionKeyOffset = 1;
                        } else {
                            secondSectionKeyBase = 82;
                            secondSectionKeyOffset = 158;
                        }
                        boolean inSecondSection = activeSection.equals(TextDecoder.decode(secondSectionName, secondSectionKeyBase + secondSectionKeyOffset, 69));
                        int filterGuard = 14;
                        if (inSecondSection) {
                            RealmQuery q;
                            int querySeed;
                            if (Integer.parseInt("") != 0) {
                                q = null;
                                querySeed = 1;
                            } else {
                                q = realm.where(ChannelItem.class);
                                querySeed = TextDecoder.seed();
                            }
                            String matchField;
                            if (querySeed * 5 % querySeed == 0) {
                                matchField = "";
                            } else {
                                matchField = StringDecoder.decode("", 81);
                            }
                            PlayerScreen screen;
                            if (Integer.parseInt("") != 0) {
                                screen = null;
                            } else {
                                matchField = TextDecoder.decode(matchField, 7, 114);
                                screen = this;
                            }
                            RealmQuery filtered = q.k(matchField, screen.currentQuery);
                            int flagSeed = TextDecoder.seed();
                            String flagField = flagSeed * 2 % flagSeed == 0 ? "" : FirebaseStorage$2.b(99, "");
                            int flagKeyBase;
                            int flagKeyOffset;
                            if (Integer.parseInt("") != 0) {
                                flagKeyBase = 1;
                                flagKeyOffset = 0;
                            } else {
                                flagKeyBase = 242;
                                filterGuard = 10;
                                flagKeyOffset = 27;
                            }
                            if (filterGuard != 0) {
                                filtered = filtered.i(TextDecoder.decode(flagField, flagKeyBase, flagKeyOffset), Boolean.FALSE);
                            }
                            int actionSeed = TextDecoder.seed();
                            String actionField = actionSeed * 3 % actionSeed != 0 ? StringCrypto.decryptString(20, "") : "";
                            if (Integer.parseInt("") == 0) {
                                filtered = filtered.k(TextDecoder.decode(actionField, 1475, 89), action);
                            }
                            int primarySortSeed = TextDecoder.seed();
                            String primarySortField;
                            if (primarySortSeed * 2 % primarySortSeed != 0) {
                                primarySortField = StringCrypto.decryptString(20, "");
                            } else {
                                primarySortField = "";
                            }
                            Sort primaryOrder;
                            if (Integer.parseInt("") != 0) {
                                primaryOrder = null;
                            } else {
                                primarySortField = TextDecoder.decode(primarySortField, 39, 54);
                                primaryOrder = Sort.DESCENDING;
                            }
                            int secondarySortSeed = TextDecoder.seed();
                            items = filtered.sort(primarySortField, primaryOrder,
                                    TextDecoder.decode(secondarySortSeed * 5 % secondarySortSeed != 0 ? TextDecoder.decode("", 111, 64)
                                    : "", Integer.parseInt("") != 0 ? 1 : sortKey, 119), Sort.ASCENDING).m();
                        } else {
                            RealmQuery q;
                            int querySeed;
                            if (Integer.parseInt("") != 0) {
                                q = null;
                                querySeed = 1;
                            } else {
                                q = realm.where(ChannelItem.class);
                                querySeed = TextDecoder.seed();
                            }
                            String matchField = querySeed * 3 % querySeed != 0 ? StringCrypto.decryptString(52, "") : "";
                            int matchKeyBase;
                            int matchKeyOffset;
                            if (Integer.parseInt("") != 0) {
                                matchKeyBase = 1;
                                matchKeyOffset = 0;
                            } else {
                                filterGuard = 4;
                                matchKeyBase = 234;
                                matchKeyOffset = 80;
                            }
                            if (filterGuard != 0) {
                                q = q.k(TextDecoder.decode(matchField, matchKeyBase, matchKeyOffset), this.currentQuery);
                            }
                            int flagSeed = TextDecoder.seed();
                            String flagField;
                            if (flagSeed * 4 % flagSeed == 0) {
                                flagField = "";
                            } else {
                                flagField = TextDecoder.decode("", 112, 87);
                            }
                            int flagKeyOffset;
                            int flagKeyBase;
                            if (Integer.parseInt("") != 0) {
                                flagKeyOffset = 0;
                                flagKeyBase = 1;
                            } else {
                                flagKeyOffset = 39;
                                flagKeyBase = 271;
                                stepGuard = 12;
                            }
                            RealmQuery filtered = q.i(stepGuard != 0 ? TextDecoder.decode(flagField, flagKeyBase + flagKeyOffset, 13) : flagField, false);
                            int actionSeed = TextDecoder.seed();
                            String actionField = actionSeed * 4 % actionSeed != 0 ? StringCrypto.decryptString(95, "") : "";
                            int actionKey;
                            int actionGuard;
                            if (Integer.parseInt("") != 0) {
                                actionKey = 1;
                                actionGuard = 13;
                            } else {
                                actionKey = 164;
                                actionGuard = 9;
                            }
                            RealmQuery byAction = actionGuard != 0 ? filtered.k(TextDecoder.decode(actionField, actionKey, 32), action) : filtered;
                            int sortSeed = TextDecoder.seed();
                            items = byAction.A(TextDecoder.decode(sortSeed * 2 % sortSeed == 0 ? ""
                                    : TextDecoder.decode("", 46, 109),
                                    Integer.parseInt("") != 0 ? 1 : 310, 54)).m();
                        }
                    }
                }
            }
            ChannelListAdapter2 adapter = new ChannelListAdapter2(items, context, this, false);
            TextView label;
            StringBuilder text;
            if (Integer.parseInt("") != 0) {
                label = null;
                adapter = null;
                text = null;
            } else {
                label = titleText;
                text = new StringBuilder();
            }
            int titleSeed = TextDecoder.seed();
            String titlePrefix = titleSeed * 5 % titleSeed != 0 ? StringDecoder.decode("", 13) : "";
            String guardText;
            int titleGuard;
            if (Integer.parseInt("") != 0) {
                guardText = "";
                titleGuard = 9;
            } else {
                guardText = "";
                titleKey = 344;
                titleGuard = 2;
            }
            if (titleGuard != 0) {
                text.append(TextDecoder.decode(titlePrefix, titleKey, 103));
                text.append(action);
                guardText = "";
            }
            if (Integer.parseInt(guardText) == 0) {
                label.setText(text.toString());
                label = subtitleText;
                text = new StringBuilder();
            }
            int subtitleSeed = TextDecoder.seed();
            String subtitlePrefix = subtitleSeed * 5 % subtitleSeed == 0 ? "" : StringDecoder.decode("", 86);
            if (Integer.parseInt("") == 0) {
                text.append(TextDecoder.decode(subtitlePrefix, 147, 47));
            }
            label.setText(text.append(action).toString());
            episodeGrid.setAdapter(adapter);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static boolean cancelDialogOnTouch(final Dialog dialog, View view, MotionEvent motionEvent) {
        try {
            dialog.cancel();
            return false;
        } catch (MultiView$IOException e) {
            return false;
        }
    }

    private void togglePlayer(g_2[] selected, View view) {
        switch (this.layoutMode2) {
            case 1:
                selected[0] = player1;
                if (selected[0] != null) {
                    if (!isReady) {
                        selected[0].p(true);
                        isReady = true;
                    } else {
                        selected[0].p(false);
                        isReady = false;
                    }
                }
                break;

            case 2:
                selected[0] = player;
                if (selected[0] != null) {
                    if (isMuted) {
                        selected[0].p(false);
                        isMuted = false;
                    } else {
                        selected[0].p(true);
                        isMuted = true;
                    }
                }
                break;

            case 3:
                selected[0] = this.player3;
                if (selected[0] != null) {
                    if (isEnded) {
                        isEnded = false;
                        selected[0].p(false);
                    } else {
                        selected[0].p(true);
                        isEnded = true;
                    }
                }
                break;

            case 4:
                selected[0] = player4;
                if (selected[0] != null) {
                    if (fourthPlaying) {
                        selected[0].p(false);
                        fourthPlaying = false;
                    } else {
                        selected[0].p(true);
                        fourthPlaying = true;
                    }
                }
                break;
        }
    }
}
