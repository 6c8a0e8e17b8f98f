/*
 * Extends RuntimeException, so methods may throw it without declaring it.
 */
package com.gardario.im.guides.helpers;

public class GuidedTimePickerAction$IOException extends RuntimeException {
}
