package com.pritalia.ui.bean;

import com.pritalia.datas.bean.Movie;

/**
 * A row of the movie list: type 0 is a header, any other type a movie.
 */
public class MovieRowBean {

    private final int type;
    /**
     * May be null; such a row shows no title and ignores clicks.
     */
    private final Movie movie;

    public MovieRowBean(int type, Movie movie) {
        this.type = type;
        this.movie = movie;
    }

    public int getType() {
        return type;
    }

    public Movie getMovie() {
        return movie;
    }
}
