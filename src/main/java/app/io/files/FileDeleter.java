package app.io.files;

import app.core.AppUtils;

import iteration.ComputingIterator;

import java.io.File;

public final class FileDeleter extends AppUtils {
    /** Deletes a file or directory and all contents recursively. */
    public static void deleteRecursively(File file) {
        TraversalOrder order = TraversalOrder.BOTTOM_UP;
        FileTreeWalker filesystemWalker = new FileTreeWalker(file);
        ComputingIterator itr = filesystemWalker.new WalkIterator();
        boolean allDeleted = true;
        while (itr.hasNext()) {
            File start = (File) itr.next();
            // File.delete returns false for a non-empty directory or a missing file. The exists
            // check tells these apart.
            boolean success = start.delete();
            // A file that is already gone counts as deleted
            allDeleted = (success || !start.exists()) && allDeleted;
        }
    }
}
