/*
 * Runs the mod's HandledScreenMixin through the stub client's Main.drawFrame and compares the draw
 * calls that class_332 records, one string per call, with expected lines. Each draw test sets
 * Shift and builds a hovered slot from item id and count pairs with Main.hoveredBox. It then reads
 * back the fill, item, count or vanilla tooltip lines in order. modLoads instead checks that
 * fabric.mod.json, the mixin config and its refmap point at the mod's classes.
 */
package welmetor.shulkerboxtooltip;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.class_1735;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.Inject;

import welmetor.shulkerboxtooltip.mixin.HandledScreenMixin;

class ShulkerBoxTooltipTest {

    private static final String RED = "minecraft:red_shulker_box";

    /** A red box with 64 diamonds and 3 stone under the cursor at 250,40. */
    private static final List<String> RED_BOX = List.of(
            "fill 260,30 304,56 z500 #D92D0B0B",
            "fill 260,30 304,32 z500 #FFD63535",
            "fill 260,30 262,56 z500 #FFD63535",
            "fill 260,54 304,56 z500 #FF3D0F0F",
            "fill 302,30 304,56 z500 #FF3D0F0F",
            "fill 281,34 282,52 z500 #FF260909",
            "item minecraft:diamond at 265,35 z500",
            "count 64 at 265,35",
            "item minecraft:stone at 283,35 z500",
            "count 3 at 283,35");

    /**
     * Shift is a static flag that carries over between tests, so every call sets it. Each call
     * returns the lines of a fresh context, so each frame starts empty.
     */
    private static List<String> frame(boolean shift, class_1735 hovered, int mouseX, int mouseY) throws Exception {
        class_437.shiftDown = shift;
        class_332 context = new class_332();
        Main.drawFrame(hovered, context, mouseX, mouseY);
        return context.lines;
    }

    private static JsonObject json(String resource) throws Exception {
        try (InputStreamReader reader = new InputStreamReader(ShulkerBoxTooltipTest.class.getResourceAsStream("/" + resource))) {
            return new Gson().fromJson(reader, JsonObject.class);
        }
    }

    @Test
    void modLoads() throws Exception {
        JsonObject mod = json("fabric.mod.json");
        String entrypoint = mod.getAsJsonObject("entrypoints").getAsJsonArray("client").get(0).getAsString();
        assertTrue(ClientModInitializer.class.isAssignableFrom(Class.forName(entrypoint)));
        JsonObject mixins = json(mod.getAsJsonArray("mixins").get(0).getAsString());
        assertEquals(HandledScreenMixin.class.getName(),
                mixins.get("package").getAsString() + "." + mixins.getAsJsonArray("client").get(0).getAsString());
        JsonObject refmap = json(mixins.get("refmap").getAsString()).getAsJsonObject("mappings")
                .getAsJsonObject("welmetor/shulkerboxtooltip/mixin/HandledScreenMixin");
        for (Method handler : HandledScreenMixin.class.getDeclaredMethods()) {
            Inject inject = handler.getAnnotation(Inject.class);
            // The first target of each @Inject handler must map in the refmap to an intermediary
            // method of class_465. A handler without @Inject is skipped, and a missing mapping
            // gives null, so the test errors instead of failing.
            if (inject != null) assertTrue(refmap.get(inject.method()[0]).getAsString().startsWith("Lnet/minecraft/class_465;method_"));
        }
    }

    @Test
    void shiftOverRedBoxDrawsItsContents() throws Exception {
        // The panel's corner is the cursor moved by 10,-10, which gives 260,30. Two stacks make it
        // 2*18+8 = 44 wide, so it ends at 304, and one row makes it 26 high, so it ends at 56.
        assertEquals(RED_BOX, frame(true, Main.hoveredBox(RED, "minecraft:diamond", "64", "minecraft:stone", "3"), 250, 40));
    }

    @Test
    void otherHoversKeepTheVanillaTooltip() throws Exception {
        List<String> vanilla = List.of("tooltip " + RED);
        // The vanilla tooltip is kept when Shift is up, when the box has no NBT, and when every
        // listed stack is air or has count 0.
        assertEquals(vanilla, frame(false, Main.hoveredBox(RED, "minecraft:diamond", "64"), 250, 40));
        assertEquals(vanilla, frame(true, new class_1735(new class_1799(class_1792.of(RED), 1)), 250, 40));
        assertEquals(vanilla, frame(true, Main.hoveredBox(RED, "minecraft:air", "1", "minecraft:stone", "0"), 250, 40));
    }

    @Test
    void fullBoxFillsThreeRowsOfNine() throws Exception {
        String[] stacks = new String[54];
        for (int i = 0; i < 27; i++) {
            stacks[2 * i] = "minecraft:stone";
            stacks[2 * i + 1] = String.valueOf(i + 1);
        }
        List<String> lines = frame(true, Main.hoveredBox(RED, stacks), 100, 100);
        // With nine columns and three rows at 100,100, x runs from 110 to 110+9*18+8 = 280 and y
        // from 90 to 90+3*18+8 = 152.
        assertEquals("fill 110,90 280,152 z500 #D92D0B0B", lines.get(0));
        assertEquals(10, lines.stream().filter(line -> line.endsWith("#FF260909")).count());
        assertTrue(lines.contains("fill 114,111 276,112 z500 #FF260909"));
        // Stack ten, with count 10, opens the second row: x is 110+5 = 115 and y is 90+5+18 = 113.
        assertTrue(lines.contains("count 10 at 115,113"));
    }

    @Test
    void emptyStacksAreSkippedAndTheRestPacked() throws Exception {
        // The air and the count-0 stone are dropped and the other two are packed into the first
        // slots, so the output equals the two-stack case.
        assertEquals(RED_BOX, frame(true, Main.hoveredBox(RED,
                "minecraft:air", "1", "minecraft:diamond", "64", "minecraft:stone", "0", "minecraft:stone", "3"), 250, 40));
    }

    @Test
    void positionFlipsAtTheRightAndBottomEdgesAndIsPinnedAtTheTop() throws Exception {
        class_1735 hovered = Main.hoveredBox(RED, "minecraft:diamond", "64", "minecraft:stone", "3");
        // At 400,230 in the 427x240 window, 410+44 passes the right edge and 220+26 passes the
        // bottom. So the panel ends 10 left of the cursor and 10 above it, at 390,220.
        assertEquals("fill 346,194 390,220 z500 #D92D0B0B", frame(true, hovered, 400, 230).get(0));
        // At 250,5 the top would be -5, so it is held at 4.
        assertEquals("fill 260,4 304,30 z500 #D92D0B0B", frame(true, hovered, 250, 5).get(0));
    }

    @Test
    void undyedBoxAndUnlistedItemsTakeTheirOwnColours() throws Exception {
        assertEquals("fill 260,30 286,56 z500 #D92A1A2C", frame(true, Main.hoveredBox("minecraft:shulker_box", "minecraft:stone", "1"), 250, 40).get(0));
        assertEquals("fill 260,30 286,56 z500 #D9161616", frame(true, Main.hoveredBox("minecraft:chest", "minecraft:stone", "1"), 250, 40).get(0));
    }
}
