/*
 * Receives a checked PackageInfo, its label and a target-package flag.
 */
package api2;

import android.content.pm.PackageInfo;

public interface PackageCallback {
    void onPackageChecked(PackageInfo packageInfo, String label, boolean targetPackage);
}
