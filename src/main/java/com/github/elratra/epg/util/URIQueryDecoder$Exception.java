/*
 * Unchecked exception type adding no fields, constructors or methods at all.
 */
package com.github.elratra.epg.util;

public class URIQueryDecoder$Exception extends RuntimeException {
}
