/*
 * Holds the current search image URL for the result pages.
 */
package search;

/**
 * The image URL that the result pages search for: the last image loaded on the home screen.
 */
public final class SearchQuery {
    /**
     * Null until the first successful image load.
     */
    public static String imageUrl;

    private SearchQuery() {
    }
}
