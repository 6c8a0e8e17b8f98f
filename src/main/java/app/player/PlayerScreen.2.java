package app.player;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.media3.exoplayer.g_2;
import androidx.media3.ui.PlayerView;
import com.gardario.im.modules.MultiView$IOException;

import app.player2.PlaybackManager;
import io.realm.n0_2;

import api.AppSettings;

import api2.ItemCallback;

/**
 * Screen with up to four playback cells. Slots map in this order: 1 is firstCell, player1 and
 * firstIcon; 2 is bottomBar, player and secondIcon; 3 is leftPanel, player3 and thirdIcon; 4 is
 * rightPanel, player4 and fourthIcon.
 */
public class PlayerScreen implements ItemCallback {
    /**
     * Static, so every instance shares it. initViews sets it to true and nothing here resets it.
     */
    public static boolean layoutChanging = false;
    /**
     * While true, focus changes leave all four icons as they are and only the h calls run.
     */
    public static boolean compactMode = false;

    private int focusMode = 0;
    private int errorCode = 0;
    private int pendingCount = 0;
    /**
     * Slot number, 1 to 4, of the cell clicked last. It is set before either dialog opens.
     */
    private int layoutMode2;

    private final AppSettings activity;

    private Handler handler;
    private ImageView coverImage;

    private LinearLayout firstCell;
    private n0_2 realm;

    private LinearLayout bottomBar;
    private LinearLayout leftPanel;
    private LinearLayout rightPanel;

    private ImageView firstIcon;
    private ImageView secondIcon;
    private ImageView thirdIcon;
    private ImageView fourthIcon;

    private PlayerView firstPlayerView;
    private PlayerView secondPlayerView;
    private PlayerView thirdPlayerView;
    private PlayerView fourthPlayerView;

    private g_2 player1;
    private g_2 player;
    private g_2 player3;
    private g_2 player4;

    /**
     * Hides the single-player controls and view, then shows and wires each cell that exists.
     * Everything runs inside one try, so an exception stops it part way and later cells get no
     * listeners; the exception is only printed. layoutMode is not read.
     */
    private void initViews(int layoutMode) {
        try {
            // The shared player is released and its view hidden before any grid cell is made
            // visible.
            activity.setControlsVisible(false, false);
            activity.releasePlayer();

            PlaybackManager.getInstance().getPlayerView().setVisibility(View.GONE);

            // A Handler built without a Looper argument binds to the calling thread. This method
            // must therefore run on a thread that has a Looper, such as the main thread. Otherwise
            // the constructor throws and the outer catch ends the setup.
            this.handler = new Handler();

            View firstCell = this.firstCell;
            View bottomBar = this.bottomBar;
            View leftPanel = this.leftPanel;
            View rightPanel = this.rightPanel;

            // A null cell is skipped throughout: its player view keeps its visibility and it gets
            // no click or focus listener.
            if (firstCell != null) {
                firstCell.setVisibility(View.VISIBLE);
                // 0 is the value of View.VISIBLE.
                this.firstPlayerView.setVisibility(0);
            }
            if (bottomBar != null) {
                bottomBar.setVisibility(View.VISIBLE);
                this.secondPlayerView.setVisibility(0);
            }
            if (leftPanel != null) {
                leftPanel.setVisibility(View.VISIBLE);
                this.thirdPlayerView.setVisibility(0);
            }
            if (rightPanel != null) {
                rightPanel.setVisibility(View.VISIBLE);
                this.fourthPlayerView.setVisibility(0);
            }

            PlayerScreen.layoutChanging = true;
            if (firstCell != null) {
                firstCell.setOnClickListener(this::onFirstOptionClick);
            }
            if (bottomBar != null) {
                bottomBar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Every cell click records its slot first, then opens the menu if that
                        // slot already has a player, otherwise showDialog(true).
                        PlayerScreen.this.layoutMode2 = 2;
                        if (PlayerScreen.this.player != null) {
                            PlayerScreen.this.showMenuDialog();
                        } else {
                            PlayerScreen.this.showDialog(true);
                        }
                    }
                });
            }
            if (leftPanel != null) {
                leftPanel.setOnClickListener(new View.OnClickListener() {
                    @Override // android.view.View.OnClickListener
                    public void onClick(View v) {
                        PlayerScreen.this.layoutMode2 = 3;
                        if (PlayerScreen.this.player3 != null) {
                            PlayerScreen.this.showMenuDialog();
                        } else {
                            PlayerScreen.this.showDialog(true);
                        }
                    }
                });
            }
            if (rightPanel != null) {
                rightPanel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only MultiView$IOException is caught here, and the click is then
                        // dropped. Other exceptions still propagate.
                        try {
                            PlayerScreen.this.layoutMode2 = 4;
                            if (PlayerScreen.this.player4 != null) {
                                PlayerScreen.this.showMenuDialog();
                            } else {
                                PlayerScreen.this.showDialog(true);
                            }
                        } catch (MultiView$IOException e) {
                            // Exception ignored by default.
                        }
                    }
                });
            }

            // Every focus handler follows one rule. If the focused cell has a player, that player
            // gets h(1.0f) and each other non-null player gets h(0.0f). The focused cell's icon is
            // hidden and the other icons are shown. Focusing a cell without a player changes
            // nothing.
            if (this.firstCell != null) {
                this.firstCell.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        try {
                            if (PlayerScreen.this.player1 != null) {
                                PlayerScreen.this.player1.h(1.0f);

                                // An icon belonging to a slot with no player is never changed,
                                // because each block is guarded by its player.
                                if (!PlayerScreen.compactMode) {
                                    PlayerScreen.this.firstIcon.setVisibility(View.GONE);
                                }

                                // Player2 varsa sesleri kapatip focus lost icon acılıyor
                                if (PlayerScreen.this.player != null) {
                                    if (!PlayerScreen.compactMode) {
                                        PlayerScreen.this.secondIcon.setVisibility(View.VISIBLE);
                                    }

                                    PlayerScreen.this.player.h(0.0f);
                                }

                                if (PlayerScreen.this.player3 != null) {
                                    if (!PlayerScreen.compactMode) {
                                        PlayerScreen.this.thirdIcon.setVisibility(View.VISIBLE);
                                    }

                                    PlayerScreen.this.player3.h(0.0f);
                                }
                                if (PlayerScreen.this.player4 != null) {
                                    if (!PlayerScreen.compactMode) {
                                        PlayerScreen.this.fourthIcon.setVisibility(View.VISIBLE);
                                    }

                                    PlayerScreen.this.player4.h(0.0f);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
            if (this.bottomBar != null) {
                this.bottomBar.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        try {
                            if (PlayerScreen.this.player != null) {
                                PlayerScreen.this.player.h(1.0f);

                                if (!PlayerScreen.compactMode) {
                                    PlayerScreen.this.secondIcon.setVisibility(View.GONE);
                                }

                                if (PlayerScreen.this.player1 != null) {
                                    if (!PlayerScreen.compactMode) {
                                        PlayerScreen.this.firstIcon.setVisibility(View.VISIBLE);
                                    }

                                    PlayerScreen.this.player1.h(0.0f);
                                }
                                if (PlayerScreen.this.player3 != null) {
                                    if (!PlayerScreen.compactMode) {
                                        PlayerScreen.this.thirdIcon.setVisibility(View.VISIBLE);
                                    }

                                    PlayerScreen.this.player3.h(0.0f);
                                }
                                if (PlayerScreen.this.player4 != null) {
                                    if (!PlayerScreen.compactMode) {
                                        PlayerScreen.this.fourthIcon.setVisibility(View.VISIBLE);
                                    }

                                    PlayerScreen.this.player4.h(0.0f);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
            // Same rule as the other focus handlers, given as a method reference instead of an
            // inline listener.
            if (this.leftPanel != null) {
                this.leftPanel.setOnFocusChangeListener(this::onThirdOptionFocusChange);
            }
            if (this.rightPanel != null) {
                this.rightPanel.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        try {
                            if (PlayerScreen.this.player4 != null) {
                                PlayerScreen.this.player4.h(1.0f);

                                if (!PlayerScreen.compactMode) {
                                    PlayerScreen.this.fourthIcon.setVisibility(View.GONE);
                                }

                                if (PlayerScreen.this.player != null) {
                                    if (!PlayerScreen.compactMode) {
                                        PlayerScreen.this.secondIcon.setVisibility(View.VISIBLE);
                                    }

                                    PlayerScreen.this.player.h(0.0f);
                                }
                                if (PlayerScreen.this.player1 != null) {
                                    if (!PlayerScreen.compactMode) {
                                        PlayerScreen.this.firstIcon.setVisibility(View.VISIBLE);
                                    }

                                    PlayerScreen.this.player1.h(0.0f);
                                }
                                if (PlayerScreen.this.player3 != null) {
                                    if (!PlayerScreen.compactMode) {
                                        PlayerScreen.this.thirdIcon.setVisibility(View.VISIBLE);
                                    }

                                    PlayerScreen.this.player3.h(0.0f);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Click handler for slot 1, doing the same as the inline handlers for slots 2 to 4.
     */
    private void onFirstOptionClick(View view) {
        this.layoutMode2 = 1;
        if (this.player1 != null) {
            showMenuDialog();
        } else {
            showDialog(true);
        }
    }

    /**
     * Focus handler for slot 3.
     */
    private void onThirdOptionFocusChange(View view, boolean z) {
        try {
            // Any exception from the calls below is printed and not rethrown, and the remaining
            // steps are skipped.
            if (this.player3 != null) {
                this.player3.h(1.0f);

                // Player3 focus almış gibi oluyor icon gizleniyor
                if (!compactMode) {
                    this.thirdIcon.setVisibility(View.GONE);
                }

                // Player2 varsa sesleri kapatip focus lost icon acılıyor
                if (player != null) {
                    if (!compactMode) {
                        this.secondIcon.setVisibility(View.VISIBLE);
                    }

                    this.player.h(0.0f);
                }

                if (player1 != null) {
                    if (!compactMode) {
                        this.firstIcon.setVisibility(View.VISIBLE);
                    }

                    this.player1.h(0.0f);
                }
                if (player4 != null) {
                    if (!compactMode) {
                        this.fourthIcon.setVisibility(View.VISIBLE);
                    }

                    this.player4.h(0.0f);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
