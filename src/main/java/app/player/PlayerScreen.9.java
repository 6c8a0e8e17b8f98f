package app.player;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.leanback.widget.VerticalGridView;
import androidx.media3.common.PlaybackException;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.ui.PlayerView;

import com.google.firebase.storage.FirebaseStorage$2;

import e3.o_2;

import f3.h_2;

import h2.b0_2;
import h2.c0_2;
import h2.d0_2;
import h2.i0_2;
import h2.l0_2;
import h2.m0_2;
import h2.n_2;
import h2.p0_2;
import h2.v_2;
import h2.x_2;
import h2.y_2;
import io.realm.n0_2;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import api.AppSettings;

import k2.o0_2;
import app.adapter.StringCrypto;

import m2.i_2;

import o2.k_2;

import app.config.PlaylistEntry;
import config.DebugFlags;
import vod.ChannelItem;

import decoder.StringDecoder;

import api2.ItemCallback;

public class PlayerScreen implements ItemCallback {
    public static boolean active;
    public static boolean switching;
    public static String selection;
    public static boolean compactMode;
    private ProgressBar bufferSpinner;
    private ImageView fourthCover;
    private ProgressBar fourthSpinner;
    private boolean isMuted;
    private boolean isPaused;
    private boolean isEnded;
    private boolean fourthPlaying;
    private Dialog dialog;
    private TextView titleText;
    private TextView subtitleText;
    private LinearLayout firstCell;
    private o_2 dataSource;
    private LinearLayout bottomBar;
    private LinearLayout leftPanel;
    private LinearLayout rightPanel;
    private PlaylistEntry adapter;
    private PlayerView firstPlayerView;
    private List<ChannelItem> items;
    private PlayerView secondPlayerView;
    private PlayerView thirdPlayerView;
    private PlayerView fourthPlayerView;
    private VerticalGridView gridView;
    private ExoPlayer player1;
    private ExoPlayer player;
    private ExoPlayer player3;
    private ExoPlayer player4;
    private ImageView firstIcon;
    private ImageView secondIcon;
    private ImageView thirdIcon;
    private ImageView fourthIcon;
    private ImageView overlayIcon;
    private ImageView iconH;
    private ImageView menuIcon;
    private ImageView firstCover;
    private ProgressBar firstSpinner;
    private ImageView secondCover;
    private ProgressBar secondSpinner;
    private ImageView coverImage;
    private int indexE = 0;
    private int errorCode2 = 0;
    private int retryCount = 0;
    private int focusRow = 0;
    private int focusColumn = 0;
    private int gridPosition = 0;
    private int categoryPosition = 0;
    private String currentUrl = "";
    private List<String> urls = new ArrayList<>();
    private List<String> categories = new ArrayList<>();
    private final AppSettings activity;
    private final Context context;
    private n0_2 realm;

    private void loadVideo(ChannelItem videoItem) {
        String videoUrl = videoItem.getUrl();
        dataSource = null;
        try {
            this.player3.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        e3.a_2.b_2 selectionFactory = new e3.a_2.b_2();
        String guard = "";
        int guardValue = Integer.parseInt("");
        String nextGuard = "";
        o_2 newDataSource;
        PlayerScreen target;
        String stepGuard;
        int step;
        if (guardValue != 0) {
            newDataSource = null;
            target = null;
            stepGuard = "";
            step = 11;
        } else {
            newDataSource = new o_2(activity, selectionFactory);
            target = this;
            stepGuard = "";
            step = 2;
        }
        o2.j_2.a_2 loadControlBuilder;
        if (step != 0) {
            target.dataSource = newDataSource;
            loadControlBuilder = new o2.j_2.a_2();
            stepGuard = "";
            step = 0;
        } else {
            step += 4;
            loadControlBuilder = null;
        }
        if (Integer.parseInt(stepGuard) != 0) {
            step += 4;
        } else {
            loadControlBuilder.b(new h_2(true, 65536));
            step += 4;
            stepGuard = "";
        }
        if (step != 0) {
            int minBuffer = DebugFlags.minBufferMs;
            int maxBuffer = DebugFlags.maxBufferMs;
            int playbackBuffer = DebugFlags.minBufferMs;
            loadControlBuilder.c(minBuffer, maxBuffer, playbackBuffer, playbackBuffer);
            stepGuard = "";
        }
        if (Integer.parseInt(stepGuard) == 0) {
            loadControlBuilder.d(false);
        }
        loadControlBuilder.e(-1);
        k_2 renderersFactory = new k_2(context);
        if (DebugFlags.extensionRenderers) {
            renderersFactory.k(1);
        }
        ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(context, renderersFactory);
        if (Integer.parseInt("") == 0) {
            this.player3 = playerBuilder.A(dataSource).build();
        }
        this.player3.Z(2);
        if (this.player3 != null) {
            PlayerView playerView = thirdPlayerView;
            c0_2 listenerTarget;
            String guard3;
            int step2;
            if (Integer.parseInt("") != 0) {
                listenerTarget = null;
                guard3 = "";
                step2 = 11;
            } else {
                playerView.setPlayer(this.player3);
                listenerTarget = this.player3;
                guard3 = "";
                step2 = 8;
            }
            int step3;
            if (step2 != 0) {
                listenerTarget.U(new c0_2.d_2() {
                    @Override
                    public void B(int value) {
                        d0_2.p(this, value);
                    }

                    @Override
                    public void C(boolean flag) {
                        d0_2.i(this, flag);
                    }

                    @Override
                    public void G(int value) {
                        d0_2.o(this, value);
                    }

                    @Override
                    public void J(boolean flag) {
                        d0_2.x(this, flag);
                    }

                    @Override
                    public void K(int value, boolean flag) {
                        d0_2.e(this, value, flag);
                    }

                    @Override
                    public void M(m0_2 tracks) {
                        d0_2.C(this, tracks);
                    }

                    @Override
                    public void N() {
                        d0_2.v(this);
                    }

                    @Override
                    public void Q(l0_2 parameters) {
                        d0_2.B(this, parameters);
                    }

                    @Override
                    public void S(PlaybackException error) {
                        d0_2.q(this, error);
                    }

                    @Override
                    public void U(int width, int height) {
                        d0_2.z(this, width, height);
                    }

                    @Override
                    public void W(c0_2.e_2 oldPosition, c0_2.e_2 newPosition, int reason) {
                        d0_2.u(this, oldPosition, newPosition, reason);
                    }

                    @Override
                    public void X(i0_2 timeline, int reason) {
                        d0_2.A(this, timeline, reason);
                    }

                    @Override
                    public void a0(v_2 mediaItem, int reason) {
                        d0_2.j(this, mediaItem, reason);
                    }

                    @Override
                    public void b0(n_2 info) {
                        d0_2.d(this, info);
                    }

                    @Override
                    public void c(boolean flag) {
                        d0_2.y(this, flag);
                    }

                    @Override
                    public void c0(int value) {
                        d0_2.t(this, value);
                    }

                    @Override
                    public void d0(c0_2.b_2 commands) {
                        d0_2.a(this, commands);
                    }

                    @Override
                    public void e(p0_2 size) {
                        d0_2.D(this, size);
                    }

                    @Override
                    public void e0(boolean flag) {
                        d0_2.g(this, flag);
                    }

                    @Override
                    public void f0(float volume) {
                        d0_2.E(this, volume);
                    }

                    @Override
                    public void h0(c0_2 source, c0_2.c_2 events) {
                        d0_2.f(this, source, events);
                    }

                    // Playback states: 1 idle, 2 buffering, 3 ready
                    @Override
                    public void i0(boolean playWhenReady, int playbackState) {
                        int step = 0;
                        String guard = "";
                        if (playbackState != 1) {
                            int counter = 3;
                            if (playbackState != 2) {
                                if (playbackState == 3) {
                                    if (playWhenReady) {
                                        PlayerScreen screen = PlayerScreen.this;
                                        if (Integer.parseInt("") == 0) {
                                            screen.coverImage.setVisibility(View.GONE);
                                            screen = PlayerScreen.this;
                                        }
                                        screen.bufferSpinner.setVisibility(View.GONE);
                                        PlayerScreen.this.bufferSpinner.clearAnimation();
                                    } else {
                                        PlayerScreen screen = PlayerScreen.this;
                                        if (Integer.parseInt("") == 0) {
                                            screen.coverImage.setVisibility(View.VISIBLE);
                                            screen = PlayerScreen.this;
                                        }
                                        screen.bufferSpinner.setVisibility(View.GONE);
                                        PlayerScreen.this.bufferSpinner.clearAnimation();
                                    }
                                }
                            } else {
                                PlayerScreen screen = PlayerScreen.this;
                                String nextGuard;
                                if (Integer.parseInt("") != 0) {
                                    counter = 9;
                                    nextGuard = "";
                                } else {
                                    screen.bufferSpinner.setVisibility(View.VISIBLE);
                                    screen = PlayerScreen.this;
                                    nextGuard = "";
                                }
                                Animation animation = null;
                                Animation rotate;
                                if (counter != 0) {
                                    screen.coverImage.setVisibility(View.GONE);
                                    rotate = new RotateAnimation(0.0F, 360.0F,
                                            RotateAnimation.RELATIVE_TO_SELF, 0.5F,
                                            RotateAnimation.RELATIVE_TO_SELF, 0.5F);
                                } else {
                                    step = counter + 11;
                                    guard = nextGuard;
                                    rotate = null;
                                }
                                if (Integer.parseInt(guard) != 0) {
                                    step += 13;
                                } else {
                                    rotate.setDuration(1000L);
                                    rotate.setRepeatCount(-1);
                                    step += 11;
                                    animation = rotate;
                                }
                                if (step != 0) {
                                    animation.setRepeatMode(-1);
                                    animation.setInterpolator(new LinearInterpolator());
                                }
                                PlayerScreen.this.bufferSpinner.startAnimation(animation);
                            }
                        } else {
                            if (DebugFlags.resumeOnIdle) {
                                try {
                                    PlayerScreen.this.player3.p(true);
                                } catch (Exception ignored) {}
                            }
                            PlayerScreen screen = PlayerScreen.this;
                            if (Integer.parseInt("") == 0) {
                                screen.coverImage.setVisibility(View.VISIBLE);
                                screen = PlayerScreen.this;
                            }
                            screen.bufferSpinner.setVisibility(View.GONE);
                            PlayerScreen.this.bufferSpinner.clearAnimation();
                        }
                    }

                    @Override
                    public void j0(x_2 metadata) {
                        d0_2.k(this, metadata);
                    }

                    @Override
                    public void k(j2.b_2 cues) {
                        d0_2.b(this, cues);
                    }

                    @Override
                    public void l0(PlaybackException error) {
                        d0_2.r(this, error);
                    }

                    @Override
                    public void m(List list) {
                        d0_2.c(this, list);
                    }

                    @Override
                    public void m0(boolean flag, int reason) {
                        d0_2.m(this, flag, reason);
                    }

                    @Override
                    public void p(b0_2 parameters) {
                        d0_2.n(this, parameters);
                    }

                    @Override
                    public void q(y_2 metadata) {
                        d0_2.l(this, metadata);
                    }

                    @Override
                    public void q0(boolean flag) {
                        d0_2.h(this, flag);
                    }

                    @Override
                    public void v(int value) {
                        d0_2.w(this, value);
                    }
                });
                guard3 = "";
                step3 = 0;
            } else {
                step3 = step2 + 9;
            }
            int step4;
            m2.j_2.b_2 httpFactory;
            if (Integer.parseInt(guard3) != 0) {
                step4 = step3 + 12;
                httpFactory = null;
            } else {
                Uri.parse(videoUrl);
                httpFactory = new m2.j_2.b_2();
                step4 = step3 + 5;
                guard3 = "";
            }
            m2.j_2.b_2 configuredHttpFactory;
            if (step4 != 0) {
                configuredHttpFactory = httpFactory.e(DebugFlags.userAgent).c(true);
                guard3 = "";
                step4 = 0;
            } else {
                step4 += 13;
                configuredHttpFactory = null;
            }
            i_2 mediaSourceFactory;
            if (Integer.parseInt(guard3) != 0) {
                step4 += 9;
                mediaSourceFactory = null;
            } else {
                mediaSourceFactory = new i_2(activity, null, configuredHttpFactory);
                step4 += 4;
            }
            v_2.c_2 mediaItemBuilder;
            if (step4 != 0) {
                mediaItemBuilder = new v_2.c_2().i(videoUrl);
            } else {
                mediaItemBuilder = null;
                mediaSourceFactory = null;
            }
            int type = o0_2.D0(Uri.parse(videoUrl));
            // Matching URLs and content type 2 get an explicit MIME type
            int key = FirebaseStorage$2.a();
            int mimeKey;
            if (!videoUrl.contains(FirebaseStorage$2.b(184,
                    key * 2 % key == 0 ? "" : FirebaseStorage$2.b(9, "")))) {
                int secondKey = FirebaseStorage$2.a();
                if (!videoUrl.contains(FirebaseStorage$2.b(168, secondKey * 5 % secondKey != 0 ? FirebaseStorage$2.b(92, "") : ""))) {
                    int thirdKey = FirebaseStorage$2.a();
                    if (videoUrl.contains(FirebaseStorage$2.b(264,
                            thirdKey * 4 % thirdKey != 0
                            ? StringDecoder.decode("",
                            33) : "")) || type == 2) {
                        mimeKey = FirebaseStorage$2.a();
                        mediaItemBuilder.e(FirebaseStorage$2.b(240,
                                mimeKey * 5 % mimeKey != 0 ? StringCrypto.decrypt(86, "")
                                : ""));
                    }
                } else {
                    mimeKey = FirebaseStorage$2.a();
                    mediaItemBuilder.e(FirebaseStorage$2.b(240,
                            mimeKey * 5 % mimeKey != 0 ? StringCrypto.decrypt(86, "")
                            : ""));
                }
            } else {
                mimeKey = FirebaseStorage$2.a();
                mediaItemBuilder.e(FirebaseStorage$2.b(240,
                        mimeKey * 5 % mimeKey != 0 ? StringCrypto.decrypt(86, "")
                        : ""));
            }
            if (videoItem.isProtected() && videoItem.getImageUrl() != null && !videoItem.getImageUrl().isEmpty()) {
                UUID uuid;
                if (videoItem.getIconUrl() != null) {
                    String scheme = videoItem.getIconUrl();
                    int schemeKey = FirebaseStorage$2.a();
                    if (scheme.contains(FirebaseStorage$2.b(899,
                            schemeKey * 4 % schemeKey == 0 ? ""
                            : FirebaseStorage$2.b(45, "")))) {
                        uuid = h2.i_2.c;
                    } else {
                        uuid = h2.i_2.d;
                    }
                } else {
                    uuid = h2.i_2.d;
                }
                String licence = videoItem.getCoverUrl() != null && !videoItem.getCoverUrl().isEmpty() ? videoItem.getCoverUrl() : DebugFlags.userAgent;
                mediaItemBuilder.b(new v_2.f_2.a_2(uuid).j(videoItem.getImageUrl()).i());
                configuredHttpFactory.e(licence);
            }
            DefaultMediaSourceFactory mf = new DefaultMediaSourceFactory(mediaSourceFactory);
            String guard4;
            MediaSource mediaSource;
            PlayerScreen owner;
            int step5;
            if (Integer.parseInt("") != 0) {
                guard4 = "";
                mediaSource = null;
                owner = null;
                step5 = 12;
            } else {
                mediaSource = mf.d(mediaItemBuilder.a());
                owner = this;
                guard4 = "";
                step5 = 5;
            }
            c0_2 activePlayer;
            int step6;
            if (step5 != 0) {
                owner.player3.N(mediaSource);
                activePlayer = this.player3;
                guard4 = "";
                step6 = 0;
            } else {
                step6 = step5 + 11;
                activePlayer = null;
            }
            PlayerView view;
            if (Integer.parseInt(guard4) != 0) {
                step6 += 6;
                nextGuard = guard4;
                view = null;
            } else {
                activePlayer.p(true);
                view = thirdPlayerView;
                step6 += 5;
            }
            if (step6 != 0) {
                view.setUseController(false);
                iconH.setVisibility(View.GONE);
            } else {
                guard = nextGuard;
            }
            PlayerScreen screen;
            if (Integer.parseInt(guard) != 0) {
                screen = null;
            } else {
                this.player3.h(1.0F);
                screen = this;
            }
            screen.thirdIcon.setVisibility(View.GONE);
            if (player != null) {
                if (!compactMode) {
                    secondIcon.setVisibility(View.VISIBLE);
                }
                player.h(0.0F);
            }
            if (player1 != null) {
                if (!compactMode) {
                    this.firstIcon.setVisibility(View.VISIBLE);
                }
                player1.h(0.0F);
            }
            if (this.player4 != null) {
                if (!compactMode) {
                    fourthIcon.setVisibility(View.VISIBLE);
                }
                this.player4.h(0.0F);
            }
            isEnded = true;
        }
    }
}
