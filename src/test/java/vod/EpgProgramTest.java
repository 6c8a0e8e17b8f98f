/*
 * Checks that EpgProgram turns its start and end texts, read with the pattern passed last, into
 * one-element lists of epoch milliseconds that survive an insert into Realm and a read through a
 * fresh instance. It also checks that an unparsable start falls back to the moment of
 * construction, and that calendars are still built when the eighth argument is null instead of
 * empty. Expected values come from millis, so they follow the JVM's default time zone, as the
 * parsing under test is expected to.
 */
package vod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.List;

import app.concurrent.RealmConfigHelper;
import io.realm.Realm;

/** A guide programme's start and end times, as read from the guide's text and kept in the store. */
@RunWith(RobolectricTestRunner.class)
public class EpgProgramTest {

    private static final String FORMAT = "yyyyMMddHHmmss";

    /**
     * A new SimpleDateFormat per call in the default zone; text not matching FORMAT throws
     * ParseException and fails the test.
     */
    private static long millis(String text) throws Exception {
        return new SimpleDateFormat(FORMAT).parse(text).getTime();
    }

    @Test
    public void timesAreReadFromTheGuideAndKeptInTheStore() throws Exception {
        EpgProgram program = new EpgProgram("Final", "Football", "", "", "20240301203000", "20240301223000",
                null, "", FORMAT);
        assertEquals(List.of(millis("20240301203000")), program.getStartTimeMillis());
        assertEquals(List.of(millis("20240301223000")), program.getEndTimeMillis());

        Realm realm = Realm.getInstance(RealmConfigHelper.buildRealmConfig());
        realm.executeTransaction(r -> r.insert(program));
        realm.close();
        // The first instance is closed before this one opens, so read is a managed object loaded
        // from the store rather than the program built above.
        Realm reopened = Realm.getInstance(RealmConfigHelper.buildRealmConfig());
        EpgProgram read = reopened.where(EpgProgram.class).findFirst();
        assertEquals(List.of(millis("20240301203000")), read.getStartTimeMillis());
        assertEquals(List.of(millis("20240301223000")), read.getEndTimeMillis());
        reopened.close();
    }

    @Test
    public void anUnreadableTimeBecomesTheTimeItWasRead() {
        // Taken before construction, so the fallback time must fall between this reading and the
        // one taken in the assertion.
        long before = System.currentTimeMillis();
        EpgProgram program = new EpgProgram("Late show", "", "", "", "tonight", "20240301223000", null, "", FORMAT);
        long start = program.getStartTimeMillis().get(0);
        assertTrue(start >= before && start <= System.currentTimeMillis());
    }

    @Test
    public void aProgrammeWithoutAZoneStillGivesItsCalendars() throws Exception {
        EpgProgram program = new EpgProgram("Final", "Football", "", "", "20240301203000", "20240301223000",
                null, null, FORMAT);
        assertEquals(millis("20240301203000"), program.getStartCalendars().get(0).getTimeInMillis());
    }
}
