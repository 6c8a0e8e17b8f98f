/*
 * Empty unchecked exception that LayoutManager's focus-search override catches and turns into
 * null.
 */
package com.gardario.im.listener;

public class LayoutManager$IOException extends RuntimeException {
}
