/*
 * Holds shared constants: a file-provider authority string and the ordered level labels listed by
 * LevelDialogFragment.
 */
package org.valneno.sudoku3d;

public class Constants {
    public final static String FILE_CONTENT_FILE_PROVIDER = "org.valneno.lifegrow.fileProvider";

    /**
     * Order matters: a label's position is the level index passed to selectLevel, e.g. 0 for
     * "4x4", 11 for "10x12".
     */
    public static final String[] levels = new String[]{
            "4x4",
            "4x5",
            "4x6",
            "5x6",
            "5x7",
            "6x7",
            "6x8",
            "7x8",
            "7x9",
            "8x9",
            "9x10",
            "10x12"
    };
}
