package com.melvovan.drararix.module.cutout.ui.cutout

import account.password.FunctionGuideBottomSheet
import ai.edit.prompt.TorteTroPromptDialog
import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.IntentCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import app.cutout.callbacks.ActiveDialogReset
import app.cutout.callbacks.ExposeCutoutBitmapLambda
import app.cutout.callbacks.ObserveBeautyListener
import app.cutout.callbacks.ObserveEnhanceListener
import app.cutout.enhance3.PhotoEnhanceLayout
import app.cutout.callbacks.TransformViewBitmapUpdater
import app.cutout.callbacks.RetouchExportCallback
import app.cutout.callbacks.PaintMergeCallback
import app.cutout.callbacks.AiRemoveBitmapLambda
import app.cutout.callbacks.CutoutBitmapDispatchLambda
import app.cutout.callbacks.ActivityDispatchObserver
import app.cutout.callbacks.BatchRecordLayoutTask
import app.cutout.callbacks.BottomSheetBehaviorProvider
import app.cutout.callbacks.CutSizeCallback
import app.cutout.callbacks.CutoutEnhanceFactory
import app.cutout.callbacks.CutoutMenuAdapterFactory
import app.cutout.callbacks.CropFragmentFactory
import app.cutout.callbacks.CropMenuCallback
import app.cutout.callbacks.DelayedMenuTask
import app.cutout.callbacks.EditorMenuCallback
import app.cutout.callbacks.EditorStateListener
import app.cutout.callbacks.LayerItemTouchCallback
import app.cutout.callbacks.CutoutProgressCallback
import app.cutout.callbacks.CutoutSaveListener
import app.cutout.callbacks.CutoutSheetBehaviorFactory
import app.cutout.callbacks.StartCutoutErrorHandler
import app.cutout.callbacks.FilterResultCallback
import app.cutout.callbacks.LayerAiEditCallback
import app.cutout.callbacks.LayerSelectedCallback
import app.cutout.callbacks.MultiActionCallback
import app.cutout.callbacks.ShadowMenuCallback
import app.cutout.callbacks.LayersSheetBehaviorProvider
import app.cutout.callbacks.ManualCutoutCloseCallback
import app.cutout.callbacks.CutoutMaskCallback
import app.cutout.callbacks.ShowDialogAction
import app.cutout.callbacks.TransformSupplier
import app.cutout.callbacks.ToolFragmentSupplier
import app.cutout.callbacks.UnitResultAction
import app.cutout.coroutine.CutoutViewModel
import app.cutout.layer.LayerLightOffTask
import app.cutout.layer.changeLayerLighten
import app.cutout.enhance.SaveImageSheet
import app.cutout.layout.CutoutBeautyLayout
import app.cutout.layout.CutoutImageFilterLayout
import app.cutout.layout.CutoutImageRetouchLayout
import app.file.ScreenUtils
import app.cutout.support.CutoutCallback
import app.cutout.support.CutoutCropController
import app.cutout.support.CutoutLoadingView
import app.cutout.support.ExportLoadingOverlay
import app.cutout.support.ManualCutoutSheet
import app.cutout.watermark.CalneMexFragment
import app.cutout.watermark.CutoutBackgroundFragment
import app.cutout.watermark.CutoutCropFragment
import app.cutout.watermark.CutoutLightenFragment
import app.cutout.watermark.CutoutRotateFragment
import app.cutout.watermark.ShadowAdjustFragment
import app.cutout3.CutoutSession
import app.cutout4.ImageType
import app.ai.model.EnhanceImageInfo
import app.cutout4.MenuItem
import app.cutout4.TransformRecord
import app.enhance.PhotoEnhanceViewModel
import app.factory.BaseCustomLayout
import app.event.SimpleEvent
import app.photowall.PhotoWallSheet
import app.dialog2.ImagePickerCallback
import app.providers.ActivityNavigator
import app.user.FreeTrialManager
import app.util.ArouterNavigator
import app.vip.VipManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.melvovan.drararix.lib.base.common.behavior.ViewPagerBottomSheetBehavior
import com.melvovan.drararix.lib.base.view.ClipTopLinearLayout
import com.melvovan.drararix.lib.base.common.base.BaseForceLoginActivity
import com.melvovan.drararix.lib.base.R as BaseR
import com.melvovan.drararix.module.cutout.R
import com.pelnemex.common.LocalEnvUtil
import app.norlanex.ConfirmDialog
import com.melvovan.drararix.module.cutout.data.CutSize
import com.melvovan.drararix.module.cutout.data.CutoutLayer
import com.melvovan.drararix.module.cutout.data.TextInfo
import com.melvovan.drararix.module.cutout.data.TextStyleFontInfo
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityBinding
import com.melvovan.drararix.module.main.export.data.CutoutTemplate
import cutout.callback.MenuType
import cutout.helper.WatermarkHelper
import cutout.dialog.CutoutTextInputSheet
import cutout.dialog.TextOutlineSheet
import cutout.helper.TextEffectHelper
import cutout.ui.CutoutMenuAdapter
import cutout.ui.LayersAdapter
import listener.DebouncedClickListener
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The photo editor: the pictures it is given become layers on the canvas, under the title bar
 * with undo, redo and save and over the bottom sheets (main menu, layers, layer menu and function
 * panel). key_cutout_from names the job that opened it: 1 cuts the subject out of the picture
 * first, 16 the face, 6 shows one batch result; from any other page the user chooses.
 */
@Route(path = "/cutout/CutoutActivity")
class CutoutActivity : BaseForceLoginActivity<CutoutActivityBinding>(CutoutBindingInflater), View.OnClickListener,
    CutoutCallback, ImagePickerCallback, (MenuItem) -> Unit {

    val cutoutViewModel: CutoutViewModel by ViewModelLazy(
        CutoutViewModel::class,
        ViewModelStoreProducer(this),
        ViewModelFactoryProducer(this),
        CreationExtrasProducer(this)
    )

    /** Runs the picture's enhance and beauty tasks. */
    val menuViewModel: PhotoEnhanceViewModel by ViewModelLazy(
        PhotoEnhanceViewModel::class,
        ViewModelStoreProducer(this),
        ViewModelFactoryProducer(this),
        CreationExtrasProducer(this)
    )

    val clickListener: DebouncedClickListener by lazy(CutoutEnhanceFactory(this))

    val layersAdapter: LayersAdapter by lazy(TransformSupplier(this))

    val menuAdapter: CutoutMenuAdapter by lazy(CutoutMenuAdapterFactory(this))

    /** The menu of a selected picture layer: refine, cutout, crop, shadow, adjust and the rest. */
    val cutoutMenuAdapter: CutoutMenuAdapter by lazy(CutoutMenuAdapterFactory(this, 0))

    /** The background panel: colours and pictures. */
    val backgroundFragment by lazy { CutoutBackgroundFragment() }

    /** The canvas size panel: the picture's own size, the shops' sizes and the ratios. */
    val cutSizeFragment by lazy { CalneMexFragment() }

    /** The shadow panel of a picture layer. */
    val shadowFragment by lazy { ShadowAdjustFragment() }

    /** The shadow panel's settings, applied to the selected layer. */
    val shadowCallback by lazy { ShadowMenuCallback(this) }

    /** The crop panel of a picture layer: its crop modes and done. */
    val cropFragment by lazy(CropFragmentFactory())

    /** The crop panel's choices, applied to the crop view and then to the selected layer. */
    val cropCallback by lazy { CropMenuCallback(this) }

    /** The rotate panel of a picture layer: turn left or right, flip either way. */
    val rotateFragment by lazy(ToolFragmentSupplier())

    /** The lighten panel of a picture layer: lit or as it was. */
    val lightenFragment by lazy { CutoutLightenFragment() }

    /** The crop view over the canvas while the selected layer is cropped. */
    var cropController: CutoutCropController? = null

    /** The panel shown over the editor, such as the adjust panel of a picture layer. */
    var activeDialog: BaseCustomLayout<*>? = null

    /** The beauty panel, when it is the panel shown over the editor. */
    val cutoutBeautyLayout: CutoutBeautyLayout?
        get() = activeDialog as? CutoutBeautyLayout

    /** The enhance panel, when it is the panel shown over the editor: a later enhance result goes to it. */
    val enhanceModelView: PhotoEnhanceLayout?
        get() = activeDialog as? PhotoEnhanceLayout

    /** The loading overlay over the editor while its beauty or enhance task runs. */
    var exportLoadingOverlay: ExportLoadingOverlay? = null

    /** The enhance results of the picture, by the enhance type that made them. */
    val imageInfoMap = HashMap<ImageType, EnhanceImageInfo>()

    /** The refine panel over the editor while the selected layer's mask is edited. */
    var manualCutoutSheet: ManualCutoutSheet? = null

    /** The menu panels' calls back to the editor. */
    val menuCallback by lazy { EditorMenuCallback(this) }

    /** The logo/watermark panel and the watermark layers it puts on the canvas. */
    val watermarkController by lazy { WatermarkHelper(this, binding, cutoutViewModel) }

    /** The text layer's menu and its effect sheets, which it joins to the selected text layer. */
    val menuHelper by lazy { TextEffectHelper(this, binding) }

    /** Opens the logo manager; back from it, the logo list reloads. */
    val clearMaterialLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        MaterialsReloadCallback(this)
    )

    val mainMenuBehavior: ViewPagerBottomSheetBehavior<LinearLayoutCompat> by lazy {
        ViewPagerBottomSheetBehavior.from(binding.mainMenuSheetLayout)
    }

    val layersBehavior: ViewPagerBottomSheetBehavior<LinearLayoutCompat> by lazy(LayersSheetBehaviorProvider(this))

    val cutoutMenuBehavior: ViewPagerBottomSheetBehavior<ClipTopLinearLayout> by lazy(
        BottomSheetBehaviorProvider(this)
    )

    val functionBehavior: ViewPagerBottomSheetBehavior<ClipTopLinearLayout> by lazy(
        CutoutSheetBehaviorFactory(this)
    )

    /** The job that opened the editor (key_cutout_from). */
    var fromPage = DEFAULT_FROM

    /** The home menu's function of the job that opened the editor; the save sheet reports under it. */
    val functionId: Int
        get() = when (fromPage) {
            1 -> 0
            9 -> 13
            12 -> 19
            16 -> 21
            else -> 11
        }

    /** The picture being loaded into the editor. */
    var imageUri: Uri? = null

    /** The picture was made by the AI designer; its layer is marked as AI-generated. */
    var aiGenerateImage = false

    var hasUnsavedChanges = false

    /** Cleared when the canvas gets a new cutout, which a save then counts again. */
    var isPointConsumed = false

    /** Set while a cutout runs and its layer is still to come. */
    var isSelectingLayer = false

    /** The last cutout was of the face only; a retry runs the same. */
    private var isFaceCutout = false

    /** The canvas size of the loaded picture. */
    var cutSize: CutSize? = null

    /** The batch result the editor was opened with (from 6), as the batch screen hands it in CutoutSession. */
    var batchRecord: TransformRecord? = null

    /** The template the editor was opened with (key_template_data). */
    var template: CutoutTemplate? = null

    /** Set while the template loads, until its layers are on the canvas. */
    var pendingTemplateApply = false

    /** The template layer that the picture being cut out replaces. */
    var replacedLayer: CutoutLayer? = null

    /** The overlay over the canvas while a picture is loaded or cut out. */
    var loadingView: CutoutLoadingView? = null

    override fun initView(savedInstanceState: Bundle?) {
        // A template opens the editor with key_template_data; without a picture, a template or a
        // batch result there is nothing to edit here, but for the blank canvas (11).
        template = IntentCompat.getParcelableExtra(intent, "key_template_data", CutoutTemplate::class.java)
        val uri = IntentCompat.getParcelableExtra(intent, "key_image_uri", Uri::class.java)
        fromPage = intent.getIntExtra("key_cutout_from", DEFAULT_FROM)
        batchRecord = if (fromPage == 6) CutoutSession.getInstance().cutoutResult else null
        if (uri == null && template == null && batchRecord == null && fromPage != 11) {
            ActivityNavigator.finish(this)
            return
        }
        aiGenerateImage = intent.getBooleanExtra("key_ai_generate_image", false)
        binding.clickListener = clickListener
        // The save sheet's home and next-picture actions post SimpleEvent, which closes the editor.
        LiveEventBus.get(SimpleEvent::class.java).observe(this, ActivityDispatchObserver(this, 0))
        binding.layersRecycler.adapter = layersAdapter
        // A layer row dragged up or down moves its layer on the canvas.
        ItemTouchHelper(LayerItemTouchCallback(this)).attachToRecyclerView(binding.layersRecycler)
        binding.mainMenuRecycler.adapter = menuAdapter
        binding.menuRecycler.adapter = cutoutMenuAdapter
        binding.transformView.transformActionListener = EditorStateListener(this)
        supportFragmentManager.addFragmentOnAttachListener(menuHelper)
        // Only the main menu shows at first; the other sheets open from the menus.
        layersBehavior.isHideable = true
        layersBehavior.setState(BottomSheetBehavior.STATE_HIDDEN)
        cutoutMenuBehavior.isHideable = true
        cutoutMenuBehavior.setState(BottomSheetBehavior.STATE_HIDDEN)
        functionBehavior.isHideable = true
        functionBehavior.setState(BottomSheetBehavior.STATE_HIDDEN)
        template?.let { loadTemplate(it) } ?: uri?.let { loadImage(it) }
        batchRecord?.let { loadBatchRecord(it) }
        lifecycleScope.launch { ObserveBeautyListener(this@CutoutActivity).observe() }
        lifecycleScope.launch { ObserveEnhanceListener(this@CutoutActivity).observe() }
    }

    /**
     * From the batch screen (6): the result's layers, its cut-out over its background colour or picture, become the
     * canvas at the result's size once the canvas is laid out.
     */
    fun loadBatchRecord(record: TransformRecord) {
        isPointConsumed = intent.getBooleanExtra("key_is_point_consumed", false)
        cutSize = record.cutSize
        binding.transformView.setCutSize(record.cutSize, false)
        binding.transformView.post(BatchRecordLayoutTask(binding.transformView, record))
    }

    /**
     * Back to the batch screen (6): the canvas as it is now goes back in CutoutSession under the batch item's id,
     * with whether its background changed and whether a save counted it.
     */
    fun finishBatchEdit(record: TransformRecord) {
        val result = binding.transformView.undoRecords.lastOrNull()?.copy(extra = record.extra) ?: record
        CutoutSession.getInstance().cutoutResult = result
        val data = Intent()
            .putExtra("key_is_point_consumed", isPointConsumed)
            .putExtra("key_is_bg_changed", backgroundOf(result) != backgroundOf(record))
        setResult(RESULT_OK, data)
        ActivityNavigator.finish(this)
    }

    /**
     * The background layer's colour and picture in a record.
     */
    private fun backgroundOf(record: TransformRecord) =
        record.layerViews.firstOrNull { it.layerType == "background" }?.let { it.layerColor to it.bitmapReference }

    override fun navigateBack() {
        batchRecord?.let { finishBatchEdit(it) } ?: super.navigateBack()
    }

    /**
     * Puts the template's layers on the canvas, at the template's size, once its pictures load.
     */
    fun loadTemplate(template: CutoutTemplate) {
        pendingTemplateApply = true
        TemplateResultCollector(this).start()
        cutoutViewModel.loadNewTemplate(template)
    }

    /**
     * Shows the picture under the loading overlay. The remove-background job (1) and the face
     * cutout job (16) start their cutout at once; otherwise the overlay offers to keep the
     * picture, cut out its subject or its face.
     */
    fun loadImage(uri: Uri) {
        imageUri = uri
        val cutout = fromPage == 1 || fromPage == 16
        loadingView = CutoutLoadingView(this, 0, binding.rootView, 0, functionId, this)
        loadingView?.loadImage(uri, cutout, !cutout)
        if (cutout) {
            startCutout(uri, fromPage == 16)
        }
    }

    /**
     * Cuts the picture out in place of the selected layer (a template's, or a picture layer
     * replaced or cut out from its menu): the cut-out layer keeps that layer's id, place and shadow
     * and is sized to its box.
     */
    fun replaceTemplateLayer(uri: Uri) {
        replacedLayer = binding.transformView.currentLayer
        imageUri = uri
        loadingView = CutoutLoadingView(this, 0, binding.rootView, 0, functionId, this)
        loadingView?.loadImage(uri, true, false)
        startCutout(uri, false)
    }

    /**
     * Cuts the picture out on the server, only the face with isFaceCutout. The cut-out layer goes
     * to the loading overlay, which hands it back through onLayerUpdated.
     */
    fun startCutout(uri: Uri, isFaceCutout: Boolean) {
        this.isFaceCutout = isFaceCutout
        isSelectingLayer = true
        cutoutViewModel.startCutout(
            this,
            uri,
            className,
            replacedLayer,
            // A template keeps its canvas size when a picture replaces one of its layers.
            CutSizeCallback(if (replacedLayer == null) 0 else 1, this),
            CutoutProgressCallback(this),
            LayerSelectedCallback(this),
            StartCutoutErrorHandler(this),
            isFaceCutout
        )
    }

    /**
     * Asks for the gallery permission and opens the photo wall; the picked picture comes back to
     * onImageSelected with type.
     */
    fun requestGalleryPermission(type: Int) {
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }
        ArouterNavigator.requestPermissions(this, listOf(permission), ShowDialogAction(type, this))
    }

    /**
     * Lists the layers top first, as the canvas draws the last one on top.
     */
    fun refreshLayers() {
        layersAdapter.setLayers(binding.transformView.layers.map { it.layer }.asReversed())
    }

    /**
     * Shows the main menu sheet in place of the layer sheet.
     */
    fun showMainMenu() {
        layersBehavior.setState(BottomSheetBehavior.STATE_HIDDEN)
        mainMenuBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
    }

    /**
     * Shows the selected picture layer's menu in place of the main menu and the layer list.
     */
    fun showLayerMenu() {
        mainMenuBehavior.setState(BottomSheetBehavior.STATE_HIDDEN)
        layersBehavior.setState(BottomSheetBehavior.STATE_HIDDEN)
        cutoutMenuBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
    }

    /**
     * Puts a menu panel into the function sheet, which then takes state (3 expanded, 4 collapsed)
     * in place of the main menu.
     */
    fun showFragment(state: Int, fragment: Fragment, addToBackStack: Boolean) {
        if (isFinishing) return
        supportFragmentManager.beginTransaction().apply {
            if (addToBackStack) {
                addToBackStack(null)
            }
            replace(R.id.functionContainerSheetLayout, fragment)
            commitAllowingStateLoss()
        }
        mainMenuBehavior.setState(BottomSheetBehavior.STATE_HIDDEN)
        cutoutMenuBehavior.setState(BottomSheetBehavior.STATE_HIDDEN)
        functionBehavior.setState(state)
    }

    /**
     * A panel is done (its confirm, named by menuType): the function sheet closes and the main
     * menu shows again.
     */
    fun setTemplate(menuType: MenuType) {
        functionBehavior.setState(BottomSheetBehavior.STATE_HIDDEN)
        showMainMenu()
    }

    /**
     * The crop view closed: its panel goes and the main menu shows again.
     */
    fun hideMenus() {
        functionBehavior.setState(BottomSheetBehavior.STATE_HIDDEN)
        showMainMenu()
    }

    /**
     * Puts the selected layer's picture in a crop view over the canvas, under the title bar, and
     * opens the crop panel.
     */
    fun showCropLayout() {
        val layer = binding.transformView.currentLayer ?: return
        if (cropController != null) return
        cropController = CutoutCropController(
            this,
            binding.mainLayout,
            layer,
            MultiActionCallback(this, 0),
            binding.titleLayout.bottom
        )
        showFragment(BottomSheetBehavior.STATE_COLLAPSED, cropFragment, false)
    }

    /**
     * Opens the adjust panel over the editor with the selected picture layer's picture (lit when
     * the layer is) and its adjust values; done gives the layer the adjusted picture.
     */
    fun showFilterLayout() {
        val layer = binding.transformView.currentLayer ?: return
        val imagePath = layer.getLayerImageCachePath() ?: return
        if (activeDialog != null) return
        activeDialog = CutoutImageFilterLayout(
            this,
            imagePath,
            layer.isLightOn,
            0,
            binding.rootView,
            layer.filterInfo,
            ActiveDialogReset(this),
            FilterResultCallback(this)
        )
    }

    /**
     * Opens the remove panel over the editor with the selected picture layer's picture (lit when
     * the layer is, with its adjustments); what is painted over goes through the remove-object task
     * and done gives the layer the result.
     */
    fun showRetouchLayout() {
        val layer = binding.transformView.currentLayer ?: return
        val imagePath = layer.getLayerImageCachePath() ?: return
        if (activeDialog != null) return
        activeDialog = CutoutImageRetouchLayout(
            this,
            ScreenUtils.statusBarHeight(this),
            getDefaultPadding(),
            imagePath,
            layer.isLightOn,
            layer.filterInfo,
            binding.rootView,
            ActiveDialogReset(this),
            PaintMergeCallback(this),
            CutoutBitmapDispatchLambda(this, 0),
            AiRemoveBitmapLambda(this),
            RetouchExportCallback(this)
        )
    }

    /** The remove panel while it is open. */
    val imageRetouchLayout: CutoutImageRetouchLayout?
        get() = activeDialog as? CutoutImageRetouchLayout

    /** The remove panel's picture reached its AI retouch limit; the user may retouch it by hand. */
    fun showRetouchLimitDialog() {
        ConfirmDialog.Builder().apply {
            this.activity = this@CutoutActivity
            this.message = getString(R.string.key_ai_retouch_limit_tips)
            this.extra = 4
            this.verticalButtons = LocalEnvUtil.getLanguage() == "zh"
            this.negativeText = getString(R.string.key_cancel)
            this.positiveText = getString(R.string.key_manual_retouch)
        }.show()
    }

    /**
     * Opens the refine panel over the editor with the selected layer; done puts the refined
     * cut-out in the layer's place. Cancel closes it without asking.
     */
    fun showManualCutout() {
        val layer = binding.transformView.currentLayer ?: return
        if (manualCutoutSheet != null) return
        manualCutoutSheet = ManualCutoutSheet(
            this,
            binding.rootView,
            layer,
            CutoutMaskCallback(this),
            ManualCutoutCloseCallback(this),
            false,
            binding.titleLayout.bottom,
            getDefaultPadding()
        ) { false }
    }

    /**
     * Cut out: the selected layer's own picture is cut out on the server and takes its place.
     */
    fun cutoutLayer() {
        val uri = binding.transformView.currentLayer?.imageUri ?: return
        replaceTemplateLayer(uri)
    }

    /**
     * Turns the selected layer by angle about its middle, to the left with isLeft, as one undo step.
     */
    fun rotateLayer(angle: Float, isLeft: Boolean) {
        val layer = binding.transformView.selectedLayer ?: return
        layer.rotateBy(if (isLeft) -angle else angle)
        binding.transformView.invalidate()
        binding.transformView.saveLayerRecord()
    }

    /**
     * Mirrors the selected layer about its middle, left to right with isHorizontal, else top to
     * bottom, as one undo step.
     */
    fun flipLayer(isHorizontal: Boolean) {
        val layer = binding.transformView.selectedLayer ?: return
        layer.flip(isHorizontal)
        binding.transformView.invalidate()
        binding.transformView.saveLayerRecord()
    }

    /**
     * Opens the lighten panel with Lighten chosen, which lights the selected layer at once.
     */
    fun showLightenPanel() {
        showFragment(BottomSheetBehavior.STATE_COLLAPSED, lightenFragment, false)
        relightLayer(true)
    }

    /**
     * Lights the selected layer's picture with the light-on filter, or gives it back its own
     * picture with only its adjustments, as one undo step; a layer already so stays as it is.
     */
    fun relightLayer(lightOn: Boolean) {
        val transformView = binding.transformView
        val layer = transformView.currentLayer ?: return
        if (layer.isLightOn == lightOn) return
        lifecycleScope.launch {
            if (lightOn) {
                changeLayerLighten(layer.layerBitmap, transformView, UnitResultAction())
            } else {
                LayerLightOffTask(layer.getOriginalBitmap(this@CutoutActivity), transformView, layer).execute()
            }
        }
    }

    /**
     * Opens the outline sheet for the selected picture layer with its outline (menu type 23); the
     * sheet turns the outline on and gives the layer its width, blur and colour.
     */
    fun showOutlineSheet() {
        val layer = binding.transformView.currentLayer ?: return
        if (!layer.isOutlineLayerType()) return
        val sheet = TextOutlineSheet()
        sheet.arguments = Bundle().apply {
            putParcelable("outline_info", layer.outlineInfo)
            putInt("menu_type", 23)
        }
        sheet.show(supportFragmentManager, "layer_outline")
    }

    /**
     * A tap on the main menu: 9 adds a picture, 10 opens the canvas size panel, 11 the background
     * panel, 12 the text input for a new text layer, 20 the logo/watermark panel; on the layer menu
     * 0 opens the photo wall for a picture in the layer's place, 1 the refine panel, 2 cuts the
     * layer out, 3 opens the crop panel, 4 the rotate panel, 5 the adjust panel, 6 the shadow panel,
     * 7 the remove panel, 8 runs the beauty task, 21 opens the lighten panel, 22 runs the enhance
     * task, 23 opens the outline sheet, 24 the AI edit prompt sheet.
     */
    override fun invoke(item: MenuItem) {
        when (item.menuType) {
            9 -> requestGalleryPermission(0)
            0 -> requestGalleryPermission(1)
            1 -> showManualCutout()
            2 -> cutoutLayer()
            4 -> showFragment(BottomSheetBehavior.STATE_COLLAPSED, rotateFragment, false)
            21 -> showLightenPanel()
            23 -> showOutlineSheet()
            3 -> showCropLayout()
            5 -> showFilterLayout()
            6 -> showFragment(BottomSheetBehavior.STATE_COLLAPSED, shadowFragment, false)
            7 -> showRetouchLayout()
            8 -> startBeauty()
            22 -> startEnhance()
            24 -> TorteTroPromptDialog().show(supportFragmentManager, TorteTroPromptDialog::class.java.simpleName)
            10 -> showFragment(BottomSheetBehavior.STATE_COLLAPSED, cutSizeFragment, false)
            11 -> binding.root.post(DelayedMenuTask(binding.functionContainerSheetLayout.height, this))
            12 -> CutoutTextInputSheet().show(supportFragmentManager, "input_text")
            20 -> watermarkController.refreshWatermarkTabs()
        }
    }

    fun dismissLoading() {
        // Clearing the overlay makes repeat calls do nothing and stops later callbacks from
        // reaching a removed view.
        loadingView?.let {
            it.parentView.removeView(it.binding.root)
            loadingView = null
        }
    }

    /**
     * If a picture layer already exists, closing only removes the loading overlay. Without one
     * there is nothing to edit, so the activity exits.
     */
    fun removeOverlayView() {
        binding.transformView.layers.takeIf { list ->
            list.any { it.layer.layerType != "background" }
        }?.let {
            dismissLoading()
        } ?: ActivityNavigator.finish(this)
    }

    override fun onFragmentAttached(fragment: Fragment) {
        when (fragment) {
            is PhotoWallSheet -> fragment.setResultListener(this)
            is SaveImageSheet -> fragment.listener = CutoutSaveListener(this)
            is CutoutBackgroundFragment -> fragment.callback = menuCallback
            is CalneMexFragment -> fragment.listener = menuCallback
            is ShadowAdjustFragment -> fragment.presenter = shadowCallback
            is CutoutCropFragment -> fragment.callback = cropCallback
            is CutoutRotateFragment -> fragment.cutoutActivity = this
            is CutoutLightenFragment -> fragment.cutoutActivity = this
            is CutoutTextInputSheet -> fragment.cutoutActivity = this
            is TorteTroPromptDialog -> fragment.listener = LayerAiEditCallback(this)
        }
    }

    override fun onClosed() {}

    /**
     * The bottom padding that the system bars give the editor's root; the text input sheet keeps
     * it under its panel while the keyboard is hidden.
     */
    fun getDefaultPadding(): Int = binding.root.paddingBottom

    /**
     * The text input sheet's result. With isEdit the selected text layer takes the new text,
     * colour, font and alignment and keeps its outline, shadow and opacity; otherwise a new text
     * layer goes to the middle of the canvas, selected.
     */
    fun applyTextStyle(
        text: String,
        selectColor: Int,
        colorType: Int,
        textStyle: TextStyleFontInfo?,
        textAlignment: Int,
        isEdit: Boolean,
        inputMode: Int
    ) {
        val transformView = binding.transformView
        val selected = transformView.selectedLayer
        val editedInfo = selected?.layer?.textInfo
        if (isEdit && selected != null && editedInfo != null) {
            selected.layer.textInfo = editedInfo.copy(
                text = text,
                textColor = selectColor,
                textColorType = colorType,
                assetsFont = textStyle?.assetsFont ?: editedInfo.assetsFont,
                textAlignment = textAlignment
            )
            selected.updateTextLayout()
            transformView.invalidate()
            transformView.saveLayerRecord()
            return
        }
        val textInfo = TextInfo(
            text = text,
            textColor = selectColor,
            assetsFont = textStyle?.assetsFont,
            bgColor = textStyle?.textBackgroundColor ?: Color.TRANSPARENT,
            textAlignment = textAlignment,
            isFontAdjustBaseline = textStyle?.isFontAdjustBaseline ?: false,
            styleIndex = textStyle?.styleFontIndex ?: 0,
            textColorType = colorType
        )
        // A text layer is drawn from its text; its bitmap is a 1x1 stand-in.
        val layer = CutoutLayer(
            UUID.randomUUID().toString(), "text", Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888),
            "Text", 0, 0, textInfo = textInfo
        )
        transformView.addLayer(layer)
        refreshLayers()
    }

    override fun onImageSelected(sheet: PhotoWallSheet, uri: Uri, type: Int) {
        sheet.dismissAllowingStateLoss()
        // A logo picked in the watermark panel (3) is kept as a material and added as a watermark.
        if (type == 3) {
            cutoutViewModel.saveWatermarkMaterial(this, uri)
            return
        }
        // A picture picked for a layer (1: a template's, or Replace) is cut out and takes that layer's place.
        if (type == 1) {
            replaceTemplateLayer(uri)
            return
        }
        fromPage = DEFAULT_FROM
        loadImage(uri)
    }

    /**
     * The photo wall is opened for one picture only.
     */
    override fun onImagesSelected(sheet: PhotoWallSheet, uris: ArrayList<Uri>, type: Int) {
        sheet.dismissAllowingStateLoss()
    }

    override fun hideLoading() {
        removeOverlayView()
    }

    override fun reset() {
        removeOverlayView()
    }

    /**
     * The overlay's choice for the picture: 0 keeps it as it is, 1 cuts out its subject, 2 its
     * face.
     */
    override fun onImagePicked(uri: Uri, width: Int, height: Int) {
        when (width) {
            0 -> cutoutViewModel.decodeBitmapFromUri(uri, PictureLayerCallback(this, uri), {}, {})
            1 -> startCutout(uri, false)
            2 -> startCutout(uri, true)
        }
    }

    /**
     * The overlay's retry runs the last cutout again.
     */
    override fun onLayerRemoved(index: Int) {
        imageUri?.let { startCutout(it, isFaceCutout) }
    }

    /**
     * The overlay has shown the cut-out layer, which now goes onto the canvas in its place, with
     * no background, so that what the cutout removed stays transparent.
     */
    override fun onLayerUpdated(index: Int, layer: CutoutLayer?) {
        dismissLoading()
        layer ?: return
        // The AI flag applies to the first picture only.
        layer.isAIGenerateImage = aiGenerateImage
        aiGenerateImage = false
        val replaced = replacedLayer
        if (replaced?.layerId == layer.layerId) {
            replacedLayer = null
            // The layer's own picture cut out stays where it stood; another picture takes its box.
            binding.transformView.updateLayer(layer, replaced.imageUri == imageUri)
        } else {
            binding.transformView.addLayer(layer, false, false)
        }
        refreshLayers()
        when (fromPage) {
            12 -> startLayerTask()
            9 -> watermarkController.refreshWatermarkTabs()
            else -> showMainMenu()
        }
    }

    /**
     * The layer menu's Enhance: with enhance uses left (or the subscription) the selected picture
     * layer's picture goes to the enhance task, whose result opens the enhance panel; without them
     * the VIP page opens.
     */
    fun startEnhance() {
        val layer = binding.transformView.currentLayer ?: return
        if (activeDialog != null) return
        val isVip = VipManager.getInstance().canUseFeature(0)
        if (!isVip && FreeTrialManager.getInstance().getPendingCount() <= 0) {
            ArouterNavigator.openVipPage(this, bundleOf("key_vip_source_page" to 3802))
            return
        }
        lifecycleScope.launch {
            val uri = withContext(Dispatchers.IO) { saveLayerPicture(layer.layerBitmap) }
            menuViewModel.startImageEnhance(this@CutoutActivity, null, uri, ImageType.UNIVERSE.value)
        }
    }

    /**
     * The layer's picture as a PNG in the cache, for a task's upload.
     */
    fun saveLayerPicture(bitmap: Bitmap): Uri {
        val file = File(cacheDir, "layer_picture.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    /**
     * The layer menu's Beauty: with the subscription's quota (the home menu's Beauty asks the same)
     * the selected picture layer's beauty task runs; without it the beauty function's guide shows.
     */
    fun startBeauty() {
        if (!VipManager.getInstance().hasQuota(0)) {
            FunctionGuideBottomSheet().apply { arguments = bundleOf("function_type" to 19) }
                .show(supportFragmentManager, "FunctionGuideBottomSheet")
            return
        }
        startLayerTask()
    }

    /**
     * Beauty (from 12): opens the beauty panel over the editor with the picture layer; an option
     * retouches its skin on the server, and confirm gives the layer the retouched picture.
     */
    fun startLayerTask() {
        val layer = binding.transformView.currentLayer ?: return
        val imagePath = layer.getLayerImageCachePath() ?: return
        showMainMenu()
        if (activeDialog != null) return
        activeDialog = CutoutBeautyLayout(
            this,
            imagePath,
            layer.layerBitmap,
            layer.isLightOn,
            layer.filterInfo,
            getDefaultPadding(),
            binding.rootView,
            ActiveDialogReset(this),
            TransformViewBitmapUpdater(this),
            ExposeCutoutBitmapLambda(layer, this)
        )
    }

    override fun showMessage(message: String?) {
        cutoutViewModel.uploadErrorLog(this, message)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.backIv -> {
                navigateBack()
            }

            R.id.saveIv -> {
                // A PNG keeps the cut-out parts transparent.
                SaveImageSheet.newInstance(imageUri, binding.transformView.cutSize, false, functionId, cutoutSource = fromPage)
                    .show(supportFragmentManager, "")
            }

            R.id.revokeIv -> {
                binding.transformView.undo()
            }

            R.id.restoreIv -> {
                binding.transformView.redo()
            }

            R.id.addImageIv -> {
                requestGalleryPermission(0)
            }

            R.id.layersMenuLayout -> {
                refreshLayers()
                mainMenuBehavior.setState(BottomSheetBehavior.STATE_HIDDEN)
                layersBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
            }

            R.id.layerDoneTv -> {
                showMainMenu()
            }

            R.id.cutoutMenuDoneIv -> {
                cutoutMenuBehavior.setState(BottomSheetBehavior.STATE_HIDDEN)
                binding.transformView.clearSelection()
                showMainMenu()
            }
        }
    }

    companion object {
        const val DEFAULT_FROM = 0

        /**
         * Shows the loading overlay with the in-painting tip over the editor while the task that
         * type names runs (0 enhance, 1 beauty); its cancel hides it.
         */
        fun showInPaintingTip(type: Int, activity: CutoutActivity) {
            activity.exportLoadingOverlay = ExportLoadingOverlay(
                activity = activity,
                rootView = activity.binding.rootView,
                tips = activity.getString(BaseR.string.key_in_painting),
                onHideStart = { activity.exportLoadingOverlay = null },
                onCancel = { activity.exportLoadingOverlay?.hide() }
            )
        }
    }
}
