/*
 * Exercises the cashier in a signed-in session, with a system property, set before each sign-in,
 * deciding whether the server asks for verification before withdrawals. The tests reach the
 * cashier's tabs through its ViewPager2 via tab, which settles and returns the shown fragment's
 * view, and check money moves through the balance of currency 1, counted in cents. One test chains
 * deposit, withdrawal, transfer and a cancel against one baseline, then reads the history rows
 * with historyRows, which forces a layout so rows exist. Others cover the verify upload, the
 * gateway and receipt web views, and how typed deposit amounts are read.
 */
package com.melsaro.mobilepoker.ui.cashier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.ui.LoggedInSession;
import com.melsaro.mobilepoker.ui.StandInServerApp;
import com.melsaro.mobilepoker.ui.cashier.fragments.DepositFragment;
import com.melsaro.mobilepoker.ui.cashier.fragments.HistoryFragment;
import com.melsaro.mobilepoker.ui.cashier.fragments.TransferFragment;
import com.melsaro.mobilepoker.ui.cashier.fragments.VerifyFragment;
import com.melsaro.mobilepoker.ui.cashier.fragments.WithdrawFragment;
import com.melsaro.mobilepoker.ui.stockUI.ImageWebViewActivity;
import com.melsaro.mobilepoker.ui.transaction.TransactionActivity;
import com.melsaro.mobilepoker.ui.views.text.edit.PokerEditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * The money screens, signed in to the stand-in game server: the cashier with the tabs its settings
 * give, the gateway and receipt web views it opens, and the transaction history.
 */
@RunWith(RobolectricTestRunner.class)
public class CashierScreensTest {

    private LoggedInSession session;

    /** With verification on, the server asks for identity documents before withdrawals and the Verify tab shows. */
    private void signIn(boolean verification) throws Exception {
        // Set before the session is created; the strings are "True" and "False".
        System.setProperty("gameserver.withdrawalRequireVerification", verification ? "True" : "False");
        session = new LoggedInSession();
    }

    @After
    public void close() throws Exception {
        session.close();
        // Cleared after close so the setting does not carry over into other test classes run in
        // the same JVM.
        System.clearProperty("gameserver.withdrawalRequireVerification");
    }

    @Test
    public void cashierOpensItsTabsAndWebViews() throws Exception {
        signIn(true);
        CashierActivity cashier = session.open(CashierActivity.class);
        // With verification on, all five tabs, Verify included, must have views once the pages are
        // turned through.
        session.turnPages(cashier.getRootView());
        for (Class<?> tab : new Class<?>[]{DepositFragment.class, WithdrawFragment.class, HistoryFragment.class,
                TransferFragment.class, VerifyFragment.class}) {
            assertTrue(tab.getSimpleName(), LoggedInSession.hasView(cashier.getSupportFragmentManager(), tab));
        }

        GatewayWebActivity gateway = session.open(cashier, GatewayWebActivity.class,
                GatewayWebActivity.createBundle(session.server.baseUrl() + "deposit", R.string.deposit));
        assertFalse(gateway.isFinishing());
        ImageWebViewActivity receipt = session.open(cashier, ImageWebViewActivity.class,
                ImageWebViewActivity.createBundle(session.server.baseUrl() + "receipt.png", R.string.proof));
        assertFalse(receipt.isFinishing());
    }

    @Test
    public void documentUploadIsAnswered() throws Exception {
        signIn(true);
        // Read access is granted before the cashier opens, so the Verify tab can read the chosen
        // image.
        shadowOf(session.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        CashierActivity cashier = session.open(CashierActivity.class);
        session.turnPages(cashier.getRootView());
        View verify = StandInServerApp.shownFragment(cashier.getSupportFragmentManager(), VerifyFragment.class).requireView();
        // An 8x8 PNG in a temp file serves as the document for both picks.
        File image = File.createTempFile("document", ".png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Each choose button starts an activity; the test answers it with RESULT_OK and the file's
        // URI, as a file picker would.
        for (int button : new int[]{R.id.verify_choose_file1, R.id.verify_choose_file2}) {
            verify.findViewById(button).performClick();
            shadowOf(cashier).receiveResult(shadowOf(cashier).getNextStartedActivity(), Activity.RESULT_OK,
                    new Intent().setData(Uri.fromFile(image)));
        }
        verify.findViewById(R.id.verify_upload_button).performClick();
        TextView message = verify.findViewById(R.id.verifyMessage);
        // contentEquals compares against whatever CharSequence the TextView holds, styled or not.
        session.idleUntil("the upload's answer", () -> cashier.getString(R.string.already_uploaded_waiting_for_approval)
                .contentEquals(message.getText()));
    }

    @Test
    public void moneyMovesThroughTheCashier() throws Exception {
        // Verification off; the positions used below are 0 Deposit, 1 Withdraw, 2 History and 3
        // Transfer.
        signIn(false);
        PokerData data = session.service.getPokerData();
        CashierActivity cashier = session.open(CashierActivity.class);
        long balance = data.getCashCurrencyBalance(1).getValue();

        // A deposit opens the gateway's page, where the stand-in shows the payment credited.
        View deposit = tab(cashier, 0, DepositFragment.class);
        ((PokerEditText) deposit.findViewById(R.id.gatewayAmount)).setText("25");
        // Clears earlier started intents so openStarted finds the gateway the deposit launches.
        session.drainStarted();
        deposit.findViewById(R.id.submit).performClick();
        // A deposit of 25 is credited as 2,500 cents.
        session.idleUntil("the deposit", () -> data.getCashCurrencyBalance(1).getValue() == balance + 2_500);
        GatewayWebActivity gateway = session.openStarted(GatewayWebActivity.class);
        String url = shadowOf((WebView) gateway.findViewById(R.id.webView)).getLastLoadedUrl();
        // Fetches the page the web view last loaded and checks it reports the payment.
        assertTrue(url, new String(new URL(url).openStream().readAllBytes()).contains("$25.00 credited"));

        View withdraw = tab(cashier, 1, WithdrawFragment.class);
        ((PokerEditText) withdraw.findViewById(R.id.gatewayAmount)).setText("10");
        withdraw.findViewById(R.id.submit).performClick();
        // 10 withdrawn: 2,500 - 1,000 = 1,500 above the baseline.
        session.idleUntil("the withdrawal", () -> data.getCashCurrencyBalance(1).getValue() == balance + 1_500);

        View transfer = tab(cashier, 3, TransferFragment.class);
        ((PokerEditText) transfer.findViewById(R.id.transfer_input_user_name)).setText("guest");
        ((PokerEditText) transfer.findViewById(R.id.transfer_input_amount)).setText("7.25");
        transfer.findViewById(R.id.transfer_button).performClick();
        // 7.25 sent to guest is 725 cents: 1,500 - 725 = 775.
        session.idleUntil("the transfer", () -> data.getCashCurrencyBalance(1).getValue() == balance + 775);

        // The history, opened again, lists the three with their status and date; the pending withdrawal is cancelled there.
        View history = tab(session.open(CashierActivity.class), 2, HistoryFragment.class);
        Context app = session.app;
        // Rows come in the order made: the deposit processed, the withdrawal still pending, the
        // transfer processed.
        assertEquals(List.of(app.getString(R.string.deposit) + " " + app.getString(R.string.processed),
                app.getString(R.string.withdrawal) + " " + app.getString(R.string.pending),
                app.getString(R.string.transfer_to, "guest") + " " + app.getString(R.string.processed)), historyRows(history));
        // Row 1 is the pending withdrawal, the only row expected to offer a cancel.
        session.clickItem(history, R.id.history_recycler_view, 1, R.id.historyCancelButton);
        // Cancelling returns the 1,000: 775 + 1,000 = 1,775.
        session.idleUntil("the cancel", () -> data.getCashCurrencyBalance(1).getValue() == balance + 1_775);
        // The list is re-read on each poll until the withdrawal row shows as cancelled.
        session.idleUntil("the history's update", () -> historyRows(history)
                .contains(app.getString(R.string.withdrawal) + " " + app.getString(R.string.cancelled)));
    }

    @Test
    public void depositAmountIsReadAsTyped() throws Exception {
        signIn(false);
        PokerData data = session.service.getPokerData();
        CashierActivity cashier = session.open(CashierActivity.class);
        long balance = data.getCashCurrencyBalance(1).getValue();
        View deposit = tab(cashier, 0, DepositFragment.class);
        PokerEditText amount = deposit.findViewById(R.id.gatewayAmount);

        // A lone decimal point is refused in the field, and nothing is sent.
        amount.setText(".");
        deposit.findViewById(R.id.submit).performClick();
        session.settle();
        // String.valueOf turns a missing error into "null", so the assertion fails with a readable
        // message.
        assertEquals("Invalid amount", String.valueOf(amount.getError()));

        // 1.15 times 100 is 114.99... in floating point; all 115 cents are credited.
        amount.setText("1.15");
        deposit.findViewById(R.id.submit).performClick();
        // Waits for any change, then requires exactly 115, so a credit of 114 fails instead of
        // waiting until timeout.
        session.idleUntil("the deposit", () -> data.getCashCurrencyBalance(1).getValue() != balance);
        assertEquals(balance + 115, data.getCashCurrencyBalance(1).getValue());
    }

    /** Shows the cashier's tab at that position, as the player picks it. */
    private View tab(CashierActivity cashier, int position, Class<? extends Fragment> tab) throws InterruptedException {
        ((ViewPager2) cashier.findViewById(R.id.pager)).setCurrentItem(position, false);
        // Settling lets the selected page's fragment attach before it is looked up.
        session.settle();
        return StandInServerApp.shownFragment(cashier.getSupportFragmentManager(), tab).requireView();
    }

    /** Each history row's type and status; the date must be shown too. */
    private List<String> historyRows(View history) {
        RecyclerView list = history.findViewById(R.id.history_recycler_view);
        // Measuring and laying out at a fixed 1080x1920 makes the RecyclerView bind its rows;
        // without it getChildCount stays 0, and only rows that fit in that area are read.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Each row must show a non-empty date.
            assertFalse(((TextView) row.findViewById(R.id.historyDate)).getText().toString().isEmpty());
            rows.add(((TextView) row.findViewById(R.id.historyType)).getText() + " "
                    + ((TextView) row.findViewById(R.id.historyStatus)).getText());
        }
        return rows;
    }

    @Test
    public void transactionHistoryOpens() throws Exception {
        signIn(true);
        TransactionActivity transactions = session.open(TransactionActivity.class);
        // The activity must still be running after its pages are turned through.
        session.turnPages(transactions.getRootView());
        assertFalse(transactions.isFinishing());
    }
}
