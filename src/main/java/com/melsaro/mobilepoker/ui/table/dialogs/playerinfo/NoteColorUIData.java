/*
 * An immutable recycler item that pairs a NoteColor with a selected flag, using the colour's id as
 * its recycler id. A selection change never mutates an item: copy builds a new one. Because equals
 * compares both fields, an item whose flag has flipped is not equal to its predecessor.
 */
package com.melsaro.mobilepoker.ui.table.dialogs.playerinfo;

import com.melsaro.mobilepoker.ui.common.recycler.RecyclerData;
import com.melsaro.mobilepoker.ui.table.data.NoteColor;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

class NoteColorUIData extends RecyclerData {

    private final NoteColor noteColor;
    private final boolean selected;

    public NoteColorUIData(NoteColor noteColor, boolean selected) {
        // The NoteColor id becomes the RecyclerData id. PlayerInfoDialog compares these ids to
        // decide which copy is selected.
        super(noteColor.getId());
        this.noteColor = noteColor;
        this.selected = selected;
    }

    /**
     * Only the colour whose id equals selectedId is selected. If none matches, no colour is selected.
     */
    public static List<NoteColorUIData> getAllNoteColors(int selectedId) {

        List<NoteColorUIData> noteColors = new ArrayList<>();

        // Keeps the order of NoteColor.getNoteColors(). For example, selectedId 3 marks only the
        // colour whose id is 3.
        for (NoteColor noteColorData : NoteColor.getNoteColors()) {
            noteColors.add(new NoteColorUIData(noteColorData, noteColorData.getId() == selectedId));
        }

        return noteColors;
    }

    public static NoteColorUIData copy(NoteColorUIData data, boolean selected) {
        return new NoteColorUIData(data.getNoteColor(), selected);
    }

    public boolean isSelected() {
        return selected;
    }

    public NoteColor getNoteColor() {
        return noteColor;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        NoteColorUIData that = (NoteColorUIData) o;
        // noteColor is compared by identity (==), not with equals.
        return selected == that.selected &&
                noteColor == that.noteColor;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal items hash alike.
        return Objects.hash(selected, noteColor);
    }
}
