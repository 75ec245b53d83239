/*
 * Maps resource names to fixed int identifiers, with one nested class per resource kind, so other
 * code can name an Android resource by a constant such as R2.string.app_name instead of a raw
 * number. Every constant is public static final and set from a literal, which makes it a
 * compile-time constant that can appear in switch case labels and annotation arguments. Each int
 * has three parts: a high byte 0x7F shared by all groups, a second byte that is the same for every
 * field of one nested class and different between classes, and a low 16-bit index that starts at 1
 * and rises by one per field in name order. The support annotation on each field tags its kind, so
 * static checks can flag an ID passed where another kind is expected. Nothing here runs; the
 * values matter only to code that looks them up through the platform's resource APIs.
 */
package com.example.core;

import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;

/**
 * Acts only as a namespace: it declares no fields or methods of its own, and callers always go
 * through a nested class, as in R2.dimen.padding_10. Compile-time constants are copied into the
 * class files of the code that reads them, so a value edited here reaches a caller only after that
 * caller is recompiled, and a stale build keeps the old number without any error. No two groups
 * can share a value because their second bytes differ: 0x0D, 0x15, 0x09, 0x08, 0x06, 0x05, 0x0C
 * and 0x04, in the order the classes are declared.
 */
public final class R2 {
    /**
     * Holds integer resource IDs, all starting with 0x7F0D. They are keys, not the integers
     * themselves: a caller gets the configured number through Resources.getInteger, which throws
     * Resources.NotFoundException when the app's resource table has no entry for the ID. The ten
     * fields use indices 0x0001 to 0x000A with no gaps, and the order of the nested classes in
     * this file has no bearing on their group bytes.
     */
    public static final class integer {
        /**
         * The annotation changes neither the value nor how it behaves at run time; it only tells
         * static checks that this int is an integer resource ID. Index 1 is the first slot, and no
         * group in this class uses index 0. Worked: 0x7F0D is 32525, 32525 × 65536 = 2131558400,
         * and adding index 1 gives the 2131558401 noted beside the field. Every decimal note in
         * the class can be checked the same way.
         */
        @IntegerRes
        public static final int abc_config_activityDefaultDur = 0x7F0D0001; //2131558401
        /**
         * Names are ordered by character code, so case matters: the capital D of
         * activityDefaultDur (code 68) sorts before the capital S of activityShortDur (code 83),
         * which is why these two differ only in their index, 1 and 2. A new field placed by the
         * same rule between them would shift every later index by one.
         */
        @IntegerRes
        public static final int abc_config_activityShortDur = 0x7F0D0002; //2131558402
        @IntegerRes
        public static final int app_bar_elevation_anim_duration = 0x7F0D0003; //2131558403
        /**
         * bottom_sheet_slide_duration takes index 4 because the abc_ names sort before app_ names
         * (b, code 98, is below p, code 112) and app_ before bottom_. Worked: 2131558400 + 4 =
         * 2131558404.
         */
        @IntegerRes
        public static final int bottom_sheet_slide_duration = 0x7F0D0004; //2131558404
        @IntegerRes
        public static final int cancel_button_image_alpha = 0x7F0D0005; //2131558405
        @IntegerRes
        public static final int config_tooltipAnimTime = 0x7F0D0006; //2131558406
        /**
         * The field holds only an ID, even though its name speaks of a line count. Using the
         * constant itself as a count would give 2131558407 instead of the configured value, so the
         * count has to come from getInteger at run time.
         */
        @IntegerRes
        public static final int design_snackbar_text_max_lines = 0x7F0D0007; //2131558407
        @IntegerRes
        public static final int hide_password_duration = 0x7F0D0008; //2131558408
        @IntegerRes
        public static final int show_password_duration = 0x7F0D0009; //2131558409
        /**
         * Last entry of the group at index 0x000A = 10, so 2131558400 + 10 = 2131558410. The
         * string group has a field with a similar name, status_bar_notification_info_overflow, at
         * 0x7F150036. The two are separate IDs with different group bytes, and each must be read
         * with the lookup for its own kind.
         */
        @IntegerRes
        public static final int status_bar_notification_info_maxnum = 0x7F0D000A; //2131558410
    }
    /**
     * String resource IDs starting with 0x7F15: 55 fields at indices 0x0001 to 0x0037.
     * Resources.getString or Context.getString turns one into text for the current locale. The int
     * is never the text itself, so joining the field into a message prints a number, such as
     * 2132082724 for app_name, rather than the string it names.
     */
    public static final class string {
        /**
         * Worked: 0x7F15 is 32533, 32533 × 65536 = 2132082688, and adding index 1 gives
         * 2132082689. The abc_ names fill indices 1 to 0x1F and come before every api_ name,
         * because at the second character b (code 98) sorts below p (code 112).
         */
        @StringRes
        public static final int abc_action_bar_home_description = 0x7F150001; //2132082689
        @StringRes
        public static final int abc_action_bar_home_description_format = 0x7F150002; //2132082690
        @StringRes
        public static final int abc_action_bar_home_subtitle_description_format = 0x7F150003; //2132082691
        @StringRes
        public static final int abc_action_bar_up_description = 0x7F150004; //2132082692
        @StringRes
        public static final int abc_action_menu_overflow_description = 0x7F150005; //2132082693
        @StringRes
        public static final int abc_action_mode_done = 0x7F150006; //2132082694
        @StringRes
        public static final int abc_activity_chooser_view_see_all = 0x7F150007; //2132082695
        @StringRes
        public static final int abc_activitychooserview_choose_application = 0x7F150008; //2132082696
        @StringRes
        public static final int abc_capital_off = 0x7F150009; //2132082697
        @StringRes
        public static final int abc_capital_on = 0x7F15000A; //2132082698
        /**
         * The abc_font_family_ entries run from 0x0B to 0x16 and follow text order, so body_1 and
         * body_2 come before button, caption, display_1 to display_4, headline, menu, subhead and
         * title. The numbers in the names have no link to the indices.
         */
        @StringRes
        public static final int abc_font_family_body_1_material = 0x7F15000B; //2132082699
        @StringRes
        public static final int abc_font_family_body_2_material = 0x7F15000C; //2132082700
        @StringRes
        public static final int abc_font_family_button_material = 0x7F15000D; //2132082701
        @StringRes
        public static final int abc_font_family_caption_material = 0x7F15000E; //2132082702
        @StringRes
        public static final int abc_font_family_display_1_material = 0x7F15000F; //2132082703
        @StringRes
        public static final int abc_font_family_display_2_material = 0x7F150010; //2132082704
        @StringRes
        public static final int abc_font_family_display_3_material = 0x7F150011; //2132082705
        @StringRes
        public static final int abc_font_family_display_4_material = 0x7F150012; //2132082706
        @StringRes
        public static final int abc_font_family_headline_material = 0x7F150013; //2132082707
        @StringRes
        public static final int abc_font_family_menu_material = 0x7F150014; //2132082708
        @StringRes
        public static final int abc_font_family_subhead_material = 0x7F150015; //2132082709
        @StringRes
        public static final int abc_font_family_title_material = 0x7F150016; //2132082710
        @StringRes
        public static final int abc_search_hint = 0x7F150017; //2132082711
        @StringRes
        public static final int abc_searchview_description_clear = 0x7F150018; //2132082712
        @StringRes
        public static final int abc_searchview_description_query = 0x7F150019; //2132082713
        @StringRes
        public static final int abc_searchview_description_search = 0x7F15001A; //2132082714
        @StringRes
        public static final int abc_searchview_description_submit = 0x7F15001B; //2132082715
        @StringRes
        public static final int abc_searchview_description_voice = 0x7F15001C; //2132082716
        @StringRes
        public static final int abc_shareactionprovider_share_with = 0x7F15001D; //2132082717
        @StringRes
        public static final int abc_shareactionprovider_share_with_application = 0x7F15001E; //2132082718
        @StringRes
        public static final int abc_toolbar_collapse_description = 0x7F15001F; //2132082719
        /**
         * First name after the abc_ block, at index 0x20 = 32, so 2132082688 + 32 = 2132082720.
         * The next field, api_error_connect2, is a separate entry and not a variant of this one.
         * Its digit suffix only places it directly after, at 0x21, because when one name is a
         * prefix of another the shorter one sorts first.
         */
        @StringRes
        public static final int api_error_connect = 0x7F150020; //2132082720
        @StringRes
        public static final int api_error_connect2 = 0x7F150021; //2132082721
        /**
         * api_error_json at 0x22 and api_error_state at 0x23 follow the two connect entries
         * because j (106) and s (115) both sort above c (99). All four are plain string IDs of the
         * same kind, so static checks cannot tell one from another.
         */
        @StringRes
        public static final int api_error_json = 0x7F150022; //2132082722
        @StringRes
        public static final int api_error_state = 0x7F150023; //2132082723
        /**
         * Index 0x24 = 36, so 2132082688 + 36 = 2132082724. app_name sorts before
         * appbar_scrolling_view_behavior because the underscore (code 95) is lower than the letter
         * b (code 98), even though a dictionary would put the shorter word app first for another
         * reason.
         */
        @StringRes
        public static final int app_name = 0x7F150024; //2132082724
        @StringRes
        public static final int appbar_scrolling_view_behavior = 0x7F150025; //2132082725
        @StringRes
        public static final int bottom_sheet_behavior = 0x7F150026; //2132082726
        @StringRes
        public static final int cancel = 0x7F150027; //2132082727
        @StringRes
        public static final int character_counter_pattern = 0x7F150028; //2132082728
        /**
         * determine at 0x29 and determine2 at 0x2A are two independent strings. Swapping the
         * constants at a call site changes which text appears without any compile error or
         * warning, since both are string IDs of the same kind and the annotations cannot tell them
         * apart.
         */
        @StringRes
        public static final int determine = 0x7F150029; //2132082729
        @StringRes
        public static final int determine2 = 0x7F15002A; //2132082730
        /**
         * empty_error_net_server, error_net and error_net_toast take 0x2B to 0x2D. Their shared
         * words do not group them in any way beyond sort order: each is a separate key that has to
         * be looked up alone.
         */
        @StringRes
        public static final int empty_error_net_server = 0x7F15002B; //2132082731
        @StringRes
        public static final int error_net = 0x7F15002C; //2132082732
        @StringRes
        public static final int error_net_toast = 0x7F15002D; //2132082733
        @StringRes
        public static final int password_toggle_content_description = 0x7F15002E; //2132082734
        @StringRes
        public static final int path_password_eye = 0x7F15002F; //2132082735
        @StringRes
        public static final int path_password_eye_mask_strike_through = 0x7F150030; //2132082736
        @StringRes
        public static final int path_password_eye_mask_visible = 0x7F150031; //2132082737
        @StringRes
        public static final int path_password_strike_through = 0x7F150032; //2132082738
        /**
         * rationale_ask at 0x33 and rationale_ask_again at 0x34 follow the prefix rule: the
         * shorter name, which starts the longer one, takes the lower index. Worked: 2132082688 +
         * 51 = 2132082739.
         */
        @StringRes
        public static final int rationale_ask = 0x7F150033; //2132082739
        @StringRes
        public static final int rationale_ask_again = 0x7F150034; //2132082740
        @StringRes
        public static final int search_menu_title = 0x7F150035; //2132082741
        @StringRes
        public static final int status_bar_notification_info_overflow = 0x7F150036; //2132082742
        /**
         * Last entry of the group at index 0x37 = 55, so 2132082688 + 55 = 2132082743. A field
         * added after it in name order would take 0x38, while one sorting earlier would push this
         * entry's index up.
         */
        @StringRes
        public static final int title_settings_dialog = 0x7F150037; //2132082743
    }
    /**
     * Drawable IDs starting with 0x7F09: 120 fields at indices 0x0001 to 0x0078.
     * ContextCompat.getDrawable or Resources.getDrawable loads the image or XML drawable that the
     * ID names, and the lookup throws Resources.NotFoundException if the app's resource table has
     * no matching entry.
     */
    public static final class drawable {
        /**
         * Worked: 0x7F09 is 32521, 32521 × 65536 = 2131296256, and adding index 1 gives
         * 2131296257. The abc_ names fill 0x01 to 0x53, the largest single prefix block in this
         * group.
         */
        @DrawableRes
        public static final int abc_ab_share_pack_mtrl_alpha = 0x7F090001; //2131296257
        @DrawableRes
        public static final int abc_action_bar_item_background_material = 0x7F090002; //2131296258
        @DrawableRes
        public static final int abc_btn_borderless_material = 0x7F090003; //2131296259
        @DrawableRes
        public static final int abc_btn_check_material = 0x7F090004; //2131296260
        /**
         * The numeric tails sort as text: abc_btn_check_to_on_mtrl_000 at 0x05 comes before _015
         * at 0x06, and the radio pair at 0x0A and 0x0B follows the same pattern. Each tail names a
         * separate drawable, so the two are not interchangeable at a call site.
         */
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_000 = 0x7F090005; //2131296261
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_015 = 0x7F090006; //2131296262
        @DrawableRes
        public static final int abc_btn_colored_material = 0x7F090007; //2131296263
        @DrawableRes
        public static final int abc_btn_default_mtrl_shape = 0x7F090008; //2131296264
        @DrawableRes
        public static final int abc_btn_radio_material = 0x7F090009; //2131296265
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_000 = 0x7F09000A; //2131296266
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_015 = 0x7F09000B; //2131296267
        /**
         * abc_btn_switch_to_on_mtrl_00001 at 0x0C and _00012 at 0x0D sort by their first differing
         * digit, 0 against 1. With padded tails like these, text order happens to agree with
         * numeric order, which is not true of unpadded tails elsewhere in this class.
         */
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7F09000C; //2131296268
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7F09000D; //2131296269
        @DrawableRes
        public static final int abc_cab_background_internal_bg = 0x7F09000E; //2131296270
        @DrawableRes
        public static final int abc_cab_background_top_material = 0x7F09000F; //2131296271
        @DrawableRes
        public static final int abc_cab_background_top_mtrl_alpha = 0x7F090010; //2131296272
        @DrawableRes
        public static final int abc_control_background_material = 0x7F090011; //2131296273
        @DrawableRes
        public static final int abc_dialog_material_background = 0x7F090012; //2131296274
        @DrawableRes
        public static final int abc_edit_text_material = 0x7F090013; //2131296275
        @DrawableRes
        public static final int abc_ic_ab_back_material = 0x7F090014; //2131296276
        @DrawableRes
        public static final int abc_ic_arrow_drop_right_black_24dp = 0x7F090015; //2131296277
        @DrawableRes
        public static final int abc_ic_clear_material = 0x7F090016; //2131296278
        @DrawableRes
        public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7F090017; //2131296279
        @DrawableRes
        public static final int abc_ic_go_search_api_material = 0x7F090018; //2131296280
        @DrawableRes
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7F090019; //2131296281
        @DrawableRes
        public static final int abc_ic_menu_cut_mtrl_alpha = 0x7F09001A; //2131296282
        @DrawableRes
        public static final int abc_ic_menu_overflow_material = 0x7F09001B; //2131296283
        @DrawableRes
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7F09001C; //2131296284
        @DrawableRes
        public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7F09001D; //2131296285
        @DrawableRes
        public static final int abc_ic_menu_share_mtrl_alpha = 0x7F09001E; //2131296286
        @DrawableRes
        public static final int abc_ic_search_api_material = 0x7F09001F; //2131296287
        /**
         * The abc_ic_star_ drawables run from 0x20 to 0x25: the black_16dp, 36dp and 48dp entries
         * come before the half_black_ entries because b (98) sorts below h (104). Worked:
         * 2131296256 + 32 = 2131296288.
         */
        @DrawableRes
        public static final int abc_ic_star_black_16dp = 0x7F090020; //2131296288
        @DrawableRes
        public static final int abc_ic_star_black_36dp = 0x7F090021; //2131296289
        @DrawableRes
        public static final int abc_ic_star_black_48dp = 0x7F090022; //2131296290
        @DrawableRes
        public static final int abc_ic_star_half_black_16dp = 0x7F090023; //2131296291
        @DrawableRes
        public static final int abc_ic_star_half_black_36dp = 0x7F090024; //2131296292
        @DrawableRes
        public static final int abc_ic_star_half_black_48dp = 0x7F090025; //2131296293
        @DrawableRes
        public static final int abc_ic_voice_search_api_material = 0x7F090026; //2131296294
        /**
         * The holo entries ending _dark come before those ending _light, as with
         * abc_item_background_holo_dark at 0x27 and _light at 0x28, because d (100) sorts below l
         * (108). The list_selector pairs from 0x2E to 0x33 follow the same pattern.
         */
        @DrawableRes
        public static final int abc_item_background_holo_dark = 0x7F090027; //2131296295
        @DrawableRes
        public static final int abc_item_background_holo_light = 0x7F090028; //2131296296
        @DrawableRes
        public static final int abc_list_divider_mtrl_alpha = 0x7F090029; //2131296297
        @DrawableRes
        public static final int abc_list_focused_holo = 0x7F09002A; //2131296298
        @DrawableRes
        public static final int abc_list_longpressed_holo = 0x7F09002B; //2131296299
        @DrawableRes
        public static final int abc_list_pressed_holo_dark = 0x7F09002C; //2131296300
        @DrawableRes
        public static final int abc_list_pressed_holo_light = 0x7F09002D; //2131296301
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_dark = 0x7F09002E; //2131296302
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_light = 0x7F09002F; //2131296303
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_dark = 0x7F090030; //2131296304
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_light = 0x7F090031; //2131296305
        @DrawableRes
        public static final int abc_list_selector_holo_dark = 0x7F090032; //2131296306
        @DrawableRes
        public static final int abc_list_selector_holo_light = 0x7F090033; //2131296307
        @DrawableRes
        public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7F090034; //2131296308
        @DrawableRes
        public static final int abc_popup_background_mtrl_mult = 0x7F090035; //2131296309
        @DrawableRes
        public static final int abc_ratingbar_indicator_material = 0x7F090036; //2131296310
        @DrawableRes
        public static final int abc_ratingbar_material = 0x7F090037; //2131296311
        @DrawableRes
        public static final int abc_ratingbar_small_material = 0x7F090038; //2131296312
        @DrawableRes
        public static final int abc_scrubber_control_off_mtrl_alpha = 0x7F090039; //2131296313
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7F09003A; //2131296314
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7F09003B; //2131296315
        @DrawableRes
        public static final int abc_scrubber_primary_mtrl_alpha = 0x7F09003C; //2131296316
        @DrawableRes
        public static final int abc_scrubber_track_mtrl_alpha = 0x7F09003D; //2131296317
        @DrawableRes
        public static final int abc_seekbar_thumb_material = 0x7F09003E; //2131296318
        @DrawableRes
        public static final int abc_seekbar_tick_mark_material = 0x7F09003F; //2131296319
        @DrawableRes
        public static final int abc_seekbar_track_material = 0x7F090040; //2131296320
        @DrawableRes
        public static final int abc_spinner_mtrl_am_alpha = 0x7F090041; //2131296321
        @DrawableRes
        public static final int abc_spinner_textfield_background_material = 0x7F090042; //2131296322
        @DrawableRes
        public static final int abc_switch_thumb_material = 0x7F090043; //2131296323
        @DrawableRes
        public static final int abc_switch_track_mtrl_alpha = 0x7F090044; //2131296324
        @DrawableRes
        public static final int abc_tab_indicator_material = 0x7F090045; //2131296325
        @DrawableRes
        public static final int abc_tab_indicator_mtrl_alpha = 0x7F090046; //2131296326
        @DrawableRes
        public static final int abc_text_cursor_material = 0x7F090047; //2131296327
        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_dark = 0x7F090048; //2131296328
        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_light = 0x7F090049; //2131296329
        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_dark = 0x7F09004A; //2131296330
        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_light = 0x7F09004B; //2131296331
        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_dark = 0x7F09004C; //2131296332
        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_light = 0x7F09004D; //2131296333
        @DrawableRes
        public static final int abc_textfield_activated_mtrl_alpha = 0x7F09004E; //2131296334
        @DrawableRes
        public static final int abc_textfield_default_mtrl_alpha = 0x7F09004F; //2131296335
        @DrawableRes
        public static final int abc_textfield_search_activated_mtrl_alpha = 0x7F090050; //2131296336
        @DrawableRes
        public static final int abc_textfield_search_default_mtrl_alpha = 0x7F090051; //2131296337
        @DrawableRes
        public static final int abc_textfield_search_material = 0x7F090052; //2131296338
        @DrawableRes
        public static final int abc_vector_test = 0x7F090053; //2131296339
        /**
         * avd_hide_password and its _1 to _3 siblings take four consecutive indices, 0x54 to 0x57,
         * and the avd_show_password set takes 0x58 to 0x5B. Each is a distinct drawable, so
         * putting one in place of another compiles and shows a different image.
         */
        @DrawableRes
        public static final int avd_hide_password = 0x7F090054; //2131296340
        @DrawableRes
        public static final int avd_hide_password_1 = 0x7F090055; //2131296341
        @DrawableRes
        public static final int avd_hide_password_2 = 0x7F090056; //2131296342
        @DrawableRes
        public static final int avd_hide_password_3 = 0x7F090057; //2131296343
        @DrawableRes
        public static final int avd_show_password = 0x7F090058; //2131296344
        @DrawableRes
        public static final int avd_show_password_1 = 0x7F090059; //2131296345
        @DrawableRes
        public static final int avd_show_password_2 = 0x7F09005A; //2131296346
        @DrawableRes
        public static final int avd_show_password_3 = 0x7F09005B; //2131296347
        /**
         * The design_ drawables from 0x5C to 0x61 come after the avd_ block because d (100) sorts
         * above a (97). Worked for this first one: 2131296256 + 92 = 2131296348.
         */
        @DrawableRes
        public static final int design_bottom_navigation_item_background = 0x7F09005C; //2131296348
        @DrawableRes
        public static final int design_fab_background = 0x7F09005D; //2131296349
        @DrawableRes
        public static final int design_ic_visibility = 0x7F09005E; //2131296350
        @DrawableRes
        public static final int design_ic_visibility_off = 0x7F09005F; //2131296351
        @DrawableRes
        public static final int design_password_eye = 0x7F090060; //2131296352
        @DrawableRes
        public static final int design_snackbar_background = 0x7F090061; //2131296353
        /**
         * Index 0x62 = 98, so 2131296256 + 98 = 2131296354. In this group the index follows the
         * names' character order, which places this field between design_snackbar_background at
         * 0x61 and navigation_empty_icon at 0x63.
         */
        @DrawableRes
        public static final int loadding_image = 0x7F090062; //2131296354
        @DrawableRes
        public static final int navigation_empty_icon = 0x7F090063; //2131296355
        @DrawableRes
        public static final int notification_action_background = 0x7F090064; //2131296356
        /**
         * The notification_bg_ entries run from 0x65 to 0x6A: notification_bg comes first as the
         * shortest prefix, then the _low and _normal forms with their pressed variants. Each still
         * resolves to its own separate drawable.
         */
        @DrawableRes
        public static final int notification_bg = 0x7F090065; //2131296357
        @DrawableRes
        public static final int notification_bg_low = 0x7F090066; //2131296358
        @DrawableRes
        public static final int notification_bg_low_normal = 0x7F090067; //2131296359
        @DrawableRes
        public static final int notification_bg_low_pressed = 0x7F090068; //2131296360
        @DrawableRes
        public static final int notification_bg_normal = 0x7F090069; //2131296361
        @DrawableRes
        public static final int notification_bg_normal_pressed = 0x7F09006A; //2131296362
        @DrawableRes
        public static final int notification_icon_background = 0x7F09006B; //2131296363
        @DrawableRes
        public static final int notification_template_icon_bg = 0x7F09006C; //2131296364
        @DrawableRes
        public static final int notification_template_icon_low_bg = 0x7F09006D; //2131296365
        @DrawableRes
        public static final int notification_tile_bg = 0x7F09006E; //2131296366
        @DrawableRes
        public static final int notify_panel_notification_icon_bg = 0x7F09006F; //2131296367
        @DrawableRes
        public static final int recycler_divider = 0x7F090070; //2131296368
        @DrawableRes
        public static final int selector_btn_error_net = 0x7F090071; //2131296369
        @DrawableRes
        public static final int selector_item_ffffff = 0x7F090072; //2131296370
        /**
         * Hex-looking tails such as those of selector_textview_333333 and shape_toast_000000_98
         * belong to the name only. The stored int is the ID 0x7F090073 and carries none of those
         * digits, so nothing about the drawable can be read from the number.
         */
        @DrawableRes
        public static final int selector_textview_333333 = 0x7F090073; //2131296371
        @DrawableRes
        public static final int shape_empty_btn = 0x7F090074; //2131296372
        @DrawableRes
        public static final int shape_loading_bg = 0x7F090075; //2131296373
        @DrawableRes
        public static final int shape_toast_000000_98 = 0x7F090076; //2131296374
        @DrawableRes
        public static final int tooltip_frame_dark = 0x7F090077; //2131296375
        /**
         * Last entry of the group at index 0x78 = 120, so 2131296256 + 120 = 2131296376.
         * tooltip_frame_dark comes before it at 0x77 for the same dark-before-light reason as the
         * holo entries.
         */
        @DrawableRes
        public static final int tooltip_frame_light = 0x7F090078; //2131296376
    }
    /**
     * Dimension IDs starting with 0x7F08: 327 fields at indices 0x001 to 0x147, the largest group
     * after attr. Resources.getDimensionPixelSize rounds the scaled size to whole pixels,
     * getDimensionPixelOffset truncates it, and getDimension returns the float. For a size that
     * scales to 10.5 pixels, the three give 11, 10 and 10.5, so the call chosen changes the
     * layout.
     */
    public static final class dimen {
        /**
         * Worked: 0x7F08 is 32520, 32520 × 65536 = 2131230720, and adding index 1 gives
         * 2131230721. The abc_ entries fill 0x01 to 0x4A before activity_horizontal_margin.
         */
        @DimenRes
        public static final int abc_action_bar_content_inset_material = 0x7F080001; //2131230721
        @DimenRes
        public static final int abc_action_bar_content_inset_with_nav = 0x7F080002; //2131230722
        @DimenRes
        public static final int abc_action_bar_default_height_material = 0x7F080003; //2131230723
        @DimenRes
        public static final int abc_action_bar_default_padding_end_material = 0x7F080004; //2131230724
        @DimenRes
        public static final int abc_action_bar_default_padding_start_material = 0x7F080005; //2131230725
        @DimenRes
        public static final int abc_action_bar_elevation_material = 0x7F080006; //2131230726
        @DimenRes
        public static final int abc_action_bar_icon_vertical_padding_material = 0x7F080007; //2131230727
        @DimenRes
        public static final int abc_action_bar_overflow_padding_end_material = 0x7F080008; //2131230728
        @DimenRes
        public static final int abc_action_bar_overflow_padding_start_material = 0x7F080009; //2131230729
        @DimenRes
        public static final int abc_action_bar_progress_bar_size = 0x7F08000A; //2131230730
        @DimenRes
        public static final int abc_action_bar_stacked_max_height = 0x7F08000B; //2131230731
        @DimenRes
        public static final int abc_action_bar_stacked_tab_max_width = 0x7F08000C; //2131230732
        @DimenRes
        public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7F08000D; //2131230733
        @DimenRes
        public static final int abc_action_bar_subtitle_top_margin_material = 0x7F08000E; //2131230734
        @DimenRes
        public static final int abc_action_button_min_height_material = 0x7F08000F; //2131230735
        @DimenRes
        public static final int abc_action_button_min_width_material = 0x7F080010; //2131230736
        @DimenRes
        public static final int abc_action_button_min_width_overflow_material = 0x7F080011; //2131230737
        @DimenRes
        public static final int abc_alert_dialog_button_bar_height = 0x7F080012; //2131230738
        @DimenRes
        public static final int abc_button_inset_horizontal_material = 0x7F080013; //2131230739
        @DimenRes
        public static final int abc_button_inset_vertical_material = 0x7F080014; //2131230740
        @DimenRes
        public static final int abc_button_padding_horizontal_material = 0x7F080015; //2131230741
        @DimenRes
        public static final int abc_button_padding_vertical_material = 0x7F080016; //2131230742
        /**
         * abc_cascading_menus_min_smallest_width is a dimen ID, not a width value. Using the
         * constant as a width directly would compare against 2131230743 rather than the configured
         * size, so a lookup through Resources is needed first.
         */
        @DimenRes
        public static final int abc_cascading_menus_min_smallest_width = 0x7F080017; //2131230743
        @DimenRes
        public static final int abc_config_prefDialogWidth = 0x7F080018; //2131230744
        @DimenRes
        public static final int abc_control_corner_material = 0x7F080019; //2131230745
        @DimenRes
        public static final int abc_control_inset_material = 0x7F08001A; //2131230746
        @DimenRes
        public static final int abc_control_padding_material = 0x7F08001B; //2131230747
        @DimenRes
        public static final int abc_dialog_fixed_height_major = 0x7F08001C; //2131230748
        @DimenRes
        public static final int abc_dialog_fixed_height_minor = 0x7F08001D; //2131230749
        @DimenRes
        public static final int abc_dialog_fixed_width_major = 0x7F08001E; //2131230750
        @DimenRes
        public static final int abc_dialog_fixed_width_minor = 0x7F08001F; //2131230751
        @DimenRes
        public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7F080020; //2131230752
        @DimenRes
        public static final int abc_dialog_list_padding_top_no_title = 0x7F080021; //2131230753
        @DimenRes
        public static final int abc_dialog_min_width_major = 0x7F080022; //2131230754
        @DimenRes
        public static final int abc_dialog_min_width_minor = 0x7F080023; //2131230755
        @DimenRes
        public static final int abc_dialog_padding_material = 0x7F080024; //2131230756
        @DimenRes
        public static final int abc_dialog_padding_top_material = 0x7F080025; //2131230757
        @DimenRes
        public static final int abc_dialog_title_divider_material = 0x7F080026; //2131230758
        @DimenRes
        public static final int abc_disabled_alpha_material_dark = 0x7F080027; //2131230759
        @DimenRes
        public static final int abc_disabled_alpha_material_light = 0x7F080028; //2131230760
        @DimenRes
        public static final int abc_dropdownitem_icon_width = 0x7F080029; //2131230761
        @DimenRes
        public static final int abc_dropdownitem_text_padding_left = 0x7F08002A; //2131230762
        @DimenRes
        public static final int abc_dropdownitem_text_padding_right = 0x7F08002B; //2131230763
        @DimenRes
        public static final int abc_edit_text_inset_bottom_material = 0x7F08002C; //2131230764
        @DimenRes
        public static final int abc_edit_text_inset_horizontal_material = 0x7F08002D; //2131230765
        @DimenRes
        public static final int abc_edit_text_inset_top_material = 0x7F08002E; //2131230766
        @DimenRes
        public static final int abc_floating_window_z = 0x7F08002F; //2131230767
        @DimenRes
        public static final int abc_list_item_padding_horizontal_material = 0x7F080030; //2131230768
        @DimenRes
        public static final int abc_panel_menu_list_width = 0x7F080031; //2131230769
        @DimenRes
        public static final int abc_progress_bar_height_material = 0x7F080032; //2131230770
        @DimenRes
        public static final int abc_search_view_preferred_height = 0x7F080033; //2131230771
        @DimenRes
        public static final int abc_search_view_preferred_width = 0x7F080034; //2131230772
        @DimenRes
        public static final int abc_seekbar_track_background_height_material = 0x7F080035; //2131230773
        @DimenRes
        public static final int abc_seekbar_track_progress_height_material = 0x7F080036; //2131230774
        @DimenRes
        public static final int abc_select_dialog_padding_start_material = 0x7F080037; //2131230775
        @DimenRes
        public static final int abc_switch_padding = 0x7F080038; //2131230776
        /**
         * The abc_text_size_ entries, 0x39 to 0x4A, sort by text: body_1, body_2, button, caption,
         * display_1 to display_4, headline, large, medium, menu_header, menu, small, subhead,
         * subtitle_material_toolbar, title_material and title_material_toolbar. menu_header comes
         * before menu_material because h (104) sorts below m (109).
         */
        @DimenRes
        public static final int abc_text_size_body_1_material = 0x7F080039; //2131230777
        @DimenRes
        public static final int abc_text_size_body_2_material = 0x7F08003A; //2131230778
        @DimenRes
        public static final int abc_text_size_button_material = 0x7F08003B; //2131230779
        @DimenRes
        public static final int abc_text_size_caption_material = 0x7F08003C; //2131230780
        @DimenRes
        public static final int abc_text_size_display_1_material = 0x7F08003D; //2131230781
        @DimenRes
        public static final int abc_text_size_display_2_material = 0x7F08003E; //2131230782
        @DimenRes
        public static final int abc_text_size_display_3_material = 0x7F08003F; //2131230783
        @DimenRes
        public static final int abc_text_size_display_4_material = 0x7F080040; //2131230784
        @DimenRes
        public static final int abc_text_size_headline_material = 0x7F080041; //2131230785
        @DimenRes
        public static final int abc_text_size_large_material = 0x7F080042; //2131230786
        @DimenRes
        public static final int abc_text_size_medium_material = 0x7F080043; //2131230787
        @DimenRes
        public static final int abc_text_size_menu_header_material = 0x7F080044; //2131230788
        @DimenRes
        public static final int abc_text_size_menu_material = 0x7F080045; //2131230789
        @DimenRes
        public static final int abc_text_size_small_material = 0x7F080046; //2131230790
        @DimenRes
        public static final int abc_text_size_subhead_material = 0x7F080047; //2131230791
        @DimenRes
        public static final int abc_text_size_subtitle_material_toolbar = 0x7F080048; //2131230792
        @DimenRes
        public static final int abc_text_size_title_material = 0x7F080049; //2131230793
        @DimenRes
        public static final int abc_text_size_title_material_toolbar = 0x7F08004A; //2131230794
        /**
         * Index 0x4B = 75, so 2131230720 + 75 = 2131230795. This is the first entry after the abc_
         * block, and it sorts before app_bar_height at 0x4D because c (99) is below p (112).
         */
        @DimenRes
        public static final int activity_horizontal_margin = 0x7F08004B; //2131230795
        @DimenRes
        public static final int activity_vertical_margin = 0x7F08004C; //2131230796
        @DimenRes
        public static final int app_bar_height = 0x7F08004D; //2131230797
        @DimenRes
        public static final int bottom_tab_padding_drawable = 0x7F08004E; //2131230798
        @DimenRes
        public static final int bottom_tab_padding_up = 0x7F08004F; //2131230799
        @DimenRes
        public static final int button_height = 0x7F080050; //2131230800
        @DimenRes
        public static final int cardview_compat_inset_shadow = 0x7F080051; //2131230801
        @DimenRes
        public static final int cardview_default_elevation = 0x7F080052; //2131230802
        @DimenRes
        public static final int cardview_default_radius = 0x7F080053; //2131230803
        @DimenRes
        public static final int compat_button_inset_horizontal_material = 0x7F080054; //2131230804
        @DimenRes
        public static final int compat_button_inset_vertical_material = 0x7F080055; //2131230805
        @DimenRes
        public static final int compat_button_padding_horizontal_material = 0x7F080056; //2131230806
        @DimenRes
        public static final int compat_button_padding_vertical_material = 0x7F080057; //2131230807
        @DimenRes
        public static final int compat_control_corner_material = 0x7F080058; //2131230808
        @DimenRes
        public static final int default_collapsed_image_size = 0x7F080059; //2131230809
        @DimenRes
        public static final int default_collapsed_padding = 0x7F08005A; //2131230810
        @DimenRes
        public static final int default_collapsed_text_size = 0x7F08005B; //2131230811
        @DimenRes
        public static final int default_expanded_image_size = 0x7F08005C; //2131230812
        @DimenRes
        public static final int default_expanded_padding = 0x7F08005D; //2131230813
        @DimenRes
        public static final int default_expanded_text_size = 0x7F08005E; //2131230814
        @DimenRes
        public static final int design_appbar_elevation = 0x7F08005F; //2131230815
        /**
         * The design_bottom_navigation_ entries, 0x60 to 0x68, sort as text, so
         * active_item_max_width precedes active_text_size, and item_max_width precedes
         * item_min_width. Each size has to be read through its own ID.
         */
        @DimenRes
        public static final int design_bottom_navigation_active_item_max_width = 0x7F080060; //2131230816
        @DimenRes
        public static final int design_bottom_navigation_active_text_size = 0x7F080061; //2131230817
        @DimenRes
        public static final int design_bottom_navigation_elevation = 0x7F080062; //2131230818
        @DimenRes
        public static final int design_bottom_navigation_height = 0x7F080063; //2131230819
        @DimenRes
        public static final int design_bottom_navigation_item_max_width = 0x7F080064; //2131230820
        @DimenRes
        public static final int design_bottom_navigation_item_min_width = 0x7F080065; //2131230821
        @DimenRes
        public static final int design_bottom_navigation_margin = 0x7F080066; //2131230822
        @DimenRes
        public static final int design_bottom_navigation_shadow_height = 0x7F080067; //2131230823
        @DimenRes
        public static final int design_bottom_navigation_text_size = 0x7F080068; //2131230824
        @DimenRes
        public static final int design_bottom_sheet_modal_elevation = 0x7F080069; //2131230825
        @DimenRes
        public static final int design_bottom_sheet_peek_height_min = 0x7F08006A; //2131230826
        @DimenRes
        public static final int design_fab_border_width = 0x7F08006B; //2131230827
        @DimenRes
        public static final int design_fab_elevation = 0x7F08006C; //2131230828
        @DimenRes
        public static final int design_fab_image_size = 0x7F08006D; //2131230829
        @DimenRes
        public static final int design_fab_size_mini = 0x7F08006E; //2131230830
        @DimenRes
        public static final int design_fab_size_normal = 0x7F08006F; //2131230831
        @DimenRes
        public static final int design_fab_translation_z_pressed = 0x7F080070; //2131230832
        @DimenRes
        public static final int design_navigation_elevation = 0x7F080071; //2131230833
        @DimenRes
        public static final int design_navigation_icon_padding = 0x7F080072; //2131230834
        @DimenRes
        public static final int design_navigation_icon_size = 0x7F080073; //2131230835
        @DimenRes
        public static final int design_navigation_max_width = 0x7F080074; //2131230836
        @DimenRes
        public static final int design_navigation_padding_bottom = 0x7F080075; //2131230837
        @DimenRes
        public static final int design_navigation_separator_vertical_padding = 0x7F080076; //2131230838
        @DimenRes
        public static final int design_snackbar_action_inline_max_width = 0x7F080077; //2131230839
        @DimenRes
        public static final int design_snackbar_background_corner_radius = 0x7F080078; //2131230840
        @DimenRes
        public static final int design_snackbar_elevation = 0x7F080079; //2131230841
        @DimenRes
        public static final int design_snackbar_extra_spacing_horizontal = 0x7F08007A; //2131230842
        @DimenRes
        public static final int design_snackbar_max_width = 0x7F08007B; //2131230843
        @DimenRes
        public static final int design_snackbar_min_width = 0x7F08007C; //2131230844
        @DimenRes
        public static final int design_snackbar_padding_horizontal = 0x7F08007D; //2131230845
        @DimenRes
        public static final int design_snackbar_padding_vertical = 0x7F08007E; //2131230846
        @DimenRes
        public static final int design_snackbar_padding_vertical_2lines = 0x7F08007F; //2131230847
        @DimenRes
        public static final int design_snackbar_text_size = 0x7F080080; //2131230848
        @DimenRes
        public static final int design_tab_max_width = 0x7F080081; //2131230849
        @DimenRes
        public static final int design_tab_scrollable_min_width = 0x7F080082; //2131230850
        @DimenRes
        public static final int design_tab_text_size = 0x7F080083; //2131230851
        @DimenRes
        public static final int design_tab_text_size_2line = 0x7F080084; //2131230852
        @DimenRes
        public static final int disabled_alpha_material_dark = 0x7F080085; //2131230853
        @DimenRes
        public static final int disabled_alpha_material_light = 0x7F080086; //2131230854
        @DimenRes
        public static final int fab_margin = 0x7F080087; //2131230855
        @DimenRes
        public static final int fastscroll_default_thickness = 0x7F080088; //2131230856
        @DimenRes
        public static final int fastscroll_margin = 0x7F080089; //2131230857
        @DimenRes
        public static final int fastscroll_minimum_range = 0x7F08008A; //2131230858
        @DimenRes
        public static final int highlight_alpha_material_colored = 0x7F08008B; //2131230859
        @DimenRes
        public static final int highlight_alpha_material_dark = 0x7F08008C; //2131230860
        @DimenRes
        public static final int highlight_alpha_material_light = 0x7F08008D; //2131230861
        @DimenRes
        public static final int hint_alpha_material_dark = 0x7F08008E; //2131230862
        @DimenRes
        public static final int hint_alpha_material_light = 0x7F08008F; //2131230863
        @DimenRes
        public static final int hint_pressed_alpha_material_dark = 0x7F080090; //2131230864
        @DimenRes
        public static final int hint_pressed_alpha_material_light = 0x7F080091; //2131230865
        @DimenRes
        public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7F080092; //2131230866
        @DimenRes
        public static final int item_touch_helper_swipe_escape_max_velocity = 0x7F080093; //2131230867
        @DimenRes
        public static final int item_touch_helper_swipe_escape_velocity = 0x7F080094; //2131230868
        @DimenRes
        public static final int navi_width = 0x7F080095; //2131230869
        @DimenRes
        public static final int notification_action_icon_size = 0x7F080096; //2131230870
        @DimenRes
        public static final int notification_action_text_size = 0x7F080097; //2131230871
        @DimenRes
        public static final int notification_big_circle_margin = 0x7F080098; //2131230872
        @DimenRes
        public static final int notification_content_margin_start = 0x7F080099; //2131230873
        @DimenRes
        public static final int notification_large_icon_height = 0x7F08009A; //2131230874
        @DimenRes
        public static final int notification_large_icon_width = 0x7F08009B; //2131230875
        @DimenRes
        public static final int notification_main_column_padding_top = 0x7F08009C; //2131230876
        @DimenRes
        public static final int notification_media_narrow_margin = 0x7F08009D; //2131230877
        @DimenRes
        public static final int notification_right_icon_size = 0x7F08009E; //2131230878
        @DimenRes
        public static final int notification_right_side_padding_top = 0x7F08009F; //2131230879
        @DimenRes
        public static final int notification_small_icon_background_padding = 0x7F0800A0; //2131230880
        @DimenRes
        public static final int notification_small_icon_size_as_large = 0x7F0800A1; //2131230881
        @DimenRes
        public static final int notification_subtext_size = 0x7F0800A2; //2131230882
        @DimenRes
        public static final int notification_top_pad = 0x7F0800A3; //2131230883
        @DimenRes
        public static final int notification_top_pad_large_text = 0x7F0800A4; //2131230884
        /**
         * The padding_ entries from 0x0A5 to 0x11D follow character order, not numeric order, so
         * the digits in a name do not predict its ID or its neighbours. padding_0, padding_0_5 and
         * padding_1 come first, and then padding_10, padding_100 and padding_105 all come before
         * padding_11.
         */
        @DimenRes
        public static final int padding_0 = 0x7F0800A5; //2131230885
        @DimenRes
        public static final int padding_0_5 = 0x7F0800A6; //2131230886
        @DimenRes
        public static final int padding_1 = 0x7F0800A7; //2131230887
        @DimenRes
        public static final int padding_10 = 0x7F0800A8; //2131230888
        /**
         * Worked: index 0xA9 = 169, so 2131230720 + 169 = 2131230889. padding_100 sits ahead of
         * padding_11 at 0xAB because at the first character where they differ, 0 (code 48) is
         * lower than 1 (code 49).
         */
        @DimenRes
        public static final int padding_100 = 0x7F0800A9; //2131230889
        @DimenRes
        public static final int padding_105 = 0x7F0800AA; //2131230890
        @DimenRes
        public static final int padding_11 = 0x7F0800AB; //2131230891
        @DimenRes
        public static final int padding_110 = 0x7F0800AC; //2131230892
        @DimenRes
        public static final int padding_115 = 0x7F0800AD; //2131230893
        /**
         * padding_115 at 0xAD sorts ahead of padding_11_5 at 0xAE because the digit 5 (code 53) is
         * lower than the underscore (code 95). The same rule puts padding_1_5 at 0xCD, after
         * padding_19_5 and far from padding_1 at 0xA7.
         */
        @DimenRes
        public static final int padding_11_5 = 0x7F0800AE; //2131230894
        @DimenRes
        public static final int padding_12 = 0x7F0800AF; //2131230895
        @DimenRes
        public static final int padding_120 = 0x7F0800B0; //2131230896
        @DimenRes
        public static final int padding_126 = 0x7F0800B1; //2131230897
        @DimenRes
        public static final int padding_127 = 0x7F0800B2; //2131230898
        @DimenRes
        public static final int padding_13 = 0x7F0800B3; //2131230899
        @DimenRes
        public static final int padding_130 = 0x7F0800B4; //2131230900
        @DimenRes
        public static final int padding_135 = 0x7F0800B5; //2131230901
        @DimenRes
        public static final int padding_137 = 0x7F0800B6; //2131230902
        @DimenRes
        public static final int padding_14 = 0x7F0800B7; //2131230903
        @DimenRes
        public static final int padding_140 = 0x7F0800B8; //2131230904
        @DimenRes
        public static final int padding_145 = 0x7F0800B9; //2131230905
        @DimenRes
        public static final int padding_15 = 0x7F0800BA; //2131230906
        @DimenRes
        public static final int padding_150 = 0x7F0800BB; //2131230907
        @DimenRes
        public static final int padding_152 = 0x7F0800BC; //2131230908
        @DimenRes
        public static final int padding_155 = 0x7F0800BD; //2131230909
        @DimenRes
        public static final int padding_16 = 0x7F0800BE; //2131230910
        @DimenRes
        public static final int padding_160 = 0x7F0800BF; //2131230911
        @DimenRes
        public static final int padding_165 = 0x7F0800C0; //2131230912
        @DimenRes
        public static final int padding_17 = 0x7F0800C1; //2131230913
        @DimenRes
        public static final int padding_170 = 0x7F0800C2; //2131230914
        @DimenRes
        public static final int padding_175 = 0x7F0800C3; //2131230915
        @DimenRes
        public static final int padding_17_5 = 0x7F0800C4; //2131230916
        @DimenRes
        public static final int padding_18 = 0x7F0800C5; //2131230917
        @DimenRes
        public static final int padding_180 = 0x7F0800C6; //2131230918
        @DimenRes
        public static final int padding_185 = 0x7F0800C7; //2131230919
        @DimenRes
        public static final int padding_19 = 0x7F0800C8; //2131230920
        @DimenRes
        public static final int padding_190 = 0x7F0800C9; //2131230921
        @DimenRes
        public static final int padding_194 = 0x7F0800CA; //2131230922
        @DimenRes
        public static final int padding_195 = 0x7F0800CB; //2131230923
        @DimenRes
        public static final int padding_19_5 = 0x7F0800CC; //2131230924
        /**
         * Worked: index 0xCD = 205, so 2131230720 + 205 = 2131230925. Right after it, padding_2
         * starts the twos at 0xCE, because every name that continues padding_1 with another
         * character sorts before the 2.
         */
        @DimenRes
        public static final int padding_1_5 = 0x7F0800CD; //2131230925
        @DimenRes
        public static final int padding_2 = 0x7F0800CE; //2131230926
        @DimenRes
        public static final int padding_20 = 0x7F0800CF; //2131230927
        @DimenRes
        public static final int padding_200 = 0x7F0800D0; //2131230928
        @DimenRes
        public static final int padding_21 = 0x7F0800D1; //2131230929
        @DimenRes
        public static final int padding_210 = 0x7F0800D2; //2131230930
        @DimenRes
        public static final int padding_22 = 0x7F0800D3; //2131230931
        @DimenRes
        public static final int padding_220 = 0x7F0800D4; //2131230932
        @DimenRes
        public static final int padding_225 = 0x7F0800D5; //2131230933
        @DimenRes
        public static final int padding_23 = 0x7F0800D6; //2131230934
        @DimenRes
        public static final int padding_230 = 0x7F0800D7; //2131230935
        @DimenRes
        public static final int padding_235 = 0x7F0800D8; //2131230936
        @DimenRes
        public static final int padding_24 = 0x7F0800D9; //2131230937
        @DimenRes
        public static final int padding_240 = 0x7F0800DA; //2131230938
        @DimenRes
        public static final int padding_25 = 0x7F0800DB; //2131230939
        @DimenRes
        public static final int padding_250 = 0x7F0800DC; //2131230940
        @DimenRes
        public static final int padding_26 = 0x7F0800DD; //2131230941
        @DimenRes
        public static final int padding_260 = 0x7F0800DE; //2131230942
        @DimenRes
        public static final int padding_27 = 0x7F0800DF; //2131230943
        @DimenRes
        public static final int padding_28 = 0x7F0800E0; //2131230944
        @DimenRes
        public static final int padding_280 = 0x7F0800E1; //2131230945
        @DimenRes
        public static final int padding_29 = 0x7F0800E2; //2131230946
        @DimenRes
        public static final int padding_2_5 = 0x7F0800E3; //2131230947
        @DimenRes
        public static final int padding_3 = 0x7F0800E4; //2131230948
        @DimenRes
        public static final int padding_30 = 0x7F0800E5; //2131230949
        @DimenRes
        public static final int padding_300 = 0x7F0800E6; //2131230950
        @DimenRes
        public static final int padding_31 = 0x7F0800E7; //2131230951
        @DimenRes
        public static final int padding_310 = 0x7F0800E8; //2131230952
        @DimenRes
        public static final int padding_32 = 0x7F0800E9; //2131230953
        @DimenRes
        public static final int padding_33 = 0x7F0800EA; //2131230954
        @DimenRes
        public static final int padding_35 = 0x7F0800EB; //2131230955
        @DimenRes
        public static final int padding_36 = 0x7F0800EC; //2131230956
        @DimenRes
        public static final int padding_37 = 0x7F0800ED; //2131230957
        @DimenRes
        public static final int padding_38 = 0x7F0800EE; //2131230958
        @DimenRes
        public static final int padding_39 = 0x7F0800EF; //2131230959
        /**
         * padding_4 at 0xF0 comes after padding_39 and before padding_40, since a name that is a
         * prefix of another sorts first. Worked: 0xF0 = 240, so 2131230720 + 240 = 2131230960.
         */
        @DimenRes
        public static final int padding_4 = 0x7F0800F0; //2131230960
        @DimenRes
        public static final int padding_40 = 0x7F0800F1; //2131230961
        @DimenRes
        public static final int padding_41 = 0x7F0800F2; //2131230962
        @DimenRes
        public static final int padding_42 = 0x7F0800F3; //2131230963
        @DimenRes
        public static final int padding_43 = 0x7F0800F4; //2131230964
        @DimenRes
        public static final int padding_44 = 0x7F0800F5; //2131230965
        @DimenRes
        public static final int padding_45 = 0x7F0800F6; //2131230966
        @DimenRes
        public static final int padding_46 = 0x7F0800F7; //2131230967
        @DimenRes
        public static final int padding_47 = 0x7F0800F8; //2131230968
        @DimenRes
        public static final int padding_48 = 0x7F0800F9; //2131230969
        @DimenRes
        public static final int padding_5 = 0x7F0800FA; //2131230970
        @DimenRes
        public static final int padding_50 = 0x7F0800FB; //2131230971
        @DimenRes
        public static final int padding_52 = 0x7F0800FC; //2131230972
        @DimenRes
        public static final int padding_53 = 0x7F0800FD; //2131230973
        @DimenRes
        public static final int padding_55 = 0x7F0800FE; //2131230974
        @DimenRes
        public static final int padding_56 = 0x7F0800FF; //2131230975
        /**
         * The index crosses from 0x0FF to 0x100 here: padding_56 is 0x7F0800FF = 2131230975 and
         * padding_57 is 0x7F080100 = 2131230976. The carry stays inside the low 16 bits and leaves
         * the group byte 0x08 unchanged. A group would need more than 65535 entries before its
         * index reached that byte.
         */
        @DimenRes
        public static final int padding_57 = 0x7F080100; //2131230976
        @DimenRes
        public static final int padding_59 = 0x7F080101; //2131230977
        @DimenRes
        public static final int padding_6 = 0x7F080102; //2131230978
        @DimenRes
        public static final int padding_60 = 0x7F080103; //2131230979
        @DimenRes
        public static final int padding_62 = 0x7F080104; //2131230980
        @DimenRes
        public static final int padding_65 = 0x7F080105; //2131230981
        @DimenRes
        public static final int padding_66 = 0x7F080106; //2131230982
        @DimenRes
        public static final int padding_68 = 0x7F080107; //2131230983
        @DimenRes
        public static final int padding_7 = 0x7F080108; //2131230984
        @DimenRes
        public static final int padding_70 = 0x7F080109; //2131230985
        @DimenRes
        public static final int padding_72 = 0x7F08010A; //2131230986
        @DimenRes
        public static final int padding_75 = 0x7F08010B; //2131230987
        @DimenRes
        public static final int padding_76 = 0x7F08010C; //2131230988
        @DimenRes
        public static final int padding_8 = 0x7F08010D; //2131230989
        @DimenRes
        public static final int padding_80 = 0x7F08010E; //2131230990
        @DimenRes
        public static final int padding_81 = 0x7F08010F; //2131230991
        @DimenRes
        public static final int padding_82 = 0x7F080110; //2131230992
        @DimenRes
        public static final int padding_83 = 0x7F080111; //2131230993
        @DimenRes
        public static final int padding_85 = 0x7F080112; //2131230994
        @DimenRes
        public static final int padding_86 = 0x7F080113; //2131230995
        @DimenRes
        public static final int padding_9 = 0x7F080114; //2131230996
        @DimenRes
        public static final int padding_90 = 0x7F080115; //2131230997
        @DimenRes
        public static final int padding_92 = 0x7F080116; //2131230998
        @DimenRes
        public static final int padding_94 = 0x7F080117; //2131230999
        @DimenRes
        public static final int padding_95 = 0x7F080118; //2131231000
        @DimenRes
        public static final int padding_98 = 0x7F080119; //2131231001
        @DimenRes
        public static final int padding_99 = 0x7F08011A; //2131231002
        /**
         * padding_large, padding_medium and padding_small at 0x11B to 0x11D follow every numbered
         * padding because lowercase letters (codes 97 and up) sort after digits (48 to 57). Their
         * names say nothing about their size relative to the numbered entries.
         */
        @DimenRes
        public static final int padding_large = 0x7F08011B; //2131231003
        @DimenRes
        public static final int padding_medium = 0x7F08011C; //2131231004
        @DimenRes
        public static final int padding_small = 0x7F08011D; //2131231005
        @DimenRes
        public static final int pop_drug_margin = 0x7F08011E; //2131231006
        @DimenRes
        public static final int pop_mengban = 0x7F08011F; //2131231007
        @DimenRes
        public static final int pop_top_height = 0x7F080120; //2131231008
        @DimenRes
        public static final int records_row_height = 0x7F080121; //2131231009
        @DimenRes
        public static final int shadow_width = 0x7F080122; //2131231010
        @DimenRes
        public static final int slidingmenu_offset = 0x7F080123; //2131231011
        @DimenRes
        public static final int status_bar_height = 0x7F080124; //2131231012
        /**
         * The text_font_ entries from 0x125 to 0x13C again follow character order. text_font_10
         * through text_font_36 come first, text_font_7, text_font_8 and text_font_9 come after
         * text_font_36 because 7 sorts above 3, and text_font_honghao comes last because a letter
         * sorts above every digit.
         */
        @DimenRes
        public static final int text_font_10 = 0x7F080125; //2131231013
        @DimenRes
        public static final int text_font_11 = 0x7F080126; //2131231014
        @DimenRes
        public static final int text_font_12 = 0x7F080127; //2131231015
        @DimenRes
        public static final int text_font_13 = 0x7F080128; //2131231016
        @DimenRes
        public static final int text_font_14 = 0x7F080129; //2131231017
        @DimenRes
        public static final int text_font_15 = 0x7F08012A; //2131231018
        @DimenRes
        public static final int text_font_16 = 0x7F08012B; //2131231019
        @DimenRes
        public static final int text_font_17 = 0x7F08012C; //2131231020
        @DimenRes
        public static final int text_font_18 = 0x7F08012D; //2131231021
        @DimenRes
        public static final int text_font_19 = 0x7F08012E; //2131231022
        @DimenRes
        public static final int text_font_20 = 0x7F08012F; //2131231023
        @DimenRes
        public static final int text_font_21 = 0x7F080130; //2131231024
        @DimenRes
        public static final int text_font_22 = 0x7F080131; //2131231025
        @DimenRes
        public static final int text_font_23 = 0x7F080132; //2131231026
        @DimenRes
        public static final int text_font_24 = 0x7F080133; //2131231027
        @DimenRes
        public static final int text_font_25 = 0x7F080134; //2131231028
        @DimenRes
        public static final int text_font_26 = 0x7F080135; //2131231029
        @DimenRes
        public static final int text_font_30 = 0x7F080136; //2131231030
        @DimenRes
        public static final int text_font_33 = 0x7F080137; //2131231031
        @DimenRes
        public static final int text_font_36 = 0x7F080138; //2131231032
        /**
         * Worked: index 0x139 = 313, so 2131230720 + 313 = 2131231033. This is the entry that
         * follows text_font_36 at 0x138, not the one before text_font_10.
         */
        @DimenRes
        public static final int text_font_7 = 0x7F080139; //2131231033
        @DimenRes
        public static final int text_font_8 = 0x7F08013A; //2131231034
        @DimenRes
        public static final int text_font_9 = 0x7F08013B; //2131231035
        @DimenRes
        public static final int text_font_honghao = 0x7F08013C; //2131231036
        @DimenRes
        public static final int text_margin = 0x7F08013D; //2131231037
        @DimenRes
        public static final int title_height = 0x7F08013E; //2131231038
        @DimenRes
        public static final int titleview_left_width = 0x7F08013F; //2131231039
        /**
         * The tooltip_ dimen entries from 0x140 to 0x147 close the group.
         * tooltip_precise_anchor_extra_offset precedes tooltip_precise_anchor_threshold because e
         * (101) is lower than t (116).
         */
        @DimenRes
        public static final int tooltip_corner_radius = 0x7F080140; //2131231040
        @DimenRes
        public static final int tooltip_horizontal_padding = 0x7F080141; //2131231041
        @DimenRes
        public static final int tooltip_margin = 0x7F080142; //2131231042
        @DimenRes
        public static final int tooltip_precise_anchor_extra_offset = 0x7F080143; //2131231043
        @DimenRes
        public static final int tooltip_precise_anchor_threshold = 0x7F080144; //2131231044
        @DimenRes
        public static final int tooltip_vertical_padding = 0x7F080145; //2131231045
        @DimenRes
        public static final int tooltip_y_offset_non_touch = 0x7F080146; //2131231046
        /**
         * Last entry of the group at index 0x147 = 327, so 2131230720 + 327 = 2131231047. The
         * count of 327 equals the last index because the indices start at 1 and have no gaps.
         */
        @DimenRes
        public static final int tooltip_y_offset_touch = 0x7F080147; //2131231047
    }
    public static final class color {
        /**
         * Worked: 0x7F06 is 32518, 32518 × 65536 = 2131099648, and adding index 1 gives
         * 2131099649. The abc_ color names fill 0x01 to 0x19.
         */
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_dark = 0x7F060001; //2131099649
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_light = 0x7F060002; //2131099650
        @ColorRes
        public static final int abc_btn_colored_borderless_text_material = 0x7F060003; //2131099651
        @ColorRes
        public static final int abc_btn_colored_text_material = 0x7F060004; //2131099652
        @ColorRes
        public static final int abc_color_highlight_material = 0x7F060005; //2131099653
        @ColorRes
        public static final int abc_hint_foreground_material_dark = 0x7F060006; //2131099654
        @ColorRes
        public static final int abc_hint_foreground_material_light = 0x7F060007; //2131099655
        @ColorRes
        public static final int abc_input_method_navigation_guard = 0x7F060008; //2131099656
        @ColorRes
        public static final int abc_primary_text_disable_only_material_dark = 0x7F060009; //2131099657
        @ColorRes
        public static final int abc_primary_text_disable_only_material_light = 0x7F06000A; //2131099658
        @ColorRes
        public static final int abc_primary_text_material_dark = 0x7F06000B; //2131099659
        @ColorRes
        public static final int abc_primary_text_material_light = 0x7F06000C; //2131099660
        /**
         * abc_search_url_text at 0x0D precedes its _normal, _pressed and _selected forms at 0x0E
         * to 0x10 because it is their common prefix. All four are separate keys, each resolved
         * alone.
         */
        @ColorRes
        public static final int abc_search_url_text = 0x7F06000D; //2131099661
        @ColorRes
        public static final int abc_search_url_text_normal = 0x7F06000E; //2131099662
        @ColorRes
        public static final int abc_search_url_text_pressed = 0x7F06000F; //2131099663
        @ColorRes
        public static final int abc_search_url_text_selected = 0x7F060010; //2131099664
        @ColorRes
        public static final int abc_secondary_text_material_dark = 0x7F060011; //2131099665
        @ColorRes
        public static final int abc_secondary_text_material_light = 0x7F060012; //2131099666
        @ColorRes
        public static final int abc_tint_btn_checkable = 0x7F060013; //2131099667
        @ColorRes
        public static final int abc_tint_default = 0x7F060014; //2131099668
        @ColorRes
        public static final int abc_tint_edittext = 0x7F060015; //2131099669
        @ColorRes
        public static final int abc_tint_seek_thumb = 0x7F060016; //2131099670
        @ColorRes
        public static final int abc_tint_spinner = 0x7F060017; //2131099671
        @ColorRes
        public static final int abc_tint_switch_thumb = 0x7F060018; //2131099672
        @ColorRes
        public static final int abc_tint_switch_track = 0x7F060019; //2131099673
        @ColorRes
        public static final int accent_material_dark = 0x7F06001A; //2131099674
        @ColorRes
        public static final int accent_material_light = 0x7F06001B; //2131099675
        @ColorRes
        public static final int background_floating_material_dark = 0x7F06001C; //2131099676
        @ColorRes
        public static final int background_floating_material_light = 0x7F06001D; //2131099677
        @ColorRes
        public static final int background_material_dark = 0x7F06001E; //2131099678
        @ColorRes
        public static final int background_material_light = 0x7F06001F; //2131099679
        @ColorRes
        public static final int bright_foreground_disabled_material_dark = 0x7F060020; //2131099680
        @ColorRes
        public static final int bright_foreground_disabled_material_light = 0x7F060021; //2131099681
        @ColorRes
        public static final int bright_foreground_inverse_material_dark = 0x7F060022; //2131099682
        @ColorRes
        public static final int bright_foreground_inverse_material_light = 0x7F060023; //2131099683
        @ColorRes
        public static final int bright_foreground_material_dark = 0x7F060024; //2131099684
        @ColorRes
        public static final int bright_foreground_material_light = 0x7F060025; //2131099685
        @ColorRes
        public static final int button_material_dark = 0x7F060026; //2131099686
        @ColorRes
        public static final int button_material_light = 0x7F060027; //2131099687
        @ColorRes
        public static final int cardview_dark_background = 0x7F060028; //2131099688
        @ColorRes
        public static final int cardview_light_background = 0x7F060029; //2131099689
        @ColorRes
        public static final int cardview_shadow_end_color = 0x7F06002A; //2131099690
        @ColorRes
        public static final int cardview_shadow_start_color = 0x7F06002B; //2131099691
        /**
         * colorAccent, colorPrimary and colorPrimaryDark are color entries at 0x2C to 0x2E here,
         * while attr declares fields with the same names at 0x7F04005B, 0x7F040062 and 0x7F040063.
         * The nested class chosen at the call site decides which one is meant, and the numbers
         * never coincide because the group bytes differ.
         */
        @ColorRes
        public static final int colorAccent = 0x7F06002C; //2131099692
        @ColorRes
        public static final int colorPrimary = 0x7F06002D; //2131099693
        @ColorRes
        public static final int colorPrimaryDark = 0x7F06002E; //2131099694
        /**
         * color_000000_98 sorts after colorPrimaryDark because the underscore (95) is above
         * capital P (80). The hex-like tail is only part of the name: the stored int is the ID
         * 0x7F06002F, and the color itself comes only from a lookup.
         */
        @ColorRes
        public static final int color_000000_98 = 0x7F06002F; //2131099695
        @ColorRes
        public static final int color_333333 = 0x7F060030; //2131099696
        @ColorRes
        public static final int color_409bf0 = 0x7F060031; //2131099697
        @ColorRes
        public static final int color_666666 = 0x7F060032; //2131099698
        @ColorRes
        public static final int color_cccccc = 0x7F060033; //2131099699
        @ColorRes
        public static final int color_e0e0e0 = 0x7F060034; //2131099700
        @ColorRes
        public static final int color_e5e5e5 = 0x7F060035; //2131099701
        @ColorRes
        public static final int color_eaeaea = 0x7F060036; //2131099702
        @ColorRes
        public static final int color_f1f1f3 = 0x7F060037; //2131099703
        @ColorRes
        public static final int color_f2f2f2 = 0x7F060038; //2131099704
        @ColorRes
        public static final int color_f5f5f5 = 0x7F060039; //2131099705
        @ColorRes
        public static final int color_f7f7f7 = 0x7F06003A; //2131099706
        @ColorRes
        public static final int color_ff6000 = 0x7F06003B; //2131099707
        /**
         * Worked: index 0x3C = 60, so 2131099648 + 60 = 2131099708. The digits in names such as
         * color_ffffff have no relation to this number.
         */
        @ColorRes
        public static final int color_ffffff = 0x7F06003C; //2131099708
        @ColorRes
        public static final int design_bottom_navigation_shadow_color = 0x7F06003D; //2131099709
        @ColorRes
        public static final int design_error = 0x7F06003E; //2131099710
        @ColorRes
        public static final int design_fab_shadow_end_color = 0x7F06003F; //2131099711
        @ColorRes
        public static final int design_fab_shadow_mid_color = 0x7F060040; //2131099712
        @ColorRes
        public static final int design_fab_shadow_start_color = 0x7F060041; //2131099713
        @ColorRes
        public static final int design_fab_stroke_end_inner_color = 0x7F060042; //2131099714
        @ColorRes
        public static final int design_fab_stroke_end_outer_color = 0x7F060043; //2131099715
        @ColorRes
        public static final int design_fab_stroke_top_inner_color = 0x7F060044; //2131099716
        @ColorRes
        public static final int design_fab_stroke_top_outer_color = 0x7F060045; //2131099717
        @ColorRes
        public static final int design_snackbar_background_color = 0x7F060046; //2131099718
        @ColorRes
        public static final int design_textinput_error_color_dark = 0x7F060047; //2131099719
        @ColorRes
        public static final int design_textinput_error_color_light = 0x7F060048; //2131099720
        @ColorRes
        public static final int design_tint_password_toggle = 0x7F060049; //2131099721
        @ColorRes
        public static final int dim_foreground_disabled_material_dark = 0x7F06004A; //2131099722
        @ColorRes
        public static final int dim_foreground_disabled_material_light = 0x7F06004B; //2131099723
        @ColorRes
        public static final int dim_foreground_material_dark = 0x7F06004C; //2131099724
        @ColorRes
        public static final int dim_foreground_material_light = 0x7F06004D; //2131099725
        @ColorRes
        public static final int error_color_material = 0x7F06004E; //2131099726
        @ColorRes
        public static final int foreground_material_dark = 0x7F06004F; //2131099727
        @ColorRes
        public static final int foreground_material_light = 0x7F060050; //2131099728
        @ColorRes
        public static final int highlighted_text_material_dark = 0x7F060051; //2131099729
        @ColorRes
        public static final int highlighted_text_material_light = 0x7F060052; //2131099730
        /**
         * The material_ entries from 0x53 to 0x5E sort by text, so material_grey_50 at 0x5A falls
         * between grey_300 and grey_600: its first digit, 5, lies between 3 and 6, whatever the
         * full numbers are.
         */
        @ColorRes
        public static final int material_blue_grey_800 = 0x7F060053; //2131099731
        @ColorRes
        public static final int material_blue_grey_900 = 0x7F060054; //2131099732
        @ColorRes
        public static final int material_blue_grey_950 = 0x7F060055; //2131099733
        @ColorRes
        public static final int material_deep_teal_200 = 0x7F060056; //2131099734
        @ColorRes
        public static final int material_deep_teal_500 = 0x7F060057; //2131099735
        @ColorRes
        public static final int material_grey_100 = 0x7F060058; //2131099736
        @ColorRes
        public static final int material_grey_300 = 0x7F060059; //2131099737
        @ColorRes
        public static final int material_grey_50 = 0x7F06005A; //2131099738
        @ColorRes
        public static final int material_grey_600 = 0x7F06005B; //2131099739
        @ColorRes
        public static final int material_grey_800 = 0x7F06005C; //2131099740
        @ColorRes
        public static final int material_grey_850 = 0x7F06005D; //2131099741
        @ColorRes
        public static final int material_grey_900 = 0x7F06005E; //2131099742
        @ColorRes
        public static final int notification_action_color_filter = 0x7F06005F; //2131099743
        @ColorRes
        public static final int notification_icon_bg_color = 0x7F060060; //2131099744
        @ColorRes
        public static final int notification_material_background_media_default_color = 0x7F060061; //2131099745
        /**
         * The primary_ and secondary_ pairs from 0x62 to 0x6F each list _dark before _light. The
         * pair members are separate IDs, so choosing between them is up to the caller.
         */
        @ColorRes
        public static final int primary_dark_material_dark = 0x7F060062; //2131099746
        @ColorRes
        public static final int primary_dark_material_light = 0x7F060063; //2131099747
        @ColorRes
        public static final int primary_material_dark = 0x7F060064; //2131099748
        @ColorRes
        public static final int primary_material_light = 0x7F060065; //2131099749
        @ColorRes
        public static final int primary_text_default_material_dark = 0x7F060066; //2131099750
        @ColorRes
        public static final int primary_text_default_material_light = 0x7F060067; //2131099751
        @ColorRes
        public static final int primary_text_disabled_material_dark = 0x7F060068; //2131099752
        @ColorRes
        public static final int primary_text_disabled_material_light = 0x7F060069; //2131099753
        @ColorRes
        public static final int ripple_material_dark = 0x7F06006A; //2131099754
        @ColorRes
        public static final int ripple_material_light = 0x7F06006B; //2131099755
        @ColorRes
        public static final int secondary_text_default_material_dark = 0x7F06006C; //2131099756
        @ColorRes
        public static final int secondary_text_default_material_light = 0x7F06006D; //2131099757
        @ColorRes
        public static final int secondary_text_disabled_material_dark = 0x7F06006E; //2131099758
        @ColorRes
        public static final int secondary_text_disabled_material_light = 0x7F06006F; //2131099759
        @ColorRes
        public static final int switch_thumb_disabled_material_dark = 0x7F060070; //2131099760
        @ColorRes
        public static final int switch_thumb_disabled_material_light = 0x7F060071; //2131099761
        @ColorRes
        public static final int switch_thumb_material_dark = 0x7F060072; //2131099762
        @ColorRes
        public static final int switch_thumb_material_light = 0x7F060073; //2131099763
        @ColorRes
        public static final int switch_thumb_normal_material_dark = 0x7F060074; //2131099764
        @ColorRes
        public static final int switch_thumb_normal_material_light = 0x7F060075; //2131099765
        @ColorRes
        public static final int theme_bg_color = 0x7F060076; //2131099766
        @ColorRes
        public static final int title_bar_right_color = 0x7F060077; //2131099767
        @ColorRes
        public static final int toggle_color_slelected = 0x7F060078; //2131099768
        @ColorRes
        public static final int tooltip_background_dark = 0x7F060079; //2131099769
        /**
         * Last entry of the group at index 0x7A = 122, so 2131099648 + 122 = 2131099770.
         * tooltip_background_dark comes before it at 0x79 for the same dark-before-light reason.
         */
        @ColorRes
        public static final int tooltip_background_light = 0x7F06007A; //2131099770
    }
    /**
     * Boolean IDs starting with 0x7F05: five fields at indices 0x01 to 0x05. Resources.getBoolean
     * returns the configured true or false for the current device configuration, so one ID can
     * give different answers under different configurations, and a caller that keeps the result
     * across a configuration change keeps the old answer.
     */
    public static final class bool {
        /**
         * Worked: 0x7F05 is 32517, 32517 × 65536 = 2131034112, and adding index 1 gives
         * 2131034113. The int itself is not a boolean, and using it in a condition needs the
         * lookup first.
         */
        @BoolRes
        public static final int abc_action_bar_embed_tabs = 0x7F050001; //2131034113
        @BoolRes
        public static final int abc_allow_stacked_button_bar = 0x7F050002; //2131034114
        @BoolRes
        public static final int abc_config_actionMenuItemAllCaps = 0x7F050003; //2131034115
        @BoolRes
        public static final int abc_config_closeDialogWhenTouchOutside = 0x7F050004; //2131034116
        /**
         * Last entry of the group at index 5, so 2131034112 + 5 = 2131034117.
         * abc_config_closeDialogWhenTouchOutside comes before this one because c (99) sorts below
         * s (115).
         */
        @BoolRes
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 0x7F050005; //2131034117
    }
    /**
     * View and item IDs starting with 0x7F0C: 189 fields at indices 0x01 to 0xBD. findViewById
     * returns null when no view in the searched tree carries the ID, so an ID declared here does
     * not mean that a given layout contains it. Callers must handle null unless they know the
     * layout.
     */
    public static final class id {
        /**
         * action0 sorts before action_bar because the digit 0 (code 48) is below the underscore
         * (95). Worked: 0x7F0C is 32524, 32524 × 65536 = 2131492864, and adding index 1 gives
         * 2131492865.
         */
        @IdRes
        public static final int action0 = 0x7F0C0001; //2131492865
        @IdRes
        public static final int action_bar = 0x7F0C0002; //2131492866
        @IdRes
        public static final int action_bar_activity_content = 0x7F0C0003; //2131492867
        @IdRes
        public static final int action_bar_container = 0x7F0C0004; //2131492868
        @IdRes
        public static final int action_bar_root = 0x7F0C0005; //2131492869
        @IdRes
        public static final int action_bar_spinner = 0x7F0C0006; //2131492870
        @IdRes
        public static final int action_bar_subtitle = 0x7F0C0007; //2131492871
        @IdRes
        public static final int action_bar_title = 0x7F0C0008; //2131492872
        @IdRes
        public static final int action_container = 0x7F0C0009; //2131492873
        @IdRes
        public static final int action_context_bar = 0x7F0C000A; //2131492874
        @IdRes
        public static final int action_divider = 0x7F0C000B; //2131492875
        @IdRes
        public static final int action_image = 0x7F0C000C; //2131492876
        @IdRes
        public static final int action_menu_divider = 0x7F0C000D; //2131492877
        @IdRes
        public static final int action_menu_presenter = 0x7F0C000E; //2131492878
        @IdRes
        public static final int action_mode_bar = 0x7F0C000F; //2131492879
        @IdRes
        public static final int action_mode_bar_stub = 0x7F0C0010; //2131492880
        @IdRes
        public static final int action_mode_close_button = 0x7F0C0011; //2131492881
        @IdRes
        public static final int action_text = 0x7F0C0012; //2131492882
        @IdRes
        public static final int actions = 0x7F0C0013; //2131492883
        @IdRes
        public static final int activity_chooser_view_content = 0x7F0C0014; //2131492884
        @IdRes
        public static final int add = 0x7F0C0015; //2131492885
        /**
         * alertTitle at 0x16 sorts before all at 0x17 because e (101) is lower than l (108). Case
         * only matters where the letters differ in case; here both are lowercase and the third
         * character decides.
         */
        @IdRes
        public static final int alertTitle = 0x7F0C0016; //2131492886
        @IdRes
        public static final int all = 0x7F0C0017; //2131492887
        @IdRes
        public static final int always = 0x7F0C0018; //2131492888
        @IdRes
        public static final int async = 0x7F0C0019; //2131492889
        @IdRes
        public static final int auto = 0x7F0C001A; //2131492890
        @IdRes
        public static final int beginning = 0x7F0C001B; //2131492891
        @IdRes
        public static final int blocking = 0x7F0C001C; //2131492892
        @IdRes
        public static final int bottom = 0x7F0C001D; //2131492893
        @IdRes
        public static final int buttonPanel = 0x7F0C001E; //2131492894
        @IdRes
        public static final int cancel_action = 0x7F0C001F; //2131492895
        @IdRes
        public static final int center = 0x7F0C0020; //2131492896
        @IdRes
        public static final int center_horizontal = 0x7F0C0021; //2131492897
        @IdRes
        public static final int center_vertical = 0x7F0C0022; //2131492898
        @IdRes
        public static final int checkbox = 0x7F0C0023; //2131492899
        @IdRes
        public static final int chronometer = 0x7F0C0024; //2131492900
        @IdRes
        public static final int clip_horizontal = 0x7F0C0025; //2131492901
        @IdRes
        public static final int clip_vertical = 0x7F0C0026; //2131492902
        @IdRes
        public static final int collapseActionView = 0x7F0C0027; //2131492903
        @IdRes
        public static final int container = 0x7F0C0028; //2131492904
        @IdRes
        public static final int contentPanel = 0x7F0C0029; //2131492905
        @IdRes
        public static final int coordinator = 0x7F0C002A; //2131492906
        @IdRes
        public static final int custom = 0x7F0C002B; //2131492907
        @IdRes
        public static final int customPanel = 0x7F0C002C; //2131492908
        @IdRes
        public static final int decor_content_parent = 0x7F0C002D; //2131492909
        @IdRes
        public static final int default_activity_button = 0x7F0C002E; //2131492910
        @IdRes
        public static final int design_bottom_sheet = 0x7F0C002F; //2131492911
        @IdRes
        public static final int design_menu_item_action_area = 0x7F0C0030; //2131492912
        @IdRes
        public static final int design_menu_item_action_area_stub = 0x7F0C0031; //2131492913
        @IdRes
        public static final int design_menu_item_text = 0x7F0C0032; //2131492914
        @IdRes
        public static final int design_navigation_view = 0x7F0C0033; //2131492915
        @IdRes
        public static final int disableHome = 0x7F0C0034; //2131492916
        @IdRes
        public static final int edit_query = 0x7F0C0035; //2131492917
        @IdRes
        public static final int end = 0x7F0C0036; //2131492918
        @IdRes
        public static final int end_padder = 0x7F0C0037; //2131492919
        @IdRes
        public static final int enterAlways = 0x7F0C0038; //2131492920
        @IdRes
        public static final int enterAlwaysCollapsed = 0x7F0C0039; //2131492921
        @IdRes
        public static final int exitUntilCollapsed = 0x7F0C003A; //2131492922
        @IdRes
        public static final int expand_activities_button = 0x7F0C003B; //2131492923
        @IdRes
        public static final int expanded_menu = 0x7F0C003C; //2131492924
        @IdRes
        public static final int fill = 0x7F0C003D; //2131492925
        @IdRes
        public static final int fill_horizontal = 0x7F0C003E; //2131492926
        @IdRes
        public static final int fill_vertical = 0x7F0C003F; //2131492927
        @IdRes
        public static final int fixed = 0x7F0C0040; //2131492928
        @IdRes
        public static final int forever = 0x7F0C0041; //2131492929
        @IdRes
        public static final int ghost_view = 0x7F0C0042; //2131492930
        /**
         * home at 0x43 and homeAsUp at 0x44 are separate IDs. The shorter name that begins the
         * longer one comes first here, as it does for icon and icon_group and for title and
         * titleDividerNoCustom.
         */
        @IdRes
        public static final int home = 0x7F0C0043; //2131492931
        @IdRes
        public static final int homeAsUp = 0x7F0C0044; //2131492932
        /**
         * ib_left, ib_left_1 and ib_right take 0x45 to 0x47. Swapping two of them in a
         * findViewById call still compiles and returns whatever view carries the other ID, so such
         * a mistake shows only at run time, often as a ClassCastException when the result is cast.
         */
        @IdRes
        public static final int ib_left = 0x7F0C0045; //2131492933
        @IdRes
        public static final int ib_left_1 = 0x7F0C0046; //2131492934
        @IdRes
        public static final int ib_right = 0x7F0C0047; //2131492935
        @IdRes
        public static final int icon = 0x7F0C0048; //2131492936
        @IdRes
        public static final int icon_group = 0x7F0C0049; //2131492937
        @IdRes
        public static final int ifRoom = 0x7F0C004A; //2131492938
        @IdRes
        public static final int image = 0x7F0C004B; //2131492939
        @IdRes
        public static final int include_net_error_linear = 0x7F0C004C; //2131492940
        @IdRes
        public static final int info = 0x7F0C004D; //2131492941
        @IdRes
        public static final int italic = 0x7F0C004E; //2131492942
        @IdRes
        public static final int item_touch_helper_previous_elevation = 0x7F0C004F; //2131492943
        @IdRes
        public static final int largeLabel = 0x7F0C0050; //2131492944
        @IdRes
        public static final int left = 0x7F0C0051; //2131492945
        @IdRes
        public static final int line1 = 0x7F0C0052; //2131492946
        @IdRes
        public static final int line3 = 0x7F0C0053; //2131492947
        /**
         * listMode at 0x54 precedes list_item at 0x55 because capital M (77) is below the
         * underscore (95). Upper-case letters sort before both the underscore and all lowercase
         * letters throughout this class.
         */
        @IdRes
        public static final int listMode = 0x7F0C0054; //2131492948
        @IdRes
        public static final int list_item = 0x7F0C0055; //2131492949
        @IdRes
        public static final int masked = 0x7F0C0056; //2131492950
        @IdRes
        public static final int media_actions = 0x7F0C0057; //2131492951
        @IdRes
        public static final int message = 0x7F0C0058; //2131492952
        @IdRes
        public static final int middle = 0x7F0C0059; //2131492953
        @IdRes
        public static final int mini = 0x7F0C005A; //2131492954
        @IdRes
        public static final int multiply = 0x7F0C005B; //2131492955
        @IdRes
        public static final int navigation_header_container = 0x7F0C005C; //2131492956
        @IdRes
        public static final int never = 0x7F0C005D; //2131492957
        @IdRes
        public static final int none = 0x7F0C005E; //2131492958
        @IdRes
        public static final int normal = 0x7F0C005F; //2131492959
        @IdRes
        public static final int notification_background = 0x7F0C0060; //2131492960
        @IdRes
        public static final int notification_main_column = 0x7F0C0061; //2131492961
        @IdRes
        public static final int notification_main_column_container = 0x7F0C0062; //2131492962
        /**
         * The page_ entries from 0x63 to 0x6B sort by text, so page_address_manager_build, then
         * the three page_empty_ IDs, then the two page_loading_ IDs, then the page_net_ IDs.
         * Sharing a prefix groups them only by position, not by any link between the values.
         */
        @IdRes
        public static final int page_address_manager_build = 0x7F0C0063; //2131492963
        @IdRes
        public static final int page_empty_desc = 0x7F0C0064; //2131492964
        @IdRes
        public static final int page_empty_iv = 0x7F0C0065; //2131492965
        @IdRes
        public static final int page_empty_tv = 0x7F0C0066; //2131492966
        @IdRes
        public static final int page_loading_iv = 0x7F0C0067; //2131492967
        @IdRes
        public static final int page_loading_linear = 0x7F0C0068; //2131492968
        @IdRes
        public static final int page_net_error_desc = 0x7F0C0069; //2131492969
        @IdRes
        public static final int page_net_error_img = 0x7F0C006A; //2131492970
        @IdRes
        public static final int page_net_retry = 0x7F0C006B; //2131492971
        @IdRes
        public static final int parallax = 0x7F0C006C; //2131492972
        @IdRes
        public static final int parentPanel = 0x7F0C006D; //2131492973
        @IdRes
        public static final int parent_matrix = 0x7F0C006E; //2131492974
        @IdRes
        public static final int pin = 0x7F0C006F; //2131492975
        @IdRes
        public static final int progress_circular = 0x7F0C0070; //2131492976
        @IdRes
        public static final int progress_horizontal = 0x7F0C0071; //2131492977
        @IdRes
        public static final int radio = 0x7F0C0072; //2131492978
        @IdRes
        public static final int right = 0x7F0C0073; //2131492979
        @IdRes
        public static final int right_icon = 0x7F0C0074; //2131492980
        @IdRes
        public static final int right_side = 0x7F0C0075; //2131492981
        @IdRes
        public static final int rl_top = 0x7F0C0076; //2131492982
        @IdRes
        public static final int rl_top2 = 0x7F0C0077; //2131492983
        @IdRes
        public static final int root_layout = 0x7F0C0078; //2131492984
        @IdRes
        public static final int save_image_matrix = 0x7F0C0079; //2131492985
        @IdRes
        public static final int save_non_transition_alpha = 0x7F0C007A; //2131492986
        @IdRes
        public static final int save_scale_type = 0x7F0C007B; //2131492987
        @IdRes
        public static final int screen = 0x7F0C007C; //2131492988
        @IdRes
        public static final int scroll = 0x7F0C007D; //2131492989
        /**
         * scrollIndicatorDown, scrollIndicatorUp, scrollView and scrollable take 0x7E to 0x81.
         * Capital I (73) and V (86) sort before lowercase a (97), which is why scrollable comes
         * last even though a dictionary would put it first.
         */
        @IdRes
        public static final int scrollIndicatorDown = 0x7F0C007E; //2131492990
        @IdRes
        public static final int scrollIndicatorUp = 0x7F0C007F; //2131492991
        @IdRes
        public static final int scrollView = 0x7F0C0080; //2131492992
        @IdRes
        public static final int scrollable = 0x7F0C0081; //2131492993
        @IdRes
        public static final int search_badge = 0x7F0C0082; //2131492994
        @IdRes
        public static final int search_bar = 0x7F0C0083; //2131492995
        @IdRes
        public static final int search_button = 0x7F0C0084; //2131492996
        @IdRes
        public static final int search_close_btn = 0x7F0C0085; //2131492997
        @IdRes
        public static final int search_edit_frame = 0x7F0C0086; //2131492998
        @IdRes
        public static final int search_go_btn = 0x7F0C0087; //2131492999
        @IdRes
        public static final int search_mag_icon = 0x7F0C0088; //2131493000
        @IdRes
        public static final int search_plate = 0x7F0C0089; //2131493001
        @IdRes
        public static final int search_src_text = 0x7F0C008A; //2131493002
        @IdRes
        public static final int search_voice_btn = 0x7F0C008B; //2131493003
        @IdRes
        public static final int select_dialog_listview = 0x7F0C008C; //2131493004
        @IdRes
        public static final int shortcut = 0x7F0C008D; //2131493005
        @IdRes
        public static final int showCustom = 0x7F0C008E; //2131493006
        @IdRes
        public static final int showHome = 0x7F0C008F; //2131493007
        @IdRes
        public static final int showTitle = 0x7F0C0090; //2131493008
        @IdRes
        public static final int smallLabel = 0x7F0C0091; //2131493009
        @IdRes
        public static final int snackbar_action = 0x7F0C0092; //2131493010
        @IdRes
        public static final int snackbar_text = 0x7F0C0093; //2131493011
        @IdRes
        public static final int snap = 0x7F0C0094; //2131493012
        @IdRes
        public static final int spacer = 0x7F0C0095; //2131493013
        @IdRes
        public static final int split_action_bar = 0x7F0C0096; //2131493014
        @IdRes
        public static final int src_atop = 0x7F0C0097; //2131493015
        @IdRes
        public static final int src_in = 0x7F0C0098; //2131493016
        @IdRes
        public static final int src_over = 0x7F0C0099; //2131493017
        @IdRes
        public static final int start = 0x7F0C009A; //2131493018
        @IdRes
        public static final int status_bar_latest_event_content = 0x7F0C009B; //2131493019
        @IdRes
        public static final int submenuarrow = 0x7F0C009C; //2131493020
        @IdRes
        public static final int submit_area = 0x7F0C009D; //2131493021
        @IdRes
        public static final int tabMode = 0x7F0C009E; //2131493022
        @IdRes
        public static final int tag_transition_group = 0x7F0C009F; //2131493023
        /**
         * text at 0xA0 is followed by text2, textSpacerNoButtons, textSpacerNoTitle,
         * text_input_password_toggle and textinput_counter. The order is digit 2 (50), capital S
         * (83), underscore (95), then lowercase i (105).
         */
        @IdRes
        public static final int text = 0x7F0C00A0; //2131493024
        @IdRes
        public static final int text2 = 0x7F0C00A1; //2131493025
        @IdRes
        public static final int textSpacerNoButtons = 0x7F0C00A2; //2131493026
        @IdRes
        public static final int textSpacerNoTitle = 0x7F0C00A3; //2131493027
        @IdRes
        public static final int text_input_password_toggle = 0x7F0C00A4; //2131493028
        @IdRes
        public static final int textinput_counter = 0x7F0C00A5; //2131493029
        @IdRes
        public static final int textinput_error = 0x7F0C00A6; //2131493030
        @IdRes
        public static final int time = 0x7F0C00A7; //2131493031
        /**
         * title here, 0x7F0C00A8, and attr.title, 0x7F040146, share a name but differ in both
         * group byte and index. Importing both fields by simple name would make title ambiguous,
         * so qualified references such as R2.id.title keep the meaning clear.
         */
        @IdRes
        public static final int title = 0x7F0C00A8; //2131493032
        @IdRes
        public static final int titleDividerNoCustom = 0x7F0C00A9; //2131493033
        @IdRes
        public static final int title_template = 0x7F0C00AA; //2131493034
        @IdRes
        public static final int toast_tv = 0x7F0C00AB; //2131493035
        @IdRes
        public static final int top = 0x7F0C00AC; //2131493036
        @IdRes
        public static final int topPanel = 0x7F0C00AD; //2131493037
        @IdRes
        public static final int touch_outside = 0x7F0C00AE; //2131493038
        @IdRes
        public static final int transition_current_scene = 0x7F0C00AF; //2131493039
        @IdRes
        public static final int transition_layout_save = 0x7F0C00B0; //2131493040
        @IdRes
        public static final int transition_position = 0x7F0C00B1; //2131493041
        @IdRes
        public static final int transition_scene_layoutid_cache = 0x7F0C00B2; //2131493042
        @IdRes
        public static final int transition_transform = 0x7F0C00B3; //2131493043
        @IdRes
        public static final int tv_right = 0x7F0C00B4; //2131493044
        @IdRes
        public static final int tv_title = 0x7F0C00B5; //2131493045
        @IdRes
        public static final int uniform = 0x7F0C00B6; //2131493046
        @IdRes
        public static final int up = 0x7F0C00B7; //2131493047
        @IdRes
        public static final int useLogo = 0x7F0C00B8; //2131493048
        @IdRes
        public static final int v_title_line = 0x7F0C00B9; //2131493049
        @IdRes
        public static final int view_offset_helper = 0x7F0C00BA; //2131493050
        @IdRes
        public static final int visible = 0x7F0C00BB; //2131493051
        @IdRes
        public static final int withText = 0x7F0C00BC; //2131493052
        /**
         * Last entry of the group at index 0xBD = 189, so 2131492864 + 189 = 2131493053. withText
         * precedes it at 0xBC because i (105) sorts below r (114).
         */
        @IdRes
        public static final int wrap_content = 0x7F0C00BD; //2131493053
    }
    /**
     * Theme attribute IDs starting with 0x7F04, the largest group: 357 fields at indices 0x001 to
     * 0x165. An attribute ID names a slot that a theme or style fills, not a value.
     * Theme.resolveAttribute looks it up in the current theme and returns false when the theme
     * sets nothing for it, so callers must check that result before reading the TypedValue.
     */
    public static final class attr {
        /**
         * Worked: 0x7F04 is 32516, 32516 × 65536 = 2130968576, and adding index 1 gives
         * 2130968577. This group has the lowest group byte, so every value here is smaller than
         * any value in the other seven classes.
         */
        @AttrRes
        public static final int actionBarDivider = 0x7F040001; //2130968577
        @AttrRes
        public static final int actionBarItemBackground = 0x7F040002; //2130968578
        @AttrRes
        public static final int actionBarPopupTheme = 0x7F040003; //2130968579
        @AttrRes
        public static final int actionBarSize = 0x7F040004; //2130968580
        @AttrRes
        public static final int actionBarSplitStyle = 0x7F040005; //2130968581
        @AttrRes
        public static final int actionBarStyle = 0x7F040006; //2130968582
        @AttrRes
        public static final int actionBarTabBarStyle = 0x7F040007; //2130968583
        @AttrRes
        public static final int actionBarTabStyle = 0x7F040008; //2130968584
        @AttrRes
        public static final int actionBarTabTextStyle = 0x7F040009; //2130968585
        @AttrRes
        public static final int actionBarTheme = 0x7F04000A; //2130968586
        @AttrRes
        public static final int actionBarWidgetTheme = 0x7F04000B; //2130968587
        @AttrRes
        public static final int actionButtonStyle = 0x7F04000C; //2130968588
        @AttrRes
        public static final int actionDropDownStyle = 0x7F04000D; //2130968589
        @AttrRes
        public static final int actionLayout = 0x7F04000E; //2130968590
        @AttrRes
        public static final int actionMenuTextAppearance = 0x7F04000F; //2130968591
        @AttrRes
        public static final int actionMenuTextColor = 0x7F040010; //2130968592
        @AttrRes
        public static final int actionModeBackground = 0x7F040011; //2130968593
        @AttrRes
        public static final int actionModeCloseButtonStyle = 0x7F040012; //2130968594
        @AttrRes
        public static final int actionModeCloseDrawable = 0x7F040013; //2130968595
        @AttrRes
        public static final int actionModeCopyDrawable = 0x7F040014; //2130968596
        @AttrRes
        public static final int actionModeCutDrawable = 0x7F040015; //2130968597
        @AttrRes
        public static final int actionModeFindDrawable = 0x7F040016; //2130968598
        @AttrRes
        public static final int actionModePasteDrawable = 0x7F040017; //2130968599
        @AttrRes
        public static final int actionModePopupWindowStyle = 0x7F040018; //2130968600
        @AttrRes
        public static final int actionModeSelectAllDrawable = 0x7F040019; //2130968601
        @AttrRes
        public static final int actionModeShareDrawable = 0x7F04001A; //2130968602
        @AttrRes
        public static final int actionModeSplitBackground = 0x7F04001B; //2130968603
        @AttrRes
        public static final int actionModeStyle = 0x7F04001C; //2130968604
        @AttrRes
        public static final int actionModeWebSearchDrawable = 0x7F04001D; //2130968605
        @AttrRes
        public static final int actionOverflowButtonStyle = 0x7F04001E; //2130968606
        @AttrRes
        public static final int actionOverflowMenuStyle = 0x7F04001F; //2130968607
        @AttrRes
        public static final int actionProviderClass = 0x7F040020; //2130968608
        @AttrRes
        public static final int actionViewClass = 0x7F040021; //2130968609
        @AttrRes
        public static final int activityChooserViewStyle = 0x7F040022; //2130968610
        @AttrRes
        public static final int alertDialogButtonGroupStyle = 0x7F040023; //2130968611
        @AttrRes
        public static final int alertDialogCenterButtons = 0x7F040024; //2130968612
        @AttrRes
        public static final int alertDialogStyle = 0x7F040025; //2130968613
        @AttrRes
        public static final int alertDialogTheme = 0x7F040026; //2130968614
        @AttrRes
        public static final int allowStacking = 0x7F040027; //2130968615
        @AttrRes
        public static final int alpha = 0x7F040028; //2130968616
        @AttrRes
        public static final int alphabeticModifiers = 0x7F040029; //2130968617
        @AttrRes
        public static final int arrowHeadLength = 0x7F04002A; //2130968618
        @AttrRes
        public static final int arrowShaftLength = 0x7F04002B; //2130968619
        @AttrRes
        public static final int autoCompleteTextViewStyle = 0x7F04002C; //2130968620
        @AttrRes
        public static final int autoSizeMaxTextSize = 0x7F04002D; //2130968621
        @AttrRes
        public static final int autoSizeMinTextSize = 0x7F04002E; //2130968622
        @AttrRes
        public static final int autoSizePresetSizes = 0x7F04002F; //2130968623
        @AttrRes
        public static final int autoSizeStepGranularity = 0x7F040030; //2130968624
        @AttrRes
        public static final int autoSizeTextType = 0x7F040031; //2130968625
        /**
         * Since indices rise with name order, an int array built by listing attr fields in the
         * order they appear here, such as background, backgroundSplit, backgroundStacked and
         * backgroundTint, is already in ascending numeric order: 0x32, 0x33, 0x34, 0x35.
         */
        @AttrRes
        public static final int background = 0x7F040032; //2130968626
        @AttrRes
        public static final int backgroundSplit = 0x7F040033; //2130968627
        @AttrRes
        public static final int backgroundStacked = 0x7F040034; //2130968628
        @AttrRes
        public static final int backgroundTint = 0x7F040035; //2130968629
        @AttrRes
        public static final int backgroundTintMode = 0x7F040036; //2130968630
        @AttrRes
        public static final int barLength = 0x7F040037; //2130968631
        @AttrRes
        public static final int behavior_autoHide = 0x7F040038; //2130968632
        @AttrRes
        public static final int behavior_hideable = 0x7F040039; //2130968633
        @AttrRes
        public static final int behavior_overlapTop = 0x7F04003A; //2130968634
        @AttrRes
        public static final int behavior_peekHeight = 0x7F04003B; //2130968635
        @AttrRes
        public static final int behavior_skipCollapsed = 0x7F04003C; //2130968636
        @AttrRes
        public static final int borderWidth = 0x7F04003D; //2130968637
        @AttrRes
        public static final int borderlessButtonStyle = 0x7F04003E; //2130968638
        @AttrRes
        public static final int bottomSheetDialogTheme = 0x7F04003F; //2130968639
        @AttrRes
        public static final int bottomSheetStyle = 0x7F040040; //2130968640
        @AttrRes
        public static final int buttonBarButtonStyle = 0x7F040041; //2130968641
        @AttrRes
        public static final int buttonBarNegativeButtonStyle = 0x7F040042; //2130968642
        @AttrRes
        public static final int buttonBarNeutralButtonStyle = 0x7F040043; //2130968643
        @AttrRes
        public static final int buttonBarPositiveButtonStyle = 0x7F040044; //2130968644
        @AttrRes
        public static final int buttonBarStyle = 0x7F040045; //2130968645
        @AttrRes
        public static final int buttonGravity = 0x7F040046; //2130968646
        @AttrRes
        public static final int buttonPanelSideLayout = 0x7F040047; //2130968647
        @AttrRes
        public static final int buttonStyle = 0x7F040048; //2130968648
        @AttrRes
        public static final int buttonStyleSmall = 0x7F040049; //2130968649
        @AttrRes
        public static final int buttonTint = 0x7F04004A; //2130968650
        @AttrRes
        public static final int buttonTintMode = 0x7F04004B; //2130968651
        @AttrRes
        public static final int cardBackgroundColor = 0x7F04004C; //2130968652
        @AttrRes
        public static final int cardCornerRadius = 0x7F04004D; //2130968653
        @AttrRes
        public static final int cardElevation = 0x7F04004E; //2130968654
        @AttrRes
        public static final int cardMaxElevation = 0x7F04004F; //2130968655
        @AttrRes
        public static final int cardPreventCornerOverlap = 0x7F040050; //2130968656
        @AttrRes
        public static final int cardUseCompatPadding = 0x7F040051; //2130968657
        @AttrRes
        public static final int checkboxStyle = 0x7F040052; //2130968658
        @AttrRes
        public static final int checkedTextViewStyle = 0x7F040053; //2130968659
        @AttrRes
        public static final int closeIcon = 0x7F040054; //2130968660
        @AttrRes
        public static final int closeItemLayout = 0x7F040055; //2130968661
        @AttrRes
        public static final int collapseContentDescription = 0x7F040056; //2130968662
        @AttrRes
        public static final int collapseIcon = 0x7F040057; //2130968663
        @AttrRes
        public static final int collapsedTitleGravity = 0x7F040058; //2130968664
        @AttrRes
        public static final int collapsedTitleTextAppearance = 0x7F040059; //2130968665
        /**
         * attr.color, the int 0x7F04005A, is unrelated to the nested class R2.color, which holds
         * color IDs. It precedes colorAccent at 0x5B because a name that starts another sorts
         * first.
         */
        @AttrRes
        public static final int color = 0x7F04005A; //2130968666
        @AttrRes
        public static final int colorAccent = 0x7F04005B; //2130968667
        @AttrRes
        public static final int colorBackgroundFloating = 0x7F04005C; //2130968668
        @AttrRes
        public static final int colorButtonNormal = 0x7F04005D; //2130968669
        @AttrRes
        public static final int colorControlActivated = 0x7F04005E; //2130968670
        @AttrRes
        public static final int colorControlHighlight = 0x7F04005F; //2130968671
        @AttrRes
        public static final int colorControlNormal = 0x7F040060; //2130968672
        @AttrRes
        public static final int colorError = 0x7F040061; //2130968673
        @AttrRes
        public static final int colorPrimary = 0x7F040062; //2130968674
        @AttrRes
        public static final int colorPrimaryDark = 0x7F040063; //2130968675
        @AttrRes
        public static final int colorSwitchThumbNormal = 0x7F040064; //2130968676
        @AttrRes
        public static final int commitIcon = 0x7F040065; //2130968677
        @AttrRes
        public static final int contentDescription = 0x7F040066; //2130968678
        @AttrRes
        public static final int contentInsetEnd = 0x7F040067; //2130968679
        @AttrRes
        public static final int contentInsetEndWithActions = 0x7F040068; //2130968680
        @AttrRes
        public static final int contentInsetLeft = 0x7F040069; //2130968681
        @AttrRes
        public static final int contentInsetRight = 0x7F04006A; //2130968682
        @AttrRes
        public static final int contentInsetStart = 0x7F04006B; //2130968683
        @AttrRes
        public static final int contentInsetStartWithNavigation = 0x7F04006C; //2130968684
        @AttrRes
        public static final int contentPadding = 0x7F04006D; //2130968685
        @AttrRes
        public static final int contentPaddingBottom = 0x7F04006E; //2130968686
        @AttrRes
        public static final int contentPaddingLeft = 0x7F04006F; //2130968687
        @AttrRes
        public static final int contentPaddingRight = 0x7F040070; //2130968688
        @AttrRes
        public static final int contentPaddingTop = 0x7F040071; //2130968689
        @AttrRes
        public static final int contentScrim = 0x7F040072; //2130968690
        @AttrRes
        public static final int controlBackground = 0x7F040073; //2130968691
        @AttrRes
        public static final int counterEnabled = 0x7F040074; //2130968692
        @AttrRes
        public static final int counterMaxLength = 0x7F040075; //2130968693
        @AttrRes
        public static final int counterOverflowTextAppearance = 0x7F040076; //2130968694
        @AttrRes
        public static final int counterTextAppearance = 0x7F040077; //2130968695
        @AttrRes
        public static final int customNavigationLayout = 0x7F040078; //2130968696
        @AttrRes
        public static final int defaultQueryHint = 0x7F040079; //2130968697
        @AttrRes
        public static final int dialogPreferredPadding = 0x7F04007A; //2130968698
        @AttrRes
        public static final int dialogTheme = 0x7F04007B; //2130968699
        @AttrRes
        public static final int displayOptions = 0x7F04007C; //2130968700
        @AttrRes
        public static final int divider = 0x7F04007D; //2130968701
        @AttrRes
        public static final int dividerHorizontal = 0x7F04007E; //2130968702
        @AttrRes
        public static final int dividerPadding = 0x7F04007F; //2130968703
        @AttrRes
        public static final int dividerVertical = 0x7F040080; //2130968704
        @AttrRes
        public static final int drawableSize = 0x7F040081; //2130968705
        @AttrRes
        public static final int drawerArrowStyle = 0x7F040082; //2130968706
        @AttrRes
        public static final int dropDownListViewStyle = 0x7F040083; //2130968707
        @AttrRes
        public static final int dropdownListPreferredItemHeight = 0x7F040084; //2130968708
        @AttrRes
        public static final int editTextBackground = 0x7F040085; //2130968709
        @AttrRes
        public static final int editTextColor = 0x7F040086; //2130968710
        @AttrRes
        public static final int editTextStyle = 0x7F040087; //2130968711
        /**
         * Worked: index 0x88 = 136, so 2130968576 + 136 = 2130968712. Like every attr ID, this one
         * only names a slot, and the value comes from whichever theme or style is in effect where
         * it is resolved.
         */
        @AttrRes
        public static final int elevation = 0x7F040088; //2130968712
        @AttrRes
        public static final int errorEnabled = 0x7F040089; //2130968713
        @AttrRes
        public static final int errorTextAppearance = 0x7F04008A; //2130968714
        @AttrRes
        public static final int expandActivityOverflowButtonDrawable = 0x7F04008B; //2130968715
        @AttrRes
        public static final int expanded = 0x7F04008C; //2130968716
        @AttrRes
        public static final int expandedTitleGravity = 0x7F04008D; //2130968717
        @AttrRes
        public static final int expandedTitleMargin = 0x7F04008E; //2130968718
        @AttrRes
        public static final int expandedTitleMarginBottom = 0x7F04008F; //2130968719
        @AttrRes
        public static final int expandedTitleMarginEnd = 0x7F040090; //2130968720
        @AttrRes
        public static final int expandedTitleMarginStart = 0x7F040091; //2130968721
        @AttrRes
        public static final int expandedTitleMarginTop = 0x7F040092; //2130968722
        @AttrRes
        public static final int expandedTitleTextAppearance = 0x7F040093; //2130968723
        @AttrRes
        public static final int fabSize = 0x7F040094; //2130968724
        @AttrRes
        public static final int fastScrollEnabled = 0x7F040095; //2130968725
        @AttrRes
        public static final int fastScrollHorizontalThumbDrawable = 0x7F040096; //2130968726
        @AttrRes
        public static final int fastScrollHorizontalTrackDrawable = 0x7F040097; //2130968727
        @AttrRes
        public static final int fastScrollVerticalThumbDrawable = 0x7F040098; //2130968728
        @AttrRes
        public static final int fastScrollVerticalTrackDrawable = 0x7F040099; //2130968729
        @AttrRes
        public static final int font = 0x7F04009A; //2130968730
        @AttrRes
        public static final int fontFamily = 0x7F04009B; //2130968731
        @AttrRes
        public static final int fontProviderAuthority = 0x7F04009C; //2130968732
        @AttrRes
        public static final int fontProviderCerts = 0x7F04009D; //2130968733
        @AttrRes
        public static final int fontProviderFetchStrategy = 0x7F04009E; //2130968734
        @AttrRes
        public static final int fontProviderFetchTimeout = 0x7F04009F; //2130968735
        @AttrRes
        public static final int fontProviderPackage = 0x7F0400A0; //2130968736
        @AttrRes
        public static final int fontProviderQuery = 0x7F0400A1; //2130968737
        @AttrRes
        public static final int fontStyle = 0x7F0400A2; //2130968738
        @AttrRes
        public static final int fontWeight = 0x7F0400A3; //2130968739
        @AttrRes
        public static final int foregroundInsidePadding = 0x7F0400A4; //2130968740
        @AttrRes
        public static final int gapBetweenBars = 0x7F0400A5; //2130968741
        @AttrRes
        public static final int goIcon = 0x7F0400A6; //2130968742
        @AttrRes
        public static final int headerLayout = 0x7F0400A7; //2130968743
        @AttrRes
        public static final int height = 0x7F0400A8; //2130968744
        @AttrRes
        public static final int hideOnContentScroll = 0x7F0400A9; //2130968745
        @AttrRes
        public static final int hintAnimationEnabled = 0x7F0400AA; //2130968746
        @AttrRes
        public static final int hintEnabled = 0x7F0400AB; //2130968747
        @AttrRes
        public static final int hintTextAppearance = 0x7F0400AC; //2130968748
        @AttrRes
        public static final int homeAsUpIndicator = 0x7F0400AD; //2130968749
        @AttrRes
        public static final int homeLayout = 0x7F0400AE; //2130968750
        @AttrRes
        public static final int icon = 0x7F0400AF; //2130968751
        @AttrRes
        public static final int iconTint = 0x7F0400B0; //2130968752
        @AttrRes
        public static final int iconTintMode = 0x7F0400B1; //2130968753
        @AttrRes
        public static final int iconifiedByDefault = 0x7F0400B2; //2130968754
        @AttrRes
        public static final int imageButtonStyle = 0x7F0400B3; //2130968755
        @AttrRes
        public static final int indeterminateProgressStyle = 0x7F0400B4; //2130968756
        @AttrRes
        public static final int initialActivityCount = 0x7F0400B5; //2130968757
        @AttrRes
        public static final int insetForeground = 0x7F0400B6; //2130968758
        @AttrRes
        public static final int isLightTheme = 0x7F0400B7; //2130968759
        @AttrRes
        public static final int itemBackground = 0x7F0400B8; //2130968760
        @AttrRes
        public static final int itemIconTint = 0x7F0400B9; //2130968761
        @AttrRes
        public static final int itemPadding = 0x7F0400BA; //2130968762
        @AttrRes
        public static final int itemTextAppearance = 0x7F0400BB; //2130968763
        @AttrRes
        public static final int itemTextColor = 0x7F0400BC; //2130968764
        @AttrRes
        public static final int keylines = 0x7F0400BD; //2130968765
        /**
         * layout at 0xBE precedes layoutManager at 0xBF, which precedes layout_anchor at 0xC0,
         * because capital M (77) sorts below the underscore (95). The layout_ entries then run to
         * 0xC9.
         */
        @AttrRes
        public static final int layout = 0x7F0400BE; //2130968766
        @AttrRes
        public static final int layoutManager = 0x7F0400BF; //2130968767
        @AttrRes
        public static final int layout_anchor = 0x7F0400C0; //2130968768
        @AttrRes
        public static final int layout_anchorGravity = 0x7F0400C1; //2130968769
        @AttrRes
        public static final int layout_behavior = 0x7F0400C2; //2130968770
        @AttrRes
        public static final int layout_collapseMode = 0x7F0400C3; //2130968771
        @AttrRes
        public static final int layout_collapseParallaxMultiplier = 0x7F0400C4; //2130968772
        @AttrRes
        public static final int layout_dodgeInsetEdges = 0x7F0400C5; //2130968773
        @AttrRes
        public static final int layout_insetEdge = 0x7F0400C6; //2130968774
        @AttrRes
        public static final int layout_keyline = 0x7F0400C7; //2130968775
        @AttrRes
        public static final int layout_scrollFlags = 0x7F0400C8; //2130968776
        @AttrRes
        public static final int layout_scrollInterpolator = 0x7F0400C9; //2130968777
        @AttrRes
        public static final int listChoiceBackgroundIndicator = 0x7F0400CA; //2130968778
        @AttrRes
        public static final int listDividerAlertDialog = 0x7F0400CB; //2130968779
        @AttrRes
        public static final int listItemLayout = 0x7F0400CC; //2130968780
        @AttrRes
        public static final int listLayout = 0x7F0400CD; //2130968781
        @AttrRes
        public static final int listMenuViewStyle = 0x7F0400CE; //2130968782
        @AttrRes
        public static final int listPopupWindowStyle = 0x7F0400CF; //2130968783
        @AttrRes
        public static final int listPreferredItemHeight = 0x7F0400D0; //2130968784
        @AttrRes
        public static final int listPreferredItemHeightLarge = 0x7F0400D1; //2130968785
        @AttrRes
        public static final int listPreferredItemHeightSmall = 0x7F0400D2; //2130968786
        @AttrRes
        public static final int listPreferredItemPaddingLeft = 0x7F0400D3; //2130968787
        @AttrRes
        public static final int listPreferredItemPaddingRight = 0x7F0400D4; //2130968788
        @AttrRes
        public static final int logo = 0x7F0400D5; //2130968789
        @AttrRes
        public static final int logoDescription = 0x7F0400D6; //2130968790
        @AttrRes
        public static final int maxActionInlineWidth = 0x7F0400D7; //2130968791
        @AttrRes
        public static final int maxButtonHeight = 0x7F0400D8; //2130968792
        @AttrRes
        public static final int measureWithLargestChild = 0x7F0400D9; //2130968793
        @AttrRes
        public static final int menu = 0x7F0400DA; //2130968794
        @AttrRes
        public static final int multiChoiceItemLayout = 0x7F0400DB; //2130968795
        @AttrRes
        public static final int navigationContentDescription = 0x7F0400DC; //2130968796
        @AttrRes
        public static final int navigationIcon = 0x7F0400DD; //2130968797
        @AttrRes
        public static final int navigationMode = 0x7F0400DE; //2130968798
        @AttrRes
        public static final int numericModifiers = 0x7F0400DF; //2130968799
        /**
         * overlapAnchor and the padding attrs that follow, 0xE0 to 0xE4, sort by text, so
         * paddingBottomNoButtons precedes paddingEnd and paddingStart precedes paddingTopNoTitle.
         * Each is a separate theme slot.
         */
        @AttrRes
        public static final int overlapAnchor = 0x7F0400E0; //2130968800
        @AttrRes
        public static final int paddingBottomNoButtons = 0x7F0400E1; //2130968801
        @AttrRes
        public static final int paddingEnd = 0x7F0400E2; //2130968802
        @AttrRes
        public static final int paddingStart = 0x7F0400E3; //2130968803
        @AttrRes
        public static final int paddingTopNoTitle = 0x7F0400E4; //2130968804
        @AttrRes
        public static final int panelBackground = 0x7F0400E5; //2130968805
        @AttrRes
        public static final int panelMenuListTheme = 0x7F0400E6; //2130968806
        @AttrRes
        public static final int panelMenuListWidth = 0x7F0400E7; //2130968807
        @AttrRes
        public static final int passwordToggleContentDescription = 0x7F0400E8; //2130968808
        @AttrRes
        public static final int passwordToggleDrawable = 0x7F0400E9; //2130968809
        @AttrRes
        public static final int passwordToggleEnabled = 0x7F0400EA; //2130968810
        @AttrRes
        public static final int passwordToggleTint = 0x7F0400EB; //2130968811
        @AttrRes
        public static final int passwordToggleTintMode = 0x7F0400EC; //2130968812
        @AttrRes
        public static final int popupMenuStyle = 0x7F0400ED; //2130968813
        @AttrRes
        public static final int popupTheme = 0x7F0400EE; //2130968814
        @AttrRes
        public static final int popupWindowStyle = 0x7F0400EF; //2130968815
        @AttrRes
        public static final int preserveIconSpacing = 0x7F0400F0; //2130968816
        @AttrRes
        public static final int pressedTranslationZ = 0x7F0400F1; //2130968817
        @AttrRes
        public static final int progressBarPadding = 0x7F0400F2; //2130968818
        @AttrRes
        public static final int progressBarStyle = 0x7F0400F3; //2130968819
        @AttrRes
        public static final int queryBackground = 0x7F0400F4; //2130968820
        @AttrRes
        public static final int queryHint = 0x7F0400F5; //2130968821
        @AttrRes
        public static final int radioButtonStyle = 0x7F0400F6; //2130968822
        @AttrRes
        public static final int ratingBarStyle = 0x7F0400F7; //2130968823
        @AttrRes
        public static final int ratingBarStyleIndicator = 0x7F0400F8; //2130968824
        @AttrRes
        public static final int ratingBarStyleSmall = 0x7F0400F9; //2130968825
        @AttrRes
        public static final int reverseLayout = 0x7F0400FA; //2130968826
        @AttrRes
        public static final int rippleColor = 0x7F0400FB; //2130968827
        @AttrRes
        public static final int scrimAnimationDuration = 0x7F0400FC; //2130968828
        @AttrRes
        public static final int scrimVisibleHeightTrigger = 0x7F0400FD; //2130968829
        @AttrRes
        public static final int searchHintIcon = 0x7F0400FE; //2130968830
        @AttrRes
        public static final int searchIcon = 0x7F0400FF; //2130968831
        @AttrRes
        public static final int searchViewStyle = 0x7F040100; //2130968832
        @AttrRes
        public static final int seekBarStyle = 0x7F040101; //2130968833
        @AttrRes
        public static final int selectableItemBackground = 0x7F040102; //2130968834
        @AttrRes
        public static final int selectableItemBackgroundBorderless = 0x7F040103; //2130968835
        @AttrRes
        public static final int showAsAction = 0x7F040104; //2130968836
        @AttrRes
        public static final int showDividers = 0x7F040105; //2130968837
        @AttrRes
        public static final int showText = 0x7F040106; //2130968838
        @AttrRes
        public static final int showTitle = 0x7F040107; //2130968839
        @AttrRes
        public static final int singleChoiceItemLayout = 0x7F040108; //2130968840
        @AttrRes
        public static final int spanCount = 0x7F040109; //2130968841
        @AttrRes
        public static final int spinBars = 0x7F04010A; //2130968842
        @AttrRes
        public static final int spinnerDropDownItemStyle = 0x7F04010B; //2130968843
        @AttrRes
        public static final int spinnerStyle = 0x7F04010C; //2130968844
        @AttrRes
        public static final int splitTrack = 0x7F04010D; //2130968845
        @AttrRes
        public static final int srcCompat = 0x7F04010E; //2130968846
        @AttrRes
        public static final int stackFromEnd = 0x7F04010F; //2130968847
        /**
         * The state_ attrs from 0x110 to 0x112 are plain attribute IDs like the rest. Their
         * position after stackFromEnd follows from the underscore (95) sorting above lowercase a
         * (97)? No: s-t-a then c against t; stackFromEnd has c (99), below t (116), so it comes
         * first.
         */
        @AttrRes
        public static final int state_above_anchor = 0x7F040110; //2130968848
        @AttrRes
        public static final int state_collapsed = 0x7F040111; //2130968849
        @AttrRes
        public static final int state_collapsible = 0x7F040112; //2130968850
        @AttrRes
        public static final int statusBarBackground = 0x7F040113; //2130968851
        @AttrRes
        public static final int statusBarScrim = 0x7F040114; //2130968852
        @AttrRes
        public static final int subMenuArrow = 0x7F040115; //2130968853
        @AttrRes
        public static final int submitBackground = 0x7F040116; //2130968854
        @AttrRes
        public static final int subtitle = 0x7F040117; //2130968855
        @AttrRes
        public static final int subtitleTextAppearance = 0x7F040118; //2130968856
        @AttrRes
        public static final int subtitleTextColor = 0x7F040119; //2130968857
        @AttrRes
        public static final int subtitleTextStyle = 0x7F04011A; //2130968858
        @AttrRes
        public static final int suggestionRowLayout = 0x7F04011B; //2130968859
        @AttrRes
        public static final int switchMinWidth = 0x7F04011C; //2130968860
        @AttrRes
        public static final int switchPadding = 0x7F04011D; //2130968861
        @AttrRes
        public static final int switchStyle = 0x7F04011E; //2130968862
        @AttrRes
        public static final int switchTextAppearance = 0x7F04011F; //2130968863
        @AttrRes
        public static final int tabBackground = 0x7F040120; //2130968864
        @AttrRes
        public static final int tabContentStart = 0x7F040121; //2130968865
        @AttrRes
        public static final int tabGravity = 0x7F040122; //2130968866
        @AttrRes
        public static final int tabIndicatorColor = 0x7F040123; //2130968867
        @AttrRes
        public static final int tabIndicatorHeight = 0x7F040124; //2130968868
        @AttrRes
        public static final int tabMaxWidth = 0x7F040125; //2130968869
        @AttrRes
        public static final int tabMinWidth = 0x7F040126; //2130968870
        @AttrRes
        public static final int tabMode = 0x7F040127; //2130968871
        @AttrRes
        public static final int tabPadding = 0x7F040128; //2130968872
        @AttrRes
        public static final int tabPaddingBottom = 0x7F040129; //2130968873
        @AttrRes
        public static final int tabPaddingEnd = 0x7F04012A; //2130968874
        @AttrRes
        public static final int tabPaddingStart = 0x7F04012B; //2130968875
        @AttrRes
        public static final int tabPaddingTop = 0x7F04012C; //2130968876
        @AttrRes
        public static final int tabSelectedTextColor = 0x7F04012D; //2130968877
        @AttrRes
        public static final int tabTextAppearance = 0x7F04012E; //2130968878
        @AttrRes
        public static final int tabTextColor = 0x7F04012F; //2130968879
        @AttrRes
        public static final int textAllCaps = 0x7F040130; //2130968880
        @AttrRes
        public static final int textAppearanceLargePopupMenu = 0x7F040131; //2130968881
        @AttrRes
        public static final int textAppearanceListItem = 0x7F040132; //2130968882
        @AttrRes
        public static final int textAppearanceListItemSecondary = 0x7F040133; //2130968883
        @AttrRes
        public static final int textAppearanceListItemSmall = 0x7F040134; //2130968884
        @AttrRes
        public static final int textAppearancePopupMenuHeader = 0x7F040135; //2130968885
        @AttrRes
        public static final int textAppearanceSearchResultSubtitle = 0x7F040136; //2130968886
        @AttrRes
        public static final int textAppearanceSearchResultTitle = 0x7F040137; //2130968887
        @AttrRes
        public static final int textAppearanceSmallPopupMenu = 0x7F040138; //2130968888
        @AttrRes
        public static final int textColorAlertDialogListItem = 0x7F040139; //2130968889
        @AttrRes
        public static final int textColorError = 0x7F04013A; //2130968890
        @AttrRes
        public static final int textColorSearchUrl = 0x7F04013B; //2130968891
        @AttrRes
        public static final int theme = 0x7F04013C; //2130968892
        @AttrRes
        public static final int thickness = 0x7F04013D; //2130968893
        @AttrRes
        public static final int thumbTextPadding = 0x7F04013E; //2130968894
        @AttrRes
        public static final int thumbTint = 0x7F04013F; //2130968895
        @AttrRes
        public static final int thumbTintMode = 0x7F040140; //2130968896
        @AttrRes
        public static final int tickMark = 0x7F040141; //2130968897
        @AttrRes
        public static final int tickMarkTint = 0x7F040142; //2130968898
        @AttrRes
        public static final int tickMarkTintMode = 0x7F040143; //2130968899
        @AttrRes
        public static final int tint = 0x7F040144; //2130968900
        @AttrRes
        public static final int tintMode = 0x7F040145; //2130968901
        /**
         * Worked: index 0x146 = 326, so 2130968576 + 326 = 2130968902. attr.title and id.title
         * share this name but not this number.
         */
        @AttrRes
        public static final int title = 0x7F040146; //2130968902
        @AttrRes
        public static final int titleEnabled = 0x7F040147; //2130968903
        @AttrRes
        public static final int titleMargin = 0x7F040148; //2130968904
        @AttrRes
        public static final int titleMarginBottom = 0x7F040149; //2130968905
        @AttrRes
        public static final int titleMarginEnd = 0x7F04014A; //2130968906
        @AttrRes
        public static final int titleMarginStart = 0x7F04014B; //2130968907
        @AttrRes
        public static final int titleMarginTop = 0x7F04014C; //2130968908
        /**
         * titleMargins at 0x14D follows titleMarginTop at 0x14C because capital T (84) sorts below
         * lowercase s (115). The plain titleMargin at 0x148 comes before all of its suffixed
         * forms.
         */
        @AttrRes
        public static final int titleMargins = 0x7F04014D; //2130968909
        @AttrRes
        public static final int titleTextAppearance = 0x7F04014E; //2130968910
        @AttrRes
        public static final int titleTextColor = 0x7F04014F; //2130968911
        @AttrRes
        public static final int titleTextStyle = 0x7F040150; //2130968912
        @AttrRes
        public static final int toolbarId = 0x7F040151; //2130968913
        @AttrRes
        public static final int toolbarNavigationButtonStyle = 0x7F040152; //2130968914
        @AttrRes
        public static final int toolbarStyle = 0x7F040153; //2130968915
        @AttrRes
        public static final int tooltipForegroundColor = 0x7F040154; //2130968916
        @AttrRes
        public static final int tooltipFrameBackground = 0x7F040155; //2130968917
        @AttrRes
        public static final int tooltipText = 0x7F040156; //2130968918
        @AttrRes
        public static final int track = 0x7F040157; //2130968919
        @AttrRes
        public static final int trackTint = 0x7F040158; //2130968920
        @AttrRes
        public static final int trackTintMode = 0x7F040159; //2130968921
        @AttrRes
        public static final int useCompatPadding = 0x7F04015A; //2130968922
        @AttrRes
        public static final int voiceIcon = 0x7F04015B; //2130968923
        @AttrRes
        public static final int windowActionBar = 0x7F04015C; //2130968924
        @AttrRes
        public static final int windowActionBarOverlay = 0x7F04015D; //2130968925
        @AttrRes
        public static final int windowActionModeOverlay = 0x7F04015E; //2130968926
        @AttrRes
        public static final int windowFixedHeightMajor = 0x7F04015F; //2130968927
        @AttrRes
        public static final int windowFixedHeightMinor = 0x7F040160; //2130968928
        @AttrRes
        public static final int windowFixedWidthMajor = 0x7F040161; //2130968929
        @AttrRes
        public static final int windowFixedWidthMinor = 0x7F040162; //2130968930
        @AttrRes
        public static final int windowMinWidthMajor = 0x7F040163; //2130968931
        @AttrRes
        public static final int windowMinWidthMinor = 0x7F040164; //2130968932
        /**
         * Last entry of the group at index 0x165 = 357, so 2130968576 + 357 = 2130968933, which is
         * still far below the int limit of 2147483647. Every value in this class is positive
         * because the high byte 0x7F leaves the sign bit clear.
         */
        @AttrRes
        public static final int windowNoTitle = 0x7F040165; //2130968933
    }
}
