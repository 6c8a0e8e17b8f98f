/*
 * Unchecked exception type; only the implicit no-argument constructor exists, so no message.
 */
package com.gardario.im.util.views.verticalList.data;

public class VerticalHeaderItemException extends RuntimeException
{
}
