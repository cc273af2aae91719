/*
 * Shows the detail page for one scanned product: a photo banner, the product's ascription and
 * price, three tabbed sub-pages, a share footer and a "go buy" dialog. Nothing is drawn until the
 * view model's scanResult changes to a result of genre 2, and that single callback fills the
 * banner, the labels, the tabs and the share footer, in that order. The dialogVisible flag is
 * shared with the view model. A binding command sets it to true to open the dialog, and every way
 * of leaving the dialog sets it back to false. The toolbar menu opens a MoreDialog whose callbacks
 * go back to the view model's scan, search and feedback actions.
 */
package com.dorvenix.gxzg.module.product.detail;

import android.app.AlertDialog;
import androidx.databinding.Observable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.base.BaseBindingFragment;
import com.dorvenix.repository.model.CodeInfoEntity;
import com.dorvenix.repository.model.GoodInfoEntity;
import com.dorvenix.gxzg.model.PagerInfo;
import com.dorvenix.gxzg.model.ScanResultEntity;
import com.dorvenix.gxzg.module.company.DealerListFragment;
import com.dorvenix.gxzg.module.home.GlideBannerAdapter;
import com.dorvenix.gxzg.module.product.basic.ProductBasicInfoFragment;
import com.dorvenix.gxzg.module.product.certificate.CertificateListFragment;
import com.dorvenix.gxzg.module.product.intro.IntroListFragment;
import com.dorvenix.gxzg.module.search.companyaddress.endshare.EndShareFragment;
import com.dorvenix.gxzg.module.webview.WebViewFragment;
import com.dorvenix.gxzg.ui.dialog.more.MoreDialog;
import com.dorvenix.gxzg.ui.dialog.more.MoreDialogCallback;
import com.youth.banner.BannerConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import unnamed.DialogUtils;
import unnamed.ProductDetailBinding;
import unnamed.UrlUtils;

public class ProductDetailFragment extends BaseBindingFragment<ProductDetailBinding, ProductDetailViewModel> {

    /**
     * Child fragment placed in R.id.llEnd that shows share data; showShare fills it once a result
     * arrives.
     */
    private EndShareFragment endShareFragment;
    /**
     * Rebuilt on every initTabs call, so a new genre 2 result replaces all three pages.
     */
    private PagerInfoAdapter mAdapter;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_product_detail;
    }

    @Override
    public int initVariableId() {
        return 11;
    }

    @Override
    public void initParam() {
        super.initParam();
        // Marks the fragment visible from the start. setHasOptionsMenu(true) is needed, or
        // onCreateOptionsMenu and onOptionsItemSelected are never called.
        isVisibleToUser = true;
        setHasOptionsMenu(true);
    }

    @Override
    public void initData() {
        super.initData();
        getToolBar().setTitle(R.string.title_product_detail);
        // A TextView marquee scrolls only while the view is selected, so both marquee labels are
        // selected here.
        binding.primaryMarqueeText.setSelected(true);
        binding.secondaryMarqueeText.setSelected(true);
        // The banner starts with no indicator and no autoplay; the scanResult callback switches it
        // to a number indicator once it has images.
        binding.banner.setImageLoader(new GlideBannerAdapter());
        binding.banner.setBannerStyle(BannerConfig.NOT_INDICATOR);
        binding.banner.isAutoPlay(false);
        binding.banner.setBannerAnimation(com.youth.banner.Transformer.Default);
        binding.banner.setOnBannerListener(index -> {
            viewModel.goPhotoPreview(index);
        });

        // Reuses an EndShareFragment the child manager already holds, for example after the
        // fragment's view is recreated, so a second copy is not added to the same container.
        endShareFragment = (EndShareFragment) getChildFragmentManager().findFragmentById(R.id.llEnd);
        if (endShareFragment == null) {
            endShareFragment = new EndShareFragment();
            DialogUtils.addFragmentToActivity(getChildFragmentManager(), endShareFragment, R.id.llEnd);
        }
        // Default empty-state text; the productState callback swaps it when the state becomes 4.
        binding.stateLayout.setEmptyText(R.string.txt_empty_error_product_detail);

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.scanResult.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Results of any other genre are ignored here, so the page stays in whatever load
                // state the view model set.
                if (viewModel.scanResult.get() != null && viewModel.scanResult.get().getGenre() == 2) {
                    binding.setData(viewModel.scanResult.get());
                    List<String> imgList = binding.getData().getImageList();
                    // With no images, the banner is hidden and the placeholder is shown instead.
                    // The number indicator is shown only when there are images to page through.
                    if (imgList != null && imgList.size() > 0) {
                        binding.banner.setBannerStyle(BannerConfig.NUM_INDICATOR);
                        binding.banner.setImages(imgList);
                        binding.banner.start();
                    } else {
                        binding.banner.setVisibility(View.GONE);
                        binding.noImageView.setVisibility(View.VISIBLE);
                    }
                    // initView, initTabs and showShare each read the same result again;
                    // binding.setData above has already bound it for the layout.
                    initView(viewModel.scanResult.get());
                    initTabs(viewModel.scanResult.get());
                    showShare();
                }
            }
        });

        viewModel.dialogVisible.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Reacts only to the change to true. The false set when the dialog closes also
                // fires this callback but does nothing.
                if (viewModel.dialogVisible.get()) {
                    showAlertDialog(viewModel.scanResult.get());
                }
            }
        });

        viewModel.productState.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (viewModel.productState.get() == 4) {
                    binding.stateLayout.setEmptyText(R.string.txt_empty_error_product_detail_no_product);
                }
            }
        });
    }

    private void initView(ScanResultEntity result) {
        if (result != null) {
            // Ascription type 1 and type 2 each get their own label; every other value, including
            // 0, falls back to the end-enterprise text.
            if (result.getAscriptionType() == 1) {
                binding.tvAscription.setText(getResources().getString(R.string.txt_item_product_sale));
            } else if (result.getAscriptionType() == 2) {
                binding.tvAscription.setText(getResources().getString(R.string.txt_item_product_factor));
            } else {
                binding.tvAscription.setText(getResources().getString(R.string.txt_item_end_enterprise));
            }
            GoodInfoEntity goodsInfo = result.getGoodsInfo();
            CodeInfoEntity codeInfo = result.getCodeInfo();
            // Goods info wins over code info. If goods info exists, its price is used when
            // hasPrice() is true, else the no-price text. If goods info is null, the no-price text
            // is used unless code info exists and priceOf(codeInfo) is above 0, in which case
            // codeInfo.getPrice() is shown as a string. Example: no goods info, code info with
            // priceOf 0 gives the no-price text.
            String price = goodsInfo != null ? goodsInfo.hasPrice() ? goodsInfo.getPrice() : getString(R.string.txt_product_detail_no_price) : (codeInfo == null ? getString(R.string.txt_product_detail_no_price) :
                    (ScanResultEntity.priceOf(codeInfo) > 0 ? String.valueOf(codeInfo.getPrice()) : getString(R.string.txt_product_detail_no_price)));
            binding.tvPrice.setText(price);
        }

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_product_detail, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The "more" item opens a MoreDialog preset to search index 2, and its three callbacks are
        // passed to the view model.
        if (item.getItemId() == R.id.action_more) {
            MoreDialog moreDialog = new MoreDialog();
            Bundle b = new Bundle();
            b.putInt("KEY_SEARCH_INDEX", 2);
            moreDialog.setArguments(b);
            DialogUtils.showDialog(this, moreDialog);
            // The callback is set after showDialog is called; this works because the dialog's
            // buttons can only run once the user taps them.
            moreDialog.setOnCallBack(new MoreDialogCallback() {
                @Override
                public void onScan() {
                    viewModel.scan();
                }

                @Override
                public void onSearch() {
                    viewModel.search();
                }

                @Override
                public void onFeedBack() {
                    viewModel.feedBack();
                }
            });
        } else {
            // Any other item finishes the host activity. requireNonNull throws if the fragment is
            // already detached.
            Objects.requireNonNull(getActivity()).finish();
        }

        return super.onOptionsItemSelected(item);
    }

    private void initTabs(ScanResultEntity result) {
        if (result != null) {

            // Missing goods or code info is replaced by an empty entity, so the getters below can
            // be called without null checks.
            GoodInfoEntity goodsInfo = result.getGoodsInfo() != null ? result.getGoodsInfo() : new GoodInfoEntity();
            CodeInfoEntity codeInfo = result.getCodeInfo() != null ? result.getCodeInfo() : new CodeInfoEntity();
            boolean isCompany = result.getAscriptionType() == 2;
            // The title array must hold at least three entries, since indexes 0 to 2 are read
            // below.
            List<String> arrayTitles = Arrays.asList(getResources().getStringArray(R.array.arrays_detail));
            List<PagerInfo> pagerInfos = new ArrayList<>();
            for (int i = 0; i < 3; i++) {
                final PagerInfo pagerInfo = new PagerInfo();
                pagerInfo.title = arrayTitles.get(i);
                final Bundle bundle = new Bundle();
                switch (i) {
                    case 0:
                        //基础信息
                        pagerInfo.clx = ProductBasicInfoFragment.class.getCanonicalName();
                        bundle.putSerializable("KEY_SCAN_RESULT", result);
                        // Passes on the bar type this fragment itself was given. getArguments() is
                        // assumed to be non-null here.
                        bundle.putString("KEY_BAR_TYPE", getArguments().getString("KEY_BAR_TYPE"));
                        pagerInfo.args = bundle;
                        break;

                    case 1:
                        //商品介绍
                        bundle.putString("KEY_ID", goodsInfo.getId());
                        bundle.putBoolean("KEY_IS_COMPANY", isCompany);
                        // The claim flag from the result is passed under the key KEY_IS_ENTERING.
                        bundle.putInt("KEY_IS_ENTERING", result.getIsClaim());
                        bundle.putString("KEY_INTRO_URL", result.getEnterFormUrl());
                        pagerInfo.clx = IntroListFragment.class.getCanonicalName();
                        pagerInfo.args = bundle;
                        break;

                    case 2:
                        // Only ascription type 2 gets a dealer list as the third tab; every other
                        // type gets the certificate list.
                        if (isCompany) {
                            if (result.getHaveBusinessList() == 0) {
                                pagerInfo.title = getString(R.string.txt_product_detail_dealer_count_0);
                            } else {
                                // The count shown in the title is capped at "99". For example, 5
                                // dealers shows "5", and 99 or 150 dealers both show "99". The
                                // full count is still passed in the bundle.
                                pagerInfo.title = getString(R.string.txt_product_detail_dealer_count, result.getHaveBusinessList() >= 99 ?
                                        "99" : String.valueOf(result.getHaveBusinessList()));

                            }
                            bundle.putInt("KEY_DEALER_NUM", result.getHaveBusinessList());
                            bundle.putString("KEY_BAR_CODE", codeInfo.getBarCode());
                            bundle.putString("KEY_COMPANY_NAME", result.getCompanyName());
                            pagerInfo.clx = DealerListFragment.class.getCanonicalName();
                            pagerInfo.args = bundle;
                        } else {
                            //资质证书
                            bundle.putString("KEY_ID", goodsInfo.getId());
                            pagerInfo.clx = CertificateListFragment.class.getCanonicalName();
                            pagerInfo.args = bundle;
                        }
                        break;
                }
                pagerInfos.add(pagerInfo);
            }
            mAdapter = new PagerInfoAdapter(getChildFragmentManager(), getContext(), pagerInfos);
            // The tabs take their titles from the adapter's pagerInfo titles once the adapter is
            // set on the pager.
            binding.tabLayout.setupWithViewPager(binding.viewPager);
            binding.viewPager.setAdapter(mAdapter);
            // When the goods content flag is 1, the page opens on the intro tab (index 1) instead
            // of the basic info tab.
            if (goodsInfo.getContent() == 1) {
                binding.viewPager.setCurrentItem(1);
            }
        }
    }

    /**
     * Shows the purchase options: up to three phone numbers and an optional web link. It may skip
     * the dialog and open the web page directly. Every exit path clears dialogVisible.
     * ObservableBoolean notifies only when its value changes, so without the reset the next
     * set(true) from showDialogCommand would not reopen the dialog.
     */
    private void showAlertDialog(ScanResultEntity result) {
        if (null == result) {
            return;
        }
        final GoodInfoEntity goodsInfo = result.getGoodsInfo();
        // A phone list that is non-null but empty, together with a book URL accepted by
        // UrlUtils.isFixUrl, skips the dialog and opens the URL in the web view container. A null
        // phone list always shows the dialog.
        if (goodsInfo.getPhone() != null && goodsInfo.getPhone().size() == 0 && UrlUtils.isFixUrl(goodsInfo.getBookUrl())) {
            Bundle bundle = new Bundle();
            bundle.putString("KEY_URL", goodsInfo.getBookUrl());
            viewModel.startContainerActivity(WebViewFragment.class.getCanonicalName(), bundle);
            viewModel.dialogVisible.set(false);
            return;
        }
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_go_buy, null);
        builder.setView(view);
        final AlertDialog buyDialog = builder.create();
        // The dialog cannot be dismissed by back or by an outside touch, so dialogVisible is only
        // reset through the cancel icon, the link or a phone call.
        buyDialog.setCancelable(false);
        buyDialog.setCanceledOnTouchOutside(false);
        buyDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        ImageView ivCancel = view.findViewById(R.id.ivCancel);
        final TextView toBuyPhone1 = view.findViewById(R.id.toBuyPhone1);
        final TextView toBuyPhone2 = view.findViewById(R.id.toBuyPhone2);
        final TextView toBuyPhone3 = view.findViewById(R.id.toBuyPhone3);
        final TextView tvComment = view.findViewById(R.id.tvComment);
        final LinearLayout productDetailBuy1 = view.findViewById(R.id.llBuy1);
        final LinearLayout productDetailBuy2 = view.findViewById(R.id.llBuy2);
        final LinearLayout productDetailBuy3 = view.findViewById(R.id.llBuy3);
        final LinearLayout productDetailLink = view.findViewById(R.id.llBuyLink);
        tvComment.setText(getString(R.string.txt_company_product_comment, result.getCompanyName()));

        // Each phone row dials the text it currently shows. viewModel.call also clears
        // dialogVisible, but does not dismiss this dialog.
        toBuyPhone1.setOnClickListener(v -> viewModel.call(toBuyPhone1.getText().toString()));
        toBuyPhone2.setOnClickListener(v -> viewModel.call(toBuyPhone2.getText().toString()));
        toBuyPhone3.setOnClickListener(v -> viewModel.call(toBuyPhone3.getText().toString()));
        TextView tvLink = view.findViewById(R.id.toBuyLink);
        if (UrlUtils.isFixUrl(goodsInfo.getBookUrl())) {
            tvLink.setTextColor(getResources().getColor(R.color.blue));
            tvLink.setText(R.string.txt_product_detail_buy_link);
            tvLink.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putString("KEY_URL", goodsInfo.getBookUrl());
                viewModel.startContainerActivity(WebViewFragment.class.getCanonicalName(), bundle);
                buyDialog.dismiss();
                viewModel.dialogVisible.set(false);
            });
        } else {
            productDetailLink.setVisibility(View.GONE);
        }

        // Rows are shown for up to three numbers, and any numbers after the third are ignored.
        // With 1 number, rows 2 and 3 are hidden; with 2 numbers, row 3 is hidden; with 3 or more,
        // all rows show. A null or empty list hides all three rows.
        if (goodsInfo.getPhone() != null && goodsInfo.getPhone().size() > 0) {
            toBuyPhone1.setText(goodsInfo.getPhone().get(0));
            toBuyPhone1.setMovementMethod(LinkMovementMethod.getInstance());
            if (goodsInfo.getPhone().size() > 1) {
                toBuyPhone2.setText(goodsInfo.getPhone().get(1));
            } else {
                productDetailBuy2.setVisibility(View.GONE);
                productDetailBuy3.setVisibility(View.GONE);
            }
            if (goodsInfo.getPhone().size() > 2) {
                toBuyPhone3.setText(goodsInfo.getPhone().get(2));
            } else {
                productDetailBuy3.setVisibility(View.GONE);
            }
        } else {
            productDetailBuy1.setVisibility(View.GONE);
            productDetailBuy2.setVisibility(View.GONE);
            productDetailBuy3.setVisibility(View.GONE);
        }

        ivCancel.setOnClickListener(v -> {
            buyDialog.dismiss();
            viewModel.dialogVisible.set(false);
        });
        buyDialog.show();
    }

    /**
     * Gathers the share fields from the current result and passes them to the share footer. Each
     * field stays an empty string when the result is null.
     */
    private void showShare() {
        ScanResultEntity result = viewModel.scanResult.get();
        String id = "";
        String ascriptionType = "", companyName = "", productName = "", price = "", img = "", barCode = "";
        if (result != null) {
            GoodInfoEntity goodsInfo = result.getGoodsInfo() != null ? result.getGoodsInfo() : new GoodInfoEntity();
            id = goodsInfo.getId();
            CodeInfoEntity codeInfo = result.getCodeInfo() != null ? result.getCodeInfo() : new CodeInfoEntity();
            ascriptionType = "" + result.getAscriptionType();
            companyName = result.getCompanyName();
            productName = result.getProductName();
            // A price equal to the literal placeholder text is shared as an empty string.
            // getPrice() is expected to be non-null.
            price = result.getPrice().equals("暂无") ? "" : result.getPrice();
            barCode = codeInfo.getBarCode();
            // The share image is the first entry of the goods image list, or the result's own
            // image when that list is empty. It stays empty when the list is null.
            if (goodsInfo.getImgList() != null) {
                img = goodsInfo.getImgList().isEmpty() ? result.getImg() : goodsInfo.getImgList().get(0);
            }
        }
        endShareFragment.setData(2, id, companyName, ascriptionType, productName, price, barCode, img, result.getGenre());
    }
}
