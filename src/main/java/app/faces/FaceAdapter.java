/*
 * Binds a list of faces to grid cards for a RecyclerView. Each card shows the title, the language
 * and a thumbnail loaded by Glide, and its heart icon reflects the favorites database. Binding
 * attaches two listeners: one opens the detail screen and one toggles the favorite. Both are built
 * from values read at bind time. The list passed in is held by reference, so the grid fills when
 * the callback adds items to that list and calls notifyDataSetChanged.
 */
package app.faces;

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
    public final List<Face> faces;

    /**
     * Holds the card's child views, looked up once for each inflated face_card layout.
     */
    public static class FaceViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final ImageView thumbnail;
        public final CardView card;
        public final TextView lang;
        public final ImageView favoriteButton;

        public FaceViewHolder(View view) {
            super(view);

            title = view.findViewById(R.id.title);
            thumbnail = view.findViewById(R.id.thumbnail);
            card = view.findViewById(R.id.card_view);
            lang = view.findViewById(R.id.card_lang);
            favoriteButton = view.findViewById(R.id.favorite_button);
        }
    }

    public FaceAdapter(Context context, List<Face> faces) {
        this.context = context;
        this.faces = faces;
    }

    @Override
    public int getItemViewType(int position) {
        // There is a single view type, so every holder is a FaceViewHolder and the cast in
        // onBindViewHolder holds.
        return 0;
    }

    @Override
    public long getItemId(int pos) {
        return RecyclerView.NO_ID;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.face_card, parent, false);
        return new FaceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        FaceViewHolder h = (FaceViewHolder) holder;
        // The position must lie within faces, whose size getItemCount() reports.
        Face face = faces.get(position);

        int id = face.getId();
        String title = face.getName();
        int count = face.getCount();
        String lang = face.getLang();
        String size = face.getSize();
        String filename = face.getFilename();
        String imagePath = face.getImagePath();
        String hash = face.getHash();

        h.title.setText(title);
        h.lang.setText(lang);
        // The thumbnail URL is a fixed base plus the face's image path. The image is resized to a
        // fixed size, center-cropped and cached on disk in both original and transformed form,
        // with a placeholder shown until it loads.
        Glide.with(context)
                .load("https://faces.example/images/" + imagePath)
                .apply(new RequestOptions().override(194, 368))
                .placeholder(R.drawable.load_thumbnail)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .into(h.thumbnail);
        FavoritesDbHelper db = new FavoritesDbHelper(context);

        // A face already saved gets the filled heart, and its stored entry is passed the freshly
        // loaded fields.
        if (db.isFavorite(id)) {
            // ボタンのアイコン更新
            h.favoriteButton.setImageResource(R.drawable.ic_baseline_favorite_24);
            db.updateFavorite(id, title, count, lang, size, filename, imagePath, hash);
        }

        h.card.setOnClickListener(new FaceLaunchClickListener(this, id, title, count, lang, size, filename, imagePath, hash)); // 詳細画面への遷移

        h.favoriteButton.setOnClickListener(new FavoriteClickListener(this, db, id, h, title, count, lang, size, filename, imagePath, hash)); // お気に入りの追加・除去

        h.setIsRecyclable(false);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        holder.itemView.clearAnimation();
    }

    @Override
    public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
        return true;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound.
        return faces != null ? faces.size() : 0;
    }
}
