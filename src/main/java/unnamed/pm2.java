package unnamed;

import androidx.annotation.NonNull;

import org.w3c.dom.Node;

/**
 * The InLine element of a VAST Ad.
 */
public class pm2 extends VastXmlNode {
    public pm2(@NonNull Node inLineNode) {
        super(inLineNode);
    }
}
