// The templates of the local server's AI swap face, AI portrait and AI hair lists and home rows: a few kept here as
// plain data, each with a picture the server makes (a plain 3:4 picture in the template's colour with a lighter oval
// where the face goes; no template art is here).
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

final class RaldeRaTemplates {
    // id, name, category id, category name, gender (0 woman, 1 man), colour
    private static final String[][] SWAP = {
        {"swap-1", "Red coat", "1", "Portrait", "0", "C62828"},
        {"swap-2", "Blue suit", "1", "Portrait", "1", "1565C0"},
        {"swap-3", "Green field", "2", "Outdoor", "0", "2E7D32"},
    };
    private static final String[][] PORTRAIT = {
        {"portrait-1", "Oil painting", "3", "Art", "0", "6A1B9A"},
        {"portrait-2", "Comic", "3", "Art", "1", "EF6C00"},
        {"portrait-3", "Sketch", "4", "Pencil", "0", "546E7A"},
    };
    // function id (205-208; its category is 6-9, the home row's category type), template id, name, gender, colour
    private static final String[][] HAIR = {
        {"205", "hair-1", "Long waves", "0", "8D6E63"},
        {"205", "hair-2", "Short crop", "1", "4E342E"},
        {"206", "hair-3", "Extension", "0", "A1887F"},
        {"207", "hair-4", "Straight bangs", "0", "5D4037"},
        {"208", "hair-5", "Volume", "1", "795548"},
    };

    /** Where the face goes in a template's picture: the oval's x, y, width and height. */
    static final int[] FACE = {110, 90, 140, 180};

    private RaldeRaTemplates() {}

    /** The swap (14) or portrait template list, as template-lists answers it. */
    static JsonObject list(String base, boolean swap) {
        JsonArray items = new JsonArray();
        int sort = 0;
        for (String[] t : swap ? SWAP : PORTRAIT) items.add(item(base, t[0], t[1], Integer.parseInt(t[2]), t[3], Integer.parseInt(t[4]), ++sort));
        JsonObject d = new JsonObject();
        d.add("items", items);
        return d;
    }

    /** The hair template categories, one per function 205-208 (categories 6-9), as yce-templates answers them. */
    static JsonArray hair(String base) {
        JsonArray categories = new JsonArray();
        for (int f = 205; f <= 208; f++) {
            JsonArray templates = new JsonArray();
            for (String[] t : HAIR) {
                if (Integer.parseInt(t[0]) != f) continue;
                templates.add(item(base, t[1], t[2], f - 199, "", Integer.parseInt(t[3]), templates.size() + 1));
            }
            JsonObject c = new JsonObject();
            c.addProperty("category_id", f - 199);
            c.addProperty("category_name", "");
            c.add("templates", templates);
            c.addProperty("sort", f);
            c.addProperty("function_id", f);
            categories.add(c);
        }
        return categories;
    }

    /**
     * The home rows of these templates, as mobile/ec-templates lists them after the editor's: the AI portrait row
     * (function 203, category type 5) and one hair row per function 205-208 (category types 6-9).
     */
    static JsonArray homeRows(String base) {
        JsonArray rows = new JsonArray();
        JsonArray portraits = new JsonArray();
        for (String[] t : PORTRAIT) portraits.add(homeItem(base, t[0], t[1], Integer.parseInt(t[2]), 203));
        rows.add(homeRow(203, 5, "AI portrait", portraits));
        String[] names = {"Hairstyle", "Hair extension", "Bangs", "Hair volume"};
        for (int f = 205; f <= 208; f++) {
            JsonArray templates = new JsonArray();
            for (String[] t : HAIR) {
                if (Integer.parseInt(t[0]) == f) templates.add(homeItem(base, t[1], t[2], f - 199, f));
            }
            rows.add(homeRow(f, f - 199, names[f - 205], templates));
        }
        return rows;
    }

    private static JsonObject homeRow(int function, int type, String name, JsonArray templates) {
        JsonObject row = new JsonObject();
        row.addProperty("category_id", function);
        row.addProperty("category_ids", String.valueOf(function));
        row.addProperty("category_name", name);
        row.addProperty("category_type", type);
        row.addProperty("function_id", function);
        row.addProperty("sort", function);
        row.add("templates", templates);
        row.addProperty("title_position", 0);
        row.addProperty("title_show", 1);
        return row;
    }

    // A template of a home row; yce_template_id is the id the hair rows hand on.
    private static JsonObject homeItem(String base, String id, String name, int category, int function) {
        JsonObject t = new JsonObject();
        t.addProperty("template_id", id);
        t.addProperty("yce_template_id", id);
        t.addProperty("template_category_id", category);
        t.addProperty("template_name", name);
        t.addProperty("template_url", base + "/raldera-templates/" + id + ".png");
        t.addProperty("material_url", base + "/raldera-templates/" + id + ".png");
        t.addProperty("aspect_ratio", "3:4");
        t.addProperty("aspect_type", 0);
        t.addProperty("size", "360x480");
        t.addProperty("image_width", 360);
        t.addProperty("image_height", 480);
        t.addProperty("function_id", function);
        t.addProperty("title_show", 1);
        t.addProperty("vip_tag", 0);
        return t;
    }

    private static JsonObject item(String base, String id, String name, int category, String categoryName, int gender, int sort) {
        JsonObject t = new JsonObject();
        t.addProperty("template_id", id);
        t.addProperty("sort_id", sort);
        t.addProperty("template_name", name);
        t.addProperty("template_url", base + "/raldera-templates/" + id + ".png");
        t.addProperty("category_id", category);
        t.addProperty("category_name", categoryName);
        t.addProperty("aspect_ratio", "3:4");
        t.addProperty("category_sort_id", category);
        t.addProperty("gender", gender);
        t.addProperty("track_category_name", categoryName);
        t.addProperty("track_template_name", name);
        return t;
    }

    /** The picture of a template: its colour, with a lighter oval where the face goes; null for an unknown id. */
    static byte[] picture(String id) throws Exception {
        String colour = null;
        for (String[][] list : new String[][][]{SWAP, PORTRAIT}) for (String[] t : list) if (t[0].equals(id)) colour = t[5];
        for (String[] t : HAIR) if (t[1].equals(id)) colour = t[4];
        if (colour == null) return null;
        BufferedImage out = new BufferedImage(360, 480, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = out.createGraphics();
        Color c = new Color(Integer.parseInt(colour, 16));
        g.setColor(c);
        g.fillRect(0, 0, 360, 480);
        g.setColor(c.brighter().brighter());
        g.fillOval(FACE[0], FACE[1], FACE[2], FACE[3]);
        g.dispose();
        return EditorTemplates.png(out);
    }
}
