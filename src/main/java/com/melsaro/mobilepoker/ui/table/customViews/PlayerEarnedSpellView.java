package com.melsaro.mobilepoker.ui.table.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.PlayerBountySpells;
import com.melsaro.mobilepoker.communication.server.messages.data.PlayerSpell;

import java.util.List;

/**
 * Row of a seat's earned spells: activated ones first, then the unused ones, each with the icon for
 * its status. Past MAX_SPELLS_SHOWN the rest are summed up by one "more" icon.
 */
public class PlayerEarnedSpellView extends LinearLayout {
    private static final int MAX_SPELLS_SHOWN = 4;

    public PlayerEarnedSpellView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public PlayerEarnedSpellView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public PlayerEarnedSpellView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    /**
     * Rebuilds the icons from the given list; null shows none.
     */
    public void show(List<PlayerSpell> earnedSpells) {
        removeAllViews();
        List<PlayerSpell> spells = PlayerBountySpells.sortSpells(earnedSpells);
        for (int i = 0; i < spells.size() && i < MAX_SPELLS_SHOWN; i++) {
            PlayerSpell spell = spells.get(i);
            addIcon(PlayerBountySpells.BountySpellVariant.getIconByStatus(spell.getSpellVariant(), spell.getStatus()));
        }
        if (spells.size() > MAX_SPELLS_SHOWN) {
            addIcon(R.drawable.spell_more);
        }
    }

    private void addIcon(int drawableId) {
        ImageView icon = new ImageView(getContext());
        icon.setImageResource(drawableId);
        addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }
}
