package com.gartetix.mmf;

/**
 * Posted to end the double-back exit window.
 */
final class ExitPendingResetTask
    implements Runnable
{

    final MainActivity activity;

    ExitPendingResetTask(MainActivity activity)
    {
        this.activity = activity;
    }

    public final void run()
    {
        MainActivity.exitPending = false;
    }
}
