/*
 * Holds one int constant per animation or motion-spec name; the class has no methods and no state
 * beyond these values.
 */
package app.resources;

/**
 * Every field is a compile-time constant, so Java copies its value into each class that reads it,
 * and a changed value reaches those classes only when they are recompiled.
 */
public final class AnimResources {
    public static final int design_appbar_state_list_animator = 2130837504;
    public static final int design_fab_hide_motion_spec = 2130837505;
    public static final int design_fab_show_motion_spec = 2130837506;
    public static final int mtrl_btn_state_list_anim = 2130837517;
    public static final int mtrl_btn_unelevated_state_list_anim = 2130837518;
    public static final int mtrl_card_state_list_anim = 2130837519;
    public static final int mtrl_chip_state_list_anim = 2130837520;
    public static final int mtrl_extended_fab_hide_motion_spec = 2130837523;
    public static final int mtrl_extended_fab_show_motion_spec = 2130837524;
    public static final int mtrl_extended_fab_state_list_animator = 2130837525;
    public static final int mtrl_fab_hide_motion_spec = 2130837526;
    public static final int mtrl_fab_show_motion_spec = 2130837527;
    public static final int mtrl_fab_transformation_sheet_collapse_spec = 2130837528;
    public static final int mtrl_fab_transformation_sheet_expand_spec = 2130837529;
    public static final int scale_with_alpha = 2130837530;
}
