package com.melsaro.mobilepoker.ui.table.waitlist;

import java.util.List;

/**
 * Wait-list lookups shared by the table screen and the service.
 */
public class WaitListUtil {

    private WaitListUtil() {
    }

    /**
     * The wait list holds player names; a null name is never in it.
     */
    public static boolean isPlayerInList(String username, List<String> waitingList) {
        return username != null && waitingList != null && waitingList.contains(username);
    }
}
