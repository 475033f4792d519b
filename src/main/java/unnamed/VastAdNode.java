/*
 * Wraps one Ad element of a VAST document, exposing its sequence attribute and its InLine or
 * Wrapper child as typed objects; each getter returns null when that attribute or child is
 * missing.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mopub.common.Preconditions;
import com.mopub.mobileads.util.XmlUtils;

import org.w3c.dom.Node;

public class VastAdNode {
    @NonNull
    public final Node node;

    public VastAdNode(@NonNull Node adNode) {
        // A null node is rejected at construction.
        Preconditions.checkNotNull(adNode);
        this.node = adNode;
    }

    @Nullable
    public String getSequence() {
        return XmlUtils.getAttributeValue(node, "sequence");
    }

    @Nullable
    public VastInLine getInLine() {
        // Only the first InLine child is used, wrapped anew on every call.
        Node inLineNode = XmlUtils.getFirstMatchingChildNode(node,
                "InLine");

        if (inLineNode == null) {
            return null;
        } else {
            return new VastInLine(inLineNode);
        }
    }

    @Nullable
    public VastWrapper getWrapper() {
        Node wrapperNode = XmlUtils.getFirstMatchingChildNode(node,
                "Wrapper");

        if (wrapperNode == null) {
            return null;
        } else {
            return new VastWrapper(wrapperNode);
        }
    }


}
