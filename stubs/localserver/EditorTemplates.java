// The templates of the local server's editor template lists (home rows: mobile/ec-templates; the template list:
// segmentation/template-lists): a few kept here as plain data, each with a picture the server makes (a plain picture of
// the template's ratio in its colour, with a lighter band where its title goes; no template art is here). A VIP
// template is marked by vip_tag 1. Its template_url answers the zip the editor loads: template.json (the template's
// size and two layers: the background picture, and a white oval "object" with a drop shadow where the user's
// picture goes), with both pictures; an image loader (Accept: image/...) gets the template's picture there instead.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.imageio.ImageIO;

final class EditorTemplates {
    // id, name, category id, category name, vip tag, colour, ratio
    private static final String[][] TEMPLATES = {
        {"101", "Red sale", "1", "Product", "0", "E53935", "3:4"},
        {"102", "Clean white", "1", "Product", "0", "ECEFF1", "1:1"},
        {"103", "Gold frame", "1", "Product", "1", "FFB300", "3:4"},
        {"201", "Blue story", "2", "Social", "0", "1E88E5", "9:16"},
        {"202", "Green post", "2", "Social", "1", "43A047", "1:1"},
    };

    private EditorTemplates() {}

    /** The categories with their templates, as segmentation/template-lists answers them. */
    static JsonArray categories(String base) {
        JsonArray list = new JsonArray();
        for (String category : new String[]{"1", "2"}) {
            JsonArray templates = new JsonArray();
            String name = "";
            for (String[] t : TEMPLATES) {
                if (!t[2].equals(category)) continue;
                templates.add(template(base, t));
                name = t[3];
            }
            JsonObject c = new JsonObject();
            c.addProperty("category_id", Integer.parseInt(category));
            c.addProperty("category_name", name);
            c.addProperty("track_category_name", name);
            c.addProperty("sort", Integer.parseInt(category));
            c.add("templates", templates);
            list.add(c);
        }
        return list;
    }

    /** The home template rows (function 103, one row a category), as mobile/ec-templates answers them. */
    static JsonArray homeRows(String base) {
        JsonArray rows = new JsonArray();
        for (com.google.gson.JsonElement e : categories(base)) {
            JsonObject c = e.getAsJsonObject(), row = new JsonObject();
            row.addProperty("category_id", c.get("category_id").getAsInt());
            row.addProperty("category_ids", c.get("category_id").getAsString());
            row.addProperty("category_name", c.get("category_name").getAsString());
            row.addProperty("category_type", 2);
            row.addProperty("function_id", 103);
            row.addProperty("sort", c.get("sort").getAsInt());
            row.add("templates", c.get("templates"));
            row.addProperty("title_position", 0);
            row.addProperty("title_show", 1);
            rows.add(row);
        }
        return rows;
    }

    private static JsonObject template(String base, String[] t) {
        int[] size = size(t[6]);
        JsonObject o = new JsonObject();
        o.addProperty("id", Integer.parseInt(t[0]));
        o.addProperty("template_id", t[0]);
        o.addProperty("template_name", t[1]);
        o.addProperty("track_template_name", t[1]);
        o.addProperty("category_id", Integer.parseInt(t[2]));
        o.addProperty("template_category_id", Integer.parseInt(t[2]));
        o.addProperty("track_category_name", t[3]);
        o.addProperty("vip_tag", Integer.parseInt(t[4]));
        o.addProperty("aspect_ratio", t[6]);
        o.addProperty("aspect_type", 0);
        o.addProperty("size", size[0] + "x" + size[1]);
        o.addProperty("image_width", size[0]);
        o.addProperty("image_height", size[1]);
        o.addProperty("function_id", 103);
        o.addProperty("title_show", 1);
        o.addProperty("template_url", base + "/editor-templates/" + t[0] + ".zip");
        o.addProperty("material_url", base + "/editor-templates/" + t[0] + ".png");
        return o;
    }

    private static int[] size(String ratio) {
        String[] wh = ratio.split(":");
        int w = Integer.parseInt(wh[0]), h = Integer.parseInt(wh[1]);
        return new int[]{360, 360 * h / w};
    }

    /** A template's picture: its ratio in its colour, with a lighter band for the title; null for an unknown id. */
    static byte[] picture(String id) throws Exception {
        String[] t = find(id);
        return t == null ? null : png(background(t));
    }

    /** The template's zip: template.json, background.png and object.png; null for an unknown id. */
    static byte[] zip(String id) throws Exception {
        String[] t = find(id);
        if (t == null) return null;
        int[] size = size(t[6]);
        int w = size[0], h = size[1], ow = w / 2, oh = h * 2 / 5;
        BufferedImage object = new BufferedImage(ow, oh, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = object.createGraphics();
        g.setColor(Color.WHITE);
        g.fillOval(0, 0, ow, oh);
        g.dispose();

        JsonObject json = new JsonObject();
        json.addProperty("id", t[0]);
        json.addProperty("name", t[1]);
        json.addProperty("version", "1");
        json.addProperty("width", w);
        json.addProperty("height", h);
        JsonArray layers = new JsonArray();
        layers.add(layer("background", "background.png", w, h, w / 2f, h / 2f));
        JsonObject objectLayer = layer("object", "object.png", ow, oh, w / 2f, h * 0.6f);
        JsonObject shadow = new JsonObject();
        shadow.addProperty("type", "DROP_SHADOW");
        JsonArray colour = new JsonArray();
        for (int c : new int[]{0, 0, 0, 128}) colour.add(c);
        shadow.add("color", colour);
        shadow.addProperty("radius", 12);
        shadow.addProperty("spread", 0);
        JsonObject offset = new JsonObject();
        offset.addProperty("x", 6);
        offset.addProperty("y", 8);
        shadow.add("offset", offset);
        JsonArray effects = new JsonArray();
        effects.add(shadow);
        objectLayer.add("effects", effects);
        layers.add(objectLayer);
        json.add("layers", layers);

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            entry(zip, "template.json", json.toString().getBytes(StandardCharsets.UTF_8));
            entry(zip, "background.png", png(background(t)));
            entry(zip, "object.png", png(object));
        }
        return out.toByteArray();
    }

    private static String[] find(String id) {
        for (String[] t : TEMPLATES) {
            if (t[0].equals(id)) return t;
        }
        return null;
    }

    private static BufferedImage background(String[] t) {
        int[] size = size(t[6]);
        BufferedImage img = new BufferedImage(size[0], size[1], BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        Color colour = new Color(Integer.parseInt(t[5], 16));
        g.setColor(colour);
        g.fillRect(0, 0, size[0], size[1]);
        g.setColor(colour.brighter());
        g.fillRect(0, size[1] / 10, size[0], size[1] / 8);
        g.dispose();
        return img;
    }

    /** A layer of template.json: its picture, its size and its centre in the template's pixels. */
    private static JsonObject layer(String label, String url, int w, int h, float x, float y) {
        JsonObject center = new JsonObject();
        center.addProperty("x", x);
        center.addProperty("y", y);
        JsonObject position = new JsonObject();
        position.add("center", center);
        position.addProperty("rotation", 0);
        position.addProperty("scale", 1);
        JsonObject layer = new JsonObject();
        layer.addProperty("label", label);
        layer.addProperty("url", url);
        layer.addProperty("width", w);
        layer.addProperty("height", h);
        layer.addProperty("opacity", 1);
        layer.add("position", position);
        return layer;
    }

    private static void entry(ZipOutputStream zip, String name, byte[] bytes) throws Exception {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(bytes);
        zip.closeEntry();
    }

    static byte[] png(BufferedImage img) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
