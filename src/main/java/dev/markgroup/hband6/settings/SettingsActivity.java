/*
 * Binds two switches to the shared "settings" preferences: whether language choices are
 * remembered, and whether the learn dialog is shown. Each switch starts from the stored value and
 * writes its key as soon as it is toggled.
 */
package dev.markgroup.hband6.settings;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.switchmaterial.SwitchMaterial;

import dev.markgroup.hband6.R;

public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        SharedPreferences prefs = getSharedPreferences("settings", MODE_PRIVATE);
        SwitchMaterial remember = findViewById(R.id.lang_remember_switch);
        // Defaults must match the readers: false for lang_remember as in MainActivity, and true
        // for learnDialogShow as in FaceActivity.
        remember.setChecked(prefs.getBoolean("lang_remember", false));
        remember.setOnCheckedChangeListener((button, checked) -> prefs.edit().putBoolean("lang_remember", checked).apply());
        SwitchMaterial learn = findViewById(R.id.learn_dialog_switch);
        learn.setChecked(prefs.getBoolean("learnDialogShow", true));
        learn.setOnCheckedChangeListener((button, checked) -> prefs.edit().putBoolean("learnDialogShow", checked).apply());
    }
}
