// Stand-in for the SVGAPlayer animation data (com.opensource.svgaplayer), which no registry serves.
// It keeps the raw .svga bytes; nothing is decoded or drawn.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    final byte[] data;

    SVGAVideoEntity(byte[] data) {
        this.data = data;
    }
}
