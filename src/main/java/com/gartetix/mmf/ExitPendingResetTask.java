package com.gartetix.mmf;

/**
 * Posted to end the double-back exit window.
 */
final class ExitPendingResetTask
    implements Runnable
{

    final MainActivity activity;

    ExitPendingResetTask(MainActivity mainactivity)
    {
        activity = mainactivity;
    }

    public final void run()
    {
        MainActivity.exitPending = false;
    }
}
