/*
 * Shows a promotional popup built from the popup fields of SettingsData. makeBundle copies the
 * banner URL, title, description and tournament id into the arguments, and onDialogViewCreated
 * reads them back. The banner, description and register button are each hidden when their value is
 * empty or zero. A present tournament id adds a button that opens that tournament's details and
 * closes the popup.
 */
package com.melsaro.mobilepoker.ui.lobby;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalOpenTableDetailsRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.ui.stockUI.StockDialogFragment;
import com.melsaro.mobilepoker.ui.table.data.TableType;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.ImageUtil;

public class PopupDialog  extends StockDialogFragment {
   private static final String TAG = "PopupDialog";
   /**
    * Keys are prefixed with the tag; for example, the URL key is "PopupDialogurl_extras".
    */
   private final static String POPUP_URL_EXTRAS = TAG + "url_extras";
   private final static String POPUP_TITLE_EXTRAS = TAG + "title_extras";
   private final static String POPUP_DESCRIPTION_EXTRAS = TAG + "description_extras";
   private final static String POPUP_ID_TOURNAMENT_EXTRAS = TAG + "id_tournament_extras";

   public static Bundle makeBundle(SettingsData settingsData){
      Bundle args = new Bundle();
      args.putString(POPUP_URL_EXTRAS, settingsData.getPopupBannerUrl());
      args.putString(POPUP_TITLE_EXTRAS, settingsData.getPopupTitle());
      args.putString(POPUP_DESCRIPTION_EXTRAS, settingsData.getPopupDescription());
      args.putInt(POPUP_ID_TOURNAMENT_EXTRAS, settingsData.getPopupIdTournament());

      return args;
   }

   @Override
   protected int getLayout() {
      return R.layout.dialog_popup_dialog_layout;
   }

   @Override
   protected Dialog onDialogViewCreated(View rootView, AlertDialog.Builder dialogBuilder,
                                        Bundle savedInstanceState) {

      // Arguments must come from makeBundle; without them getArguments returns null and the reads
      // below would throw.
      Bundle args = getArguments();

      ImageView popupDialogBanner = rootView.findViewById(R.id.popupDialogBanner);

      String bannerUrl = args.getString(POPUP_URL_EXTRAS);

      // The banner loads only for a non-empty URL; a null or empty URL collapses the view with
      // GONE.
      if (!TextUtils.isEmpty(bannerUrl)){
         popupDialogBanner.setVisibility(View.VISIBLE);

         ImageUtil.setImage(popupDialogBanner, bannerUrl);
      } else {

         popupDialogBanner.setVisibility(View.GONE);
      }

      String title = args.getString(POPUP_TITLE_EXTRAS);

      // A null title becomes an empty string.
      setTitle( title != null ? title : "");

      PokerTextView popupDescription = rootView.findViewById(R.id.popupDescription);

      String description = args.getString(POPUP_DESCRIPTION_EXTRAS);

      if (TextUtils.isEmpty(description)){
         popupDescription.setVisibility(View.GONE);
      } else {
         popupDescription.setText(description);
            popupDescription.setVisibility(View.VISIBLE);
        }

        PokerButton popupRegisterBtn = rootView.findViewById(R.id.popupRegisterBtn);

        // 0 is both the default for a missing key and the value meaning no tournament, which hides
        // the register button.
        int idTournament = args.getInt(POPUP_ID_TOURNAMENT_EXTRAS, 0);
        if (idTournament == 0){
            popupRegisterBtn.setVisibility(View.GONE);
        } else {
            popupRegisterBtn.setVisibility(View.VISIBLE);

            popupRegisterBtn.setOnClickListener(clicked -> {
                // Opens the id's details as a TOURNAMENT table, then closes the popup.
                sendLocalMessage(LocalOpenTableDetailsRequest.create(idTournament, TableType.TOURNAMENT));

                dismiss();
            });
        }

        return dialogBuilder.create();
    }
}
