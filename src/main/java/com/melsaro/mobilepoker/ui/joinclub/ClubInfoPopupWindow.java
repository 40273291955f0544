/*
 * Dropdown bubble showing the club description with a leave button. The button reports LEAVE to
 * the callback, first through setResult with an empty bundle and then through onDismiss with this
 * popup as the Dismissable, so the callback closes it. Call setAnchor before show, because show
 * drops down from the stored anchor.
 */
package com.melsaro.mobilepoker.ui.joinclub;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.melsaro.mobilepoker.R;

class ClubInfoPopupWindow extends PopupWindow implements Dismissable {

    private final ClubDialogCallback clubDialogCallback;
    private View anchor;

    ClubInfoPopupWindow(Activity context, String clubDescription, ClubDialogCallback clubDialogCallback) {
        super(context);
        this.clubDialogCallback = clubDialogCallback;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.club_popup_info_bubble, null);
        AppCompatTextView textView = popupView.findViewById(R.id.club_description);
        textView.setText(clubDescription);
        popupView.findViewById(R.id.leave_club).setOnClickListener(v -> {
            clubDialogCallback.setResult(ClubDialogCallback.State.LEAVE.getValue(), new Bundle());
            clubDialogCallback.onDismiss(ClubDialogCallback.State.LEAVE, this);
        });
        setContentView(popupView);
        setOutsideTouchable(true);
        // The bubble drawable is loaded with no theme and used as the popup's background.
        setBackgroundDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.lobby_club_info_bubble, null));
    }

    ClubInfoPopupWindow setAnchor(View anchor) {
        this.anchor = anchor;
        return this;
    }

    void show() {
        showAsDropDown(this.anchor);
    }
}
