/*
 * Shows the details of one scanned code. It listens for changes to the view model's scanResult
 * field, then binds the code and goods entities to the layout, styles the status and origin lines,
 * shows the code image and fills a list of label/value rows. initGx and initComeFrom run before
 * initListData in the callback, so initListData can still hide the origin line that initComeFrom
 * filled. mAdapter is created in initData and used by initListData, so rows can only be added once
 * initData has run.
 */
package com.dorvenix.gxzg.module.product.basic;

import androidx.databinding.Observable;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.base.BaseBindingFragment;
import com.dorvenix.gxzg.model.BasicInfoEntity;
import com.dorvenix.repository.model.CodeInfoEntity;
import com.dorvenix.repository.model.GoodInfoEntity;
import com.dorvenix.gxzg.model.ScanResultEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ProductBasicInfoBinding;
import unnamed.PriceHelper;
import unnamed.SpannableTextFactory;

public class ProductBasicInfoFragment extends BaseBindingFragment<ProductBasicInfoBinding, ProductBasicInfoViewModel> {

    /**
     * Created in initData and filled in initListData with only the rows whose value is non-empty.
     */
    private ProductBasicInfoAdapter mAdapter;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_product_basic_info;
    }

    @Override
    public int initVariableId() {
        return 11;
    }


    @Override
    public void initData() {
        super.initData();

        mAdapter = new ProductBasicInfoAdapter(getContext());
        binding.rvBasicInfo.setAdapter(mAdapter);
        // With nested scrolling off, the list does not run its own nested scroll and leaves
        // scrolling to an enclosing scrolling view; fixed size tells RecyclerView that content
        // changes do not resize the view.
        binding.rvBasicInfo.setNestedScrollingEnabled(false);
        binding.rvBasicInfo.setHasFixedSize(true);
        binding.rvBasicInfo.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        // The default vertical divider drawable is replaced with shape_divider_basic before the
        // decoration is attached.
        decoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.shape_divider_basic));
        binding.rvBasicInfo.addItemDecoration(decoration);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Runs on every set of scanResult. A null result is ignored, so views keep whatever an
        // earlier result put there.
        viewModel.scanResult.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                ScanResultEntity scanResult = viewModel.scanResult.get();
                if (scanResult != null) {
                    CodeInfoEntity codes = scanResult.getCodeInfo();
                    GoodInfoEntity goods = scanResult.getGoodsInfo();

                    binding.setCodes(codes);
                    binding.setGoods(goods);
                    binding.setData(scanResult);
                    initGx(scanResult);
                    initComeFrom(codes);
                    // Reads the field again instead of reusing the local scanResult; both refer to
                    // the value read at the top of this callback.
                    initListData(viewModel.scanResult.get());
                }
            }
        });
    }

    /**
     * Does nothing when goods info is missing, so tvGxStatus keeps its layout text. The status
     * name goes into the string template and is also passed, with the green color, as a separate
     * argument to SpannableTextFactory.
     */
    private void initGx(ScanResultEntity scanResult) {
        GoodInfoEntity goodsInfo = scanResult.getGoodsInfo();
        if (goodsInfo != null) {
            SpannableString codeStatus = SpannableTextFactory.create(getString(R.string.txt_credit_code_status, goodsInfo.getGxQrcodeStatusName()), ContextCompat.getColor(getContext(), R.color.green), goodsInfo.getGxQrcodeStatusName());
            binding.tvGxStatus.setText(codeStatus);
        }
    }

    /**
     * Hides the origin line when code info is missing or comFrom is empty, otherwise sets
     * blue-styled origin text. No branch sets it back to VISIBLE, so once hidden it stays hidden
     * for later results.
     */
    private void initComeFrom(CodeInfoEntity codeInfo) {
        if (codeInfo != null) {
            if (TextUtils.isEmpty(codeInfo.getComFrom())) {
                binding.tvComeFrom.setVisibility(View.GONE);
            } else {
                SpannableString comFrom = SpannableTextFactory.create(getString(R.string.txt_product_detail_code_come_from, codeInfo.getComFrom()), ContextCompat.getColor(getContext(), R.color.blue), codeInfo.getComFrom());
                binding.tvComeFrom.setText(comFrom);
            }
        } else {
            binding.tvComeFrom.setVisibility(View.GONE);
        }
    }

    private void initListData(ScanResultEntity scanResult) {
        if (scanResult != null) {
            // Labels come from a string array whose index order has to match the switch below:
            // index 1 is brand, index 2 is manufacturer name, and so on up to index 20.
            List<String> infoArrays = Arrays.asList(getResources().getStringArray(R.array.product_detail_register_info));

            List<BasicInfoEntity> data = new ArrayList<>();

            GoodInfoEntity goodsInfo = scanResult.getGoodsInfo();
            // True only when goods info exists and has a non-empty id. It decides whether the gx
            // layout stays visible, whether the hint and origin lines are hidden, and whether row
            // 0 is shown.
            boolean hasGx = goodsInfo != null && !TextUtils.isEmpty(goodsInfo.getId());

            if (!hasGx) {
                binding.layoutGxInfo.setVisibility(View.GONE);
            }

            CodeInfoEntity codes = scanResult.getCodeInfo();

            try {
                // Without code info there is nothing to list, so the list, gx layout and hint are
                // hidden and no rows are added.
                if (codes == null) {
                    binding.rvBasicInfo.setVisibility(View.GONE);
                    binding.layoutGxInfo.setVisibility(View.GONE);
                    binding.tvHint.setVisibility(View.GONE);
                    return;
                }

                // A missing detail hides only the list, so the gx layout and hint keep the
                // visibility set above.
                if (codes.getDetail() == null) {
                    binding.rvBasicInfo.setVisibility(View.GONE);
                    return;
                }

                if (codes.getDetail() == null || codes.getDetail().getInfo() == null) {
                    binding.rvBasicInfo.setVisibility(View.GONE);
                    return;
                }

                // With no QR image URL, a bitmap is built locally from the bar code, using the
                // type passed in the fragment arguments under KEY_BAR_TYPE. Otherwise Glide loads
                // the URL into ivCode, showing the placeholder while loading and ic_error if the
                // load fails.
                if (TextUtils.isEmpty(codes.getDetail().getInfo().getQrCode())) {
                    String barCodeType = getArguments().getString("KEY_BAR_TYPE");
                    Bitmap qrImg = PriceHelper.getInstance().createImg(getContext(), codes.getBarCode(), barCodeType, false);
                    binding.ivCode.setImageBitmap(qrImg);
                } else {
                    Glide.with(getContext()).load(codes.getDetail().getInfo().getQrCode()).apply(new RequestOptions().placeholder(R.drawable.drawable_place_holder).error(R.drawable.ic_error)).into(binding.ivCode);
                }

                //如果有id 就不说了
                if (hasGx) {
                    // This runs after initComeFrom, so it overrides any origin text set there.
                    binding.tvHint.setVisibility(View.GONE);
                    binding.tvComeFrom.setVisibility(View.GONE);
                }
                // An empty hint hides the hint line whatever hasGx is.
                if (TextUtils.isEmpty(codes.getHint())) {
                    binding.tvHint.setVisibility(View.GONE);
                }

                CodeInfoEntity.DetailBean.InfoBean info = codes.getDetail().getInfo();

                // each index of the resource array maps to one field of the info bean
                for (int i = 0; i < infoArrays.size(); i++) {
                    BasicInfoEntity basicInfo = new BasicInfoEntity();
                    basicInfo.key = infoArrays.get(i);

                    // Index 0 uses the code's hint and exists only when the goods have an id.
                    // Otherwise continue skips the row entirely, because it never reaches the add
                    // below. Labels past index 20 get no value from the switch.
                    switch (i) {
                        case 0:
                            // Same test as hasGx, evaluated again against scanResult.
                            if (scanResult.getGoodsInfo()!=null &&!TextUtils.isEmpty(scanResult.getGoodsInfo().getId())){
                                basicInfo.value = codes.getHint();
                            }else {
                                continue;
                            }
                            break;
                        case 1:
                            basicInfo.value = info.getBrand();
                            break;
                        case 2:
                            basicInfo.value = info.getManufacturerName();
                            break;
                        case 3:
                            basicInfo.value = info.getManufactor();
                            break;
                        case 4:
                            basicInfo.value = info.getPackingLength();
                            break;
                        case 5:
                            basicInfo.value = info.getPackingWidth();
                            break;
                        case 6:
                            basicInfo.value = info.getPackingDepth();
                            break;
                        case 7:
                            basicInfo.value = info.getPackingWeight();
                            break;
                        case 8:
                            basicInfo.value = info.getProdName();
                            break;
                        case 9:
                            basicInfo.value = info.getType();
                            break;
                        case 10:
                            basicInfo.value = info.getProductClassify();
                            break;
                        case 11:
                            basicInfo.value = info.getSpecifications();
                            break;
                        case 12:
                            basicInfo.value = info.getNetContent();
                            break;
                        case 13:
                            basicInfo.value = info.getOrigin();
                            break;
                        case 14:
                            basicInfo.value = info.getCompanyAddr();
                            break;
                        case 15:
                            basicInfo.value = info.getLiscenseCode();
                            break;
                        case 16:
                            basicInfo.value = info.getManufactorAddr();
                            break;
                        case 17:
                            basicInfo.value = info.getSanitaryLiscense();
                            break;
                        case 18:
                            basicInfo.value = info.getShelfLife();
                            break;
                        case 19:
                            basicInfo.value = info.getFunction();
                            break;
                        case 20:
                            basicInfo.value = info.getConsiderations();
                            break;
                    }

                    // Rows whose value is null or empty are dropped. For example, if brand is
                    // empty and the other twenty values are set, twenty rows reach the adapter,
                    // and the brand label is not shown.
                    if (!TextUtils.isEmpty(basicInfo.value)) {
                        data.add(basicInfo);
                    }
                }

                mAdapter.addAll(data);

                // If every value was empty, the list is hidden instead of being shown with no
                // rows.
                if (data.isEmpty()) {
                    binding.rvBasicInfo.setVisibility(View.GONE);
                }

            } catch (Exception e) {
                // Any exception thrown above is only printed. The remaining steps are skipped, and
                // views changed before the exception keep their new state.
                e.printStackTrace();
            }
        }
    }
}
