/*
 * A titled movie, Serializable so it can be put into a fragment's arguments Bundle.
 */
package com.pritalia.datas.bean;

import java.io.Serializable;

public class Movie implements Serializable {

    private String title;

    public String getTitle() {
        return title;
    }
}
