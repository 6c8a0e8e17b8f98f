/*
 * Drives the purchase flow from the main settings activity's backup screen under Robolectric, with
 * OwnedPurchases deciding what the store reports as owned. Before each test the static purchase
 * flags are reset and a fresh account name is set. After each test the owned list is cleared, so
 * no test sees another's purchases.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.OwnedPurchases;
import com.infa.im.guardianstreams.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import api.AppSettings;

/** The store is asked when the backup screen opens; its purchase button is answered unpaid. */
@RunWith(RobolectricTestRunner.class)
public class BillingManagerTest {

    private AppSettings main;

    @Before
    public void start() {
        AppSettings.purchased = false;
        AppSettings.purchasing = false;
        main = Robolectric.buildActivity(AppSettings.class).setup().get();
        // System.nanoTime makes the account name differ on every run, so no earlier test's account
        // is reused.
        AppSettings.accountName = "acct-" + System.nanoTime();
    }

    @After
    public void clear() {
        OwnedPurchases.clear();
    }

    @Test
    public void purchaseAttemptIsAnsweredUnpaid() {
        main.findViewById(R.id.main_cloud_backup).performClick();
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.backup_buy).performClick();
        assertFalse(AppSettings.purchasing);
        assertFalse(AppSettings.purchased);
        // The refused attempt still leaves one entry in the manager's purchases list.
        assertEquals(1, BillingManager.getInstance(main).purchases.size());
    }

    @Test
    public void ownedPurchaseIsTakenWhenTheScreenOpens() {
        OwnedPurchases.own("cloud_backup");
        main.findViewById(R.id.main_cloud_backup).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(AppSettings.purchased);
    }
}
