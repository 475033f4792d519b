/*
 * Shared singleton that assigns colours from a fixed palette and maps a text colour to a
 * background drawable. Call initialize before each list so every colour is free again, then
 * setSelectedColor, which writes colours into the interests in place.
 */
package unnamed;

import android.text.TextUtils;

import com.renvoria.live.R;
import com.renvoria.live.data.source.http.response.UserInfoEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Colours of the interest tags: an interest without a colour of its own gets the next palette
 * colour not yet used by the list. Backgrounds are drawables: the "add" colour has the pink rounded
 * one, every other colour the grey rounded one. The "add" tag has fixed colours.
 */
public class InterestColorManager {
    public static final String addColor = "#FF4D8F";
    public static final int addBgColor = R.drawable.shape_agent_recommond_pink_radius_bg;
    public static final List<String> PALETTE = Arrays.asList(
            "#FF4D8F", "#FF8A3D", "#FFC233", "#3DCC7A", "#33B5FF", "#7A5CFF", "#E05CFF");

    public static final InterestColorManager instance = new InterestColorManager();

    /**
     * Colours still free for this list, in palette order. It is shared across callers of the
     * singleton.
     */
    public final List<String> available = new ArrayList<>();

    public static InterestColorManager getInstance() {
        return instance;
    }

    public void initialize() {
        available.clear();
        available.addAll(PALETTE);
    }

    public void setSelectedColor(List<UserInfoEntity.Interest> interests) {
        if (interests == null) {
            return;
        }
        for (UserInfoEntity.Interest interest : interests) {
            if (!TextUtils.isEmpty(interest.getColor())) {
                // Upper-casing matches the palette's spelling, so "#ff4d8f" also frees nothing
                // twice.
                available.remove(interest.getColor().toUpperCase());
            }
        }
        for (UserInfoEntity.Interest interest : interests) {
            if (TextUtils.isEmpty(interest.getColor())) {
                // When the palette runs out, or initialize was never called, the palette is
                // refilled and colours repeat from the start.
                if (available.isEmpty()) {
                    available.addAll(PALETTE);
                }
                // Example: with "#FF4D8F" already taken, the first interest without a colour gets
                // "#FF8A3D".
                interest.setColor(available.remove(0));
            }
        }
    }

    /**
     * The background drawable for a "#RRGGBB" text colour.
     */
    public int getBgColor(String color) {
        // An empty colour also gets the pink background. The comparison ignores case.
        if (TextUtils.isEmpty(color) || addColor.equalsIgnoreCase(color)) {
            return addBgColor;
        }
        return R.drawable.shape_agent_recommend_gray_radius_bg;
    }
}
