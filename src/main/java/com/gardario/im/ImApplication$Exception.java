/*
 * Unchecked exception type; ImApplication catches it in its locale hooks.
 */
package com.gardario.im;

public class ImApplication$Exception extends RuntimeException {
}
