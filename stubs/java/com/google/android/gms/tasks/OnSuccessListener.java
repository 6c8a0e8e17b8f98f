// Stand-in for Google Play services Tasks' success callback (not on Maven Central).
package com.google.android.gms.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
