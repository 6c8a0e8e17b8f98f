package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Button;

import com.android.billingclient.api.OwnedPurchases;
import com.infa.im.guardianstreams.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import api.AppSettings;

/** Cloud backup is the paid feature: the store is asked on opening it and on the unlock button. */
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

    private Button openBackups() {
        main.findViewById(R.id.main_cloud_backup).performClick();
        return main.findViewById(R.id.backup_add);
    }

    @Test
    public void purchaseAttemptIsAnsweredUnpaid() {
        Button add = openBackups();
        assertEquals("Unlock cloud backup", add.getText().toString());

        add.performClick();
        assertFalse(AppSettings.purchasing);
        assertFalse(AppSettings.purchased);
        assertEquals("Unlock cloud backup", add.getText().toString());
        assertEquals(1, BillingManager.getInstance(main).purchases.size());
    }

    @Test
    public void ownedPurchaseUnlocksBackup() {
        OwnedPurchases.own("cloud_backup");
        Button add = openBackups();
        assertTrue(AppSettings.purchased);
        assertEquals("Save backup", add.getText().toString());
    }

    @Test
    public void lockedScreenSavesNoBackup() {
        openBackups();
        ((android.widget.EditText) main.findViewById(R.id.backup_nickname)).setText("x");
        ((android.widget.EditText) main.findViewById(R.id.backup_password)).setText("y");
        main.findViewById(R.id.backup_add).performClick();
        assertEquals(0, ((androidx.recyclerview.widget.RecyclerView) main.findViewById(R.id.backup_list)).getAdapter().getItemCount());
    }
}
