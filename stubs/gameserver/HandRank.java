package gameserver;

/**
 * Part of the stand-in game server: ranks hold'em hands. A card is an int, rank 2..14 (ace 14) =
 * card / 4 + 2, suit 0 hearts, 1 diamonds, 2 clubs, 3 spades = card % 4. The category is the
 * protocol's HandResult: 1 high card, 2 pair, 3 two pair, 4 three of a kind, 5 straight, 6 flush,
 * 7 full house, 8 four of a kind, 9 straight flush.
 */
final class HandRank {

    /** Higher is better; category * 2^20 plus the five deciding ranks, 4 bits each. */
    final int score;
    final int[] best;

    private HandRank(int score, int[] best) {
        this.score = score;
        this.best = best;
    }

    int category() {
        return score >> 20;
    }

    static int rank(int card) {
        return card / 4 + 2;
    }

    static int suit(int card) {
        return card % 4;
    }

    /** The best five of the given cards (five to seven). */
    static HandRank of(int[] cards) {
        HandRank best = null;
        int n = cards.length;
        int[] pick = new int[5];
        for (int a = 0; a < n; a++) {
            for (int b = a + 1; b < n; b++) {
                for (int c = b + 1; c < n; c++) {
                    for (int d = c + 1; d < n; d++) {
                        for (int e = d + 1; e < n; e++) {
                            pick[0] = cards[a];
                            pick[1] = cards[b];
                            pick[2] = cards[c];
                            pick[3] = cards[d];
                            pick[4] = cards[e];
                            int score = score5(pick);
                            if (best == null || score > best.score) {
                                best = new HandRank(score, decidingOrder(pick, score));
                            }
                        }
                    }
                }
            }
        }
        return best;
    }

    /** The five cards as the clients read them, the hand's deciding card first: ranks that occur more often,
     * then higher ranks; a five-high straight's ace last. */
    private static int[] decidingOrder(int[] five, int score) {
        int[] count = new int[15];
        for (int card : five) {
            count[rank(card)]++;
        }
        boolean wheel = (score >> 20 == 5 || score >> 20 == 9) && (score >> 16 & 15) == 5;
        return java.util.Arrays.stream(five).boxed()
                .sorted(java.util.Comparator.comparingInt(card -> -(count[rank(card)] * 16 + (wheel && rank(card) == 14 ? 1 : rank(card)))))
                .mapToInt(Integer::intValue).toArray();
    }

    private static int score5(int[] cards) {
        int[] count = new int[15];
        boolean flush = true;
        for (int card : cards) {
            count[rank(card)]++;
            flush &= suit(card) == suit(cards[0]);
        }
        int straightHigh = 0;
        for (int high = 14; high >= 5; high--) {
            boolean run = true;
            for (int r = high; r > high - 5; r--) {
                run &= count[r == 1 ? 14 : r] == 1;
            }
            if (run) {
                straightHigh = high;
                break;
            }
        }
        if (straightHigh == 0 && count[14] == 1 && count[2] == 1 && count[3] == 1 && count[4] == 1 && count[5] == 1) {
            straightHigh = 5;
        }
        // Ranks ordered by how often they occur, then by rank.
        int[] order = new int[5];
        int k = 0;
        for (int times = 4; times >= 1; times--) {
            for (int r = 14; r >= 2; r--) {
                if (count[r] == times) {
                    for (int i = 0; i < times; i++) {
                        order[k++] = r;
                    }
                }
            }
        }
        int category;
        if (straightHigh > 0 && flush) {
            category = 9;
        } else if (count[order[0]] == 4) {
            category = 8;
        } else if (count[order[0]] == 3 && count[order[3]] == 2) {
            category = 7;
        } else if (flush) {
            category = 6;
        } else if (straightHigh > 0) {
            category = 5;
        } else if (count[order[0]] == 3) {
            category = 4;
        } else if (count[order[0]] == 2 && count[order[2]] == 2) {
            category = 3;
        } else if (count[order[0]] == 2) {
            category = 2;
        } else {
            category = 1;
        }
        int score = category;
        for (int i = 0; i < 5; i++) {
            score = (score << 4) | (straightHigh > 0 && (category == 5 || category == 9) ? (i == 0 ? straightHigh : 0) : order[i]);
        }
        return score;
    }
}
