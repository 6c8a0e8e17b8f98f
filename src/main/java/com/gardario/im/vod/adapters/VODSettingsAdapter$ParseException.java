/*
 * Unchecked, unrelated to the checked ParseException type; caught only by name.
 */
package com.gardario.im.vod.adapters;

public class VODSettingsAdapter$ParseException extends RuntimeException {
}
