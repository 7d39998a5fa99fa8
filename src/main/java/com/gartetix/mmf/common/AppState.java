package com.gartetix.mmf.common;

public final class AppState {
    /**
     * Set to 1 on resume, 2 on stop and 3 on destroy by the base activities, the last two only
     * when no other of them is started; 3 is also the starting value.
     */
    public static int state = 3;

    /** Base activities between onStart and onStop. */
    public static int started = 0;
}
