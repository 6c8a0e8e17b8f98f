package com.gardario.im;

import api.AppSettings;

/**
 * The series screen. Picking an external player (ExternalPlayerAdapter's mode 2) opens the
 * episode's stream address in that app (AppSettings.onExternalPlayerSelected(PackageInfo, String)).
 */
public class SeriesActivityApple extends AppSettings {
}
