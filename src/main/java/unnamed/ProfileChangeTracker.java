/*
 * Subclasses implement onProfileChanged. onCurrentProfileChanged forwards the old and new profile
 * to it unchanged, in that order.
 */
package unnamed;

import com.facebook.Profile;
import com.facebook.ProfileTracker;

/**
 * Facebook profile tracker whose change callback is onProfileChanged(old, new); it tracks from
 * construction until stopTracking().
 */
public abstract class ProfileChangeTracker extends ProfileTracker {

    public abstract void onProfileChanged(Profile oldProfile, Profile newProfile);

    @Override
    protected void onCurrentProfileChanged(Profile oldProfile, Profile newProfile) {
        onProfileChanged(oldProfile, newProfile);
    }
}
