package com.gardario.im.vod;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.leanback.widget.VerticalGridView;
import app.vod.rows.SettingsAdapter;
import cipher.TextCipher;
import com.google.firebase.storage.FirebaseStorage$2;
import com.infa.im.guardianstreams.R;
import com.nononsenseapps.filepicker.FilePickerActivity;
import api.AppSettings;
import api.TrackListListener;
import app.model2.TvShowProgress;
import io.realm.RealmQuery;
import io.realm.n0_2;
import java.io.File;
import java.util.Calendar;
import java.util.List;
import labelcodec.LabelDecoder;
import lifecycle.StreamHandle;
import vod.DownloadRecord;
import model.Movie;
import vod.Track;
import vod.Trailer;
import scheduling.BackgroundScheduler;
import models.VodRecord;
import stream.AsyncStream;
import stream.StreamSource;
import stringcodec.StringDecoder;
import textcodec.TextDecoder;
import threads.MainScheduler;
import tvchannels.BaseEntry;
import tvchannels.BaseProgram;
import tvchannels.MediaUris;
import tvchannels.ParamBuilder;
import tvchannels.QueryBuilder;
import tvchannels.ThumbnailSaver;
import app.concurrent.DeepLinkParser;
import app.concurrent.RealmConfigHelper;
import app.concurrent.ViewUtils;

public class MoviesFragment extends Fragment implements TrackListListener {

    private Movie cachedMovie;

    private ActivityResultLauncher<Intent> intentLauncher;

    private Handler handler;

    private VerticalGridView v;

    private View rootView;
    public boolean autoPlay;
    private SettingsAdapter adapter;
    public boolean isLoading;
    private StreamHandle disposable;
    private VerticalGridView v2;
    private DownloadTask action;
    private ImageView pb;
    private Movie currentMovie;
    private String baseUrl2;
    public boolean isRefreshing = false;
    public String downloadDir = "";
    private String remark;
    public boolean isDirty;
    private List<TvShowProgress> shows;
    private boolean isLoading2;
    private List<DownloadRecord> mRecords;

    private void openFilePicker(View vi) {
        File[] dirs = n0().getExternalMediaDirs();
        if(dirs.length > 1) {
            showDirectoryDialog();
        }
        else {
            Intent vod = new Intent(n0(), FilePickerActivity.class);
            int seed1 = TextCipher.seed();
            vod.putExtra(TextCipher.decode(seed1 * 5 % seed1 == 0
                    ? ""
                    : TextDecoder.decode("", 53, 79), 194), false);

            int seed2 = TextCipher.seed();
            vod.putExtra(TextCipher.decode(seed2 * 3 % seed2 == 0
                    ? ""
                    : TextCipher.decode("", 121), -29), true);
            int seed3 = TextCipher.seed();
            vod.putExtra(TextCipher.decode(seed3 * 3 % seed3 != 0 ? FirebaseStorage$2.b(99, "")
                    : "", 224), FilePickerActivity.MODE_DIR);
            int seed4 = TextCipher.seed();
            vod.putExtra(TextCipher.decode(seed4 * 2 % seed4 == 0 ? ""
                    : TextDecoder.decode("", 16, 69), 899),
                    Environment.getExternalStorageDirectory().getPath());
            intentLauncher.launch(vod);
        }
    }

    private static void printError(Throwable th) {
        th.printStackTrace();
    }

    private void showNasForm(View lt, View pt) {
        View dirLayout = lt.findViewById(R.id.nasDirLayout);
        if (Integer.parseInt("") == 0) {
            dirLayout.setVisibility(View.VISIBLE);
        }
        EditText e = lt.findViewById(R.id.newHostNameEdit);
        e.requestFocus();
        bindSettingsForm(lt);
    }

    private void refreshMovies() {
        Integer[] vod;
        if (Integer.parseInt("") != 0) {
            vod = null;
        } else {
            currentMovie = cachedMovie;
            vod = new Integer[1];
        }
        vod[0] = currentMovie.getId();

        final String summary = currentMovie.getSummary();
        if (disposable != null) disposable.dispose();
        Movie user = currentMovie;
        StreamSource source = null;
        MoviesFragment target;
        if (Integer.parseInt("") != 0) {
            target = null;
        } else {
            String cast = user.getCast();
            source = response -> resolveVideoLinks(vod, cast, summary, response);
            target = this;
        }
        target.disposable = AsyncStream.create(source)
                .subscribeOn(BackgroundScheduler.instance())
                .observeOn(MainScheduler.instance())
                .doOnNext(this::bindMovieDetails)
                .doOnError(MoviesFragment::printError)
                .subscribe();
    }

    private QueryBuilder buildMovieOp(DownloadRecord record, long rootId) {
        String fn = record.getRemark();
        Uri parentUri;
        if (Integer.parseInt("") != 0) {
            parentUri = null;
            fn = null;
        } else {
            parentUri = Uri.parse(record.getFolder());
        }
        int variantSeed = FirebaseStorage$2.a();
        String variant = FirebaseStorage$2.b(85 + (6 + 91),
                variantSeed * 4 % variantSeed != 0 ? StringDecoder.decode("", 5) : "");

        if(record.isFinished()) {
            int finishedKey = Integer.parseInt("") == 0 ? 336 : 1;
            int finishedSeed = FirebaseStorage$2.a();
            variant = FirebaseStorage$2.b(finishedKey,
                    finishedSeed * 5 % finishedSeed == 0 ? ""
                    : TextDecoder.decode("", 18, 124));
        }
        int uriSeed = FirebaseStorage$2.a();
        Uri mediaUri = DeepLinkParser.buildUri(
                record.getBucket(),
                baseUrl2,
                rootId,
                fn,
                record.getSizeBytes(),
                FirebaseStorage$2.b(224, uriSeed * 2 % uriSeed != 0 ? FirebaseStorage$2.b(98, "") : ""),
                variant
        );
        if (Integer.parseInt("") != 0) {
            mediaUri = null;
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(record.getSizeBytes());
        }

        QueryBuilder.Builder mediaBuilder = new QueryBuilder.Builder();
        QueryBuilder.Builder channelStep = mediaBuilder.setChannelId(rootId);
        String title;
        if (Integer.parseInt("") != 0) {
            title = null;
        } else {
            channelStep = channelStep.setType(0);
            title = record.getBucket();
        }
        BaseEntry.Builder entryStep = ((QueryBuilder.Builder) channelStep.setTitle(title))
                .setDescription(record.getFileName());
        BaseProgram.Builder programStep = Integer.parseInt("") == 0
                ? ((QueryBuilder.Builder) ((QueryBuilder.Builder) entryStep).setPosterUri(parentUri)).setIntentUri(mediaUri)
                : null;
        ((QueryBuilder.Builder) ((QueryBuilder.Builder) programStep).setAspectRatio(4))
                .setProviderId(record.getBucket());
        return mediaBuilder.build();
    }

    private void saveSelectedDir(View dlv, RadioGroup dirGroup, Dialog dirDialog, View v) {
        try {
            RadioButton rad = dlv.findViewById(dirGroup.getCheckedRadioButtonId());
            if (rad != null) {
                CharSequence text = rad.getText();
                String dir;
                SharedPreferences.Editor prefs;
                int keyBase;
                if (Integer.parseInt("") != 0) {
                    dir = null;
                    prefs = null;
                    keyBase = 0;
                } else {
                    dir = text.toString();
                    prefs = AppSettings.v4.edit();
                    keyBase = 36;
                }
                int dirSeed = FirebaseStorage$2.a();
                String dirKey = FirebaseStorage$2.b(keyBase + (keyBase + 125 + 125),
                        dirSeed * 5 % dirSeed == 0 ? ""
                        : TextDecoder.decode("", 40, 102));
                if (Integer.parseInt("") == 0) {
                    prefs.putString(dirKey, dir).apply();
                    prefs = AppSettings.v4.edit();
                }
                int flagSeed = FirebaseStorage$2.a();
                String flagKey = FirebaseStorage$2.b(61 + 163,
                        flagSeed * 2 % flagSeed != 0 ? StringDecoder.decode("", 110)
                        : "");
                MoviesFragment fragment;
                if (Integer.parseInt("") != 0) {
                    fragment = null;
                } else {
                    prefs.putBoolean(flagKey, false).apply();
                    fragment = this;
                }
                fragment.isDirty = false;
                downloadDir = dir;
                ViewGroup box;
                if (Integer.parseInt("") != 0) {
                    box = null;
                } else {
                    box = rootView.findViewById(R.id.mainLayout);
                }
                ViewUtils.setChildrenEnabled(box, false);
                View container = rootView.findViewById(R.id.dirTypeLayout);
                int listId = 1;
                if (Integer.parseInt("") == 0) {
                    container.setVisibility(View.GONE);
                    container = rootView;
                    listId = R.id.verticalList;
                }
                container.findViewById(listId).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.verticalList).requestFocus();
                if(adapter != null) try {
                    adapter.notifyDataSetChanged();
                } catch(Exception e) {
                    e.printStackTrace();
                }
                dirDialog.cancel();
            }
            else {
                Toast.makeText(n0(), R0(R.string.choose_dir_first), Toast.LENGTH_SHORT).show();
            }
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    private static void updateMovieProgress(String albumId, Trailer track, n0_2 realm) {
        try {
            RealmQuery query = realm.l2(Track.class);
            int fieldKey = Integer.parseInt("") != 0 ? 0 : 36 + (36 + 6) + 6;
            int seed = LabelDecoder.seed();
            Track t = (Track) query.k(LabelDecoder.decode(fieldKey,
                    seed * 4 % seed != 0 ? StringDecoder.decode("", 55) : ""), albumId)
                    .o();
            if (t != null) {
                t.setDurationSafe((int) track.getId());
            }
        } catch (Exception e) { }
    }

    // Publishes a channel with one program per download record, then opens the channel screen.
    private void addToLibrary() {
        try {
            ParamBuilder.Builder paramBuilder = new ParamBuilder.Builder();
            int nameSeed = StringDecoder.seed();
            ParamBuilder.Builder namedBuilder = paramBuilder.setTitle(StringDecoder.decode(nameSeed * 5 % nameSeed == 0 ? ""
                    : FirebaseStorage$2.b(54, ""),
                    296));
            StringBuilder linkBuilder;
            String base;
            if (Integer.parseInt("") != 0) {
                linkBuilder = null;
                base = null;
            } else {
                linkBuilder = new StringBuilder();
                base = baseUrl2;
            }
            StringBuilder withBase = linkBuilder.append(base);
            int suffixSeed = StringDecoder.seed();
            String suffixSource = suffixSeed * 5 % suffixSeed != 0 ? FirebaseStorage$2.b(62, "")
                    : "";
            int suffixKey = Integer.parseInt("") != 0 ? 1 : 201 + 77;
            String link = withBase.append(StringDecoder.decode(suffixSource, suffixKey)).toString();
            Resources resources;
            int logoId;
            if (Integer.parseInt("") != 0) {
                resources = null;
                logoId = 1;
            } else {
                namedBuilder.setLink(link);
                resources = getResources();
                logoId = R.drawable.myiptv_log;
            }
            Bitmap logo = BitmapFactory.decodeResource(resources, logoId);
            ContentResolver contentResolver = n0().getContentResolver();
            Uri coverUri;
            if (Integer.parseInt("") != 0) {
                coverUri = null;
            } else {
                coverUri = contentResolver.insert(MediaUris.Media.uri, paramBuilder.build().toContentValues());
            }
            long rootId = ContentUris.parseId(coverUri);
            ThumbnailSaver.save(n0(), rootId, logo);

            for (DownloadRecord entry : mRecords) {
                DownloadRecord mRecord;
                String fn;
                if (Integer.parseInt("") != 0) {
                    mRecord = null;
                    fn = null;
                } else {
                    mRecord = entry;
                    fn = mRecord.getRemark();
                }
                Uri parentUri = Uri.parse(mRecord.getFolder());
                int kindSeed = StringDecoder.seed();
                String kindSource = kindSeed * 2 % kindSeed == 0 ? "" : StringDecoder.decode("", 70);
                int kindKey = Integer.parseInt("") != 0 ? 27 + (1 + 0) : 50 + (77 + 27);
                String k = StringDecoder.decode(kindSource, kindKey);
                if(mRecord.isFinished()) {
                    int finishedSeed = StringDecoder.seed();
                    k = StringDecoder.decode(finishedSeed * 5 % finishedSeed == 0 ? "" : StringDecoder.decode("", 9), 52);
                }
                int uriSeed = StringDecoder.seed();
                Uri t = DeepLinkParser.buildUri(
                        mRecord.getBucket(),
                        baseUrl2,
                        rootId,
                        fn,
                        mRecord.getSizeBytes(),
                        StringDecoder.decode(uriSeed * 3 % uriSeed == 0 ? "" : TextDecoder.decode("", 88, 26), 282),
                        k
                );

                if (Integer.parseInt("") != 0) {
                    t = null;
                } else {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(mRecord.getSizeBytes());
                }

                QueryBuilder.Builder mediaBuilder = new QueryBuilder.Builder();
                QueryBuilder.Builder channelStep = mediaBuilder.setChannelId(rootId);
                String title;
                if (Integer.parseInt("") != 0) {
                    title = null;
                } else {
                    channelStep = channelStep.setType(0);
                    title = mRecord.getBucket();
                }
                BaseEntry.Builder entryStep = ((QueryBuilder.Builder) channelStep.setTitle(title))
                        .setDescription(mRecord.getFileName());
                BaseProgram.Builder programStep;
                if (Integer.parseInt("") != 0) {
                    programStep = null;
                } else {
                    programStep = ((QueryBuilder.Builder) ((QueryBuilder.Builder) entryStep).setPosterUri(parentUri)).setIntentUri(t);
                }
                BaseProgram.Builder ratioStep = (QueryBuilder.Builder) ((QueryBuilder.Builder) programStep).setAspectRatio(4);
                String providerId = mRecord.getBucket();
                ContentResolver resolver;
                if (Integer.parseInt("") != 0) {
                    resolver = null;
                } else {
                    ratioStep.setProviderId(providerId);
                    resolver = n0().getContentResolver();
                }
                Uri iUri = resolver.insert(MediaUris.Items.uri, mediaBuilder.build().toContentValues());
                VodRecord vr;
                if (Integer.parseInt("") != 0) {
                    vr = null;
                } else {
                    long itemId = ContentUris.parseId(iUri);
                    vr = new VodRecord(itemId, mRecord.getBucket());
                }
                n0_2 realm = n0_2.D1(RealmConfigHelper.buildRealmConfig());
                realm.n1(rh -> executeTransaction(vr, rh));
                realm.close();
            }
            try {
                int actionSeed = StringDecoder.seed();
                Intent intent = new Intent(StringDecoder.decode(actionSeed * 3 % actionSeed == 0
                        ? ""
                        : FirebaseStorage$2.b(90, ""), 1961));
                int extraSeed = StringDecoder.seed();
                intent.putExtra(StringDecoder.decode(extraSeed * 3 % extraSeed != 0 ? StringDecoder.decode("", 64)
                        : "", 184), rootId);

                SharedPreferences.Editor prefs = AppSettings.v4.edit();
                int idSeed = StringDecoder.seed();
                String idKey = idSeed * 3 % idSeed == 0 ? "" : LabelDecoder.decode(8, "");
                if (Integer.parseInt("") == 0) {
                    idKey = StringDecoder.decode(idKey, 190);
                }
                prefs.putLong(idKey, rootId).apply();
                prefs = AppSettings.v4.edit();
                int flagSeed = StringDecoder.seed();
                prefs.putBoolean(StringDecoder.decode(flagSeed * 4 % flagSeed != 0
                        ? TextCipher.decode("", 17)
                        : "", Integer.parseInt("") != 0 ? 1 : 344), true).apply();
                autoPlay = true;
                startActivityForResult(intent, 1110);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

}
