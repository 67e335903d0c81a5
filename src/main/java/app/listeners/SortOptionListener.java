/*
 * Radio-group handler for the sort dialog. It maps the checked button to a sort string, clears and
 * reloads the face list with that string, saves the checked button id to preferences and closes
 * the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import dev.markgroup.hband6.MainActivity;
import dev.markgroup.hband6.R;

public final class SortOptionListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * sortValue and radioId are parallel arrays, where entry i of one matches entry i of the
     * other, so they must change together; for example, sort_size_asc at index 3 gives "size,asc".
     */
    public static final String[] sortValue = new String[]{"date", "date,asc", "size", "size,asc", "count"};
    public static final int[] radioId = new int[]{R.id.sort_date_desc, R.id.sort_date_asc, R.id.sort_size_desc, R.id.sort_size_asc, R.id.sort_count_desc};
    public final MainActivity activity;
    public final Dialog dialog;

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // An id missing from radioId leaves sortQuery null, and that null is passed on to
        // loadFaces unchanged.
        String sortQuery = null;
        int i = 0;
        while (i < radioId.length) {
            if (radioId[i] == checkedId) {
                sortQuery = sortValue[i];
            }
            ++i;
        }
        activity.showLoadingDialog();
        ((RadioButton) dialog.findViewById(checkedId)).setChecked(true);
        activity.adapter.clearFaces();
        activity.loadFaces(0, MainActivity.langFilter, sortQuery, MainActivity.tagFilter, true);
        // The raw view id is saved, not the sort string, so reading it back later depends on these
        // same resource ids.
        activity.prefsEditor.putInt("sort", checkedId).apply();
        dialog.dismiss();
    }

    public SortOptionListener(MainActivity mainActivity, Dialog dialog) {
        this.activity = mainActivity;
        this.dialog = dialog;
    }
}
