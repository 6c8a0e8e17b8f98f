package com.gardario.im;

import static com.gardario.im.Screens.waitUntil;
import static com.gardario.im.Screens.row;
import static com.gardario.im.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gardario.core.InfaDatabaseHandler;
import com.infa.im.guardianstreams.R;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import app.adapter.StringCrypto;
import stubserver.StubServerRule;

@RunWith(RobolectricTestRunner.class)
public class CatchupDownloadTest {
    @Rule
    public final StubServerRule stub = new StubServerRule();

    /** An archived programme's download button fetches it from /timeshift/; the download is listed, plays from the file and is deleted. */
    @Test
    public void downloadsPlaysAndDeletesArchivedProgramme() throws Exception {
        new InfaDatabaseHandler(RuntimeEnvironment.getApplication()).insertXCUser("Home", stub.url(), "demo", "demo123", new JSONObject(), new JSONObject(), false);
        CatchupActivity activity = Robolectric.buildActivity(CatchupActivity.class).setup().get();
        RecyclerView channels = activity.findViewById(R.id.catchup_channels);
        waitUntil(() -> channels.getAdapter().getItemCount() > 0);
        row(channels, 0).performClick();
        waitUntil(() -> !activity.programmes.isEmpty());
        row(activity.findViewById(R.id.catchup_programs), 0).findViewById(R.id.download).performClick();
        // The entry is added at once, before any bytes arrive, so its file path can be taken now.
        assertEquals(1, activity.downloads.size());
        File file = new File(activity.downloads.get(0).getRemark());
        RecyclerView downloads = activity.findViewById(R.id.catchup_downloads);
        // The download runs in the background; waitUntil steps the looper until the first row's
        // status reads COMPLETED.
        waitUntil(() -> "COMPLETED".equals(text(row(downloads, 0), R.id.status)));
        assertEquals("COMPLETED", text(row(downloads, 0), R.id.status));
        // The download row names the programme by its title.
        assertEquals(activity.programmes.get(0).getTitle(), text(row(downloads, 0), R.id.program));
        assertTrue(file.length() > 0);

        row(downloads, 0).findViewById(R.id.play).performClick();
        assertEquals(Uri.fromFile(file).toString(), shadowOf(activity).getNextStartedActivity().getStringExtra(StringCrypto.decryptString(190, "")));
        row(downloads, 0).findViewById(R.id.delete).performClick();
        assertTrue(activity.downloads.isEmpty());
        assertFalse(file.exists());
    }
}
