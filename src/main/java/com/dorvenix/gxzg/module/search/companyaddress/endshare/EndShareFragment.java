/*
 * Renders the bottom share bar for a company or product page and keeps its comment count and
 * favourite button in step with the view model. initData hands the bar layout and the favourite
 * TextView to the view model, which later reads that TextView's text to choose between adding and
 * removing a favourite. Two property callbacks redraw the button whenever the counts entity or the
 * result of a favourite operation changes. An EventBus subscription refetches the counts after a
 * comment is released.
 */
package com.dorvenix.gxzg.module.search.companyaddress.endshare;

import androidx.databinding.Observable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.base.BaseBindingFragment;
import com.dorvenix.gxzg.model.FavComColEvaEntity;
import com.dorvenix.gxzg.model.FocusOperationEntity;
import com.dorvenix.gxzg.model.ReleaseCommentEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.EventBusUtils;
import unnamed.FragmentEndShareBinding;

public class EndShareFragment extends BaseBindingFragment<FragmentEndShareBinding, EndShareViewModel> {
    @Override
    public void initParam() {
        super.initParam();
        isVisibleToUser = true;
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.shareState.view.set(binding.shareLayout);
        // Must run before any favourite tap, because focusOperation in the view model calls
        // requireNonNull on this field and reads the button's current text.
        viewModel.favTextView.set(binding.tvCollection);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // Fires after each getComColEva response and rewrites the comment count and the favourite
        // state from the same entity.
        viewModel.comColEvaEntity.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                FavComColEvaEntity entity = viewModel.comColEvaEntity.get();
                assert entity != null;
                binding.tvComment.setText(String.format(getString(R.string.txt_comment), entity.getEvaluateCount()));
                initDrawable(entity.isIsFocus());
            }
        });
        // Fires after each add or remove request, so the button flips without waiting for a counts
        // refetch.
        viewModel.focusEntity.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                FocusOperationEntity entity = viewModel.focusEntity.get();
                assert entity != null;
                initDrawable(entity.isIsFocus());
            }
        });
    }

    /**
     * Sets icon, colour and label together. The label string is also the state the view model
     * checks, so the two branches must keep distinct texts.
     */
    private void initDrawable(boolean isFocus) {
        Drawable drawable;
        int color;
        String msg;
        if (isFocus) {
            drawable = getResources().getDrawable(R.drawable.ic_already_collect);
            color = getResources().getColor(R.color.c8aff);
            msg = getResources().getString(R.string.txt_share_already_collection);
        } else {
            drawable = getResources().getDrawable(R.drawable.ic_collect);
            color = getResources().getColor(R.color.color_77818c);
            msg = getResources().getString(R.string.txt_collection);
        }
        // The icon goes in the top slot, above the text.
        binding.tvCollection.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        binding.tvCollection.setTextColor(color);
        binding.tvCollection.setText(msg);
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_end_share;
    }

    @Override
    public int initVariableId() {
        return 5;
    }

    public void setData(int objectType, String objectId, String businessName, String companyName, String companyAddress,
                        String companyPhone, String barCode, String companyEmail, int shareType) {
        viewModel.setData(objectType, objectId, businessName, companyName, companyAddress, companyPhone, barCode, companyEmail, shareType);
    }

    @Override
    protected void registerEventBus() {
        super.registerEventBus();
        // Without this registration onReleaseCommentEvent receives nothing; removeEventBus undoes
        // it.
        EventBusUtils.register(this);
    }

    @Override
    protected void removeEventBus() {
        EventBusUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReleaseCommentEvent(ReleaseCommentEvent event) {
        // Skips the event if no view model exists yet; otherwise it refetches the counts so the
        // new comment shows in the total.
        if (viewModel != null) {
            viewModel.getComColEva();
        }
    }
}
