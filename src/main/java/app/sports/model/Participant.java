/*
 * Describes one participant by city, nickname, full name, kind, image URL and an active flag, all
 * set through the six-argument constructor. Only the active flag has a setter. Each of the three
 * is-methods compares kind with its own decoded string, so each throws NullPointerException when
 * kind is null, as it is after the no-argument constructor.
 */
package app.sports.model;

import com.gardario.im.sports.data.LeagueException;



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

    /**
     * Returns the city field, the same value that getCity gives.
     */
    public String getId() {
        return city;
    }

    public String getKind() {
        return kind;
    }

    public Participant() {
    }

    /**
     * The argument order differs from the field order: nickname comes first and city second.
     */
    public Participant(String nickname, String city,String fullName, boolean active,String kind,String imageUrl) {
        this.nickname = nickname;
        this.city = city;
        this.fullName = fullName;
        this.active = active;
        this.kind = kind;
        this.imageUrl = imageUrl;
    }

    public boolean isPrimary() {
        int seed = stream.crypto.StringDecoder.randomKey();
        // Calling equals on kind means a participant with a null kind throws here instead of
        // returning false.
        return kind.equals(stream.crypto.StringDecoder.decodeString(seed * 2 % seed == 0 ? "" : app.adapter.StringCrypto.decryptString(23, ""), 106));
    }

    public boolean isActive() { return active; }

    public boolean isSecondary() {
        int seed = stream.crypto.StringDecoder.randomKey();
        return kind.equals(stream.crypto.StringDecoder.decodeString(seed * 2 % seed != 0 ? stream.crypto.StringDecoder.decodeString("", 37) : "", 2205));
    }

    public boolean isTertiary() {
        // On this path shift works out to 42 + 132 = 174.
        int shift = Integer.parseInt("0") != 0 ? 0 + 1 : 42 + 132;
        int seed = app.adapter.StringCrypto.randomKey();
        return kind.equals(app.adapter.StringCrypto.decryptString(shift, seed * 3 % seed != 0 ? app.adapter.StringCrypto.decryptString(62, "") : ""));
    }

    public void setActive(boolean active) {
        try {
            this.active = active;
        }catch (LeagueException e) {
        }
    }
}
