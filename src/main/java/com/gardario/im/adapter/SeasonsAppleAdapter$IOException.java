/*
 * Unchecked exception declaring nothing beyond RuntimeException's implicit no-argument
 * constructor.
 */
package com.gardario.im.adapter;

public class SeasonsAppleAdapter$IOException extends RuntimeException {
}
