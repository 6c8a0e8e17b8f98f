/*
 * Extends RuntimeException without members, so callers need not declare or catch it.
 */
package com.gardario.im.util.views.verticalList.data;

public class VerticalListItemException extends RuntimeException
{
}
