// Stand-in for Minecraft's Screen: the Shift state is set by the start and the tests.
package net.minecraft;

public class class_437 {

    public static boolean shiftDown;

    public static boolean method_25442() {
        return shiftDown;
    }
}
