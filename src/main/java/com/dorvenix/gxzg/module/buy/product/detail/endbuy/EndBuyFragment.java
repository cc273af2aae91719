/*
 * Shows the collect button on the page of a product whose buying has ended, and keeps the button's
 * icon and label in step with the view model. In initData the fragment hands its collect text view
 * to the view model. After that it redraws the button each time the view model emits the product,
 * judging by the product's focus id, or publishes a new focus result.
 */
package com.dorvenix.gxzg.module.buy.product.detail.endbuy;

import androidx.databinding.Observable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.base.BaseBindingFragment;
import com.dorvenix.gxzg.model.FocusOperationEntity;

import unnamed.FragmentEndBuyBinding;

public class EndBuyFragment extends BaseBindingFragment<FragmentEndBuyBinding, EndBuyViewModel> {

    @Override
    public void initParam() {
        super.initParam();
        isVisibleToUser = true;
    }

    @Override
    public void initData() {
        super.initData();
        // The view model reads this view's current text to decide between adding and removing, so
        // the view must be set before the collect command runs.
        viewModel.buttonView.set(binding.tvCollect);

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.productLiveData.observe(this, buyProductListEntity -> {
            // A focus id of "0" draws the uncollected look; any other id, null included, takes the
            // collected look.
            if ("0".equals(buyProductListEntity.getFocusId())) {
                initDrawable(false);
            } else {
                initDrawable(true);
            }
        });

        viewModel.focusState.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // This fires after each focus request completes, because the view model sets this
                // field inside its repository callback.
                FocusOperationEntity entity = viewModel.focusState.get();
                assert entity != null;
                initDrawable(entity.isIsFocus());
            }
        });

    }

    /**
     * Only the top icon and the label differ between the two states, and the text colour is the
     * same grey in both. The label also acts as state: the view model compares it with the
     * collected string.
     */
    private void initDrawable(boolean isFocus) {
        Drawable drawable;
        String text;
        if (isFocus) {
            drawable = getResources().getDrawable(R.drawable.ic_collect);
            text = getResources().getString(R.string.txt_share_already_collection);

        } else {
            drawable = getResources().getDrawable(R.drawable.ic_buy_collect);
            text = getResources().getString(R.string.txt_collection);
        }
        int color = getResources().getColor(R.color.color_77818c);
        binding.tvCollect.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        binding.tvCollect.setTextColor(color);
        binding.tvCollect.setText(text);
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_end_buy;
    }

    @Override
    public int initVariableId() {
        return 5;
    }
}
