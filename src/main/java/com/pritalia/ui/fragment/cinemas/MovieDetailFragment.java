/*
 * Builds its view in code as a single TextView holding the title of the movie read from its
 * arguments.
 */
package com.pritalia.ui.fragment.cinemas;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritalia.datas.bean.Movie;
import com.pritalia.ui.fragment.common.URContainerFragment;

/**
 * Shows the movie passed under "MOVIE_KEY".
 */
public class MovieDetailFragment extends URContainerFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Requires arguments holding a Movie under MOVIE_KEY; the cast and the getTitle call
        // assume both are present.
        Movie movie = (Movie) getArguments().getSerializable("MOVIE_KEY");
        TextView titleView = new TextView(getActivity());
        titleView.setText(movie.getTitle());
        return titleView;
    }
}
