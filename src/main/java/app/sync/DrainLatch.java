/*
 * Count-down latch whose drain call counts down to zero, releasing every waiting thread.
 */
package app.sync;

import java.util.concurrent.CountDownLatch;

public class DrainLatch extends CountDownLatch {

    public DrainLatch(int count) {
        super(count);
    }

    public void drain() {
        while (this.getCount() > 0) {
            this.countDown();
        }
    }
}
