/*
 * Plain holder of a portal account's details in public mutable fields; onLoginSuccess reads
 * xcPortalUrl, userInfo and serverInfo from it when saving.
 */
package com.gardario;

import java.net.URL;

import org.json.JSONObject;

public class InfaPortalDataObj {
    public String accountType = null;
    public String accountName = null;
    public String validContentType = null;
    public boolean validContentLenghtCheck;
    public URL xcPortalUrl = null;
    public URL m3uUrl = null;
    public URL m3uEpgUrl = null;
    public String requestMethod = null;
    public JSONObject serverInfo = null;
    public JSONObject userInfo = null;
}
