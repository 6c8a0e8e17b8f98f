/*
 * RuntimeException subclass with no added state or behaviour of its own.
 */
package com.github.elratra.epg;

public class Obfuscator$Exception extends RuntimeException {

}
