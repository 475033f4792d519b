package unnamed;

/**
 * Outcome of an upload or a deletion of one profile photo slot.
 */
public class UploadResult {

    public final int position;
    public final boolean success;
    public final boolean delete;
    public final int imageOrder;

    public UploadResult(int position, boolean success, boolean delete) {
        this(position, success, delete, 0);
    }

    public UploadResult(int position, boolean success, boolean delete, int imageOrder) {
        this.position = position;
        this.success = success;
        this.delete = delete;
        this.imageOrder = imageOrder;
    }

    public int getPosition() {
        return position;
    }

    public boolean isDelete() {
        return delete;
    }

    public int getImageOrder() {
        return imageOrder;
    }
}
