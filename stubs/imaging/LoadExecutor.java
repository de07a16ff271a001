// Stand-in for Picasso's PicassoExecutorService (not served here): three daemon worker threads.
package imaging;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class LoadExecutor extends ThreadPoolExecutor {
    public LoadExecutor() {
        // FIFO, fixed three threads; Picasso's orders by priority.
        super(3, 3, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>(), runnable -> {
            Thread thread = new Thread(runnable, "image-loader");
            thread.setDaemon(true);
            return thread;
        });
    }
}
