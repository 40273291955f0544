/*
 * Closes itself together with the activities beneath it in the task that share its affinity, as
 * soon as it is created.
 */
package com.melsaro.mobilepoker;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class KillAppActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finishAffinity();
    }
}
