/*
 * Plays an SVGA animation from an app asset in the given image view. It opens the asset stream and
 * hands it to the SVGA parser. On completion, it wraps the parsed entity in a drawable, sets that
 * drawable on the view and starts the animation.
 */
package unnamed;

import android.content.res.AssetManager;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.io.IOException;
import java.io.InputStream;

import org.jetbrains.annotations.NotNull;

/**
 * ClassName: SvgaLoader
 */
public class SvgaLoader {

    public static void setSVGAResources(String svgaPath, final SVGAImageView imageView) {
        final AssetManager am = AppContextHolder.getInstance().getContext().getAssets();
        try {
            // If the asset cannot be opened, the IOException is printed and the view is left
            // unchanged.
            final InputStream inputStream = am.open(svgaPath);
            final SVGAParser svgaParser = new SVGAParser(AppContextHolder.getInstance().getContext());
            svgaParser.parse(inputStream, "", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NotNull SVGAVideoEntity svgaVideoEntity) {
                    SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                    imageView.setImageDrawable(drawable);
                    imageView.startAnimation();
                }

                @Override
                public void onError() {

                }
            }, true);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
