/*
 * Unchecked exception with no message; PosterLoadListener.onResourceReady catches it and returns
 * false.
 */
package com.gardario.im.vod;

public class MoviesFragmentException extends RuntimeException {
    public MoviesFragmentException() {
    }
}
