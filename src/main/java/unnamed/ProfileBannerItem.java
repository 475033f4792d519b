/*
 * Builds the profile screen's membership banner pages from MemberData, turning each entry's string
 * resources into text once, with the given Context.
 */
package unnamed;

import android.content.Context;

import com.renvoria.live.module.member.MemberData;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the membership banner on the profile screen: a membership benefit's title, text and
 * icon.
 */
public class ProfileBannerItem {

    public final String title;
    public final String subtitle;
    /**
     * Resource id kept as given, unlike title and subtitle, which are already resolved to text.
     */
    public final int iconRes;

    public ProfileBannerItem(String title, String subtitle, int iconRes) {
        this.title = title;
        this.subtitle = subtitle;
        this.iconRes = iconRes;
    }

    /**
     * One page per membership benefit, in the member screen's order.
     */
    public static List<ProfileBannerItem> getBannerData(Context context) {
        List<ProfileBannerItem> items = new ArrayList<>();
        for (MemberData data : MemberData.getMemberDataList()) {
            // Strings are resolved with the caller's Context, so they follow its configuration at
            // the time of the call. An empty MemberData list gives an empty banner.
            items.add(new ProfileBannerItem(context.getString(data.getTitleRes()),
                    context.getString(data.getDescriptionRes()), data.getIconRes()));
        }
        return items;
    }
}
