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
import androidx.media3.exoplayer.g_2;
import androidx.media3.exoplayer.source.r_2;
import androidx.media3.ui.PlayerView;

import com.google.firebase.storage.FirebaseStorage$2;

import e3.o_2;

import f3.h_2;

import h2.c0_2;
import h2.v_2;
import io.realm.n0_2;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import api.AppSettings;

import k2.o0_2;
import app.adapter.StringCrypto;

import m2.i_2;

import o2.k_2;

import vod.ChannelItem;

import strings.StringDecoder;

import text.TextDecoder;

import api2.ItemCallback;

import config.DebugFlags;

import app.config.PlaylistEntry;

public class PlayerScreen implements ItemCallback {

    private final Context context;

    private final AppSettings activity;

    private g_2 player;

    private g_2 player1;

    private g_2 player3;

    private g_2 player4;

    private o_2 dataSource;

    private PlayerView secondPlayerView;

    private PlayerView firstPlayerView;

    private PlayerView thirdPlayerView;

    private PlayerView fourthPlayerView;

    private LinearLayout firstCell;

    private LinearLayout leftPanel;

    private LinearLayout rightPanel;

    private LinearLayout bottomBar;

    private TextView titleText;

    private TextView subtitleText;

    private ImageView firstIcon;

    private ImageView secondIcon;

    private ImageView thirdIcon;

    private ImageView fourthIcon;

    private VerticalGridView gridView;

    private PlaylistEntry adapter;

    private ProgressBar bufferSpinner;

    private ImageView firstAdd;

    private ImageView bufferingIcon;

    private ImageView arrowImage;

    private ImageView pauseIcon;

    private ImageView coverImage;

    private ProgressBar loadingSpinner;

    private ProgressBar introSpinner;

    private ProgressBar bufferSpinner2;

    private ImageView captionsButton;

    private ImageView closeButton;

    private ImageView errorIcon;

    private n0_2 realm;

    private Dialog dialog;

    private boolean isReady;

    private boolean fourthPlaying;

    private boolean isMuted;

    public static boolean switching;

    public static boolean layoutChanging;

    public static boolean hideIcons;

    public static String savedUrl;

    private int retryCount = 0;

    private int selectedIndex = 0;

    private int bufferCount = 0;

    private int errorCode = 0;

    private int currentIndex = 0;

    private int lastErrorCode = 0;

    private int bufferSize = 0;

    private List<ChannelItem> items;

    private String currentQuery = "";

    private List<String> groupNames = new ArrayList<>();

    private List<String> downloadedFiles = new ArrayList<>();

    private void preparePlayback(ChannelItem selectedItem) {
        String mediaUrl = selectedItem.getUrl();
        this.dataSource = null;
        try {
            if (this.player != null) {
                this.player.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        e3.a_2.b_2 mediaItemLoader = new e3.a_2.b_2();

        o2.j_2.a_2 builder = null;
        if (Integer.parseInt("") == 0) {
            this.dataSource = new o_2(activity, mediaItemLoader);
            builder = new o2.j_2.a_2();
        }

        if (Integer.parseInt("") == 0) {
            builder.b(new h_2(true, 65536));
        }

        builder.c(DebugFlags.MIN_BUFFER_MS, DebugFlags.MAX_BUFFER_MS, DebugFlags.MIN_BUFFER_MS, DebugFlags.MIN_BUFFER_MS);

        if (Integer.parseInt("") == 0) {
            builder.d(false);
        }

        builder.e(-1);

        k_2 renderersFactory = new k_2(context);
        if (DebugFlags.ENABLE_RENDERER_DECODER_FALLBACK) {
            renderersFactory.k(1);
        }

        g_2.b_2 playerBuilder = new g_2.b_2(context, renderersFactory);
        if (Integer.parseInt("") == 0) {
            this.player = playerBuilder.A(dataSource).k();
        }

        this.player.Z(2);

        if (this.player != null) {
            if (Integer.parseInt("") == 0) {
                this.secondPlayerView.setPlayer(this.player);
                this.player.U(new c0_2.d_2() {
                    @Override
                    public void i0(boolean playWhenReady, int playbackState) {
                        // Toggle the pause icon and the buffering spinner by playback state
                        switch (playbackState) {
                            case 1:
                                if (DebugFlags.ENABLE_ALWAYS_TUNNEL) {
                                    try {
                                        player.p(true);
                                    } catch (Exception e) {
                                    }
                                }

                                if (Integer.parseInt("") == 0) {
                                    pauseIcon.setVisibility(View.VISIBLE);
                                }

                                loadingSpinner.setVisibility(View.GONE);
                                loadingSpinner.clearAnimation();
                                break;
                            case 2:
                                if (Integer.parseInt("") == 0) {
                                    loadingSpinner.setVisibility(View.VISIBLE);
                                }

                                pauseIcon.setVisibility(View.GONE);

                                Animation rotateAnim = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

                                if (Integer.parseInt("") == 0) {
                                    rotateAnim.setDuration(1000); // 1 second
                                    rotateAnim.setRepeatCount(Animation.INFINITE);
                                }

                                rotateAnim.setRepeatMode(Animation.INFINITE);
                                rotateAnim.setInterpolator(new LinearInterpolator());

                                loadingSpinner.startAnimation(rotateAnim);
                                break;
                            case 3:
                                if (playWhenReady) {
                                    if (Integer.parseInt("") == 0) {
                                        pauseIcon.setVisibility(View.GONE);
                                    }

                                    loadingSpinner.setVisibility(View.GONE);
                                    loadingSpinner.clearAnimation();
                                } else {
                                    if (Integer.parseInt("") == 0) {
                                        pauseIcon.setVisibility(View.VISIBLE);
                                    }

                                    loadingSpinner.setVisibility(View.GONE);
                                    loadingSpinner.clearAnimation();
                                }
                                break;
                            default:
                                break;
                        }
                    }
                });
            }

            m2.j_2.b_2 mediaItemSource = null;
            i_2 mediaSource = null;
            if (Integer.parseInt("") == 0) {
                mediaItemSource = new m2.j_2.b_2().e(DebugFlags.USER_AGENT).c(true);
                mediaSource = new i_2(activity, null, mediaItemSource);
            }

            v_2.c_2 mediaItemBuilder = null;

            if (Integer.parseInt("") == 0) {
                mediaItemBuilder = new v_2.c_2().i(mediaUrl);
            }

            Uri uri = Uri.parse(mediaUrl);
            int type = o0_2.D0(uri);

            int decA = StringDecoder.seed();

            if (mediaUrl.contains(StringDecoder.decode(decA * 2 % decA != 0 ? StringCrypto.decryptString(118, "") : "", 142))) {
                int decM = StringDecoder.seed();
                mediaItemBuilder.e(StringDecoder.decode(decM * 5 % decM != 0 ? TextDecoder.decode("", 89, 110) : "", 189));
            } else {
                int decB = StringDecoder.seed();
                if (mediaUrl.contains(StringDecoder.decode(decB * 4 % decB != 0 ? StringDecoder.decode("", 84) : "", 4))) {
                    int decM = StringDecoder.seed();
                    mediaItemBuilder.e(StringDecoder.decode(decM * 5 % decM != 0 ? TextDecoder.decode("", 89, 110) : "", 189));
                } else {
                    int decC = StringDecoder.seed();
                    if (mediaUrl.contains(StringDecoder.decode(decC * 2 % decC == 0 ? "" : FirebaseStorage$2.b(104, ""), 4)) || type == 2) {
                        int decM = StringDecoder.seed();
                        mediaItemBuilder.e(StringDecoder.decode(decM * 5 % decM != 0 ? TextDecoder.decode("", 89, 110) : "", 189));
                    }
                }
            }

            if (selectedItem.isDrmProtected() && selectedItem.getImageUrl() != null && !selectedItem.getImageUrl().isEmpty()) {
                UUID drmUuid;

                if (selectedItem.getIconUrl() != null) {
                    String scheme = selectedItem.getIconUrl();
                    int decIcon = StringDecoder.seed();
                    if (scheme.contains(StringDecoder.decode(decIcon * 3 % decIcon == 0 ? "" : StringDecoder.decode("", 15), 6))) {
                        drmUuid = h2.i_2.c;
                    } else {
                        drmUuid = h2.i_2.d;
                    }
                } else {
                    drmUuid = h2.i_2.d;
                }

                String coverUrl = selectedItem.getCoverUrl();
                if (coverUrl == null || coverUrl.isEmpty()) {
                    coverUrl = DebugFlags.USER_AGENT;
                }
                mediaItemBuilder.b(
                        new v_2.f_2.a_2(drmUuid)
                                .j(selectedItem.getImageUrl())
                                .i()
                );

                mediaItemSource.e(coverUrl);
            }

            androidx.media3.exoplayer.source.i_2 sourceFactory = new androidx.media3.exoplayer.source.i_2(mediaSource);
            r_2 preparedSource = null;
            if (Integer.parseInt("") == 0) {
                preparedSource = sourceFactory.d(mediaItemBuilder.a());
                player.N(preparedSource);
            }

            if (Integer.parseInt("") == 0) {
                player.p(true);
                secondPlayerView.setUseController(false);
                arrowImage.setVisibility(View.GONE);
            }

            if (Integer.parseInt("") == 0) {
                player.h(1f);
            }

            secondIcon.setVisibility(View.GONE);

            if (player1 != null) {
                if (!hideIcons) {
                    firstIcon.setVisibility(View.VISIBLE);
                }

                player1.h(0);
            }

            if (player3 != null) {
                if (!hideIcons) {
                    thirdIcon.setVisibility(View.VISIBLE);
                }

                player3.h(0);
            }

            if (player4 != null) {
                if (!hideIcons) {
                    fourthIcon.setVisibility(View.VISIBLE);
                }

                player4.h(0);
            }

            fourthPlaying = true;
        }
    }
}
