package org.valneno.sudoku3d;

import java.util.Random;

public class MathUtils {
    private static final Random random = new Random();

    /**
     * count distinct numbers from min to max inclusive, in random order. count must not exceed
     * the size of the range.
     */
    public static int[] randomNumber(int min, int max, int count) {
        int[] range = new int[max - min + 1];
        for (int i = 0; i < range.length; i++) {
            range[i] = min + i;
        }
        // A partial Fisher-Yates shuffle: the first count places end up holding the draw.
        int[] numbers = new int[count];
        for (int i = 0; i < count; i++) {
            int j = i + random.nextInt(range.length - i);
            int swap = range[i];
            range[i] = range[j];
            range[j] = swap;
            numbers[i] = range[i];
        }
        return numbers;
    }

    /**
     * Puts the values in a random order, in place.
     */
    public static void shuffle(String[] values) {
        for (int i = values.length - 1; i > 0; i--) {
            int j = random.nextInt(i + 1);
            String swap = values[i];
            values[i] = values[j];
            values[j] = swap;
        }
    }
}
