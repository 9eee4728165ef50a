/*
 * Computes scale matrices from the ratio of a source size to a target size, for cropping, fitting
 * or reversing, around one of nine pivot points on the source. The matrix methods read both fields
 * as Dimensions, while a() reads them as a u3_2 and a String, so one instance serves only one of
 * these two uses. All matrix methods go through pivotMatrix, which turns the pivot into
 * coordinates and calls createScaleMatrix.
 */
package app.matrix;

import android.graphics.Matrix;

import com.google.android.gms.internal.measurement.g0_2;
import com.google.android.gms.internal.measurement.q_2;
import com.google.android.gms.internal.measurement.u3_2;

public final class ScaleMatrixBuilder implements g0_2 {
    // Hold two Dimensions for the matrix methods, or a u3_2 and its String key for a().
    public Object sourceSize;
    public Object targetSize;

    @Override
    public final u3_2 a(q_2 destination) {
        u3_2 result = (u3_2) this.sourceSize;
        u3_2 copy = result.c();
        copy.f((String) this.targetSize, destination);
        return copy;
    }

    public static Matrix createScaleMatrix(float scaleX, float scaleY, float pivotX, float pivotY) {
        Matrix matrix = new Matrix();
        matrix.setScale(scaleX, scaleY, pivotX, pivotY);
        return matrix;
    }

    public Matrix cropMatrix(PivotPoint pivot) {
        // With a source of 200x100 and a target of 100x100, scaleX is 2 and scaleY is 1. The
        // maximum, 2, gives factors 1 and 2, so the x axis stays the same and the y axis is
        // doubled.
        float scaleX = (float) ((Dimensions) this.sourceSize).width / ((Dimensions) this.targetSize).width;
        float scaleY = (float) ((Dimensions) this.sourceSize).height / ((Dimensions) this.targetSize).height;
        float maxScale = Math.max(scaleX, scaleY);
        return pivotMatrix(maxScale / scaleX, maxScale / scaleY, pivot);
    }

    public Matrix fitMatrix(PivotPoint pivot) {
        float scaleX = (float) ((Dimensions) this.sourceSize).width / ((Dimensions) this.targetSize).width;
        float scaleY = (float) ((Dimensions) this.sourceSize).height / ((Dimensions) this.targetSize).height;
        // In the same example the minimum, 1, gives factors 0.5 and 1, so the x axis, which has
        // the larger ratio, shrinks and the y axis stays the same.
        float minScale = Math.min(scaleX, scaleY);
        return pivotMatrix(minScale / scaleX, minScale / scaleY, pivot);
    }

    public Matrix pivotMatrix(float scaleX, float scaleY, PivotPoint pivot) {
        int height = ((Dimensions) this.sourceSize).height;
        int width = ((Dimensions) this.sourceSize).width;
        // Ordinals 0 to 2 pivot at x 0, 3 to 5 at half the source width and 6 to 8 at the full
        // width. Within each group y is 0, half the source height or the full height.
        switch (pivot.ordinal()) {
            case 0:
                return createScaleMatrix(scaleX, scaleY, 0.0f, 0.0f);
            case 1:
                return createScaleMatrix(scaleX, scaleY, 0.0f, height / 2.0f);
            case 2:
                return createScaleMatrix(scaleX, scaleY, 0.0f, height);
            case 3:
                return createScaleMatrix(scaleX, scaleY, width / 2.0f, 0.0f);
            case 4:
                return createScaleMatrix(scaleX, scaleY, width / 2.0f, height / 2.0f);
            case 5:
                return createScaleMatrix(scaleX, scaleY, width / 2.0f, height);
            case 6:
                return createScaleMatrix(scaleX, scaleY, width, 0.0f);
            case 7:
                return createScaleMatrix(scaleX, scaleY, width, height / 2.0f);
            case 8:
                return createScaleMatrix(scaleX, scaleY, width, height);
            default:
                throw new IllegalArgumentException("Illegal PivotPoint");
        }
    }

    public Matrix reverseMatrix(PivotPoint pivot) {
        // Uses target over source directly, with no max or min, so a 100x100 target from a 200x100
        // source gives factors 0.5 and 1.
        float scaleX = (float) ((Dimensions) this.targetSize).width / ((Dimensions) this.sourceSize).width;
        float scaleY = (float) ((Dimensions) this.targetSize).height / ((Dimensions) this.sourceSize).height;
        return pivotMatrix(scaleX, scaleY, pivot);
    }
}
