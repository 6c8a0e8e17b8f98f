package com.gardario;

/** One account typed into the login screen, and what the login task learns of it. */
public class UserAccountModel {
    private String accountName;
    private String username;
    private String password;
    public String customUrl;
    public InfaPortalDataObj portalData;

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
