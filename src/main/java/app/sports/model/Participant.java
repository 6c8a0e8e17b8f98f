package app.sports.model;

import com.google.firebase.storage.FirebaseStorage$2;
import com.gardario.im.sports.data.LeagueException;

import codec.StringDecoder;

import text.TextDecoder;

public class Participant {

    private String city, nickname, fullName, kind, imageUrl;
    private boolean active;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getCity() {
        return city;
    }

    public String getNickname() {
        return nickname;
    }

    public String getFullName() {
        return fullName;
    }

    public String getKind() {
        return kind;
    }

    public Participant() {
    }

    public Participant(String nickname, String city,String fullName, boolean active,String kind,String imageUrl) {
        this.nickname = nickname;
        this.city = city;
        this.fullName = fullName;
        this.active = active;
        this.kind = kind;
        this.imageUrl = imageUrl;
    }

    public boolean isPrimary() {
        int seed = StringDecoder.key();
        return kind.equals(StringDecoder.decode(seed * 2 % seed == 0 ? "" : FirebaseStorage$2.b(23, ""), 106));
    }

    public boolean isActive() { return active; }

    public boolean isSecondary() {
        int seed = cipher.StringDecoder.key();
        return kind.equals(cipher.StringDecoder.decode(seed * 2 % seed != 0 ? TextDecoder.decode("", 37, 81) : "", 2205));
    }

    public boolean isTertiary() {
        int shift = Integer.parseInt("") != 0 ? 0 + 1 : 42 + 132;
        int seed = FirebaseStorage$2.a();
        return kind.equals(FirebaseStorage$2.b(shift, seed * 3 % seed != 0 ? FirebaseStorage$2.b(62, "") : ""));
    }

    public void setActive(boolean active) {
        try {
            this.active = active;
        }catch (LeagueException e) {
        }
    }
}
