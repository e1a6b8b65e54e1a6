// Stand-in for Minecraft's client with Fabric Loader and Mixin in it: runs the mod's client
// entrypoints, then draws one frame of a container screen with a shulker box under the cursor.
// Arguments: [--no-shift] mouseX mouseY boxItemId [itemId count]...
package net.minecraft.client.main;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.class_1735;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_332;
import net.minecraft.class_437;

import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import welmetor.shulkerboxtooltip.mixin.HandledScreenMixin;

public class Main {

    public static void main(String[] args) throws Exception {
        // Fabric Loader: the client entrypoints of fabric.mod.json
        try (Reader reader = new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            JsonObject mod = new Gson().fromJson(reader, JsonObject.class);
            for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("client")) {
                ((ClientModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitializeClient();
            }
        }

        class_437.shiftDown = !args[0].equals("--no-shift");
        int a = class_437.shiftDown ? 0 : 1;
        class_332 context = new class_332();
        class_1735 hovered = hoveredBox(args[a + 2], Arrays.copyOfRange(args, a + 3, args.length));
        drawFrame(hovered, context, Integer.parseInt(args[a]), Integer.parseInt(args[a + 1]));
        context.lines.forEach(System.out::println);
    }

    /** Minecraft's part: a slot holding the box as the game stores it, {BlockEntityTag: {Items: [{id, Count}, ...]}}. */
    public static class_1735 hoveredBox(String boxId, String... idsAndCounts) {
        class_2499 items = new class_2499();
        for (int i = 0; i < idsAndCounts.length; i += 2) {
            class_2487 item = new class_2487();
            item.method_10566("id", idsAndCounts[i]);
            item.method_10566("Count", Byte.parseByte(idsAndCounts[i + 1]));
            items.add(item);
        }
        class_2487 blockEntityTag = new class_2487();
        blockEntityTag.method_10566("Items", items);
        class_2487 nbt = new class_2487();
        nbt.method_10566("BlockEntityTag", blockEntityTag);
        class_1799 box = new class_1799(class_1792.of(boxId), 1);
        box.method_7980(nbt);
        return new class_1735(box);
    }

    /**
     * Mixin's part: HandledScreenMixin's handlers run at the HEAD of drawMouseoverTooltip and at the
     * TAIL of render, as woven into the container screen. The vanilla tooltip is recorded unless
     * cancelled.
     */
    public static void drawFrame(class_1735 hovered, class_332 context, int mouseX, int mouseY) throws ReflectiveOperationException {
        HandledScreenMixin screen = new HandledScreenMixin() {{ field_2787 = hovered; }};
        CallbackInfo tooltip = new CallbackInfo("drawMouseoverTooltip", true);
        inject(screen, "drawMouseoverTooltip", "HEAD", context, mouseX, mouseY, tooltip);
        if (!tooltip.isCancelled()) context.lines.add("tooltip " + hovered.method_7677().method_7909().id);
        inject(screen, "render", "TAIL", context, mouseX, mouseY, 0f, new CallbackInfo("render", false));
    }

    private static void inject(HandledScreenMixin screen, String method, String at, Object... args) throws ReflectiveOperationException {
        for (Method handler : HandledScreenMixin.class.getDeclaredMethods()) {
            Inject inject = handler.getAnnotation(Inject.class);
            if (inject != null && Arrays.asList(inject.method()).contains(method) && inject.at()[0].value().equals(at)) {
                handler.setAccessible(true);
                handler.invoke(screen, args);
            }
        }
    }
}
