/*
 * RecyclerView adapter that shows Face items as cards, filling each card's title, language and
 * thumbnail and wiring its tap and favorite-button listeners. Thumbnails load through Glide from a
 * fixed image base plus the item's image path. Binding also checks the favorites database: for an
 * item already stored there, it shows the filled icon and rewrites the stored row with the current
 * values, so favorites follow the latest list data. clearFaces empties the shared list in place,
 * and the listeners that call it then reload faces.
 */
package app.listeners;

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

import favorites.FavoritesDbHelper;

import java.util.List;

public class FaceAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * The constructor stores the caller's list reference as given, so clearFaces also empties the
     * caller's list.
     */
    public final List<Face> faces;

    public FaceAdapter(Context context, List<Face> faces) {
        this.context = context;
        this.faces = faces;
    }

    /**
     * Returning true tells RecyclerView to recycle the holder even if its view still has transient
     * state, such as a running animation.
     */
    @Override
    public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
        return true;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Stops any animation left on the card before the holder is reused.
        holder.itemView.clearAnimation();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FaceViewHolder itemViewHolder = (FaceViewHolder) holder;
        Face item = faces.get(position);

        int id = item.getId();
        String name = item.getName();
        int count = item.getCount();
        String lang = item.getLang();
        String sizeCat = item.getSize();
        String filename = item.getFilename();
        String imageURL = item.getImagePath();
        String hash = item.getHash();

        itemViewHolder.titleView.setText(name);

        itemViewHolder.langView.setText(lang);

        // override(194, 368) decodes the image at that pixel size before centerCrop fills the
        // view; DiskCacheStrategy.ALL caches both the source and the resized copy.
        Glide.with(context)
                .load("http://faces.example/images/" + imageURL)
                .apply(new RequestOptions().override(194, 368))
                .placeholder(R.drawable.load_thumbnail)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .into(itemViewHolder.thumbnailView);


        FavoritesDbHelper favoritesDbHelper = new FavoritesDbHelper(context);
        // Only stored favorites get the filled icon and an updated row; other cards keep the icon
        // the view already shows.
        if(favoritesDbHelper.isFavorite(id)) {
            itemViewHolder.favoriteButton.setImageResource(R.drawable.ic_baseline_favorite_24);
            favoritesDbHelper.updateFavorite(id, name, count, lang, sizeCat, filename, imageURL, hash);
        }

        // Both listeners capture this item's values at bind time, so a later tap acts on them and
        // does not read the list again.
        itemViewHolder.cardView.setOnClickListener(new OpenFaceListener(this, id, name, count, lang, sizeCat, filename, imageURL, hash));
        itemViewHolder.favoriteButton.setOnClickListener(new FavoriteClickListener(this, favoritesDbHelper, id, itemViewHolder, name, count, lang, sizeCat, filename, imageURL, hash));
        // RecyclerView will not reuse this holder for another position while the flag is false.
        itemViewHolder.setIsRecyclable(false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.face_card, parent, false);
        FaceViewHolder viewHolder = new FaceViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public long getItemId(int position) {
        // With NO_ID and no stable ids, items are tracked only by position.
        return RecyclerView.NO_ID;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return faces != null ? faces.size() : 0;
    }

    public void clearFaces() {
        // A null or already empty list is left untouched.
        if (faces != null && !faces.isEmpty()) {
            faces.clear();
        }
    }

    /**
     * Looks up the card's child views once when it is inflated, so binding does not search the
     * view tree again.
     */
    public static class FaceViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final ImageView thumbnailView;
        public final CardView cardView;
        public final TextView langView;
        public final ImageView favoriteButton;

        public FaceViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.title);
            thumbnailView = view.findViewById(R.id.thumbnail);
            cardView = view.findViewById(R.id.card_view);
            langView = view.findViewById(R.id.card_lang);
            favoriteButton = view.findViewById(R.id.favorite_button);
        }
    }
}
