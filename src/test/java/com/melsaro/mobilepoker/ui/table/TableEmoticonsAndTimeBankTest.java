package com.melsaro.mobilepoker.ui.table;

import static org.junit.Assert.assertEquals;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.TimeBankSetting;
import com.melsaro.mobilepoker.ui.StandInServerApp;
import com.melsaro.mobilepoker.ui.drawer.DrawerActor;
import com.melsaro.mobilepoker.ui.table.chat.GifChatFragment;
import com.melsaro.mobilepoker.ui.table.chat.QuickChatFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * At the stand-in's ring table: the chat drawer's quick chat line and free GIF show at the account's
 * seat, and a time bank choice in the settings drawer comes back from the server for the table.
 */
@RunWith(RobolectricTestRunner.class)
public class TableEmoticonsAndTimeBankTest {

    @Test
    public void quickChatAndGifShowAtTheSeat() throws Exception {
        // As the device plays a sound: for a second (Robolectric decodes no media file).
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1_000, 0));
        // try-with-resources closes the JoinedTable at the end, even when an assertion fails.
        try (JoinedTable table = new JoinedTable()) {
            table.openRingTable();
            table.takeSeatAndBuyChips();
            PokerTableActivity activity = table.activity();
            // The seat's tag holds the drawn seat view, and the chat bubble and GIF are looked up
            // inside it.
            View seat = (View) table.seat(JoinedTable.MY_ID).getTag();
            activity.openDrawer(DrawerActor.TABLE_CHAT);
            // The pager is looked up inside the drawer's history container, so it is only found
            // once the chat drawer is open.
            ViewPager2 pager = activity.findViewById(R.id.navigation_history_container).findViewById(R.id.pager);
            // page() flips the pager until the quick chat tab is live, firstItem() waits for its
            // single item, and text() finds the line inside that item.
            TextView goodLuck = text(firstItem(page(activity, pager, QuickChatFragment.class)), "Good luck!");
            goodLuck.performClick();
            TextView bubble = seat.findViewById(R.id.chat_text);
            // contentEquals compares any CharSequence, so a styled or spanned bubble text still
            // matches the plain string.
            StandInServerApp.await("the quick chat line at the seat", () -> "Good luck!".contentEquals(bubble.getText()));
            // The count the GIF tab shows: the table's free emoticons left, not -1.
            assertEquals(9, table.ring().getEmoticonCount());

            // The next emoticon after the wait between one's own emoticons (EmoDelayPerPlayer, 10 s).
            long waited = System.currentTimeMillis() + 10_500;
            StandInServerApp.await("the wait", 12, () -> System.currentTimeMillis() > waited);
            firstItem(page(activity, pager, GifChatFragment.class)).findViewById(R.id.emoticonImageView).performClick();
            ImageView gif = seat.findViewById(R.id.emoticonPlayerImageView);
            // Shown while it plays (a fifth of a second), then hidden again.
            StandInServerApp.await("the GIF at the seat", () -> gif.getDrawable() instanceof GifDrawable);
        }
    }

    /** The first item of a chat tab's list, once the server's emoticons are in it. */
    private static View firstItem(Fragment tab) {
        // The wait holds until three things are true: an adapter is set, it has exactly one item,
        // and a forced layout has attached one child. Without the layout pass the RecyclerView may
        // still have no child views, and getChildAt(0) would return null.
        RecyclerView items = tab.requireView().findViewById(R.id.itemsRecyclerView);
        StandInServerApp.await(tab.getClass().getSimpleName() + " items", () -> items.getAdapter() != null
                && items.getAdapter().getItemCount() == 1 && layOut(items).getChildCount() == 1);
        return items.getChildAt(0);
    }

    @Test
    public void aTimeBankChoiceIsKeptByTheServer() throws Exception {
        try (JoinedTable table = new JoinedTable()) {
            table.openRingTable();
            table.takeSeatAndBuyChips();
            // Only the string resource is passed; chooseInSettings resolves it to text and taps
            // whatever row shows that text.
            chooseInSettings(table.activity(), R.string.time_bank_at_least_2BB);
            StandInServerApp.await("the server's time bank setting",
                    () -> table.ring().getTimeBankSetting() == TimeBankSetting.TIME_BANK_2BB);
            assertEquals(TimeBankSetting.TIME_BANK_2BB, table.ring().getTimeBankSetting());
        }
    }

    /** The settings drawer opened, its groups expanded until the choice shows, and the choice tapped. */
    static void chooseInSettings(PokerTableActivity activity, int choiceId) {
        // The button only starts the drawer opening, so the next steps wait until it reports open.
        activity.findViewById(R.id.navigation_open_settings).performClick();
        DrawerLayout drawers = activity.findViewById(R.id.drawer_layout);
        StandInServerApp.await("the settings drawer open", () -> {
            // computeScroll advances the drawer's settling animation, which the test's frame loop
            // would not otherwise move on, so isDrawerOpen can turn true.
            drawers.computeScroll();
            return drawers.isDrawerOpen(Gravity.START) || drawers.isDrawerOpen(Gravity.END);
        });
        RecyclerView menu = activity.findViewById(R.id.navigation_table_portrait_container)
                .findViewById(R.id.navigation_items_recycler_view);
        String choice = activity.getString(choiceId);
        // This whole search runs again on each poll and returns true only once the choice is found
        // and tapped. Until then, each expandable header is clicked in turn and the menu searched
        // again after each click.
        StandInServerApp.await("the choice " + choice, () -> {
            TextView option = text(layOut(menu), choice);
            for (int i = 0; option == null && i < menu.getChildCount(); i++) {
                View header = menu.getChildAt(i).findViewById(R.id.navigation_side_menu_expandable_item_container);
                if (header != null) {
                    header.performClick();
                    option = text(layOut(menu), choice);
                }
            }
            // The tap lands on the row's part that takes it: a toggle row's switch, the text, or the row around it.
            View toggle = option == null ? null : ((View) option.getParent()).findViewById(R.id.navigation_side_menu_toggle_item_check);
            View tap = toggle != null ? toggle : option;
            // The climb stops at the first view with a click listener, or at the root if no view
            // has one.
            while (tap != null && !tap.hasOnClickListeners() && tap.getParent() instanceof View) {
                tap = (View) tap.getParent();
            }
            if (tap != null) {
                tap.performClick();
            }
            return option != null;
        });
    }

    /**
     * For each position, the pager jumps there without animation. It then looks for the fragment
     * tagged "f" plus the item id, the tag FragmentStateAdapter gives its pages, among the
     * activity's fragments and their child fragments. A top-level match is checked last, so it
     * wins over a child with the same tag. The first page of the wanted type is returned;
     * otherwise an AssertionError is thrown.
     */
    private static Fragment page(PokerTableActivity activity, ViewPager2 pager, Class<? extends Fragment> type) {
        for (int position = 0; position < pager.getAdapter().getItemCount(); position++) {
            pager.setCurrentItem(position, false);
            String tag = "f" + pager.getAdapter().getItemId(position);
            Fragment[] found = new Fragment[1];
            StandInServerApp.await("page " + position, () -> {
                for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                    for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                        if (tag.equals(child.getTag()) && child.getView() != null) {
                            found[0] = child;
                        }
                    }
                    if (tag.equals(fragment.getTag()) && fragment.getView() != null) {
                        found[0] = fragment;
                    }
                }
                return found[0] != null;
            });
            if (type.isInstance(found[0])) {
                return found[0];
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static RecyclerView layOut(RecyclerView list) {
        // The list is measured at exactly 1080 by 20,000 pixels, tall enough that every row of a
        // short list is laid out and attached as a child.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20_000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20_000);
        return list;
    }

    /**
     * A depth-first search returns the first TextView whose text equals the string, or null when
     * no view matches.
     */
    private static TextView text(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = text(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
