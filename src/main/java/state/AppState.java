/*
 * Holds the name of the last uploaded file.
 */
package state;

/**
 * The file name of the last upload, kept so that closing the image deletes it on the API. Its
 * URL is SearchQuery.imageUrl.
 */
public final class AppState {
    /**
     * Null until an upload has succeeded.
     */
    public static String lastUploadName;

    private AppState() {
    }
}
