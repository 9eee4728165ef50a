/*
 * Immutable value describing one designer model: a name, an int type, two description strings and
 * four point costs split by advance and oversea, with field-by-field equals, hashCode and
 * toString.
 */
package app.main.designer;

public final class DesignerModelData {
    public final int advanceConsumePoints;
    public final int advanceOverseaConsumePoints;
    public final int consumePoints;
    public final String desc1;
    public final String desc2;
    public final String modelName;
    public final int modelType;
    public final int overseaConsumePoints;

    /**
     * Every argument is stored as given; hashCode throws NullPointerException if modelName, desc1
     * or desc2 is null, and so does equals when this object's value is the null one.
     */
    public DesignerModelData(String modelName, int modelType, String desc1, String desc2, int consumePoints, int overseaConsumePoints, int advanceConsumePoints, int advanceOverseaConsumePoints) {
        this.modelName = modelName;
        this.modelType = modelType;
        this.desc1 = desc1;
        this.desc2 = desc2;
        this.consumePoints = consumePoints;
        this.overseaConsumePoints = overseaConsumePoints;
        this.advanceConsumePoints = advanceConsumePoints;
        this.advanceOverseaConsumePoints = advanceOverseaConsumePoints;
    }

    @Override
    public final boolean equals(Object obj) {
        // A reference to the same object skips all comparisons and falls through to true.
        if (this != obj) {
            if (!(obj instanceof DesignerModelData)) {
                return false;
            }
            DesignerModelData other = (DesignerModelData) obj;
            // Fields are compared in constructor order, strings with equals and ints by value, and
            // the check stops at the first difference.
            if (!this.modelName.equals(other.modelName) || this.modelType != other.modelType || !this.desc1.equals(other.desc1) || !this.desc2.equals(other.desc2) || this.consumePoints != other.consumePoints || this.overseaConsumePoints != other.overseaConsumePoints || this.advanceConsumePoints != other.advanceConsumePoints || this.advanceOverseaConsumePoints != other.advanceOverseaConsumePoints) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the eight fields in constructor order with multiplier 31 and int overflow
        // wrapping; e.g. changing only modelType from 1 to 2 shifts the result by 31^6, since six
        // further multiplications follow that term.
        return ((((((((((((this.modelName.hashCode() * 31) + this.modelType) * 31) + this.desc1.hashCode()) * 31) + this.desc2.hashCode()) * 31 + this.consumePoints) * 31) + this.overseaConsumePoints) * 31) + this.advanceConsumePoints) * 31) + this.advanceOverseaConsumePoints;
    }

    @Override
    public final String toString() {
        // Produces DesignerModelData(modelName=..., modelType=..., ...) with all eight fields in
        // constructor order.
        StringBuilder sb = new StringBuilder("DesignerModelData(modelName=");
        sb.append(this.modelName);
        sb.append(", modelType=");
        sb.append(this.modelType);
        sb.append(", desc1=");
        sb.append(this.desc1);
        sb.append(", desc2=");
        sb.append(this.desc2);
        sb.append(", consumePoints=");
        sb.append(this.consumePoints);
        sb.append(", overseaConsumePoints=");
        sb.append(this.overseaConsumePoints);
        sb.append(", advanceConsumePoints=");
        sb.append(this.advanceConsumePoints);
        sb.append(", advanceOverseaConsumePoints=");
        sb.append(this.advanceOverseaConsumePoints);
        sb.append(')');
        return sb.toString();
    }
}
