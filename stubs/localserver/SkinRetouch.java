// The local server's beauty task (retouching-skin; no retouching model is here): the picture's skin-toned pixels
// (YCbCr: Cb 77..127, Cr 133..173, as the face cutout takes skin) are replaced by the mean of the skin-toned pixels
// around them (5x5), which smooths the skin and leaves the rest of the picture as it was; a picture without a
// skin-toned pixel is refused with -14 (no face found).
package localserver;

import java.awt.image.BufferedImage;

final class SkinRetouch {
    private static final int RADIUS = 2;

    private SkinRetouch() {
    }

    // A picture without one skin-toned pixel has no face to retouch.
    static boolean hasSkin(BufferedImage src) {
        for (int c : src.getRGB(0, 0, src.getWidth(), src.getHeight(), null, 0, src.getWidth())) {
            if (isSkin(c)) return true;
        }
        return false;
    }

    private static boolean isSkin(int c) {
        int r = (c >> 16) & 255, g = (c >> 8) & 255, b = c & 255;
        double cb = 128 - 0.168736 * r - 0.331264 * g + 0.5 * b, cr = 128 + 0.5 * r - 0.418688 * g - 0.081312 * b;
        return cb >= 77 && cb <= 127 && cr >= 133 && cr <= 173;
    }

    static BufferedImage smooth(BufferedImage src) {
        int w = src.getWidth(), h = src.getHeight();
        int[] px = src.getRGB(0, 0, w, h, null, 0, w);
        boolean[] skin = new boolean[w * h];
        for (int i = 0; i < px.length; i++) {
            skin[i] = isSkin(px[i]);
        }
        int[] out = px.clone();
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (!skin[y * w + x]) continue;
                int n = 0, r = 0, g = 0, b = 0;
                for (int dy = -RADIUS; dy <= RADIUS; dy++) {
                    for (int dx = -RADIUS; dx <= RADIUS; dx++) {
                        int xx = x + dx, yy = y + dy;
                        if (xx < 0 || yy < 0 || xx >= w || yy >= h || !skin[yy * w + xx]) continue;
                        int c = px[yy * w + xx];
                        r += (c >> 16) & 255; g += (c >> 8) & 255; b += c & 255;
                        n++;
                    }
                }
                out[y * w + x] = (px[y * w + x] & 0xFF000000) | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
        BufferedImage made = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        made.setRGB(0, 0, w, h, out, 0, w);
        return made;
    }
}
