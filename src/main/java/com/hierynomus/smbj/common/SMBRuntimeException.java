package com.hierynomus.smbj.common;

import app.future.ExceptionMapper;

public class SMBRuntimeException extends RuntimeException {
    /** Returns an SMBRuntimeException as is; wraps any other Throwable as its cause. */
    public static final ExceptionMapper<SMBRuntimeException> Wrapper = new ExceptionMapper<SMBRuntimeException>() {
        @Override
        public SMBRuntimeException map(Throwable original) {
            if (original instanceof SMBRuntimeException) {
                return (SMBRuntimeException) original;
            }
            return new SMBRuntimeException(original);
        }
    };

    public SMBRuntimeException(Throwable cause) {
        super(cause);
    }
}
