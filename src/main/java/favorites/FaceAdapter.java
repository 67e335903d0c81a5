/*
 * Binds a list of Face records to face_card views in a RecyclerView, with each thumbnail loaded
 * through Glide from a fixed CDN base URL plus the face's image path. While binding, it asks the
 * favorites database whether the face is stored and switches the heart icon to filled if so. It
 * then attaches OpenFaceListener to the card, which starts FaceActivity with the face's fields,
 * and RemoveFavoriteListener to the heart. The adapter keeps the list it is given by reference,
 * and RemoveFavoriteListener removes items from that same list.
 */
package favorites;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import dev.markgroup.hband6.Face;
import dev.markgroup.hband6.R;

import java.util.List;

public class FaceAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List<Face> faces;

    public static class FaceViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final ImageView thumbnail;
        public final CardView cardView;
        public final TextView lang;
        public final ImageView favoriteButton;

        public FaceViewHolder(View view) {
            super(view);
            this.title = view.findViewById(R.id.title);
            this.thumbnail = view.findViewById(R.id.thumbnail);
            this.cardView = view.findViewById(R.id.card_view);
            this.lang = view.findViewById(R.id.card_lang);
            this.favoriteButton = view.findViewById(R.id.favorite_button);
        }
    }

    public FaceAdapter(Context context, List<Face> list) {
        this.context = context;
        this.faces = list;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so the view shows empty instead of throwing.
        return faces != null ? faces.size() : 0;
    }

    @Override
    public long getItemId(int i) {
        // Returning NO_ID means items have no stable ids, so RecyclerView cannot match them by id
        // across data changes.
        return RecyclerView.NO_ID;
    }

    @Override
    public int getItemViewType(int i) {
        // There is only one view type, so every holder is a FaceViewHolder and the cast in
        // onBindViewHolder holds.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(this.context);
        // The parent is passed so the card's layout params resolve, and attachToRoot is false
        // because RecyclerView attaches the view itself.
        return new FaceViewHolder(inflater.inflate(R.layout.face_card, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        FaceViewHolder faceViewHolder = (FaceViewHolder) viewHolder;
        Face face = this.faces.get(i);
        int id = face.getId();
        String name = face.getName();
        int count = face.getCount();
        String lang = face.getLang();
        String size = face.getSize();
        String filename = face.getFilename();
        String imagePath = face.getImagePath();
        faceViewHolder.title.setText(name);
        faceViewHolder.lang.setText(lang);
        // The image is decoded at a 194 by 368 override size, and DiskCacheStrategy.ALL keeps both
        // the source and the transformed image on disk.
        Glide.with(this.context).load("http://cdn.watchfaces.example/images/" + imagePath)
                .apply(new RequestOptions().override(194, 368)).placeholder(R.drawable.load_thumbnail).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop()
                .into(faceViewHolder.thumbnail);
        // A new helper is built on every bind, so each bind runs its own isFavorite query against
        // the faces database.
        FavoritesDbHelper favoritesDbHelper = new FavoritesDbHelper(this.context);
        if (favoritesDbHelper.isFavorite(id)) {
            faceViewHolder.favoriteButton.setImageResource(R.drawable.ic_baseline_favorite_24);
        }
        faceViewHolder.cardView.setOnClickListener(new OpenFaceListener(this, id, name, count, lang, size, filename, imagePath, face.getHash()));
        // The position captured here is the index RemoveFavoriteListener later removes from the
        // shared list.
        faceViewHolder.favoriteButton.setOnClickListener(new RemoveFavoriteListener(this, faceViewHolder, favoritesDbHelper, id, i));
    }

    @Override
    public boolean onFailedToRecycleView(RecyclerView.ViewHolder viewHolder) {
        // Returning true tells RecyclerView to recycle the view even though it still has transient
        // state.
        return true;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        // Any running animation is cleared so it does not carry over when the view is reused for
        // another face.
        viewHolder.itemView.clearAnimation();
    }
}
