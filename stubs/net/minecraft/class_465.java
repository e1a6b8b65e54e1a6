// Stand-in for Minecraft's HandledScreen, the container screen that HandledScreenMixin targets.
package net.minecraft;

public class class_465 extends class_437 {
}
