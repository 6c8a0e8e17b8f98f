/*
 * Declares an empty unchecked exception, adding nothing to RuntimeException's own behavior.
 */
package com.gardario.im.guides.helpers;

public class GuidedActionsStylistExtended$Exception extends RuntimeException {
}
