package app.listeners;

import android.app.Dialog;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import dev.markgroup.hband6.MainActivity;
import dev.markgroup.hband6.R;

import java.util.Objects;

public final class SortOptionListener implements RadioGroup.OnCheckedChangeListener {
    public final MainActivity activity;
    public final Dialog dialog;

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        MainActivity mainActivity = this.activity;
        Dialog dialog = this.dialog;
        Objects.requireNonNull(mainActivity);
        String[] sortValue = new String[]{"date", "date,asc", "size", "size,asc", "count"};
        int[] radioId = new int[]{R.id.sort_date_desc, R.id.sort_date_asc, R.id.sort_size_desc, R.id.sort_size_asc, R.id.sort_count_desc};
        String sortQuery = null;
        int i = 0;
        while (i < 5) {
            if (radioId[i] == checkedId) {
                sortQuery = sortValue[i];
            }
            ++i;
        }
        mainActivity.showLoadingDialog();
        ((RadioButton) dialog.findViewById(checkedId)).setChecked(true);
        mainActivity.adapter.clearFaces();
        mainActivity.loadFaces(0, MainActivity.langFilter, sortQuery, MainActivity.tagFilter, true);
        mainActivity.prefsEditor.putInt("sort", checkedId).apply();
        dialog.dismiss();
    }

    public SortOptionListener(MainActivity mainActivity, Dialog dialog) {
        this.activity = mainActivity;
        this.dialog = dialog;
    }
}
