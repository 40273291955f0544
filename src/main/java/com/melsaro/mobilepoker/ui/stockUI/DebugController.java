/*
 * Opens the debug dialog that offers to share the app log. It builds the log path from the file
 * manager's base directory plus a fixed file name and hands that path to the dialog in its
 * arguments.
 */
package com.melsaro.mobilepoker.ui.stockUI;

import com.melsaro.mobilepoker.theme.FileManager;

public class DebugController extends StockViewController<Void> {

    private final FileManager fileManager;

    /**************
     * Constructors
     **************/
    public DebugController() {
        this.fileManager = new FileManager();
    }


    /********
     * Public
     ********/
    public void showShareLogsDialog(final StockActivity stockActivity) {
        // Plain concatenation, so the base path must already end with a separator to name a file
        // inside that directory.
        String filePath = this.fileManager.getBasePath(stockActivity) + "2.5.2.378 Hi Poker.log";
        showPokerDialog(DebugDialog.class, DebugDialog.makeBundle(filePath));
    }

    @Override
    protected void initView() {
    }
}
