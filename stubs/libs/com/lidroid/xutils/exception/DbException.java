// Stand-in for xUtils 2.x DbException (not served by any registry): thrown by DbUtils when a
// table cannot be made or a row cannot be written or read.
package com.lidroid.xutils.exception;

public class DbException extends Exception {

    public DbException(String detailMessage) {
        super(detailMessage);
    }

    public DbException(Throwable cause) {
        super(cause);
    }
}
