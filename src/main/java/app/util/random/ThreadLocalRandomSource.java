/*
 * Supplies the calling thread's ThreadLocalRandom through b(), typed as plain java.util.Random.
 */
package app.util.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomSource extends p5.a_2 {
    @Override
    public final Random b() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        return current;
    }
}
