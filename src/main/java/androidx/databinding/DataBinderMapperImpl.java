package androidx.databinding;

import android.view.View;

import com.calbedor.filerecovery.datarecovery.R;
import com.calbedor.filerecovery.datarecovery.databinding.*;

/**
 * The mapper that DataBindingUtil looks up by this name, as the Android plugin would generate it
 * for the app: it maps each data-binding layout (by its root tag "layout/<name>_0") to its
 * generated binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (getLayoutId(tag.toString()) != layoutId) {
            // Not one of the app's data-binding layouts, or the root tag names another layout.
            return null;
        }
        switch (tag.toString()) {
            case "layout/activity_confirm_policy_0":
                return new ActivityConfirmPolicyBindingImpl(component, view);
            case "layout/activity_deleted_results_0":
                return new ActivityDeletedResultsBindingImpl(component, view);
            case "layout/activity_duplicate_file_0":
                return new ActivityDuplicateFileBindingImpl(component, view);
            case "layout/activity_file_0":
                return new ActivityFileBindingImpl(component, view);
            case "layout/activity_file_with_no_permission_0":
                return new ActivityFileWithNoPermissionBindingImpl(component, view);
            case "layout/activity_history_0":
                return new ActivityHistoryBindingImpl(component, view);
            case "layout/activity_recovery_results_0":
                return new ActivityRecoveryResultsBindingImpl(component, view);
            case "layout/activity_scan_audio_0":
                return new ActivityScanAudioBindingImpl(component, view);
            case "layout/activity_scan_photo_0":
                return new ActivityScanPhotoBindingImpl(component, view);
            case "layout/activity_scan_video_0":
                return new ActivityScanVideoBindingImpl(component, view);
            case "layout/activity_setting_0":
                return new ActivitySettingBindingImpl(component, view);
            case "layout/activity_sub_notification1_0":
                return new ActivitySubNotification1BindingImpl(component, view);
            case "layout/activity_sub_notification2_0":
                return new ActivitySubNotification2BindingImpl(component, view);
            case "layout/activity_sub_notification3_0":
                return new ActivitySubNotification3BindingImpl(component, view);
            case "layout/activity_sub_splash_free_trial_compared_0":
                return new ActivitySubSplashFreeTrialComparedBindingImpl(component, view);
            case "layout/activity_sub_splash_free_trial_compared_new_year_0":
                return new ActivitySubSplashFreeTrialComparedNewYearBindingImpl(component, view);
            case "layout/activity_sub_splash_free_trial_compared_xmas_0":
                return new ActivitySubSplashFreeTrialComparedXmasBindingImpl(component, view);
            case "layout/activity_sub_splash_free_trial_list_0":
                return new ActivitySubSplashFreeTrialListBindingImpl(component, view);
            case "layout/activity_sub_splash_free_trial_list_new_year_0":
                return new ActivitySubSplashFreeTrialListNewYearBindingImpl(component, view);
            case "layout/activity_sub_splash_free_trial_list_xmas_0":
                return new ActivitySubSplashFreeTrialListXmasBindingImpl(component, view);
            case "layout/activity_sub_splash_lifetime_0":
                return new ActivitySubSplashLifetimeBindingImpl(component, view);
            case "layout/activity_sub_splash_lifetime_new_year_0":
                return new ActivitySubSplashLifetimeNewYearBindingImpl(component, view);
            case "layout/activity_sub_splash_lifetime_xmas_0":
                return new ActivitySubSplashLifetimeXmasBindingImpl(component, view);
            case "layout/dialog_after_scan_0":
                return new DialogAfterScanBindingImpl(component, view);
            case "layout/dialog_app_review_0":
                return new DialogAppReviewBindingImpl(component, view);
            case "layout/dialog_billing_audio_0":
                return new DialogBillingAudioBindingImpl(component, view);
            case "layout/dialog_billing_photo_0":
                return new DialogBillingPhotoBindingImpl(component, view);
            case "layout/dialog_billing_video_0":
                return new DialogBillingVideoBindingImpl(component, view);
            case "layout/dialog_check_progress_0":
                return new DialogCheckProgressBindingImpl(component, view);
            case "layout/dialog_confirm_0":
                return new DialogConfirmBindingImpl(component, view);
            case "layout/dialog_exit_0":
                return new DialogExitBindingImpl(component, view);
            case "layout/dialog_flash_sale_monthly_0":
                return new DialogFlashSaleMonthlyBindingImpl(component, view);
            case "layout/dialog_flash_sale_weekly_0":
                return new DialogFlashSaleWeeklyBindingImpl(component, view);
            case "layout/dialog_flash_sale_yearly_0":
                return new DialogFlashSaleYearlyBindingImpl(component, view);
            case "layout/dialog_folder_0":
                return new DialogFolderBindingImpl(component, view);
            case "layout/dialog_help_check_progress_0":
                return new DialogHelpCheckProgressBindingImpl(component, view);
            case "layout/dialog_move_0":
                return new DialogMoveBindingImpl(component, view);
            case "layout/dialog_recover_0":
                return new DialogRecoverBindingImpl(component, view);
            case "layout/dialog_refund_success_0":
                return new DialogRefundSuccessBindingImpl(component, view);
            case "layout/dialog_rename_0":
                return new DialogRenameBindingImpl(component, view);
            case "layout/dialog_reward_recover_audio_0":
                return new DialogRewardRecoverAudioBindingImpl(component, view);
            case "layout/dialog_reward_recover_photo_0":
                return new DialogRewardRecoverPhotoBindingImpl(component, view);
            case "layout/dialog_reward_recover_video_0":
                return new DialogRewardRecoverVideoBindingImpl(component, view);
            case "layout/dialog_reward_remove_duplicate_0":
                return new DialogRewardRemoveDuplicateBindingImpl(component, view);
            case "layout/dialog_scan_completed_0":
                return new DialogScanCompletedBindingImpl(component, view);
            case "layout/dialog_sub_offer_lifetime_0":
                return new DialogSubOfferLifetimeBindingImpl(component, view);
            case "layout/dialog_sub_offer_recover_audio_0":
                return new DialogSubOfferRecoverAudioBindingImpl(component, view);
            case "layout/dialog_sub_offer_recover_photo_0":
                return new DialogSubOfferRecoverPhotoBindingImpl(component, view);
            case "layout/dialog_sub_offer_recover_video_0":
                return new DialogSubOfferRecoverVideoBindingImpl(component, view);
            case "layout/dialog_sub_offer_remove_duplicate_0":
                return new DialogSubOfferRemoveDuplicateBindingImpl(component, view);
            case "layout/dialog_update_0":
                return new DialogUpdateBindingImpl(component, view);
            case "layout/empty_layout_0":
                return new EmptyLayoutBindingImpl(component, view);
            case "layout/empty_layout_center_0":
                return new EmptyLayoutCenterBindingImpl(component, view);
            case "layout/feature_history_layout_0":
                return new FeatureHistoryLayoutBindingImpl(component, view);
            case "layout/feature_layout_0":
                return new FeatureLayoutBindingImpl(component, view);
            case "layout/fragment_audio_filter_0":
                return new FragmentAudioFilterBindingImpl(component, view);
            case "layout/fragment_document_filter_0":
                return new FragmentDocumentFilterBindingImpl(component, view);
            case "layout/fragment_file_0":
                return new FragmentFileBindingImpl(component, view);
            case "layout/fragment_photo_filter_0":
                return new FragmentPhotoFilterBindingImpl(component, view);
            case "layout/fragment_selected_0":
                return new FragmentSelectedBindingImpl(component, view);
            case "layout/fragment_video_filter_0":
                return new FragmentVideoFilterBindingImpl(component, view);
            case "layout/fragment_zip_filter_0":
                return new FragmentZipFilterBindingImpl(component, view);
            case "layout/header_with_button_back_0":
                return new HeaderWithButtonBackBindingImpl(component, view);
            case "layout/header_with_filter_layout_0":
                return new HeaderWithFilterLayoutBindingImpl(component, view);
            case "layout/header_with_select_all_layout_0":
                return new HeaderWithSelectAllLayoutBindingImpl(component, view);
            case "layout/item_billing_desc_0":
                return new ItemBillingDescBindingImpl(component, view);
            case "layout/item_breadcrumb_0":
                return new ItemBreadcrumbBindingImpl(component, view);
            case "layout/item_date_0":
                return new ItemDateBindingImpl(component, view);
            case "layout/item_duplicate_0":
                return new ItemDuplicateBindingImpl(component, view);
            case "layout/item_file_0":
                return new ItemFileBindingImpl(component, view);
            case "layout/item_file_recovered_0":
                return new ItemFileRecoveredBindingImpl(component, view);
            case "layout/item_folder_0":
                return new ItemFolderBindingImpl(component, view);
            case "layout/item_last_duplicate_0":
                return new ItemLastDuplicateBindingImpl(component, view);
            case "layout/item_section_duplicate_0":
                return new ItemSectionDuplicateBindingImpl(component, view);
            case "layout/item_selected_0":
                return new ItemSelectedBindingImpl(component, view);
            case "layout/item_storage_0":
                return new ItemStorageBindingImpl(component, view);
            case "layout/item_storage_dropdown_0":
                return new ItemStorageDropdownBindingImpl(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No data-binding layout has a <merge> root.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/activity_confirm_policy_0":
                return R.layout.activity_confirm_policy;
            case "layout/activity_deleted_results_0":
                return R.layout.activity_deleted_results;
            case "layout/activity_duplicate_file_0":
                return R.layout.activity_duplicate_file;
            case "layout/activity_file_0":
                return R.layout.activity_file;
            case "layout/activity_file_with_no_permission_0":
                return R.layout.activity_file_with_no_permission;
            case "layout/activity_history_0":
                return R.layout.activity_history;
            case "layout/activity_recovery_results_0":
                return R.layout.activity_recovery_results;
            case "layout/activity_scan_audio_0":
                return R.layout.activity_scan_audio;
            case "layout/activity_scan_photo_0":
                return R.layout.activity_scan_photo;
            case "layout/activity_scan_video_0":
                return R.layout.activity_scan_video;
            case "layout/activity_setting_0":
                return R.layout.activity_setting;
            case "layout/activity_sub_notification1_0":
                return R.layout.activity_sub_notification1;
            case "layout/activity_sub_notification2_0":
                return R.layout.activity_sub_notification2;
            case "layout/activity_sub_notification3_0":
                return R.layout.activity_sub_notification3;
            case "layout/activity_sub_splash_free_trial_compared_0":
                return R.layout.activity_sub_splash_free_trial_compared;
            case "layout/activity_sub_splash_free_trial_compared_new_year_0":
                return R.layout.activity_sub_splash_free_trial_compared_new_year;
            case "layout/activity_sub_splash_free_trial_compared_xmas_0":
                return R.layout.activity_sub_splash_free_trial_compared_xmas;
            case "layout/activity_sub_splash_free_trial_list_0":
                return R.layout.activity_sub_splash_free_trial_list;
            case "layout/activity_sub_splash_free_trial_list_new_year_0":
                return R.layout.activity_sub_splash_free_trial_list_new_year;
            case "layout/activity_sub_splash_free_trial_list_xmas_0":
                return R.layout.activity_sub_splash_free_trial_list_xmas;
            case "layout/activity_sub_splash_lifetime_0":
                return R.layout.activity_sub_splash_lifetime;
            case "layout/activity_sub_splash_lifetime_new_year_0":
                return R.layout.activity_sub_splash_lifetime_new_year;
            case "layout/activity_sub_splash_lifetime_xmas_0":
                return R.layout.activity_sub_splash_lifetime_xmas;
            case "layout/dialog_after_scan_0":
                return R.layout.dialog_after_scan;
            case "layout/dialog_app_review_0":
                return R.layout.dialog_app_review;
            case "layout/dialog_billing_audio_0":
                return R.layout.dialog_billing_audio;
            case "layout/dialog_billing_photo_0":
                return R.layout.dialog_billing_photo;
            case "layout/dialog_billing_video_0":
                return R.layout.dialog_billing_video;
            case "layout/dialog_check_progress_0":
                return R.layout.dialog_check_progress;
            case "layout/dialog_confirm_0":
                return R.layout.dialog_confirm;
            case "layout/dialog_exit_0":
                return R.layout.dialog_exit;
            case "layout/dialog_flash_sale_monthly_0":
                return R.layout.dialog_flash_sale_monthly;
            case "layout/dialog_flash_sale_weekly_0":
                return R.layout.dialog_flash_sale_weekly;
            case "layout/dialog_flash_sale_yearly_0":
                return R.layout.dialog_flash_sale_yearly;
            case "layout/dialog_folder_0":
                return R.layout.dialog_folder;
            case "layout/dialog_help_check_progress_0":
                return R.layout.dialog_help_check_progress;
            case "layout/dialog_move_0":
                return R.layout.dialog_move;
            case "layout/dialog_recover_0":
                return R.layout.dialog_recover;
            case "layout/dialog_refund_success_0":
                return R.layout.dialog_refund_success;
            case "layout/dialog_rename_0":
                return R.layout.dialog_rename;
            case "layout/dialog_reward_recover_audio_0":
                return R.layout.dialog_reward_recover_audio;
            case "layout/dialog_reward_recover_photo_0":
                return R.layout.dialog_reward_recover_photo;
            case "layout/dialog_reward_recover_video_0":
                return R.layout.dialog_reward_recover_video;
            case "layout/dialog_reward_remove_duplicate_0":
                return R.layout.dialog_reward_remove_duplicate;
            case "layout/dialog_scan_completed_0":
                return R.layout.dialog_scan_completed;
            case "layout/dialog_sub_offer_lifetime_0":
                return R.layout.dialog_sub_offer_lifetime;
            case "layout/dialog_sub_offer_recover_audio_0":
                return R.layout.dialog_sub_offer_recover_audio;
            case "layout/dialog_sub_offer_recover_photo_0":
                return R.layout.dialog_sub_offer_recover_photo;
            case "layout/dialog_sub_offer_recover_video_0":
                return R.layout.dialog_sub_offer_recover_video;
            case "layout/dialog_sub_offer_remove_duplicate_0":
                return R.layout.dialog_sub_offer_remove_duplicate;
            case "layout/dialog_update_0":
                return R.layout.dialog_update;
            case "layout/empty_layout_0":
                return R.layout.empty_layout;
            case "layout/empty_layout_center_0":
                return R.layout.empty_layout_center;
            case "layout/feature_history_layout_0":
                return R.layout.feature_history_layout;
            case "layout/feature_layout_0":
                return R.layout.feature_layout;
            case "layout/fragment_audio_filter_0":
                return R.layout.fragment_audio_filter;
            case "layout/fragment_document_filter_0":
                return R.layout.fragment_document_filter;
            case "layout/fragment_file_0":
                return R.layout.fragment_file;
            case "layout/fragment_photo_filter_0":
                return R.layout.fragment_photo_filter;
            case "layout/fragment_selected_0":
                return R.layout.fragment_selected;
            case "layout/fragment_video_filter_0":
                return R.layout.fragment_video_filter;
            case "layout/fragment_zip_filter_0":
                return R.layout.fragment_zip_filter;
            case "layout/header_with_button_back_0":
                return R.layout.header_with_button_back;
            case "layout/header_with_filter_layout_0":
                return R.layout.header_with_filter_layout;
            case "layout/header_with_select_all_layout_0":
                return R.layout.header_with_select_all_layout;
            case "layout/item_billing_desc_0":
                return R.layout.item_billing_desc;
            case "layout/item_breadcrumb_0":
                return R.layout.item_breadcrumb;
            case "layout/item_date_0":
                return R.layout.item_date;
            case "layout/item_duplicate_0":
                return R.layout.item_duplicate;
            case "layout/item_file_0":
                return R.layout.item_file;
            case "layout/item_file_recovered_0":
                return R.layout.item_file_recovered;
            case "layout/item_folder_0":
                return R.layout.item_folder;
            case "layout/item_last_duplicate_0":
                return R.layout.item_last_duplicate;
            case "layout/item_section_duplicate_0":
                return R.layout.item_section_duplicate;
            case "layout/item_selected_0":
                return R.layout.item_selected;
            case "layout/item_storage_0":
                return R.layout.item_storage;
            case "layout/item_storage_dropdown_0":
                return R.layout.item_storage_dropdown;
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return id == com.calbedor.filerecovery.datarecovery.BR._all ? "_all" : null;
    }
}
