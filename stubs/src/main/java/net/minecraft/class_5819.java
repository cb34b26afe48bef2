// Stand-in for Minecraft 1.21.5's Random (class_5819): a seeded java.util.Random.
package net.minecraft;

import java.util.Random;

/**
 * Seeded random passing each call to java.util.Random.
 */
public class class_5819 {
    private final Random random;

    private class_5819(long seed) {
        random = new Random(seed);
    }

    public static class_5819 method_43049(long seed) {
        return new class_5819(seed);
    }

    public int method_43048(int bound) {
        return random.nextInt(bound);
    }

    public float method_43057() {
        return random.nextFloat();
    }
}
