// Stand-in for the MoPub SDK DOM helpers (com.mopub.mobileads.util.XmlUtils) used by the VAST
// parsing code, which no registry serves.
package com.mopub.mobileads.util;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XmlUtils {

    /** First child element of node with the given name, or null. */
    public static Node getFirstMatchingChildNode(Node node, String nodeName) {
        if (node == null || nodeName == null) {
            return null;
        }
        NodeList children = node.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node child = children.item(i);
            if (nodeName.equals(child.getNodeName())) {
                return child;
            }
        }
        return null;
    }

    /** Trimmed text of the node's first child, or null. */
    public static String getNodeValue(Node node) {
        if (node == null || node.getFirstChild() == null || node.getFirstChild().getNodeValue() == null) {
            return null;
        }
        return node.getFirstChild().getNodeValue().trim();
    }

    /** Value of the named attribute, or null. */
    public static String getAttributeValue(Node node, String attributeName) {
        if (node == null || attributeName == null || node.getAttributes() == null) {
            return null;
        }
        Node attribute = node.getAttributes().getNamedItem(attributeName);
        return attribute == null ? null : attribute.getNodeValue();
    }
}
