/*
 * Holds the outcome of one image operation: the item position, whether it succeeded, whether it
 * was a deletion and, optionally, an image order, all read through plain getters.
 */
package unnamed;

public class ImageOpResult {
    /**
     * Set only by the four-argument constructor; the three-argument one leaves it at 0.
     */
    public int imageOrder;
    public int position;
    public boolean success;
    public boolean delete;
    public ImageOpResult(int position, boolean success, boolean delete) {
        this.position = position;
        this.success = success;
        this.delete = delete;
    }

    public int getImageOrder() {
        return imageOrder;
    }

    public int getPosition() {
        return position;
    }

    public boolean isDelete() {
        return delete;
    }

    public boolean isSuccess() {
        return success;
    }
    public ImageOpResult(int position, boolean success, boolean delete, int imageOrder) {
        this.position = position;
        this.success = success;
        this.delete = delete;
        this.imageOrder = imageOrder;
    }
}
