package app.migration;

import com.gardario.im.realm.RealmMigrationConfig$ParseException;
import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;
import java.util.Date;
import logging.AppLog;
import strings.StringDecoder;

public class SchemaMigration implements RealmMigration {

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        AppLog.log(new StringBuilder(StringDecoder.decode("", 350)).append(oldVersion).toString());
        AppLog.log(new StringBuilder(StringDecoder.decode("", 85)).append(newVersion).toString());
        RealmSchema schema = realm.G();
        // Each step upgrades the schema by exactly one version.
        if (oldVersion == 0) {
            if (!schema.c(StringDecoder.decode("", 152))) {
                RealmObjectSchema objectSchema = schema.d(StringDecoder.decode("", 122));
                objectSchema.addField(StringDecoder.decode("", 3), String.class, FieldAttribute.PRIMARY_KEY)
                        .addField(StringDecoder.decode("", 88), int.class)
                        .addField(StringDecoder.decode("", 49), long.class);
            }
            if (!schema.c(StringDecoder.decode("", 106))) {
                RealmObjectSchema objectSchema = schema.d(StringDecoder.decode("", 224));
                objectSchema.addField(StringDecoder.decode("", 200), String.class, FieldAttribute.PRIMARY_KEY)
                        .addField(StringDecoder.decode("", 156), String.class)
                        .addField(StringDecoder.decode("", 264), int.class)
                        .addField(StringDecoder.decode("", 84), int.class)
                        .addField(StringDecoder.decode("", 188), int.class)
                        .addField(StringDecoder.decode("", 105), long.class);
            }
            oldVersion += 1;
        }
        if (oldVersion == 1) {
            if (!schema.c(StringDecoder.decode("", 2109))) {
                RealmObjectSchema objectSchema = schema.d(StringDecoder.decode("", 6));
                objectSchema.addField(StringDecoder.decode("", 227), String.class, FieldAttribute.PRIMARY_KEY)
                        .addField(StringDecoder.decode("", -97), String.class);
            }
            oldVersion += 1;
        }
        if (oldVersion == 2) {
            if (schema.c(StringDecoder.decode("", 134))) {
                RealmObjectSchema objectSchema = schema.f(StringDecoder.decode("", 122));
                objectSchema.addField(StringDecoder.decode("", 6), Integer.class, FieldAttribute.REQUIRED);
            }
            oldVersion += 1;
        }
        if (oldVersion == 3) {
            if (schema.c(StringDecoder.decode("", 232))) {
                RealmObjectSchema objectSchema = schema.f(StringDecoder.decode("", 166));
                objectSchema.b(StringDecoder.decode("", 78));
            }
            if (schema.c(StringDecoder.decode("", 168))) {
                RealmObjectSchema objectSchema = schema.f(StringDecoder.decode("", 192));
                objectSchema.b(StringDecoder.decode("", 194))
                        .b(StringDecoder.decode("", 244));
            }
            oldVersion += 1;
        }
        if (oldVersion == 4) {
            if (schema.c(StringDecoder.decode("", 59))) {
                RealmObjectSchema objectSchema = schema.f(StringDecoder.decode("", 272));
                objectSchema.b(StringDecoder.decode("", 336));
            }
            if (schema.c(StringDecoder.decode("", 693))) {
                RealmObjectSchema objectSchema = schema.f(StringDecoder.decode("", -110));
                objectSchema.b(StringDecoder.decode("", 204));
            }
            oldVersion += 1;
        }
        if (oldVersion == 5) {
            if (!schema.c(StringDecoder.decode("", 152))) {
                RealmObjectSchema objectSchema = schema.d(StringDecoder.decode("", 212));
                objectSchema.addField(StringDecoder.decode("", 100), Long.class, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                        .d(StringDecoder.decode("", 224), String.class)
                        .d(StringDecoder.decode("", 206), Long.class)
                        .d(StringDecoder.decode("", 122), Long.class);
            }
            if (!schema.c(StringDecoder.decode("", 274))) {
                RealmObjectSchema objectSchema = schema.d(StringDecoder.decode("", 228));
                objectSchema.addField(StringDecoder.decode("", 194), Long.class, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                        .addField(StringDecoder.decode("", 148), String.class)
                        .c(StringDecoder.decode("", 250), schema.f(StringDecoder.decode("", 162)))
                        .addField(StringDecoder.decode("", 324), String.class)
                        .addField(StringDecoder.decode("", 51), String.class)
                        .addField(StringDecoder.decode("", 126), boolean.class)
                        .addField(StringDecoder.decode("", 234), String.class);
            }
            oldVersion += 1;
        }
        if (oldVersion == 6) {
            if (schema.c(StringDecoder.decode("", 138))) {
                RealmObjectSchema objectSchema = schema.f(StringDecoder.decode("", 3));
                objectSchema.addField(StringDecoder.decode("", 98), Boolean.class, FieldAttribute.REQUIRED)
                        .addField(StringDecoder.decode("", -30), Boolean.class, FieldAttribute.REQUIRED);
            }
            if (!schema.c(StringDecoder.decode("", 148))) {
                RealmObjectSchema objectSchema = schema.d(StringDecoder.decode("", 52));
                objectSchema.addField(StringDecoder.decode("", 6), String.class, FieldAttribute.PRIMARY_KEY)
                        .addField(StringDecoder.decode("", 138), String.class)
                        .addField(StringDecoder.decode("", 264), String.class)
                        .addField(StringDecoder.decode("", 4), Date.class);
            }
            oldVersion += 1;
        }
        if (oldVersion == 7) {
            if (schema.c(StringDecoder.decode("", 102))) {
                RealmObjectSchema objectSchema = schema.f(StringDecoder.decode("", 188));
                objectSchema.addField(StringDecoder.decode("", 212), Boolean.class, FieldAttribute.REQUIRED);
            }
            oldVersion += 1;
        }
        if (oldVersion == 8) {
            if (!schema.c(StringDecoder.decode("", 88))) {
                RealmObjectSchema objectSchema = schema.d(StringDecoder.decode("", 296));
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
            if (schema.c(StringDecoder.decode("", 54))) {
                RealmObjectSchema objectSchema = schema.f(StringDecoder.decode("", 64));
                objectSchema.addField(StringDecoder.decode("", 4), Boolean.class, FieldAttribute.REQUIRED)
                        .e(StringDecoder.decode("", 216), schema.f(StringDecoder.decode("", 264)));
            }
            if (schema.c(StringDecoder.decode("", 252))) {
                RealmObjectSchema objectSchema = schema.f(StringDecoder.decode("", 33));
                objectSchema.addField(StringDecoder.decode("", 302), Boolean.class, FieldAttribute.REQUIRED);
            }
            if (schema.c(StringDecoder.decode("", 112))) {
                RealmObjectSchema objectSchema = schema.f(StringDecoder.decode("", 58));
                objectSchema.d(StringDecoder.decode("", 356), Date.class)
                        .d(StringDecoder.decode("", 2013), Date.class);
            }
            oldVersion += 1;
        }
        if (oldVersion == 9) {
            if (schema.c(StringDecoder.decode("", 126))) {
                RealmObjectSchema objectSchema = schema.f(StringDecoder.decode("", 202));
                objectSchema.b(StringDecoder.decode("", 50));
            }
            oldVersion += 1;
        }
        if (oldVersion == 10) {
            if (schema.c(StringDecoder.decode("", 102))) {
                RealmObjectSchema objectSchema = schema.f(StringDecoder.decode("", 901));
                objectSchema.b(StringDecoder.decode("", 262))
                        .b(StringDecoder.decode("", 5));
            }
            oldVersion += 1;
        }
        if (oldVersion == 11) {
            if (schema.c(StringDecoder.decode("", -25))) {
                RealmObjectSchema objectSchema = schema.f(StringDecoder.decode("", 266));
                objectSchema.addField(StringDecoder.decode("", 126), Date.class)
                        .b(StringDecoder.decode("", 89))
                        .addField(StringDecoder.decode("", 342), Boolean.class, FieldAttribute.REQUIRED)
                        .b(StringDecoder.decode("", 248));
            }
            if (schema.c(StringDecoder.decode("", 82))) {
                RealmObjectSchema objectSchema = schema.f(StringDecoder.decode("", 104));
                objectSchema.addField(StringDecoder.decode("", 236), String.class);
            }
            oldVersion += 1;
        }
        if (oldVersion == 12) {
            if (schema.c(StringDecoder.decode("", 663))) {
                RealmObjectSchema objectSchema = schema.f(StringDecoder.decode("", 292));
                objectSchema.b(StringDecoder.decode("", 54));
            }
            if (schema.c(StringDecoder.decode("", 5))) {
                RealmObjectSchema objectSchema = schema.f(StringDecoder.decode("", 246));
                objectSchema.b(StringDecoder.decode("", 82));
            }
            oldVersion += 1;
        }
        if (oldVersion == 13) {
            if (schema.c(StringDecoder.decode("", 4))) {
                RealmObjectSchema objectSchema = schema.f(StringDecoder.decode("", 122));
                objectSchema.addField(StringDecoder.decode("", 20), Long.class, FieldAttribute.REQUIRED)
                        .b(StringDecoder.decode("", 585));
            }
            oldVersion += 1;
        }
        if (oldVersion == 14) {
            if (schema.c(StringDecoder.decode("", 180))) {
                RealmObjectSchema objectSchema = schema.f(StringDecoder.decode("", 254));
                objectSchema.addField(StringDecoder.decode("", 4), Integer.class, FieldAttribute.REQUIRED)
                        .b(StringDecoder.decode("", 274));
            }
            oldVersion += 1;
        }
        if (oldVersion == 15) {
            if (schema.c(StringDecoder.decode("", 252))) {
                RealmObjectSchema objectSchema = schema.f(StringDecoder.decode("", 176));
                objectSchema.b(StringDecoder.decode("", 334))
                        .b(StringDecoder.decode("", 230))
                        .b(StringDecoder.decode("", 130))
                        .b(StringDecoder.decode("", 1443));
            }
            if (schema.c(StringDecoder.decode("", 282))) {
                RealmObjectSchema objectSchema = schema.f(StringDecoder.decode("", 160));
                objectSchema.b(StringDecoder.decode("", 234))
                        .b(StringDecoder.decode("", 188))
                        .b(StringDecoder.decode("", 140));
            }
            oldVersion += 1;
        }
        if (oldVersion == 16) {
            if (schema.c(StringDecoder.decode("", -62))) {
                RealmObjectSchema objectSchema = schema.f(StringDecoder.decode("", 1537));
                objectSchema.b(StringDecoder.decode("", 5));
            }
            oldVersion += 1;
        }
        if (oldVersion == 17) {
            if (schema.c(StringDecoder.decode("", 156))) {
                RealmObjectSchema objectSchema = schema.f(StringDecoder.decode("", 2501));
                objectSchema.b(StringDecoder.decode("", 274))
                        .b(StringDecoder.decode("", 140));
            }
            oldVersion += 1;
        }
        if (oldVersion == 18) {
            if (schema.c(StringDecoder.decode("", 779))) {
                RealmObjectSchema objectSchema = schema.f(StringDecoder.decode("", 1305));
                objectSchema.addField(StringDecoder.decode("", 3), String.class)
                        .addField(StringDecoder.decode("", 144), String.class)
                        .addField(StringDecoder.decode("", 96), String.class);
            }
            oldVersion += 1;
        }
        if (oldVersion == 19) {
            if (schema.c(StringDecoder.decode("", 158))) {
                RealmObjectSchema objectSchema = schema.f(StringDecoder.decode("", -11));
                objectSchema.addField(StringDecoder.decode("", 304), String.class);
            }
            oldVersion += 1;
        }
        if (oldVersion == 20) {
            if (schema.c(StringDecoder.decode("", 190))) {
                RealmObjectSchema objectSchema = schema.f(StringDecoder.decode("", 100));
                objectSchema.addField(StringDecoder.decode("", 4), String.class);
            }
            oldVersion += 1;
        }

        if (oldVersion == 21) {
            if (schema.c(StringDecoder.decode("", 184))) {
                RealmObjectSchema objectSchema = schema.f(StringDecoder.decode("", 86));
                objectSchema.addField(StringDecoder.decode("", 228), Integer.class, FieldAttribute.REQUIRED);
            }
            oldVersion += 1;
        }
        if (oldVersion == 22) {
            if (schema.c(StringDecoder.decode("", 242))) {
                RealmObjectSchema objectSchema = schema.f(StringDecoder.decode("", 120));
                objectSchema.addField(StringDecoder.decode("", 290), Integer.class, FieldAttribute.REQUIRED);
            }
            oldVersion += 1;
        }
        if (oldVersion == 23) {
            if (schema.c(StringDecoder.decode("", 198))) {
                RealmObjectSchema objectSchema = schema.f(StringDecoder.decode("", 237));
                objectSchema.n(StringDecoder.decode("", 166));
            }
            oldVersion += 1;
        }
        if (oldVersion == 24) {
            if (schema.c(StringDecoder.decode("", 72))) {
                RealmObjectSchema objectSchema = schema.f(StringDecoder.decode("", 204));
                objectSchema.n(StringDecoder.decode("", 164))
                        .n(StringDecoder.decode("", 170));
            }
            oldVersion += 1;
        }
        if (oldVersion == 25) {
            if (!schema.c(StringDecoder.decode("", -83))) {
                RealmObjectSchema objectSchema = schema.d(StringDecoder.decode("", 10));
                objectSchema.addField(StringDecoder.decode("", 46), Long.class, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                        .addField(StringDecoder.decode("", 130), String.class);
            }
            if (!schema.c(StringDecoder.decode("", 108))) {
                RealmObjectSchema objectSchema = schema.d(StringDecoder.decode("", 110));
                objectSchema.addField(StringDecoder.decode("", 108), Long.class, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                        .addField(StringDecoder.decode("", 226), String.class);
            }
            if (!schema.c(StringDecoder.decode("", 1431))) {
                RealmObjectSchema objectSchema = schema.d(StringDecoder.decode("", 240));
                objectSchema.addField(StringDecoder.decode("", 276), Long.class, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                        .addField(StringDecoder.decode("", 124), String.class);
            }
            oldVersion += 1;
        }

        if (oldVersion == 26) {
            if (schema.c(StringDecoder.decode("", 170))) {
                RealmObjectSchema objectSchema = schema.f(StringDecoder.decode("", 172));
                objectSchema.addField(StringDecoder.decode("", 208), Boolean.class, FieldAttribute.REQUIRED);
            }
            oldVersion += 1;
        }

        if (oldVersion == 27) {
            if (schema.c(StringDecoder.decode("", 36))) {
                RealmObjectSchema objectSchema = schema.f(StringDecoder.decode("", 164));
                objectSchema.addField(StringDecoder.decode("", 284), Boolean.class, FieldAttribute.REQUIRED)
                        .addField(StringDecoder.decode("", 140), Date.class);
            }
            oldVersion += 1;
        }

        if (oldVersion == 28) {
            if (!schema.c(StringDecoder.decode("", 126))) {
                RealmObjectSchema objectSchema = schema.d(StringDecoder.decode("", 236));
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
            if (schema.c(StringDecoder.decode("", 35))) {
                RealmObjectSchema objectSchema = schema.f(StringDecoder.decode("", 242));
                objectSchema.addField(StringDecoder.decode("", 935), String.class);
            }
            oldVersion += 1;
        }

        if (oldVersion == 30) {
            oldVersion += 1;
        }

        if (oldVersion == 31) {
            if (schema.c(StringDecoder.decode("", 217))) {
                RealmObjectSchema objectSchema = schema.f(StringDecoder.decode("", 238));
                objectSchema.addField(StringDecoder.decode("", 62), Boolean.class, FieldAttribute.REQUIRED);
            }
            oldVersion += 1;
        }

        if (oldVersion == 32) {
            if (schema.c(StringDecoder.decode("", 192))) {
                RealmObjectSchema objectSchema = schema.f(StringDecoder.decode("", 264));
                objectSchema.addField(StringDecoder.decode("", 47), String.class)
                        .addField(StringDecoder.decode("", 96), String.class);
            }
        }
    }

    @Override
    public boolean equals(Object object) {
        return object != null && (object instanceof SchemaMigration);
    }

    @Override
    public int hashCode() {
        try {
            return SchemaMigration.class.hashCode();
        } catch (RealmMigrationConfig$ParseException e) {
            return 0;
        }
    }
}
