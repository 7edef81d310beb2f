/*
 * A RecyclerView adapter for a cinema's movie list, built from header rows and movie rows.
 * Position 0 is always a header, and any other row is a header when its MovieRowBean type equals
 * ITEM_HEADER. Every header shows the same selected cinema. A tap on a movie row opens
 * MovieDetailFragment through the owning activity. setData replaces the list and cinema without
 * notifying the adapter, so callers must trigger a refresh.
 */
package com.pritalia.ui.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritalia.R;
import com.pritalia.datas.bean.Movie;
import com.pritalia.datas.bean.Store;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.bean.MovieRowBean;
import com.pritalia.ui.component.MovieItemView;
import com.pritalia.ui.fragment.cinemas.MovieDetailFragment;
import com.pritalia.ui.fragment.common.URContainerFragment;
import com.pritalia.ui.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MovieAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * ITEM_HEADER is compared against MovieRowBean.getType(), while ITEM_MOVIE_HEADER and
     * ITEM_MOVIE are the view types returned by getItemViewType. A row of type 0 therefore becomes
     * view type 2.
     */
    private static final int ITEM_HEADER = 0;
    private static final int ITEM_MOVIE = 1;
    private static final int ITEM_MOVIE_HEADER = 2;

    private ContainerActivity mActivity;
    private List<Object> mData = new ArrayList<>();
    Store selectedCinema;

    public MovieAdapter(ContainerActivity ctx) {
        mActivity = ctx;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header rows are inflated from a layout and wrapped in HeaderViewHolder.
        if (viewType == ITEM_MOVIE_HEADER) {
            // The layout is inflated without a parent, so its root layout params are dropped and
            // are set explicitly on the next line.
            View headerLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.film_header, null);
            headerLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new HeaderViewHolder(headerLayout);
        } else {
            // Movie rows are built in code rather than inflated, and take the same full-width,
            // wrap-content params.
            MovieItemView itemLayout = new MovieItemView(parent.getContext());
            itemLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new MyMovieViewHolder(itemLayout);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        // Header rows show the selected cinema; movie rows show their movie.
        if (type == ITEM_MOVIE_HEADER) {
            ((HeaderViewHolder) holder).bind(selectedCinema);
        }
        // Any other view type binds nothing.
        if (type == ITEM_MOVIE) {
            ((MyMovieViewHolder) holder).bind((MovieRowBean) mData.get(position), position);
        }
    }


    @Override
    public int getItemViewType(int position) {
        // Element 0 is never cast, so it can be any object; it always renders as the cinema
        // header.
        if (position == 0) {
            return ITEM_MOVIE_HEADER;
        }

        // Every element after index 0 must be a MovieRowBean, or this cast throws
        // ClassCastException.
        MovieRowBean row = (MovieRowBean) mData.get(position);
        if (row.getType() == ITEM_HEADER) {
            return ITEM_MOVIE_HEADER;
        }

        return ITEM_MOVIE;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setData(Store selectedCinema, List<Object> data) {
        // The caller's list is kept by reference, and nothing notifies the RecyclerView of the
        // change.
        mData = data;
        this.selectedCinema = selectedCinema;
    }


    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        View myView;
        TextView cinemaLocation;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            this.myView = itemView;
            cinemaLocation = itemView.findViewById(com.pritalia.carresenart.R.id.zoneTextView);
        }

        /**
         * A null cinema hides the whole header. An empty area level hides only the location text.
         * A reused header shows again once it is bound with a cinema.
         */
        public void bind(Store cinema) {
            if (cinema == null) {
                myView.setVisibility(View.GONE);
            } else {
                myView.setVisibility(View.VISIBLE);
                if (StringUtils.isNotEmpty(cinema.getAreaLevel())) {
                    cinemaLocation.setVisibility(View.VISIBLE);
                    cinemaLocation.setText(cinema.getAreaLevel());
                } else {
                    cinemaLocation.setVisibility(View.GONE);
                }
            }
        }
    }

    public class MyMovieViewHolder extends RecyclerView.ViewHolder {

        MovieItemView mView;

        private MyMovieViewHolder(View itemView) {
            super(itemView);
            // onCreateViewHolder always passes a MovieItemView; mView stays null for any other
            // view, and the background is set only when the activity and its resources are
            // available.
            if (itemView instanceof MovieItemView) {
                mView = (MovieItemView) itemView;
                if (mActivity != null && mActivity.getResources() != null) {
                    int color = mActivity.getResources().getColor(R.color.LIGHT_GREY);
                    mView.setBackgroundColor(color);
                }
            }
        }

        public void bind(MovieRowBean bean, int position) {
            mView.bind(bean, position, position);
            // The listener is set again on every bind, so a recycled row opens the movie of its
            // current bean. Rows without a movie ignore taps.
            mView.setOnClickListener(v -> {
                Movie movie = bean.getMovie();
                if (movie != null) {
                    URContainerFragment fragment = new MovieDetailFragment();
                    Bundle arguments = new Bundle();
                    // The movie is passed as a Serializable under the key "MOVIE_KEY" in the
                    // fragment arguments.
                    arguments.putSerializable("MOVIE_KEY", movie);
                    fragment.setArguments(arguments);
                    mActivity.changeMainFragment(fragment, true, true);
                }
            });
        }
    }

}
