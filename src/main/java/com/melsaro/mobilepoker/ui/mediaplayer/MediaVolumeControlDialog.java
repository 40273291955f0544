/*
 * Dialog with two seek bars for background music and sound-effect volume. Starting values come
 * from arguments built by makeBundle. Moving a bar applies the volume live through the stock
 * activity. Save writes both values to table settings storage. Dismissing without saving restores
 * the volumes from the arguments.
 */
package com.melsaro.mobilepoker.ui.mediaplayer;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSeekBar;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.stockUI.StockDialogFragment;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;

public class MediaVolumeControlDialog extends StockDialogFragment {

    private static final String SOUND_VOLUME = "sound_volume_argument";
    private static final String MUSIC_VOLUME = "music_volume_argument";

    /**
     * Read in onDismiss to decide whether the live changes are rolled back.
     */
    private boolean saved = false;

    /**
     * The dialog reads both keys from its arguments, so it must be given this bundle.
     */
    public static Bundle makeBundle(int soundsVolume, int musicVolume) {
        Bundle arguments = new Bundle();
        arguments.putInt(SOUND_VOLUME, soundsVolume);
        arguments.putInt(MUSIC_VOLUME, musicVolume);
        return arguments;
    }

    @Override
    protected Dialog onDialogViewCreated(View dialogView, AlertDialog.Builder builder, Bundle savedInstanceState) {

        AppCompatSeekBar musicSeekBar = dialogView.findViewById(R.id.background_seek_bar);
        AppCompatSeekBar soundsSeekBar = dialogView.findViewById(R.id.other_sounds_seek_bar);
        // background_seek_bar (musicSeekBar) carries the music volume, and other_sounds_seek_bar
        // (soundsSeekBar) carries the sounds volume. Keep this pairing in the save and listener
        // code too.
        musicSeekBar.setProgress(getArguments().getInt(MUSIC_VOLUME));
        soundsSeekBar.setProgress(getArguments().getInt(SOUND_VOLUME));

        PokerButton saveButton = dialogView.findViewById(R.id.save);
        saveButton.setOnClickListener(v -> {
            // Set before dismiss(), because onDismiss checks it.
            saved = true;
            getStockActivity().getTableSettingsStorage().putBackgroundMusicVolume(musicSeekBar.getProgress());
            getStockActivity().getTableSettingsStorage().putSoundsVolume(soundsSeekBar.getProgress());
            dismiss();
        });

        // The listeners are attached after setProgress, so the initial values do not trigger live
        // volume calls. A lambda works here because the interface leaves only onProgressChanged
        // abstract.
        musicSeekBar.setOnSeekBarChangeListener((SeekBarChangeListener) (seekBar, progress, fromUser) ->
                getStockActivity().setBackgroundMusicVolume(progress));
        soundsSeekBar.setOnSeekBarChangeListener(new SeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                getStockActivity().setSoundsVolume(progress);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The click sound plays when the thumb is released, so it is heard at the newly
                // chosen volume.
                getStockActivity().playSound(MediaPlayerController.CLICK_SOUND, R.raw.click);
            }
        });

        return builder.create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (!saved) {
            // Restores the original volumes, because the seek bars changed them live.
            getStockActivity().setSoundsVolume(getArguments().getInt(SOUND_VOLUME));
            getStockActivity().setBackgroundMusicVolume(getArguments().getInt(MUSIC_VOLUME));
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_music_volume_layout;
    }

    @Override
    protected boolean showCloseButton() {
        return false;
    }

    @Override
    protected boolean showLogo() {
        return false;
    }

    /**
     * Default empty bodies let listeners implement only the callbacks they need.
     */
    private interface SeekBarChangeListener extends SeekBar.OnSeekBarChangeListener {

        @Override
        default void onStartTrackingTouch(SeekBar seekBar) {
            // empty default method
        }

        @Override
        default void onStopTrackingTouch(SeekBar seekBar) {
            // empty default method
        }
    }
}
