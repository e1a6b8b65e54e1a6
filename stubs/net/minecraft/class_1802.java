// Stand-in for Minecraft's Items: the shulker boxes.
package net.minecraft;

public class class_1802 {

    /**
     * Only the seventeen shulker box items exist here, while Minecraft's Items holds every
     * registered item.
     */
    public static final class_1792 field_8545 = class_1792.of("minecraft:shulker_box");
    public static final class_1792 field_8722 = class_1792.of("minecraft:white_shulker_box");
    public static final class_1792 field_8380 = class_1792.of("minecraft:orange_shulker_box");
    public static final class_1792 field_8050 = class_1792.of("minecraft:magenta_shulker_box");
    public static final class_1792 field_8829 = class_1792.of("minecraft:light_blue_shulker_box");
    public static final class_1792 field_8271 = class_1792.of("minecraft:yellow_shulker_box");
    public static final class_1792 field_8548 = class_1792.of("minecraft:lime_shulker_box");
    public static final class_1792 field_8520 = class_1792.of("minecraft:pink_shulker_box");
    public static final class_1792 field_8627 = class_1792.of("minecraft:gray_shulker_box");
    public static final class_1792 field_8451 = class_1792.of("minecraft:light_gray_shulker_box");
    public static final class_1792 field_8213 = class_1792.of("minecraft:cyan_shulker_box");
    public static final class_1792 field_8816 = class_1792.of("minecraft:purple_shulker_box");
    public static final class_1792 field_8350 = class_1792.of("minecraft:blue_shulker_box");
    public static final class_1792 field_8584 = class_1792.of("minecraft:brown_shulker_box");
    public static final class_1792 field_8461 = class_1792.of("minecraft:green_shulker_box");
    public static final class_1792 field_8676 = class_1792.of("minecraft:red_shulker_box");
    public static final class_1792 field_8268 = class_1792.of("minecraft:black_shulker_box");
}
