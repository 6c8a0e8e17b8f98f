/*
 * Unchecked exception carrying no message or cause, built by its no-argument constructor.
 */
package com.gardario.im.vod;

public class MoviesFragmentException2 extends RuntimeException {
    public MoviesFragmentException2() {
    }
}
