/*
 * Single access point for RxJava's shared I/O scheduler.
 */
package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * Background scheduler for I/O work.
 */
public class SchedulerProvider {
    public static Scheduler io() {
        return Schedulers.io();
    }
}
