/*
 * Holds one DOM node of a parsed VAST document in a final non-null field that subclasses share.
 */
package unnamed;

import androidx.annotation.NonNull;

import org.w3c.dom.Node;

/**
 * Base of the VAST XML element wrappers: holds the element.
 */
public class VastXmlNode {
    @NonNull
    public final Node node;

    public VastXmlNode(@NonNull Node node) {
        this.node = node;
    }
}
