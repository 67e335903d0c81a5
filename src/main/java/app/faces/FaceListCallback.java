package app.faces;

import dev.markgroup.hband6.Face;

import java.util.List;

import w7.z_2;

public class FaceListCallback implements w7.d_2<List<Face>> {

    public final FaceListFragment fragment;

    public FaceListCallback(FaceListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(w7.b_2<List<Face>> call, z_2<List<Face>> response) {
        // From here fragment.faces holds the response body, not the adapter's list. Results are
        // copied into adapter.faces, and an empty or null body changes nothing.
        fragment.faces = response.b;
        if (fragment.faces != null && !fragment.faces.isEmpty()) {
            // recyclerView更新
            fragment.adapter.faces.addAll(fragment.faces);
            fragment.adapter.a.b();
        }
    }

    /**
     * Any failure reissues the same category request with a fresh callback.
     */
    @Override
    public void b(w7.b_2<List<Face>> call, Throwable t) {
        // リトライ
        fragment.faceService.getTopFaces(fragment.category).f(new FaceListCallback(fragment));
    }
}
