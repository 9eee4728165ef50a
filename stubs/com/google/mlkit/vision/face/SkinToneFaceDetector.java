// Stand-in for ML Kit's bundled face detector (face-detection is not served, and its detector is native code that does
// not load on a desktop JVM). No face model is here: a face is a 4-connected region of skin-toned pixels (YCbCr:
// Cb 77..127, Cr 133..173, as the local server's face cutout takes skin) that covers at least a hundredth of the
// picture, so a picture with no such region has no face.
package com.google.mlkit.vision.face;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.util.ArrayList;
import java.util.List;

public class SkinToneFaceDetector implements FaceDetector {

    @Override
    public Task<List<Face>> process(InputImage image) {
        Bitmap bitmap = image.getBitmapInternal();
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        boolean[] skin = new boolean[w * h];
        for (int i = 0; i < px.length; i++) {
            int r = (px[i] >> 16) & 255, g = (px[i] >> 8) & 255, b = px[i] & 255;
            double cb = 128 - 0.168736 * r - 0.331264 * g + 0.5 * b;
            double cr = 128 + 0.5 * r - 0.418688 * g - 0.081312 * b;
            skin[i] = cb >= 77 && cb <= 127 && cr >= 133 && cr <= 173;
        }
        List<Face> faces = new ArrayList<>();
        int[] stack = new int[w * h];
        for (int start = 0; start < skin.length; start++) {
            if (!skin[start]) continue;
            // Each region is taken off the mask as it is counted.
            int size = 0, top = 0;
            skin[start] = false;
            stack[top++] = start;
            while (top > 0) {
                int p = stack[--top], x = p % w;
                size++;
                int[] next = {x > 0 ? p - 1 : -1, x < w - 1 ? p + 1 : -1, p - w, p + w < skin.length ? p + w : -1};
                for (int q : next) {
                    if (q >= 0 && skin[q]) {
                        skin[q] = false;
                        stack[top++] = q;
                    }
                }
            }
            if (size * 100L >= (long) w * h) {
                faces.add(new Face());
            }
        }
        return Tasks.forResult(faces);
    }
}
