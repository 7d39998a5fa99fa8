package com.gartetix.mmf;

/**
 * Posted to end the double-back exit window.
 */
final class DelayedInitTask
    implements Runnable
{

    final MainActivity activity;

    DelayedInitTask(MainActivity mainactivity)
    {
        activity = mainactivity;
    }

    public final void run()
    {
        MainActivity.exitPending = false;
    }
}
