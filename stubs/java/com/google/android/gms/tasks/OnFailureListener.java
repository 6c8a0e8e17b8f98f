// Stand-in for Google Play services Tasks' failure callback (not on Maven Central).
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
