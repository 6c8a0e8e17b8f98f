/*
 * Holds one fixture's label, code, host, flag and note, plus a participant list that only the
 * setter fills, because the five-argument constructor leaves it null. After construction, only the
 * flag and the participant list can change. toString builds brace-closed text by appending three
 * decoded prefixes, each followed in turn by the label, the code and the participant list.
 */
package app.sports.model;

import com.gardario.im.sports.data.SportException;

import java.util.List;


public class Fixture {

    /**
     * Label, code and host are set only by the five-argument constructor; the no-argument
     * constructor leaves all three null.
     */
    private String label, code,host;
    private boolean flagged;
    private String note;
    /**
     * Null until setParticipants runs; the getter returns this same reference rather than a copy.
     */
    private List<Participant> participants;

    public Fixture() {
    }

    public Fixture(String label, String code,String host, boolean flagged, String note) {
        this.label = label;
        this.code = code;
        this.host = host;
        this.flagged = flagged;
        this.note = note;
    }

    public String getHost() {
        return host;
    }

    public String getCode() {
        return code;
    }

    /**
     * Returns null for a fixture built by either constructor until setParticipants has been
     * called.
     */
    public List<Participant> getParticipants() {
        return participants;
    }

    public String getLabel() {
        return label;
    }

    public boolean isFlagged() {
        return flagged;
    }

    public void setFlagged(boolean flagged) {
        try {
            this.flagged = flagged;
        } catch (SportException error) {
        }
    }

    public void setParticipants(List<Participant> participants) {
        try {
            this.participants = participants;
        } catch (SportException error) {
        }
    }

    @Override
    public String toString() {
        // Each section is a prefix decoded by StringCrypto followed by a field; the label and the
        // code are each closed by a quote character.
        StringBuilder builder = new StringBuilder();
        // The seed from randomKey feeds the test that picks the second argument passed to
        // decryptString.
        int seed = app.adapter.StringCrypto.randomKey();
        String prefix = app.adapter.StringCrypto.decryptString(4, seed * 5 % seed != 0 ? app.adapter.StringCrypto.decryptString(116, "") : "");
        if (Integer.parseInt("0") != 0) {
            builder.append((char) 0);
        } else {
            builder.append(prefix);
            builder.append(label);
            builder.append('\'');
        }

        int shift;
        if (Integer.parseInt("0") != 0) {
            shift = 1;
            seed = 1;
        } else {
            // On this path shift works out to 59 + 10 + 59 + 10 = 138, the first argument to
            // decryptString.
            shift = 59 + 10 + 59 + 10;
            seed = app.adapter.StringCrypto.randomKey();
        }
        prefix = app.adapter.StringCrypto.decryptString(shift, seed * 4 % seed != 0 ? stream.crypto.StringDecoder.decodeString("", 75) : "");
        if (Integer.parseInt("0") != 0) {
            builder.append((char) 0);
        } else {
            builder.append(prefix);
            builder.append(code);
            builder.append('\'');
        }

        if (Integer.parseInt("0") != 0) {
            shift = 1;
            seed = 1;
        } else {
            seed = app.adapter.StringCrypto.randomKey();
            // On this path shift works out to 11 + 11 + 41 + 41 = 104.
            shift = 11 + 11 + 41 + 41;
        }
        builder.append(app.adapter.StringCrypto.decryptString(shift, seed * 4 % seed != 0 ? app.adapter.StringCrypto.decryptString(39, "") : ""));
        // StringBuilder.append renders a null list as the text null, so an unset participant list
        // still prints.
        builder.append(participants);
        builder.append('}');
        return builder.toString();
    }
}
