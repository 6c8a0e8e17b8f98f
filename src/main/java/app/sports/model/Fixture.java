package app.sports.model;

import com.google.firebase.storage.FirebaseStorage$2;
import com.gardario.im.sports.data.SportException;

import java.util.List;

import codec.StringDecoder;

public class Fixture {

    private String label, code,host;
    private boolean flagged;
    private String note;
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
        StringBuilder builder = new StringBuilder();
        int seed = FirebaseStorage$2.a();
        String prefix = FirebaseStorage$2.b(4, seed * 5 % seed != 0 ? FirebaseStorage$2.b(116, "") : "");
        if (Integer.parseInt("") != 0) {
            builder.append((char) 0);
        } else {
            builder.append(prefix);
            builder.append(label);
            builder.append('\'');
        }

        int shift;
        if (Integer.parseInt("") != 0) {
            shift = 1;
            seed = 1;
        } else {
            shift = 59 + 10 + 59 + 10;
            seed = FirebaseStorage$2.a();
        }
        prefix = FirebaseStorage$2.b(shift, seed * 4 % seed != 0 ? StringDecoder.decode("", 75) : "");
        if (Integer.parseInt("") != 0) {
            builder.append((char) 0);
        } else {
            builder.append(prefix);
            builder.append(code);
            builder.append('\'');
        }

        if (Integer.parseInt("") != 0) {
            shift = 1;
            seed = 1;
        } else {
            seed = FirebaseStorage$2.a();
            shift = 11 + 11 + 41 + 41;
        }
        builder.append(FirebaseStorage$2.b(shift, seed * 4 % seed != 0 ? FirebaseStorage$2.b(39, "") : ""));
        builder.append(participants);
        builder.append('}');
        return builder.toString();
    }
}
