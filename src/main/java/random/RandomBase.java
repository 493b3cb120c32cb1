/*
 * Adapts a java.util.Random supplied by subclasses to RandomSource. Each method fetches
 * getRandom() anew, and nextHashedInt mixes a fresh nextInt with the salt through Hashing.mix.
 */
package random;

import java.util.Random;

public abstract class RandomBase extends RandomSource {
    public abstract Random getRandom();

    @Override
    public int nextHashedInt(int salt) {
        return Hashing.mix(this.getRandom().nextInt(), salt);
    }

    @Override
    public double nextDouble() {
        return this.getRandom().nextDouble();
    }

    @Override
    public int nextInt() {
        return this.getRandom().nextInt();
    }

    @Override
    public int nextInt(int bound) {
        return this.getRandom().nextInt(bound);
    }

    @Override
    public long nextLong() {
        return this.getRandom().nextLong();
    }
}
