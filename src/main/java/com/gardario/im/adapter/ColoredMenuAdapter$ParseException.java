/*
 * Empty RuntimeException subclass; instances carry no message or cause.
 */
package com.gardario.im.adapter;

public class ColoredMenuAdapter$ParseException extends RuntimeException {
}
