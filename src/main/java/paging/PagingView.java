package paging;

/**
 * A list that loads its data page by page: it knows whether more pages exist and whether one is
 * loading.
 */
public interface PagingView {
    boolean getHasMoreItems();

    void setHasMoreItems(boolean hasMoreItems);

    boolean getIsLoading();

    void setIsLoading(boolean isLoading);
}
