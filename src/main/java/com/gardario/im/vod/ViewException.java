/*
 * Unchecked exception whose only constructor is the explicit no-argument one.
 */
package com.gardario.im.vod;

public class ViewException extends RuntimeException {
    public ViewException() {
    }
}
