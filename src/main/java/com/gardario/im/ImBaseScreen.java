/*
 * Empty subclass of AppSettings, inheriting all its behavior unchanged.
 */
package com.gardario.im;

import api.AppSettings;

public class ImBaseScreen extends AppSettings {

}
