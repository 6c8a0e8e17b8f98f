package com.github.elratra.epg.util;

/**
 * Unchecked, with no message or cause, so handlers can only match it by type.
 */
public class Base64DecoderException extends RuntimeException {
}
