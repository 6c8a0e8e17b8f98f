/*
 * Unchecked RuntimeException subclass with an empty body and only the default constructor.
 */
package com.gardario.im.util.googlePay;

public class GooglePayHandlerParseException extends RuntimeException {
}
