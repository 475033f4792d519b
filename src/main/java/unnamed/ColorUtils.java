/*
 * Color helpers that interpolate linearly between two packed ARGB colors and build random
 * "#RRGGBB" hex strings, singly or as a list.
 */
package unnamed;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ColorUtils {
    /**
     * 根据fraction值来计算当前的颜色。
     */
    public static int getColor(int startValue, int endValue, float fraction) {
        int startA = Color.alpha(startValue);
        int startR = Color.red(startValue);
        int startG = Color.green(startValue);
        int startB = Color.blue(startValue);

        int endA = Color.alpha(endValue);
        int endR = Color.red(endValue);
        int endG = Color.green(endValue);
        int endB = Color.blue(endValue);

        // Each channel is start + fraction × (end − start), rounded by adding 0.5 before the int
        // cast; for example, red going from 0 to 255 at fraction 0.5 gives 127.5 + 0.5 = 128. The
        // fraction is not clamped.
        int currentA = (int) (startA + fraction * (endA - startA) + 0.5);
        int currentR = (int) (startR + fraction * (endR - startR) + 0.5);
        int currentG = (int) (startG + fraction * (endG - startG) + 0.5);
        int currentB = (int) (startB + fraction * (endB - startB) + 0.5);

        return Color.argb(currentA, currentR, currentG, currentB);
    }

    /**
     * 获取随机生成颜色
     */
    public static String getRandColor() {
        Random random = new Random();
        String R, G, B;
        R = Integer.toHexString(random.nextInt(256)).toUpperCase();
        G = Integer.toHexString(random.nextInt(256)).toUpperCase();
        B = Integer.toHexString(random.nextInt(256)).toUpperCase();

        // toHexString drops leading zeros, so values under 16 get one padded back: 10 becomes "A"
        // and then "0A". This keeps the result at seven characters.
        R = R.length() == 1 ? "0" + R : R;
        G = G.length() == 1 ? "0" + G : G;
        B = B.length() == 1 ? "0" + B : B;
        return "#" + R + G + B;
    }


    /**
     * 随机获取颜色数组
     */
    public static List<String> getColors(int count) {
        List<String> colors = new ArrayList<>();
        // A count of zero or less returns an empty list.
        for (int i = 0; i < count; i++) {
            colors.add(getRandColor());
        }
        return colors;
    }

}
