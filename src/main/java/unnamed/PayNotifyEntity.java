/*
 * Plain data holder: two public fields and no logic.
 */
package unnamed;

/**
 * A payment result pushed by the IM server (JSON): the order and its result code.
 */
public class PayNotifyEntity {
    public String orderId;
    public int resultCode;
}
