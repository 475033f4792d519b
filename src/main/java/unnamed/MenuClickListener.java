/*
 * Seven no-argument callbacks, one per menu item: picture, emoji, camera, voice call, video call,
 * gift and GIF.
 */
package unnamed;

/**
 * ClassName: MenuClickListener
 */
//底部菜单栏Item事件监听器
public interface MenuClickListener {
    void onClickMenuPicture();

    void onClickMenuEmoji();

    void onClickMenuCamera();

    void onClickMenuVoiceCall();

    void onClickMenuVideoCall();

    void onClickMenuGift();

    void onClickMenuGif();
}
