/*
 * Comparator for File objects that compares by name only, passing the two names to b_2.a with the
 * second name first.
 */
package app.file;

import java.io.File;
import java.util.Comparator;

/**
 * 文件名比较器
 */
public final class FileNameComparator<T> implements Comparator {

    @Override
    public final int compare(Object file1, Object file2) {
        // Arguments that are not File objects throw ClassCastException.
        String name1 = ((File) file1).getName();
        String name2 = ((File) file2).getName();
        return com.google.android.gms.internal.mlkit_vision_face_bundled.b_2.a(name2, name1);
    }
}
