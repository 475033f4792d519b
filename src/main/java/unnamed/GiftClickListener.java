package unnamed;

import com.renvoria.live.data.source.http.response.CommodityResponse;

/**
 *  礼物 item 点击的事件
 */
public interface GiftClickListener {
    /**
     * 点击了某个礼物
     *
     * @param position 点击的位置
     * @param data     数据
     * @param cnt 要购买的数量
     */
    void onClickGiftItem(int position, CommodityResponse.Data data, int cnt);
}
