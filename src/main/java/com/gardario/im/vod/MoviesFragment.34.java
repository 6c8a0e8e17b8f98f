package com.gardario.im.vod;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.leanback.widget.VerticalGridView;

import api.TrackListListener;
import cipher.CharCipher;
import codec.TextCodec;
import com.google.firebase.storage.FirebaseStorage$2;
import com.hierynomus.mssmb2.SMBApiException;
import decoder.StringDecoder;
import app.model.SmbDirectoryEntry;
import app.model2.TvShowProgress;
import app.vod.rows.Top10Adapter;
import rpctransport.RpcInterface;
import rpctransport.SmbRpcHandle;
import shareinfo.SmbFileInfo;
import shareservice.SmbDirectoryQuery;
import smbattr.FileAttributeFlag;
import smbauth.SmbAuthContext;
import smbclient.SmbClient;
import smbconnection.SmbSession;
import smbenum.ValueEnum;
import smbsession.SmbTreeConnection;
import smbshare.SmbFileHandle;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;
import vod.ApiError;

public class MoviesFragment extends Fragment implements TrackListListener {

    public boolean isLoading;
    public String domain;
    public boolean filterAdult;
    private String searchQuery;
    private String password;
    private String archivePath;
    private Dialog dialog;
    private Top10Adapter pageAdapter;
    private VerticalGridView gridView2;

    private ImageView posterView;
    private DownloadTask loadTask;

    public boolean isRefreshing = false;
    public List<String> excludedIds = new ArrayList<>();
    private int pageIndex;
    private List<TvShowProgress> categories;
    private View formView;
    private boolean isDirty;
    private boolean isBusy2 = false;

    private class ListFilesTask extends AsyncTask<File, Void, List<ApiError>> {

        String errorMessage = "";

        // Collects the directories found in every share of the server.
        protected List<ApiError> listFiles(File... args) {
            SmbClient client = new SmbClient();
            List<ApiError> entries = new ArrayList<>();
            SmbTreeConnection connection;
            Iterator<String> it;
            try {
                SmbSession session;
                try {
                    session = client.connect(MoviesFragment.this.archivePath);
                } catch (IOException e) {
                    int seed = TextCodec.seed();
                    this.errorMessage = new StringBuilder()
                            .append(TextCodec.decode(122,
                                    seed * 5 % seed == 0 ? "\u0004&48\"3u2AodzK=>/{x" : TextCodec.decode(123, "cpry\u007fs$==16>>l")))
                            .append(e.getMessage()).toString();
                    e.printStackTrace();
                    return entries;
                }
                SmbAuthContext adminAuthContext = new SmbAuthContext(MoviesFragment.this.searchQuery, MoviesFragment.this.password.toCharArray(), MoviesFragment.this.domain);
                connection = session.authenticate(MoviesFragment.this.searchQuery.isEmpty() ? SmbAuthContext.anonymous() : adminAuthContext);
                SmbRpcHandle transport = RpcInterface.SRVSVC.getTransport(connection);
                List<SmbFileInfo> shares = new SmbDirectoryQuery(transport).getShares();
                List<String> paths = new ArrayList<>();
                for (SmbFileInfo s : shares) {
                    String text = s.toString();
                    try {
                        int seed = TextCodec.seed();
                        String json = text.replace(TextCodec.decode(290,
                                seed * 4 % seed == 0 ? "Wus\r=-1?\u0018&yy=" : FirebaseStorage$2.b(21, "\ud837\udecb")), "");
                        JSONObject jSONObject = new JSONObject(json);
                        int seed2 = TextCodec.seed();
                        paths.add(jSONObject.optString(TextCodec.decode(3,
                                seed2 * 5 % seed2 == 0 ? "44<\u00117 !"
                                : FirebaseStorage$2.b(123, "674cdcnou?9mlpjm5`/:<62*<<o3o:jjt\"+r")), ""));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (paths.isEmpty()) {
                    int seed = TextCodec.seed();
                    this.errorMessage = TextCodec.decode(66, seed * 4 % seed == 0 ? "W\u007f'm}mq?\"h(3?!;tfuyj" : CharCipher.decode(")*pi~bxitk{wl", 42));
                    return entries;
                }
                it = paths.iterator();
            } catch (Exception e) {
                e.printStackTrace();
                this.errorMessage = e.getMessage();
                return entries;
            }
            try {
                while (it.hasNext()) {
                    String next = it.next();
                    try (SmbFileHandle smbFile = (SmbFileHandle) connection.connectShare(next)) {
                        int seed = TextCodec.seed();
                        if (!smbFile.folderExists(TextCodec.decode(220, seed * 4 % seed != 0 ? FirebaseStorage$2.b(17, "=.") : ":'1tn\u007fxfTt64"))) {
                            try {
                                int seed2 = TextCodec.seed();
                                smbFile.mkdir(TextCodec.decode(124,
                                        seed2 * 3 % seed2 == 0 ? ":'14.?xfTtvt"
                                        : CharCipher.decode("dcir,y8595&z{&r+11e{$\u007fcd`h3ml)|.f76&r.y", 116)));
                            } catch (SMBApiException e2) {
                                e2.printStackTrace();
                            }
                        }
                        for (SmbDirectoryEntry entry : smbFile.list("")) {
                            String name = entry.getFileName();
                            if (!".".equals(name)) {
                                int seed3 = TextCodec.seed();
                                if (TextCodec.decode(346, seed3 * 2 % seed3 == 0 ? "\u007ff" : FirebaseStorage$2.b(3, "\ud865\udf52"))
                                        .equals(name) || !ValueEnum.Flags.isSet(entry.getFileAttributes(), FileAttributeFlag.FILE_ATTRIBUTE_DIRECTORY)) {
                                    continue;
                                }
                                entries.add(new ApiError(name, next));
                            }
                        }
                    } catch (Exception e3) {
                        this.errorMessage = e3.getMessage();
                        e3.printStackTrace();
                    }
                }
                try {
                    connection.close();
                } catch (IOException e4) {
                    e4.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
                this.errorMessage = e.getMessage();
            }
            return entries;
        }

        protected void showResults(List<ApiError> result) {
            if (result.isEmpty()) {
                Context context = MoviesFragment.this.n0();
                StringBuilder sb = new StringBuilder();
                int seed = StringDecoder.seed();
                String str = seed * 2 % seed == 0 ? "\u0019U@RZ)>" : StringDecoder.decode("\\#n40", 67);
                sb.append(StringDecoder.decode(str, 140));
                Toast.makeText(context, sb.append(this.errorMessage).toString(), 0).show();
            } else {
                if (MoviesFragment.this.formView != null) {
                    MoviesFragment.applyMovies(MoviesFragment.this, result);
                }
            }
        }

        @Override
        protected List<ApiError> doInBackground(File[] files) {
            try {
                return listFiles(files);
            } catch (MoviesFragmentException e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(List<ApiError> list) {
            try {
                showResults(list);
            } catch (MoviesFragmentException e) {
            }
        }
    }
}
