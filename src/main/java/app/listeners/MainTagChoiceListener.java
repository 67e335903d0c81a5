/*
 * Keeps activity.langIds in step with the checked items of a multi-choice dialog by storing each
 * item's index. The list is changed in place, and nothing else happens.
 */
package app.listeners;

import android.content.DialogInterface;

import dev.markgroup.hband6.MainActivity;

import java.util.ArrayList;
import java.util.Collections;

public final class MainTagChoiceListener implements DialogInterface.OnMultiChoiceClickListener {

    public final MainActivity activity;

    public MainTagChoiceListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i, boolean z) {
        ArrayList<Integer> arrayList = activity.langIds;
        // Boxing makes removeAll match by value rather than treat i as a list position. The
        // singleton removeAll drops every copy of the index.
        Integer num = i;
        if (z) {
            arrayList.add(num);
        } else {
            arrayList.removeAll(Collections.singletonList(num));
        }
    }
}
