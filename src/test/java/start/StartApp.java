package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;
import org.robolectric.RuntimeEnvironment;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.Set;
import java.util.TreeSet;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import app.cutout4.BatchEnhanceItem;
import cutout.repository.AppStateHolder;
import localserver.LocalServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/**
 * The program's start on this host: mvn -B test -Dtest=StartApp [-Dstart.images=FILE,...] [-Dstart.activity=CLASS]
 * [-Dstart.extras=k=v,...] [-Dstart.click=step,...] [-Dstart.relaunch=false]. The given pictures are put in the
 * device's gallery, the manifest's Application is created, the MAIN/LAUNCHER activity (or start.activity) is started
 * with its intent, the activities the app starts are followed (and the one a finished activity uncovers), each step of
 * start.click is done in turn on the window on top, and then the launcher is started again as a later run would. Each
 * screen is reported (activity and visible texts) and drawn to target/start-N.png; at the end the files the run saved
 * are listed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<? extends Activity>> activities = new ArrayList<>();
    private Activity current;
    private int shots;

    /** The last toast reported, so that each is reported once. */
    private Toast toast;
    private ShadowActivity.PermissionsRequest answered;
    /** Hosts other than 127.0.0.1 that anything asked a connection for; each is sent to a closed local port instead. */
    private final Set<String> outside = Collections.synchronizedSet(new TreeSet<>());

    /**
     * The host's media player plays any video for 3 s (it reads no file; the guide pages play videos). At the end of
     * a looping one, the host restarts it, which queues the next end, and queues the next end again once the end has
     * run: the first is dropped, so that one end waits at a time, not twice as many at each turn.
     */
    public static void playVideos() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            ShadowMediaPlayer.MediaInfo clip = new ShadowMediaPlayer.MediaInfo(3000, 0);
            clip.scheduleEventAtOffset(3000, (player, shadow) -> {
                if (player.isLooping()) shadow.getHandler().removeMessages(ShadowMediaPlayer.MEDIA_EVENT);
            });
            return clip;
        });
    }

    @Test
    public void start() throws Exception {
        List<Uri> images = gallery();
        List<File> before = files();
        LocalServer.start();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                if ("127.0.0.1".equals(uri.getHost())) return List.of(Proxy.NO_PROXY);
                outside.add(uri.getHost());
                return List.of(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 9)));
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
        playVideos();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(launcher, 0);
        launcher.setComponent(new ComponentName(app, info.activityInfo.name));
        String name = System.getProperty("start.activity", "");
        Intent intent = name.isEmpty() ? launcher : new Intent().setClassName(app, name);
        for (String pair : System.getProperty("start.extras", "").split(",")) {
            if (pair.contains("=")) extra(intent, pair.split("=", 2), images);
        }
        handover(System.getProperty("start.handover", ""), images);
        open(intent);
        for (String step : System.getProperty("start.click", "").split(",")) {
            if (step.isEmpty()) continue;
            step(step);
            follow();
        }
        if (!"false".equals(System.getProperty("start.relaunch"))) open(launcher);
        saved(images.size(), before);
        System.out.println("Hosts outside 127.0.0.1 asked for (none reached): " + outside);
    }

    /**
     * Puts each picture (or video) of start.images (paths from the project root) in the gallery as a user's photos
     * are, under DCIM/Camera, the first given the newest (so the gallery shows them in the given order), and returns
     * their Uris.
     */
    private List<Uri> gallery() throws IOException {
        Robolectric.setupContentProvider(GalleryProvider.class, "media");
        List<Uri> uris = new ArrayList<>();
        for (String name : System.getProperty("start.images", "").split(",")) {
            if (name.isEmpty()) continue;
            File file = new File(name);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = new FileInputStream(file)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            // a file that is no picture goes in as a video, by its name's type, in the collection the video picker reads
            String mime = options.outMimeType != null
                    ? options.outMimeType : URLConnection.guessContentTypeFromName(name);
            ContentValues values = new ContentValues();
            values.put("_display_name", file.getName());
            values.put("mime_type", mime);
            values.put("relative_path", Environment.DIRECTORY_DCIM + "/Camera");
            values.put("date_added", System.currentTimeMillis() / 1000 - uris.size());
            Uri uri = app.getContentResolver().insert(options.outMimeType != null
                    ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            try (OutputStream out = app.getContentResolver().openOutputStream(uri)) {
                Files.copy(file.toPath(), out);
            }
            if (options.outMimeType == null) video(uri, Files.readAllBytes(file.toPath()));
            uris.add(uri);
        }
        return uris;
    }

    /**
     * What the host's media framework reads from an AVI of Motion JPEG frames (such as MakeClip's): its first frame,
     * its size and its length (the header's time per frame times its frames). Other videos have none of these.
     */
    private void video(Uri uri, byte[] video) {
        if (video.length < 52 || !new String(video, 8, 4, StandardCharsets.US_ASCII).equals("AVI ")) return;
        for (int i = 0; i + 1 < video.length; i++) {
            if (video[i] != (byte) 0xFF || video[i + 1] != (byte) 0xD8) continue;
            Bitmap frame = BitmapFactory.decodeByteArray(video, i, video.length - i);
            if (frame == null) continue;
            DataSource source = DataSource.toDataSource(app, uri);
            ByteBuffer header = ByteBuffer.wrap(video).order(ByteOrder.LITTLE_ENDIAN);
            long length = (long) header.getInt(32) * header.getInt(48) / 1000;
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION,
                    String.valueOf(length));
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH,
                    String.valueOf(frame.getWidth()));
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT,
                    String.valueOf(frame.getHeight()));
            ShadowMediaMetadataRetriever.addFrame(source, 0, frame);
            return;
        }
    }

    /**
     * An extra of start.extras: a whole number is an int, true or false a boolean, image:N the Uri of the N-th given
     * picture, images:N;M;... a list of such Uris, anything else a string.
     */
    private static void extra(Intent intent, String[] pair, List<Uri> images) {
        String key = pair[0];
        String value = pair[1];
        if (value.matches("-?\\d{1,9}")) {
            intent.putExtra(key, Integer.parseInt(value));
        } else if (value.equals("true") || value.equals("false")) {
            intent.putExtra(key, Boolean.parseBoolean(value));
        } else if (value.startsWith("image:")) {
            intent.putExtra(key, images.get(Integer.parseInt(value.substring(6)) - 1));
        } else if (value.startsWith("images:")) {
            ArrayList<Uri> uris = new ArrayList<>();
            for (String n : value.substring(7).split(";")) uris.add(images.get(Integer.parseInt(n) - 1));
            intent.putParcelableArrayListExtra(key, uris);
        } else {
            intent.putExtra(key, value);
        }
    }

    /**
     * start.handover=image:N: the N-th given picture is handed to the started screen as the screen before hands it on,
     * in the enhance screens' shared holder (AppStateHolder's enhanceItem, which AiEnhanceActivity reads).
     */
    private void handover(String value, List<Uri> images) throws IOException {
        if (!value.startsWith("image:")) return;
        Uri uri = images.get(Integer.parseInt(value.substring(6)) - 1);
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            AppStateHolder.getInstance().setEnhanceItem(
                    new BatchEnhanceItem("start", uri, 0, 0, BitmapFactory.decodeStream(in), null, false, 2));
        }
    }

    /** The files in the app's own folders (files, cache, external files) and in the shared Pictures folder. */
    private List<File> files() throws IOException {
        List<File> dirs = new ArrayList<>(List.of(app.getFilesDir(), app.getCacheDir(),
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)));
        dirs.addAll(List.of(app.getExternalFilesDirs(null)));
        List<File> files = new ArrayList<>();
        for (File dir : dirs) {
            if (dir == null || !dir.isDirectory()) continue;
            try (Stream<Path> paths = Files.walk(dir.toPath())) {
                files.addAll(paths.filter(Files::isRegularFile).map(Path::toFile).collect(Collectors.toList()));
            }
        }
        return files;
    }

    /** Lists the gallery rows the app added after the given pictures and the new files in the folders of files(). */
    private void saved(int given, List<File> before) throws IOException {
        List<File> listed = new ArrayList<>(before);
        try (Cursor cursor = app.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] {"_id", "_data"}, "_id > ?", new String[] {String.valueOf(given)}, "_id")) {
            while (cursor.moveToNext()) {
                File file = new File(cursor.getString(1));
                listed.add(file);
                System.out.println("Saved in the gallery: " + MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/"
                        + cursor.getLong(0) + " " + file + " (" + file.length() + " bytes)");
            }
        }
        for (File file : files()) {
            if (!listed.contains(file)) System.out.println("Saved: " + file + " (" + file.length() + " bytes)");
        }
    }

    private void open(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // listed also when it closes before it rests, as a screen that finds nothing to show does
        System.out.println("Started " + cls.getName());
        ActivityController<? extends Activity> covered = top();
        if (covered != null) covered.pause();
        ActivityController<? extends Activity> started = Robolectric.buildActivity(cls, intent).setup();
        activities.add(started);
        current = started.get();
        if (covered != null) covered.stop();
        if (covered != null && covered.get().isFinishing()) {
            covered.destroy();
            activities.remove(covered);
        }
        follow();
    }

    /**
     * Lets the app run (the main looper for 3 s of its time, and 2 s for the answers of the local server to come
     * back, once more when the server answered a task as in progress), allows each permission it asks for, starts
     * each activity it asks for, brings back the activity that a finished one uncovers, and reports the screen it
     * rests on.
     */
    private void follow() throws Exception {
        do {
            for (int i = 0; i < 20; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
                Thread.sleep(100);
            }
        } while (allow() || LocalServer.answeredInProgress());
        Intent next = shadowOf(app).getNextStartedActivity();
        if (next != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
            // the system's permission dialog, which allow() has answered
            next = shadowOf(app).getNextStartedActivity();
        }
        if (next != null && next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
            open(next);
            return;
        }
        if (next != null) System.out.println("Asked for an activity that is not here: " + next);
        if (current.isFinishing() && activities.size() > 1) {
            activities.remove(top().pause().stop().destroy());
            current = top().restart().resume().get();
            follow();
            return;
        }
        report();
    }

    private ActivityController<? extends Activity> top() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /** The user allows what the app asks for in the system's permission dialog. */
    private boolean allow() {
        ShadowActivity.PermissionsRequest asked = shadowOf(current).getLastRequestedPermission();
        if (asked == null || asked == answered) return false;
        answered = asked;
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        int[] granted = new int[asked.requestedPermissions.length];
        current.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        return true;
    }

    /**
     * One step of start.click: back, text:Label, text:Label#N, id, id#N (the N-th shown view with that label or id),
     * id=text, drag:id (a finger drawn across that view) or swipe:id (drawn back across it, as to a pager's next page).
     */
    private void step(String step) {
        if (step.equals("back")) {
            back();
            return;
        }
        if (step.startsWith("drag:") || step.startsWith("swipe:")) {
            String name = step.substring(step.indexOf(':') + 1);
            int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
            drag(find(step, v -> v.getId() == id, 1), step.startsWith("swipe:"));
            return;
        }
        if (step.startsWith("text:")) {
            String[] target = step.substring(5).split("#");
            tap(find(step, v -> v instanceof TextView && ((TextView) v).getText().toString().equals(target[0]),
                    target.length > 1 ? Integer.parseInt(target[1]) : 1));
            return;
        }
        String[] parts = step.split("=", 2);
        String[] target = parts[0].split("#");
        int id = app.getResources().getIdentifier(target[0], "id", app.getPackageName());
        View view = find(step, v -> v.getId() == id, target.length > 1 ? Integer.parseInt(target[1]) : 1);
        if (parts.length > 1) ((TextView) view).setText(parts[1]);
        else tap(view);
    }

    /**
     * A finger drawn across the middle of the view, from a quarter to three quarters of its width, or from three
     * quarters to a quarter when back.
     */
    private static void drag(View view, boolean back) {
        long time = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        float[] xs = {view.getWidth() / 4f, view.getWidth() / 2f, view.getWidth() * 3 / 4f};
        if (back) xs = new float[] {xs[2], xs[1], xs[0]};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            MotionEvent event = MotionEvent.obtain(time, time + i * 16L, actions[i], xs[i], y, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /** The back key: the dialog on top, or else the activity, handles it. */
    private void back() {
        List<Dialog> dialogs = dialogs();
        if (dialogs.isEmpty()) current.onBackPressed();
        else dialogs.get(dialogs.size() - 1).onBackPressed();
    }

    /**
     * A tap on the view, as a finger's on it: the view itself if it is clickable, or else the nearest clickable view
     * around it (a parent that holds it, or another child of that parent, such as the icon of a labelled item).
     */
    private static void tap(View view) {
        View around = view;
        while (around != null) {
            List<View> views = new ArrayList<>();
            shown(around, views);
            for (View clickable : views) {
                if (clickable.isClickable()) {
                    clickable.performClick();
                    return;
                }
            }
            around = around.getParent() instanceof View ? (View) around.getParent() : null;
        }
    }

    /** The n-th shown view that matches, in the topmost window that shows n of them. */
    private View find(String step, Predicate<View> match, int n) {
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            List<View> views = new ArrayList<>();
            shown(roots.get(i), views);
            views.removeIf(match.negate());
            if (views.size() >= n) return views.get(n - 1);
        }
        throw new AssertionError("no view " + step + " on " + current.getClass().getName());
    }

    private List<Dialog> dialogs() {
        List<Dialog> dialogs = new ArrayList<>(ShadowDialog.getShownDialogs());
        dialogs.removeIf(dialog -> !dialog.isShowing());
        return dialogs;
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        roots.add(current.getWindow().getDecorView());
        for (Dialog dialog : dialogs()) roots.add(dialog.getWindow().getDecorView());
        return roots;
    }

    private void report() throws Exception {
        List<String> texts = new ArrayList<>();
        Bitmap shot = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shot);
        for (View root : roots()) {
            boolean dialog = root != current.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, dialog ? View.MeasureSpec.AT_MOST : View.MeasureSpec.EXACTLY));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
            int top = dialog ? (1920 - root.getMeasuredHeight()) / 2 : 0;
            if (dialog) canvas.drawColor(0x99000000);
            canvas.save();
            canvas.translate(0, top);
            root.draw(canvas);
            canvas.restore();
            List<View> views = new ArrayList<>();
            shown(root, views);
            for (View view : views) {
                CharSequence text = view instanceof TextView ? ((TextView) view).getText() : "";
                if (text.length() > 0) texts.add(text.toString());
            }
        }
        String file = "target/start-" + (++shots) + ".png";
        try (FileOutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen " + shots + ": " + current.getClass().getName() + " texts " + texts + " -> " + file);
        // A toast shows in a window of its own, over the screen.
        Toast latest = ShadowToast.getLatestToast();
        if (latest != null && latest != toast) {
            View view = latest.getView();
            // A toast laid out in a frame shows the text of its first child.
            if (view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0) view = ((ViewGroup) view).getChildAt(0);
            CharSequence text = view instanceof TextView ? ((TextView) view).getText() : ShadowToast.getTextOfLatestToast();
            System.out.println("Toast: " + text);
        }
        toast = latest;
    }

    /** The view and the views it holds that are shown, in drawing order. */
    private static void shown(View view, List<View> views) {
        if (!view.isShown()) return;
        views.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) shown(((ViewGroup) view).getChildAt(i), views);
        }
    }
}
