/*
 * Turns an inflated Android layout into its generated data-binding object, and answers the reverse
 * lookups that the data-binding runtime asks of a mapper. A caller passes an R.layout value; the
 * static layoutIds table turns it into a small local id, and a switch on that id checks that the
 * root view carries the exact tag string expected for that layout before it constructs the
 * matching binding class from the component and the view. getLayoutId goes the other way, from a
 * tag string to an R.layout value, through the map in LayoutIdsHolder. convertBrIdToString names
 * numeric binding property ids through BrIdsHolder. All three tables are static, filled once
 * during class initialisation and only read afterwards, and collectDependencies returns two
 * further mapper instances, one from the data-binding base adapters package and one from the
 * mvvmhabit package.
 */
package com.dorvenix.gxzg;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ActivityBuyHistorySearchBinding;
import unnamed.ActivityBuyProductDetailBinding;
import unnamed.ActivityBuyProductSearchBinding;
import unnamed.ActivityContainerBinding;
import unnamed.ActivityDimenDetailBinding;
import unnamed.ActivityDimenSearchBinding;
import unnamed.ActivityMainV2Binding;
import unnamed.ActivityWelComeBinding;
import unnamed.CommonTablayoutBinding;
import unnamed.DgCommonListBinding;
import unnamed.DialogActionSheetBinding;
import unnamed.DialogBuyChannelBinding;
import unnamed.DialogBuyListBinding;
import unnamed.DialogCommonBinding;
import unnamed.DialogCompanyAddressBinding;
import unnamed.DialogCompanyStateBinding;
import unnamed.DialogFavListBinding;
import unnamed.DialogItemPhotoBinding;
import unnamed.DialogLoadingBinding;
import unnamed.DialogBindingImpl;
import unnamed.DialogPhotoPreviewBinding;
import unnamed.DialogShareBinding;
import unnamed.DialogWechatPhotoBinding;
import unnamed.FragmentAboutUsBindingImpl;
import unnamed.FragmentAddFavBinding;
import unnamed.FragmentBaseRecyclerBinding;
import unnamed.FragmentBuyHomePageBinding;
import unnamed.FragmentCaptureBinding;
import unnamed.FragmentCompanyAddressBinding;
import unnamed.FragmentContentLayoutBinding;
import unnamed.FragmentEndBuyBinding;
import unnamed.FragmentEndShareBinding;
import unnamed.FragmentEnterPriseBgBinding;
import unnamed.FragmentEssentialInformationBinding;
import unnamed.FragmentFavBinding;
import unnamed.FragmentFavContentBinding;
import unnamed.FragmentHomeAlbumBinding;
import unnamed.FragmentHomeSearchBinding;
import unnamed.FragmentHomeV2Binding;
import unnamed.FragmentMineBindingImpl;
import unnamed.FragmentProductBasicInfoBinding;
import unnamed.FragmentProductBusinessBinding;
import unnamed.FragmentProductDetailBinding;
import unnamed.FragmentPwdLoginBinding;
import unnamed.FragmentRecyclerBinding;
import unnamed.FragmentReleaseCommentBinding;
import unnamed.FragmentResetAccountBinding;
import unnamed.FragmentSacnNoResultBinding;
import unnamed.FragmentScanHistoryBinding;
import unnamed.FragmentSetPasswordBinding;
import unnamed.FragmentSmsLoginBinding;
import unnamed.StatementDetailBinding;
import unnamed.FragmentVerifyCodeBinding;
import unnamed.FragmentWebviewBinding;
import unnamed.FragmentWebviewAttestationBinding;
import unnamed.FragmentWebviewNotificationBinding;
import unnamed.FragmentWebviewX5Binding;
import unnamed.GridItemMessageImgBinding;
import unnamed.IncludeHeaderDimenDetailBinding;
import unnamed.ListItemHistoryPupBinding;
import unnamed.RecyclerBuyHomePageViewPageBinding;
import unnamed.RecyclerFooterBuyHomePageBinding;
import unnamed.RecyclerFooterHomeBinding;
import unnamed.RecyclerFooterItemEnterPriseListBinding;
import unnamed.RecyclerHeaderBuyHomePageBinding;
import unnamed.RecyclerHeaderCompanyStateListBinding;
import unnamed.RecyclerHeaderDimenSearchBinding;
import unnamed.RecyclerHeaderHomeBinding;
import unnamed.RecyclerHeaderHomeV2Binding;
import unnamed.RecyclerHeaderProductBinding;
import unnamed.RecyclerHeaderSearchBinding;
import unnamed.RecyclerHeaderWebsiteBinding;
import unnamed.RecyclerHeaerCertificateBinding;
import unnamed.RecyclerItemAppProductListBinding;
import unnamed.RecyclerItemBrowseHistoryBinding;
import unnamed.RecyclerItemBuyBrowseHistoryBinding;
import unnamed.RecyclerItemBuyChannelListBinding;
import unnamed.RecyclerItemBuyDetailListBinding;
import unnamed.RecyclerItemBuyDetailListChildBinding;
import unnamed.RecyclerItemBuyFormulaListBinding;
import unnamed.RecyclerItemBuyHomePageBinding;
import unnamed.RecyclerItemBuyInfoListBinding;
import unnamed.RecyclerItemBuyProductListBinding;
import unnamed.RecyclerItemBuySearchSelectBinding;
import unnamed.RecyclerItemCertificateBinding;
import unnamed.RecyclerItemCommonBinding;
import unnamed.RecyclerItemCompanyAddressBinddomainBinding;
import unnamed.RecyclerItemCompanyAddressOfficialBinding;
import unnamed.RecyclerItemCompanyStateListBinding;
import unnamed.RecyclerItemDealerBinding;
import unnamed.RecyclerItemDimenDetailBinding;
import unnamed.RecyclerItemDimenDrugStoreBinding;
import unnamed.RecyclerItemDimenGovWebBinding;
import unnamed.RecyclerItemDimenMakeUpBinding;
import unnamed.RecyclerItemDimenOrgBinding;
import unnamed.RecyclerItemDimenOrgScBinding;
import unnamed.RecyclerItemDimenOrgTwBinding;
import unnamed.RecyclerItemDimenSearchHotBinding;
import unnamed.RecyclerItemDimenUnMakeUpBinding;
import unnamed.RecyclerItemEnterPriseListBinding;
import unnamed.RecyclerItemFavGroupBinding;
import unnamed.RecyclerItemFavListBinding;
import unnamed.RecyclerItemFavSelectListBinding;
import unnamed.RecyclerItemHomeDimenBinding;
import unnamed.RecyclerItemHomeSearchBinding;
import unnamed.RecyclerItemIntroBinding;
import unnamed.RecyclerItemMainBusinessBinding;
import unnamed.RecyclerItemMessageBinding;
import unnamed.RecyclerItemMyCompanyListBinding;
import unnamed.RecyclerItemNewsBinding;
import unnamed.RecyclerItemPolicyNewsListBinding;
import unnamed.RecyclerItemProductDetailBasicInfoBinding;
import unnamed.RecyclerItemProductHistorySearchBinding;
import unnamed.RecyclerItemRandomProductBinding;
import unnamed.RecyclerItemReleaseBinding;
import unnamed.RecyclerItemReleaseListChildBinding;
import unnamed.RecyclerItemScanHistoryBinding;
import unnamed.RecyclerItemSearchCompanyBinding;
import unnamed.RecyclerItemSearchHistoryBinding;
import unnamed.RecyclerItemSearchProductBinding;
import unnamed.RecyclerItemSearchWebsiteBinding;
import unnamed.RecyclerItemSpecialHotListBinding;
import unnamed.UpmarqueeItemWebUrlBinding;
import unnamed.GxmCodeBinding;
import unnamed.ItemBindingImpl;
import unnamed.CompanyStateHeaderBinding;
import unnamed.StatementItemBinding;
import unnamed.RecyclerRefreshBinding;
import unnamed.PrivacyDialogBinding;
import unnamed.LoadMoreRecyclerBinding;

/**
 * Holds no instance state: every table is a static field, so all instances of this class behave
 * identically and can be created freely. The three tables serve separate methods. layoutIds feeds
 * only getDataBinder, LayoutIdsHolder only getLayoutId and BrIdsHolder only convertBrIdToString.
 * Because of that split, an edit to one table never changes what the other methods return, even
 * when the edit leaves the tables out of step with each other, and a mismatch shows up only when
 * the affected method is called.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Key is the R.layout value; value is the local id used as the switch case. Initial capacity 123
   * is less than the 131 entries put below, so the table grows while it is filled.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(123);

  static {
    // Local ids run from 1 to 131 with no gaps, in the order of this list. Each one must equal the
    // case number in getDataBinder that builds the binding for the same layout. Inserting a layout
    // in the middle means renumbering every later put and every later case together. If they get
    // out of step, the case that is reached compares the tag of a different layout, the match
    // fails, and an IllegalArgumentException is thrown. Zero must never be used as a local id,
    // because 0 is what a lookup returns for an absent key.
    layoutIds.put(R.layout.activity_buy_history_search, 1);
    // Worked trace for this entry: getDataBinder(component, view,
    // R.layout.activity_buy_product_detail) reads 2 from this table, enters case 2, compares the
    // view's tag with "layout/activity_buy_product_detail_0" and, on a match, returns a new
    // ActivityBuyProductDetailBinding. Passing the same view under any other listed R.layout value
    // lands in that value's case instead, where its tag does not match, and the call throws there.
    layoutIds.put(R.layout.activity_buy_product_detail, 2);
    // SparseIntArray.put replaces the value for a key it already holds, so listing the same
    // R.layout value twice would leave only the later local id in effect, and the case for the
    // earlier id could then no longer be reached from any layout.
    layoutIds.put(R.layout.activity_buy_product_search, 3);
    layoutIds.put(R.layout.activity_container, 4);
    layoutIds.put(R.layout.activity_dimen_detail, 5);
    layoutIds.put(R.layout.activity_dimen_search, 6);
    layoutIds.put(R.layout.activity_main_v2, 7);
    layoutIds.put(R.layout.activity_wel_come, 8);
    layoutIds.put(R.layout.common_tablayout, 9);
    layoutIds.put(R.layout.dg_common_list, 10);
    layoutIds.put(R.layout.dialog_action_sheet, 11);
    layoutIds.put(R.layout.dialog_buy_channel, 12);
    layoutIds.put(R.layout.dialog_buy_list, 13);
    layoutIds.put(R.layout.dialog_common, 14);
    layoutIds.put(R.layout.dialog_company_address, 15);
    layoutIds.put(R.layout.dialog_company_state, 16);
    layoutIds.put(R.layout.dialog_fav_list, 17);
    layoutIds.put(R.layout.dialog_item_photo, 18);
    layoutIds.put(R.layout.dialog_loading, 19);
    // dialog_more takes local id 20. Its case builds DialogBindingImpl, a class whose name does
    // not follow the layout name, so the class bound to a layout has to be read from its case and
    // cannot be inferred from the resource name.
    layoutIds.put(R.layout.dialog_more, 20);
    layoutIds.put(R.layout.dialog_photo_preview, 21);
    layoutIds.put(R.layout.dialog_share, 22);
    layoutIds.put(R.layout.dialog_wechat_photo, 23);
    layoutIds.put(R.layout.fragment_about_us, 24);
    layoutIds.put(R.layout.fragment_add_fav, 25);
    // fragment_base_recycler (26) and fragment_recycler (45) differ by one word only; they are
    // separate keys with separate tags and classes, so mixing them up surfaces as the
    // IllegalArgumentException of whichever case is reached.
    layoutIds.put(R.layout.fragment_base_recycler, 26);
    layoutIds.put(R.layout.fragment_buy_home_page, 27);
    layoutIds.put(R.layout.fragment_capture, 28);
    layoutIds.put(R.layout.fragment_company_address, 29);
    layoutIds.put(R.layout.fragment_content_layout, 30);
    layoutIds.put(R.layout.fragment_end_buy, 31);
    layoutIds.put(R.layout.fragment_end_share, 32);
    layoutIds.put(R.layout.fragment_enter_prise_bg, 33);
    layoutIds.put(R.layout.fragment_essential_information, 34);
    layoutIds.put(R.layout.fragment_fav, 35);
    layoutIds.put(R.layout.fragment_fav_content, 36);
    layoutIds.put(R.layout.fragment_home_album, 37);
    layoutIds.put(R.layout.fragment_home_search, 38);
    layoutIds.put(R.layout.fragment_home_v2, 39);
    layoutIds.put(R.layout.fragment_mine, 40);
    layoutIds.put(R.layout.fragment_product_basic_info, 41);
    layoutIds.put(R.layout.fragment_product_business, 42);
    layoutIds.put(R.layout.fragment_product_detail, 43);
    layoutIds.put(R.layout.fragment_pwd_login, 44);
    layoutIds.put(R.layout.fragment_recycler, 45);
    layoutIds.put(R.layout.fragment_release_comment, 46);
    layoutIds.put(R.layout.fragment_reset_account, 47);
    // The key here, the tag tested in case 48 and the LayoutIdsHolder entry all spell
    // fragment_sacn_no_result the same way. Renaming the layout resource means changing all three:
    // otherwise the R field no longer compiles and the tag text no longer matches.
    layoutIds.put(R.layout.fragment_sacn_no_result, 48);
    layoutIds.put(R.layout.fragment_scan_history, 49);
    layoutIds.put(R.layout.fragment_set_password, 50);
    layoutIds.put(R.layout.fragment_sms_login, 51);
    // fragment_statement_pub (52) is bound by StatementDetailBinding, another layout whose class
    // name cannot be derived from the resource name; a text search for the layout name finds its
    // case, not a class named after it.
    layoutIds.put(R.layout.fragment_statement_pub, 52);
    layoutIds.put(R.layout.fragment_verify_code, 53);
    // fragment_webview (54) and fragment_web_view (130) are two separate R.layout keys with
    // separate local ids and tags, yet cases 54 and 130 both construct FragmentWebviewBinding, so
    // that one class receives views inflated from either layout.
    layoutIds.put(R.layout.fragment_webview, 54);
    layoutIds.put(R.layout.fragment_webview_attestation, 55);
    layoutIds.put(R.layout.fragment_webview_notification, 56);
    layoutIds.put(R.layout.fragment_webview_x5, 57);
    layoutIds.put(R.layout.grid_item_message_img, 58);
    layoutIds.put(R.layout.include_header_dimen_detail, 59);
    layoutIds.put(R.layout.list_item_history_pup, 60);
    layoutIds.put(R.layout.recycler_buy_home_page_view_page, 61);
    layoutIds.put(R.layout.recycler_footer_buy_home_page, 62);
    layoutIds.put(R.layout.recycler_footer_home, 63);
    layoutIds.put(R.layout.recycler_footer_item_enter_prise_list, 64);
    layoutIds.put(R.layout.recycler_header_buy_home_page, 65);
    layoutIds.put(R.layout.recycler_header_company_state_list, 66);
    layoutIds.put(R.layout.recycler_header_dimen_search, 67);
    layoutIds.put(R.layout.recycler_header_home, 68);
    // recycler_header_home (68) and recycler_header_home_v2 (69), like activity_main_v2 (7) and
    // fragment_home_v2 (39), are distinct resources; each has its own tag and class, and a view
    // inflated from one is rejected by the other's case.
    layoutIds.put(R.layout.recycler_header_home_v2, 69);
    layoutIds.put(R.layout.recycler_header_product, 70);
    layoutIds.put(R.layout.recycler_header_search, 71);
    layoutIds.put(R.layout.recycler_header_website, 72);
    layoutIds.put(R.layout.recycler_heaer_certificate, 73);
    layoutIds.put(R.layout.recycler_item_app_product_list, 74);
    layoutIds.put(R.layout.recycler_item_browse_history, 75);
    layoutIds.put(R.layout.recycler_item_buy_browse_history, 76);
    layoutIds.put(R.layout.recycler_item_buy_channel_list, 77);
    layoutIds.put(R.layout.recycler_item_buy_detail_list, 78);
    layoutIds.put(R.layout.recycler_item_buy_detail_list_child, 79);
    layoutIds.put(R.layout.recycler_item_buy_formula_list, 80);
    layoutIds.put(R.layout.recycler_item_buy_home_page, 81);
    layoutIds.put(R.layout.recycler_item_buy_info_list, 82);
    layoutIds.put(R.layout.recycler_item_buy_product_list, 83);
    layoutIds.put(R.layout.recycler_item_buy_search_select, 84);
    layoutIds.put(R.layout.recycler_item_certificate, 85);
    layoutIds.put(R.layout.recycler_item_common, 86);
    layoutIds.put(R.layout.recycler_item_company_address_binddomain, 87);
    layoutIds.put(R.layout.recycler_item_company_address_official, 88);
    // Several layouts here concern company state: dialog_company_state (16),
    // recycler_header_company_state_list (66), this list item (89), company_state_item (127) and
    // company_state_header (128). Each is a separate key with its own case, so binding a view of
    // one with another's R.layout value throws in the case that is reached.
    layoutIds.put(R.layout.recycler_item_company_state_list, 89);
    layoutIds.put(R.layout.recycler_item_dealer, 90);
    layoutIds.put(R.layout.recycler_item_dimen_detail, 91);
    layoutIds.put(R.layout.recycler_item_dimen_drug_store, 92);
    layoutIds.put(R.layout.recycler_item_dimen_gov_web, 93);
    layoutIds.put(R.layout.recycler_item_dimen_make_up, 94);
    layoutIds.put(R.layout.recycler_item_dimen_org, 95);
    layoutIds.put(R.layout.recycler_item_dimen_org_sc, 96);
    layoutIds.put(R.layout.recycler_item_dimen_org_tw, 97);
    layoutIds.put(R.layout.recycler_item_dimen_search_hot, 98);
    layoutIds.put(R.layout.recycler_item_dimen_un_make_up, 99);
    layoutIds.put(R.layout.recycler_item_enter_prise_list, 100);
    layoutIds.put(R.layout.recycler_item_fav_group, 101);
    layoutIds.put(R.layout.recycler_item_fav_list, 102);
    layoutIds.put(R.layout.recycler_item_fav_select_list, 103);
    layoutIds.put(R.layout.recycler_item_home_dimen, 104);
    layoutIds.put(R.layout.recycler_item_home_search, 105);
    layoutIds.put(R.layout.recycler_item_intro, 106);
    layoutIds.put(R.layout.recycler_item_main_business, 107);
    layoutIds.put(R.layout.recycler_item_message, 108);
    layoutIds.put(R.layout.recycler_item_my_company_list, 109);
    layoutIds.put(R.layout.recycler_item_news, 110);
    layoutIds.put(R.layout.recycler_item_policy_news_list, 111);
    layoutIds.put(R.layout.recycler_item_product_detail_basic_info, 112);
    layoutIds.put(R.layout.recycler_item_product_history_search, 113);
    layoutIds.put(R.layout.recycler_item_random_product, 114);
    layoutIds.put(R.layout.recycler_item_release, 115);
    layoutIds.put(R.layout.recycler_item_release_list_child, 116);
    layoutIds.put(R.layout.recycler_item_scan_history, 117);
    layoutIds.put(R.layout.recycler_item_search_company, 118);
    layoutIds.put(R.layout.recycler_item_search_history, 119);
    layoutIds.put(R.layout.recycler_item_search_product, 120);
    layoutIds.put(R.layout.recycler_item_search_website, 121);
    layoutIds.put(R.layout.recycler_item_special_hot_list, 122);
    // Adding a layout means extending this list, the switch and LayoutIdsHolder together.
    layoutIds.put(R.layout.upmarquee_item_web_url, 123);
    // Ids 1 to 123 are listed in alphabetical order of resource name, ending with
    // upmarquee_item_web_url; from dialog_privacy on, the entries 124 to 131 follow no name order,
    // so past this point both this table and the switch have to be read by id, not searched by
    // name.
    layoutIds.put(R.layout.dialog_privacy, 124);
    // recycler_refresh_v2 (125) is listed before recycler_refresh (126); their cases build
    // LoadMoreRecyclerBinding and RecyclerRefreshBinding respectively, two different classes
    // despite the shared name stem.
    layoutIds.put(R.layout.recycler_refresh_v2, 125);
    layoutIds.put(R.layout.recycler_refresh, 126);
    // company_state_item (127) is bound by StatementItemBinding, while the next entry,
    // company_state_header (128), is bound by CompanyStateHeaderBinding, so the two halves of this
    // pair do not share a naming pattern.
    layoutIds.put(R.layout.company_state_item, 127);
    layoutIds.put(R.layout.company_state_header, 128);
    // option_item (129) is bound by ItemBindingImpl; nothing in this table ties that class to the
    // layout, only case 129 does.
    layoutIds.put(R.layout.option_item, 129);
    layoutIds.put(R.layout.fragment_web_view, 130);
    // activity_gxm_code holds 131, the highest local id, and is the one activity_ layout outside
    // the sorted block 1 to 8; its case builds GxmCodeBinding.
    layoutIds.put(R.layout.activity_gxm_code, 131);
  }

  /**
   * Builds the binding for a single-root layout in three steps: the R.layout value is mapped to a
   * local id, the root view must carry a tag, and the case for that id checks the tag's exact text
   * before constructing its class. A new binding object is created on every successful call;
   * nothing is cached here. Outcomes by input: a layout not in the table returns null without
   * reading the tag, a listed layout with an untagged view throws RuntimeException, and a listed
   * layout whose view carries any other tag throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // layoutId is an R.layout value, not a local id; for example R.layout.dialog_more yields 20
    // here, and that 20 is the number the switch below tests.
    int localizedLayoutId = layoutIds.get(layoutId);
    // SparseIntArray.get returns 0 for a key it does not hold, and local ids start at 1, so 0
    // means the layout is not one of the 131 listed here. That layout falls through to the final
    // return null instead of throwing, so the caller can ask another mapper, such as the ones
    // returned by collectDependencies.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of this mapper's, so the view of
      // a foreign layout is never inspected and cannot make this method throw.
      final Object tag = view.getTag();
      // A missing tag is reported with a plain RuntimeException, kept apart from the
      // IllegalArgumentException thrown for a wrong tag, so a caller can tell an untagged root
      // from a root inflated from a different layout.
      if(tag == null) {
        // Thrown for any listed layout whose root has no tag, before that layout's case is chosen;
        // unlike the tag-mismatch messages below, this message does not name the layout.
        throw new RuntimeException("view must have a tag");
      }
      // cases are the local ids assigned in layoutIds, not R.layout values
      switch(localizedLayoutId) {
        // Every case has the same shape: compare, return on a match, otherwise throw. Because each
        // block ends in return or throw, no case falls through to the next, and the order of cases
        // in the switch has no effect on which one runs.
        case 1: {
          // The constant is the receiver of equals, so the tag may be any Object; a tag that is
          // not a String, or a String with different text, compares unequal and leads to the
          // throw. The comparison is exact and case-sensitive, including the layout/ prefix and
          // the _0 suffix.
          if ("layout/activity_buy_history_search_0".equals(tag)) {
            // The component argument is passed to the binding constructor as received, without any
            // check in this method.
            return new ActivityBuyHistorySearchBinding(component, view);
          }
          // Worked message: calling with R.layout.activity_buy_history_search on a view tagged
          // "layout/dialog_share_0" produces "The tag for activity_buy_history_search is invalid.
          // Received: layout/dialog_share_0", naming the expected layout first and the tag
          // actually found second.
          throw new IllegalArgumentException("The tag for activity_buy_history_search is invalid. Received: " + tag);
        }
        case 2: {
          if ("layout/activity_buy_product_detail_0".equals(tag)) {
            return new ActivityBuyProductDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_buy_product_detail is invalid. Received: " + tag);
        }
        case 3: {
          if ("layout/activity_buy_product_search_0".equals(tag)) {
            return new ActivityBuyProductSearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_buy_product_search is invalid. Received: " + tag);
        }
        case 4: {
          if ("layout/activity_container_0".equals(tag)) {
            return new ActivityContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_container is invalid. Received: " + tag);
        }
        case 5: {
          if ("layout/activity_dimen_detail_0".equals(tag)) {
            return new ActivityDimenDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dimen_detail is invalid. Received: " + tag);
        }
        case 6: {
          if ("layout/activity_dimen_search_0".equals(tag)) {
            return new ActivityDimenSearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dimen_search is invalid. Received: " + tag);
        }
        case 7: {
          if ("layout/activity_main_v2_0".equals(tag)) {
            return new ActivityMainV2Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_v2 is invalid. Received: " + tag);
        }
        case 8: {
          if ("layout/activity_wel_come_0".equals(tag)) {
            return new ActivityWelComeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wel_come is invalid. Received: " + tag);
        }
        case 9: {
          if ("layout/common_tablayout_0".equals(tag)) {
            return new CommonTablayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for common_tablayout is invalid. Received: " + tag);
        }
        case 10: {
          if ("layout/dg_common_list_0".equals(tag)) {
            return new DgCommonListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dg_common_list is invalid. Received: " + tag);
        }
        case 11: {
          if ("layout/dialog_action_sheet_0".equals(tag)) {
            return new DialogActionSheetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_action_sheet is invalid. Received: " + tag);
        }
        case 12: {
          if ("layout/dialog_buy_channel_0".equals(tag)) {
            return new DialogBuyChannelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_buy_channel is invalid. Received: " + tag);
        }
        case 13: {
          if ("layout/dialog_buy_list_0".equals(tag)) {
            return new DialogBuyListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_buy_list is invalid. Received: " + tag);
        }
        case 14: {
          if ("layout/dialog_common_0".equals(tag)) {
            return new DialogCommonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common is invalid. Received: " + tag);
        }
        case 15: {
          if ("layout/dialog_company_address_0".equals(tag)) {
            return new DialogCompanyAddressBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_company_address is invalid. Received: " + tag);
        }
        case 16: {
          if ("layout/dialog_company_state_0".equals(tag)) {
            return new DialogCompanyStateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_company_state is invalid. Received: " + tag);
        }
        case 17: {
          if ("layout/dialog_fav_list_0".equals(tag)) {
            return new DialogFavListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fav_list is invalid. Received: " + tag);
        }
        case 18: {
          if ("layout/dialog_item_photo_0".equals(tag)) {
            return new DialogItemPhotoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_item_photo is invalid. Received: " + tag);
        }
        case 19: {
          if ("layout/dialog_loading_0".equals(tag)) {
            return new DialogLoadingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
        }
        // The tag and the error message use the layout name dialog_more while the class
        // constructed is DialogBindingImpl, so the exception text names the layout, never the
        // binding class.
        case 20: {
          if ("layout/dialog_more_0".equals(tag)) {
            return new DialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_more is invalid. Received: " + tag);
        }
        case 21: {
          if ("layout/dialog_photo_preview_0".equals(tag)) {
            return new DialogPhotoPreviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_photo_preview is invalid. Received: " + tag);
        }
        case 22: {
          if ("layout/dialog_share_0".equals(tag)) {
            return new DialogShareBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share is invalid. Received: " + tag);
        }
        case 23: {
          if ("layout/dialog_wechat_photo_0".equals(tag)) {
            return new DialogWechatPhotoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_wechat_photo is invalid. Received: " + tag);
        }
        // fragment_about_us builds FragmentAboutUsBindingImpl, one of the classes here ending in
        // BindingImpl (with cases 20, 40 and 129); its construction uses the same (component,
        // view) pair as every other case.
        case 24: {
          if ("layout/fragment_about_us_0".equals(tag)) {
            return new FragmentAboutUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about_us is invalid. Received: " + tag);
        }
        case 25: {
          if ("layout/fragment_add_fav_0".equals(tag)) {
            return new FragmentAddFavBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_fav is invalid. Received: " + tag);
        }
        case 26: {
          if ("layout/fragment_base_recycler_0".equals(tag)) {
            return new FragmentBaseRecyclerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base_recycler is invalid. Received: " + tag);
        }
        case 27: {
          if ("layout/fragment_buy_home_page_0".equals(tag)) {
            return new FragmentBuyHomePageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_buy_home_page is invalid. Received: " + tag);
        }
        case 28: {
          if ("layout/fragment_capture_0".equals(tag)) {
            return new FragmentCaptureBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_capture is invalid. Received: " + tag);
        }
        case 29: {
          if ("layout/fragment_company_address_0".equals(tag)) {
            return new FragmentCompanyAddressBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_company_address is invalid. Received: " + tag);
        }
        case 30: {
          if ("layout/fragment_content_layout_0".equals(tag)) {
            return new FragmentContentLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_content_layout is invalid. Received: " + tag);
        }
        case 31: {
          if ("layout/fragment_end_buy_0".equals(tag)) {
            return new FragmentEndBuyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_end_buy is invalid. Received: " + tag);
        }
        case 32: {
          if ("layout/fragment_end_share_0".equals(tag)) {
            return new FragmentEndShareBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_end_share is invalid. Received: " + tag);
        }
        case 33: {
          if ("layout/fragment_enter_prise_bg_0".equals(tag)) {
            return new FragmentEnterPriseBgBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_enter_prise_bg is invalid. Received: " + tag);
        }
        case 34: {
          if ("layout/fragment_essential_information_0".equals(tag)) {
            return new FragmentEssentialInformationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_essential_information is invalid. Received: " + tag);
        }
        case 35: {
          if ("layout/fragment_fav_0".equals(tag)) {
            return new FragmentFavBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fav is invalid. Received: " + tag);
        }
        case 36: {
          if ("layout/fragment_fav_content_0".equals(tag)) {
            return new FragmentFavContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fav_content is invalid. Received: " + tag);
        }
        case 37: {
          if ("layout/fragment_home_album_0".equals(tag)) {
            return new FragmentHomeAlbumBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_album is invalid. Received: " + tag);
        }
        case 38: {
          if ("layout/fragment_home_search_0".equals(tag)) {
            return new FragmentHomeSearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_search is invalid. Received: " + tag);
        }
        case 39: {
          if ("layout/fragment_home_v2_0".equals(tag)) {
            return new FragmentHomeV2Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_v2 is invalid. Received: " + tag);
        }
        // Case 40 builds FragmentMineBindingImpl, another BindingImpl class, with the same two
        // arguments as its neighbours.
        case 40: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case 41: {
          if ("layout/fragment_product_basic_info_0".equals(tag)) {
            return new FragmentProductBasicInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_basic_info is invalid. Received: " + tag);
        }
        case 42: {
          if ("layout/fragment_product_business_0".equals(tag)) {
            return new FragmentProductBusinessBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_business is invalid. Received: " + tag);
        }
        case 43: {
          if ("layout/fragment_product_detail_0".equals(tag)) {
            return new FragmentProductDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_detail is invalid. Received: " + tag);
        }
        case 44: {
          if ("layout/fragment_pwd_login_0".equals(tag)) {
            return new FragmentPwdLoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pwd_login is invalid. Received: " + tag);
        }
        case 45: {
          if ("layout/fragment_recycler_0".equals(tag)) {
            return new FragmentRecyclerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recycler is invalid. Received: " + tag);
        }
        case 46: {
          if ("layout/fragment_release_comment_0".equals(tag)) {
            return new FragmentReleaseCommentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_release_comment is invalid. Received: " + tag);
        }
        case 47: {
          if ("layout/fragment_reset_account_0".equals(tag)) {
            return new FragmentResetAccountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reset_account is invalid. Received: " + tag);
        }
        // The tag tested is "layout/fragment_sacn_no_result_0"; a view tagged
        // "layout/fragment_scan_no_result_0" would fail here, because the comparison is on exact
        // characters.
        case 48: {
          if ("layout/fragment_sacn_no_result_0".equals(tag)) {
            return new FragmentSacnNoResultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sacn_no_result is invalid. Received: " + tag);
        }
        case 49: {
          if ("layout/fragment_scan_history_0".equals(tag)) {
            return new FragmentScanHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scan_history is invalid. Received: " + tag);
        }
        case 50: {
          if ("layout/fragment_set_password_0".equals(tag)) {
            return new FragmentSetPasswordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_set_password is invalid. Received: " + tag);
        }
        case 51: {
          if ("layout/fragment_sms_login_0".equals(tag)) {
            return new FragmentSmsLoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sms_login is invalid. Received: " + tag);
        }
        // Case 52 pairs the tag "layout/fragment_statement_pub_0" with StatementDetailBinding; a
        // failure here reports fragment_statement_pub and never mentions StatementDetailBinding.
        case 52: {
          if ("layout/fragment_statement_pub_0".equals(tag)) {
            return new StatementDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_statement_pub is invalid. Received: " + tag);
        }
        case 53: {
          if ("layout/fragment_verify_code_0".equals(tag)) {
            return new FragmentVerifyCodeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_verify_code is invalid. Received: " + tag);
        }
        // FragmentWebviewBinding is built here for fragment_webview and again in case 130 for
        // fragment_web_view. The two cases test different tags, so each layout's view is accepted
        // only under its own R.layout value even though the resulting class is the same.
        case 54: {
          if ("layout/fragment_webview_0".equals(tag)) {
            return new FragmentWebviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_webview is invalid. Received: " + tag);
        }
        case 55: {
          if ("layout/fragment_webview_attestation_0".equals(tag)) {
            return new FragmentWebviewAttestationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_webview_attestation is invalid. Received: " + tag);
        }
        case 56: {
          if ("layout/fragment_webview_notification_0".equals(tag)) {
            return new FragmentWebviewNotificationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_webview_notification is invalid. Received: " + tag);
        }
        case 57: {
          if ("layout/fragment_webview_x5_0".equals(tag)) {
            return new FragmentWebviewX5Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_webview_x5 is invalid. Received: " + tag);
        }
        case 58: {
          if ("layout/grid_item_message_img_0".equals(tag)) {
            return new GridItemMessageImgBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for grid_item_message_img is invalid. Received: " + tag);
        }
        case 59: {
          if ("layout/include_header_dimen_detail_0".equals(tag)) {
            return new IncludeHeaderDimenDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_header_dimen_detail is invalid. Received: " + tag);
        }
        case 60: {
          if ("layout/list_item_history_pup_0".equals(tag)) {
            return new ListItemHistoryPupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_history_pup is invalid. Received: " + tag);
        }
        case 61: {
          if ("layout/recycler_buy_home_page_view_page_0".equals(tag)) {
            return new RecyclerBuyHomePageViewPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_buy_home_page_view_page is invalid. Received: " + tag);
        }
        case 62: {
          if ("layout/recycler_footer_buy_home_page_0".equals(tag)) {
            return new RecyclerFooterBuyHomePageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_footer_buy_home_page is invalid. Received: " + tag);
        }
        case 63: {
          if ("layout/recycler_footer_home_0".equals(tag)) {
            return new RecyclerFooterHomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_footer_home is invalid. Received: " + tag);
        }
        case 64: {
          if ("layout/recycler_footer_item_enter_prise_list_0".equals(tag)) {
            return new RecyclerFooterItemEnterPriseListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_footer_item_enter_prise_list is invalid. Received: " + tag);
        }
        case 65: {
          if ("layout/recycler_header_buy_home_page_0".equals(tag)) {
            return new RecyclerHeaderBuyHomePageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_header_buy_home_page is invalid. Received: " + tag);
        }
        case 66: {
          if ("layout/recycler_header_company_state_list_0".equals(tag)) {
            return new RecyclerHeaderCompanyStateListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_header_company_state_list is invalid. Received: " + tag);
        }
        case 67: {
          if ("layout/recycler_header_dimen_search_0".equals(tag)) {
            return new RecyclerHeaderDimenSearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_header_dimen_search is invalid. Received: " + tag);
        }
        case 68: {
          if ("layout/recycler_header_home_0".equals(tag)) {
            return new RecyclerHeaderHomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_header_home is invalid. Received: " + tag);
        }
        case 69: {
          if ("layout/recycler_header_home_v2_0".equals(tag)) {
            return new RecyclerHeaderHomeV2Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_header_home_v2 is invalid. Received: " + tag);
        }
        case 70: {
          if ("layout/recycler_header_product_0".equals(tag)) {
            return new RecyclerHeaderProductBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_header_product is invalid. Received: " + tag);
        }
        case 71: {
          if ("layout/recycler_header_search_0".equals(tag)) {
            return new RecyclerHeaderSearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_header_search is invalid. Received: " + tag);
        }
        case 72: {
          if ("layout/recycler_header_website_0".equals(tag)) {
            return new RecyclerHeaderWebsiteBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_header_website is invalid. Received: " + tag);
        }
        // The tag here keeps the resource's spelling recycler_heaer_certificate exactly; the
        // LayoutIdsHolder key uses the same text, which lets getLayoutId and this case agree on
        // the same view.
        case 73: {
          if ("layout/recycler_heaer_certificate_0".equals(tag)) {
            return new RecyclerHeaerCertificateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_heaer_certificate is invalid. Received: " + tag);
        }
        case 74: {
          if ("layout/recycler_item_app_product_list_0".equals(tag)) {
            return new RecyclerItemAppProductListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_item_app_product_list is invalid. Received: " + tag);
        }
        case 75: {
          if ("layout/recycler_item_browse_history_0".equals(tag)) {
            return new RecyclerItemBrowseHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_item_browse_history is invalid. Received: " + tag);
        }
        case 76: {
          if ("layout/recycler_item_buy_browse_history_0".equals(tag)) {
            return new RecyclerItemBuyBrowseHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_item_buy_browse_history is invalid. Received: " + tag);
        }
        case 77: {
          if ("layout/recycler_item_buy_channel_list_0".equals(tag)) {
            return new RecyclerItemBuyChannelListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_item_buy_channel_list is invalid. Received: " + tag);
        }
        case 78: {
          if ("layout/recycler_item_buy_detail_list_0".equals(tag)) {
            return new RecyclerItemBuyDetailListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_item_buy_detail_list is invalid. Received: " + tag);
        }
        case 79: {
          if ("layout/recycler_item_buy_detail_list_child_0".equals(tag)) {
            return new RecyclerItemBuyDetailListChildBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_item_buy_detail_list_child is invalid. Received: " + tag);
        }
        case 80: {
          if ("layout/recycler_item_buy_formula_list_0".equals(tag)) {
            return new RecyclerItemBuyFormulaListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_item_buy_formula_list is invalid. Received: " + tag);
        }
        case 81: {
          if ("layout/recycler_item_buy_home_page_0".equals(tag)) {
            return new RecyclerItemBuyHomePageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_item_buy_home_page is invalid. Received: " + tag);
        }
        case 82: {
          if ("layout/recycler_item_buy_info_list_0".equals(tag)) {
            return new RecyclerItemBuyInfoListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_item_buy_info_list is invalid. Received: " + tag);
        }
        case 83: {
          if ("layout/recycler_item_buy_product_list_0".equals(tag)) {
            return new RecyclerItemBuyProductListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_item_buy_product_list is invalid. Received: " + tag);
        }
        case 84: {
          if ("layout/recycler_item_buy_search_select_0".equals(tag)) {
            return new RecyclerItemBuySearchSelectBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_item_buy_search_select is invalid. Received: " + tag);
        }
        case 85: {
          if ("layout/recycler_item_certificate_0".equals(tag)) {
            return new RecyclerItemCertificateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_item_certificate is invalid. Received: " + tag);
        }
        case 86: {
          if ("layout/recycler_item_common_0".equals(tag)) {
            return new RecyclerItemCommonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_item_common is invalid. Received: " + tag);
        }
        case 87: {
          if ("layout/recycler_item_company_address_binddomain_0".equals(tag)) {
            return new RecyclerItemCompanyAddressBinddomainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_item_company_address_binddomain is invalid. Received: " + tag);
        }
        case 88: {
          if ("layout/recycler_item_company_address_official_0".equals(tag)) {
            return new RecyclerItemCompanyAddressOfficialBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_item_company_address_official is invalid. Received: " + tag);
        }
        case 89: {
          if ("layout/recycler_item_company_state_list_0".equals(tag)) {
            return new RecyclerItemCompanyStateListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_item_company_state_list is invalid. Received: " + tag);
        }
        case 90: {
          if ("layout/recycler_item_dealer_0".equals(tag)) {
            return new RecyclerItemDealerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_item_dealer is invalid. Received: " + tag);
        }
        case 91: {
          if ("layout/recycler_item_dimen_detail_0".equals(tag)) {
            return new RecyclerItemDimenDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_item_dimen_detail is invalid. Received: " + tag);
        }
        case 92: {
          if ("layout/recycler_item_dimen_drug_store_0".equals(tag)) {
            return new RecyclerItemDimenDrugStoreBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_item_dimen_drug_store is invalid. Received: " + tag);
        }
        case 93: {
          if ("layout/recycler_item_dimen_gov_web_0".equals(tag)) {
            return new RecyclerItemDimenGovWebBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_item_dimen_gov_web is invalid. Received: " + tag);
        }
        case 94: {
          if ("layout/recycler_item_dimen_make_up_0".equals(tag)) {
            return new RecyclerItemDimenMakeUpBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_item_dimen_make_up is invalid. Received: " + tag);
        }
        case 95: {
          if ("layout/recycler_item_dimen_org_0".equals(tag)) {
            return new RecyclerItemDimenOrgBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_item_dimen_org is invalid. Received: " + tag);
        }
        case 96: {
          if ("layout/recycler_item_dimen_org_sc_0".equals(tag)) {
            return new RecyclerItemDimenOrgScBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_item_dimen_org_sc is invalid. Received: " + tag);
        }
        case 97: {
          if ("layout/recycler_item_dimen_org_tw_0".equals(tag)) {
            return new RecyclerItemDimenOrgTwBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_item_dimen_org_tw is invalid. Received: " + tag);
        }
        case 98: {
          if ("layout/recycler_item_dimen_search_hot_0".equals(tag)) {
            return new RecyclerItemDimenSearchHotBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_item_dimen_search_hot is invalid. Received: " + tag);
        }
        case 99: {
          if ("layout/recycler_item_dimen_un_make_up_0".equals(tag)) {
            return new RecyclerItemDimenUnMakeUpBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_item_dimen_un_make_up is invalid. Received: " + tag);
        }
        case 100: {
          if ("layout/recycler_item_enter_prise_list_0".equals(tag)) {
            return new RecyclerItemEnterPriseListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_item_enter_prise_list is invalid. Received: " + tag);
        }
        case 101: {
          if ("layout/recycler_item_fav_group_0".equals(tag)) {
            return new RecyclerItemFavGroupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_item_fav_group is invalid. Received: " + tag);
        }
        case 102: {
          if ("layout/recycler_item_fav_list_0".equals(tag)) {
            return new RecyclerItemFavListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_item_fav_list is invalid. Received: " + tag);
        }
        case 103: {
          if ("layout/recycler_item_fav_select_list_0".equals(tag)) {
            return new RecyclerItemFavSelectListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_item_fav_select_list is invalid. Received: " + tag);
        }
        case 104: {
          if ("layout/recycler_item_home_dimen_0".equals(tag)) {
            return new RecyclerItemHomeDimenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_item_home_dimen is invalid. Received: " + tag);
        }
        case 105: {
          if ("layout/recycler_item_home_search_0".equals(tag)) {
            return new RecyclerItemHomeSearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_item_home_search is invalid. Received: " + tag);
        }
        case 106: {
          if ("layout/recycler_item_intro_0".equals(tag)) {
            return new RecyclerItemIntroBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_item_intro is invalid. Received: " + tag);
        }
        case 107: {
          if ("layout/recycler_item_main_business_0".equals(tag)) {
            return new RecyclerItemMainBusinessBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_item_main_business is invalid. Received: " + tag);
        }
        case 108: {
          if ("layout/recycler_item_message_0".equals(tag)) {
            return new RecyclerItemMessageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_item_message is invalid. Received: " + tag);
        }
        case 109: {
          if ("layout/recycler_item_my_company_list_0".equals(tag)) {
            return new RecyclerItemMyCompanyListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_item_my_company_list is invalid. Received: " + tag);
        }
        case 110: {
          if ("layout/recycler_item_news_0".equals(tag)) {
            return new RecyclerItemNewsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_item_news is invalid. Received: " + tag);
        }
        case 111: {
          if ("layout/recycler_item_policy_news_list_0".equals(tag)) {
            return new RecyclerItemPolicyNewsListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_item_policy_news_list is invalid. Received: " + tag);
        }
        case 112: {
          if ("layout/recycler_item_product_detail_basic_info_0".equals(tag)) {
            return new RecyclerItemProductDetailBasicInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_item_product_detail_basic_info is invalid. Received: " + tag);
        }
        case 113: {
          if ("layout/recycler_item_product_history_search_0".equals(tag)) {
            return new RecyclerItemProductHistorySearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_item_product_history_search is invalid. Received: " + tag);
        }
        case 114: {
          if ("layout/recycler_item_random_product_0".equals(tag)) {
            return new RecyclerItemRandomProductBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_item_random_product is invalid. Received: " + tag);
        }
        case 115: {
          if ("layout/recycler_item_release_0".equals(tag)) {
            return new RecyclerItemReleaseBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_item_release is invalid. Received: " + tag);
        }
        case 116: {
          if ("layout/recycler_item_release_list_child_0".equals(tag)) {
            return new RecyclerItemReleaseListChildBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_item_release_list_child is invalid. Received: " + tag);
        }
        case 117: {
          if ("layout/recycler_item_scan_history_0".equals(tag)) {
            return new RecyclerItemScanHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_item_scan_history is invalid. Received: " + tag);
        }
        case 118: {
          if ("layout/recycler_item_search_company_0".equals(tag)) {
            return new RecyclerItemSearchCompanyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_item_search_company is invalid. Received: " + tag);
        }
        case 119: {
          if ("layout/recycler_item_search_history_0".equals(tag)) {
            return new RecyclerItemSearchHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_item_search_history is invalid. Received: " + tag);
        }
        case 120: {
          if ("layout/recycler_item_search_product_0".equals(tag)) {
            return new RecyclerItemSearchProductBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_item_search_product is invalid. Received: " + tag);
        }
        case 121: {
          if ("layout/recycler_item_search_website_0".equals(tag)) {
            return new RecyclerItemSearchWebsiteBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_item_search_website is invalid. Received: " + tag);
        }
        case 122: {
          if ("layout/recycler_item_special_hot_list_0".equals(tag)) {
            return new RecyclerItemSpecialHotListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_item_special_hot_list is invalid. Received: " + tag);
        }
        // upmarquee_item_web_url is the last layout of the alphabetically sorted run 1 to 123;
        // cases 124 onward follow the same unsorted order as the later layoutIds entries.
        case 123: {
          if ("layout/upmarquee_item_web_url_0".equals(tag)) {
            return new UpmarqueeItemWebUrlBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for upmarquee_item_web_url is invalid. Received: " + tag);
        }
        // dialog_privacy (124) builds PrivacyDialogBinding; the words are reversed between layout
        // and class, so the class is not found by searching for the layout name.
        case 124: {
          if ("layout/dialog_privacy_0".equals(tag)) {
            return new PrivacyDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_privacy is invalid. Received: " + tag);
        }
        // recycler_refresh_v2 is bound by LoadMoreRecyclerBinding, while recycler_refresh in case
        // 126 is bound by RecyclerRefreshBinding; a view from either layout passed under the
        // other's R.layout value fails the tag test and throws.
        case 125: {
          if ("layout/recycler_refresh_v2_0".equals(tag)) {
            return new LoadMoreRecyclerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_refresh_v2 is invalid. Received: " + tag);
        }
        case 126: {
          if ("layout/recycler_refresh_0".equals(tag)) {
            return new RecyclerRefreshBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_refresh is invalid. Received: " + tag);
        }
        // Case 127 binds company_state_item with StatementItemBinding, the same Statement prefix
        // as case 52's StatementDetailBinding, although the layouts are company_state_item and
        // fragment_statement_pub.
        case 127: {
          if ("layout/company_state_item_0".equals(tag)) {
            return new StatementItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for company_state_item is invalid. Received: " + tag);
        }
        // company_state_header (128) is a different layout from recycler_header_company_state_list
        // (66); their names share words, but each case accepts only its own tag.
        case 128: {
          if ("layout/company_state_header_0".equals(tag)) {
            return new CompanyStateHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for company_state_header is invalid. Received: " + tag);
        }
        // option_item builds ItemBindingImpl; as with the other BindingImpl classes, this case is
        // the only place here that ties the layout to that class.
        case 129: {
          if ("layout/option_item_0".equals(tag)) {
            return new ItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for option_item is invalid. Received: " + tag);
        }
        // A view inflated from fragment_webview and passed here with R.layout.fragment_web_view
        // carries "layout/fragment_webview_0", fails this comparison and throws, even though case
        // 54 would build the same class from it.
        case 130: {
          if ("layout/fragment_web_view_0".equals(tag)) {
            return new FragmentWebviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
        }
        // Last case, local id 131, matching the last layoutIds entry; activity_gxm_code is bound
        // by GxmCodeBinding.
        case 131: {
          if ("layout/activity_gxm_code_0".equals(tag)) {
            return new GxmCodeBinding(component, view);
          }
          // Throwing here, as every case does, instead of returning null keeps the caller from
          // moving on to another mapper: a listed layout with a wrong tag is treated as an error,
          // not as an unknown layout.
          throw new IllegalArgumentException("The tag for activity_gxm_code is invalid. Received: " + tag);
        }
      }
      // Reached only if layoutIds holds a local id that has no case below. Every id from 1 to 131
      // returns or throws inside the switch.
      return null;
    }
    // Reached when the lookup gave 0. No tag is read on this path, so even a view whose tag is
    // null gets null back here rather than an exception.
    return null;
  }

  /**
   * Overload for layouts inflated into several root views. It runs the same lookup and the same
   * tag presence check as the single-view version and then returns null, so for all 131 layouts
   * here the only outcomes are null or a RuntimeException for an untagged first view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps views[0] from being
    // read on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same SparseIntArray lookup as the single-view overload; 0 again means the layout is not
    // listed here.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is read; views[1] onward are not looked at.
      final Object tag = views[0].getTag();
      // Same rule as the single-view overload: an untagged first root of a listed layout throws
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // A tagged first view of a listed layout still yields null: this overload constructs no
      // binding object for any layout in layoutIds.
      return null;
    }
    // Unknown layout: null, without reading any tag.
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to an R.layout value. Worked example:
   * "layout/dialog_more_0" returns R.layout.dialog_more, and passing that value to getDataBinder
   * leads through local id 20 back to case 20. The value returned is the R.layout resource id,
   * never a local id, so it cannot be used as a switch case directly; it always has to go through
   * layoutIds first.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, the same result as an unknown tag, so callers need a single
    // check for no layout.
    if (tag == null) {
      return 0;
    }
    // LayoutIdsHolder is a nested class, so its map is built the first time this line runs rather
    // than when DataBinderMapperImpl itself is initialised; the JVM runs that initialisation once,
    // even when several threads reach this line at the same moment.
    Integer tmpVal = LayoutIdsHolder.layoutIdsByTag.get(tag);
    // Unboxes the stored Integer; an absent key gives null, which becomes 0. Android resource ids
    // are never 0, so 0 cannot be mistaken for a real layout. Lookups need the full text, so
    // "dialog_more" without the prefix and suffix returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the property name for a numeric binding id. Ids 0 to 13 return the names stored in
   * BrIdsHolder, for example 11 returns "viewModel"; any other id, negative ones included, returns
   * null, since SparseArray.get yields null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // BrIdsHolder's static block runs on the first call here; later calls reuse the filled
    // SparseArray.
    return BrIdsHolder.brIdNames.get(localId);
  }

  /**
   * Builds a fresh list holding two new mapper instances on every call, in a fixed order: the
   * data-binding base adapters mapper first, then the mvvmhabit one. Nothing is kept between
   * calls, so a caller may change the returned list without affecting what later calls return.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 equals the number of adds below, so the list does not grow while it is
    // filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Fully qualified names are needed because both added classes share the simple name
    // DataBinderMapperImpl with this class.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new me.goldze.mvvmhabit.DataBinderMapperImpl());
    return result;
  }

  /**
   * Tag-to-layout map read only by getLayoutId. Keys are the exact tag strings that the switch in
   * getDataBinder compares; values are R.layout values. It has to list the same 131 layouts as
   * layoutIds: a layout present there but missing here can still be bound, yet getLayoutId returns
   * 0 for its tag.
   */
  private static class LayoutIdsHolder {
    /**
     * 123 is an initial capacity, not a limit. HashMap rounds it up to 128 buckets with a resize
     * threshold of 96 (128 × 0.75). Filling all 131 entries therefore causes one resize to 256
     * buckets, on the 97th put.
     */
    final static HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(123);

    static {
      // Each key is the layout name with a layout/ prefix and an _0 suffix, the same text its case
      // tests. Insertion order has no effect on HashMap lookups, so these entries can be reordered
      // freely, unlike the local ids in layoutIds.
      layoutIdsByTag.put("layout/activity_buy_history_search_0", R.layout.activity_buy_history_search);
      layoutIdsByTag.put("layout/activity_buy_product_detail_0", R.layout.activity_buy_product_detail);
      layoutIdsByTag.put("layout/activity_buy_product_search_0", R.layout.activity_buy_product_search);
      layoutIdsByTag.put("layout/activity_container_0", R.layout.activity_container);
      layoutIdsByTag.put("layout/activity_dimen_detail_0", R.layout.activity_dimen_detail);
      layoutIdsByTag.put("layout/activity_dimen_search_0", R.layout.activity_dimen_search);
      layoutIdsByTag.put("layout/activity_main_v2_0", R.layout.activity_main_v2);
      layoutIdsByTag.put("layout/activity_wel_come_0", R.layout.activity_wel_come);
      layoutIdsByTag.put("layout/common_tablayout_0", R.layout.common_tablayout);
      layoutIdsByTag.put("layout/dg_common_list_0", R.layout.dg_common_list);
      layoutIdsByTag.put("layout/dialog_action_sheet_0", R.layout.dialog_action_sheet);
      layoutIdsByTag.put("layout/dialog_buy_channel_0", R.layout.dialog_buy_channel);
      layoutIdsByTag.put("layout/dialog_buy_list_0", R.layout.dialog_buy_list);
      layoutIdsByTag.put("layout/dialog_common_0", R.layout.dialog_common);
      layoutIdsByTag.put("layout/dialog_company_address_0", R.layout.dialog_company_address);
      layoutIdsByTag.put("layout/dialog_company_state_0", R.layout.dialog_company_state);
      layoutIdsByTag.put("layout/dialog_fav_list_0", R.layout.dialog_fav_list);
      layoutIdsByTag.put("layout/dialog_item_photo_0", R.layout.dialog_item_photo);
      layoutIdsByTag.put("layout/dialog_loading_0", R.layout.dialog_loading);
      // dialog_more maps to R.layout.dialog_more here; no local id appears in this map, so the
      // number 20 used in the switch plays no part in getLayoutId.
      layoutIdsByTag.put("layout/dialog_more_0", R.layout.dialog_more);
      layoutIdsByTag.put("layout/dialog_photo_preview_0", R.layout.dialog_photo_preview);
      layoutIdsByTag.put("layout/dialog_share_0", R.layout.dialog_share);
      layoutIdsByTag.put("layout/dialog_wechat_photo_0", R.layout.dialog_wechat_photo);
      layoutIdsByTag.put("layout/fragment_about_us_0", R.layout.fragment_about_us);
      layoutIdsByTag.put("layout/fragment_add_fav_0", R.layout.fragment_add_fav);
      layoutIdsByTag.put("layout/fragment_base_recycler_0", R.layout.fragment_base_recycler);
      layoutIdsByTag.put("layout/fragment_buy_home_page_0", R.layout.fragment_buy_home_page);
      layoutIdsByTag.put("layout/fragment_capture_0", R.layout.fragment_capture);
      layoutIdsByTag.put("layout/fragment_company_address_0", R.layout.fragment_company_address);
      layoutIdsByTag.put("layout/fragment_content_layout_0", R.layout.fragment_content_layout);
      layoutIdsByTag.put("layout/fragment_end_buy_0", R.layout.fragment_end_buy);
      layoutIdsByTag.put("layout/fragment_end_share_0", R.layout.fragment_end_share);
      layoutIdsByTag.put("layout/fragment_enter_prise_bg_0", R.layout.fragment_enter_prise_bg);
      layoutIdsByTag.put("layout/fragment_essential_information_0", R.layout.fragment_essential_information);
      layoutIdsByTag.put("layout/fragment_fav_0", R.layout.fragment_fav);
      layoutIdsByTag.put("layout/fragment_fav_content_0", R.layout.fragment_fav_content);
      layoutIdsByTag.put("layout/fragment_home_album_0", R.layout.fragment_home_album);
      layoutIdsByTag.put("layout/fragment_home_search_0", R.layout.fragment_home_search);
      layoutIdsByTag.put("layout/fragment_home_v2_0", R.layout.fragment_home_v2);
      layoutIdsByTag.put("layout/fragment_mine_0", R.layout.fragment_mine);
      layoutIdsByTag.put("layout/fragment_product_basic_info_0", R.layout.fragment_product_basic_info);
      layoutIdsByTag.put("layout/fragment_product_business_0", R.layout.fragment_product_business);
      layoutIdsByTag.put("layout/fragment_product_detail_0", R.layout.fragment_product_detail);
      layoutIdsByTag.put("layout/fragment_pwd_login_0", R.layout.fragment_pwd_login);
      layoutIdsByTag.put("layout/fragment_recycler_0", R.layout.fragment_recycler);
      layoutIdsByTag.put("layout/fragment_release_comment_0", R.layout.fragment_release_comment);
      layoutIdsByTag.put("layout/fragment_reset_account_0", R.layout.fragment_reset_account);
      layoutIdsByTag.put("layout/fragment_sacn_no_result_0", R.layout.fragment_sacn_no_result);
      layoutIdsByTag.put("layout/fragment_scan_history_0", R.layout.fragment_scan_history);
      layoutIdsByTag.put("layout/fragment_set_password_0", R.layout.fragment_set_password);
      layoutIdsByTag.put("layout/fragment_sms_login_0", R.layout.fragment_sms_login);
      layoutIdsByTag.put("layout/fragment_statement_pub_0", R.layout.fragment_statement_pub);
      layoutIdsByTag.put("layout/fragment_verify_code_0", R.layout.fragment_verify_code);
      // fragment_webview and fragment_web_view, further down, are two keys with two different
      // R.layout values, even though getDataBinder builds the same class for both.
      layoutIdsByTag.put("layout/fragment_webview_0", R.layout.fragment_webview);
      layoutIdsByTag.put("layout/fragment_webview_attestation_0", R.layout.fragment_webview_attestation);
      layoutIdsByTag.put("layout/fragment_webview_notification_0", R.layout.fragment_webview_notification);
      layoutIdsByTag.put("layout/fragment_webview_x5_0", R.layout.fragment_webview_x5);
      layoutIdsByTag.put("layout/grid_item_message_img_0", R.layout.grid_item_message_img);
      layoutIdsByTag.put("layout/include_header_dimen_detail_0", R.layout.include_header_dimen_detail);
      layoutIdsByTag.put("layout/list_item_history_pup_0", R.layout.list_item_history_pup);
      layoutIdsByTag.put("layout/recycler_buy_home_page_view_page_0", R.layout.recycler_buy_home_page_view_page);
      layoutIdsByTag.put("layout/recycler_footer_buy_home_page_0", R.layout.recycler_footer_buy_home_page);
      layoutIdsByTag.put("layout/recycler_footer_home_0", R.layout.recycler_footer_home);
      layoutIdsByTag.put("layout/recycler_footer_item_enter_prise_list_0", R.layout.recycler_footer_item_enter_prise_list);
      layoutIdsByTag.put("layout/recycler_header_buy_home_page_0", R.layout.recycler_header_buy_home_page);
      layoutIdsByTag.put("layout/recycler_header_company_state_list_0", R.layout.recycler_header_company_state_list);
      layoutIdsByTag.put("layout/recycler_header_dimen_search_0", R.layout.recycler_header_dimen_search);
      layoutIdsByTag.put("layout/recycler_header_home_0", R.layout.recycler_header_home);
      layoutIdsByTag.put("layout/recycler_header_home_v2_0", R.layout.recycler_header_home_v2);
      layoutIdsByTag.put("layout/recycler_header_product_0", R.layout.recycler_header_product);
      layoutIdsByTag.put("layout/recycler_header_search_0", R.layout.recycler_header_search);
      layoutIdsByTag.put("layout/recycler_header_website_0", R.layout.recycler_header_website);
      layoutIdsByTag.put("layout/recycler_heaer_certificate_0", R.layout.recycler_heaer_certificate);
      layoutIdsByTag.put("layout/recycler_item_app_product_list_0", R.layout.recycler_item_app_product_list);
      layoutIdsByTag.put("layout/recycler_item_browse_history_0", R.layout.recycler_item_browse_history);
      layoutIdsByTag.put("layout/recycler_item_buy_browse_history_0", R.layout.recycler_item_buy_browse_history);
      layoutIdsByTag.put("layout/recycler_item_buy_channel_list_0", R.layout.recycler_item_buy_channel_list);
      layoutIdsByTag.put("layout/recycler_item_buy_detail_list_0", R.layout.recycler_item_buy_detail_list);
      layoutIdsByTag.put("layout/recycler_item_buy_detail_list_child_0", R.layout.recycler_item_buy_detail_list_child);
      layoutIdsByTag.put("layout/recycler_item_buy_formula_list_0", R.layout.recycler_item_buy_formula_list);
      layoutIdsByTag.put("layout/recycler_item_buy_home_page_0", R.layout.recycler_item_buy_home_page);
      layoutIdsByTag.put("layout/recycler_item_buy_info_list_0", R.layout.recycler_item_buy_info_list);
      layoutIdsByTag.put("layout/recycler_item_buy_product_list_0", R.layout.recycler_item_buy_product_list);
      layoutIdsByTag.put("layout/recycler_item_buy_search_select_0", R.layout.recycler_item_buy_search_select);
      layoutIdsByTag.put("layout/recycler_item_certificate_0", R.layout.recycler_item_certificate);
      layoutIdsByTag.put("layout/recycler_item_common_0", R.layout.recycler_item_common);
      layoutIdsByTag.put("layout/recycler_item_company_address_binddomain_0", R.layout.recycler_item_company_address_binddomain);
      layoutIdsByTag.put("layout/recycler_item_company_address_official_0", R.layout.recycler_item_company_address_official);
      layoutIdsByTag.put("layout/recycler_item_company_state_list_0", R.layout.recycler_item_company_state_list);
      layoutIdsByTag.put("layout/recycler_item_dealer_0", R.layout.recycler_item_dealer);
      layoutIdsByTag.put("layout/recycler_item_dimen_detail_0", R.layout.recycler_item_dimen_detail);
      layoutIdsByTag.put("layout/recycler_item_dimen_drug_store_0", R.layout.recycler_item_dimen_drug_store);
      layoutIdsByTag.put("layout/recycler_item_dimen_gov_web_0", R.layout.recycler_item_dimen_gov_web);
      layoutIdsByTag.put("layout/recycler_item_dimen_make_up_0", R.layout.recycler_item_dimen_make_up);
      layoutIdsByTag.put("layout/recycler_item_dimen_org_0", R.layout.recycler_item_dimen_org);
      layoutIdsByTag.put("layout/recycler_item_dimen_org_sc_0", R.layout.recycler_item_dimen_org_sc);
      layoutIdsByTag.put("layout/recycler_item_dimen_org_tw_0", R.layout.recycler_item_dimen_org_tw);
      layoutIdsByTag.put("layout/recycler_item_dimen_search_hot_0", R.layout.recycler_item_dimen_search_hot);
      layoutIdsByTag.put("layout/recycler_item_dimen_un_make_up_0", R.layout.recycler_item_dimen_un_make_up);
      layoutIdsByTag.put("layout/recycler_item_enter_prise_list_0", R.layout.recycler_item_enter_prise_list);
      layoutIdsByTag.put("layout/recycler_item_fav_group_0", R.layout.recycler_item_fav_group);
      layoutIdsByTag.put("layout/recycler_item_fav_list_0", R.layout.recycler_item_fav_list);
      layoutIdsByTag.put("layout/recycler_item_fav_select_list_0", R.layout.recycler_item_fav_select_list);
      layoutIdsByTag.put("layout/recycler_item_home_dimen_0", R.layout.recycler_item_home_dimen);
      layoutIdsByTag.put("layout/recycler_item_home_search_0", R.layout.recycler_item_home_search);
      layoutIdsByTag.put("layout/recycler_item_intro_0", R.layout.recycler_item_intro);
      layoutIdsByTag.put("layout/recycler_item_main_business_0", R.layout.recycler_item_main_business);
      layoutIdsByTag.put("layout/recycler_item_message_0", R.layout.recycler_item_message);
      layoutIdsByTag.put("layout/recycler_item_my_company_list_0", R.layout.recycler_item_my_company_list);
      layoutIdsByTag.put("layout/recycler_item_news_0", R.layout.recycler_item_news);
      layoutIdsByTag.put("layout/recycler_item_policy_news_list_0", R.layout.recycler_item_policy_news_list);
      layoutIdsByTag.put("layout/recycler_item_product_detail_basic_info_0", R.layout.recycler_item_product_detail_basic_info);
      layoutIdsByTag.put("layout/recycler_item_product_history_search_0", R.layout.recycler_item_product_history_search);
      layoutIdsByTag.put("layout/recycler_item_random_product_0", R.layout.recycler_item_random_product);
      layoutIdsByTag.put("layout/recycler_item_release_0", R.layout.recycler_item_release);
      layoutIdsByTag.put("layout/recycler_item_release_list_child_0", R.layout.recycler_item_release_list_child);
      layoutIdsByTag.put("layout/recycler_item_scan_history_0", R.layout.recycler_item_scan_history);
      layoutIdsByTag.put("layout/recycler_item_search_company_0", R.layout.recycler_item_search_company);
      layoutIdsByTag.put("layout/recycler_item_search_history_0", R.layout.recycler_item_search_history);
      layoutIdsByTag.put("layout/recycler_item_search_product_0", R.layout.recycler_item_search_product);
      layoutIdsByTag.put("layout/recycler_item_search_website_0", R.layout.recycler_item_search_website);
      layoutIdsByTag.put("layout/recycler_item_special_hot_list_0", R.layout.recycler_item_special_hot_list);
      layoutIdsByTag.put("layout/upmarquee_item_web_url_0", R.layout.upmarquee_item_web_url);
      // The entries from dialog_privacy onward mirror layoutIds 124 to 131 in the same order.
      // HashMap keys are unique, so repeating a tag here would replace its earlier value without
      // any error.
      layoutIdsByTag.put("layout/dialog_privacy_0", R.layout.dialog_privacy);
      layoutIdsByTag.put("layout/recycler_refresh_v2_0", R.layout.recycler_refresh_v2);
      layoutIdsByTag.put("layout/recycler_refresh_0", R.layout.recycler_refresh);
      layoutIdsByTag.put("layout/company_state_item_0", R.layout.company_state_item);
      layoutIdsByTag.put("layout/company_state_header_0", R.layout.company_state_header);
      layoutIdsByTag.put("layout/option_item_0", R.layout.option_item);
      layoutIdsByTag.put("layout/fragment_web_view_0", R.layout.fragment_web_view);
      layoutIdsByTag.put("layout/activity_gxm_code_0", R.layout.activity_gxm_code);
    }
  }

  /**
   * Names for numeric binding property ids, read only by convertBrIdToString. Ids run from 0 to 13
   * without gaps; the initial capacity of 15 leaves room for at least one more entry before the
   * SparseArray grows.
   */
  private static class BrIdsHolder {
    /**
     * SparseArray keeps its int keys sorted and finds them by binary search, so each lookup here
     * takes a handful of comparisons over the 14 entries.
     */
    final static SparseArray<String> brIdNames = new SparseArray<String>(15);

    static {
      // Id 0 is "_all", the name data binding reserves for a change notification that covers every
      // property of an observable.
      brIdNames.put(0, "_all");
      // The names from 1 to 13 are not in alphabetical order, so the id for a given name can only
      // be found by reading this list.
      brIdNames.put(1, "codes");
      brIdNames.put(2, "data");
      brIdNames.put(3, "dataStatus");
      brIdNames.put(4, "goods");
      // viewMode (5) and viewModel (11) are separate ids; convertBrIdToString returns whichever
      // name matches the exact id passed, and neither entry refers to the other.
      brIdNames.put(5, "viewMode");
      brIdNames.put(6, "type");
      brIdNames.put(7, "isFav");
      brIdNames.put(8, "dataCompany");
      brIdNames.put(9, "keyWord");
      brIdNames.put(10, "isPrice");
      brIdNames.put(11, "viewModel");
      brIdNames.put(12, "isShowLine");
      // 13 is the highest id; convertBrIdToString(14) and anything above return null.
      brIdNames.put(13, "position");
    }
  }
}
