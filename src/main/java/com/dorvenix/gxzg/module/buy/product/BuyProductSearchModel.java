/*
 * View model behind the product search screen. loadData parses a built-in JSON array into four
 * type entries and publishes them through selectItems, while the activity reads the keyword,
 * chosen item and dropdown state from the other single-shot events. The commands close the screen,
 * reopen history search with the current keyword, toggle the dropdown, or ask for camera and
 * storage permissions before opening the capture screen.
 */
package com.dorvenix.gxzg.module.buy.product;

import android.app.Application;
import android.os.Bundle;
import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.model.BuySearchSelectListEntity;
import com.dorvenix.gxzg.module.buy.search.BuyHistorySearchActivity;
import com.dorvenix.gxzg.module.capture.CaptureFragment;
import com.dorvenix.gxzg.ui.dialog.MessageDialog;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.BindingCommand;
import unnamed.BuyProductRepository;
import unnamed.BuyProductRepositoryImpl;
import unnamed.DialogUtils;
import unnamed.PermissionHelper;
import unnamed.SingleLiveEvent;

/**
 * @desc 采购商产品列表
 */
public class BuyProductSearchModel extends BaseViewModel {

  private BuyProductRepository productRepository;

  //dropdown
  public final SingleLiveEvent<Boolean> dropdownOpen = new SingleLiveEvent<>(false);

  //keyWord
  public final SingleLiveEvent<String> keyWord = new SingleLiveEvent<>("");

  //selectedItem
  public final SingleLiveEvent<BuySearchSelectListEntity> selectedItem = new SingleLiveEvent<>();

  //selectItems
  public final SingleLiveEvent<List<BuySearchSelectListEntity>> selectItems =
      new SingleLiveEvent<>();
  /**
   * Each element maps to a BuySearchSelectListEntity with a display text and a type code. The last
   * three entries have types A, B and C in that order, and the activity's position index selects
   * from this list.
   */
  private String defaultSelectJson = "[{\n"
      + "\t\"text\": \"全部\",\n"
      + "\n"
      + "\t\"type\": \"\"\n"
      + "}, {\n"
      + "\t\"text\": \"化妆品\",\n"
      + "\n"
      + "\t\"type\": \"A\"\n"
      + "}, {\n"
      + "\t\"text\": \"保健品\",\n"
      + "\n"
      + "\t\"type\": \"B\"\n"
      + "}, {\n"
      + "\t\"text\": \"配方奶粉\",\n"
      + "\n"
      + "\t\"type\": \"C\"\n"
      + "}]";

  public BuyProductSearchModel(@NonNull Application application) {
    super(application);
  }

  @Override
  public void onCreate() {
    super.onCreate();
    productRepository = new BuyProductRepositoryImpl(this);
  }

  @Override
  public void loadData() {
    super.loadData();
    selectItems.setValue(JSON.parseArray(defaultSelectJson, BuySearchSelectListEntity.class));
  }

  public BindingCommand closeCommand = new BindingCommand<>(() -> getActivity().finish());

  public BindingCommand historySearchCommand = new BindingCommand<>(() -> {
    Bundle bundle = new Bundle();
    bundle.putString("KEY_BUY_HOME_PAGE_KEY_WORD", keyWord.getValue());
    startActivity(BuyHistorySearchActivity.class, bundle);
    // The history screen receives the keyword, and this screen finishes so it does not remain
    // behind it.
    getActivity().finish();
  });

  public BindingCommand cameraCommand = new BindingCommand<>(this::scan);

  private void scan() {
    // Both camera and external storage permissions are requested. Only the grant callback opens
    // the capture screen, and a denial shows a message dialog instead.
    PermissionHelper.request(getActivity(), new PermissionHelper.PermissionCallback() {
      @Override public void onGrant() {
        startContainerActivity(CaptureFragment.class.getName());
      }

      @Override public void onDenied() {
        MessageDialog dialog = new MessageDialog();
        dialog.setContent(getString(R.string.txt_dialog_permission_denied));
        DialogUtils.showDialog(getLifecycleProvider(), dialog);
      }
    }, new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"});
  }

  /**
   * The activity's dropdownOpen observer turns these values into the dropdown's visibility and the
   * arrow icon.
   */
  public BindingCommand hideDropdownCommand = new BindingCommand<>(() -> {
    dropdownOpen.setValue(false);
  });
  public BindingCommand showDropdownCommand = new BindingCommand<>(() -> {
    dropdownOpen.setValue(true);
  });
}
