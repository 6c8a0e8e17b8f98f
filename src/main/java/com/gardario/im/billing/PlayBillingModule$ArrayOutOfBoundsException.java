/*
 * Empty RuntimeException subclass; instances carry no message or cause.
 */
package com.gardario.im.billing;

public class PlayBillingModule$ArrayOutOfBoundsException extends RuntimeException {
}
