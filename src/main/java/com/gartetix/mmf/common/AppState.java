package com.gartetix.mmf.common;

public final class AppState {
    /**
     * Set to 1 on resume, 2 on stop and 3 on destroy by the base activities; 3 is also the
     * starting value.
     */
    public static int state = 3;
}
