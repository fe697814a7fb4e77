package com.obraren.vipgift.main.classify.load;

public final class ClassifyConstants {
    /** Products asked for per page of a category; a shorter page is the last one. */
    public static final int PAGE_SIZE = 4;

    private ClassifyConstants() {
    }
}
