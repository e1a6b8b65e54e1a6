/*
 * Hooks into the class_465 screen so that, while class_437.method_25442() is true and field_2787
 * holds a stack whose stored data lists items, the screen's own tooltip is cancelled and a grid of
 * those items is drawn in its place. Both injections run the same checks and call extractContents
 * again on every call. This keeps cancelling and drawing in step; changing one check without the
 * other would show both tooltips or neither. The grid is tinted by getShulkerColor and
 * repositioned to stay inside the window.
 */
package welmetor.shulkerboxtooltip.mixin;

import welmetor.shulkerboxtooltip.ShulkerInventoryTooltipComponent;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1735;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_465;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_465.class)
public abstract class HandledScreenMixin {

    /**
     * Gives the mixin access to the target screen's field_2787. Both injections return early when
     * it is null or when method_7681() is false.
     */
    @Shadow protected class_1735 field_2787;

    /**
     * Cancela el tooltip vanilla cuando hay una Shulker con items.
     * Inject en HEAD: si cancelamos antes de que vanilla lo dibuje, solo se ve el nuestro.
     */
    @Inject(method = "drawMouseoverTooltip", at = @At("HEAD"), cancellable = true)
    private void cancelVanillaTooltip(class_332 context, int x, int y, CallbackInfo ci) {
        if (!class_437.method_25442()) return;
        if (this.field_2787 == null || !this.field_2787.method_7681()) return;

        class_1799 stack = this.field_2787.method_7677();
        List<class_1799> items = extractContents(stack);
        // Only a non-empty content list cancels. Any other stack lets the original tooltip draw
        // normally.
        if (items != null && !items.isEmpty()) {
            // Cancela el tooltip vanilla en su lugar
            ci.cancel();
        }
    }

    /**
     * Dibuja nuestro tooltip de contenidos al final del render de la pantalla.
     * Usamos TAIL para que quede por encima del resto de la pantalla.
     */
    @Inject(method = "render", at = @At("TAIL"))
    private void renderShulkerTooltip(class_332 context, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        if (!class_437.method_25442()) return;
        class_1735 slot = this.field_2787;
        if (slot == null || !slot.method_7681()) return;

        class_1799 stack = slot.method_7677();
        List<class_1799> items = extractContents(stack);
        if (items == null || items.isEmpty()) return;

        int shulkerColor = getShulkerColor(stack.method_7909());
        // The grid starts 10 pixels right of the cursor and 10 pixels above it.
        int tx = mouseX + 10;
        int ty = mouseY - 10;

        // Calcular dimensiones para no salirse de la pantalla
        ShulkerInventoryTooltipComponent component = new ShulkerInventoryTooltipComponent(items, shulkerColor);
        class_310 client = class_310.method_1551();
        int tw = component.getWidth(client.field_1772);
        int th = component.getHeight();
        int sw = client.method_22683().method_4486();
        int sh = client.method_22683().method_4502();
        // The grid flips to the other side of the cursor when it would overflow the window. For
        // example, mouseX 400, width 170 and window width 480 move it to 400-170-10 = 220. If the
        // result is still negative, it is pinned 4 pixels from the edge.
        if (tx + tw > sw) tx = mouseX - tw - 10;
        if (ty + th > sh) ty = mouseY - th - 10;
        if (tx < 0) tx = 4;
        if (ty < 0) ty = 4;

        // Dibujar con Z mas alto para que se vea encima de todo
        context.method_51448().method_22903();
        // The offset of 500 on the third axis lifts the grid above the rest of the screen. The
        // calls just before and after must stay paired around drawItems.
        context.method_51448().method_46416(0, 0, 500f);
        component.drawItems(client.field_1772, tx, ty, context);
        context.method_51448().method_22909();
    }

    @SuppressWarnings("deprecation")
    private List<class_1799> extractContents(class_1799 stack) {
        class_2487 nbt = stack.method_7969();
        // Every failure path returns null rather than an empty list, including a list whose
        // entries all decode to empty stacks.
        if (nbt == null || !nbt.method_10545("BlockEntityTag")) return null;

        class_2487 blockEntityTag = nbt.method_10562("BlockEntityTag");
        if (!blockEntityTag.method_10545("Items")) return null;

        class_2499 itemsTag = blockEntityTag.method_10554("Items", 10);
        List<class_1799> items = new ArrayList<>();
        for (int i = 0; i < itemsTag.size(); i++) {
            class_2487 itemTag = itemsTag.method_10602(i);
            class_1799 itemStack = class_1799.method_7915(itemTag);
            // Empty stacks are dropped and slot positions are not kept, so items are packed into
            // the grid in list order.
            if (!itemStack.method_7960()) items.add(itemStack);
        }
        return items.isEmpty() ? null : items;
    }

    /**
     * Checks 17 specific items and returns 0x4A4A4A for any other item.
     */
    private int getShulkerColor(class_1792 item) {
        if (item == class_1802.field_8545) return 0x8F5793;
        if (item == class_1802.field_8722) return 0xD6D6D6;
        if (item == class_1802.field_8380) return 0xF9801D;
        if (item == class_1802.field_8050) return 0xC74EBD;
        if (item == class_1802.field_8829) return 0x3AB3DA;
        if (item == class_1802.field_8271) return 0xFED83D;
        if (item == class_1802.field_8548) return 0x80C71F;
        if (item == class_1802.field_8520) return 0xF38BAA;
        if (item == class_1802.field_8627) return 0x474F52;
        if (item == class_1802.field_8451) return 0x9D9D97;
        if (item == class_1802.field_8213) return 0x169C9D;
        if (item == class_1802.field_8816) return 0x8932B8;
        if (item == class_1802.field_8350) return 0x3C44AA;
        if (item == class_1802.field_8584) return 0x835432;
        if (item == class_1802.field_8461) return 0x5E7C16;
        if (item == class_1802.field_8676) return 0x992626;
        if (item == class_1802.field_8268) return 0x1D1D21;
        return 0x4A4A4A;
    }
}
