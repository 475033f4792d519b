/*
 * Defines the callback an emoji panel calls with a tapped key's position, its emoji wrapped in
 * Emojicon, and a type code compared against TYPE_DELETE.
 */
package unnamed;

/**
 * Told when a key of the emoji panel is tapped: its position, the emoji, and the key type (34 is
 * the delete key).
 */
public interface EmojiPanelCallback {
    int TYPE_DELETE = 34;

    void onEmojiClick(int position, Emojicon emojicon, int type);

    /**
     * One emoji of the panel.
     */
    class Emojicon {
        public final String emoji;

        public Emojicon(String emoji) {
            this.emoji = emoji;
        }

        public String getEmoji() {
            return emoji;
        }
    }
}
