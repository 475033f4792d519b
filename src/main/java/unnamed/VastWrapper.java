/*
 * Wraps a VAST Wrapper element's DOM node, adding nothing to the VastAdTagUri it extends.
 */
package unnamed;

import androidx.annotation.NonNull;

import org.w3c.dom.Node;

/**
 * The Wrapper element of a VAST Ad: it points at another VAST document through its VASTAdTagURI.
 */
public class VastWrapper extends VastAdTagUri {
    public VastWrapper(@NonNull Node wrapperNode) {
        super(wrapperNode);
    }
}
