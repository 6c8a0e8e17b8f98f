package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.OwnedPurchases;
import com.infa.im.guardianstreams.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import api.AppSettings;

/** More than one cloud backup is the paid feature; the store is asked when the backup screen opens. */
@RunWith(RobolectricTestRunner.class)
public class BillingManagerTest {

    private AppSettings main;

    @Before
    public void start() {
        AppSettings.purchased = false;
        AppSettings.purchasing = false;
        main = Robolectric.buildActivity(AppSettings.class).setup().get();
        AppSettings.accountName = "acct-" + System.nanoTime();
    }

    @After
    public void clear() {
        OwnedPurchases.clear();
    }

    private Button save(String nickname) {
        ((EditText) main.findViewById(R.id.backup_nickname)).setText(nickname);
        ((EditText) main.findViewById(R.id.backup_password)).setText("pw");
        Button add = main.findViewById(R.id.backup_add);
        add.performClick();
        return add;
    }

    private int listed() {
        return ((RecyclerView) main.findViewById(R.id.backup_list)).getAdapter().getItemCount();
    }

    @Test
    public void purchaseAttemptIsAnsweredUnpaid() {
        main.findViewById(R.id.main_cloud_backup).performClick();
        Button add = save("first");
        assertEquals("Unlock 5 backups", add.getText().toString());

        save("second");
        assertFalse(AppSettings.purchasing);
        assertFalse(AppSettings.purchased);
        assertEquals("Unlock 5 backups", add.getText().toString());
        assertEquals(1, listed());
        assertEquals(1, BillingManager.getInstance(main).purchases.size());
    }

    @Test
    public void ownedPurchaseUnlocksMoreBackups() {
        OwnedPurchases.own("cloud_backup");
        main.findViewById(R.id.main_cloud_backup).performClick();
        assertTrue(AppSettings.purchased);

        save("first");
        Button add = save("second");
        assertEquals(2, listed());
        assertEquals("Save backup", add.getText().toString());
    }
}
