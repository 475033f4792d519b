package unnamed;

import androidx.annotation.NonNull;

import org.w3c.dom.Node;

/**
 * The Wrapper element of a VAST Ad: it points at another VAST document through its VASTAdTagURI.
 */
public class sm2 extends VastAdTagUri {
    public sm2(@NonNull Node wrapperNode) {
        super(wrapperNode);
    }
}
