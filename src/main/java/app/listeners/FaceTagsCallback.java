package app.listeners;

import com.google.android.material.chip.Chip;

import dev.markgroup.hband6.FaceActivity;
import dev.markgroup.hband6.R;
import dev.markgroup.hband6.Tag;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

/**
 * Retrofit callback that adds one styled Chip per returned tag to the activity's chipGroup. A null
 * or empty body, or a failure, leaves the group unchanged.
 */
public class FaceTagsCallback implements Callback<List<Tag>> {
    public final FaceActivity activity;

    @Override
    public void onResponse(Call<List<Tag>> call, Response<List<Tag>> response) {
        List<Tag> tags = response.body();
        if (tags != null && !tags.isEmpty()) {
            for (Tag tag : tags) {
                // With a null parent the layout root's XML layout params are ignored, and addView
                // gives the chip default ones.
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

    @Override
    public void onFailure(Call<List<Tag>> call, Throwable t) {
    }
}
