package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mopub.common.Preconditions;
import com.mopub.mobileads.util.XmlUtils;

import org.w3c.dom.Node;

/**
 * Wraps a VAST XML node that holds a {@code <VASTAdTagURI>} child node.
 */
public class VastAdTagUri extends VastXmlNode {
    public VastAdTagUri(@NonNull final Node node) {
        super(node);
        Preconditions.checkNotNull(node);
    }

    /**
     * Gets the corresponding text value of the {@code <VASTAdTagURI>} node.
     */
    @Nullable
    public String getAdTagUri() {
        // Returns null when the node has no VASTAdTagURI child, as the @Nullable annotation
        // allows.
        return XmlUtils.getNodeValue(XmlUtils.getFirstMatchingChildNode(node, "VASTAdTagURI"));
    }
}
