package unnamed;

/**
 * A page of a paged container; the container passes its selection changes on to every page it holds.
 */
public interface PageProvider extends PageSelectObserver {
}
