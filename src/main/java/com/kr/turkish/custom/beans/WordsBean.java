/*
 * Holds one row of the words table as SQLite reads it; only the favourite flag can change, flipped
 * by WordsAdapter and then stored through SQLite.setFav.
 */
package com.kr.turkish.custom.beans;

public class WordsBean {

    private String id;
    private String word;
    private String meaning;
    private boolean fav;

    public WordsBean(String id, String word, String meaning, boolean fav) {
        this.id = id;
        this.word = word;
        this.meaning = meaning;
        this.fav = fav;
    }

    public String getId() {
        return id;
    }

    public String getWord() {
        return word;
    }

    public String getMeaning() {
        return meaning;
    }

    public boolean isFav() {
        return fav;
    }

    public void setFav(boolean fav) {
        this.fav = fav;
    }
}
