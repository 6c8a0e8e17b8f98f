/*
 * Declares an unchecked exception that adds nothing to RuntimeException.
 */
package com.gardario.im.search.data;

public class HistoryData$Exception extends RuntimeException { }
