/*
 * Serves two separate roles: each instance is a Firebase component factory that builds an
 * analytics connector from the app, context and event subscriber supplied by the component
 * container, and the companion assembles the home screen's menu entries from localized strings and
 * drawables. The menu list is rebuilt on every call, so titles follow the current locale and the
 * build-in-app type read from AppConfig at that moment. No state is kept between calls apart from
 * the two shared instances.
 */
package app.home.adapter

import android.content.Context
import com.pelnemex.common.business.api.AppConfig
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.connector.AnalyticsConnectorImpl
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.events.Subscriber
import com.melvovan.drararix.lib.base.R as BaseR
import com.melvovan.drararix.module.main.R
import kotlinx.coroutines.yield

/**
 * One instance serves as a ComponentFactory.
 */
class HomeMenuFactory : ComponentFactory<Any> {
    /**
     * Creation is handed straight to AnalyticsConnectorImpl with the container's app, context and subscriber.
     */
    override fun create(container: ComponentContainer): Any =
        AnalyticsConnectorImpl.getInstance(container.get(FirebaseApp::class.java), container.get(Context::class.java), container.get(Subscriber::class.java))

    companion object {
        // @JvmField exposes DEFAULT to Java as a plain static field on HomeMenuFactory, with no
        // getter.
        @JvmField
        val DEFAULT: HomeMenuFactory = HomeMenuFactory()

        // A second, separate instance; the factory holds no fields, so it behaves exactly like
        // DEFAULT when create is called.
        @JvmField
        val ALTERNATE: HomeMenuFactory = HomeMenuFactory()

        // Returns a new mutable list in display order, holding 14 entries, or 12 when the build
        // type check drops both background entries.
        @JvmStatic
        fun buildMenuItems(context: Context): ArrayList<MenuData> {
            // Entries keep the order of the add calls below, not the order of their numeric first
            // arguments. Only the first three titles have line breaks replaced by spaces; the
            // others are used as written.
            val items = ArrayList<MenuData>()

            // Blank canvas
            items.add(MenuData(
                18,
                R.drawable.ic_home_blank_menu,
                context.getString(BaseR.string.key_blank_canvas).replace("\n", " ")
            ))

            // Photo Editor
            items.add(MenuData(
                11,
                R.drawable.ic_home_edit_menu,
                context.getString(BaseR.string.key_photo_editor).replace("\n", " ")
            ))

            // Object Remove
            items.add(MenuData(
                4,
                R.drawable.ic_home_remove_object_menu,
                context.getString(BaseR.string.key_remove_object).replace("\n", " ")
            ))

            // AI Extender
            items.add(MenuData(
                303,
                R.drawable.ic_home_ai_extender,
                context.getString(BaseR.string.key_ai_extender)
            ))

            // Photo Repair
            items.add(MenuData(
                305,
                R.drawable.ic_photo_repair,
                context.getString(BaseR.string.key_photo_repair)
            ))

            // Remove Background
            items.add(MenuData(
                0,
                R.drawable.ic_home_cutout,
                context.getString(BaseR.string.key_remove_background)
            ))

            // Face Cutout
            items.add(MenuData(
                21,
                R.drawable.ic_face_cutout,
                context.getString(BaseR.string.key_ai_face_cutout)
            ))

            // Beauty
            items.add(MenuData(
                19,
                R.drawable.ic_beauty,
                context.getString(BaseR.string.key_beauty)
            ))

            // Portrait background — hidden for chn-xiaomi builds
            if (!"chn-xiaomi".equals(AppConfig.meta().buildInAppType, ignoreCase = true)) {
                // The literal is the receiver and the comparison ignores case, so a null
                // buildInAppType makes equals return false and this entry is shown.
                items.add(MenuData(
                    17,
                    R.drawable.ic_ai_portrait_background,
                    context.getString(BaseR.string.key_menu_portrait_background)
                ))
            }

            // ID Photo
            items.add(MenuData(
                5,
                R.drawable.ic_id_photo,
                context.getString(BaseR.string.key_menu_id_photo)
            ))

            // Colorize
            items.add(MenuData(
                16,
                BaseR.drawable.ic_colorize,
                context.getString(BaseR.string.key_menu_colorize)
            ))

            // Add Logo
            items.add(MenuData(
                13,
                R.drawable.ic_watermark,
                context.getString(BaseR.string.key_menu_add_logo)
            ))

            // Product background — hidden for chn-xiaomi builds
            if (!"chn-xiaomi".equals(AppConfig.meta().buildInAppType, ignoreCase = true)) {
                // Same check as the portrait entry, but AppConfig.meta() is read again rather than
                // cached, so both entries are shown or hidden together as long as the value stays
                // the same between the two reads.
                items.add(MenuData(
                    12,
                    R.drawable.ic_ai_product_background,
                    context.getString(BaseR.string.key_menu_product_background)
                ))
            }

            // Resize
            items.add(MenuData(
                6,
                R.drawable.ic_menu_size,
                context.getString(BaseR.string.key_menu_resize)
            ))

            // Nothing here keeps a reference, so the caller fully owns the returned list.
            return items
        }

        /** Lets other tasks of the current dispatcher run before resuming. */
        @JvmStatic
        suspend fun yieldToDispatcher() {
            // If the calling coroutine's job has already been cancelled, yield throws
            // CancellationException instead of resuming.
            yield()
        }
    }
}
