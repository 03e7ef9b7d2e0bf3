package e8;

/**
 * One app of the more-apps list.
 */
public class AppItem {
    public String title;
    public String category;
    /**
     * Passed by AppListAdapter to the shared image loader for the row's image.
     */
    public String imageUrl;
    public String playUrl;
}
