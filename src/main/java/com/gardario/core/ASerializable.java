/*
 * Plain serializable holder of public login fields plus playlist and guide source strings.
 */
package com.gardario.core;

import java.io.Serializable;

public class ASerializable implements Serializable {
	public String name;
    public String username;
    public String password;
    public String url;
    public boolean isCustomLogin = false;
	public String m3u;
	public String epg;
}
