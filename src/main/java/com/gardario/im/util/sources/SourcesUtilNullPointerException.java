/*
 * Unchecked RuntimeException subclass with an empty body and only the default constructor.
 */
package com.gardario.im.util.sources;

public class SourcesUtilNullPointerException extends RuntimeException {
}
