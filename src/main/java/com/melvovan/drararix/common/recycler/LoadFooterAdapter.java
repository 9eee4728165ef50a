/*
 * Paging footer that shows one of three panels for each load state: a loading indicator, an error
 * message with a retry button, or a no-more-items text. It inflates item_loading_footer, and the
 * base adapter decides when the footer row exists.
 */
package com.melvovan.drararix.common.recycler;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.paging.LoadState;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.pelnemex.baselib.exception.AppException;
import com.melvovan.drararix.R;
import com.melvovan.drararix.databinding.ItemLoadingFooterBinding;

import unnamed.ClassMarker;
import unnamed.NullChecks;
import unnamed.RetryClickListener;

@ClassMarker
public final class LoadFooterAdapter extends AbstractLoadStateAdapter {
   @Override
   public void bindItem(ViewDataBinding binding, LoadState loadState) {
      ItemLoadingFooterBinding footerBinding = (ItemLoadingFooterBinding)binding;
      NullChecks.checkParameter(footerBinding, "binding");
      NullChecks.checkParameter(loadState, "loadState");
      ViewGroup.LayoutParams layoutParams = footerBinding.getRoot().getLayoutParams();
      // In a staggered grid the footer would fill only one column; full span stretches it across
      // all columns.
      if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
         ((StaggeredGridLayoutManager.LayoutParams)layoutParams).setFullSpan(true);
      }

      // A new listener holding this adapter is attached on every bind.
      footerBinding.retryBtn.setOnClickListener(new RetryClickListener(this));
      if (loadState instanceof LoadState.Loading) {
         // The values 0 and 4 are View.VISIBLE and View.INVISIBLE. Invisible panels still keep
         // their layout space.
         footerBinding.loadingLayout.setVisibility(0);
         footerBinding.noMoreTv.setVisibility(4);
         footerBinding.retryLayout.setVisibility(4);
      } else {
         if (loadState instanceof LoadState.Error) {
            footerBinding.loadingLayout.setVisibility(4);
            footerBinding.noMoreTv.setVisibility(4);
            footerBinding.retryLayout.setVisibility(0);
            // The error must be an AppException, or this cast throws. Its getErrorMsg text is what
            // the user sees.
            AppException error = (AppException)((LoadState.Error)loadState).getError();
            footerBinding.errorMsgTv.setText(error.getErrorMsg());
            return;
         }

         // Reached only for NotLoading, which the base adapter displays only at the end of
         // pagination.
         footerBinding.loadingLayout.setVisibility(4);
         footerBinding.noMoreTv.setVisibility(0);
         footerBinding.retryLayout.setVisibility(4);
      }

   }

   @Override
   public ViewDataBinding createBinding(ViewGroup parent) {
      NullChecks.checkParameter(parent, "parent");
      ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_loading_footer, parent, false);
      NullChecks.checkValue(binding, "inflate(LayoutInflater.f…ng_footer, parent, false)");
      return (ItemLoadingFooterBinding)binding;
   }
}
