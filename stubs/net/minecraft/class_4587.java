// Stand-in for Minecraft's MatrixStack: a stack of z offsets, the only part the draw lines show.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

public class class_4587 {

    private final Deque<Float> offsets = new ArrayDeque<>(List.of(0f));

    public void method_22903() {
        offsets.push(offsets.peek());
    }

    public void method_46416(float x, float y, float z) {
        offsets.push(offsets.pop() + z);
    }

    public void method_22909() {
        offsets.pop();
    }

    int z() {
        return offsets.peek().intValue();
    }
}
