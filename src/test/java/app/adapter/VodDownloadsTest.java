/*
 * Downloads an episode file from the rule's local server with the app's download manager, then
 * binds it in VodDownloadAdapter. It checks the row's labels and the calls its play and delete
 * buttons make. A second test makes one download fail and lists it next to a request the manager
 * never saw. It checks that both rows show FAILED and that play is refused with a toast and no
 * callback. Callbacks are recorded by a dynamic proxy as a method name and argument array.
 */
package app.adapter;

import static com.gardario.im.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.infa.im.guardianstreams.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import api.ChannelListCallbacks;
import download.CacheResult;
import download.DownloadManager;
import download.DownloadRequest;
import download.Status;
import downloader.DownloadConfig;
import stubserver.StubServerRule;
import vod.DownloadRecord;

@RunWith(RobolectricTestRunner.class)
public class VodDownloadsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Object[]> calls = new ArrayList<>();
    private final ChannelListCallbacks listener = (ChannelListCallbacks) Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class<?>[]{ChannelListCallbacks.class},
            (proxy, method, args) -> { calls.add(new Object[]{method.getName(), args}); return null; });
    @Rule
    public final StubServerRule server = new StubServerRule();

    /**
     * Polls the manager up to 200 times, 25 ms apart, so for about 5 seconds at most. getDownload
     * answers through a callback, and the main looper is idled so a callback posted there has run.
     * The loop stops once the status is COMPLETED or FAILED. It returns the last result seen,
     * which can still be null or unfinished when the tries run out.
     */
    private static CacheResult waitFor(DownloadManager manager, int id) throws InterruptedException {
        CacheResult[] last = new CacheResult[1];
        for (int i = 0; i < 200; i++) {
            manager.getDownload(id, r -> last[0] = r);
            shadowOf(Looper.getMainLooper()).idle();
            if (last[0] != null && (last[0].getStatus() == Status.COMPLETED || last[0].getStatus() == Status.FAILED)) break;
            Thread.sleep(25);
        }
        return last[0];
    }

    /**
     * The record is tied to the download through the request's id; the title string is what the
     * row shows as its name.
     */
    private DownloadRecord record(DownloadRequest request, String file) {
        DownloadRecord record = new DownloadRecord("51", 0, file, "Harbour Lights S2E5", request.getId(), file);
        record.setBucket("Harbour Lights");
        record.setUrl("2");
        record.setToken("5");
        return record;
    }

    private View bind(RecyclerView.Adapter adapter, int position) {
        // Here the position is also passed as the view type, and the looper is idled after binding
        // so any work the bind posted to the main thread has run before the row is read.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), position);
        adapter.onBindViewHolder(holder, position);
        shadowOf(Looper.getMainLooper()).idle();
        return holder.itemView;
    }

    @Test
    public void downloadedEpisodeIsListedPlayedAndDeleted() throws Exception {
        DownloadManager manager = DownloadManager.Impl.getInstance(new DownloadConfig.Builder(context).setConcurrentLimit(2).build());
        String file = new File(context.getFilesDir(), "HarbourLights.S2E5.mp4").getPath();
        DownloadRequest request = new DownloadRequest(server.url() + "/series/demo/demo123/5122.mp4", file);
        DownloadRequest[] queued = new DownloadRequest[1];
        // enqueue reports the queued request through its first callback once the main looper runs,
        // and the test checks that it is the same object.
        manager.enqueue(request, r -> queued[0] = r, e -> { });
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(request, queued[0]);
        CacheResult done = waitFor(manager, request.getId());
        assertEquals(Status.COMPLETED, done.getStatus());
        // The completed byte count must equal the file's length on disk, so the whole body was
        // written to the given path.
        assertEquals(new File(file).length(), done.getTotalBytes());

        DownloadRecord record = record(request, file);
        VodDownloadAdapter adapter = new VodDownloadAdapter(new ArrayList<>(Arrays.asList(record)), manager, context, listener);
        View row = bind(adapter, 0);
        assertEquals("Harbour Lights S2E5", text(row, R.id.name));
        assertEquals("COMPLETED", text(row, R.id.status));
        assertEquals("100 %\t(Completed)", text(row, R.id.percentage));
        assertTrue(text(row, R.id.desc).contains("Season: 2\nEpisode: 5"));

        // Play on a completed row reports onFilterApplied with the record and the code S2E5.
        row.findViewById(R.id.play).performClick();
        assertEquals("onFilterApplied", calls.get(calls.size() - 1)[0]);
        assertSame(record, ((Object[]) calls.get(calls.size() - 1)[1])[0]);
        assertEquals("S2E5", ((Object[]) calls.get(calls.size() - 1)[1])[1]);

        row.findViewById(R.id.delete).performClick();
        assertEquals("onGenreSelected", calls.get(calls.size() - 1)[0]);
        assertSame(record, ((Object[]) calls.get(calls.size() - 1)[1])[0]);
    }

    @Test
    public void onlyACompletedDownloadPlays() throws Exception {
        DownloadManager manager = DownloadManager.Impl.getInstance(new DownloadConfig.Builder(context).build());
        String file = new File(context.getFilesDir(), "missing.mp4").getPath();
        // This path is expected to fail on the local server, which the test asserts before listing
        // it.
        DownloadRequest missing = new DownloadRequest(server.url() + "/movie/demo/demo123/999.mp4", file);
        manager.enqueue(missing, r -> { }, e -> { });
        assertEquals(Status.FAILED, waitFor(manager, missing.getId()).getStatus());

        // This request is never enqueued, so the manager holds no download under its id.
        DownloadRequest unknown = new DownloadRequest(server.url() + "/movie/demo/demo123/101.mp4", "never-queued");
        VodDownloadAdapter adapter = new VodDownloadAdapter(
                new ArrayList<>(Arrays.asList(record(missing, file), record(unknown, "never-queued"))), manager, context, listener);
        View failed = bind(adapter, 0);
        assertEquals("FAILED", text(failed, R.id.status));
        assertTrue(text(failed, R.id.fail).startsWith("Failed: "));
        // A download the manager does not know is shown as failed too.
        assertEquals("FAILED", text(bind(adapter, 1), R.id.status));

        failed.findViewById(R.id.play).performClick();
        // The click makes no callback at all; its only effect is the toast.
        assertTrue(calls.isEmpty());
        assertEquals("Please wait for the download to finish before playing the file!", ShadowToast.getTextOfLatestToast());
    }
}
