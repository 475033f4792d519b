package unnamed;

/**
 * Told when the gift panel switches page: true for the gift list, false for the shop.
 */
public interface GiftPanelChangeListener {
    void onChange(boolean giftShowing);
}
