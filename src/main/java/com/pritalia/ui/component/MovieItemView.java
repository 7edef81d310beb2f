/*
 * Plain TextView row: bind ignores position and index, and shows empty text when the row holds no
 * movie.
 */
package com.pritalia.ui.component;

import android.content.Context;
import android.widget.TextView;

import com.pritalia.datas.bean.Movie;
import com.pritalia.ui.bean.MovieRowBean;

/**
 * A movie row: shows the movie's title.
 */
public class MovieItemView extends TextView {

    public MovieItemView(Context context) {
        super(context);
    }

    public void bind(MovieRowBean bean, int position, int index) {
        Movie movie = bean.getMovie();
        setText(movie == null ? null : movie.getTitle());
    }
}
