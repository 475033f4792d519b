/*
 * Binds a HeartMatchEntity into the card's layout and toggles the card's visibility. The card
 * starts hidden and shows on showMatched. hide and reset cancel the animation and hide it again.
 * The action string is plain shared state that the click handler sets and the fragment can read or
 * overwrite.
 */
package unnamed;

import android.view.View;

import com.renvoria.live.data.source.http.response.HeartMatchEntity;
import com.renvoria.live.databinding.LayoutHeartMatchSuccessBinding;
import com.renvoria.live.module.match.heart.HeartConnectFragment;

/**
 * The "matched" card of the heartbeat page: shows the matched user over the page, remembers the
 * user's last action on it for the match report, and opens the chat from its action button.
 */
public class HeartMatchedView {
    public final HeartConnectFragment fragment;
    public final LayoutHeartMatchSuccessBinding binding;
    /**
     * Null until an action is recorded. It is only ever replaced, never cleared automatically when
     * the card hides.
     */
    public String action;

    public HeartMatchedView(HeartConnectFragment fragment, LayoutHeartMatchSuccessBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
        binding.actionText.setOnClickListener(new ClickListenerWrapper(v -> {
            // The action is recorded before sayHello runs, so anything the fragment reads during
            // that call already sees "say_hello".
            setAction("say_hello");
            fragment.sayHello();
        }));
        // Hidden from construction, so isShowing is false until the first showMatched.
        binding.getRoot().setVisibility(View.GONE);
    }

    /**
     * Shows the matched user; the celebration animation plays only for a mutual match.
     */
    public void showMatched(HeartMatchEntity entity, int initialLike, boolean success) {
        binding.nameText.setText(entity.getName());
        binding.ageText.setText(AgeUtils.getAge(entity.getBirthday()));
        ImageLoader.with(binding.partnerAvatar).load(CountryUtils.getMediumAvatar(entity.getAvatar()))
                .into(binding.partnerAvatar);
        com.renvoria.live.data.source.http.response.UserInfoEntity me =
                com.renvoria.live.data.source.local.LocalDataSourceImpl.getInstance().getUserInfo();
        // Without stored user info, the own-avatar view keeps whatever image it last had.
        if (me != null) {
            ImageLoader.with(binding.avatarImage).load(CountryUtils.getMediumAvatar(me.getAvatar()))
                    .into(binding.avatarImage);
        }
        // Example: initialLike 0 hides the badge, and initialLike 1 shows it.
        binding.badgeImage.setVisibility(initialLike > 0 ? View.VISIBLE : View.GONE);
        binding.getRoot().setVisibility(View.VISIBLE);
        if (success) {
            binding.lottieView.playAnimation();
        }
    }

    public boolean isShowing() {
        return binding.getRoot().getVisibility() == View.VISIBLE;
    }

    public void hide() {
        // The animation is cancelled as well as hidden, so a celebration never keeps running
        // behind a gone view.
        binding.lottieView.cancelAnimation();
        binding.getRoot().setVisibility(View.GONE);
    }

    /**
     * Back to the matching state: the card is hidden.
     */
    public void reset() {
        hide();
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }

    /**
     * Behaves exactly like setAction: the given value, null included, replaces the stored action.
     */
    public void clearAction(String action) {
        this.action = action;
    }
}
