/*
 * Fixed palette of twelve note colors, each pairing a color string with a numeric id. The static
 * list keeps them in declaration order for lookups by string or by id and for callers that show
 * the whole palette; getDrawableId turns the id into a themed drawable.
 */
package com.melsaro.mobilepoker.ui.table.data;

import android.content.Context;

import com.melsaro.mobilepoker.theme.ThemeManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public enum NoteColor {
    NOTE_COLOR_1("#EBEBEB", 1),
    NOTE_COLOR_2("#17C1F0", 2),
    NOTE_COLOR_3("#F45BB6", 3),
    NOTE_COLOR_4("#F13B32", 4),
    NOTE_COLOR_5("#D6CCB6", 5),
    NOTE_COLOR_6("#FA9126", 6),
    NOTE_COLOR_7("#92C107", 7),
    NOTE_COLOR_8("#463F5A", 8),
    NOTE_COLOR_9("#37CFBA", 9),
    NOTE_COLOR_10("#E8B50E", 10),
    NOTE_COLOR_11("#9758AE", 11),
    NOTE_COLOR_12("#3272E1", 12);
    private static final List<NoteColor> noteColors = new ArrayList<>();

    static {
        NoteColor[] items = NoteColor.class.getEnumConstants();
        noteColors.addAll(Arrays.asList(items));
    }

    private String argb = "";
    private int id = 0;

    NoteColor(String argb, int id) {
        this.argb = argb;
        this.id = id;
    }

    /**
     * The context's Resources must be a ThemeManager, or the cast throws ClassCastException; the
     * id builds the drawable name, e.g. NOTE_COLOR_3 looks up "note_3".
     */
    public int getDrawableId(Context context) {
        ThemeManager themeManager = (ThemeManager) context.getResources();
        return themeManager.getDrawableId("note_" + this.id);
    }

    public int getId() {
        return id;
    }

    public String getArgb() {
        return argb;
    }

    /**
     * Exact, case-sensitive string match; an unknown or null name falls back to NOTE_COLOR_1
     * rather than null.
     */
    public static NoteColor getNoteColorByName(String name) {
        for (NoteColor noteColor : noteColors) {
            if (noteColor.getArgb().equals(name)) {
                return noteColor;
            }
        }
        //fall back to the first note color
        return NoteColor.NOTE_COLOR_1;
    }

	public static NoteColor getNoteColorById(int id) {
		for (NoteColor noteColor : noteColors) {
			if (noteColor.getId() == id) {
				return noteColor;
			}
		}
		return NoteColor.NOTE_COLOR_1;
	}

    /**
     * Returns the internal list itself, so a caller that modifies it changes what the lookups
     * search.
     */
    public static List<NoteColor> getNoteColors() {
        return noteColors;
    }
}
