/*
 * Immutable description of one queued dialog: its priority, the BaseDialogFragment to show,
 * whether the next dialog follows automatically, whether it may show, and a name. The constructor
 * is private, so Builder.build() is the only way to make one.
 */
package unnamed;

import com.common.architecture.base.BaseDialogFragment;

/**
 * A dialog waiting in the window queue: higher priority shows first.
 */
public class PriorityWindowConfig {

    public final int priority;
    public final BaseDialogFragment window;
    public final boolean autoShowNext;
    public final boolean canShow;
    public final String windowName;

    /**
     * Copies every value out of the builder, so changing the builder later leaves this config as
     * it is.
     */
    private PriorityWindowConfig(Builder builder) {
        priority = builder.priority;
        window = builder.window;
        autoShowNext = builder.autoShowNext;
        canShow = builder.canShow;
        windowName = builder.windowName;
    }

    public static class Builder {
        private int priority;
        private BaseDialogFragment window;
        private boolean autoShowNext;
        /**
         * Defaults to true, so a config may show unless setCanShow(false) is called. The other
         * fields default to 0, null and false.
         */
        private boolean canShow = true;
        private String windowName;

        public Builder priority(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder window(BaseDialogFragment window) {
            this.window = window;
            return this;
        }

        /**
         * Whether the next waiting dialog shows as soon as this one closes.
         */
        public Builder setAutoShowNext(boolean autoShowNext) {
            this.autoShowNext = autoShowNext;
            return this;
        }

        public Builder setCanShow(boolean canShow) {
            this.canShow = canShow;
            return this;
        }

        public Builder setWindowName(String windowName) {
            this.windowName = windowName;
            return this;
        }

        /**
         * Copies the builder's current values, so one builder can be changed and built again
         * without affecting configs already built.
         */
        public PriorityWindowConfig build() {
            return new PriorityWindowConfig(this);
        }
    }
}
