/*
 * Holds a player's bounty spell and earned spells, read from server JSON, plus spell descriptions
 * and no-spell-zone data that are filled in through setters. Static helpers order spell lists by
 * status. Nested enums turn the server's integer codes into spell variants, statuses and error
 * codes, and each getByValue falls back to UNKNOWN when no code matches. Variants and statuses
 * also carry Android resource ids used for their text and images.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.NoSpellZoneData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class PlayerBountySpells implements Serializable {

    @JsonProperty("BountySpell")
    private PlayerSpell bountySpell;
    @JsonProperty("EarnedSpells")
    private List<PlayerSpell> earnedSpells;
    private List<BountySpellDescriptionModel> bountySpellDescriptions;
    private NoSpellZoneData noSpellZoneData;

    public PlayerSpell getBountySpell() {
        return bountySpell;
    }

    public List<PlayerSpell> getEarnedSpells() {
        return earnedSpells;
    }

    /**
     * Returns a new empty list when no descriptions were set, so callers can iterate without a
     * null check. Items added to that list are not stored.
     */
    public List<BountySpellDescriptionModel> getBountySpellDescriptions() {
        return bountySpellDescriptions != null
                ? bountySpellDescriptions : new ArrayList<>();
    }

    public void setBountySpellDescriptions(List<BountySpellDescriptionModel> bountySpellDescriptions) {
        this.bountySpellDescriptions = bountySpellDescriptions;
    }

    public NoSpellZoneData getNoSpellZoneData() {
        return noSpellZoneData;
    }

    public void setNoSpellZoneData(NoSpellZoneData noSpellZoneData) {
        this.noSpellZoneData = noSpellZoneData;
    }

    /**
     * Builds a new list with the ACTIVATED spells first, then the NO_ACTIVATED ones, keeping the
     * input order within each group. Every other status is left out. For example, [a NO_ACTIVATED,
     * b USED, c ACTIVATED] gives [c, a]. The input list is not changed, and null gives an empty
     * list.
     */
    public static List<PlayerSpell> sortSpells(List<PlayerSpell> spells) {
        if(spells == null) return new ArrayList<>();
        List<PlayerSpell> activeSpells = new ArrayList<>();
        List<PlayerSpell> noActiveSpells = new ArrayList<>();

        for (PlayerSpell spell : spells) {
            if (spell.getStatus() == PlayerBountySpells.SpellStatus.ACTIVATED)
                activeSpells.add(spell);
            else if (spell.getStatus() == PlayerBountySpells.SpellStatus.NO_ACTIVATED)
                noActiveSpells.add(spell);
        }

        activeSpells.addAll(noActiveSpells);
        return activeSpells;
    }

    /**
     * Sorts the given list in place by SpellStatus order and returns that same list.
     * Collections.sort is stable, so spells of equal status keep their relative order. Unlike
     * sortSpells, this puts NO_ACTIVATED (order 1) before ACTIVATED (order 2) and keeps every
     * status. UNKNOWN, with order -1, comes first. An unmodifiable list makes the sort throw.
     */
    public static List<PlayerSpell> sortAllSpells(List<PlayerSpell> spells) {
        if(spells == null) return new ArrayList<>();
        Collections.sort(spells, (a, b) -> Integer.compare(a.getStatus().getOrder(), b.getStatus().getOrder()));
        return spells;
    }

    /**
     * Compares all four fields, including the two set through setters. List equality calls
     * PlayerSpell.equals, which PlayerSpell does not override, so spells match only when they are
     * the same instances.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || getClass() != o.getClass()) return false;

        PlayerBountySpells that = (PlayerBountySpells) o;

        if (!Objects.equals(bountySpell, that.bountySpell)) return false;
        if (!Objects.equals(earnedSpells, that.earnedSpells)) return false;
        if (!Objects.equals(noSpellZoneData, that.noSpellZoneData)) return false;
        return Objects.equals(bountySpellDescriptions, that.bountySpellDescriptions);
    }

    @Override
    public int hashCode() {
        return Objects.hash(bountySpell, earnedSpells, noSpellZoneData, bountySpellDescriptions);
    }

    /**
     * value is the server's code for the variant. The other six ints are Android string and
     * drawable resource ids.
     */
    public enum BountySpellVariant {
        /**
         * HIDDEN_SPELL, NO_SPELL and UNKNOWN use 0 for every resource, and 0 is not a valid
         * Android resource id.
         */
        HIDDEN_SPELL(-2, 0, 0, 0, 0, 0, 0),
        NO_SPELL(-1, 0, 0, 0, 0, 0, 0),
        SUDDEN_DEATH(1,
                R.string.sudden_death_spell_name,
                R.string.sudden_death_spell_desc_legend,
                R.drawable.spell_sudden_death_logo,
                R.drawable.spell_sudden_death_icon,
                R.drawable.spell_sudden_death_icon_active,
                R.drawable.spell_sudden_death_icon_inactive
        ),
        ROB_A_PLAYER(2,
                R.string.rob_a_player_spell_name,
                R.string.rob_a_player_spell_desc_legend,
                R.drawable.spell_rob_a_player_logo,
                R.drawable.spell_rob_a_player_icon,
                R.drawable.spell_rob_a_player_icon_active,
                R.drawable.spell_rob_a_player_icon_inactive
        ),
        RESURRECTION(3,
                R.string.resurrection_spell_name,
                R.string.resurrection_spell_desc_legend,
                R.drawable.spell_resurrecition_logo,
                R.drawable.spell_resurrecition_icon,
                R.drawable.spell_resurrecition_icon_active,
                R.drawable.spell_resurrecition_icon_inactive
        ),
        SKIP_BLIND_ONCE(4,
                R.string.skip_blinds_spell_name,
                R.string.skip_blinds_spell_desc_legend,
                R.drawable.spell_skip_blinds_logo,
                R.drawable.spell_skip_blinds_icon,
                R.drawable.spell_skip_blinds_icon_active,
                R.drawable.spell_skip_blinds_icon_inactive
        ),
        ROTATE_SEATS(5,
                R.string.rotate_seats_spell_name,
                R.string.rotate_seats_spell_desc_legend,
                R.drawable.spell_rotate_seats_logo,
                R.drawable.spell_seat_change_icon,
                R.drawable.spell_seat_change_icon_active,
                R.drawable.spell_seat_change_icon_inactive
        ),
        IMMUNITY(6,
                R.string.immunity_spell_name,
                R.string.immunity_spell_desc_legend,
                R.drawable.spell_immunity_logo,
                R.drawable.spell_immunity_icon,
                R.drawable.spell_immunity_icon_active,
                R.drawable.spell_immunity_icon_inactive
        ),
        SCAN_SPELLS(7,
                R.string.scan_spell_name,
                R.string.scan_spell_desc_legend,
                R.drawable.spell_scan_logo,
                R.drawable.spell_scan_icon,
                R.drawable.spell_scan_icon_active,
                R.drawable.spell_scan_icon_inactive
        ),
        UNKNOWN(100, 0, 0, 0, 0, 0, 0);


        private final int value;
        private final int name;
        private final int description;
        private final int logo;
        private final int icon;
        private final int activeIcon;
        private final int inactiveIcon;

        BountySpellVariant(int value, int name, int description, int logo, int icon, int activeIcon, int inactiveIcon) {
            this.value = value;
            this.name = name;
            this.description = description;
            this.logo = logo;
            this.icon = icon;
            this.activeIcon = activeIcon;
            this.inactiveIcon = inactiveIcon;
        }

        public int getValue() {
            return value;
        }

        public int getName() {
            return name;
        }

        public int getDescription() {
            return description;
        }

        public int getIcon() {
            return icon;
        }

        public int getActiveIcon() {
            return activeIcon;
        }

        public int getInactiveIcon() {
            return inactiveIcon;
        }

        public int getLogo() {
            return logo;
        }

        /**
         * ACTIVATED picks the active icon, and the six used or lost statuses pick the inactive
         * icon. NO_ACTIVATED and UNKNOWN fall to the default, the plain icon. For example,
         * ROTATE_SEATS with WASTED gives spell_seat_change_icon_inactive. A null status throws
         * NullPointerException at the switch.
         */
        public static int getIconByStatus(BountySpellVariant variant, SpellStatus status) {
            switch (status) {
                case ACTIVATED:
                    return variant.getActiveIcon();
                case USED:
                case USED_BIG_BLIND:
                case USED_SMALL_BLIND:
                case TAKEN_AWAY:
                case WASTED:
                case DISABLED:
                    return variant.getInactiveIcon();
                default:
                    return variant.getIcon();
            }
        }

        /**
         * Scans the variants in declaration order. A code with no match, such as 42, returns
         * UNKNOWN, and so does 100, UNKNOWN's own code.
         */
        public static BountySpellVariant getByValue(int value) {
            for (BountySpellVariant type : BountySpellVariant.values()) {
                if (type.getValue() == value) {
                    return type;
                }
            }
            return UNKNOWN;
        }


    }

    /**
     * value is the server's status code. order is the rank used by sortAllSpells and differs from
     * value: USED_BIG_BLIND has code 6 but rank 3, so it sorts right after ACTIVATED. textRes is
     * the string resource for the status label.
     */
    public enum SpellStatus {
        NO_ACTIVATED(1, 1, R.string.spell_status_no_activated),
        ACTIVATED(2, 2, R.string.spell_status_activated),
        USED(3, 5, R.string.spell_status_used),
        TAKEN_AWAY(4, 7, R.string.spell_status_taken_away),
        WASTED(5, 6, R.string.spell_status_wasted),
        USED_BIG_BLIND(6, 3, R.string.spell_status_used_big_blind),
        USED_SMALL_BLIND(7, 4, R.string.spell_status_used_small_blind),
        DISABLED(8, 8, R.string.spell_status_disabled),
        /**
         * The -1 rank sorts UNKNOWN ahead of every known status, and -1 is not a usable string
         * resource.
         */
        UNKNOWN(-1, -1, -1);

        private final int value;
        private final int order;
        private final int textRes;

        SpellStatus(int value, int order, int textRes) {
            this.value = value;
            this.order = order;
            this.textRes = textRes;
        }

        public int getValue() {
            return value;
        }

        public int getOrder() {
            return order;
        }

        public int getTextRes() {
            return textRes;
        }

        /**
         * Returns the first status whose code matches. Any other code, -1 included, gives UNKNOWN.
         */
        public static SpellStatus getByValue(int value) {
            for (SpellStatus type : SpellStatus.values()) {
                if (type.getValue() == value) {
                    return type;
                }
            }
            return UNKNOWN;
        }
    }

    /**
     * Codes for the results of spell requests. NO_ERROR (1) is the success code, and an unmatched
     * code maps to UNKNOWN.
     */
    public enum BountySpellErrorCode {
        NO_ERROR(1),
        TABLE_TYPE_IS_NOT_TOURNAMENT(2),
        UNKNOWN_PLAYER(3),
        PLAYER_HAS_NO_SPELL(4),
        REJECTED_BUY_NUMBER_OF_ACTIVE_PLAYERS(5),
        REJECTED_OTHER_PLAYER_REQUESTED_FIRST(6),
        ROTATION_REJECTED_PLAYER_DOES_NOT_EXIST(7),
        UNKNOWN_SPELL_VARIANT(8),
        UNSUPPORTED_SPELL(9),
        REJECTED_BY_IMMUNITY_SPELL(10),
        REJECTED_SAME_SPELL_TYPE_ALREADY_ACTIVATED(11),
        REJECTED_OTHER_PLAYER_ACTIVATED_ROB_A_PLAYER(12),
        REJECTED_OTHER_PLAYER_ACTIVATED_SUDDEN_DEATH(13),
        UNKNOWN(100);

        private final int value;

        BountySpellErrorCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static BountySpellErrorCode getByValue(int value) {
            for (BountySpellErrorCode type : BountySpellErrorCode.values()) {
                if (type.getValue() == value) {
                    return type;
                }
            }
            return UNKNOWN;
        }
    }
}
