package app.faces;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.n;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.l_2;

import app.listeners.FaceApi;

import decoration.GridSpacingDecoration;

import dev.markgroup.hband6.Face;
import dev.markgroup.hband6.R;

import java.util.ArrayList;
import java.util.List;

import w7.a0_2;

public class FaceListFragment extends n {

    public FaceAdapter adapter;
    public List<Face> faces;
    public FaceApi faceService;
    public final String category;

    public FaceListFragment(String category) {
        this.category = category;
    }

    @Override
    public View J(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_top, container, false);

        // This is the same list the adapter holds, until the first response reassigns faces.
        faces = new ArrayList<>();
        adapter = new FaceAdapter(k(), faces);

        RecyclerView recyclerView = view.findViewById(R.id.recycler_view_top);
        // The span count 3 must match the 3 given to the spacing decoration below.
        recyclerView.setLayoutManager(new GridLayoutManager(k(), 3));
        recyclerView.g(new GridSpacingDecoration(3, androidx.appcompat.widget.p_2.b(x()), true));
        recyclerView.setItemAnimator(new l_2());

        recyclerView.setAdapter(adapter);

        a0_2.b_2 builder = new a0_2.b_2();
        builder.a("https://faces.example/");
        x7.a_2 converterFactory = x7.a_2.c();
        builder.c.add(converterFactory);
        faceService = builder.b().b(FaceApi.class);
        // Issued on every view creation. FaceListCallback appends the results to the adapter.
        faceService.getTopFaces(category).f(new FaceListCallback(this));

        return view;
    }
}
