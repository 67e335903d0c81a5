/*
 * Dialog button handler that applies the user's language choice. It turns the activity's selected
 * language indexes into a comma-separated list of names and saves that list, the remember switch
 * and the checked flags to preferences. It then clears the face list and reloads it with the new
 * languages.
 */
package app.listeners;

import android.content.DialogInterface;

import com.google.android.material.switchmaterial.SwitchMaterial;

import dev.markgroup.hband6.MainActivity;

public final class LanguageSelectionListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final String[] languages;
    public final SwitchMaterial remember;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.showLoadingDialog();

        // Duplicates are removed first so each language is named once. Every index must be a valid
        // position in languages; for example, indexes 0 and 2 over {"en","de","fr"} give "en,fr".
        activity.langIds = MainActivity.removeDuplicates(activity.langIds);
        StringBuilder sbLangs = new StringBuilder();
        for (int i = 0; i < activity.langIds.size(); i++) {
            sbLangs.append(languages[activity.langIds.get(i)]);
            if (i != activity.langIds.size() - 1) {
                sbLangs.append(",");
            }
        }

        String strLangs = sbLangs.toString();
        boolean checked = remember.isChecked();
        activity.prefsEditor.putBoolean("lang_remember", checked).apply();
        activity.prefsEditor.putString("select_langs", strLangs).apply();
        activity.saveBooleans(activity.langChecked, "sort_lang");
        activity.adapter.clearFaces();
        // The new string is passed directly instead of MainActivity.langFilter, together with the
        // current query and tag filter.
        activity.loadFaces(0, strLangs, MainActivity.query, MainActivity.tagFilter, true);
    }

    public LanguageSelectionListener(MainActivity mainActivity, String[] languages, SwitchMaterial remember) {
        this.activity = mainActivity;
        this.languages = languages;
        this.remember = remember;
    }
}
