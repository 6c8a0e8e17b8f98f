/*
 * Unchecked, stateless exception; the navigation code catches it and returns null or 0.
 */
package com.gardario.im.vod;

public class MovieNavException extends RuntimeException {}
