/*
 * Keeps process-wide call display state in one synchronized singleton. It holds four counters that
 * opening and closing screens raise and lower, a passive flag, and two lists of screen class
 * names. Each has or is query only asks whether its counter is above zero or its list is
 * non-empty.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Counts the screens that change how an incoming call is shown: pages above which a call only
 * floats, dialogs, IM pages, running video chats, and screens that turn real or simulated calls
 * off (kept as a stack of their class names).
 */
public class FloatMediaCallManager {
    private static final FloatMediaCallManager INSTANCE = new FloatMediaCallManager();

    /**
     * Each counter pairs with a decrease that stops at zero, so an extra decrease cannot leave it
     * negative and hide a later increase.
     */
    private int highPriorityPages;
    private int dialogPages;
    private int imHighPriorityPages;
    private int videoChats;
    private boolean floatMediaCallPassive;
    /**
     * Names may repeat, so a screen added twice must be removed twice before calls count as
     * enabled again. The end of the list is the most recently added screen.
     */
    private final List<String> mediaCallDisableScenes = new ArrayList<>();
    private final List<String> simulationCallDisableScenes = new ArrayList<>();

    public static FloatMediaCallManager getInstance() {
        return INSTANCE;
    }

    public synchronized void increase() {
        highPriorityPages++;
    }

    public synchronized void decrease() {
        if (highPriorityPages > 0) {
            highPriorityPages--;
        }
    }

    public synchronized boolean hasHighPriorityPage() {
        return highPriorityPages > 0;
    }

    public synchronized void increaseDialog() {
        dialogPages++;
    }

    public synchronized void decreaseDialog() {
        if (dialogPages > 0) {
            dialogPages--;
        }
    }

    public synchronized boolean hasDialogPriorityPage() {
        return dialogPages > 0;
    }

    public synchronized void imIncrease() {
        imHighPriorityPages++;
    }

    public synchronized void imDecrease() {
        if (imHighPriorityPages > 0) {
            imHighPriorityPages--;
        }
    }

    public synchronized boolean hasIMHighPriorityPage() {
        return imHighPriorityPages > 0;
    }

    public synchronized void onVideoChatStart() {
        videoChats++;
    }

    public synchronized void onVideoChatEnd() {
        if (videoChats > 0) {
            videoChats--;
        }
    }

    public synchronized boolean isInVideoChatScene() {
        return videoChats > 0;
    }

    public synchronized void increaseMediaCallDisableScene(Class<?> scene) {
        mediaCallDisableScenes.add(scene.getName());
    }

    public synchronized void decreaseMediaCallDisableScene(Class<?> scene) {
        // List.remove drops only the first matching name and does nothing if the name is absent.
        // For example, A, B, A with A removed leaves B, A, so the top scene is still A.
        mediaCallDisableScenes.remove(scene.getName());
    }

    public synchronized boolean isMediaCallDisable() {
        return !mediaCallDisableScenes.isEmpty();
    }

    /** Class name of the latest screen that turned calls off, null when none did. */
    public synchronized String getMediaCallDisableTopScene() {
        return mediaCallDisableScenes.isEmpty() ? null : mediaCallDisableScenes.get(mediaCallDisableScenes.size() - 1);
    }

    public synchronized void increaseSimulationCallDisableScene(Class<?> scene) {
        simulationCallDisableScenes.add(scene.getName());
    }

    public synchronized void decreaseSimulationCallDisableScene(Class<?> scene) {
        simulationCallDisableScenes.remove(scene.getName());
    }

    public synchronized boolean isSimulationCallDisable() {
        return !simulationCallDisableScenes.isEmpty();
    }

    public synchronized boolean isFloatMediaCallPassive() {
        return floatMediaCallPassive;
    }

    /**
     * The flag is only stored here; nothing in this class reads it except the getter.
     */
    public synchronized void setFloatMediaCallPassive(boolean passive) {
        floatMediaCallPassive = passive;
    }
}
