/*
 * Value type describing one menu entry by function type, icon resource, title and tag resource;
 * equality and hashing cover all four fields.
 */
package app.home.adapter;

public final class MenuData {
    public final int funType;
    public final int iconRes;
    /**
     * Must be non-null, since equals and hashCode both call methods on it.
     */
    public final String title;
    /**
     * Set to -1 when the three-argument constructor is used.
     */
    public final int tagRes;

    public MenuData(int funType, int iconRes, int tagRes, String title) {
        this.funType = funType;
        this.iconRes = iconRes;
        this.title = title;
        this.tagRes = tagRes;
    }

    public MenuData(int funType, int iconRes, String title) {
        this(funType, iconRes, -1, title);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MenuData)) {
            return false;
        } else {
            MenuData menuData = (MenuData)other;
            if (this.funType != menuData.funType) {
                return false;
            } else if (this.iconRes != menuData.iconRes) {
                return false;
            } else if (!this.title.equals(menuData.title)) {
                return false;
            } else {
                return this.tagRes == menuData.tagRes;
            }
        }
    }

    @Override
    public int hashCode() {
        // Fields are combined in declaration order with factor 31; for example, funType 1 and
        // iconRes 2 give 1*31+2 = 33 before that is multiplied and the title hash is added.
        int result = ((this.funType * 31 + this.iconRes) * 31 + this.title.hashCode()) * 31;
        result = result + this.tagRes;
        // 1231 is the hash of the always-true enable flag
        return result * 31 + 1231;
    }

    @Override
    public String toString() {
        // The text reports enable=true for every instance, matching the constant folded into the
        // hash.
        return new StringBuilder("MenuData(funType=").append(this.funType).append(", iconRes=")
                .append(this.iconRes).append(", title=").append(this.title).append(", tagRes=").append(this.tagRes).append(", enable=true)").toString();
    }
}
