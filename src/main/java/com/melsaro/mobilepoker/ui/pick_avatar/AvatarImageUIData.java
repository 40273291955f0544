/*
 * Builds the list of server avatar file names for the avatar picker, one entry per index from 1 up
 * to the given count. Entries compare by name only.
 */
package com.melsaro.mobilepoker.ui.pick_avatar;

import com.melsaro.mobilepoker.ui.common.recycler.RecyclerData;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

class AvatarImageUIData extends RecyclerData {
    private final String name;

    private AvatarImageUIData(String name) {
        // Every entry passes 0 as its RecyclerData id, so only equals and hashCode, which use the
        // name, tell entries apart.
        super(0);
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public static List<AvatarImageUIData> getData(int numberOfServerAvatars) {
        List<AvatarImageUIData> avatars = new ArrayList<>();

        // Locale.ROOT keeps the digits ASCII whatever the device locale is. The pattern "0000"
        // pads to four digits, so index 7 gives "1am1-0007.png", while 12345 gives five digits.
        DecimalFormat formatter = new DecimalFormat("0000", DecimalFormatSymbols.getInstance(Locale.ROOT));
        // A count of zero or less leaves the loop unrun and returns an empty list.
        for (int index = 1; index <= numberOfServerAvatars; index++) {
            avatars.add(new AvatarImageUIData("1am1-" + formatter.format(index) + ".png"));
        }

        return avatars;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AvatarImageUIData that = (AvatarImageUIData) o;
        return Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name);
    }
}
