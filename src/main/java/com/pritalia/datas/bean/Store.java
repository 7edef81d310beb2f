/*
 * Holds a cinema's area level, which the movie list header shows as its location.
 */
package com.pritalia.datas.bean;

/**
 * A cinema.
 */
public class Store {

    private String areaLevel;

    public String getAreaLevel() {
        return areaLevel;
    }
}
