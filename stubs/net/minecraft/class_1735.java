// Stand-in for Minecraft's Slot: holds one stack.
package net.minecraft;

public class class_1735 {

    private final class_1799 stack;

    public class_1735(class_1799 stack) {
        this.stack = stack;
    }

    public boolean method_7681() {
        return !stack.method_7960();
    }

    public class_1799 method_7677() {
        return stack;
    }
}
