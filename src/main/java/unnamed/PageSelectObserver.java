/*
 * Single-callback interface that receives a dispatch index and the newly selected position.
 */
package unnamed;

/**
 * Told when the selected page of a paged container changes.
 */
public interface PageSelectObserver {
    void onPageSelectChanged(int dispatchIndex, int position);
}
