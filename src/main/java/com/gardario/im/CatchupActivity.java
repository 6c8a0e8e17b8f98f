package com.gardario.im;

import api.AppSettings;

/**
 * The catch-up player screen. It plays through the shared PlaybackManager, so picking an external
 * player (ExternalPlayerAdapter's mode 3) hands over the playing stream as AppSettings does.
 */
public class CatchupActivity extends AppSettings {
}
