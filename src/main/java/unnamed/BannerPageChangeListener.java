/*
 * Forwards page selection from a banner to its activity; only selecting page 0 triggers anything,
 * and the scroll callbacks do nothing.
 */
package unnamed;

import com.renvoria.live.module.member.MemberActivity;
import com.youth.banner.listener.OnPageChangeListener;

/**
 * Each time the VIP banner comes back round to its first page, the page is held there a while
 * before auto-looping resumes.
 */
public class BannerPageChangeListener implements OnPageChangeListener {
    public final MemberActivity activity;

    public BannerPageChangeListener(MemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Only position 0 matters; selecting any other page has no effect.
        if (position == 0) {
            activity.postFirstBanner();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
