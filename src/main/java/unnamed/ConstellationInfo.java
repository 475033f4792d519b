/*
 * An immutable pair that ConstellationUtils builds; an icon of 0 means no drawable resource was
 * found.
 */
package unnamed;

/**
 * A zodiac sign as shown on a profile: its name and its icon (0 when there is none).
 */
public class ConstellationInfo {
    public final String name;
    public final int icon;

    public ConstellationInfo(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }
}
