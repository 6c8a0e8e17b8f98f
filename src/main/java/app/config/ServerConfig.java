package app.config;

import charcodec.CharDecoder;

import com.google.firebase.storage.FirebaseStorage$2;
import com.gardario.im.playlists.data.ServerInfo$ArrayOutOfBoundsException;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.q2_2;

import stringcodec.StringDecoder;
import textcodec.TextDecoder;

public class ServerConfig extends RealmObject implements q2_2 {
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

    @Override
    public void C5(boolean secure) {
        try {
            this.secure = secure;
        } catch (ServerInfo$ArrayOutOfBoundsException unused) {
        }
    }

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

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        int hostSeed = TextDecoder.seed();
        String hostLabel = hostSeed * 3 % hostSeed != 0 ? TextDecoder.decode("", 48, 124)
                : "";
        int hostCheck = Integer.parseInt("");
        String passwordDigits = "";
        String hostDigits;
        int hostStep;
        if (hostCheck != 0) {
            hostDigits = "";
            hostStep = 11;
        } else {
            sb.append(TextDecoder.decode(hostLabel, -16, 12));
            hostStep = 5;
            hostDigits = "";
        }
        String passwordValue = null;
        String hostValue;
        if (hostStep != 0) {
            hostValue = L5();
            hostDigits = "";
        } else {
            hostValue = null;
        }
        if (Integer.parseInt(hostDigits) == 0) {
            sb.append(hostValue);
            sb.append('\'');
        }
        int pathSeed = TextDecoder.seed();
        String pathLabel = pathSeed * 5 % pathSeed != 0 ? StringDecoder.decode("", 76) : "";
        int pathCheck = Integer.parseInt("");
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
        if (pathStep != 0) {
            sb.append(TextDecoder.decode(pathLabel, pathShift, 35));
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
        int addressSeed = TextDecoder.seed();
        String addressLabel = addressSeed * 2 % addressSeed != 0 ? FirebaseStorage$2.b(21, "")
                : "";
        if (Integer.parseInt("") == 0) {
            sb.append(TextDecoder.decode(addressLabel, -24, 28));
        }
        String addressValue = j6();
        if (Integer.parseInt("") == 0) {
            sb.append(addressValue);
            sb.append('\'');
        }
        int regionSeed = TextDecoder.seed();
        String regionLabel = regionSeed * 4 % regionSeed != 0 ? StringDecoder.decode("", 109) : "";
        String regionDigits;
        int regionStep;
        if (Integer.parseInt("") != 0) {
            regionDigits = "";
            regionStep = 7;
        } else {
            sb.append(TextDecoder.decode(regionLabel, 4, 64));
            regionDigits = "";
            regionStep = 14;
        }
        String regionValue;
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
        int usernameSeed = TextDecoder.seed();
        String usernameLabel = usernameSeed * 5 % usernameSeed == 0 ? "" : CharDecoder.decode("", 73);
        int usernameShift;
        String usernameDigits;
        int usernameStep;
        if (Integer.parseInt("") != 0) {
            usernameShift = 24;
            usernameDigits = "";
            usernameStep = 13;
        } else {
            usernameShift = 70;
            usernameOffset = 118;
            usernameDigits = "";
            usernameStep = 10;
        }
        int usernameCounter;
        if (usernameStep != 0) {
            sb.append(TextDecoder.decode(usernameLabel, usernameShift + usernameOffset, 68));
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
        if (usernameCounter != 0) {
            sb.append(usernameValue);
            sb.append('\'');
        }
        int passwordSeed = TextDecoder.seed();
        String passwordLabel = passwordSeed * 3 % passwordSeed == 0 ? "" : TextDecoder.decode("", 97, 27);
        if (Integer.parseInt("") != 0) {
            passwordDigits = "";
            passwordStep = 14;
        } else {
            sb.append(TextDecoder.decode(passwordLabel, 6, 36));
        }
        if (passwordStep != 0) {
            passwordValue = d1();
            passwordDigits = "";
        }
        if (Integer.parseInt(passwordDigits) == 0) {
            sb.append(passwordValue);
            sb.append('\'');
        }
        int secureSeed = TextDecoder.seed();
        String secureLabel = secureSeed * 4 % secureSeed == 0 ? "" : StringDecoder.decode("", 122);
        if (Integer.parseInt("") != 0) {
            secureStep = 7;
        } else {
            sb.append(TextDecoder.decode(secureLabel, -8, 64));
        }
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
