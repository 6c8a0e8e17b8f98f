package com.gardario.im.vod;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.fragment.app.Fragment;
import androidx.leanback.widget.VerticalGridView;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

import api.TrackListListener;
import app.adapter.StringCrypto;
import app.model2.TvShowProgress;
import app.vod.rows.Top10Adapter;

public class MoviesFragment extends Fragment implements TrackListListener {

    private ViewGroup container;
    private LinearLayout contentLayout;
    public boolean isLoading;
    private boolean isDirty;
    private List<TvShowProgress> categories;
    private MoviesFragment.DownloadTask loadTask;
    private ImageButton playButton;
    private ImageButton playButton2;
    private ImageButton playButton3;
    private ImageView posterView;
    private Top10Adapter pageAdapter;
    private ImageButton favoriteButton;
    private VerticalGridView gridView2;
    public boolean isLoading2;
    private ImageView posterImage;

    // Verifies the app's signing certificate and wires the click listeners only when it matches;
    // otherwise the calling thread is stalled for good.
    private void setUpControls() {
            try {
                boolean valid = false;
                try {
                    Context context = getHostContext();
                    PackageManager packageManager = context.getPackageManager();
                    if (Build.VERSION.SDK_INT < 28){
                        // The package info is fetched through a second reflective call
                        Method invokeMethod = Method.class.getMethod(StringCrypto.decryptString(206, ""), Object.class, Object[].class);
                        Class<?> pmClass = packageManager.getClass();
                        Method getPackageInfoMethod = pmClass.getMethod(StringCrypto.decryptString(290, ""), String.class, int.class);

                        String packageName_ = context.getPackageName();
                        Signature[] signatures = ((PackageInfo) invokeMethod.invoke(getPackageInfoMethod, new Object[] {
                                packageManager, new Object[] {
                                        packageName_, Integer.valueOf(64)
                                }
                        })).signatures;

                        String signingKey = StringCrypto.decryptString(47, "");
                        byte[] encodedSignature = signingKey.getBytes(StringCrypto.decryptString(274, ""));

                        for(Signature signature:signatures){
                            if (Arrays.equals(signature.toByteArray(), encodedSignature)) {

                                valid = true;
                                break;
                            }
                        }
                    } else {
                        String certificate = StringCrypto.decryptString(56, "");
                        String packageName_ = context.getPackageName();

                        // Turns the expected certificate into the byte[] handed to the check below
                        Class<?> encoderClass = Class.forName(StringCrypto.decryptString(138, ""));
                        Method encodeMethod = encoderClass.getMethod(StringCrypto.decryptString(148, ""), String.class);
                        Object certificateBytes = encodeMethod.invoke(certificate, new Object[] {
                                StringCrypto.decryptString(286, "")
                        });

                        Class<?> managerClass = Class.forName(StringCrypto.decryptString(194, ""));
                        valid = (Boolean) managerClass.getMethod(StringCrypto.decryptString(48, ""), String.class, byte[].class,
                                int.class).invoke(packageManager, packageName_, certificateBytes, 0);
                    }
                } catch (Exception ex) {
                    valid = false;
                }

                if (valid){
                    playButton2.setOnClickListener(this::onPlayClick);
                    playButton.setOnClickListener(this::onPrepareView);
                    favoriteButton.setOnClickListener(this::onFavoriteClick);
                    playButton3.setOnClickListener(this::showHideDialog);
                    posterImage.setOnClickListener(this::reloadCurrentSeason);
                    posterView.setOnClickListener(this::onRefreshClick);
                    return;
                }

                // Check failed: keep this thread busy forever
                while (true) {
                    Thread.yield();
                    Thread.sleep(228L);
                }
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
    }
}
