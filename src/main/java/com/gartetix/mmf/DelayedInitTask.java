package com.gartetix.mmf;

/**
 * Posted to run delayed initialization later.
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
        // Static call; the held activity is not passed.
        MainActivity.delayedInit();
    }
}
