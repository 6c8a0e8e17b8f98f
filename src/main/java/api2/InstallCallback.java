/*
 * Receives a found PackageInfo and progress as an int percent.
 */
package api2;

import android.content.pm.PackageInfo;

public interface InstallCallback {
    void onPackageFound(PackageInfo packageInfo);

    void onProgress(int percent);
}
