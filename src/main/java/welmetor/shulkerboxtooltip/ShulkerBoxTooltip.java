/*
 * Registers a client entry point whose only work is printing a startup message to standard output.
 */
package welmetor.shulkerboxtooltip;

import net.fabricmc.api.ClientModInitializer;

public class ShulkerBoxTooltip implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        System.out.println("[ShulkerBoxTooltip] Mod inicializado correctamente en el cliente.");
    }
}
