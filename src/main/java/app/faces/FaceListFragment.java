/*
 * Shows one category of faces in a three-column grid. onCreateView creates an empty list shared
 * with a new FaceAdapter, sets up the RecyclerView, builds the Retrofit client and enqueues the
 * request for the category. FaceListCallback later fills the shared list and reuses faceService
 * and category to retry.
 */
package app.faces;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DefaultItemAnimator;

import app.listeners.FaceApi;

import decoration.GridSpacingDecoration;

import dev.markgroup.hband6.Face;
import dev.markgroup.hband6.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class FaceListFragment extends Fragment {

    /**
     * These are public so FaceListCallback can reach them. faces is replaced by the response body
     * on each reply, while adapter.faces stays the list created in onCreateView.
     */
    public FaceAdapter adapter;
    public List<Face> faces;
    public FaceApi faceService;
    public final String category;

    public FaceListFragment(String category) {
        this.category = category;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_top, container, false);

        faces = new ArrayList<>();
        adapter = new FaceAdapter(getContext(), faces);

        RecyclerView recyclerView = view.findViewById(R.id.recycler_view_top);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // The column count of 3 matches the layout manager's span count, so the spacing lines up
        // with the columns.
        recyclerView.addItemDecoration(new GridSpacingDecoration(3, getResources().getDimensionPixelSize(R.dimen.grid_spacing), true));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        recyclerView.setAdapter(adapter);

        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(FaceApi.baseUrl());
        builder.addConverterFactory(GsonConverterFactory.create());
        faceService = builder.build().create(FaceApi.class);
        faceService.getTopFaces(category).enqueue(new FaceListCallback(this));

        return view;
    }
}
