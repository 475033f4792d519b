/*
 * Wraps the DOM node of a VAST InLine element; VastXmlNode keeps the node.
 */
package unnamed;

import androidx.annotation.NonNull;

import org.w3c.dom.Node;

/**
 * The InLine element of a VAST Ad.
 */
public class VastInLine extends VastXmlNode {
    public VastInLine(@NonNull Node inLineNode) {
        super(inLineNode);
    }
}
