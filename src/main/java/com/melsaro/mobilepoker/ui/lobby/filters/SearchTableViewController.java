/*
 * Binds the lobby filter drawer's search field, in one of two widget forms, and turns user input
 * into LocalUpdateFilterRequest messages sent through uiMessageSender. initView(boolean) must run
 * first to bind the views. updateSearchListeners then wires the clear icon, the Enter key and text
 * changes, and each of these sends a request carrying either the current text or a reset name,
 * plus the given table type. The private helpers route each call to whichever of the two field
 * references is non-null. resetSearchField restores the idle look, with the search icon shown and
 * the clear icon hidden.
 */
package com.melsaro.mobilepoker.ui.lobby.filters;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalUpdateFilterRequest;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;
import com.melsaro.mobilepoker.ui.table.data.TableType;
import com.melsaro.mobilepoker.ui.views.text.edit.PokerEditText;

public class SearchTableViewController extends StockViewController<Void> {

    private EditText searchTableEditText;
    private PokerEditText searchTablePokerEditText;
    /**
     * Stops a second text-change callback from being added; once true it stays true for the life
     * of this controller.
     */
    private boolean searchTableListenerSet = false;
    private ImageView searchCloseIcon;
    private ImageView searchIcon;

    @Override
    protected void initView() {
    }

    /**
     * Must run before any other method here, since they all use the bound views. The same id is
     * read as a plain EditText in the tile lobby and as a PokerEditText elsewhere.
     */
    public void initView(boolean isTileLobby) {
        // Exactly one of the two field references is left non-null, and every helper below
        // branches on which one it is.
        if (isTileLobby) {
            searchTableEditText = rootView.findViewById(R.id.filters_search_table);
            searchTablePokerEditText = null;
        } else {
            searchTablePokerEditText = rootView.findViewById(R.id.filters_search_table);
            searchTableEditText = null;
        }
        searchCloseIcon = rootView.findViewById(R.id.filters_search_clean);
        searchIcon = rootView.findViewById(R.id.filters_search_icon);
    }

    public void updateSearchListeners(TableType tableType, String tableFilterName){
        // An empty filter name clears any leftover text and restores the icon state before the
        // listeners are attached.
        if(TextUtils.isEmpty(tableFilterName)) {
            resetSearchField();
        }
        // Tapping clear sends a request with the filter name reset, closes the drawer and empties
        // the field. setOnClickListener replaces any earlier listener, so repeated calls do not
        // stack handlers.
        searchCloseIcon.setOnClickListener(v -> {
            LocalUpdateFilterRequest localUpdateFilterRequest = LocalUpdateFilterRequest.create();
            localUpdateFilterRequest.resetTableFilterName();
            localUpdateFilterRequest.setTableType(tableType);
            uiMessageSender.sendLocalMessage(localUpdateFilterRequest);
            drawerHandler.closeDrawer();
            resetSearchField();
        });
        setOnKeyListener((v, keyCode, event) -> {
            // Checking ACTION_DOWN stops one Enter press from sending twice, once on key down and
            // once on key up. Returning true consumes the key so the field does not handle it
            // further.
            if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                    (keyCode == KeyEvent.KEYCODE_ENTER)) {
                sendUpdateFiltersMessage(tableType);
                hideSoftKeyboard();
                drawerHandler.closeDrawer();
                return true;
            }
            return false;
        });
        // Only changes that add characters send a request. For the plain EditText the value passed
        // is the TextWatcher count of new characters, so a deletion, or the setText("") in
        // resetSearchField, passes 0 and sends nothing.
        setTextChangedListener(lengthAfter -> {
            if(lengthAfter > 0) {
                searchIcon.setVisibility(View.GONE);
                searchCloseIcon.setVisibility(View.VISIBLE);
                sendUpdateFiltersMessage(tableType);
            }
        });
    }

    /**
     * Falls back to the PokerEditText's inner EditText when the plain field is unbound; both are
     * null until initView has run.
     */
    private EditText getEditText(){
        return searchTableEditText == null
                ? searchTablePokerEditText.getEditText()
                : searchTableEditText;
    }

    private void setOnKeyListener(final View.OnKeyListener listener){
        if(searchTableEditText != null) searchTableEditText.setOnKeyListener(listener);
        else searchTablePokerEditText.setOnKeyListener(listener);
    }

    private String getText(){
        Editable text = searchTableEditText != null
                ? searchTableEditText.getText()
                : searchTablePokerEditText.getText();
        // A null Editable becomes an empty string, so the request never carries a null name.
        return text == null ? "" : text.toString();
    }

    private void setTextChangedListener(final OnTextChangedAction onTextChangedAction){
        // Only the first call attaches a callback, so the action and the tableType it captured in
        // the first updateSearchListeners call stay in effect for later calls.
        if(searchTableEditText != null && !searchTableListenerSet) {
            searchTableListenerSet = true;
            searchTableEditText.addTextChangedListener((TextWatcherAdapter) (s, start, before, count) -> onTextChangedAction.execute(count));
        }else if (!searchTableListenerSet){
            searchTableListenerSet = true;
            searchTablePokerEditText.setOnTextChangeCallback((charSequence, start, before, lengthAfter) -> onTextChangedAction.execute(lengthAfter));
        }
    }

    private void sendUpdateFiltersMessage(TableType tableType){
        LocalUpdateFilterRequest localUpdateFilterRequest = LocalUpdateFilterRequest.create();
        // The name is read at send time, so it already includes the change that triggered the
        // send.
        localUpdateFilterRequest.setTableFilterName(getText());
        localUpdateFilterRequest.setTableType(tableType);
        uiMessageSender.sendLocalMessage(localUpdateFilterRequest);
    }

    public void resetSearchField() {
        getEditText().setText("");
        hideSoftKeyboard();
        searchIcon.setVisibility(View.VISIBLE);
        searchCloseIcon.setVisibility(View.GONE);
    }

    private interface OnTextChangedAction {
        void execute(int lengthAfter);
    }

    /**
     * Lets a lambda stand in for a TextWatcher: the other two callbacks get empty defaults, which
     * leaves onTextChanged as the only abstract method.
     */
    private interface TextWatcherAdapter extends TextWatcher {
        @Override
        default void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        @Override
        default void afterTextChanged(Editable s) {}
    }
}
