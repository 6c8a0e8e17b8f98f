// Stand-in for Google Play services Tasks' completion callback (not on Maven Central).
package com.google.android.gms.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
