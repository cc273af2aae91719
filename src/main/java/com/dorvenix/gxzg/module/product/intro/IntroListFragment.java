/*
 * Shows a product's intro list and, from the fragment arguments, picks which empty-state texts,
 * image and optional button to show when the list is empty. The adapter created in getAdapter is
 * kept so onDestroy can release and clear it, then ask the activity and the runtime to free
 * memory.
 */
package com.dorvenix.gxzg.module.product.intro;

import android.content.ComponentCallbacks2;
import android.os.Bundle;
import android.text.TextUtils;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.base.BaseRecyclerFragmentV2;
import com.dorvenix.gxzg.model.IntroEntity;
import com.dorvenix.gxzg.module.webview.WebViewFragment;

public class IntroListFragment extends BaseRecyclerFragmentV2<IntroEntity, IntroListViewModel> {


    private IntroAdapter mAdapter;

    @Override
    public IntroAdapter getAdapter() {
        mAdapter = new IntroAdapter(getContext());
        return mAdapter;
    }

    @Override
    public void initData() {
        super.initData();
        // Without arguments the empty state keeps its base defaults, but fixCoordinatorLayout
        // below still runs.
        if (getArguments() != null) {
            if (getArguments().getBoolean("KEY_IS_COMPANY", false)) {
                // 已入驻
                if (getArguments().getInt("KEY_IS_ENTERING", 0) == 1) {
                    binding.loadStatusLayout.setEmptyText(R.string.txt_empty_product);
                    binding.loadStatusLayout.setIvStatus(R.drawable.ic_product_detail_no_content);
                    binding.loadStatusLayout.setTips(R.string.txt_empty_product_no_intro);
                } else {
                    binding.loadStatusLayout.setIvStatus(R.drawable.ic_product_detail_no_clam);
                    binding.loadStatusLayout.setEmptyText(R.string.txt_empty_product_detail_intro);
                    binding.loadStatusLayout.setTips(R.string.txt_empty_product_detail_no_ening);
                    binding.loadStatusLayout.setBtnText(R.string.txt_empty_product_detail_to_clam);
                    // The URL is read once, here, and captured by the listener, so later changes
                    // to the arguments are not seen by the button.
                    final String introUrl = getArguments().getString("KEY_INTRO_URL", "");
                    binding.loadStatusLayout.setBtnListener(v -> {
                        // With no intro URL the button click does nothing.
                        if (!TextUtils.isEmpty(introUrl)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("KEY_URL", introUrl);
                            startContainerActivity(WebViewFragment.class.getCanonicalName(), bundle);
                        }
                    });
                }

            } else {
                // Non-company pages use the same image and texts as the entered-company branch.
                binding.loadStatusLayout.setIvStatus(R.drawable.ic_product_detail_no_content);
                binding.loadStatusLayout.setEmptyText(R.string.txt_empty_product);
                binding.loadStatusLayout.setTips(R.string.txt_empty_product_no_intro);
            }
        }
        binding.loadStatusLayout.fixCoordinatorLayout();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 销毁时主动释放内存
        try {
            // Any exception here, including one from a null activity, is only logged.
            getActivity().onLowMemory();
            getActivity().onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_MODERATE);
            // mAdapter is null if getAdapter was never called, so release and clear are skipped.
            if (mAdapter != null) {
                mAdapter.release();
                mAdapter.clear();
            }
            // These calls only request collection; the runtime may ignore them.
            System.gc();
            System.runFinalization();
            Runtime.getRuntime().gc();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
