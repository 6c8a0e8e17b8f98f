/*
 * Declares an unchecked exception whose only constructor is the implicit no-argument one.
 */
package com.gardario.im.guides.tips;

public class TipsModule$IOException extends RuntimeException {
}
