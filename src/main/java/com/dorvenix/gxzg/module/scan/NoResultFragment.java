/*
 * Shows a scanned barcode that has no product page. The image comes from the view model's
 * barcodeBitmap event. When scanResult is set, a dealer list or a random-product grid is added as
 * the child fragment, and the code's origin is written into comeFromText. Data flows one way:
 * NoResultViewModel.loadData parses the arguments and sets both values, and the callbacks here
 * react to them.
 */
package com.dorvenix.gxzg.module.scan;

import androidx.databinding.Observable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.base.BaseBindingFragment;
import com.dorvenix.gxzg.model.ScanResultEntity;
import com.dorvenix.gxzg.module.company.DealerListFragment;
import com.dorvenix.gxzg.module.product.random.RandomProductFragment;

import unnamed.DialogUtils;
import unnamed.NoResultBinding;
import unnamed.SpannableTextFactory;

public class NoResultFragment extends BaseBindingFragment<NoResultBinding, NoResultViewModel> {
    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // barcodeBitmap is a SingleLiveEvent, so each bitmap reaches this observer once.
        viewModel.barcodeBitmap.observe(this, bitmap -> binding.barcodeImage.setImageBitmap(bitmap));
        // An ObservableField callback fires only on later changes, so a scanResult set before this
        // registration is not replayed here.
        viewModel.scanResult.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                ScanResultEntity scanResult = viewModel.scanResult.get();
                if (scanResult != null) {
                    // A positive dealer count shows the dealer list. Zero or less shows random
                    // products instead.
                    if (scanResult.getHaveBusinessList() > 0) {
                        // Adding only when the container is empty stops a second child from being
                        // added if scanResult changes again or the fragment is recreated.
                        if (getChildFragmentManager().findFragmentById(R.id.frame_container) == null) {
                            Fragment fragment = new DealerListFragment();
                            Bundle data = new Bundle();
                            data.putInt("KEY_DEALER_NUM", scanResult.getHaveBusinessList());
                            data.putString("KEY_BAR_CODE", viewModel.barCode.get());
                            // The dealer list is told it was opened for a company and is given the
                            // count, barcode and company name from the scan.
                            data.putBoolean("KEY_IS_COMPANY", true);
                            data.putString("KEY_COMPANY_NAME", scanResult.getCompanyName());
                            fragment.setArguments(data);
                            DialogUtils.addFragmentToActivity(getChildFragmentManager(), fragment, R.id.frame_container);
                        }
                    } else {
                        if (getChildFragmentManager().findFragmentById(R.id.frame_container) == null) {
                            RandomProductFragment fragment = new RandomProductFragment();
                            DialogUtils.addFragmentToActivity(getChildFragmentManager(), fragment, R.id.frame_container);
                        }
                    }

                    // Without code info the origin text keeps its layout default.
                    if (scanResult.getCodeInfo() != null) {
                        // The factory receives the formatted sentence, the blue colour and the
                        // origin value, which appears inside that sentence.
                        SpannableString comeFrom = SpannableTextFactory.create(
                                getString(R.string.txt_product_detail_code_come_from, scanResult.getCodeInfo().getComFrom()),
                                ContextCompat.getColor(getContext(), R.color.blue), scanResult.getCodeInfo().getComFrom());
                        binding.comeFromText.setText(comeFrom);
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        getToolBar().setTitle(R.string.txt_title_product_info);
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_sacn_no_result;
    }

    @Override
    public int initVariableId() {
        return 11;
    }
}
