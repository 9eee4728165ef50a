/*
 * Dispatches a zero-argument call on the kind code given at construction and casts the stored
 * target to match. One branch builds a descriptor list from a serializer's type-parameter
 * serializers. The other branches forward to a static helper or create a click listener.
 */
package androidx.room;

import app.functional.Function0;

import com.dratalor.accountui.ui.activity.AccountWechatHomeActivity;
import com.melvovan.drararix.module.cutout.ui.retouch.ImageRetouchActivity;

import dn.DescriptorHelper;
import dn.ParameterizedSerializer;
import dn.SerializerOwner;

import listener.DebouncedClickListener;

import java.util.ArrayList;

import zm.Serializer;

public final class j_2 implements Function0 {
    @Override // app.functional.Function0
    public final Object invoke() {
        ArrayList arrayList;
        int kind = this.a;
        Object target = this.b;
        // Only 0 to 2 are matched exactly, and any other kind reaches the default branch and needs
        // an AccountWechatHomeActivity target.
        switch (kind) {
            case 0:
                return RoomDatabase.d((Runnable) target);
            case 1:
                // The list stays null when the owner has no serializer or the serializer reports
                // no type-parameter array, and that null is still passed to
                // DescriptorHelper.fromList.
                ParameterizedSerializer kSerializer = ((SerializerOwner) target).serializer;
                arrayList = null;
                if (kSerializer != null) {
                    Serializer[] typeParametersSerializers = kSerializer.typeParametersSerializers();
                    if (typeParametersSerializers != null) {
                        // The list is sized to the array, so it never grows, and descriptors keep
                        // array order: two parameter serializers give a two-element list with the
                        // first one's descriptor at index 0, and an empty array gives an empty,
                        // non-null list.
                        arrayList = new ArrayList(typeParametersSerializers.length);
                        int length = typeParametersSerializers.length;
                        for (int index = 0; index < length; index++) {
                            arrayList.add(typeParametersSerializers[index].getDescriptor());
                        }
                    }
                }
                return DescriptorHelper.fromList(arrayList);
            case 2:
                ImageRetouchActivity imageRetouchActivity = (ImageRetouchActivity) target;
                int zero = ImageRetouchActivity.ZERO;
                // Each invocation creates a new listener from the constant 300L and the activity.
                return new DebouncedClickListener(300L, imageRetouchActivity);
            default:
                return AccountWechatHomeActivity.onOtherLoginDismissed((AccountWechatHomeActivity) target);
        }
    }

    public final int a;
    public final Object b;

    public j_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }
}
