package com.obraren.vipgift.main.search.data;

/**
 * A search keyword.
 */
public class KeyBean {
    private String keyWord;

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }
}
