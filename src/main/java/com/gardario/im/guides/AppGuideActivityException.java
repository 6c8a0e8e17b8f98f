/*
 * Unchecked exception with no added members; AppGuideActivity catches it and ignores it.
 */
package com.gardario.im.guides;

public class AppGuideActivityException extends RuntimeException {
}
