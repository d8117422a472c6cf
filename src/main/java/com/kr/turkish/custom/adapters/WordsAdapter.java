/*
 * Binds a word list to item_word rows and lets each row's star toggle the favourite flag. A tap
 * flips the flag on the bean, writes it through SQLite, then either drops the row in mode "2" or
 * redraws it in place. The list is the object the caller passed in, not a copy, so a removal also
 * shows in the caller's list.
 */
package com.kr.turkish.custom.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.kr.turkish.R;
import com.kr.turkish.custom.SQLite;
import com.kr.turkish.custom.beans.WordsBean;

import java.util.ArrayList;

/**
 * Shows each word with its meaning and a star that marks or unmarks it as a favourite. In mode "2"
 * (favourites) an unmarked word leaves the list.
 */
public class WordsAdapter extends RecyclerView.Adapter<WordsAdapter.Holder> {

    private ArrayList<WordsBean> list;
    private Context context;
    /**
     * Compared with "2" in the star handler; any other value keeps unmarked rows in the list.
     */
    private String mode;

    public WordsAdapter(ArrayList<WordsBean> list, Context context, String mode) {
        this.list = list;
        this.context = context;
        this.mode = mode;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_word, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        WordsBean bean = list.get(position);
        holder.word.setText(bean.getWord());
        holder.meaning.setText(bean.getMeaning());
        // The icon is read from the bean on each bind, so notifyItemChanged after a toggle is
        // enough to redraw the star.
        holder.fav.setImageResource(bean.isFav() ? android.R.drawable.star_on : android.R.drawable.star_off);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView word;
        private TextView meaning;
        private ImageView fav;

        Holder(View v) {
            super(v);
            word = v.findViewById(R.id.itemTvWord);
            meaning = v.findViewById(R.id.itemTvMeaning);
            fav = v.findViewById(R.id.itemImgFav);
            fav.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Read at click time rather than stored at bind time, because earlier removals shift
            // the positions of later rows.
            int position = getAdapterPosition();
            WordsBean bean = list.get(position);
            bean.setFav(!bean.isFav());
            SQLite sq = new SQLite(context);
            sq.openDataBase();
            sq.setFav(bean.getId(), bean.isFav());
            sq.close();
            // The list shrinks before notifyItemRemoved, so the item count and the RecyclerView
            // agree when it animates the removal.
            if (mode.equals("2") && !bean.isFav()) {
                list.remove(position);
                notifyItemRemoved(position);
            } else {
                notifyItemChanged(position);
            }
        }
    }
}
