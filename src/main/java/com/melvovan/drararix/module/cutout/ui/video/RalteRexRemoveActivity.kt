/*
 * Lets the user drag selection boxes over a video, previews it in a player, runs removeWatermark
 * on the view model for those boxes, and hands the resulting file to a save sheet. The incoming
 * URI feeds the surface player, the box view's first frame, the processing job and the save copy.
 * videoPath is a cache of the last processed output that any box edit clears, so a save only
 * reprocesses after a change. Saving needs VIP status or a per-screen unlock; returning from the
 * VIP page retries the save in onResume. Dialogs get this activity as their listener in
 * onFragmentAttached.
 */
package com.melvovan.drararix.module.cutout.ui.video

import android.annotation.SuppressLint
import android.content.ContentValues
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Size
import android.view.SurfaceHolder
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import bi.VideoProcessingDialog
import ai.dialog.CloseListener
import ai.dialog.UnlockVipDialog
import app.cutout.dialog.DialogCallback
import app.cutout.enhance.SaveActionListener
import app.cutout.enhance.SaveImageSheet
import app.file.MediaScanListener
import app.file.formatDuration
import app.providers.ActivityNavigator
import app.util.ArouterNavigator
import app.view.anim.ViewUtils
import app.vip.VipInfoLiveData
import app.vip.VipManager
import androidx.core.os.bundleOf
import cutout.dialog.BatchQuitDialog
import appcontext.AppContextHolder
import ci.RalteRexViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import qe.VipStatusEvent
import com.melvovan.drararix.lib.base.R as BaseR
import com.melvovan.drararix.lib.common.ui.BaseActivity
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.data.CutSize
import com.melvovan.drararix.module.cutout.data.SaveFileInfo
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityRalteRexRemoveBinding
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tv.danmaku.ijk.media.player.IMediaPlayer
import tv.danmaku.ijk.media.player.IjkMediaPlayer
import media.convert.MediaConverter

@Route(path = "/cutout/RalteRexRemoveActivity")
class RalteRexRemoveActivity :
    BaseActivity<CutoutActivityRalteRexRemoveBinding>(CutoutActivityRalteRexRemoveBinding::inflate),
    View.OnClickListener,
    DialogCallback,
    CloseListener, SaveActionListener {

    /**
     * Read from the "key_video_uri" extra in initData; when it is absent the activity closes
     * before any view setup.
     */
    private var videoUri: Uri? = null

    /**
     * Path of the last processed output. Non-null means the current boxes were already processed,
     * so startSave skips straight to the save sheet.
     */
    private var videoPath: String? = null

    private val player by lazy {
        IjkMediaPlayer()
    }

    private val progressDialog by lazy {
        VideoProcessingDialog()
    }

    private val viewModel by viewModels<RalteRexViewModel>()

    /**
     * Set only by onUnlockSuccess; lets a non-VIP user save and is the value canSave reports.
     */
    private var vipUnlocked = false

    /**
     * Set in onPause only when the player was playing, so onResume restarts playback only in that
     * case.
     */
    private var wasPlayingBeforePause = false

    /**
     * Raised after the VIP page is opened from the unlock dialog, so the next onResume retries
     * startSave if the user is now VIP.
     */
    private var shouldApplyOnResume = false

    /**
     * Skips the frame refresh on the first onResume, because initView already loads frame 0 into
     * the box view.
     */
    private var firstResume = true

    private var saveTask: Job? = null

    /**
     * Reached through the DialogCallback given to BatchQuitDialog in onFragmentAttached;
     * confirming the quit closes the screen.
     */
    override fun onConfirm() {
        ActivityNavigator.finishActivity(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Must run before everything else, since the player, frame loading and the early exit all
        // depend on videoUri.
        initData()
        if (videoUri == null) {
            ActivityNavigator.finishActivity(this)
            return
        }

        with(binding) {
            setClickListener(this@RalteRexRemoveActivity)
            // The checkbox is the one play/pause switch; other methods pause or resume by setting
            // isChecked, which runs this listener and also starts or stops the progress loop.
            playCb.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    player.start()
                    root.post(progressUpdater)
                } else {
                    player.pause()
                    root.removeCallbacks(progressUpdater)
                }
            }
            // Slider progress is a 0–100 percentage turned into milliseconds: with a 60000 ms
            // video, 25 seeks to 15000.
            videoProgressSlider.setOnProgressValueChangeListener { progress, _, _ ->
                player.seekTo(player.duration * progress / 100)
            }
            // Any box change drops the cached output so the next save reprocesses; the moving flag
            // selects the size argument passed to the player.
            boxSelectionView.setBoxSelectionActionListener { isMoving ->
                videoPath = null
                applyWatermarkRemoval(isMoving)
            }
        }

        // The VIP badge shows only for non-VIP users and is re-evaluated on both VIP LiveData
        // changes and bus events.
        ViewUtils.setVisible(binding.vipIcon, !VipManager.getInstance().isVip(0))
        VipInfoLiveData.getInstance().observe(this) {
            ViewUtils.setVisible(binding.vipIcon, !VipManager.getInstance().isVip(0))
        }

        LiveEventBus.get(VipStatusEvent::class.java).observe(this) {
            ViewUtils.setVisible(binding.vipIcon, !VipManager.getInstance().isVip(0))
        }

        getVideoFrame(0) { bitmap ->
            if (bitmap != null) {
                binding.boxSelectionView.setImage(bitmap)
            }
        }

        // The data source is set only while it is still null, so a recreated surface just rebinds
        // the display. Prepare and completion both go to resetPlayback, leaving the video paused
        // at the start.
        binding.videoSurfaceView.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                player.setDisplay(holder)
                if (player.dataSource == null) {
                    player.setDataSource(applicationContext, videoUri)
                    player.setOnPreparedListener { resetPlayback(it) }
                    player.setOnCompletionListener { resetPlayback(it) }
                    player.prepareAsync()
                }
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {

            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {
            }

        })
    }

    private fun initData() {
        intent?.extras?.let {
            // API 33+ uses the typed getParcelable overload; older versions fall back to the
            // untyped one.
            videoUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("key_video_uri", Uri::class.java)
            } else {
                it.getParcelable("key_video_uri")
            }
        }
    }

    private fun startSave() {
        val videoPath = videoPath
        if (videoPath != null) {
            binding.playCb.isChecked = false
            showCustomCutoutDialog()
            return
        }

        // Processing uses display width corrected by the sample aspect ratio: a 720-wide stream
        // with SAR 4:3 gives 4*720/3 = 960. A zero numerator or denominator, or any exception
        // reading the metadata, keeps the raw width.
        val videoWidth = player.videoWidth
        val videoHeight = player.videoHeight

        val videoSize = try {
            val sar_num = player.mediaInfo.mMeta.mVideoStream.mSarNum
            val sar_den = player.mediaInfo.mMeta.mVideoStream.mSarDen
            val displayWidth = if (sar_den == 0 || sar_num == 0) videoWidth else sar_num * videoWidth / sar_den
            Size(displayWidth, videoHeight)
        } catch (e: Exception) {
            e.printStackTrace()
            Size(videoWidth, videoHeight)
        }

        // Box rects are scaled to the corrected size. onStart shows the progress dialog and
        // onProgress updates it; onSuccess caches the path and opens the save sheet; onComplete
        // dismisses the dialog; a failure is only printed.
        viewModel.removeWatermark(
            videoUri = videoUri!!,
            absBoxArray = binding.boxSelectionView.getBoxRects(videoSize.width, videoSize.height),
            boxSize = binding.boxSelectionView.boxSize,
            onProgress = {
                progressDialog.updateProgress(it)
            },
            onSuccess = { path ->
                this.videoPath = path
                binding.playCb.isChecked = false
                showCustomCutoutDialog()
            },
            onComplete = {
                progressDialog.dismissAllowingStateLoss()
            },
            onStart = {
                progressDialog.show(supportFragmentManager, "")
            },
            onFailure = {
                it.printStackTrace()
            }
        )
    }

    private fun applyWatermarkRemoval(useMaxSize: Boolean) {
        val videoWidth = player.videoWidth
        val videoHeight = player.videoHeight
        // Width and height stay 0 until the player has prepared, so box edits before then are
        // ignored.
        if (videoWidth == 0 || videoHeight == 0) return
        val intelligentErasingSize = binding.boxSelectionView.boxSize
        val absBoxArray = binding.boxSelectionView.getBoxRects(videoWidth, videoHeight)

        // Unlike startSave, rects here use the raw stream width with no aspect-ratio correction;
        // while a box is moving, size 0 is passed instead of the box size.
        player.removeWatermark(
            absBoxArray,
            if (useMaxSize) 0 else intelligentErasingSize
        )
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.backIv -> {
                navigateBack()
            }

            R.id.saveIv -> {

                // Non-VIP users without a per-screen unlock get the unlock dialog instead of
                // saving.
                if (!VipManager.getInstance().isVip(0) && !vipUnlocked) {
                    val vipUnlockDialog = UnlockVipDialog()
                    vipUnlockDialog.show(supportFragmentManager, "")
                    return
                }

                startSave()

            }
        }
    }

    /**
     * Decodes the frame on the IO dispatcher and releases the retriever in finally; any exception
     * yields null. The callback runs back on the lifecycle scope, so it does not run once the
     * activity is destroyed.
     */
    private fun getVideoFrame(timeUs: Long, callback: (Bitmap?) -> Unit) {
        lifecycleScope.launch {
            val retriever = withContext(Dispatchers.IO) {
                try {
                    MediaMetadataRetriever().run {
                        try {
                            setDataSource(applicationContext, videoUri)
                            getFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST)
                        } finally {
                            release()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
            callback(retriever)
        }
    }

    fun startVipPurchase() {
        ArouterNavigator.openVipPage(this, bundleOf("key_vip_source_page" to 1400))
    }

    override fun onClose() {

    }

    override fun onUrisSelected(uris: List<Uri>) {

    }

    /**
     * Unchecking first pauses and stops the progress loop; then the player is rewound and the
     * slider and "00:00/total" label are reset.
     */
    private fun resetPlayback(mediaPlayer: IMediaPlayer) {
        binding.playCb.isChecked = false
        mediaPlayer.seekTo(0)
        mediaPlayer.pause()
        binding.videoProgressSlider.setProgress(0)
        val duration = player.duration
        binding.durationTv.text = "00:00/" + formatDuration(duration)
    }

    private fun showCustomCutoutDialog() {
        // The sheet is sized from the player's raw stream dimensions, not the aspect-corrected
        // width used for processing.
        SaveImageSheet.newInstance(
            videoUri,
            CutSize(
                player.videoWidth,
                player.videoHeight,
                3,
                "",
                AppContextHolder.instance.context.getString(BaseR.string.key_custom),
                R.drawable.cutout_img_custom
            ),
            saveType = 9
        ).show(supportFragmentManager, "")
    }

    /**
     * Reports only the per-screen unlock, not the user's VIP status.
     */
    override fun canSave(): Boolean {
        return vipUnlocked
    }

    /**
     * Runs synchronously on the caller's thread, using the processed file when one exists and the
     * original URI otherwise.
     */
    override fun getPreviewBitmap(): Bitmap? {
        val retriever = MediaMetadataRetriever()
        val videoPath = videoPath
        if (videoPath != null) {
            retriever.setDataSource(videoPath)
        } else {
            retriever.setDataSource(this, videoUri)
        }
        val frameAtTime = retriever.frameAtTime
        retriever.release()
        return frameAtTime
    }

    fun onUnlockSuccess() {
        vipUnlocked = true
    }

    override fun getSaveCount(): Int {
        return 1
    }

    override fun getSavedUris(saveFileInfo: SaveFileInfo): List<Uri>? {
        return null
    }

    override fun onDone() {

    }

    override fun onSaveCompleted() {
    }

    override fun reset() {
    }

    /**
     * Returns null until something has been processed. Without gallery saving, it shares the
     * processed file through the "<package>.fileprovider" authority. Otherwise the file is copied
     * into DCIM: a MediaStore record on Android 10+, where a failed insert throws IOException, or
     * a plain file on older versions.
     */
    override fun getFileUri(fileName: String, rawImage: Boolean, savedGallery: Boolean): Uri? {
        val videoPath = videoPath ?: return null
        if (!savedGallery) {
            return FileProvider.getUriForFile(this, "$packageName.fileprovider", File(videoPath))
        }
        var file: File? = null
        var uri: Uri?
        var output: OutputStream?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                // MediaStore date columns are in seconds, hence the division of epoch milliseconds
                // by 1000.
                put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000)
                put(MediaStore.MediaColumns.DATE_MODIFIED, System.currentTimeMillis() / 1000)
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM)
            }
            uri = contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues)
            uri ?: throw IOException("Failed to create new MediaStore record.")
            output = contentResolver.openOutputStream(uri)
        } else {
            val dirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)?.absolutePath ?: ""
            file = File(dirPath, fileName)
            if (file.parentFile?.exists() == false) {
                file.parentFile?.mkdir()
            }
            output = FileOutputStream(file)
            uri = Uri.fromFile(file)
        }

        // Copies in 1 KB chunks; use closes both streams even when a read or write throws.
        output?.use { out ->
            FileInputStream(videoPath).use { input ->
                val buffer = ByteArray(1024)
                var length: Int
                while (input.read(buffer).also { length = it } != -1) {
                    out.write(buffer, 0, length)
                }
                out.flush()
            }
        }

        // file is set only on the pre-Android 10 path, so only a plain-file copy is handed to the
        // media scanner.
        file?.let {
            MediaScannerConnection.scanFile(this, arrayOf(it.path), arrayOf("video/mp4"), MediaScanListener())
        }
        return uri
    }

    override fun onCancel() {
        
    }

    /**
     * Back asks for confirmation through BatchQuitDialog instead of closing; onConfirm does the
     * actual finish.
     */
    override fun navigateBack() {
        val tips = getString(BaseR.string.key_enhance_leave_tips)
        BatchQuitDialog.newInstance(tips).show(supportFragmentManager, "")
    }

    /**
     * Dialogs are created without listeners; they receive this activity here when they attach to
     * the fragment manager.
     */
    override fun onFragmentAttached(fragment: Fragment) {
        if (fragment is SaveImageSheet) {
            fragment.listener = this
            return
        }
        if (fragment is UnlockVipDialog) {
            fragment.listener = this
            return
        }
        if (fragment is BatchQuitDialog) {
            fragment.callback = this
            return
        }
        if (fragment is VideoProcessingDialog) {
            fragment.listener = this
        }
    }

    /**
     * Opens the VIP page and flags onResume to retry the save once the user returns.
     */
    override fun onAction(dialog: UnlockVipDialog, vipFunctionType: Int) {
        startVipPurchase()
        shouldApplyOnResume = true
        dialog.dismissAllowingStateLoss()
    }

    /**
     * Reposts itself every 100 ms until removed or the activity is destroyed. At 30000 of 60000 ms
     * it shows 50; a zero duration gives NaN, which toInt turns into 0.
     */
    private val progressUpdater = object : Runnable {
        @SuppressLint("SetTextI18n")
        override fun run() {
            if (isDestroyed) return
            val currentPosition = player.currentPosition
            val duration = player.duration
            binding.durationTv.text = "${formatDuration(currentPosition)}/${formatDuration(duration)}"
            val progress = ((currentPosition.toFloat() / duration) * 100).toInt()
            binding.videoProgressSlider.setProgress(progress)
            binding.root.postDelayed(this, 100)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The display is detached before release, and any running conversion is stopped.
        player.setDisplay(null)
        player.release()
        MediaConverter.Companion().getInstance().stopConvert()
    }

    override fun onPause() {
        super.onPause()
        // Unchecking the box pauses through its listener and stops the progress loop.
        if (player.isPlaying) {
            wasPlayingBeforePause = true
            binding.playCb.isChecked = false
        }
    }

    /**
     * Resumes playback if onPause stopped it. On a later resume without playback, it reloads the
     * box image at the current position; milliseconds become microseconds, so 2500 ms asks for
     * 2500000 µs. The first resume returns early, which is safe because shouldApplyOnResume starts
     * false.
     */
    override fun onResume() {
        super.onResume()
        if (wasPlayingBeforePause) {
            wasPlayingBeforePause = false
            binding.playCb.isChecked = true
        } else if (firstResume) {
            firstResume = false
            return
        } else {
            getVideoFrame(player.currentPosition * 1000) { bitmap ->
                if (bitmap != null) {
                    binding.boxSelectionView.setImage(bitmap)
                }
            }
        }
        if (shouldApplyOnResume) {
            shouldApplyOnResume = false
            if (VipManager.getInstance().isVip(0)) {
                startSave()
            }
        }
    }

}
