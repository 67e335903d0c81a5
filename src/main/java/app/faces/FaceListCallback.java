/*
 * Handles the Retrofit result for a fragment's face list. A non-empty body is appended to the
 * adapter's list and the grid is refreshed. On failure, the same category request is sent again
 * with a new callback.
 */
package app.faces;

import dev.markgroup.hband6.Face;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FaceListCallback implements Callback<List<Face>> {

    public final FaceListFragment fragment;

    public FaceListCallback(FaceListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<List<Face>> call, Response<List<Face>> response) {
        fragment.faces = response.body();
        // A null or empty body leaves the grid as it was.
        if (fragment.faces != null && !fragment.faces.isEmpty()) {
            // recyclerView更新
            fragment.adapter.faces.addAll(fragment.faces);
            fragment.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(Call<List<Face>> call, Throwable t) {
        // リトライ
        fragment.faceService.getTopFaces(fragment.category).enqueue(new FaceListCallback(fragment));
    }
}
