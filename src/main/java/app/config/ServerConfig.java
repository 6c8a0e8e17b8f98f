/*
 * Stores one server entry as a Realm object (host, address, path, region, label, username,
 * password and a secure flag) and renders it as text. Public getters and setters do not touch the
 * fields themselves; they call the short-named interface methods, which read or write the fields.
 * A subclass that overrides those methods, such as a Realm proxy, therefore decides where the
 * values live. Every public accessor catches ServerInfo$ArrayOutOfBoundsException: a getter then
 * returns null and a setter returns silently. Only address, path and host have named getters; the
 * other fields are read through the interface methods.
 */
package app.config;

import com.gardario.im.vod.MoviesFragment.Integer;
import stream.crypto.StringDecoder;

import app.adapter.StringCrypto;
import com.gardario.im.playlists.data.ServerInfo$ArrayOutOfBoundsException;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.app_config_ServerConfigRealmProxyInterface;


public class ServerConfig extends RealmObject implements app_config_ServerConfigRealmProxyInterface {
    private String address;
    private String host;
    private boolean secure;

    private String label;
    private String password;
    private String path;
    private String region;
    private String username;

    public ServerConfig() {
        // Lets Realm attach its managed context when this is a proxy instance
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Writes the field directly; setSecure reaches the field through this method, so an override
     * here changes where the flag is stored.
     */
    @Override
    public void C5(boolean secure) {
        try {
            this.secure = secure;
        } catch (ServerInfo$ArrayOutOfBoundsException unused) {
        }
    }

    /**
     * Reads through j6() rather than the field so an overriding proxy can supply the stored value.
     */
    public String getAddress() {
        try {
            return j6();
        } catch (ServerInfo$ArrayOutOfBoundsException unused) {
            return null;
        }
    }

    public String getPath() {
        try {
            return k6();
        } catch (ServerInfo$ArrayOutOfBoundsException unused) {
            return null;
        }
    }

    public String getHost() {
        try {
            return L5();
        } catch (ServerInfo$ArrayOutOfBoundsException unused) {
            return null;
        }
    }

    public void setAddress(String str) {
        try {
            g4(str);
        } catch (ServerInfo$ArrayOutOfBoundsException unused) {
        }
    }

    public void setPath(String str) {
        try {
            y6(str);
        } catch (ServerInfo$ArrayOutOfBoundsException unused) {
        }
    }

    @Override
    public String L5() {
        return this.host;
    }

    public void setUsername(String str) {
        try {
            d0(str);
        } catch (ServerInfo$ArrayOutOfBoundsException unused) {
        }
    }

    public void setLabel(String str) {
        try {
            e(str);
        } catch (ServerInfo$ArrayOutOfBoundsException unused) {
        }
    }

    public void setPassword(String str) {
        try {
            j2(str);
        } catch (ServerInfo$ArrayOutOfBoundsException unused) {
        }
    }

    public void setHost(String str) {
        try {
            W0(str);
        } catch (ServerInfo$ArrayOutOfBoundsException unused) {
        }
    }

    public void setSecure(boolean secure) {
        try {
            C5(secure);
        } catch (ServerInfo$ArrayOutOfBoundsException unused) {
        }
    }

    public void setRegion(String str) {
        try {
            r0(str);
        } catch (ServerInfo$ArrayOutOfBoundsException unused) {
        }
    }

    @Override
    public void W0(String str) {
        try {
            this.host = str;
        } catch (ServerInfo$ArrayOutOfBoundsException unused) {
        }
    }

    @Override
    public String d() {
        return this.label;
    }

    @Override
    public void d0(String str) {
        try {
            this.username = str;
        } catch (ServerInfo$ArrayOutOfBoundsException unused) {
        }
    }

    @Override
    public String d1() {
        return this.password;
    }

    @Override
    public void e(String str) {
        try {
            this.label = str;
        } catch (ServerInfo$ArrayOutOfBoundsException unused) {
        }
    }

    @Override
    public void g4(String str) {
        try {
            this.address = str;
        } catch (ServerInfo$ArrayOutOfBoundsException unused) {
        }
    }

    @Override
    public String h0() {
        return this.username;
    }

    @Override
    public void j2(String str) {
        try {
            this.password = str;
        } catch (ServerInfo$ArrayOutOfBoundsException unused) {
        }
    }

    @Override
    public String j6() {
        return this.address;
    }

    @Override
    public String k6() {
        return this.path;
    }

    @Override
    public void r0(String str) {
        try {
            this.region = str;
        } catch (ServerInfo$ArrayOutOfBoundsException unused) {
        }
    }

    /**
     * Builds the text field by field in this order: host, path, address, region, username,
     * password, secure. Each value comes after a label from StringDecoder or StringCrypto and is
     * followed by a single quote; a closing brace ends the text.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The label is chosen by a remainder test on a random seed and then passed through
        // StringDecoder with a fixed shift; the label text is not fixed in this method.
        int hostSeed = StringDecoder.randomKey();
        String hostLabel = hostSeed * 3 % hostSeed != 0 ? StringDecoder.decodeString("", 48)
                : "";
        int hostCheck = Integer.parseInt("0");
        String passwordDigits = "";
        String hostDigits;
        int hostStep;
        if (hostCheck != 0) {
            hostDigits = "";
            hostStep = 11;
        } else {
            sb.append(StringDecoder.decodeString(hostLabel, -16));
            hostStep = 5;
            hostDigits = "";
        }
        String passwordValue = null;
        String hostValue;
        // hostStep was set to 11 or 5 above, never 0, so the host is always read through L5() and
        // not from the field.
        if (hostStep != 0) {
            hostValue = L5();
            hostDigits = "";
        } else {
            hostValue = null;
        }
        // Whether the host and its quote are appended depends on what this Integer class's
        // parseInt returns for the empty string.
        if (Integer.parseInt(hostDigits) == 0) {
            sb.append(hostValue);
            sb.append('\'');
        }
        int pathSeed = StringDecoder.randomKey();
        String pathLabel = pathSeed * 5 % pathSeed != 0 ? StringDecoder.decode("", 76) : "";
        int pathCheck = Integer.parseInt("0");
        int usernameOffset = 1;
        int passwordStep = 13;
        String pathDigits;
        int pathStep;
        int pathShift;
        if (pathCheck != 0) {
            pathDigits = "";
            pathStep = 13;
            pathShift = 1;
        } else {
            pathStep = 3;
            pathShift = 250;
            pathDigits = "";
        }
        boolean secureFallback = false;
        ServerConfig target;
        int pathCounter;
        // pathStep is 13 or 3, so this branch always runs: target becomes this and pathCounter
        // starts at 0.
        if (pathStep != 0) {
            sb.append(StringDecoder.decodeString(pathLabel, pathShift));
            target = this;
            pathDigits = "";
            pathCounter = 0;
        } else {
            pathCounter = pathStep + 14;
            target = null;
        }
        int pathDigitCheck = Integer.parseInt(pathDigits);
        int secureStep = 10;
        String pathValue;
        // pathCounter ends at 10 or 2, never 0, so the append below always runs; the value is null
        // when this branch is taken, otherwise the result of k6().
        if (pathDigitCheck != 0) {
            pathCounter += 10;
            pathValue = null;
        } else {
            pathValue = target.k6();
            pathCounter += 2;
        }
        if (pathCounter != 0) {
            sb.append(pathValue);
            sb.append('\'');
        }
        int addressSeed = StringDecoder.randomKey();
        String addressLabel = addressSeed * 2 % addressSeed != 0 ? StringCrypto.decryptString(21, "")
                : "";
        if (Integer.parseInt("0") == 0) {
            sb.append(StringDecoder.decodeString(addressLabel, -24));
        }
        // Read unconditionally through j6(); only the append below is guarded.
        String addressValue = j6();
        if (Integer.parseInt("0") == 0) {
            sb.append(addressValue);
            sb.append('\'');
        }
        int regionSeed = StringDecoder.randomKey();
        String regionLabel = regionSeed * 4 % regionSeed != 0 ? StringDecoder.decode("", 109) : "";
        String regionDigits;
        int regionStep;
        if (Integer.parseInt("0") != 0) {
            regionDigits = "";
            regionStep = 7;
        } else {
            sb.append(StringDecoder.decodeString(regionLabel, 4));
            regionDigits = "";
            regionStep = 14;
        }
        String regionValue;
        // regionStep is 7 or 14, so the region is always read through y0().
        if (regionStep != 0) {
            regionValue = y0();
            regionDigits = "";
        } else {
            regionValue = null;
        }
        if (Integer.parseInt(regionDigits) == 0) {
            sb.append(regionValue);
            sb.append('\'');
        }
        int usernameSeed = StringDecoder.randomKey();
        String usernameLabel = usernameSeed * 5 % usernameSeed == 0 ? "" : StringDecoder.decodeString("", 73);
        int usernameShift;
        String usernameDigits;
        int usernameStep;
        if (Integer.parseInt("0") != 0) {
            usernameShift = 24;
            usernameDigits = "";
            usernameStep = 13;
        } else {
            // This branch gives a shift of 70 + 118 = 188 for the label below; the other branch
            // gives 24 + 1 = 25, using usernameOffset's initial 1.
            usernameShift = 70;
            usernameOffset = 118;
            usernameDigits = "";
            usernameStep = 10;
        }
        int usernameCounter;
        // usernameStep is 13 or 10, never 0, so this branch always runs and usernameCounter starts
        // at 0.
        if (usernameStep != 0) {
            sb.append(StringDecoder.decodeString(usernameLabel, usernameShift + usernameOffset));
            usernameDigits = "";
            usernameCounter = 0;
        } else {
            usernameCounter = usernameStep + 7;
        }
        String usernameValue;
        if (Integer.parseInt(usernameDigits) != 0) {
            usernameCounter += 11;
            usernameValue = null;
        } else {
            usernameValue = h0();
            usernameCounter += 2;
        }
        // usernameCounter is 11 or 2 here, so the username and its quote are always appended.
        if (usernameCounter != 0) {
            sb.append(usernameValue);
            sb.append('\'');
        }
        int passwordSeed = StringDecoder.randomKey();
        String passwordLabel = passwordSeed * 3 % passwordSeed == 0 ? "" : StringDecoder.decodeString("", 97);
        if (Integer.parseInt("0") != 0) {
            passwordDigits = "";
            passwordStep = 14;
        } else {
            sb.append(StringDecoder.decodeString(passwordLabel, 6));
        }
        // passwordStep starts at 13 and can only change to 14, so d1() is always read.
        if (passwordStep != 0) {
            passwordValue = d1();
            passwordDigits = "";
        }
        if (Integer.parseInt(passwordDigits) == 0) {
            // The password text itself is never written. A non-null value shows as four asterisks,
            // and a null one goes to StringBuilder.append(String), which writes the word null.
            sb.append(passwordValue == null ? null : "****");
            sb.append('\'');
        }
        int secureSeed = StringDecoder.randomKey();
        String secureLabel = secureSeed * 4 % secureSeed == 0 ? "" : StringDecoder.decode("", 122);
        if (Integer.parseInt("0") != 0) {
            secureStep = 7;
        } else {
            sb.append(StringDecoder.decodeString(secureLabel, -8));
        }
        // secureStep is 10 or 7, so u1() is always appended and secureFallback is never used.
        return sb.append(secureStep != 0 ? u1() : secureFallback).append('}').toString();
    }

    @Override
    public boolean u1() {
        return this.secure;
    }

    @Override
    public String y0() {
        return this.region;
    }

    @Override
    public void y6(String str) {
        try {
            this.path = str;
        } catch (ServerInfo$ArrayOutOfBoundsException unused) {
        }
    }
}
