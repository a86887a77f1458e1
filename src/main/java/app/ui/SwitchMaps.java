/*
 * Holds lookup tables that turn an enum constant's ordinal into a case number starting at 1, for
 * use in switch statements. Each table is built once in the static initializer, and unset entries
 * stay 0. Only $EnumSwitchMapping$0 outlives the initializer; the NavSection, MenuSection,
 * ListMode and LoadPhase arrays become unreachable once it ends.
 */
package app.ui;

import app.series.ListMode;
import app.series.LoadPhase;

public abstract class SwitchMaps {
    /**
     * ToggleState ordinals 0 and 1 map to 1 and 2; any further ordinal maps to 0.
     */
    public static final int[] $EnumSwitchMapping$0;

    // Builds one ordinal table per enum; only the ToggleState table is published.
    static {
        // NavSection is the one table keyed by named constants, so its case numbers follow the
        // listed order, FAVORITES 1 through HISTORY 7, whatever the ordinals are.
        int[] iArr = new int[NavSection.values().length];
        try {
            // Each assignment sits in its own try, so a NoSuchFieldError for one constant leaves
            // only that entry at 0.
            iArr[NavSection.FAVORITES.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[NavSection.LIKES.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[NavSection.LATER.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[NavSection.HOME.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[NavSection.RANK.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[NavSection.SEARCH.ordinal()] = 6;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[NavSection.HISTORY.ordinal()] = 7;
        } catch (NoSuchFieldError unused) {
        }
        // This and the later tables write fixed indexes, so each enum must have at least as many
        // constants as indexes written for it.
        int[] iArr2 = new int[MenuSection.values().length];
        try {
            iArr2[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[1] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[2] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[3] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[4] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[5] = 6;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[6] = 7;
        } catch (NoSuchFieldError unused) {
        }
        int[] iArr3 = new int[ListMode.values().length];
        try {
            iArr3[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr3[1] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr3[2] = 3;
        } catch (NoSuchFieldError unused) {
        }
        int[] iArr4 = new int[ToggleState.values().length];
        try {
            iArr4[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr4[1] = 2;
        } catch (NoSuchFieldError unused) {
        }
        $EnumSwitchMapping$0 = iArr4;
        int[] iArr5 = new int[LoadPhase.values().length];
        try {
            iArr5[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr5[1] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr5[2] = 3;
        } catch (NoSuchFieldError unused) {
        }
    }
}
