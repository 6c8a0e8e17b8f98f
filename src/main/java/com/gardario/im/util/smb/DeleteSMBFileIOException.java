/*
 * Unchecked RuntimeException subclass with an empty body and only the default constructor.
 */
package com.gardario.im.util.smb;

public class DeleteSMBFileIOException extends RuntimeException {
}
