/*
 * Stores five string fields of a program entry. Each field has a short-named getter and setter
 * from the Realm proxy interface. The public convenience methods wrap those accessors and swallow
 * EpgAssignment$Exception: getters return null when it is thrown, and setters drop the value.
 * Channel id has only a convenience setter.
 */
package app.model2;

import com.gardario.im.realmData.EpgAssignment$Exception;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.app_model2_EpgProgramRealmProxyInterface;

/**
 * Realm model for an EPG program.
 */
public class EpgProgram extends RealmObject implements app_model2_EpgProgramRealmProxyInterface {

    private String channelId;
    private String programTitle;
    private String description;
    private String rating;
    private String genre;

    public EpgProgram() {
        // Only an instance that is a RealmObjectProxy gets its object context injected; for a
        // plain instance this check fails and nothing happens.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String l() {
        return channelId;
    }

    @Override
    public void i(String channelId) {
        this.channelId = channelId;
    }

    @Override
    public String Q1() {
        return programTitle;
    }

    @Override
    public void M2(String programTitle) {
        this.programTitle = programTitle;
    }

    @Override
    public String p2() {
        return description;
    }

    @Override
    public void P3(String description) {
        this.description = description;
    }

    @Override
    public String Y1() {
        return rating;
    }

    @Override
    public void G2(String rating) {
        this.rating = rating;
    }

    @Override
    public String T3() {
        return genre;
    }

    @Override
    public void T5(String genre) {
        this.genre = genre;
    }

    // --- Convenience getters/setters ---

    public void setChannelId(String channelId) {
        try {
            // When the accessor throws EpgAssignment$Exception, the value is silently not stored,
            // and the same holds for every convenience setter.
            i(channelId);
        } catch (EpgAssignment$Exception e) {
        }
    }

    public String getProgramTitle() {
        try {
            // Returns null when the accessor throws, which callers cannot tell apart from a stored
            // null; the other convenience getters behave the same way.
            return Q1();
        } catch (EpgAssignment$Exception e) {
            return null;
        }
    }

    public void setProgramTitle(String programTitle) {
        try {
            M2(programTitle);
        } catch (EpgAssignment$Exception e) {
        }
    }

    public String getDescription() {
        try {
            return p2();
        } catch (EpgAssignment$Exception e) {
            return null;
        }
    }

    public void setDescription(String description) {
        try {
            P3(description);
        } catch (EpgAssignment$Exception e) {
        }
    }

    public String getRating() {
        try {
            return Y1();
        } catch (EpgAssignment$Exception e) {
            return null;
        }
    }

    public void setRating(String rating) {
        try {
            G2(rating);
        } catch (EpgAssignment$Exception e) {
        }
    }

    public String getGenre() {
        try {
            return T3();
        } catch (EpgAssignment$Exception e) {
            return null;
        }
    }

    public void setGenre(String genre) {
        try {
            T5(genre);
        } catch (EpgAssignment$Exception e) {
        }
    }
}
