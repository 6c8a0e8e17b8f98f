/*
 * Upgrades the schema of a Realm database in place when Realm calls migrate with the stored
 * version and the version the app expects. migrate keeps the stored version in oldVersion and runs
 * through a chain of separate if blocks numbered 0 to 32. Each matching block changes the shared
 * DynamicRealm schema and then adds one to oldVersion, so the next block matches in the same call.
 * A database at any version from 0 to 32 therefore passes through every later step in order. Every
 * class and field name comes from a StringDecoder call, not a literal. equals and hashCode make
 * every instance of the class interchangeable.
 */
package app.migration;

import com.gardario.im.realm.RealmMigrationConfig$ParseException;
import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;
import java.util.Date;
import logging.AppLog;
import stream.crypto.StringDecoder;

/**
 * Holds no fields, so one instance behaves exactly like any other; equals and hashCode below
 * depend on that.
 */
public class SchemaMigration implements RealmMigration {

    /**
     * Realm runs this inside its own write transaction on the DynamicRealm. newVersion is only
     * logged and never limits the chain: the steps run until oldVersion stops matching, which
     * happens after step 32, or at once for a value above 32 or below 0. For example, a stored
     * version of 29 runs steps 29, 30, 31 and 32 in that order within this one call.
     */
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        // Logs the version being migrated from, and the next line logs the target version, each
        // after prefix text produced by StringDecoder.
        AppLog.log(new StringBuilder(StringDecoder.decode("", 350)).append(oldVersion).toString());
        AppLog.log(new StringBuilder(StringDecoder.decode("", 85)).append(newVersion).toString());
        // Every step shares this one RealmSchema handle, so a class created by an earlier step is
        // already visible to the contains and get calls of later steps in the same run.
        RealmSchema schema = realm.getSchema();
        // Each step upgrades the schema by exactly one version.
        if (oldVersion == 0) {
            // Creation sits behind a negative contains check, so a schema that already holds the
            // class skips the block instead of failing. Realm refuses to create the same class
            // twice.
            if (!schema.contains(StringDecoder.decodeString("", 152))) {
                RealmObjectSchema objectSchema = schema.create(StringDecoder.decodeString("", 122));
                // Adds a String primary key plus an int and a long field; primitive int and long
                // columns can never hold null.
                objectSchema.addField(StringDecoder.decode("", 3), String.class, FieldAttribute.PRIMARY_KEY)
                        .addField(StringDecoder.decode("", 88), int.class)
                        .addField(StringDecoder.decode("", 49), long.class);
            }
            // Second class created by step 0, guarded in the same way so that an existing class is
            // left as it is.
            if (!schema.contains(StringDecoder.decodeString("", 106))) {
                RealmObjectSchema objectSchema = schema.create(StringDecoder.decodeString("", 224));
                // Adds a String primary key, one nullable String and four non-nullable numeric
                // columns (three int, one long).
                objectSchema.addField(StringDecoder.decode("", 200), String.class, FieldAttribute.PRIMARY_KEY)
                        .addField(StringDecoder.decode("", 156), String.class)
                        .addField(StringDecoder.decode("", 264), int.class)
                        .addField(StringDecoder.decode("", 84), int.class)
                        .addField(StringDecoder.decode("", 188), int.class)
                        .addField(StringDecoder.decode("", 105), long.class);
            }
            // This increment is what lets the next if match during this same call; without it the
            // migration would stop after version 0.
            oldVersion += 1;
        }
        if (oldVersion == 1) {
            // Step 1 only creates a class when it is absent, so running it against a schema that
            // already has the class changes nothing.
            if (!schema.contains(StringDecoder.decodeString("", 2109))) {
                RealmObjectSchema objectSchema = schema.create(StringDecoder.decodeString("", 6));
                // Adds a String primary key and one String field; Strings stay nullable because no
                // REQUIRED attribute is given.
                objectSchema.addField(StringDecoder.decode("", 227), String.class, FieldAttribute.PRIMARY_KEY)
                        .addField(StringDecoder.decode("", -97), String.class);
            }
            oldVersion += 1;
        }
        if (oldVersion == 2) {
            // This contains check guards the get call, which returns null for a class that is not
            // in the schema. A missing class therefore skips the change instead of failing on
            // null.
            if (schema.contains(StringDecoder.decodeString("", 134))) {
                RealmObjectSchema objectSchema = schema.get(StringDecoder.decodeString("", 122));
                // Integer with REQUIRED gives a non-nullable integer column; objects that already
                // exist receive the default value 0.
                objectSchema.addField(StringDecoder.decode("", 6), Integer.class, FieldAttribute.REQUIRED);
            }
            oldVersion += 1;
        }
        if (oldVersion == 3) {
            // Step 3 only removes fields, and only when the checked class is present.
            if (schema.contains(StringDecoder.decodeString("", 232))) {
                RealmObjectSchema objectSchema = schema.get(StringDecoder.decodeString("", 166));
                // removeField drops the column together with its data for every existing object;
                // the values are not copied anywhere first.
                objectSchema.removeField(StringDecoder.decodeString("", 78));
            }
            if (schema.contains(StringDecoder.decodeString("", 168))) {
                RealmObjectSchema objectSchema = schema.get(StringDecoder.decodeString("", 192));
                // Each removeField returns the same object schema, which lets two removals run in
                // one chain; they take effect in the order written.
                objectSchema.removeField(StringDecoder.decodeString("", 194))
                        .removeField(StringDecoder.decodeString("", 244));
            }
            oldVersion += 1;
        }
        if (oldVersion == 4) {
            // Step 4 removes one field from each of two classes, each change behind its own
            // contains check so that one missing class does not block the other.
            if (schema.contains(StringDecoder.decodeString("", 59))) {
                RealmObjectSchema objectSchema = schema.get(StringDecoder.decodeString("", 272));
                objectSchema.removeField(StringDecoder.decodeString("", 336));
            }
            if (schema.contains(StringDecoder.decodeString("", 693))) {
                RealmObjectSchema objectSchema = schema.get(StringDecoder.decodeString("", -110));
                objectSchema.removeField(StringDecoder.decodeString("", 204));
            }
            oldVersion += 1;
        }
        if (oldVersion == 5) {
            // Step 5 creates two classes, the second of which links to another class, so the order
            // of these two blocks matters if the link target is the first one.
            if (!schema.contains(StringDecoder.decodeString("", 152))) {
                RealmObjectSchema objectSchema = schema.create(StringDecoder.decodeString("", 212));
                // The Long primary key is marked REQUIRED so the key can never be null; the two
                // other Long fields stay nullable because boxed types allow null unless REQUIRED.
                objectSchema.addField(StringDecoder.decode("", 100), Long.class, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                        .addField(StringDecoder.decodeString("", 224), String.class)
                        .addField(StringDecoder.decodeString("", 206), Long.class)
                        .addField(StringDecoder.decodeString("", 122), Long.class);
            }
            if (!schema.contains(StringDecoder.decodeString("", 274))) {
                RealmObjectSchema objectSchema = schema.create(StringDecoder.decodeString("", 228));
                // Same key shape as above: a REQUIRED Long primary key, followed by a mix of
                // Strings, a link and a primitive boolean.
                objectSchema.addField(StringDecoder.decode("", 194), Long.class, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                        .addField(StringDecoder.decode("", 148), String.class)
                        .addRealmObjectField(StringDecoder.decodeString("", 250), schema.get(StringDecoder.decodeString("", 162)))
                        .addField(StringDecoder.decode("", 324), String.class)
                        .addField(StringDecoder.decode("", 51), String.class)
                        .addField(StringDecoder.decode("", 126), boolean.class)
                        .addField(StringDecoder.decode("", 234), String.class);
            }
            oldVersion += 1;
        }
        if (oldVersion == 6) {
            if (schema.contains(StringDecoder.decodeString("", 138))) {
                RealmObjectSchema objectSchema = schema.get(StringDecoder.decodeString("", 3));
                // Adds two REQUIRED Boolean fields; objects that already exist get false in both.
                objectSchema.addField(StringDecoder.decode("", 98), Boolean.class, FieldAttribute.REQUIRED)
                        .addField(StringDecoder.decode("", -30), Boolean.class, FieldAttribute.REQUIRED);
            }
            // Creates a new class only when it is absent, with a String key, two Strings and a
            // nullable Date.
            if (!schema.contains(StringDecoder.decodeString("", 148))) {
                RealmObjectSchema objectSchema = schema.create(StringDecoder.decodeString("", 52));
                objectSchema.addField(StringDecoder.decode("", 6), String.class, FieldAttribute.PRIMARY_KEY)
                        .addField(StringDecoder.decode("", 138), String.class)
                        .addField(StringDecoder.decode("", 264), String.class)
                        .addField(StringDecoder.decode("", 4), Date.class);
            }
            oldVersion += 1;
        }
        if (oldVersion == 7) {
            // Step 7 adds a single REQUIRED Boolean, so every existing object of that class starts
            // at false.
            if (schema.contains(StringDecoder.decodeString("", 102))) {
                RealmObjectSchema objectSchema = schema.get(StringDecoder.decodeString("", 188));
                objectSchema.addField(StringDecoder.decode("", 212), Boolean.class, FieldAttribute.REQUIRED);
            }
            oldVersion += 1;
        }
        if (oldVersion == 8) {
            // Step 8 creates the widest class in this migration: a String primary key, REQUIRED
            // Integer fields that existing logic can treat as never null, and many nullable
            // Strings.
            if (!schema.contains(StringDecoder.decodeString("", 88))) {
                RealmObjectSchema objectSchema = schema.create(StringDecoder.decodeString("", 296));
                objectSchema.addField(StringDecoder.decode("", 248), String.class, FieldAttribute.PRIMARY_KEY)
                        .addField(StringDecoder.decode("", 146), Integer.class, FieldAttribute.REQUIRED)
                        .addField(StringDecoder.decode("", 90), String.class)
                        .addField(StringDecoder.decode("", -3), String.class)
                        .addField(StringDecoder.decode("", 200), String.class)
                        .addField(StringDecoder.decode("", 41), String.class)
                        .addField(StringDecoder.decode("", 130), String.class)
                        .addField(StringDecoder.decode("", 194), String.class)
                        .addField(StringDecoder.decode("", -13), String.class)
                        .addField(StringDecoder.decode("", 202), String.class)
                        .addField(StringDecoder.decode("", 140), String.class)
                        .addField(StringDecoder.decode("", 178), String.class)
                        .addField(StringDecoder.decode("", 6), String.class)
                        .addField(StringDecoder.decode("", 56), String.class)
                        .addField(StringDecoder.decode("", 236), String.class)
                        .addField(StringDecoder.decode("", 254), String.class)
                        .addField(StringDecoder.decode("", 156), Integer.class, FieldAttribute.REQUIRED)
                        .addField(StringDecoder.decode("", 156), Integer.class, FieldAttribute.REQUIRED);
            }
            // The rest of step 8 extends three existing classes. Each change has its own contains
            // check, so any one of them can be skipped without affecting the others.
            if (schema.contains(StringDecoder.decodeString("", 54))) {
                RealmObjectSchema objectSchema = schema.get(StringDecoder.decodeString("", 64));
                // Adds a REQUIRED Boolean and a list of links to another class looked up from the
                // schema; that class must exist by this point, and objects that already exist
                // start with an empty list.
                objectSchema.addField(StringDecoder.decode("", 4), Boolean.class, FieldAttribute.REQUIRED)
                        .addRealmListField(StringDecoder.decodeString("", 216), schema.get(StringDecoder.decodeString("", 264)));
            }
            if (schema.contains(StringDecoder.decodeString("", 252))) {
                RealmObjectSchema objectSchema = schema.get(StringDecoder.decodeString("", 33));
                // Existing objects of this class get false in the new REQUIRED Boolean field.
                objectSchema.addField(StringDecoder.decode("", 302), Boolean.class, FieldAttribute.REQUIRED);
            }
            if (schema.contains(StringDecoder.decodeString("", 112))) {
                RealmObjectSchema objectSchema = schema.get(StringDecoder.decodeString("", 58));
                // Two nullable Date fields; existing objects hold null in both until written.
                objectSchema.addField(StringDecoder.decodeString("", 356), Date.class)
                        .addField(StringDecoder.decodeString("", 2013), Date.class);
            }
            oldVersion += 1;
        }
        if (oldVersion == 9) {
            // Steps 9 and 10 only drop fields from existing classes, and the data in those columns
            // is lost.
            if (schema.contains(StringDecoder.decodeString("", 126))) {
                RealmObjectSchema objectSchema = schema.get(StringDecoder.decodeString("", 202));
                objectSchema.removeField(StringDecoder.decodeString("", 50));
            }
            oldVersion += 1;
        }
        if (oldVersion == 10) {
            if (schema.contains(StringDecoder.decodeString("", 102))) {
                RealmObjectSchema objectSchema = schema.get(StringDecoder.decodeString("", 901));
                // Two removals chained on one object schema, applied in order.
                objectSchema.removeField(StringDecoder.decodeString("", 262))
                        .removeField(StringDecoder.decodeString("", 5));
            }
            oldVersion += 1;
        }
        if (oldVersion == 11) {
            // Step 11 mixes additions and removals on one class in a single chain, then adds a
            // String to a second class.
            if (schema.contains(StringDecoder.decodeString("", -25))) {
                RealmObjectSchema objectSchema = schema.get(StringDecoder.decodeString("", 266));
                // Each call returns the same RealmObjectSchema, so adds and removes can be mixed
                // in one chain. A nullable Date and a REQUIRED Boolean, false on existing objects,
                // are added while two other fields are removed.
                objectSchema.addField(StringDecoder.decode("", 126), Date.class)
                        .removeField(StringDecoder.decodeString("", 89))
                        .addField(StringDecoder.decode("", 342), Boolean.class, FieldAttribute.REQUIRED)
                        .removeField(StringDecoder.decodeString("", 248));
            }
            if (schema.contains(StringDecoder.decodeString("", 82))) {
                RealmObjectSchema objectSchema = schema.get(StringDecoder.decodeString("", 104));
                // A plain String field, nullable, so existing objects need no value.
                objectSchema.addField(StringDecoder.decode("", 236), String.class);
            }
            oldVersion += 1;
        }
        if (oldVersion == 12) {
            // Step 12 drops one field from each of two classes, each behind its own contains
            // check.
            if (schema.contains(StringDecoder.decodeString("", 663))) {
                RealmObjectSchema objectSchema = schema.get(StringDecoder.decodeString("", 292));
                objectSchema.removeField(StringDecoder.decodeString("", 54));
            }
            if (schema.contains(StringDecoder.decodeString("", 5))) {
                RealmObjectSchema objectSchema = schema.get(StringDecoder.decodeString("", 246));
                objectSchema.removeField(StringDecoder.decodeString("", 82));
            }
            oldVersion += 1;
        }
        if (oldVersion == 13) {
            // Step 13 replaces a field: it adds a REQUIRED Long, 0 on existing objects, and
            // removes another field in the same chain.
            if (schema.contains(StringDecoder.decodeString("", 4))) {
                RealmObjectSchema objectSchema = schema.get(StringDecoder.decodeString("", 122));
                objectSchema.addField(StringDecoder.decode("", 20), Long.class, FieldAttribute.REQUIRED)
                        .removeField(StringDecoder.decodeString("", 585));
            }
            oldVersion += 1;
        }
        if (oldVersion == 14) {
            // Step 14 follows the same add-then-remove pattern with a REQUIRED Integer, which
            // starts at 0 on existing objects.
            if (schema.contains(StringDecoder.decodeString("", 180))) {
                RealmObjectSchema objectSchema = schema.get(StringDecoder.decodeString("", 254));
                objectSchema.addField(StringDecoder.decode("", 4), Integer.class, FieldAttribute.REQUIRED)
                        .removeField(StringDecoder.decodeString("", 274));
            }
            oldVersion += 1;
        }
        if (oldVersion == 15) {
            // Step 15 removes several columns from two classes; all data in those columns is
            // discarded.
            if (schema.contains(StringDecoder.decodeString("", 252))) {
                RealmObjectSchema objectSchema = schema.get(StringDecoder.decodeString("", 176));
                objectSchema.removeField(StringDecoder.decodeString("", 334))
                        .removeField(StringDecoder.decodeString("", 230))
                        .removeField(StringDecoder.decodeString("", 130))
                        .removeField(StringDecoder.decodeString("", 1443));
            }
            if (schema.contains(StringDecoder.decodeString("", 282))) {
                RealmObjectSchema objectSchema = schema.get(StringDecoder.decodeString("", 160));
                objectSchema.removeField(StringDecoder.decodeString("", 234))
                        .removeField(StringDecoder.decodeString("", 188))
                        .removeField(StringDecoder.decodeString("", 140));
            }
            oldVersion += 1;
        }
        if (oldVersion == 16) {
            // Steps 16 and 17 are removal-only steps on a single class each.
            if (schema.contains(StringDecoder.decodeString("", -62))) {
                RealmObjectSchema objectSchema = schema.get(StringDecoder.decodeString("", 1537));
                objectSchema.removeField(StringDecoder.decodeString("", 5));
            }
            oldVersion += 1;
        }
        if (oldVersion == 17) {
            if (schema.contains(StringDecoder.decodeString("", 156))) {
                RealmObjectSchema objectSchema = schema.get(StringDecoder.decodeString("", 2501));
                objectSchema.removeField(StringDecoder.decodeString("", 274))
                        .removeField(StringDecoder.decodeString("", 140));
            }
            oldVersion += 1;
        }
        if (oldVersion == 18) {
            // Step 18 adds three nullable String fields, so no existing object needs a value.
            if (schema.contains(StringDecoder.decodeString("", 779))) {
                RealmObjectSchema objectSchema = schema.get(StringDecoder.decodeString("", 1305));
                objectSchema.addField(StringDecoder.decode("", 3), String.class)
                        .addField(StringDecoder.decode("", 144), String.class)
                        .addField(StringDecoder.decode("", 96), String.class);
            }
            oldVersion += 1;
        }
        if (oldVersion == 19) {
            // Steps 19 and 20 each add one nullable String to an existing class.
            if (schema.contains(StringDecoder.decodeString("", 158))) {
                RealmObjectSchema objectSchema = schema.get(StringDecoder.decodeString("", -11));
                objectSchema.addField(StringDecoder.decode("", 304), String.class);
            }
            oldVersion += 1;
        }
        if (oldVersion == 20) {
            if (schema.contains(StringDecoder.decodeString("", 190))) {
                RealmObjectSchema objectSchema = schema.get(StringDecoder.decodeString("", 100));
                objectSchema.addField(StringDecoder.decode("", 4), String.class);
            }
            oldVersion += 1;
        }

        if (oldVersion == 21) {
            // Steps 21 and 22 each add one REQUIRED Integer; existing objects get 0.
            if (schema.contains(StringDecoder.decodeString("", 184))) {
                RealmObjectSchema objectSchema = schema.get(StringDecoder.decodeString("", 86));
                objectSchema.addField(StringDecoder.decode("", 228), Integer.class, FieldAttribute.REQUIRED);
            }
            oldVersion += 1;
        }
        if (oldVersion == 22) {
            if (schema.contains(StringDecoder.decodeString("", 242))) {
                RealmObjectSchema objectSchema = schema.get(StringDecoder.decodeString("", 120));
                objectSchema.addField(StringDecoder.decode("", 290), Integer.class, FieldAttribute.REQUIRED);
            }
            oldVersion += 1;
        }
        if (oldVersion == 23) {
            // addIndex works on a field that must already exist on the class. It changes how
            // lookups on that field are served, not the stored values.
            if (schema.contains(StringDecoder.decodeString("", 198))) {
                RealmObjectSchema objectSchema = schema.get(StringDecoder.decodeString("", 237));
                objectSchema.addIndex(StringDecoder.decodeString("", 166));
            }
            oldVersion += 1;
        }
        if (oldVersion == 24) {
            // Two indexes on the same class, added in one chain.
            if (schema.contains(StringDecoder.decodeString("", 72))) {
                RealmObjectSchema objectSchema = schema.get(StringDecoder.decodeString("", 204));
                objectSchema.addIndex(StringDecoder.decodeString("", 164))
                        .addIndex(StringDecoder.decodeString("", 170));
            }
            oldVersion += 1;
        }
        if (oldVersion == 25) {
            // Step 25 creates three small classes, each with a REQUIRED Long primary key and one
            // nullable String, each only if it is absent.
            if (!schema.contains(StringDecoder.decodeString("", -83))) {
                RealmObjectSchema objectSchema = schema.create(StringDecoder.decodeString("", 10));
                objectSchema.addField(StringDecoder.decode("", 46), Long.class, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                        .addField(StringDecoder.decode("", 130), String.class);
            }
            if (!schema.contains(StringDecoder.decodeString("", 108))) {
                RealmObjectSchema objectSchema = schema.create(StringDecoder.decodeString("", 110));
                objectSchema.addField(StringDecoder.decode("", 108), Long.class, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                        .addField(StringDecoder.decode("", 226), String.class);
            }
            if (!schema.contains(StringDecoder.decodeString("", 1431))) {
                RealmObjectSchema objectSchema = schema.create(StringDecoder.decodeString("", 240));
                objectSchema.addField(StringDecoder.decode("", 276), Long.class, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                        .addField(StringDecoder.decode("", 124), String.class);
            }
            oldVersion += 1;
        }

        if (oldVersion == 26) {
            // Steps 26 and 27 add REQUIRED Booleans, false on existing objects; step 27 also adds
            // a nullable Date.
            if (schema.contains(StringDecoder.decodeString("", 170))) {
                RealmObjectSchema objectSchema = schema.get(StringDecoder.decodeString("", 172));
                objectSchema.addField(StringDecoder.decode("", 208), Boolean.class, FieldAttribute.REQUIRED);
            }
            oldVersion += 1;
        }

        if (oldVersion == 27) {
            if (schema.contains(StringDecoder.decodeString("", 36))) {
                RealmObjectSchema objectSchema = schema.get(StringDecoder.decodeString("", 164));
                objectSchema.addField(StringDecoder.decode("", 284), Boolean.class, FieldAttribute.REQUIRED)
                        .addField(StringDecoder.decode("", 140), Date.class);
            }
            oldVersion += 1;
        }

        if (oldVersion == 28) {
            // Step 28 creates a class with a String key, REQUIRED Integer and Double fields that
            // start at 0 and 0.0, nullable Strings and a REQUIRED Boolean.
            if (!schema.contains(StringDecoder.decodeString("", 126))) {
                RealmObjectSchema objectSchema = schema.create(StringDecoder.decodeString("", 236));
                objectSchema.addField(StringDecoder.decode("", 266), String.class, FieldAttribute.PRIMARY_KEY)
                        .addField(StringDecoder.decode("", 338), Integer.class, FieldAttribute.REQUIRED)
                        .addField(StringDecoder.decode("", -3), Integer.class, FieldAttribute.REQUIRED)
                        .addField(StringDecoder.decode("", 328), Double.class, FieldAttribute.REQUIRED)
                        .addField(StringDecoder.decode("", 61), String.class)
                        .addField(StringDecoder.decode("", -14), String.class)
                        .addField(StringDecoder.decode("", 252), String.class)
                        .addField(StringDecoder.decode("", 196), String.class)
                        .addField(StringDecoder.decode("", 55), String.class)
                        .addField(StringDecoder.decode("", -1), Boolean.class, FieldAttribute.REQUIRED);
            }
            oldVersion += 1;
        }

        if (oldVersion == 29) {
            // Step 29 adds one nullable String to an existing class.
            if (schema.contains(StringDecoder.decodeString("", 35))) {
                RealmObjectSchema objectSchema = schema.get(StringDecoder.decodeString("", 242));
                objectSchema.addField(StringDecoder.decode("", 935), String.class);
            }
            oldVersion += 1;
        }

        if (oldVersion == 30) {
            // Step 30 leaves the schema unchanged and only advances the version, so that step 31
            // still runs in the same call.
            oldVersion += 1;
        }

        if (oldVersion == 31) {
            // Step 31 adds a REQUIRED Boolean, false on existing objects.
            if (schema.contains(StringDecoder.decodeString("", 217))) {
                RealmObjectSchema objectSchema = schema.get(StringDecoder.decodeString("", 238));
                objectSchema.addField(StringDecoder.decode("", 62), Boolean.class, FieldAttribute.REQUIRED);
            }
            oldVersion += 1;
        }

        if (oldVersion == 32) {
            // Final step: it adds two nullable Strings. No increment follows, and nothing after
            // this block reads oldVersion.
            if (schema.contains(StringDecoder.decodeString("", 192))) {
                RealmObjectSchema objectSchema = schema.get(StringDecoder.decodeString("", 264));
                objectSchema.addField(StringDecoder.decode("", 47), String.class)
                        .addField(StringDecoder.decode("", 96), String.class);
            }
        }
    }

    /**
     * Any non-null SchemaMigration equals any other, because the class holds no state. Realm
     * compares configurations, including their migration object, when one file is opened with more
     * than one configuration, so separately created instances match here.
     */
    @Override
    public boolean equals(Object object) {
        return object != null && (object instanceof SchemaMigration);
    }

    @Override
    public int hashCode() {
        // Returns one class-wide value for every instance, which keeps hashCode consistent with
        // equals treating all instances as equal; the catch branch returns 0 instead.
        try {
            return SchemaMigration.class.hashCode();
        } catch (RealmMigrationConfig$ParseException e) {
            return 0;
        }
    }
}
