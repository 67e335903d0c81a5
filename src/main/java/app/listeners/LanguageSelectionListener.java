package app.listeners;

import android.content.DialogInterface;

import com.google.android.material.switchmaterial.SwitchMaterial;

import dev.markgroup.hband6.MainActivity;

public final class LanguageSelectionListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final String[] languages;
    public final SwitchMaterial checkBox;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MainActivity mainActivity = this.activity;
        String[] langVar = this.languages;
        SwitchMaterial switchMaterial = this.checkBox;

        mainActivity.showLoadingDialog();

        mainActivity.langIds = MainActivity.removeDuplicates(mainActivity.langIds);
        StringBuilder sbLangs = new StringBuilder();
        for (int i = 0; i < mainActivity.langIds.size(); i++) {
            sbLangs.append(langVar[mainActivity.langIds.get(i)]);
            if (i != mainActivity.langIds.size() - 1) {
                sbLangs.append(",");
            }
        }

        String strLangs = sbLangs.toString();
        boolean checked = switchMaterial.isChecked();
        mainActivity.prefsEditor.putBoolean("lang_remember", checked).apply();
        mainActivity.prefsEditor.putString("select_langs", strLangs).apply();
        mainActivity.saveBooleans(mainActivity.langChecked, "sort_lang");
        mainActivity.adapter.clearFaces();
        mainActivity.loadFaces(0, strLangs, MainActivity.query, MainActivity.tagFilter, true);
    }

    public LanguageSelectionListener(MainActivity mainActivity, String[] languages, SwitchMaterial checkBox) {
        this.activity = mainActivity;
        this.languages = languages;
        this.checkBox = checkBox;
    }
}
