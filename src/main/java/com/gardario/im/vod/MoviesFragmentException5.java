/*
 * Unchecked exception with neither message nor cause, made by its single no-argument constructor.
 */
package com.gardario.im.vod;

public class MoviesFragmentException5 extends RuntimeException {
    public MoviesFragmentException5() {
    }
}
