// Stand-in for Minecraft's DrawContext: draws nothing and records each call as one line.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {

    public final List<String> lines = new ArrayList<>();
    private final class_4587 matrices = new class_4587();

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        lines.add(String.format("fill %d,%d %d,%d z%d #%08X", x1, y1, x2, y2, matrices.z(), color));
    }

    public void method_51427(class_1799 stack, int x, int y) {
        lines.add("item " + stack.item.id + " at " + x + "," + y + " z" + matrices.z());
    }

    public void method_51431(class_327 textRenderer, class_1799 stack, int x, int y) {
        // Only the count is recorded, and Minecraft also draws durability bars and cooldowns.
        if (stack.count != 1) lines.add("count " + stack.count + " at " + x + "," + y);
    }

    public class_4587 method_51448() {
        return matrices;
    }
}
