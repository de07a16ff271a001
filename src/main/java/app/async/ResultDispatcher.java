/*
 * Finishes an asynchronous operation by passing either an error or a result to a ResultSource. On
 * success it can first start a worker thread on the WorkQueue and block the caller for at most two
 * seconds on a one-count latch shared with that thread. It then reports the ResultPayload as the
 * result, whatever the outcome of the wait.
 */
package app.async;

import core.ResultPayload;
import core.SharedExecutors;

import runner.ActionRunnable;

import tasks.ResultSource;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public final class ResultDispatcher {
    public final WorkQueue task;
    public final ResultSource callback;
    public final boolean waitForCompletion;
    public final ResultPayload listener;

    public ResultDispatcher(WorkQueue task, ResultSource callback, boolean waitForCompletion, ResultPayload listener) {
        this.task = task;
        this.callback = callback;
        this.waitForCompletion = waitForCompletion;
        this.listener = listener;
    }

    public final void deliver(Exception e) {
        WorkQueue task = this.task;
        // Throws NullPointerException here when task is null, before anything is reported.
        task.getClass();
        ResultSource callback = this.callback;
        // An error takes this path alone: the latch wait is skipped and no result is set.
        if (e != null) {
            callback.setException(e);
        } else {
            if (this.waitForCompletion) {
                CountDownLatch remaining = new CountDownLatch(1);

                (new Thread(new ActionRunnable(task, 12, remaining))).start();

                TimeUnit timeout = TimeUnit.SECONDS;
                ExecutorService executor = SharedExecutors.executor;

                boolean interrupted = false;

                // Waits up to two seconds, restoring the interrupt flag afterwards.
                try {
                    long nano = timeout.toNanos(2);
                    final long deadline = System.nanoTime() + nano;
                    long waitNanos = nano;

                    while (true) {
                        try {
                            // Breaks whether the latch reached zero or the time ran out; the
                            // boolean from await is ignored, so a timeout still leads to
                            // setResult.
                            remaining.await(waitNanos, TimeUnit.NANOSECONDS);
                            break;
                        } catch (InterruptedException interruption) {
                            interrupted = true;
                            // Retries with only the time left, so an interruption 0.5 s in waits
                            // about 1.5 s more; a zero or negative remainder makes await return at
                            // once.
                            waitNanos = deadline - System.nanoTime();
                        }
                    }
                } finally {
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
            callback.setResult(this.listener);
        }
    }
}
