package com.gardario.im.realm;

/**
 * Unchecked, with no message or cause, so handlers can only match it by type.
 */
public class RealmMigrationConfig$ParseException extends RuntimeException {
}
