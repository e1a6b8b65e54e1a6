// Stand-in for Minecraft's ItemStack: an item, a count and NBT.
package net.minecraft;

public class class_1799 {

    final class_1792 item;
    final int count;
    private class_2487 nbt;

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public static class_1799 method_7915(class_2487 nbt) {
        // The stored tag compound is ignored, unlike Minecraft, so the stack gets no NBT.
        return new class_1799(class_1792.of((String) nbt.values.get("id")), (Byte) nbt.values.get("Count"));
    }

    public boolean method_7960() {
        return count <= 0 || item.id.equals("minecraft:air");
    }

    public class_1792 method_7909() {
        return item;
    }

    public class_2487 method_7969() {
        return nbt;
    }

    public void method_7980(class_2487 nbt) {
        this.nbt = nbt;
    }
}
