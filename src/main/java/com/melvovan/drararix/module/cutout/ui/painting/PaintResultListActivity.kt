/*
 * Shows the result images whose paths arrive in the "key_images" extra, filling a list adapter and
 * a preview pager from the same ResultItem list. Leaving through back, home or painting again
 * posts an ActivityResultEvent and finishes at once if every list item is checked. Otherwise a
 * ConfirmDialog is shown, and its exit or stay answer comes back through onDisagree or onAgree
 * with the original type. Saving runs PaintResultLoader, after asking for storage permission below
 * Android R, and a VipInfoLiveData observer reacts to VIP changes while the activity is active.
 */
package com.melvovan.drararix.module.cutout.ui.painting

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.pelnemex.common.logger.Logger
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melvovan.drararix.lib.base.R as ThemeR
import com.melvovan.drararix.lib.common.ui.BaseActivity
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityPaintResultListBinding
import ai.painting.PaintResultAdapter
import ai.painting.PaintResultPreviewAdapter
import app.analytics.EventTracker
import app.norlanex.AgreeDialogListener
import app.norlanex.ConfirmDialog
import event.ActivityResultEvent
import app.painting.handlers.PaintResultLoader
import app.painting.handlers.PaintResultPageJump
import app.painting.handlers.PaintResultVipObserver
import view.helper.ActionCallback
import app.cutout.model.ResultItem
import app.providers.ActivityNavigator
import app.util.ArouterNavigator
import cutout.painting.AiPaintingViewModel
import app.vip.VipInfoLiveData
import app.vip.VipManager

class PaintResultListActivity : BaseActivity<CutoutActivityPaintResultListBinding>(CutoutActivityPaintResultListBinding::inflate), View.OnClickListener, AgreeDialogListener {

    val viewModel: AiPaintingViewModel by viewModels()

    val pictureAdapter: PaintResultAdapter by lazy { PaintResultAdapter(PaintResultPageJump(this)) }

    private val imageViewPagerAdapter: PaintResultPreviewAdapter by lazy {
        PaintResultPreviewAdapter()
    }

    /**
     * Stays null until setupEdgeToEdge reads the extras, and initView only fills the adapters when
     * it is non-null.
     */
    private var imageList: ArrayList<String>? = null

    var extraState: ActionCallback? = null

    override fun setupEdgeToEdge() {
        super.setupEdgeToEdge()

        // finish() does not stop the rest of setup, so initView can still run with an empty list
        // that adds no items.
        imageList = intent?.extras?.getStringArrayList("key_images")
        if (imageList.isNullOrEmpty()) {
            Logger.e(TAG, "imageList is null or empty")
            finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.clickListener = this
        // Swipes are turned off, so the preview pager changes page only when code sets it.
        binding.imageViewPager.isUserInputEnabled = false

        binding.pictureRecycler.adapter = pictureAdapter
        binding.imageViewPager.adapter = imageViewPagerAdapter

        imageList?.map { ResultItem(it) }?.let { resultItems ->
            pictureAdapter.selectedIndex = DEFAULT_INDEX
            val pictureItems = pictureAdapter.items
            val pictureStart = pictureItems.size
            pictureItems.addAll(resultItems)
            pictureAdapter.notifyItemRangeInserted(pictureStart, pictureItems.size)

            val previewItems = imageViewPagerAdapter.items
            val previewStart = previewItems.size
            previewItems.addAll(resultItems)
            imageViewPagerAdapter.notifyItemRangeInserted(previewStart, previewItems.size)
        }

        refreshPremiumCount()

        // Reuse the shared instance; a newly created one is flagged before it is stored.
        val vipLiveData = VipInfoLiveData.instance ?: VipInfoLiveData().apply { initialized = true }
        VipInfoLiveData.instance = vipLiveData
        val vipObserver = PaintResultVipObserver(this)
        // Through LiveData, the observer runs on each VIP info change only while this activity is
        // at least started, and is removed when it is destroyed.
        vipLiveData.observe(this) { value -> vipObserver(value) }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.backIv -> {
                EventTracker.trackEvent("click_ArtSavePage_Back")
                navigateBack()
            }

            R.id.historyTv -> ArouterNavigator.navigate(
                this,
                "/cutout/AIImageHistoryActivity",
                bundleOf(
                    "key_image_history_from" to 10
                )
            )

            R.id.homeIv -> {
                EventTracker.trackEvent("click_ArtSavePage_Home")
                // Home posts event code 1, while painting again and back post 0, so listeners can
                // tell going home apart from generating again.
                if (pictureAdapter.isAllChecked()) {
                    LiveEventBus.get<ActivityResultEvent>(ActivityResultEvent::class.java)
                        .post(ActivityResultEvent(1))
                    ActivityNavigator.finishActivity(this)
                } else {
                    showDeleteDialog(1)
                }
            }

            R.id.premiumTv -> {
                // Without quota 0 the user is sent to the VIP page, otherwise to point purchase;
                // both pass source code 14.
                if (!VipManager.getInstance().hasQuota(0)) {
                    ArouterNavigator.startVipActivity(
                        this,
                        bundleOf(
                            "key_vip_from" to 14
                        )
                    )
                } else {
                    ArouterNavigator.navigate(
                        this,
                        "/vip/AiPointPurchaseActivity",
                        bundleOf(
                            "key_vip_from" to 14
                        )
                    )
                }
            }

            R.id.paintingAgainBtn -> {
                EventTracker.trackEvent("click_ArtSavePage_GenerateAgain")
                if (pictureAdapter.isAllChecked()) {
                    LiveEventBus.get<ActivityResultEvent>(ActivityResultEvent::class.java)
                        .post(ActivityResultEvent(0))
                    ActivityNavigator.finishActivity(this)
                } else {
                    showDeleteDialog(2)
                }
            }

            R.id.saveBtn -> {
                val storeProxy = PaintResultLoader(this)
                // From Android R on, no WRITE_EXTERNAL_STORAGE request is made and saving starts
                // at once; on older versions it starts from the permission callback.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    storeProxy()
                } else {
                    ArouterNavigator.requestPermissions(
                        this,
                        listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    ) { storeProxy() }
                }
            }
        }
    }

    /**
     * The type comes back unchanged in onDisagree and onAgree: 0 is back, 1 is home, 2 is
     * painting again.
     */
    private fun showDeleteDialog(type: Int) {
        val builder = ConfirmDialog.Builder()
        builder.activity = this
        // extra carries the type through the dialog, so the listener knows which button opened it.
        builder.extra = type
        builder.message = getString(ThemeR.string.key_delete_image_tips)
        // The negative "exit" button leads to onDisagree, and the positive "stay" button leads to
        // onAgree.
        builder.negativeText = getString(ThemeR.string.key_exit)
        builder.positiveText = getString(ThemeR.string.key_stay_page)
        builder.show()
    }

    override fun navigateBack() {
        // This is the type 0 path, so exiting the dialog finishes without posting any event.
        if (!pictureAdapter.isAllChecked()) {
            showDeleteDialog(0)
        } else {
            LiveEventBus.get<ActivityResultEvent>(ActivityResultEvent::class.java)
                .post(ActivityResultEvent(0))
            ActivityNavigator.finishActivity(this)
        }
    }

    override fun onFragmentAttached(fragment: Fragment) {
        if (fragment is ConfirmDialog) {
            // The dialog reports back only through listener, so it is set whenever a ConfirmDialog
            // attaches, including one the fragment manager recreates.
            fragment.listener = this
        }
    }

    /**
     * Exiting always finishes the activity. Type 0 finishes without posting any event.
     */
    override fun onDisagree(fragment: DialogFragment, type: Int) {
        // Dismissing while allowing state loss avoids an IllegalStateException if the activity
        // state is already saved.
        fragment.dismissAllowingStateLoss()
        // Type 1 comes from the home button, type 2 from painting again.
        when (type) {
            1 -> LiveEventBus.get<ActivityResultEvent>(ActivityResultEvent::class.java)
                .post(ActivityResultEvent(1))

            // Painting again is reported as 0, the same code its direct path posts when all items
            // are checked.
            2 -> LiveEventBus.get<ActivityResultEvent>(ActivityResultEvent::class.java)
                .post(ActivityResultEvent(0))
        }
        ActivityNavigator.finishActivity(this)
    }

    /**
     * Staying only closes the dialog, so the user stays on this page.
     */
    override fun onAgree(fragment: DialogFragment, type: Int) {
        fragment.dismissAllowingStateLoss()
    }

    fun refreshPremiumCount() {
        // The raw expiry millis are shown as text; for example, 0 shows "0" in colorE00000, and
        // any positive value uses colorPrimary.
        binding.premiumTv.text = VipManager.getInstance().getExpireTimeMillis().toString()
        binding.premiumTv.setTextColor(
            ContextCompat.getColor(
                applicationContext,
                if (VipManager.getInstance().getExpireTimeMillis() > 0) ThemeR.color.colorPrimary else ThemeR.color.colorE00000
            )
        )
    }

    companion object {
        private const val TAG = "PaintResultListActivity"

        private const val DEFAULT_INDEX = 0
    }
}
