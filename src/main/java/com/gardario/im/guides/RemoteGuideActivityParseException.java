/*
 * Unchecked exception with no added members; RemoteGuideActivity catches and ignores it during
 * context setup and configuration changes.
 */
package com.gardario.im.guides;

public class RemoteGuideActivityParseException extends RuntimeException {
}
