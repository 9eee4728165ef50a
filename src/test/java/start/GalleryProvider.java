package start;

import static android.os.Environment.DIRECTORY_PICTURES;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import java.io.File;
import java.io.FileNotFoundException;

/**
 * The device's gallery (MediaStore, authority "media") on this host, which has no media provider: one table of
 * pictures and videos with the columns the app reads, each row a file under the external storage at its relative
 * path. A Uri ending in an id names that row; any other names the whole table. The thumbnails table is empty.
 */
public class GalleryProvider extends ContentProvider {
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _display_name TEXT, bucket_display_name TEXT,"
                + " relative_path TEXT, mime_type TEXT, _data TEXT, date_added INTEGER, date_modified INTEGER,"
                + " duration INTEGER)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // no thumbnails are made here: their table is empty, and a thumbnail is made from the picture itself
        if (uri.getPathSegments().contains("thumbnails")) return new MatrixCursor(projection);
        return db.query("files", projection, where(uri, selection), args(uri, args), null, null, sortOrder);
    }

    /** Makes the row and the empty file it names, in DIRECTORY_PICTURES unless the values give a relative path. */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String path = values.containsKey("relative_path") ? values.getAsString("relative_path") : DIRECTORY_PICTURES;
        File dir = new File(Environment.getExternalStorageDirectory(), path);
        File file = new File(dir, values.getAsString("_display_name"));
        dir.mkdirs();
        long now = System.currentTimeMillis() / 1000;
        values.put("_data", file.getPath());
        values.put("bucket_display_name", dir.getName());
        if (!values.containsKey("date_added")) values.put("date_added", now);
        if (!values.containsKey("date_modified")) values.put("date_modified", now);
        return ContentUris.withAppendedId(uri, db.insertOrThrow("files", null, values));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return db.update("files", values, where(uri, selection), args(uri, args));
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return db.delete("files", where(uri, selection), args(uri, args));
    }

    @Override
    public String getType(Uri uri) {
        try (Cursor cursor = query(uri, new String[] {"mime_type"}, null, null, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        try (Cursor cursor = query(uri, new String[] {"_data"}, null, null, null)) {
            if (!cursor.moveToFirst()) throw new FileNotFoundException(uri.toString());
            return ParcelFileDescriptor.open(new File(cursor.getString(0)), ParcelFileDescriptor.parseMode(mode));
        }
    }

    private static boolean isRow(Uri uri) {
        return uri.getLastPathSegment() != null && uri.getLastPathSegment().matches("\\d+");
    }

    private static String where(Uri uri, String selection) {
        return isRow(uri) ? DatabaseUtils.concatenateWhere(selection, "_id = ?") : selection;
    }

    private static String[] args(Uri uri, String[] args) {
        return isRow(uri) ? DatabaseUtils.appendSelectionArgs(args, new String[] {uri.getLastPathSegment()}) : args;
    }
}
