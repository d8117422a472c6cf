package com.kr.turkish.custom.beans;

import java.io.Serializable;

/**
 * A category of words, or the favourites or a search shown as one; WordsActivity reads it from the
 * intent under Constants.CATBEAN.
 */
public class CategoriesBean implements Serializable {

    private String id = "";
    private String title = "";
    private String dataLocation = "";
    private String searchKeyword = "";
    private int searchType = 0;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDataLocation() {
        return dataLocation;
    }

    public void setDataLocation(String dataLocation) {
        this.dataLocation = dataLocation;
    }

    public String getSearchKeyword() {
        return searchKeyword;
    }

    public void setSearchKeyword(String searchKeyword) {
        this.searchKeyword = searchKeyword;
    }

    public int getSearchType() {
        return searchType;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    /**
     * The launcher's list shows the title.
     */
    @Override
    public String toString() {
        return title;
    }
}
