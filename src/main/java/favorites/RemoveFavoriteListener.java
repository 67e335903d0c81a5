/*
 * Click handler for a card's heart: it sets the outline drawable on the button, deletes the
 * favorite row by id, removes the item from the adapter's list and notifies RecyclerView.
 */
package favorites;

import android.view.View;

import dev.markgroup.hband6.R;

public final class RemoveFavoriteListener implements View.OnClickListener {
    public final int id;
    public final FaceAdapter adapter;
    public final FaceAdapter.FaceViewHolder holder;
    public final FavoritesDbHelper dbHelper;
    public final int position;

    public RemoveFavoriteListener(FaceAdapter faceAdapter, FaceAdapter.FaceViewHolder faceViewHolder, FavoritesDbHelper favoritesDbHelper, int id, int position) {
        this.adapter = faceAdapter;
        this.holder = faceViewHolder;
        this.dbHelper = favoritesDbHelper;
        this.id = id;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        holder.favoriteButton.setBackgroundResource(R.drawable.ic_baseline_favorite_border_24);
        dbHelper.removeFavorite(id);
        // Because position is an int, List.remove(int) is called, so the item is removed by index
        // and not by value.
        adapter.faces.remove(position);
        // report the removed item and rebind the items after it
        adapter.notifyItemRangeRemoved(position, 1);
        adapter.notifyItemRangeChanged(position, adapter.faces.size(), null);
    }
}
