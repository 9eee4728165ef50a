package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import java.io.FileOutputStream;
import java.io.IOException;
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
import localserver.LocalServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The program's start on this host: mvn -B test -Dtest=StartApp [-Dstart.activity=CLASS] [-Dstart.extras=k=v,...]
 * [-Dstart.click=viewId,...] [-Dstart.relaunch=false]. The manifest's Application is created, the MAIN/LAUNCHER activity
 * (or start.activity) is started with its intent, the activities the app starts are followed, each view id of start.click
 * is clicked in turn, and then the launcher is started again as a later run would. Each screen is reported (activity
 * and visible texts) and drawn to target/start-N.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private final Application app = RuntimeEnvironment.getApplication();
    private Activity current;
    private int shots;
    /** Hosts other than 127.0.0.1 that anything asked a connection for; each is sent to a closed local port instead. */
    private final Set<String> outside = Collections.synchronizedSet(new TreeSet<>());

    @Test
    public void start() throws Exception {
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
        // the host's media player plays any video for 3 s (it reads no file; the guide pages play videos)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(launcher, 0);
        launcher.setComponent(new ComponentName(app, info.activityInfo.name));
        String name = System.getProperty("start.activity", "");
        Intent intent = name.isEmpty() ? launcher : new Intent().setClassName(app, name);
        for (String pair : System.getProperty("start.extras", "").split(",")) {
            if (pair.contains("=")) intent.putExtra(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
        }
        open(intent);
        for (String id : System.getProperty("start.click", "").split(",")) {
            if (id.isEmpty()) continue;
            View view = find(app.getResources().getIdentifier(id, "id", app.getPackageName()));
            if (view == null) throw new AssertionError("no view " + id + " on " + current.getClass().getName());
            view.performClick();
            follow();
        }
        if (!"false".equals(System.getProperty("start.relaunch"))) open(launcher);
        System.out.println("Hosts outside 127.0.0.1 asked for (none reached): " + outside);
    }

    private void open(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        current = Robolectric.buildActivity(cls, intent).setup().get();
        follow();
    }

    /** Lets the app run, starts each activity it asks for, and reports the screen it rests on. */
    private void follow() throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(app).getNextStartedActivity();
        if (next != null && next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
            open(next);
            return;
        }
        report();
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        roots.add(current.getWindow().getDecorView());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) roots.add(dialog.getWindow().getDecorView());
        }
        return roots;
    }

    private View find(int id) {
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View view = roots.get(i).findViewById(id);
            if (view != null && view.isShown()) return view;
        }
        return null;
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
            texts(root, texts);
        }
        String file = "target/start-" + (++shots) + ".png";
        try (FileOutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen " + shots + ": " + current.getClass().getName() + " texts " + texts + " -> " + file);
    }

    private static void texts(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
