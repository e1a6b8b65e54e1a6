// Stand-in for Minecraft's NbtCompound: named values, compounds and lists of compounds.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2487 {

    final Map<String, Object> values = new HashMap<>();

    public boolean method_10545(String key) {
        return values.containsKey(key);
    }

    public class_2487 method_10562(String key) {
        return values.get(key) instanceof class_2487 compound ? compound : new class_2487();
    }

    public class_2499 method_10554(String key, int type) {
        // 10 is the compound type, the only element type of class_2499 here.
        return type == 10 && values.get(key) instanceof class_2499 list ? list : new class_2499();
    }

    public void method_10566(String key, Object value) {
        values.put(key, value);
    }
}
