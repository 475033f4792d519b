package unnamed;

/**
 * @brief 滚轮项接口，提供显示文本
 */
public interface WheelTextItem {
    /**
     * Returns the text shown for this item in a wheel picker.
     */
    String getWheelText();
}
