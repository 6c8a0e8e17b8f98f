/*
 * Declares an unchecked exception type that adds no members to RuntimeException.
 */
package com.gardario.im.util.views.verticalList.data;

public class VerticalDataItemException extends RuntimeException
{
}
