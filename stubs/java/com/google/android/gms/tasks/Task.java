package com.google.android.gms.tasks;

/** Stand-in for Play services Tasks (Google's Maven only): the result of a finished task. */
public abstract class Task<TResult> {
    public abstract TResult getResult();
}
