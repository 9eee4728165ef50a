// The local server's AI swap face, AI portrait and AI hair tasks (no face, style or hair model here): the face is
// the largest skin-toned region of the uploaded picture (LocalServer.faceMask); a swap or a hairstyle draws that
// region into the face oval of the template's picture, a portrait draws the whole picture over the template's colour
// at half strength. A picture with no face makes a failed task. What is made is kept per user and kind (swap, portrait,
// hair-generator) for the history, which lists it newest first and deletes the tasks it is told.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Ellipse2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.imageio.ImageIO;

final class RaldeRaTasks {
    private static final Map<String, JsonObject> MADE = new ConcurrentHashMap<>();
    private static final Map<String, List<JsonObject>> HISTORY = new ConcurrentHashMap<>();

    private RaldeRaTasks() {}

    /** The picture a task makes from the face and the template, or null for an unknown template. */
    static BufferedImage make(boolean intoOval, BufferedImage face, BufferedImage mask, String templateId)
            throws Exception {
        byte[] picture = RaldeRaTemplates.picture(templateId);
        if (picture == null) return null;
        BufferedImage out = ImageIO.read(new ByteArrayInputStream(picture));
        Graphics2D g = out.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        if (intoOval) {
            int[] o = RaldeRaTemplates.FACE;
            int[] box = bounds(mask);
            g.setClip(new Ellipse2D.Double(o[0], o[1], o[2], o[3]));
            g.drawImage(face, o[0], o[1], o[0] + o[2], o[1] + o[3], box[0], box[1], box[2] + 1, box[3] + 1, null);
        } else {
            g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.5f));
            g.drawImage(face, 0, 0, out.getWidth(), out.getHeight(), null);
        }
        g.dispose();
        return out;
    }

    /** Keeps a task's result (image null: the task failed) and, when it has one, its history entry. */
    static void made(String user, String kind, String taskId, String image) {
        JsonObject d = new JsonObject();
        d.addProperty("task_id", taskId);
        d.addProperty("state", image == null ? -1 : 1);
        d.addProperty("progress", 100);
        d.addProperty("image", image);
        MADE.put(taskId, d);
        if (image == null) return;
        JsonObject item = new JsonObject();
        item.addProperty("id", Math.abs(taskId.hashCode()));
        item.addProperty("task_id", taskId);
        item.addProperty("task_type", kind);
        item.addProperty("image", image);
        item.addProperty("state", 1);
        HISTORY.computeIfAbsent(user + "/" + kind, k -> new ArrayList<>()).add(0, item);
    }

    /** What a task's query answers, or null for a task this server did not make. */
    static JsonObject query(String taskId) {
        return MADE.get(taskId);
    }

    /** One page (from 1) of what this user made of this kind. */
    static JsonObject history(String user, String kind, int page, int limit) {
        List<JsonObject> all = new ArrayList<>(HISTORY.getOrDefault(user + "/" + kind, new ArrayList<>()));
        JsonArray items = new JsonArray();
        int offset = Math.max(0, page - 1) * limit;
        for (int i = offset; i < Math.min(all.size(), offset + limit); i++) items.add(all.get(i));
        JsonObject d = new JsonObject();
        d.add("items", items);
        d.addProperty("limit", limit);
        d.addProperty("offset", offset);
        d.addProperty("total", all.size());
        return d;
    }

    /** Deletes the tasks named in the posted list from this user's history; false when one is not there. */
    static boolean delete(String user, String kind, String body) {
        List<JsonObject> list = HISTORY.getOrDefault(user + "/" + kind, new ArrayList<>());
        boolean all = true;
        for (JsonElement e : JsonParser.parseString(body).getAsJsonArray()) {
            String taskId = e.getAsJsonObject().get("task_id").getAsString();
            all &= list.removeIf(item -> item.get("task_id").getAsString().equals(taskId));
        }
        return all;
    }

    // The bounding box {x0, y0, x1, y1} of the white part of a face mask.
    private static int[] bounds(BufferedImage mask) {
        int[] box = {mask.getWidth(), mask.getHeight(), 0, 0};
        for (int y = 0; y < mask.getHeight(); y++) {
            for (int x = 0; x < mask.getWidth(); x++) {
                if ((mask.getRGB(x, y) & 0xFFFFFF) == 0) continue;
                box[0] = Math.min(box[0], x);
                box[1] = Math.min(box[1], y);
                box[2] = Math.max(box[2], x);
                box[3] = Math.max(box[3], y);
            }
        }
        return box;
    }
}
