/*
 * Holds an immutable UI copy of an emoticon's server data, used as a recycler item and by the info
 * dialog. The static create methods map single items and whole lists, returning null for null
 * input. equals and hashCode compare items by content.
 */
package com.melsaro.mobilepoker.ui.shop.emoticons;

import com.melsaro.mobilepoker.communication.server.messages.data.EmoticonInfoData;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerData;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class EmoticonInfoUIData extends RecyclerData {

    public final String title;
    public final String type;
    public final String text;
    public final String imageUrl;
    public final String soundUrl;
    public final String achievementDescription;
    public final int cost;
    public final boolean isLocked;

    /**
     * The ID goes to RecyclerData, where getId and findEmoticonPosition read it; the other fields
     * are copied one by one.
     */
    private EmoticonInfoUIData(EmoticonInfoData emoticonInfoData) {
        super(emoticonInfoData.getId());
        this.title = emoticonInfoData.getTitle();
        this.type = emoticonInfoData.getType();
        this.text = emoticonInfoData.getText();
        this.imageUrl = emoticonInfoData.getImageUrl();
        this.soundUrl = emoticonInfoData.getSoundUrl();
        this.achievementDescription = emoticonInfoData.getAchievementDescription();
        this.cost = emoticonInfoData.getCost();
        this.isLocked = emoticonInfoData.isLocked();
    }

    public static EmoticonInfoUIData create(EmoticonInfoData emoticonInfoData) {
        if (emoticonInfoData == null) {
            return null;
        }
        return new EmoticonInfoUIData(emoticonInfoData);
    }

    /**
     * Maps element by element, keeping order and size. A null element in the input becomes a null
     * entry, and a null list yields null rather than an empty list.
     */
    public static List<EmoticonInfoUIData> create(List<EmoticonInfoData> emoticonInfoDataList) {
        if (emoticonInfoDataList == null) {
            return null;
        }

        List<EmoticonInfoUIData> emoticonInfoUiList = new ArrayList<>();
        for (EmoticonInfoData emoticonInfoData : emoticonInfoDataList) {
            emoticonInfoUiList.add(create(emoticonInfoData));
        }
        return emoticonInfoUiList;
    }

    public boolean isText() {
        return type.equalsIgnoreCase("text");
    }

    public boolean isLocked() {
        return isLocked;
    }

    /**
     * A negative cost means the emoticon is earned only through an achievement: a cost of -1 gives
     * true, while a cost of 0 gives false and is treated as a purchase.
     */
    public boolean onlyAchievementToUnlock() {
        return cost < 0;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getText() {
        return text;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        EmoticonInfoUIData data = (EmoticonInfoUIData) o;
        // Compares the eight content fields; the ID stored in RecyclerData is not part of the
        // comparison, and hashCode below uses the same fields.
        return cost == data.cost && isLocked == data.isLocked && Objects.equals(title, data.title) && Objects.equals(type, data.type) && Objects.equals(text, data.text) && Objects.equals(imageUrl, data.imageUrl) && Objects.equals(soundUrl, data.soundUrl) && Objects.equals(achievementDescription, data.achievementDescription);
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, type, text, imageUrl, soundUrl, achievementDescription, cost, isLocked);
    }
}
