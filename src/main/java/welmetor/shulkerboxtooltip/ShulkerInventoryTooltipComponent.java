/*
 * Lays out a list of item stacks as a grid of up to nine columns and paints it in shades of one
 * RGB tint. getWidth and getHeight report the size of the grid. drawItems repeats the same size
 * arithmetic, then paints the background, border, inner dividers and each stack, so all three
 * methods must change together. The two color helpers scale every channel by a factor and force
 * full opacity.
 */
package welmetor.shulkerboxtooltip;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_327;
import net.minecraft.class_332;

/**
 * Gestiona el dibujado del tooltip de la shulker en un grid de 9 columnas.
 */
public class ShulkerInventoryTooltipComponent {

    private static final int SLOT_SIZE = 18;
    private static final int COLS = 9;
    private static final int PADDING = 4;

    private final List<class_1799> items;
    private final int shulkerColor;

    public ShulkerInventoryTooltipComponent(List<class_1799> items, int shulkerColor) {
        this.items = items;
        this.shulkerColor = shulkerColor;
    }

    public int getHeight() {
        // Rounds up, so 10 items give 2 rows and a height of 2*18+2*4 = 44. An empty list gives 0
        // rows and only the 8 pixels of padding.
        int rows = (int) Math.ceil(items.size() / (double) COLS);
        return rows * SLOT_SIZE + PADDING * 2;
    }

    public int getWidth(class_327 textRenderer) {
        // Width stops growing at nine columns: 3 items give 3*18+8 = 62, while 20 items still give
        // 9*18+8 = 170.
        int cols = Math.min(items.size(), COLS);
        return cols * SLOT_SIZE + PADDING * 2;
    }

    public void drawItems(class_327 textRenderer, int x, int y, class_332 context) {
        int cols = Math.min(items.size(), COLS);
        int rows = (int) Math.ceil(items.size() / (double) COLS);
        int totalW = cols * SLOT_SIZE + PADDING * 2;
        int totalH = rows * SLOT_SIZE + PADDING * 2;

        // Fondo
        int r = ((shulkerColor >> 16) & 0xFF) * 3 / 10;
        // Each channel is cut to 3/10 by integer division, so 0x8F = 143 becomes 42. The channels
        // are then combined under the fixed alpha 0xD9.
        int g = ((shulkerColor >> 8)  & 0xFF) * 3 / 10;
        int b =  (shulkerColor        & 0xFF) * 3 / 10;
        int bgColor = 0xD9000000 | (r << 16) | (g << 8) | b;
        context.method_25294(x, y, x + totalW, y + totalH, bgColor);

        // Borde
        int lightBorder = lighten(shulkerColor, 1.4f);
        int darkBorder  = darken(shulkerColor, 0.4f);
        context.method_25294(x, y, x + totalW, y + 2, lightBorder);
        context.method_25294(x, y, x + 2, y + totalH, lightBorder);
        context.method_25294(x, y + totalH - 2, x + totalW, y + totalH, darkBorder);
        context.method_25294(x + totalW - 2, y, x + totalW, y + totalH, darkBorder);

        // Cuadricula
        int gridColor = darken(shulkerColor, 0.25f);
        // Both loops start at 1, so only inner dividers are drawn. Each divider is one pixel thick
        // and ends exactly on the row or column boundary.
        for (int row = 1; row < rows; row++) {
            int gy = y + PADDING + row * SLOT_SIZE;
            context.method_25294(x + PADDING, gy - 1, x + totalW - PADDING, gy, gridColor);
        }
        for (int col = 1; col < cols; col++) {
            int gx = x + PADDING + col * SLOT_SIZE;
            context.method_25294(gx - 1, y + PADDING, gx, y + totalH - PADDING, gridColor);
        }

        // Items
        for (int i = 0; i < items.size(); i++) {
            int col = i % COLS;
            int row = i / COLS;
            int slotX = x + PADDING + col * SLOT_SIZE;
            int slotY = y + PADDING + row * SLOT_SIZE;
            // The +1 offsets place each stack one pixel inside its 18-pixel slot, clear of the
            // divider lines.
            context.method_51427(items.get(i), slotX + 1, slotY + 1);
            context.method_51431(textRenderer, items.get(i), slotX + 1, slotY + 1);
        }
    }

    private static int lighten(int color, float factor) {
        // The clamp to 255 keeps a channel from spilling into its neighbor: 0xD6 = 214 times 1.4
        // would give 299.
        int r = Math.min(255, (int)(((color >> 16) & 0xFF) * factor));
        int g = Math.min(255, (int)(((color >> 8)  & 0xFF) * factor));
        int b = Math.min(255, (int)((color & 0xFF) * factor));
        return 0xFF000000 | (r << 16) | (g << 8) | b;
    }

    private static int darken(int color, float factor) {
        // No clamp is used here; the calls in drawItems pass 0.4 and 0.25, which keep every
        // channel within 0 to 255.
        int r = (int)(((color >> 16) & 0xFF) * factor);
        int g = (int)(((color >> 8)  & 0xFF) * factor);
        int b = (int)((color & 0xFF) * factor);
        return 0xFF000000 | (r << 16) | (g << 8) | b;
    }
}
