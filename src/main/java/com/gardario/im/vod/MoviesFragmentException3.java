/*
 * Unchecked exception without message or cause, created through its only, no-argument constructor.
 */
package com.gardario.im.vod;

public class MoviesFragmentException3 extends RuntimeException {
    public MoviesFragmentException3() {
    }
}
