/*
 * Turns numeric DFU states, modes, mechanisms and error codes into user-facing text, either as
 * string resource ids for the caller to resolve or as finished strings built with a Context. The
 * resource-id mappers are plain switches that fall back to a fixed resource for unlisted values.
 * The three table-driven lookups read a typed array whose elements each reference a string array
 * holding a decimal code, a name and a cause. They scan it in order for the first matching code,
 * recycle the typed array whether or not a match is found, and then fill the shared toast
 * template. getErrorMessage picks between the two error tables by type.
 */
package com.realsil.sdk.dfu.support;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;

import java.util.Locale;

public class DfuTextMapper {

    /**
     * Maps a DFU state to a string resource; 515 and 519 share one text, as do 516 and 520, and
     * any value not listed, such as 0, falls through to rtk_dfu_state_known.
     */
    public static int getStateResId(int state) {
        switch (state) {
            case 513:
                return R.string.rtk_dfu_state_initialize;

            case 514:
                return R.string.rtk_dfu_state_start;

            case 515:
            case 519:
                return R.string.rtk_dfu_state_find_ota_remote;

            case 516:
            case 520:
                return R.string.rtk_dfu_state_connect_ota_remote;

            case 517:
                return R.string.rtk_dfu_state_prepare_dfu_processing;

            case 518:
                return R.string.rtk_dfu_state_remote_enter_ota;

            case 527:
                return R.string.rtk_dfu_state_scan_secondary_bud;

            case 521:
                return R.string.rtk_dfu_state_start_ota_processing;

            case 522:
                return R.string.rtk_dfu_state_hand_over_processing;

            case 523:
                return R.string.rtk_dfu_state_pending_active_image;

            case 524:
                return R.string.rtk_dfu_state_start_active_image;

            case 525:
                return R.string.rtk_dfu_state_abort_processing;

            case 258:
                return R.string.rtk_dfu_state_image_active_success;

            case 259:
                return R.string.rtk_dfu_state_aborted;

            case 260:
                return R.string.rtk_dfu_state_error_processing;

            case 257:
                return R.string.rtk_dfu_progress_state_origin;
            default:
                break;
        }

        return R.string.rtk_dfu_state_known;
    }

    /**
     * Only 0 and 16 through 19 are mapped, so for example 20 or -1 yields
     * rtk_dfu_work_mode_unknown.
     */
    public static int getWorkModeResId(int workMode) {
        int workModeResId;
        switch (workMode) {
            case 0:
                workModeResId = R.string.rtk_dfu_work_mode_normal;
                break;
            case 17:
                workModeResId = R.string.rtk_dfu_work_mode_extension;
                break;

            case 16:
                workModeResId = R.string.rtk_dfu_work_mode_slient;
                break;
            case 18:
                workModeResId = R.string.rtk_dfu_work_mode_silent_no_temp;
                break;
            case 19:
                workModeResId = R.string.rtk_dfu_work_mode_silent_force_temp;
                break;
            default:
                workModeResId = R.string.rtk_dfu_work_mode_unknown;
                break;
        }
        return workModeResId;
    }

    /**
     * Looks the code up in R.array.error_code and fills the toast template with code text, name
     * and cause. A matched code shows hex and decimal, so 5 becomes "0x0005(5)". An unmatched code
     * shows hex only, so 300 becomes "0x012C", and the literal text "null" stands in for both name
     * and cause.
     */
    @SuppressLint("DefaultLocale")
    public static String getErrorCodeMessage(Context context, int errorCode) {
        TypedArray arrays = context.getResources().obtainTypedArray(R.array.error_code);
        for (int i = 0; i < arrays.length(); i++) {

            // Each element is itself an array resource; -1 is the default getResourceId returns
            // when an element holds no resource reference.
            int resId = arrays.getResourceId(i, -1);

            String[] descriptions = context.getResources().getStringArray(resId);
            // Each inner array must hold at least three items with a decimal integer first,
            // otherwise parseInt or the index reads throw; entries are checked in order, so with
            // duplicate codes the first one wins.
            int code = Integer.parseInt(descriptions[0]);
            String name = descriptions[1];
            String cause = descriptions[2];

            if (code == errorCode) {
                // Recycled here because a match returns from inside the loop; the recycle after
                // the loop only runs when nothing matched.
                arrays.recycle();
                // Locale.US pins the %d part to ASCII digits, since Formatter localizes %d but
                // never %X.
                String errorString = String.format(Locale.US, "0x%04X(%d)", code, code);
                return String.format(context.getResources().getString(R.string.rtk_dfu_toast_error_message),
                        errorString, name, cause);
            }
        }

        arrays.recycle();

        // Negative codes print as two's complement, e.g. -1 gives "0xFFFFFFFF".
        String errorString = String.format("0x%04X", errorCode);
        return String.format(context.getResources().getString(R.string.rtk_dfu_toast_error_message),
                errorString, "null", "null");
    }

    /**
     * A null context is rejected up front with IllegalArgumentException; result 0 and every
     * unlisted value both resolve to rtk_dfu_fc_undefined.
     */
    public static String getFirmwareCheckMessage(Context context, int checkResult) {
        if (context == null) {
            throw new IllegalArgumentException("context can not be null");
        }

        String message;
        switch (checkResult) {
            case 0:
                message = context.getString(R.string.rtk_dfu_fc_undefined);
                break;

            case 32:
                message = context.getString(R.string.rtk_dfu_fc_pack_nt);
                break;
            case 33:
                message = context.getString(R.string.rtk_dfu_fc_pack_nt_ota_header);
                break;
            case 34:
                message = context.getString(R.string.rtk_dfu_fc_pack_nt_bank_switch);
                break;

            case 16:
                message = context.getString(R.string.rtk_dfu_fc_pack_loss);
                break;
            case 17:
                message = context.getString(R.string.rtk_dfu_fc_pack_loss_empty);
                break;
            case 18:
                message = context.getString(R.string.rtk_dfu_fc_pack_duplicate_bank);
                break;
            case 19:
                message = context.getString(R.string.rtk_dfu_fc_pack_loss_ota_header);
                break;
            case 20:
                message = context.getString(R.string.rtk_dfu_fc_pack_loss_rom_patch);
                break;

            case 21:
                message = context.getString(R.string.rtk_dfu_fc_pack_loss_app_image);
                break;

            case 22:
                message = context.getString(R.string.rtk_dfu_fc_pack_loss_low_version);
                break;

            case 48:
                message = context.getString(R.string.rtk_dfu_fc_single_nt);
                break;

            default:
                message = context.getString(R.string.rtk_dfu_fc_undefined);
                break;
        }

        return message;
    }

    /**
     * Same scan as getErrorCodeMessage but over R.array.connection_error_code. A matched code is
     * shown in hex only, e.g. 8 gives "0x0008", so matched and unmatched codes differ only in name
     * and cause.
     */
    @SuppressLint("DefaultLocale")
    public static String getConnectionErrorMessage(Context context, int errorCode) {
        TypedArray arrays = context.getResources().obtainTypedArray(R.array.connection_error_code);
        for (int i = 0; i < arrays.length(); i++) {

            int resId = arrays.getResourceId(i, -1);

            String[] descriptions = context.getResources().getStringArray(resId);
            int code = Integer.parseInt(descriptions[0]);
            String name = descriptions[1];
            String cause = descriptions[2];

            if (code == errorCode) {
                arrays.recycle();
                String errorString = String.format("0x%04X", code);
                return String.format(context.getResources().getString(R.string.rtk_dfu_toast_error_message),
                        errorString, name, cause);
            }
        }

        arrays.recycle();

        String errorString = String.format("0x%04X", errorCode);
        return String.format(context.getResources().getString(R.string.rtk_dfu_toast_error_message),
                errorString, "null", "null");
    }

    /**
     * Unlisted mechanisms fall back to one-by-one, so 1 and, say, 0 or 4 all return the same
     * resource.
     */
    public static int getUpdateMechanismResId(int updateMechanism) {
        int resId;

        switch (updateMechanism) {
            case 1:
                resId = R.string.rtk_dfu_update_mechanism_one_by_one;
                break;

            case 2:
                resId = R.string.rtk_dfu_update_mechanism_all_in_one;
                break;

            case 3:
                resId = R.string.rtk_dfu_update_mechanism_all_in_one_with_buffer;
                break;

            default:
                resId = R.string.rtk_dfu_update_mechanism_one_by_one;
                break;
        }

        return resId;
    }

    /**
     * Checks R.array.load_file_error_code first and returns only the entry's name, without code or
     * cause. The switch below runs only when no entry matches, so a table entry for any of 1 to 7
     * overrides the built-in text for that value.
     */
    public static String getLoadFileErrorMessage(Context context, int loadFileResult) {
        String message;

        TypedArray arrays = context.getResources().obtainTypedArray(R.array.load_file_error_code);
        for (int i = 0; i < arrays.length(); i++) {

            int resId = arrays.getResourceId(i, -1);

            String[] descriptions = context.getResources().getStringArray(resId);
            int code = Integer.parseInt(descriptions[0]);
            String name = descriptions[1];
            String cause = descriptions[2];

            if (code == loadFileResult) {
                arrays.recycle();
                return name;
            }
        }

        arrays.recycle();

        // Built-in messages for results 1 to 7; any other value reuses the firmware-check
        // undefined text.
        switch (loadFileResult) {
            case 1:
                message = context.getString(R.string.rtk_dfu_bininfo_multi_pack_not_supported);
                break;
            case 2:
                message = context.getString(R.string.rtk_dfu_bininfo_single_not_supported);
                break;
            case 3:
                message = context.getString(R.string.rtk_dfu_bininfo_multi_bud_pack_miss);
                break;

            case 4:
                message = context.getString(R.string.rtk_dfu_bininfo_ic_type_conflict);
                break;

            case 5:
                message = context.getString(R.string.rtk_dfu_bininfo_file_incomplete);
                break;
            case 6:
                message = context.getString(R.string.rtk_dfu_bininfo_non_config_file_version_low);
                break;
            case 7:
                message = context.getString(R.string.rtk_dfu_bininfo_config_file_version_low);
                break;

            default:
                message = context.getString(R.string.rtk_dfu_fc_undefined);
                break;
        }

        return message;
    }

    /**
     * Type 0 selects the connection error table; every other type, not just 1, goes to the general
     * error table.
     */
    public static String getErrorMessage(Context context, int type, int code) {
        if (type == 0) {
            return getConnectionErrorMessage(context, code);
        } else {
            return getErrorCodeMessage(context, code);
        }

    }
}
