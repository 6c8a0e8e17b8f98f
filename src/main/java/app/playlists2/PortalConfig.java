/*
 * Holds a portal's URL, username and type string. isXcPortal reports whether that type equals the
 * xcType value.
 */
package app.playlists2;

import com.gardario.im.playlists.adapters.RebrandedPortal$NullPointerException;

public class PortalConfig {

    private String url;
    private String username;
    private String portalType;
    public PortalConfig(String url, String username, String portalType)
    {
        this.url = url;
        this.username = username;
        this.portalType = portalType;
    }

    public String getUrl()
    {
        return url;
    }

    public String getUsername()
    {
        return username;
    }

    public String xcType = "xc";
    public String stalkerType = "stalker";

    /**
     * The comparison is exact and case-sensitive, so "XC" gives false; stalkerType is not
     * consulted here.
     */
    public boolean isXcPortal()
    {
        try {
            return portalType.equals(xcType);
        }
        catch (RebrandedPortal$NullPointerException ex)
        {
            return false;
        }
    }

}
