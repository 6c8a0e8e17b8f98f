/*
 * Empty RuntimeException subclass; instances carry no message or cause.
 */
package com.gardario.im.adapter;

public class ChannelMenuAdapter$ParseException extends RuntimeException {
}
