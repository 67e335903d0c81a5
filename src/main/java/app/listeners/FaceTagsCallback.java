package app.listeners;

import com.google.android.material.chip.Chip;

import dev.markgroup.hband6.FaceActivity;
import dev.markgroup.hband6.R;
import dev.markgroup.hband6.Tag;
import http.HttpCall;
import http.HttpResponse;
import http.ResponseCallback;

import java.util.List;

/**
 * Adds one chip per returned tag to chipGroup without removing any chips already there.
 */
public class FaceTagsCallback implements ResponseCallback<List<Tag>> {
    public final FaceActivity activity;

    @Override
    public void onResponse(HttpCall<List<Tag>> call, HttpResponse<List<Tag>> response) {
        List<Tag> tags = response.body;
        if (tags != null && !tags.isEmpty()) {
            for (Tag tag : tags) {
                Chip chip = (Chip) activity.getLayoutInflater().inflate(R.layout.chip_view, null);
                chip.setTextAppearanceResource(R.style.Theme_GenderChip);
                chip.setText(tag.getTag());
                activity.chipGroup.addView(chip);
            }
        }
    }

    public FaceTagsCallback(FaceActivity activity) {
        this.activity = activity;
    }

    /**
     * A failure leaves the chip group unchanged.
     */
    @Override
    public void onFailure(HttpCall<List<Tag>> call, Throwable t) {
    }
}
