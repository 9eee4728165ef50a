/*
 * Shows one AI painting result image passed in by intent and lets the user save it to the gallery,
 * rate it, or leave toward home or another painting. initData reads the image URL and result type
 * from the extras, loads the bitmap with Glide, shows the AI point balance and animates it
 * whenever the balance changes; an empty URL closes the screen at once. The isSaving and isSaved
 * flags are shared by the save path and the exit paths. Leaving before a save opens a confirm
 * dialog whose action code (1 home, 2 paint again) comes back in onDialogAction, which posts a
 * PaintingResultEvent and closes. Below API 30 a save first requests storage permission, then
 * hands the URL to the view model.
 */
package com.melvovan.drararix.module.cutout.ui.painting;

import target.ResourceTarget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.os.BundleKt;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;

import analytics.Analytics;

import anim.PointsUpdateListener;

import base.KeyValuePair;
import base.UnitResult;

import transition.ResourceTransition;

import navigation.PermissionUtil;

import collections.StringUtil;

import com.pelnemex.common.business.api.AppConfig;
import com.pelnemex.common.logger.Logger;
import com.bumptech.glide.RequestBuilder;
import com.melvovan.drararix.lib.base.R$color;
import com.melvovan.drararix.lib.base.R$string;
import com.melvovan.drararix.lib.common.ui.BaseActivity;
import com.melvovan.drararix.module.cutout.R$id;
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityAiPaintingResultBinding;

import executor.CallbackExecutors;

import event.PaintingResultEvent;

import eventbus.EventBus;

import kotlin.jvm.internal.Intrinsics;

import id.DeleteConfirmDialog;
import id.HistoryDialogListener;

import tips.SaveSuccessTips;

import functions.SuspendFunction;
import kotlin.jvm.functions.Function0;

import lambda.KClassFactory;
import lambda.LambdaBase;

import points.AiPointBalance;
import points.AiPointManager;

import listener.PointsAnimatorListener;

import text.StringParsing;

import util.DialogUtil;

import viewmodel.AiPaintingResultViewModel;

import com.pelnemex.common.util.ToastUtil;

public final class AiPaintingResultActivity extends BaseActivity<CutoutActivityAiPaintingResultBinding> implements View.OnClickListener, HistoryDialogListener {
    public static final int DEFAULT_INDEX;

    /**
     * Created on the first getValue call and scoped to this activity through the three provider
     * function objects; only saveImageToGallery reads it.
     */
    public final ViewModelLazy viewModelLazy = new ViewModelLazy(KClassFactory.getOrCreate(AiPaintingResultViewModel.class), new ViewModelStoreProvider(this), new DefaultViewModelFactoryProvider(this), new ViewModelCreationExtrasProvider(this));
    public String imageUrl;
    /**
     * 0 selects the ArtSavePage analytics event names and any other value selects the second set;
     * it is also 0 when the intent carries no extras.
     */
    public int resultType;
    /**
     * True from the moment a save is handed to the view model until the save-success tips are
     * dismissed; while true, further save requests are dropped.
     */
    public boolean isSaving;
    /**
     * Set only by the save-success callback; once true, exits skip the confirm dialog and another
     * save just shows the tips again.
     */
    public boolean isSaved;

    static {
        DEFAULT_INDEX = 0;
    }

    public AiPaintingResultActivity() {
        // The shared inflater tells BaseActivity how to build this screen's view binding.
        super(BindingInflater.INSTANCE);
    }

    @Override
    public final void onFragmentAttached(Fragment fragment) {
        // Reassigns the listener whenever a DeleteConfirmDialog attaches, so a dialog the fragment
        // manager recreates still reports back to this activity and not only one built by
        // showExitConfirmDialog.
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        if (fragment instanceof DeleteConfirmDialog) {
            ((DeleteConfirmDialog) fragment).listener = this;
        }
    }

    @Override
    public final void onDialogAction(DialogFragment dialogFragment, int action) {
        // The dialog is dismissed first; an action other than 1 or 2 posts no event, but the
        // screen still closes below.
        dialogFragment.dismissAllowingStateLoss();
        // Action 1 leaves for home (event 1), action 2 goes back to painting (event 0).
        if (action != 1) {
            if (action == 2) {
                EventBus.get(PaintingResultEvent.class.getName()).post(new PaintingResultEvent(0));
            }
        } else {
            EventBus.get(PaintingResultEvent.class.getName()).post(new PaintingResultEvent(1));
        }
        DialogUtil.close(this);
    }

    @Override
    public final void onDialogSave(DialogFragment dialogFragment, int action) {
        // Saves without leaving: the dialog closes but the exit the user started is not carried
        // out, and the action code is ignored.
        saveResult();
        dialogFragment.dismissAllowingStateLoss();
    }

    @Override
    public final void initData(Bundle bundle) {
        String url;
        BaseBundle extras2;
        ((CutoutActivityAiPaintingResultBinding) getBinding()).setClickListener(this);
        Intent intent = getIntent();
        if (intent == null || (extras2 = intent.getExtras()) == null) {
            url = null;
        } else {
            url = extras2.getString("key_image_url");
        }
        this.imageUrl = url;
        Intent intent2 = getIntent();
        BaseBundle baseBundle = intent2 != null ? intent2.getExtras() : null;
        // getInt also yields 0 when the key is absent, so 0 is the default result type.
        this.resultType = baseBundle != null ? baseBundle.getInt("key_result_type") : 0;
        String imageLink = this.imageUrl;
        boolean isEmpty = true;
        // A null URL and an empty string both count as empty and fall through to closing the
        // screen.
        if (imageLink != null && imageLink.length() != 0) {
            isEmpty = false;
        }
        if (!isEmpty) {
            // The bitmap callback runs on the main thread executor, so setImageBitmap touches the
            // view on the UI thread.
            RequestBuilder<Bitmap> requestBuilder = com.bumptech.glide.Glide.with(((CutoutActivityAiPaintingResultBinding) getBinding()).resultImageIv).asBitmap().load(this.imageUrl);
            requestBuilder.into(new ResourceTarget() {
                @Override
                public final void onResourceReady(Object resource, ResourceTransition transition) {
                    Bitmap bitmap = (Bitmap) resource;
                    ((CutoutActivityAiPaintingResultBinding) AiPaintingResultActivity.this.getBinding()).resultImageIv.setImageBitmap(bitmap);
                }
            }, null, requestBuilder, CallbackExecutors.MAIN_THREAD);
            Intent intent3 = getIntent();
            BaseBundle extras;
            String moreText;
            if (intent3 != null && (extras = intent3.getExtras()) != null && (moreText = extras.getString("key_more_button_text")) != null) {
                // Only a non-empty override replaces the button's layout label; a missing or empty
                // one keeps it.
                if (moreText.length() > 0) {
                    ((CutoutActivityAiPaintingResultBinding) getBinding()).paintingAgainBtn.setText(moreText);
                }
            }
            ((CutoutActivityAiPaintingResultBinding) getBinding()).premiumTv.setText(String.valueOf(AiPointManager.Companion.getInstance().getPoints()));
            TextView textView = ((CutoutActivityAiPaintingResultBinding) getBinding()).premiumTv;
            Context applicationContext = getApplicationContext();
            // A balance of 0 or below uses colorE00000 and any positive balance uses colorPrimary.
            long points = AiPointManager.Companion.getInstance().getPoints();
            textView.setTextColor(ContextCompat.getColor(applicationContext, points <= 0 ? R$color.colorE00000 : R$color.colorPrimary));

            // Animates the shown points from the current value to the new balance.
            final class PointBalanceCallback extends LambdaBase implements SuspendFunction {
                public PointBalanceCallback() {
                    super(1);
                }

                @Override
                public final Object invoke(Object o) {
                    AiPaintingResultActivity activity = AiPaintingResultActivity.this;
                    // Starts from the number currently shown, falling back to 0 when the text is
                    // not an integer. Example: shown 120 and new balance 90 give difference -30,
                    // and the listener gets start 120 and difference -30 for a 0-to-1 animation
                    // over 500 ms.
                    Integer shownPoints = StringParsing.toIntOrNull(((CutoutActivityAiPaintingResultBinding) activity.getBinding()).premiumTv.getText().toString());
                    int intValue;
                    if (shownPoints != null) {
                        intValue = shownPoints;
                    } else {
                        intValue = 0;
                    }
                    long difference = AiPointManager.Companion.getInstance().getPoints() - intValue;
                    ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
                    animator.setDuration(500L);
                    animator.setInterpolator(new AccelerateDecelerateInterpolator());
                    animator.addUpdateListener(new PointsUpdateListener(intValue, difference, activity, 1));
                    PointsAnimatorListener animatorListener = new PointsAnimatorListener(activity);
                    animator.addListener(animatorListener);
                    animator.start();
                    return UnitResult.INSTANCE;
                }
            }
            // The activity is passed as lifecycle owner, binding the observation to this screen's
            // lifecycle; each change runs the callback above.
            AiPointBalance.Companion.getBalanceChanged().observe(this, new FunctionObserver(new PointBalanceCallback()));
            // Returning here keeps the successful load from reaching the close call below.
            return;
        }
        // Nothing to show without a URL, so the screen closes immediately.
        DialogUtil.close(this);
    }

    @Override
    public void onClick(View view) {
        Integer viewId;
        if (view != null) {
            viewId = Integer.valueOf(view.getId());
        } else {
            viewId = null;
        }
        // Stays true unless startActivity returns normally; only the feedback-link branch reads
        // it.
        boolean failed = true;
        // Compares the id against each known view in turn; a null view or any other id falls
        // through every test and does nothing.
        if (viewId == null || viewId.intValue() != R$id.backIv) {
            if (viewId == null || viewId.intValue() != R$id.homeIv) {
                if (viewId == null || viewId.intValue() != R$id.feedbackNegativeIv) {
                    if (viewId == null || viewId.intValue() != R$id.feedbackPositiveIv) {
                        if (viewId == null || viewId.intValue() != R$id.feedbackTv) {
                            if (viewId == null || viewId.intValue() != R$id.paintingAgainBtn) {
                                if (viewId != null && viewId.intValue() == R$id.premiumTv) {
                                    // Opens the point purchase page with source code 14 under
                                    // key_vip_from.
                                    PermissionUtil.navigate(this, "/vip/AiPointPurchaseActivity", BundleKt.bundleOf(new KeyValuePair("key_vip_from", 14)));
                                } else if (viewId != null && viewId.intValue() == R$id.saveBtn) {
                                    saveResult();
                                }
                            } else {
                                Analytics.Companion.getInstance().logEvent("click_ArtSavePage_GenerateAgain");
                                if (!this.isSaved) {
                                    // Action 2 maps to event 0 in onDialogAction, the same event
                                    // the saved path posts directly.
                                    showExitConfirmDialog(2);
                                } else {
                                    EventBus.get(PaintingResultEvent.class.getName()).post(new PaintingResultEvent(0));
                                    DialogUtil.close(this);
                                }
                            }
                        } else if (!AppConfig.distribution().isMainland()) {
                            // Builds that are not mainland use the in-app feedback page; mainland
                            // builds try an external deep link instead.
                            PermissionUtil.navigate(this, "/main/FeedbackActivity", (Bundle) null);
                        } else {
                            try {
                                Intent intent = new Intent();
                                // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK.
                                intent.setFlags(268435456);
                                intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3DYOUR_QQ_GROUP_KEY"));
                                startActivity(intent);
                                failed = false;
                            } catch (Exception e) {
                            }
                            // Any exception from startActivity, for example when no installed app
                            // handles the link, leaves failed true and shows a toast.
                            if (failed) {
                                String string = getString(R$string.key_join_qq_group_fail);
                                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                ToastUtil.show(this, string);
                            }
                        }
                    } else {
                        // The positive icon reports feedback type 1 and the negative icon type 0.
                        onFeedback(1);
                    }
                } else {
                    onFeedback(0);
                }
            } else {
                Analytics.Companion.getInstance().logEvent("click_ArtSavePage_Home");
                if (!this.isSaved) {
                    showExitConfirmDialog(1);
                } else {
                    EventBus.get(PaintingResultEvent.class.getName()).post(new PaintingResultEvent(1));
                    DialogUtil.close(this);
                }
            }
        } else {
            Analytics.Companion.getInstance().logEvent("click_ArtSavePage_Back");
            // The back icon shares the system back path, so both ask for confirmation while the
            // image is unsaved.
            handleBackPress();
        }
    }

    @Override
    public final void handleBackPress() {
        // An unsaved image needs confirmation with action 2; a saved one goes straight back with
        // event 0.
        if (!this.isSaved) {
            showExitConfirmDialog(2);
            return;
        }
        EventBus.get(PaintingResultEvent.class.getName()).post(new PaintingResultEvent(0));
        DialogUtil.close(this);
    }

    public final void saveResult() {
        if (this.resultType == 0) {
            Analytics.Companion.getInstance().logEvent("click_ArtSavePage_Save");
        } else {
            Analytics.Companion.getInstance().logEvent("click_RaldeRa_Save");
        }
        // Below API 30 a gallery write needs WRITE_EXTERNAL_STORAGE, so the save runs from the
        // permission callback; from API 30 it runs directly.
        if (Build.VERSION.SDK_INT < 30) {
            final class PermissionGrantedCallback extends LambdaBase implements Function0 {
                public PermissionGrantedCallback() {
                    super(0);
                }

                @Override
                public final Object invoke() {
                    AiPaintingResultActivity.this.saveImageToGallery();
                    return UnitResult.INSTANCE;
                }
            }
            PermissionUtil.requestPermissions(this, StringUtil.listOf("android.permission.WRITE_EXTERNAL_STORAGE"), new PermissionGrantedCallback());
        } else {
            saveImageToGallery();
        }
    }

    public final void saveImageToGallery() {
        // The saved check comes first, so repeat taps after success just show the tips; the saving
        // check then drops taps while a save is pending.
        if (this.isSaved) {
            showSaveSuccessTips();
            return;
        }
        if (this.isSaving) {
            return;
        }
        String url = this.imageUrl;
        boolean isEmpty = true;
        if (url != null && url.length() != 0) {
            isEmpty = false;
        }
        if (isEmpty) {
            // An empty URL is logged and isSaving is left unset, so a later attempt is not
            // blocked.
            Logger.e(this.tag, "saveImageToGallery imageLink is " + this.imageUrl);
        } else {
            // Set before handing off so a second tap during the save returns early above.
            this.isSaving = true;
            AiPaintingResultViewModel viewModel = (AiPaintingResultViewModel) this.viewModelLazy.getValue();
            String link = this.imageUrl;
            Intrinsics.checkNotNull(link);
            final class SaveImageCallback extends LambdaBase implements Function0 {
                public SaveImageCallback() {
                    super(0);
                }

                @Override
                public final Object invoke() {
                    AiPaintingResultActivity activity = AiPaintingResultActivity.this;
                    // On success the image is marked saved and the tips are shown; isSaving stays
                    // true until the tips are dismissed.
                    activity.isSaved = true;
                    activity.showSaveSuccessTips();
                    return UnitResult.INSTANCE;
                }
            }
            viewModel.saveImage(this, link, new SaveImageCallback());
        }
    }

    public final void showSaveSuccessTips() {
        final class TipsDismissCallback extends LambdaBase implements Function0 {
            public TipsDismissCallback() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // The tips dismissal is the only place that clears isSaving.
                AiPaintingResultActivity.this.isSaving = false;
                return UnitResult.INSTANCE;
            }
        }
        ConstraintLayout constraintLayout = ((CutoutActivityAiPaintingResultBinding) getBinding()).rootView;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "rootView");
        TipsDismissCallback dismissCallback = new TipsDismissCallback();
        // The tips object is built only for its effect on the root view; no reference to it is
        // kept.
        new SaveSuccessTips(this, constraintLayout, dismissCallback);
    }

    /**
     * The action code is carried by the dialog and handed back in onDialogAction; onDialogSave
     * ignores it.
     */
    public final void showExitConfirmDialog(int action) {
        DeleteConfirmDialog.Builder builder = new DeleteConfirmDialog.Builder();
        builder.listener = this;
        builder.action = action;
        String string = getString(R$string.key_image_not_save_tips);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        builder.message = string;
        String string2 = getString(R$string.key_exit);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        builder.exitText = string2;
        String string3 = getString(R$string.key_image_save);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
        builder.saveText = string3;
        builder.show();
    }

    public final void onFeedback(int feedbackType) {
        ((CutoutActivityAiPaintingResultBinding) getBinding()).feedbackLayout.setVisibility(4);
        ((CutoutActivityAiPaintingResultBinding) getBinding()).feedbackCompleteLayout.setVisibility(0);
        // Type 0 logs a dislike and any other value a like, with the event name prefix chosen by
        // resultType.
        if (feedbackType == 0) {
            if (this.resultType == 0) {
                Analytics.Companion.getInstance().logEvent("click_ArtSavePage_Dislike");
            } else {
                Analytics.Companion.getInstance().logEvent("click_RaldeRa_Dislike");
            }
        } else if (this.resultType == 0) {
            Analytics.Companion.getInstance().logEvent("click_ArtSavePage_Like");
        } else {
            Analytics.Companion.getInstance().logEvent("click_RaldeRa_Like");
        }
    }
}
